/*
 * Filter for listing releases. Each field is read by its property name and becomes a test on its
 * snake_case column only when it is not 0.
 */
package com.we.base.release.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 发布列表的查询条件; a field left 0 matches any value
 */
@Data
public class ReleaseListByMode implements Serializable {

    private long senderId;

    private long receiverId;

    private int receiverType;

    private int objectType;

    private int productType;

    private long termId;

    private long subjectId;

    public ReleaseListByMode() {
    }
}
