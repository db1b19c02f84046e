/*
 * Checked exception for API failures; because it extends IOException, code that already handles
 * I/O errors also catches it, and its four constructors match those of IOException.
 */
package com.zenderia.app.net;

import java.io.IOException;

public class ApiException extends IOException {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
