/*
 * Part of the stand-in of the app's backend server (the real one cannot be had): a refusal that
 * goes back to the app as the envelope's error code and message.
 */
package unionserver;

class ApiError extends Exception {

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
