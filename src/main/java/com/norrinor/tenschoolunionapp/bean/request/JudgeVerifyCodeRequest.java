/*
 * Pairs a verification code with the phone number it was sent to. Both are set through chaining
 * setters and can be printed through toString.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class JudgeVerifyCodeRequest {

    private String verifyCode;              //验证码
    private String phoneNumber;             //手机号

    public String getVerifyCode() {
        return verifyCode;
    }

    public JudgeVerifyCodeRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public JudgeVerifyCodeRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public JudgeVerifyCodeRequest() {

    }

    /**
     * Both fields are written out in quotes, so unset fields show as 'null'. The code itself
     * appears in plain text in the returned string.
     */
    @Override
    public String toString() {
        return "JudgeVerifyCodeRequest{" +
                "verifyCode='" + verifyCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
