/*
 * Does the view lookups and click wiring for RecentItemHolder. The constructor finds each required
 * view, casts it to its field type, stores it on the holder and attaches a debounced click
 * listener to the subject. unbind reverses this once by clearing the holder's fields and the
 * listener; a second call throws IllegalStateException.
 */
package com.zenderia.app.totalsearch.recent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class RecentItemHolder_ViewBinding implements Unbinder {
    private RecentItemHolder target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View subjectView;

    @UiThread
    public RecentItemHolder_ViewBinding(final RecentItemHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.total_recent_subject, "field 'mSubject' and method 'searchByRecent'");
        target.mSubject = Utils.castView(view, R.id.total_recent_subject, "field 'mSubject'", TextView.class);
        subjectView = view;
        // The listener calls searchByRecent on the holder, which links the subject click to the
        // holder's search.
        view.setOnClickListener(new RecentSearchClickListener(this, target));
        target.mDelete = Utils.findRequiredView(source, R.id.total_recent_delete_ic_wrap, "field 'mDelete'");
        target.mIc = Utils.findRequiredViewAsType(source, R.id.total_recent_delete_ic, "field 'mIc'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentItemHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubject = null;
        target.mDelete = null;
        target.mIc = null;

        subjectView.setOnClickListener(null);
        subjectView = null;
    }
}
