/*
 * Carries the same five values as ReleaseDelete, used to count matching releases that are not
 * deleted. Each field is bound by name into that fixed WHERE, so every field, 0 included, must
 * equal the row.
 */
package com.we.base.release.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 发布是否存在的条件: what was sent, to whom, under which product
 */
@Data
public class ReleaseExist implements Serializable {

    private long objectId;

    private int objectType;

    private long receiverId;

    private int receiverType;

    private int productType;

    public ReleaseExist() {
    }

    public ReleaseExist(long objectId, int objectType, long receiverId, int receiverType, int productType) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.productType = productType;
    }
}
