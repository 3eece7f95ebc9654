/*
 * Serializable record of a task tied to a release; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString, and it carries no validation rules.
 */
package com.we.base.release.param;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReleaseTask implements Serializable {

    private String name;

    private long releaseId;

    private int objectType;

    private long userId;

    private int stateType;

    private int state;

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

    public ReleaseTask() {
    }

    /**
     * Takes useTime before productType, unlike the field order, so positional callers must match
     * this order; the extend fields stay null or zero and deleteMark stays false.
     */
    public ReleaseTask(String name, long releaseId, int objectType, long userId, int stateType, int state, int useTime, int productType, long termId, long subjectId) {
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
