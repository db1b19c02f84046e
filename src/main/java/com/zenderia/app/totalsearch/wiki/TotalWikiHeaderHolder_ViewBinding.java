/*
 * Binds the header's two filter buttons into TotalWikiHeaderHolder and gives each a click listener
 * that forwards to onFilterClicked. It keeps its own references to both views, so that unbind can
 * still detach the listeners after the holder's fields are cleared.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalWikiHeaderHolder_ViewBinding implements Unbinder {
    private TotalWikiHeaderHolder target;

    private View recencyView;
    private View rankView;

    @UiThread
    public TotalWikiHeaderHolder_ViewBinding(TotalWikiHeaderHolder target, View view) {
        this.target = target;

        // Fails if the header layout lacks the title button; the message names both the field and
        // the click method bound to it.
        View recencyView = Utils.findRequiredView(view, R.id.search_dcwiki_title, "field 'mVwFilterRecency' and method 'onFilterClicked'");

        target.mVwFilterRecency = recencyView;

        this.recencyView = recencyView;

        // The listener holds references to both this binding and the holder until it is removed in
        // unbind.
        recencyView.setOnClickListener(new TotalWikiRecencyClickListener(this, target));

        View rankView = Utils.findRequiredView(view, R.id.search_dcwiki_content, "field 'mVwFilterRank' and method 'onFilterClicked'");

        target.mVwFilterRank = rankView;

        this.rankView = rankView;

        rankView.setOnClickListener(new TotalWikiRankClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalWikiHeaderHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mVwFilterRecency = null;
        target.mVwFilterRank = null;

        // Removing the listeners drops the views' references to the holder; a second unbind throws
        // before reaching this point.
        recencyView.setOnClickListener(null);

        recencyView = null;

        rankView.setOnClickListener(null);

        rankView = null;
    }
}
