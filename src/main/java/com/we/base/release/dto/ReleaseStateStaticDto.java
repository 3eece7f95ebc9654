package com.we.base.release.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 发布表状态统计对象
 */
@Data
public class ReleaseStateStaticDto implements Serializable{

    /**
     * 总数量
     */
    public int totalNumber;

    /**
     * 目标数量
     */
    public int targetNumber;

}
