package com.zenderia.app.read;

import android.view.View;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.response.ReplyItem;

/**
 * What the read screen (PostReadActivity, ScrollingViewHider) asks of its reply bar: its mode,
 * opening and closing, a source from the archive, blocking a reply's writer, and the bar's view
 * that slides away while the list scrolls. ReadReplyWriter is the reply bar that writes replies.
 */
public interface ReplyController {

    /** The view of the bar. */
    interface Bar {
        View getView();
    }

    static ReplyController create(PostReadActivity activity, View contentView) {
        return new ReadReplyWriter(activity, contentView);
    }

    Bar getReplyBar();

    ReplyMode getMode();

    /** Back to writing a new reply (leaves a reply-to or modify mode). */
    void resetMode();

    /** Clears what was typed for the post shown. */
    void reset();

    /** An input module (DC-con, voice) is open. */
    boolean isOpened();

    void close();

    /** A voice picked from the archive, for the reply. */
    void insertSource(String source);

    void block(ReplyItem reply);

    void unblock(ReplyItem reply);

    /** The list moved: the to-top button shows when the list is away from its top. */
    void validateToTopShow();

    void release();
}
