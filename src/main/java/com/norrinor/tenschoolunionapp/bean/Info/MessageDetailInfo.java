/*
 * Holds the full content of one message: title, body, publish time and an int type code. Setters
 * return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class MessageDetailInfo {

    private String content;

    /**
     * An int code; this class defines no allowed values for it.
     */
    private int messageType;

    /**
     * Kept as text and never parsed here.
     */
    private String publishTime;

    private String title;

    public String getContent() {
        return content;
    }

    public MessageDetailInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MessageDetailInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public MessageDetailInfo setPublishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public int getMessageType() {
        return messageType;
    }

    public MessageDetailInfo setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }
}
