/*
 * Click listener for the KakaoTalk share button. Through DebouncingOnClickListener, each accepted
 * click reaches doClick, which calls shareKakaoTalk on the ShareView.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareKakaoTalkListener extends DebouncingOnClickListener {
    final ShareView target;
    final ShareView_ViewBinding binding;

    ShareKakaoTalkListener(ShareView_ViewBinding shareView_ViewBinding, ShareView shareView) {
        this.binding = shareView_ViewBinding;
        this.target = shareView;
    }

    @Override
    public void doClick(View view) {
        this.target.shareKakaoTalk();
    }
}
