/*
 * Builds an in-memory H2 database in MySQL mode from schema.sql, inserts two releases and three
 * tasks, then calls each method of both services once and prints the result. Later output depends
 * on earlier calls: the state update changes the listing by state, and the two deletes empty the
 * final release listing.
 */
package com.we.base.release;

import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.base.release.param.ReleaseTaskList;
import com.we.base.release.service.ReleaseBaseService;
import com.we.base.release.service.ReleaseTaskBaseService;
import com.we.core.db.page.Page;
import org.h2.jdbcx.JdbcDataSource;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;

/**
 * The caller's part: a DataSource with the schema and a few rows, both services on it, each call once.
 */
public class ReleaseExample {

    public static void main(String[] args) {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the connections each
        // JdbcTemplate call opens, and INIT runs the schema on connect.
        dataSource.setURL("jdbc:h2:mem:example;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        JdbcTemplate db = new JdbcTemplate(dataSource);
        db.update("INSERT INTO t_release (sender_id, object_id, object_type, receiver_id, receiver_type, product_type, release_time)"
                + " VALUES (1, 10, 1, 100, 2, 3, '2026-01-01 08:00:00'), (1, 11, 1, 100, 2, 3, '2026-02-01 08:00:00')");
        db.update("INSERT INTO t_release_task (release_id, user_id, state, use_time)"
                + " VALUES (1, 200, 1, 30), (1, 201, 1, 10), (2, 200, 1, 20)");

        ReleaseBaseService releases = new ReleaseBaseService(dataSource);
        ReleaseTaskBaseService tasks = new ReleaseTaskBaseService(dataSource);
        ReleaseListByMode all = new ReleaseListByMode();
        System.out.println("list: " + releases.list(all));
        // Releases come newest first, so page 2 of size 1 uses offset 1 and holds the older
        // release.
        System.out.println("list page 2 of 1: " + releases.list(all, new Page<>(2, 1)));
        System.out.println("isExist: " + releases.isExist(new ReleaseExist(10, 1, 100, 2, 3)));
        System.out.println("isExist of a list: " + releases.isExist(Collections.singletonList(new ReleaseExist(12, 1, 100, 2, 3))));

        ReleaseTaskList byUseTime = new ReleaseTaskList(0, 0, 0, 0, 0, 1, "useTime", "desc");
        System.out.println("task list: " + tasks.list(byUseTime));
        System.out.println("task list page 1 of 2: " + tasks.list(byUseTime, new Page<>(1, 2)));
        // Task 2 belongs to user 201, so it moves to state 2, and the listing by state 1 then
        // holds tasks 1 and 3.
        tasks.updateState(2, 201, 2);
        System.out.println("updateState, then listByState(null, 1): " + tasks.listByState(null, 1, new Page<>(1, 10)));

        System.out.println("deleteRelease: " + releases.deleteRelease(new ReleaseDelete(10, 1, 100, 2, 3)));
        releases.deleteRelease(Collections.singletonList(new ReleaseDelete(11, 1, 100, 2, 3)));
        // Both releases are now marked deleted, so this list is empty.
        System.out.println("deleteRelease of a list, then list: " + releases.list(all));
    }
}
