/*
 * Groups four empty static nested classes; none carries data, so only its type distinguishes one
 * from another.
 */
package com.norrinor.tenschoolunionapp.event;

public class LoginEvent {
    // 登录失败
    public static class LoginFailureEvent{

    }

    // 登录成功
    public static class LoginSuccessEvent{

    }

    // 退出登录
    public static class LogoutEvent{

    }

    // 需要登录
    public static class NeedLoginEvent{

    }
}
