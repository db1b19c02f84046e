/*
 * The text is looked up from the app's resources each time getMessage is called, not when the
 * exception is made. A cause given as a String is appended to it, while a Throwable cause stays
 * reachable through getCause.
 */
package com.zenderia.app.http;

import androidx.annotation.StringRes;

import com.zenderia.app.Application;

import java.io.IOException;

/**
 * An error whose message is one of the app's strings, optionally followed by the server's cause.
 */
public class MessageException extends IOException {

    @StringRes
    private final int resId;

    public MessageException(@StringRes int resId) {
        // The String cast selects the String constructor over the Throwable one, since null fits
        // both.
        this(resId, (String) null);
    }

    public MessageException(@StringRes int resId, String cause) {
        super(cause);
        this.resId = resId;
    }

    public MessageException(@StringRes int resId, Throwable cause) {
        super(cause);
        this.resId = resId;
    }

    @StringRes
    public int getResId() {
        return resId;
    }

    /** The string of resId, with a server cause on a line of its own. */
    @Override
    public String getMessage() {
        String text = Application.context().getString(resId);
        String cause = super.getMessage();
        // The cause text is appended only when it was given as a String; with a Throwable cause,
        // the message IOException keeps is the cause's text, and it is left out.
        return cause == null || getCause() != null ? text : text + "\n" + cause;
    }
}
