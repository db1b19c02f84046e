/*
 * Looks up the header's clear icon by id and type, stores it on RecentSectionHolder, and clears it
 * again in unbind.
 */
package com.zenderia.app.totalsearch.recent;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class RecentSectionHolder_ViewBinding implements Unbinder {
    private RecentSectionHolder target;

    @UiThread
    public RecentSectionHolder_ViewBinding(RecentSectionHolder target, View source) {
        this.target = target;

        target.mIc = Utils.findRequiredViewAsType(source, R.id.total_recent_search_clear, "field 'mIc'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentSectionHolder target = this.target;
        // A null target means the bindings were already released, so a repeated unbind throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIc = null;
    }
}
