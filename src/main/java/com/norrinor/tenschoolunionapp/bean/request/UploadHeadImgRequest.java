/*
 * Pairs a phone number with an avatar image URL for a head-image upload. Both are set through
 * chaining setters.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class UploadHeadImgRequest {

    private String phoneNum;            //手机号
    private String imgUrl;              //头像 url

    public String getPhoneNum() {
        return phoneNum;
    }

    public UploadHeadImgRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public UploadHeadImgRequest setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /**
     * Both fields stay null until they are set.
     */
    public UploadHeadImgRequest() {

    }
}
