/*
 * Pairs a phone number with a minor professional plan ID for one request. Each setter returns
 * this, so both can be set in a chain.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class ApplySchemeRequest {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public ApplySchemeRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public int getMinorProfPlanID() {
        return minorProfPlanID;
    }

    public ApplySchemeRequest setMinorProfPlanID(int minorProfPlanID) {
        this.minorProfPlanID = minorProfPlanID;
        return this;
    }

    private int minorProfPlanID;
}
