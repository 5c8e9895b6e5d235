/*
 * Holds one earlier feedback; with no constructor or setter, message and pictureUrl only get
 * values reflectively, such as by JSON parsing.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

import java.io.Serializable;

/**
 * A feedback sent earlier: its text and the URL of its picture (empty or null without one).
 */
public class FeedBackBean extends BaseEntity implements Serializable {
    private String message;
    private String pictureUrl;

    public String getMessage() {
        return message;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
