/*
 * Lists, counts and soft-deletes rows of t_release through a NamedParameterJdbcTemplate. Each
 * listed release is then filled with its tasks by an own ReleaseTaskBaseService on the same
 * DataSource. Deletes and existence checks share one fixed five-field WHERE over rows not yet
 * deleted. Listings build their WHERE from the non-zero filter fields with the where and page
 * helpers of ReleaseTaskBaseService. Every list call runs one further query per returned release
 * to attach its tasks.
 */
package com.we.base.release.service;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.base.release.param.ReleaseTaskList;
import com.we.core.db.page.Page;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import javax.sql.DataSource;
import java.util.List;

/**
 * 发布服务: the releases of t_release over JDBC, each listed with its tasks
 */
public class ReleaseBaseService implements IReleaseBaseService {

    private static final RowMapper<ReleaseDto> RELEASE = new BeanPropertyRowMapper<>(ReleaseDto.class);

    /**
     * The releases not deleted that sent p's object to p's receiver under p's product
     */
    private static final String SAME_RELEASE = " WHERE delete_mark = FALSE AND object_id = :objectId"
            + " AND object_type = :objectType AND receiver_id = :receiverId"
            + " AND receiver_type = :receiverType AND product_type = :productType";

    /**
     * The id tie-break keeps rows with equal release_time in a fixed order, so consecutive pages
     * neither repeat nor skip a row.
     */
    private static final String ORDER = " ORDER BY release_time DESC, id DESC";

    private final NamedParameterJdbcTemplate jdbc;

    private final ReleaseTaskBaseService tasks;

    public ReleaseBaseService(DataSource dataSource) {
        this.jdbc = new NamedParameterJdbcTemplate(dataSource);
        this.tasks = new ReleaseTaskBaseService(dataSource);
    }

    @Override
    public int deleteRelease(ReleaseDelete p) {
        // Sets delete_mark instead of removing the row and returns the number of rows changed. A
        // second delete of the same release counts 0, because SAME_RELEASE only matches rows not
        // yet deleted.
        return jdbc.update("UPDATE t_release SET delete_mark = TRUE, update_time = CURRENT_TIMESTAMP" + SAME_RELEASE,
                new BeanPropertySqlParameterSource(p));
    }

    @Override
    public void deleteRelease(List<ReleaseDelete> p) {
        // Each item runs its own UPDATE, and the per-item counts are dropped.
        p.forEach(this::deleteRelease);
    }

    @Override
    public List<ReleaseDto> list(ReleaseListByMode p) {
        MapSqlParameterSource values = new MapSqlParameterSource();
        // Arguments are evaluated left to right, so from has put the filter values into values
        // before the query receives it.
        return withTasks(jdbc.query("SELECT *" + from(p, values) + ORDER, values, RELEASE));
    }

    @Override
    public Page<ReleaseDto> list(ReleaseListByMode p, Page page) {
        MapSqlParameterSource values = new MapSqlParameterSource();
        // page returns the same Page it was given, and withTasks fills its DTOs in place, so
        // returning page carries the tasks.
        withTasks(ReleaseTaskBaseService.page(jdbc, "SELECT *", from(p, values), ORDER, values, page, RELEASE).getList());
        return page;
    }

    @Override
    public boolean isExist(ReleaseExist p) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM t_release" + SAME_RELEASE,
                new BeanPropertySqlParameterSource(p), Long.class) > 0;
    }

    @Override
    public boolean isExist(List<ReleaseExist> p) {
        // Stops at the first match; an empty list gives false.
        return p.stream().anyMatch(this::isExist);
    }

    private static String from(ReleaseListByMode p, MapSqlParameterSource values) {
        return " FROM t_release" + ReleaseTaskBaseService.where(p, values,
                "senderId", "receiverId", "receiverType", "objectType", "productType", "termId", "subjectId");
    }

    /**
     * Gives each release its tasks not deleted, by id
     */
    private List<ReleaseDto> withTasks(List<ReleaseDto> releases) {
        for (ReleaseDto release : releases) {
            ReleaseTaskList byRelease = new ReleaseTaskList();
            byRelease.setReleaseId(release.getId());
            release.setReleaseTaskDtoList(tasks.list(byRelease));
        }
        return releases;
    }
}
