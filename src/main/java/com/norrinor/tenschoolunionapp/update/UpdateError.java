package com.norrinor.tenschoolunionapp.update;

/**
 * Why a check for updates gave no answer: 2004 the server could not be read, 2005 it answered
 * with an HTTP status other than 200 (the message), 2006 its answer could not be parsed.
 */
public class UpdateError extends Exception {

    public final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Printed by the debug log in checkFinish, so a failed check shows both the code and the
     * message.
     */
    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + '}';
    }
}
