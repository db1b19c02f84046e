/*
 * Fills and clears ArchiveActivity's three ButterKnife view fields. The one-argument constructor
 * searches the activity's window decor view. The two-argument constructor finds the toolbar, tab
 * layout and pager by id, and unbind sets them back to null.
 */
package com.zenderia.app.archive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.tabs.TabLayout;

public class ArchiveActivity_ViewBinding
implements Unbinder {
    private ArchiveActivity target;

    @UiThread
    public ArchiveActivity_ViewBinding(ArchiveActivity archiveActivity) {
        this(archiveActivity, archiveActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ArchiveActivity target = this.target;
        if (target != null) {
            // target is cleared before the fields, so a second unbind finds null and throws.
            this.target = null;
            target.mVwToolbar = null;
            target.mVwTab = null;
            target.mVwPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ArchiveActivity_ViewBinding(ArchiveActivity archiveActivity, View view) {
        this.target = archiveActivity;
        // The description string names the field in the error raised when a required view is
        // missing or has another type.
        archiveActivity.mVwToolbar = Utils.findRequiredViewAsType(view, R.id.post_archive_toolbar, "field 'mVwToolbar'", DcToolbar.class);
        archiveActivity.mVwTab = Utils.findRequiredViewAsType(view, R.id.post_archive_tab, "field 'mVwTab'", TabLayout.class);
        archiveActivity.mVwPager = Utils.findRequiredViewAsType(view, R.id.post_archive_pager, "field 'mVwPager'", ViewPager.class);
    }
}
