/*
 * Routes a click, after the debounce done by DebouncingOnClickListener, to the header holder's
 * onFilterClicked and passes the clicked view through unchanged. Binding and holder are fixed at
 * construction.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderFilterClickHandler extends DebouncingOnClickListener {
    final TotalPostHeaderHolder_ViewBinding binding;
    final TotalPostHeaderHolder holder;

    HeaderFilterClickHandler(TotalPostHeaderHolder_ViewBinding binding,
            TotalPostHeaderHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override public void doClick(View p0) {
        holder.onFilterClicked(p0);
    }
}
