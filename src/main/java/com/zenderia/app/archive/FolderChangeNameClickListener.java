/*
 * Click listener for a folder row's rename control: DebouncingOnClickListener drops clicks that
 * come too close together, and the rest call changeFolderName on the held FolderHolder.
 */
package com.zenderia.app.archive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls FolderHolder.changeFolderName.
 */
class FolderChangeNameClickListener extends DebouncingOnClickListener {
    final FolderHolder_ViewBinding binding;

    final FolderHolder holder;

    FolderChangeNameClickListener(FolderHolder_ViewBinding binding, FolderHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.changeFolderName();
    }
}
