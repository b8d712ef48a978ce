/*
 * Defines one registration code, 501, and forwards code and message to ResponseException.
 */
package com.norrinor.tenschoolunionapp.exception;

public class RegisterException extends ResponseException {
    public static final int PHONE_NUM_EXIST = 501;
    public RegisterException(int code, String message) {
        super(code, message);
    }
}
