package com.zalderix.common.network;

/**
 * A reply whose envelope code is not the platform's success code. The code is the server's
 * envelope code and the message is the server's message, shown to the user as it is.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
