/*
 * Holds the phone number and password for a login, set through chaining setters.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class LoginRequest {

    private String phoneNum;    //手机号
    private String password;    //密码

    /**
     * Both fields stay null until their setters are called.
     */
    public LoginRequest() {

    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public LoginRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public String getPwd() {
        return password;
    }

    public LoginRequest setPwd(String password) {
        this.password = password;
        return this;
    }
}
