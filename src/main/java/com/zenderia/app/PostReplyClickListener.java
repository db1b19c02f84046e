/*
 * Debounced click listener for a SettingActivity view: the ButterKnife base class drops repeat
 * clicks until its posted re-enable runs, and doClick calls onPostReply.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostReplyClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    PostReplyClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onPostReply();
    }
}
