/*
 * List entry for one notice message: ID, type ID, title, content, publish time and a read flag.
 * Setters return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class MessageInfo {

    /**
     * The read flag uses 1 for read and 2 for unread, not a boolean.
     */
    public static final int IS_READ = 1;

    public static final int NOT_READ = 2;

    private int messageID;

    private int noticeMessTypeID;

    private String title;

    private String content;

    private String publishTime;

    /**
     * Defaults to 0, which is neither IS_READ nor NOT_READ, until a value is set; the setter
     * accepts any int.
     */
    private int isRead;

    public int getIsRead() {
        return isRead;
    }

    public MessageInfo setIsRead(int isRead) {
        this.isRead = isRead;
        return this;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public MessageInfo setPublishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public int getMessageID() {
        return messageID;
    }

    public MessageInfo setMessageID(int messageID) {
        this.messageID = messageID;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MessageInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public MessageInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public int getNoticeMessTypeID() {
        return noticeMessTypeID;
    }

    public MessageInfo setNoticeMessTypeID(int noticeMessTypeID) {
        this.noticeMessTypeID = noticeMessTypeID;
        return this;
    }
}
