/*
 * Sends a debounced click on its bound view to the image paging activity's download-path handler.
 * It keeps both the creating binding and that activity.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeDownloadPathListener extends DebouncingOnClickListener {
    final ImagePagingActivity_ViewBinding binding;
    final ImagePagingActivity activity;

    ChangeDownloadPathListener(ImagePagingActivity_ViewBinding binding, ImagePagingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChangeDownloadPath();
    }
}
