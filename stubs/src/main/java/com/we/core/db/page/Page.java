package com.we.core.db.page;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the framework's page object (com.we.core.db), which no registry serves: the page
 * asked for and, once filled, its rows and the count of all matching rows.
 */
@Data
public class Page<T> {

    /**
     * Page asked for, counted from 1
     */
    private int currentPage;

    /**
     * Rows per page
     */
    private int pageSize;

    /**
     * How many rows match in all
     */
    private long total;

    /**
     * This page's rows
     */
    private List<T> list;

    public Page() {
    }

    public Page(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
