/*
 * Checked exception that carries an error code together with its message.
 */
package com.norrinor.tenschoolunionapp.exception;

/**
 * 请求失败的异常：服务器返回的错误码与信息，或网络错误（见 HttpException）
 */
public class ResponseException extends Exception {

    protected int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * This constructor leaves code at 0, so getCode returns 0 for errors built without a code.
     */
    public ResponseException(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }
}
