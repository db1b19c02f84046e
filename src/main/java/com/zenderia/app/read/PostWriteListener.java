/*
 * Defines the callbacks a reply request uses to report to the reply bar, plus access to the read
 * screen. DefaultImpls.showError$default lets callers leave out the error argument.
 */
package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;

import org.jetbrains.annotations.Nullable;

/**
 * What a reply request (PostWriteController) tells the reply bar (ReadReplyWriter): the request's
 * state, the written reply to clear, the reply to modify put in the input, and the read screen.
 */
public interface PostWriteListener {

    /** The reply was written: the bar is cleared for the next one. */
    void hideProgress();

    /** true: a request runs; false with an error: it failed; false without one: it ended. */
    void showError(boolean loadNext, @Nullable Throwable error);

    /** The reply to modify is in the input: it takes the focus. */
    void showProgress();

    /**
     * May return null, so callers check before using the activity.
     */
    @Nullable
    PostReadActivity getActivity();

    /** Kotlin's default arguments of showError (mask 2: no error). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showError$default(PostWriteListener listener, boolean loadNext, Throwable error, int mask, Object marker) {
            // E.g. mask 2 passes null as the error and mask 0 passes error unchanged; marker is
            // not used.
            listener.showError(loadNext, (mask & 2) != 0 ? null : error);
        }
    }
}
