/*
 * Parameters for a password change, filled through setters that each return this, so one
 * expression such as new
 * ChangePasswordRequest().setPhoneNumber(p).setOldPassword(o).setNewPassword(n) builds the whole
 * request.
 */
package com.norrinor.tenschoolunionapp.bean.request;

/**
 * 修改密码：手机号、旧密码和新密码（发送前都换成MD5）
 */
public class ChangePasswordRequest {

    private String phoneNumber;    //手机号
    private String oldPassword;    //旧密码
    private String newPassword;    //新密码

    public ChangePasswordRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * Only the two passwords have getters; the phone number can be set but not read back through
     * this class.
     */
    public String getOldPassword() {
        return oldPassword;
    }

    public ChangePasswordRequest setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public ChangePasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }
}
