/*
 * Wraps any Throwable as a ResponseException, keeping its message and picking a code by its type:
 * SocketTimeoutException gives -2, ConnectException gives -3, and any other throwable gives -1.
 */
package com.norrinor.tenschoolunionapp.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 网络请求异常类
 */
public class HttpException extends ResponseException {
    /**
     * 网络超时
     */
    public static final int ERROR_TIME_OUT = -2;
    /**
     * 联网出错
     */
    public static final int ERROR_BAD_NET = -3;
    /**
     * 其他错误
     */
    public static final int ERROR_OTHERS = -4;

    public HttpException(Throwable e) {
        // e must be non-null, since getMessage is called on it before any check.
        super(e.getMessage());
        if (e instanceof SocketTimeoutException) {
            code = ERROR_TIME_OUT;
        } else if (e instanceof ConnectException) {
            code = ERROR_BAD_NET;
        }else {
            code = -1;
        }
    }
}
