/*
 * Inflates the share rows and turns a tap on one of them into an ACTION_SEND intent. Each row
 * handler passes a fixed package name, or null for the chooser, to share. share reads the post
 * from the unwrapped PostReadActivity context, builds the subject and text, starts the intent, and
 * shows a toast when the target app is missing. The listener is told in every case, even when no
 * post was found.
 */
package com.zenderia.app.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.ToastUtils;

/**
 * The share dialog's content: one row per target app. A row sends the read post's title and
 * address to that app (or to the chooser), then tells the listener that the share is done.
 */
public class ShareView extends LinearLayout {
    /** Told once a share was handed on (or failed), so the dialog can close. */
    public interface ShareListener {
        void onShare();
    }

    /**
     * May stay null, and share then skips the callback.
     */
    private ShareListener listener;

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_share, this);
        ButterKnife.bind(this);
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }

    void shareKakaoTalk() {
        // The row handlers differ only in the package they pass.
        share("com.kakao.talk");
    }

    void shareKakaoStory() {
        share("com.kakao.story");
    }

    void shareBand() {
        share("com.nhn.android.band");
    }

    void shareLine() {
        share("jp.naver.line.android");
    }

    void shareFacebook() {
        share("com.facebook.katana");
    }

    void shareTwitter() {
        share("com.twitter.android");
    }

    void shareOther() {
        share(null);
    }

    /** A null package opens the system chooser. */
    private void share(@Nullable String packageName) {
        // The view's context may be a wrapper; unwrapping it reaches the activity, so the
        // instanceof check can find PostReadActivity.
        Context context = ContextUtils.unwrap(getContext());
        // Outside a PostReadActivity, or when it has no post, nothing is sent, but the listener
        // below is still called.
        PostInfo post = context instanceof PostReadActivity ? ((PostReadActivity) context).getPost() : null;
        if (post != null) {
            // The text is the title, a newline, and then the post's address, built from its
            // gallery id and post number.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, post.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\n" + Apis.postUrl(post.getGalleryId(), post.getPostNo()));
            Intent intent = packageName == null
                    ? Intent.createChooser(send, context.getString(R.string.action_post_share))
                    : send.setPackage(packageName);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, R.string.share_app_not_installed);
            }
        }
        if (listener != null) {
            listener.onShare();
        }
    }
}
