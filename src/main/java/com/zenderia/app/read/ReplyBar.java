package com.zenderia.app.read;

import android.view.View;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.response.ReplyItem;

import java.lang.ref.WeakReference;

/**
 * The read screen's reply bar while no reply writer is joined (see ReplyController): it shows the
 * bar and the to-top button, and it has no modes or modules to open.
 */
final class ReplyBar implements ReplyController, ReplyController.Bar {

    private final WeakReference<PostReadActivity> activity;
    private final View view;
    private boolean toTopShown;

    ReplyBar(PostReadActivity activity, View contentView) {
        this.activity = new WeakReference<>(activity);
        this.view = contentView.findViewById(R.id.post_read_input_replies);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Bar getReplyBar() {
        return this;
    }

    @Override
    public ReplyMode getMode() {
        return ReplyMode.WRITE;
    }

    @Override
    public void resetMode() {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isOpened() {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public void insertSource(String source) {
    }

    @Override
    public void block(ReplyItem reply) {
    }

    @Override
    public void unblock(ReplyItem reply) {
    }

    @Override
    public void validateToTopShow() {
        PostReadActivity reader = activity.get();
        View toTop = reader == null ? null : reader.getToTop();
        if (toTop == null) {
            return;
        }
        boolean show = !reader.isListAtTop();
        if (show != toTopShown) {
            toTopShown = show;
            toTop.animate().cancel();
            toTop.setClickable(show);
            toTop.animate().alpha(show ? 1f : 0f).setDuration(200L).start();
        }
    }

    @Override
    public void release() {
        activity.clear();
    }
}
