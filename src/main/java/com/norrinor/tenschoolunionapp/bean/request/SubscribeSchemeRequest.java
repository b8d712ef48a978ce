/*
 * Links a training-scheme ID with a user ID for subscribing to changes of that scheme. Both are
 * set through chaining setters and read 0 until then.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//订阅修改培养方案  请求参数实体
public class SubscribeSchemeRequest {

    private int trainSchemeID;
    private int userID;

    public int getTrainSchemeID() {
        return trainSchemeID;
    }

    public SubscribeSchemeRequest setTrainSchemeID(int trainSchemeID) {
        this.trainSchemeID = trainSchemeID;
        return this;
    }

    public int getUserID() {
        return userID;
    }

    public SubscribeSchemeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public SubscribeSchemeRequest() {
    }
}
