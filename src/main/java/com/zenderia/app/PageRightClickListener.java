/*
 * Forwards each debounced click to the activity's onPageToRight; the view passed to doClick and
 * the stored binding are both ignored.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageRightClickListener extends DebouncingOnClickListener {

    final ImagePagingActivity_ViewBinding binding;
    final ImagePagingActivity activity;

    PageRightClickListener(ImagePagingActivity_ViewBinding binding,
                           ImagePagingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPageToRight();
    }
}
