/*
 * Adds nothing to HttpException; the code and message pass through unchanged.
 */
package com.zenderia.app.http;

/**
 * The name the search screens test for: the same refusal as {@link HttpException}.
 */
public class HttpError extends HttpException {

    public HttpError(int code, String message) {
        super(code, message);
    }
}
