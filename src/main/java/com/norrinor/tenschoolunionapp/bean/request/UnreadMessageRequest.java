/*
 * Holds one user ID for counting unread messages. It is set through a chaining setter and is 0
 * until then.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//请求参数：UserID
//获取某老师的未读消息数目

public class UnreadMessageRequest {
    private int userID;      //老师ID

    public int getUserID() {
        return userID;
    }

    public UnreadMessageRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }
}
