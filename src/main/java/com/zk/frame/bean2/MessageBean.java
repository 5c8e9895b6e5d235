/*
 * Holds one message. type, typeName and updateTime only arrive reflectively, while status and
 * datas also have setters, so the object can be changed locally after it was loaded.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

/**
 * A message. type is a MessageTypeEnum code, typeName its title; status is 0 waiting, 1 agreed,
 * 4 refused. datas holds the ids a binding request is about, or null.
 */
public class MessageBean extends BaseEntity {
    private String type;
    private String typeName;
    private String updateTime;
    private int status;
    private MessageDataBean datas;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes any int; only 0, 1 and 4 carry the meanings listed above.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public MessageDataBean getDatas() {
        return datas;
    }

    public void setDatas(MessageDataBean datas) {
        this.datas = datas;
    }
}
