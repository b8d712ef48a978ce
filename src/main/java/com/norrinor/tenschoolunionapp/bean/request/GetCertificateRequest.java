/*
 * Carries a phone number as its only field, set through a chainable setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetCertificateRequest {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public GetCertificateRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }
}
