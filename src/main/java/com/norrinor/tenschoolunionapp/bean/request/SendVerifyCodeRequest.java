/*
 * Holds a phone number and a send-type code for asking for a verification code. The two constants
 * name the accepted type values.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class SendVerifyCodeRequest {

    public static final int SEND_TYPE_REGISTER = 0;         //发送验证码类型：注册
    public static final int SEND_TYPE_FIND_PASSWORD = 1;    //发送验证码类型：找回密码

    /**
     * This should hold SEND_TYPE_REGISTER or SEND_TYPE_FIND_PASSWORD. Because an unset int is 0, a
     * fresh object already reads as the register type.
     */
    private int sendType;           //发送验证码类型
    private String phoneNumber;     //手机号

    public int getSendType() {
        return sendType;
    }

    public SendVerifyCodeRequest setSendType(int sendType) {
        this.sendType = sendType;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SendVerifyCodeRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public SendVerifyCodeRequest() {

    }

    /**
     * Prints the send type as a bare int and the phone number in quotes.
     */
    @Override
    public String toString() {
        return "SendVerifyCodeRequest{" +
                "sendType=" + sendType +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
