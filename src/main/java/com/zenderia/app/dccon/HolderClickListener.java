/*
 * Click listener that forwards a debounced row click to the holder's onItemClicked;
 * DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double tap
 * doesn't toggle twice.
 */
package com.zenderia.app.dccon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderClickListener extends DebouncingOnClickListener {
    final DcconListSettingHolder_ViewBinding binding;
    final DcconListSettingHolder holder;

    HolderClickListener(DcconListSettingHolder_ViewBinding binding, DcconListSettingHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onItemClicked();
    }
}
