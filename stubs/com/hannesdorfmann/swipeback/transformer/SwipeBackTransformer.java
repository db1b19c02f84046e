// Stand-in for hannesdorfmann's SwipeBack (com.hannesdorfmann.swipeback), which Maven Central doesn't serve:
// what the app does as its swipe-back view is made, dragged in, completed or let go.
package com.hannesdorfmann.swipeback.transformer;

import android.app.Activity;
import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack;

public interface SwipeBackTransformer {
    void onSwipeBackViewCreated(SwipeBack swipeBack, Activity activity, View swipeBackView);

    void onSwipeBackCompleted(SwipeBack swipeBack, Activity activity);

    void onSwipeBackReseted(SwipeBack swipeBack, Activity activity);

    void onSwiping(SwipeBack swipeBack, float openRatio, int pixelOffset);
}
