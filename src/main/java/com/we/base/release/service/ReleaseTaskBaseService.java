/*
 * Lists and pages rows of t_release_task, pages task ids by state and sets a task's state, all
 * over one NamedParameterJdbcTemplate. Each query is built in pieces. from turns the non-zero
 * filter fields and an optional object-type list into a WHERE, adding their values to a shared
 * MapSqlParameterSource. orderBy checks the sort field against ReleaseTaskDto. The static where,
 * page and column helpers also serve ReleaseBaseService for t_release.
 */
package com.we.base.release.service;

import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseTaskList;
import com.we.core.db.page.Page;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

import javax.sql.DataSource;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 发布任务服务: the tasks of t_release_task over JDBC
 */
public class ReleaseTaskBaseService implements IReleaseTaskBaseService {

    private static final RowMapper<ReleaseTaskDto> TASK = new BeanPropertyRowMapper<>(ReleaseTaskDto.class);

    private final NamedParameterJdbcTemplate jdbc;

    public ReleaseTaskBaseService(DataSource dataSource) {
        this.jdbc = new NamedParameterJdbcTemplate(dataSource);
    }

    @Override
    public List<ReleaseTaskDto> list(ReleaseTaskList p) {
        MapSqlParameterSource values = new MapSqlParameterSource();
        return jdbc.query("SELECT *" + from(p, values) + orderBy(p), values, TASK);
    }

    @Override
    public Page<ReleaseTaskDto> list(ReleaseTaskList p, Page page) {
        MapSqlParameterSource values = new MapSqlParameterSource();
        return page(jdbc, "SELECT *", from(p, values), orderBy(p), values, page, TASK);
    }

    @Override
    public Page<Long> listByState(Long releaseId, int state, Page p) {
        // releaseId goes into values even when null, but the SQL names it only when it is not
        // null, so a null lists that state's tasks across all releases.
        MapSqlParameterSource values = new MapSqlParameterSource("state", state).addValue("releaseId", releaseId);
        String from = " FROM t_release_task WHERE delete_mark = FALSE AND state = :state"
                + (releaseId == null ? "" : " AND release_id = :releaseId");
        return page(jdbc, "SELECT id", from, " ORDER BY id", values, p, SingleColumnRowMapper.newInstance(Long.class));
    }

    @Override
    public void updateState(long taskId, long operator, int state) {
        // The user_id test means only the task's own user changes it; any other operator updates
        // no row, and no error is raised.
        jdbc.update("UPDATE t_release_task SET state = :state, update_time = CURRENT_TIMESTAMP"
                        + " WHERE id = :taskId AND user_id = :operator",
                new MapSqlParameterSource("state", state).addValue("taskId", taskId).addValue("operator", operator));
    }

    private static String from(ReleaseTaskList p, MapSqlParameterSource values) {
        String sql = " FROM t_release_task" + where(p, values,
                "releaseId", "objectType", "userId", "productType", "subjectId", "termId", "state");
        // An empty list is skipped because IN with nothing inside is not valid SQL. The template
        // expands a list bound to :objectTypeList into one placeholder per element.
        if (p.getObjectTypeList() == null || p.getObjectTypeList().isEmpty()) {
            return sql;
        }
        values.addValue("objectTypeList", p.getObjectTypeList());
        return sql + " AND object_type IN (:objectTypeList)";
    }

    /**
     * orderBy names a ReleaseTaskDto field; orderValue "desc", in any case, sorts descending.
     */
    private static String orderBy(ReleaseTaskList p) {
        if (!StringUtils.hasLength(p.getOrderBy())) {
            return " ORDER BY id";
        }
        // Only a name that is a real field, searched in superclasses too, reaches the SQL, and it
        // goes in as that field's column.
        Field field = ReflectionUtils.findField(ReleaseTaskDto.class, p.getOrderBy());
        if (field == null) {
            throw new IllegalArgumentException("No ReleaseTaskDto field: " + p.getOrderBy());
        }
        // For orderBy useTime and orderValue DESC this gives ORDER BY use_time DESC, id. Any other
        // orderValue, null included, sorts ascending.
        return " ORDER BY " + column(field.getName()) + ("desc".equalsIgnoreCase(p.getOrderValue()) ? " DESC" : "") + ", id";
    }

    /**
     * The WHERE of rows not deleted whose column equals each named field of the param that is not 0;
     * the values of those fields go into values.
     */
    static String where(Object param, MapSqlParameterSource values, String... fields) {
        BeanWrapperImpl bean = new BeanWrapperImpl(param);
        StringBuilder sql = new StringBuilder(" WHERE delete_mark = FALSE");
        for (String field : fields) {
            // Reads through getters, so each name must be a readable property holding a number.
            // With subjectId 7, the loop appends AND subject_id = :subjectId.
            Number value = (Number) bean.getPropertyValue(field);
            if (value.longValue() != 0) {
                sql.append(" AND ").append(column(field)).append(" = :").append(field);
                values.addValue(field, value);
            }
        }
        return sql.toString();
    }

    /**
     * Fills page with the rows of its page and the count of all rows that from matches.
     */
    static <T> Page<T> page(NamedParameterJdbcTemplate jdbc, String select, String from, String orderBy,
                            MapSqlParameterSource values, Page<T> page, RowMapper<T> mapper) {
        page.setTotal(jdbc.queryForObject("SELECT COUNT(*)" + from, values, Long.class));
        // The offset counts the rows before the page: page 2 of size 2 skips 2 rows. The count
        // query above runs on the same filter values before limit and offset are added.
        values.addValue("limit", page.getPageSize()).addValue("offset", (page.getCurrentPage() - 1) * page.getPageSize());
        page.setList(jdbc.query(select + from + orderBy + " LIMIT :limit OFFSET :offset", values, mapper));
        return page;
    }

    /**
     * The snake_case column of a field, such as use_time for useTime.
     */
    private static String column(String field) {
        // Puts an underscore before each capital letter and lowercases the whole name, so
        // releaseId becomes release_id.
        return field.replaceAll("([A-Z])", "_$1").toLowerCase();
    }
}
