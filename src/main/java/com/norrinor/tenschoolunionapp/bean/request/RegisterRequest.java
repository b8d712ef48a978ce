/*
 * Registration parameters, set through chained setters that return this.
 */
package com.norrinor.tenschoolunionapp.bean.request;

/**
 * 注册：手机号和密码（发送前密码换成MD5）
 */
public class RegisterRequest {

    private String phoneNumber;    //手机号
    private String password;    //密码

    public RegisterRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * The accessor pair is named Pwd, not Password, though both read and write the password field.
     */
    public String getPwd() {
        return password;
    }

    public RegisterRequest setPwd(String password) {
        this.password = password;
        return this;
    }
}
