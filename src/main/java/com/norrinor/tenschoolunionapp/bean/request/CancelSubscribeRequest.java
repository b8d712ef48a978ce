/*
 * Names a training scheme and a user by int IDs for a cancellation. Both default to 0, and the
 * setters return this so they chain.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class CancelSubscribeRequest {
    private int trainSchemeID;

    public int getTrainSchemeID() {
        return trainSchemeID;
    }

    public CancelSubscribeRequest setTrainSchemeID(int trainSchemeID) {
        this.trainSchemeID = trainSchemeID;
        return this;
    }

    public int getUserID() {
        return userID;
    }

    public CancelSubscribeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    private int userID;
}
