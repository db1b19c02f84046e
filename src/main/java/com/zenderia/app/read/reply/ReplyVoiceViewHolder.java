/*
 * Reply holder that puts the optional web view into the reply_voice container after the base
 * ReplyViewHolder has bound the common views. The container can be replaced through its setter,
 * but the web view is added only in the constructor.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.view.ViewGroup;

import com.zenderia.app.R;
import com.zenderia.app.wv.VideoEnabledWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplyVoiceViewHolder extends ReplyViewHolder {
    @Nullable
    private ViewGroup voiceContainer;
    @Nullable
    public final ViewGroup getVoiceContainer() {
        return this.voiceContainer;
    }

    public final void setVoiceContainer(@Nullable ViewGroup overlay) {
        this.voiceContainer = overlay;
    }

    public ReplyVoiceViewHolder(@NotNull View itemView, @Nullable VideoEnabledWebView webView) {
        super(itemView, webView);
        this.voiceContainer = (ViewGroup) itemView.findViewById(R.id.reply_voice);
        // The web view is attached only when both it and the container exist; addView requires
        // that the web view has no parent yet.
        if (webView != null) {
            ViewGroup often = this.voiceContainer;
            if (often != null) {
                often.addView(webView);
            }
        }

    }
}
