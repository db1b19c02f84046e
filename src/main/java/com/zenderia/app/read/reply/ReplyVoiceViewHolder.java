package com.zenderia.app.read.reply;

import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;
import com.zenderia.app.wv.VideoEnabledWebView;

import i.c.b.e_2;
import i.c.b.f_2;

/**
 * Reply row that hosts the web view inside its voice container.
 */
public final class ReplyVoiceViewHolder extends ReplyViewHolder {
    @f_2
    private ViewGroup voiceContainer;
    @f_2
    public final ViewGroup getVoiceContainer() {
        return this.voiceContainer;
    }

    /**
     * Replacing the container later does not move a web view that was already added.
     */
    public final void setVoiceContainer(@f_2 ViewGroup overlay) {
        this.voiceContainer = overlay;
    }

    public ReplyVoiceViewHolder(@e_2 View itemView, @f_2 VideoEnabledWebView webView) {
        super(itemView, webView);
        this.voiceContainer = (ViewGroup) itemView.findViewById(R.id.reply_voice);
        // The web view is added only when both it and the reply_voice container exist. If either
        // is missing, the row has no web view on screen.
        if (webView != null) {
            ViewGroup often = this.voiceContainer;
            if (often != null) {
                often.addView(webView);
            }
        }

    }
}
