/*
 * Wires the activity's toolbar, recycler and state view fields to their layout views and clears
 * them again in unbind. ButterKnife.bind in the activity creates this object, and it is the
 * Unbinder the activity stores and calls from onDestroy.
 */
package com.zenderia.app.dccon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.StateAnnounceView;

public class DcconListSettingActivity_ViewBinding implements Unbinder {
    private DcconListSettingActivity target;

    @UiThread
    public DcconListSettingActivity_ViewBinding(DcconListSettingActivity target) {
        // Views are looked up from the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DcconListSettingActivity_ViewBinding(DcconListSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, and names
        // the field in the message.
        target.mVwToolbar = Utils.findRequiredViewAsType(source, R.id.setting_dccon_list_toolbar, "field 'mVwToolbar'", Toolbar.class);
        target.mVwRecycler = Utils.findRequiredViewAsType(source, R.id.setting_dccon_list_recycler, "field 'mVwRecycler'", RecyclerView.class);
        target.mVwState = Utils.findRequiredViewAsType(source, R.id.setting_dccon_list_state, "field 'mVwState'", StateAnnounceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DcconListSettingActivity target = this.target;
        // A second unbind throws; the activity avoids this by nulling its unbinder after the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mVwToolbar = null;
        target.mVwRecycler = null;
        target.mVwState = null;
    }
}
