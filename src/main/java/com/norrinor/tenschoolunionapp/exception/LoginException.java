/*
 * Defines login error codes, 2 and 3 plus 500 to 510, and a constructor that passes code and
 * message to ResponseException.
 */
package com.norrinor.tenschoolunionapp.exception;

public class LoginException extends ResponseException {
    public static final int ERROR_WRONG_PWD = 2;
    public static final int ERROR_ON_LINE = 3;

    public static final int ERROR_OPERATION_FAIL = 500;
    /**
     * Same value as AboutPasswordException.PHONE_NOT_REGISTERED.
     */
    public static final int ERROR_NOT_EXIST = 504;
    public static final int ERROR_IN_BLACKlIST = 509;
    public static final int ERROR_DELETED = 510;
    public static final int ERROR_WRONG_ACCOUNT_OR_PWD = 507;
    public LoginException(int code, String message) {
        super(code, message);
    }
}
