/*
 * Serializable Lombok @Data bean with the same fields, minimums and constructor as ReleaseTaskAdd;
 * the limits take effect only when a validator runs on it.
 */
package com.we.base.release.param;

import java.io.Serializable;

import javax.validation.constraints.DecimalMin;

import lombok.Data;

@Data
public class ReleaseTaskAddList implements Serializable {

    private String name;

    @DecimalMin(value = "1", message = "发布id不能小于1")
    private long releaseId;

    private int objectType;

    @DecimalMin(value = "1", message = "发布id不能小于1")
    private long userId;

    private int stateType;

    /**
     * state and productType must each be at least 1, while stateType just above is unchecked, so
     * it may stay 0.
     */
    @DecimalMin(value = "1", message = "状态不能小于1")
    private int state;

    @DecimalMin(value = "1", message = "产品类型不能小于1")
    private int productType;

    private int useTime;

    private String extend1;

    private String extend2;

    private int extend3;

    private int extend4;

    private long extend5;

    private long termId;

    private long subjectId;

    private boolean deleteMark;

    public ReleaseTaskAddList() {
    }

    /**
     * useTime comes before productType here too, and the extend fields and deleteMark are left at
     * null, 0 or false.
     */
    public ReleaseTaskAddList(String name, long releaseId, int objectType, long userId, int stateType, int state, int useTime, int productType, long termId, long subjectId) {
        this.name = name;
        this.releaseId = releaseId;
        this.objectType = objectType;
        this.userId = userId;
        this.stateType = stateType;
        this.state = state;
        this.useTime = useTime;
        this.productType = productType;
        this.termId = termId;
        this.subjectId = subjectId;
    }
}
