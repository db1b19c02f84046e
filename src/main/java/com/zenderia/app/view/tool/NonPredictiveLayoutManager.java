/*
 * Both constructors pass the application's context to LinearLayoutManager; the second one sets the
 * orientation and reverse order as usual.
 */
package com.zenderia.app.view.tool;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenderia.app.Application;

/**
 * A LinearLayoutManager without predictive item animations, made without a Context.
 */
public class NonPredictiveLayoutManager extends LinearLayoutManager {

    public NonPredictiveLayoutManager() {
        super(Application.context());
    }

    public NonPredictiveLayoutManager(int orientation, boolean reverseLayout) {
        super(Application.context(), orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // False tells RecyclerView to skip the pre-layout pass, so item changes animate without
        // predicting where off-screen items go.
        return false;
    }
}
