/*
 * Carries who is asking (a user ID and a user type), which page of messages to return and how many
 * per page, and two optional String filters for message type and content. Every setter returns
 * this, so the request can be built as one chain.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class StudentMessageRequest {

    private int userID;             //用户ID
    private int userType;           //用户类型 0-学生  1-老师
    private int page;               //消息分页的页码
    private String messageType;     //消息类型(用于过滤，空字符串或者null则忽略过滤条件)
    private String messageContent;  //消息内容(用于过滤，空字符串或者null则忽略过滤条件)
    /**
     * This class gives pageSize no default other than Java's 0, so a request built without
     * setPageSize carries 0.
     */
    private int pageSize;
    public int getPage() {
        return page;
    }

    public StudentMessageRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getUserID() {
        return userID;
    }

    public StudentMessageRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getUserType() {
        return userType;
    }

    public StudentMessageRequest setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public String getMessageType() {
        return messageType;
    }

    public StudentMessageRequest setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public StudentMessageRequest setMessageContent(String messageContent) {
        this.messageContent = messageContent;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public StudentMessageRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
