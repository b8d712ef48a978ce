/*
 * Defines four integer error codes and a constructor that hands code and message unchanged to
 * ResponseException; 500 and 504 also appear in LoginException.
 */
package com.norrinor.tenschoolunionapp.exception;

public class AboutPasswordException extends ResponseException {
    public static final int VERITY_CODE_TIME_OUT = 502;
    public static final int OLD_PASSWORD_WRONG = 505;
    public static final int PHONE_NOT_REGISTERED = 504;
    public static final int GET_VERIFY_CODE_FAIL = 500;
    public AboutPasswordException(int code, String message) {
        super(code, message);
    }
}
