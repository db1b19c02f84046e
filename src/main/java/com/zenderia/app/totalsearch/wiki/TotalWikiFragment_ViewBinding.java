/*
 * Binds the fragment's RecyclerView and progress view by id into mVwRecycler and mVwProgress, and
 * clears both on unbind. Either lookup fails if its id is missing from the layout. A second unbind
 * throws because target is already null, which is why the fragment nulls its unbinder right after
 * calling unbind.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalWikiFragment_ViewBinding implements Unbinder {
    private TotalWikiFragment target;

    @UiThread
    public TotalWikiFragment_ViewBinding(TotalWikiFragment target, View source) {
        this.target = target;

        target.mVwRecycler = Utils.findRequiredViewAsType(source, R.id.search_dcwiki_recycler, "field 'mVwRecycler'", RecyclerView.class);

        target.mVwProgress = Utils.findRequiredView(source, R.id.search_wiki_progress, "field 'mVwProgress'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalWikiFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mVwRecycler = null;

        target.mVwProgress = null;
    }
}
