/*
 * Carries the five values that select releases to soft-delete. ReleaseBaseService binds each field
 * by its name into one fixed WHERE, so a field left 0 is matched as 0 and is not skipped.
 */
package com.we.base.release.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 删除发布的条件: what was sent, to whom, under which product
 */
@Data
public class ReleaseDelete implements Serializable {

    private long objectId;

    private int objectType;

    private long receiverId;

    private int receiverType;

    private int productType;

    public ReleaseDelete() {
    }

    public ReleaseDelete(long objectId, int objectType, long receiverId, int receiverType, int productType) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.productType = productType;
    }
}
