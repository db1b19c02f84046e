/*
 * Finds the toolbar, count spinner, order list and state view under the given root and stores them
 * in the activity's fields. unbind nulls those fields again. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.zenderia.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.view.StateAnnounceView;

public class FavoriteSettingActivity_ViewBinding implements Unbinder {
    private FavoriteSettingActivity target;

    @UiThread
    public FavoriteSettingActivity_ViewBinding(FavoriteSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoriteSettingActivity_ViewBinding(FavoriteSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, and the description
        // string says which field needed it.
        target.mVwToolbar = Utils.findRequiredViewAsType(source, R.id.favorite_setting_toolbar, "field 'mVwToolbar'", Toolbar.class);
        target.mVwCount = Utils.findRequiredViewAsType(source, R.id.favorite_setting_count, "field 'mVwCount'", AppCompatSpinner.class);
        target.mVwOrderRecycler = Utils.findRequiredViewAsType(source, R.id.favorite_setting_order_recycler, "field 'mVwOrderRecycler'", RecyclerView.class);
        target.mVwStateView = Utils.findRequiredViewAsType(source, R.id.favorite_setting_order_state, "field 'mVwStateView'", StateAnnounceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteSettingActivity target = this.target;
        // target is cleared right after this check, so only the first unbind succeeds; later calls
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVwToolbar = null;
        target.mVwCount = null;
        target.mVwOrderRecycler = null;
        target.mVwStateView = null;
    }
}
