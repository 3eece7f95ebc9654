package com.we.base.release.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 课程活动信息对象
 */
@Data
public class ReleaseDto implements Serializable {

    /**
     * 主键
     */
    private long id;

    /**
     * 发送者
     */
    private long senderId;

    /**
     * 发送者类型
     */
    private int senderType;

    /**
     * 发送的ID
     */
    private long objectId;

    /**
     * 发送的ID类型
     */
    private int objectType;

    /**
     * 接受者
     */
    private long receiverId;

    /**
     * 接受者角色类型
     */
    private int receiverType;

    /**
     * 产品分类的类型
     */
    private int productType;

    /**
     * 发布时间
     */
    private Date releaseTime;

    /**
     * 扩展字段1
     */
    private String extend1;

    /**
     * 扩展字段2
     */
    private String extend2;

    /**
     * 学期
     */
    private long termId;

    /**
     * 科目
     */
    private long subjectId;

    /**
     * 是否删除
     */
    private boolean deleteMark;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 应用ID
     */
    private long appId;

    /**
     * 发布任务表
     */
    private List<ReleaseTaskDto> releaseTaskDtoList;

}
