package com.zenderia.app.list;

import com.zenderia.app.util.DrawerSlideHelper;

class PostListDrawerListener extends DrawerSlideHelper.SimpleDrawerListener {
    final PostListActivity activity;

    PostListDrawerListener(PostListActivity postListActivity) {
        this.activity = postListActivity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Skips the work while the activity holds no unbinder, so the bound views are not touched.
        if (this.activity.unbinder == null) {
            return;
        }
        // 0 is the idle drawer state and 8388611 is Gravity.START. While the drawer moves, or
        // while this check holds for the start drawer, swipe-back gets setTouchMode(0). Only otherwise is the
        // normal state restored.
        if (newState != 0 || this.activity.mSlide.isDrawerOpen(8388611)) {
            this.activity.swipeBack.setTouchMode(0);
        } else {
            this.activity.updateSwipeBackState();
        }
    }
}
