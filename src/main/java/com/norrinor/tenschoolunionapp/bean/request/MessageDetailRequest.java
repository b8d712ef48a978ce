/*
 * Wraps one message ID for a message-detail lookup. The setter returns the instance for chaining,
 * and the ID is 0 until it is set.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//通过消息ID获取消息详情
public class MessageDetailRequest {
    private int messageID;      //消息ID

    public int getMessageID() {
        return messageID;
    }

    public MessageDetailRequest setMessageID(int messageID) {
        this.messageID = messageID;
        return this;
    }

    public MessageDetailRequest() {

    }
}
