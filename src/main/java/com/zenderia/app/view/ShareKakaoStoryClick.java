/*
 * Debounced click listener that forwards a click to the share view's Kakao Story share method.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareKakaoStoryClick extends DebouncingOnClickListener {
    final ShareView_ViewBinding binding;
    final ShareView view;

    ShareKakaoStoryClick(ShareView_ViewBinding binding, ShareView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not consulted, so one listener acts the same for any view it is
        // attached to.
        this.view.shareKakaoStory();
    }
}
