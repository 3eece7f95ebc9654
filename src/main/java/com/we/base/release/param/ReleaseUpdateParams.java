/*
 * Holds sender, receiver, object, product, app and release-time fields as a serializable bean with
 * Lombok-generated accessors. The @DecimalMin bounds apply only when a Bean Validation validator
 * checks the instance. The constructor leaves releaseTime, extend1, extend2 and deleteMark at
 * their defaults.
 */
package com.we.base.release.param;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.DecimalMin;

import lombok.Data;

@Data
public class ReleaseUpdateParams implements Serializable{

    @DecimalMin(value = "1", message = "发送者id不能小于1")
    private long senderId;

    @DecimalMin(value = "1", message = "发送者类型不能小于1")
    private int senderType;

    @DecimalMin(value = "1", message = "对象id不能小于1")
    private long objectId;

    @DecimalMin(value = "1", message = "对象类型不能小于1")
    private int objectType;

    @DecimalMin(value = "1", message = "接收者id不能小于1")
    private long receiverId;

    @DecimalMin(value = "1", message = "接收者类型不能小于1")
    private int receiverType;

    @DecimalMin(value = "1", message = "产品类型不能小于1")
    private int productType;

    private Date releaseTime;

    private String extend1;

    private String extend2;

    private long appId;

    private boolean deleteMark;

    public ReleaseUpdateParams() {
    }

    public ReleaseUpdateParams(long senderId, int senderType, long objectId, int objectType, long receiverId, int receiverType, long appId, int productType) {
        this.senderId = senderId;
        this.senderType = senderType;
        this.objectId = objectId;
        this.objectType = objectType;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.appId = appId;
        this.productType = productType;
    }

}
