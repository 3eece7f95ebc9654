package com.we.core.db.interfaces;

/**
 * Stand-in for the framework's base service interface (com.we.core.db), which no registry serves.
 * The project extends it and calls none of its members, so it declares none.
 */
public interface IDtoBaseService<T> {
}
