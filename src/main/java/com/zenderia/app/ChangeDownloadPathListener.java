package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards a click on its view to the activity's onChangeDownloadPath; the clicked view is not
 * used.
 */
class ChangeDownloadPathListener extends c_2 {
    final ImagePagingActivity_ViewBinding binding;
    final ImagePagingActivity activity;

    ChangeDownloadPathListener(ImagePagingActivity_ViewBinding binding, ImagePagingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onChangeDownloadPath();
    }
}
