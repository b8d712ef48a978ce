/*
 * Pairs a message ID with a user ID to mark that message as read. Both are set through chaining
 * setters and are 0 until then.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//将留言状态设为已读

public class SetMessageReadRequest {
    private int messageID;      //留言信息ID
    private int userID;      //老师ID

    public int getMessageID() {
        return messageID;
    }

    public SetMessageReadRequest setMessageID(int messageID) {
        this.messageID = messageID;
        return this;
    }

    public int getUserID() {
        return userID;
    }

    public SetMessageReadRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }
}
