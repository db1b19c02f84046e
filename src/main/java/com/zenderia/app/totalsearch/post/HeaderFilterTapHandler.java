/*
 * Delegates a debounced tap to TotalPostHeaderHolder.onFilterClicked with the tapped view. The
 * base listener filters repeated clicks, so this class only holds the two references and forwards.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderFilterTapHandler extends DebouncingOnClickListener {
    final TotalPostHeaderHolder_ViewBinding binding;
    final TotalPostHeaderHolder holder;

    HeaderFilterTapHandler(TotalPostHeaderHolder_ViewBinding binding,
            TotalPostHeaderHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override public void doClick(View p0) {
        holder.onFilterClicked(p0);
    }
}
