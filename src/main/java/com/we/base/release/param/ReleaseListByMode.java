package com.we.base.release.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 发布列表的查询条件; a field left 0 matches any value
 */
@Data
public class ReleaseListByMode implements Serializable {

    /**
     * 发送者
     */
    private long senderId;

    /**
     * 接受者
     */
    private long receiverId;

    /**
     * 接受者角色类型
     */
    private int receiverType;

    /**
     * 发送的ID类型
     */
    private int objectType;

    /**
     * 产品分类的类型
     */
    private int productType;

    /**
     * 学期
     */
    private long termId;

    /**
     * 科目
     */
    private long subjectId;

    public ReleaseListByMode() {
    }
}
