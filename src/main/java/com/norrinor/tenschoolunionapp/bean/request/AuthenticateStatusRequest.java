/*
 * Carries one phone number for a status lookup.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class AuthenticateStatusRequest {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public AuthenticateStatusRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    /**
     * Puts the phone number in single quotes after the class name; a null number prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "AuthenticateStatusRequest{" +
                "phoneNum='" + phoneNum + '\'' +
                '}';
    }
}
