/*
 * Holds the filter and sort settings for listing released tasks as a serializable bean, with
 * getters, setters, equals, hashCode and toString generated by Lombok's @Data. Each constructor
 * fills a different subset of fields. Any field a constructor skips keeps its Java default: zero
 * for numbers, null for the list and strings.
 */
package com.we.base.release.param;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ReleaseTaskList implements Serializable{
    /**
     * 任务发布者id
     */
    private long releaseId;
    /**
     * 任务发布对象类型
     */
    private int objectType;
    /**
     * 任务对象类型集合
     */
    private List<Long> objectTypeList;
    /**
     * 发布者id
     */
    private long userId;
    /**
     * 产品类型
     */
    private int productType;
    /**
     * 学科id
     */
    private long subjectId;
    /**
     * 学段id
     */
    private long termId;
    /**
     * 任务进行状态
     */
    private int state;
    /**
     * 排序字段
     */
    private String orderBy;
    /**
     * 排序方式 desc asc
     */
    private String orderValue;

    /**
     * Leaves every field at its default, so values must be set through the generated setters.
     */
    public ReleaseTaskList(){
    }

    /**
     * state stays 0 and orderValue stays null, so no sort direction is set.
     */
    public ReleaseTaskList(long releaseId,int objectType,long userId,long subjectId,int productType,String orderBy){
        this.releaseId = releaseId;
        this.objectType = objectType;
        this.userId = userId;
        this.subjectId = subjectId;
        this.productType = productType;
        this.orderBy = orderBy;
    }
    /**
     * This is the only constructor that sets orderValue; no constructor sets objectTypeList or
     * termId.
     */
    public ReleaseTaskList(long releaseId,int objectType,long userId,long subjectId,int productType,int state,String orderBy,String orderValue){
        this.releaseId = releaseId;
        this.objectType = objectType;
        this.userId = userId;
        this.subjectId = subjectId;
        this.productType = productType;
        this.state = state;
        this.orderBy = orderBy;
        this.orderValue = orderValue;
    }
    /**
     * Differs from the six-argument form only by taking state; orderValue stays null.
     */
    public ReleaseTaskList(long releaseId,int objectType,long userId,long subjectId,int productType,int state,String orderBy){
        this.releaseId = releaseId;
        this.objectType = objectType;
        this.userId = userId;
        this.subjectId = subjectId;
        this.productType = productType;
        this.state = state;
        this.orderBy = orderBy;
    }
}
