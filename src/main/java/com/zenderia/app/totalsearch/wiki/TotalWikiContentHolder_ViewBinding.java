/*
 * Binds the title TextView of a result row into its holder's mName field and clears it again on
 * unbind. findRequiredViewAsType fails if the layout lacks that id or the view is not a TextView.
 * unbind can run only once: a second call finds target null and throws.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalWikiContentHolder_ViewBinding implements Unbinder {
    private TotalWikiContentHolder target;

    @UiThread
    public TotalWikiContentHolder_ViewBinding(TotalWikiContentHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.total_single_item_name, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalWikiContentHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mName = null;
    }
}
