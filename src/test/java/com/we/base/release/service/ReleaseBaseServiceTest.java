/*
 * Checks ReleaseBaseService against a fresh in-memory H2 database for each test, named by a random
 * UUID so that no test sees another's rows. setUp inserts three releases whose release times rise
 * with their ids, so newest first is 3, 2, 1. It also inserts three tasks of release 1, with the
 * task of user 101 marked deleted. Each test asserts which release ids or task users come back.
 */
package com.we.base.release.service;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.core.db.page.Page;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReleaseBaseServiceTest {

    private ReleaseBaseService service;

    @BeforeEach
    void setUp() {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        JdbcTemplate db = new JdbcTemplate(dataSource);
        String release = "INSERT INTO t_release (sender_id, object_id, object_type, receiver_id, receiver_type, product_type,"
                + " release_time, subject_id) VALUES (?, ?, 1, ?, 2, 3, ?, ?)";
        // Release 1 has sender 1, object 10, receiver 100 and subject 7. Release 2 differs only in
        // object 11 and subject 8. Release 3 has sender 2, object 12, receiver 101 and subject 7.
        db.update(release, 1, 10, 100, "2026-01-01 08:00:00", 7);
        db.update(release, 1, 11, 100, "2026-02-01 08:00:00", 8);
        db.update(release, 2, 12, 101, "2026-03-01 08:00:00", 7);
        String task = "INSERT INTO t_release_task (release_id, user_id, delete_mark) VALUES (?, ?, ?)";
        db.update(task, 1, 100, false);
        db.update(task, 1, 101, true);
        db.update(task, 1, 102, false);
        service = new ReleaseBaseService(dataSource);
    }

    private static ReleaseDelete delete(long objectId, long receiverId) {
        return new ReleaseDelete(objectId, 1, receiverId, 2, 3);
    }

    private static ReleaseExist exist(long objectId, long receiverId) {
        return new ReleaseExist(objectId, 1, receiverId, 2, 3);
    }

    private static List<Long> ids(List<ReleaseDto> releases) {
        return releases.stream().map(ReleaseDto::getId).collect(Collectors.toList());
    }

    @Test
    void deletedReleaseIsNeitherListedNorFoundAndSecondDeleteCountsZero() {
        // Product type 4 differs from every row's 3, so nothing matches and the count is 0.
        assertEquals(0, service.deleteRelease(new ReleaseDelete(11, 1, 100, 2, 4)));
        assertEquals(1, service.deleteRelease(delete(11, 100)));
        assertFalse(service.isExist(exist(11, 100)));
        assertEquals(Arrays.asList(3L, 1L), ids(service.list(new ReleaseListByMode())));
        // Release 2 is already marked deleted, and SAME_RELEASE only matches rows that are not.
        assertEquals(0, service.deleteRelease(delete(11, 100)));
    }

    @Test
    void deleteReleaseOfEachItem() {
        // Deletes releases 1 and 3, each selected by its own object and receiver.
        service.deleteRelease(Arrays.asList(delete(10, 100), delete(12, 101)));
        assertEquals(Arrays.asList(2L), ids(service.list(new ReleaseListByMode())));
    }

    @Test
    void listNewestFirstWithTasksNotDeleted() {
        ReleaseListByMode p = new ReleaseListByMode();
        p.setSenderId(1);
        List<ReleaseDto> releases = service.list(p);
        assertEquals(Arrays.asList(2L, 1L), ids(releases));
        // Release 2 has no tasks and gets an empty list, not null.
        assertTrue(releases.get(0).getReleaseTaskDtoList().isEmpty());
        // User 101's task is marked deleted and left out; the other two come back in id order.
        assertEquals(Arrays.asList(100L, 102L), releases.get(1).getReleaseTaskDtoList().stream()
                .map(ReleaseTaskDto::getUserId).collect(Collectors.toList()));
    }

    @Test
    void listPagesHoldTheirRowsAndTotalCountsAll() {
        Page<ReleaseDto> first = service.list(new ReleaseListByMode(), new Page<>(1, 2));
        assertEquals(Arrays.asList(3L, 2L), ids(first.getList()));
        Page<ReleaseDto> second = service.list(new ReleaseListByMode(), new Page<>(2, 2));
        // Page 2 of size 2 skips two rows, which leaves release 1, and the total still counts all
        // 3.
        assertEquals(Arrays.asList(1L), ids(second.getList()));
        assertEquals(2, second.getList().get(0).getReleaseTaskDtoList().size());
        assertEquals(3, second.getTotal());
    }

    @Test
    void isExistMatchesAllFiveFields() {
        assertTrue(service.isExist(exist(10, 100)));
        // Release 1's receiver is 100, so one differing field makes the check false.
        assertFalse(service.isExist(exist(10, 101)));
    }

    @Test
    void isExistOfAnyItem() {
        // The first item matches nothing and the second matches release 2, so the list gives true.
        assertTrue(service.isExist(Arrays.asList(exist(10, 101), exist(11, 100))));
        assertFalse(service.isExist(Arrays.asList(exist(10, 101))));
        assertFalse(service.isExist(Collections.emptyList()));
    }

    @Test
    void filterFieldsLeftZeroMatchAny() {
        ReleaseListByMode p = new ReleaseListByMode();
        p.setSubjectId(7);
        // Subject 7 matches releases 3 and 1; adding receiver 100 drops release 3.
        assertEquals(Arrays.asList(3L, 1L), ids(service.list(p)));
        p.setReceiverId(100);
        assertEquals(Arrays.asList(1L), ids(service.list(p)));
    }
}
