/*
 * Click listener for the Band share button. Through DebouncingOnClickListener, each accepted click
 * reaches doClick, which calls shareBand on the ShareView.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBandListener extends DebouncingOnClickListener {
    final ShareView target;
    final ShareView_ViewBinding binding;

    ShareBandListener(ShareView_ViewBinding shareView_ViewBinding, ShareView shareView) {
        this.binding = shareView_ViewBinding;
        this.target = shareView;
    }

    @Override
    public void doClick(View view) {
        this.target.shareBand();
    }
}
