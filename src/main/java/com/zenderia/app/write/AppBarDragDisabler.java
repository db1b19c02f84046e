/*
 * Keeps the AppBarLayout from being dragged by touches on the bar itself. canDrag always answers
 * false, but nested scrolling of the content can still move the bar.
 */
package com.zenderia.app.write;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class AppBarDragDisabler extends AppBarLayout.Behavior.DragCallback {

    final PostWriteActivity activity;

    AppBarDragDisabler(PostWriteActivity postWriteActivity) {
        this.activity = postWriteActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.Behavior.DragCallback
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
