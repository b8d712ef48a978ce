/*
 * Envelope that Gson fills from a server reply; NetCallBack compares code with SUCCESS and maps
 * result to the caller's type.
 */
package com.norrinor.tenschoolunionapp.data.net;

/**
 * 服务器返回的统一格式：{"code": 200, "msg": "...", "result": ...}
 */
public class CommonResponse {

    /**
     * 请求成功时的code，其他值都是错误码
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings or numbers rather
     * than a specific bean.
     */
    private Object result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }
}
