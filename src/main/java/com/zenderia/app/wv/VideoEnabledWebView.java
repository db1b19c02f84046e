/*
 * A WebView with one extra flag that tells whether a video on its page is shown full screen. The
 * setter is package-private; WebViewBinder's host sets the flag when full screen starts and clears
 * it when it ends.
 */
package com.zenderia.app.wv;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view for post bodies, replies and ad scripts. WebViewBinder sets it up; a video
 * that asks for full screen is shown in the container given to WebViewBinder.attach.
 */
public class VideoEnabledWebView extends WebView {

    /**
     * False until the binder's host reports full screen.
     */
    private boolean videoFullscreen;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    void setVideoFullscreen(boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
    }
}
