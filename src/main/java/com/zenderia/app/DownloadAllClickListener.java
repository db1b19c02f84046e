/*
 * Forwards each click, debounced by the ButterKnife base class, to the activity's
 * onDownloadAllClicked; the binding reference is stored, but doClick does not use it.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadAllClickListener extends DebouncingOnClickListener {

    final ImagePagingActivity_ViewBinding binding;
    final ImagePagingActivity activity;

    DownloadAllClickListener(ImagePagingActivity_ViewBinding binding,
                             ImagePagingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDownloadAllClicked();
    }
}
