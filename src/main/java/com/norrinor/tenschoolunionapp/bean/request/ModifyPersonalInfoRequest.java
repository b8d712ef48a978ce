/*
 * Carries the user ID, name, sex code and phone number for a personal-info update. Each value is
 * set through a setter that returns the same object, so calls can be chained.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class ModifyPersonalInfoRequest {

    private int userID;                 //用户ID
    private String userName;            //用户姓名
    /**
     * A freshly built object already reads as 0 here, which looks the same as an explicit 0. A
     * caller who never calls setSex still sends that value.
     */
    private int sex;                    //性别 0-男   1-女
    private String phoneNum;            //手机号

    public int getUserID() {
        return userID;
    }

    public ModifyPersonalInfoRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ModifyPersonalInfoRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public ModifyPersonalInfoRequest setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public ModifyPersonalInfoRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public ModifyPersonalInfoRequest() {
    }

    /**
     * Lists every field in declaration order and quotes the two String fields, so an unset name or
     * phone number prints as 'null'.
     */
    @Override
    public String toString() {
        return "ModifyPersonalInfoRequest{" +
                "userID=" + userID +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", phoneNum='" + phoneNum + '\'' +
                '}';
    }
}
