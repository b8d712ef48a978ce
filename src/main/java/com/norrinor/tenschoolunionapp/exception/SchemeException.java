/*
 * Defines one code, 506, and passes code and message straight to ResponseException.
 */
package com.norrinor.tenschoolunionapp.exception;

/**
 * 方案问题
 */
public class SchemeException extends ResponseException {
    public static final int NO_MORE_SCHEME = 506;
    public SchemeException(int code, String message) {
        super(code, message);
    }
}
