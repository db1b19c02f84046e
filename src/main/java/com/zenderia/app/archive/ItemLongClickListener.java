/*
 * Item callback that passes the clicked position to the fragment's static handleItemLongClick and
 * returns that call's boolean result unchanged.
 */
package com.zenderia.app.archive;

import android.view.View;

import com.zenderia.app.util.ViewHelpers.RecyclerViewHelpers;

final class ItemLongClickListener implements RecyclerViewHelpers.ItemClickCallback {

    final ArchiveBaseFragment fragment;

    @Override
    public final boolean onItemClick(View view, int position) {
        return ArchiveBaseFragment.handleItemLongClick(this.fragment, position);
    }

    ItemLongClickListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
