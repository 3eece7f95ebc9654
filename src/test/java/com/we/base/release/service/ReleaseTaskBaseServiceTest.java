/*
 * Checks ReleaseTaskBaseService on a fresh in-memory H2 database for each test. setUp inserts four
 * tasks, ids 1 to 4 in insert order, all of product type 3. Task 4 of release 1 is marked deleted
 * and must never come back. The tests assert returned ids, totals and stored states.
 */
package com.we.base.release.service;

import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseTaskList;
import com.we.core.db.page.Page;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ReleaseTaskBaseServiceTest {

    private JdbcTemplate db;

    private ReleaseTaskBaseService service;

    @BeforeEach
    void setUp() {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        db = new JdbcTemplate(dataSource);
        service = new ReleaseTaskBaseService(dataSource);
        task(1, 100, 1, 1, 30, false);
        task(1, 101, 2, 2, 10, false);
        task(2, 100, 3, 1, 20, false);
        task(1, 102, 1, 1, 5, true);
    }

    private void task(long releaseId, long userId, int objectType, int state, int useTime, boolean deleted) {
        db.update("INSERT INTO t_release_task (release_id, user_id, object_type, state, use_time, product_type, delete_mark)"
                + " VALUES (?, ?, ?, ?, ?, 3, ?)", releaseId, userId, objectType, state, useTime, deleted);
    }

    private static List<Long> ids(List<ReleaseTaskDto> tasks) {
        return tasks.stream().map(ReleaseTaskDto::getId).collect(Collectors.toList());
    }

    @Test
    void listFiltersTasksNotDeleted() {
        ReleaseTaskList p = new ReleaseTaskList();
        p.setReleaseId(1);
        List<ReleaseTaskDto> tasks = service.list(p);
        // Task 4 also belongs to release 1 but is marked deleted.
        assertEquals(Arrays.asList(1L, 2L), ids(tasks));
        assertEquals(101L, tasks.get(1).getUserId());
    }

    @Test
    void listPageHoldsItsRowsAndTheTotal() {
        Page<ReleaseTaskDto> page = service.list(new ReleaseTaskList(), new Page<>(2, 2));
        // Offset 2 leaves only the third task not deleted, and the total counts 3, not 4.
        assertEquals(Arrays.asList(3L), ids(page.getList()));
        assertEquals(3, page.getTotal());
    }

    @Test
    void listByStateOfOneReleaseOrOfAll() {
        Page<Long> page = service.listByState(1L, 1, new Page<>(1, 10));
        assertEquals(Arrays.asList(1L), page.getList());
        // Without a release id, state 1 holds tasks 1 and 3. Page size 1 returns just task 1,
        // while the total counts both.
        page = service.listByState(null, 1, new Page<>(1, 1));
        assertEquals(Arrays.asList(1L), page.getList());
        assertEquals(2, page.getTotal());
    }

    @Test
    void updateStateOnlyByTheTasksUser() {
        service.updateState(1, 100, 5);
        // Task 2 belongs to user 101, so operator 100 changes nothing and its state stays 2.
        service.updateState(2, 100, 5);
        assertEquals(Arrays.asList(5, 2), db.queryForList("SELECT state FROM t_release_task WHERE id IN (1, 2) ORDER BY id", Integer.class));
    }

    @Test
    void objectTypeListFilter() {
        ReleaseTaskList p = new ReleaseTaskList();
        p.setObjectTypeList(Arrays.asList(2L, 3L));
        // Object types 2 and 3 match tasks 2 and 3 through the expanded IN list.
        assertEquals(Arrays.asList(2L, 3L), ids(service.list(p)));
    }

    @Test
    void orderByAFieldAscendingOrDescending() {
        ReleaseTaskList p = new ReleaseTaskList(0, 0, 0, 0, 0, 0, "useTime", "DESC");
        // Use times are 30, 20 and 10 for tasks 1, 3 and 2. The uppercase DESC works because the
        // check ignores case.
        assertEquals(Arrays.asList(1L, 3L, 2L), ids(service.list(p)));
        p.setOrderValue(null);
        // A null orderValue sorts ascending, and deleted task 4, with the smallest use time, stays
        // out.
        assertEquals(Arrays.asList(2L, 3L, 1L), ids(service.list(p)));
    }

    @Test
    void orderByThatNamesNoFieldIsRefused() {
        ReleaseTaskList p = new ReleaseTaskList();
        p.setOrderBy("id; DROP TABLE t_release_task");
        // The string names no ReleaseTaskDto field, so orderBy throws before any query runs.
        assertThrows(IllegalArgumentException.class, () -> service.list(p));
    }
}
