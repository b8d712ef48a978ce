package com.norrinor.tenschoolunionapp.event;

/**
 * 事件类
 */

public class UserInfoEvent {
    //用户信息改变
    public static class UserInfoChangeEvent {

    }

    //用户头像改变
    public static class UserHeadImgChangeEvent{

    }
}
