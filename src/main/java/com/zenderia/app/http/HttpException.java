/*
 * Keeps the status code for callers through getCode; code 401 with message "Unauthorized" reads
 * "401, Unauthorized".
 */
package com.zenderia.app.http;

import java.io.IOException;

/**
 * A request the server refused for want of a login: the message keeps the "code, message" form of
 * every other HTTP failure.
 */
public class HttpException extends IOException {

    private final int code;

    public HttpException(int code, String message) {
        super(code + ", " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
