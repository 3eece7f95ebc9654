package com.we.base.release.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 复制课程活动信息对象
 */
@Data
public class ReleaseTaskDto implements Serializable {

    /**
     * 主键
     */
    private long id;

    /**
     * 文件名称
     */
    private String name;

    /**
     * 发送任务主表ID
     */
    private long releaseId;

    /**
     * 对象ID
     */
    private long userId;

    /**
     * 对象类型
     */
    private int objectType;

    /**
     * 状态类型
     */
    private int stateType;

    /**
     * 状态
     */
    private int state;

    /**
     * 产品所属分类的类型
     */
    private int productType;

    /**
     * 使用时间
     */
    private int useTime;

    /**
     * 扩展字段1
     */
    private String extend1;

    /**
     * 扩展字段2
     */
    private String extend2;

    /**
     * 扩展字段3
     */
    private int extend3;

    /**
     * 扩展字段4
     */
    private int extend4;

    /**
     * 扩展字段5
     */
    private long extend5;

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

}
