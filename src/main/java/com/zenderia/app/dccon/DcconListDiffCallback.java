/*
 * Tells DiffUtil how the adapter's old and new item lists relate, so the adapter gets separate
 * insert, move, remove and change notifications instead of one full refresh.
 */
package com.zenderia.app.dccon;

import androidx.recyclerview.widget.DiffUtil;

import com.zenderia.app.model.DetailItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DcconListDiffCallback extends DiffUtil.Callback {

    private final List<DetailItem> newList;

    private final List<DetailItem> oldList;

    /**
     * The new list comes first and the old list second; DcconListSettingAdapter.bindResponse
     * passes (merged, items) in that order and leaves items unchanged until calculateDiff has
     * returned.
     */
    public DcconListDiffCallback(@NotNull final List<DetailItem> _newList, @NotNull final List<DetailItem> _oldList) {
        super();

        this.newList = _newList;
        this.oldList = _oldList;
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
        return newList.size();
    }

    // Size of the old list
    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    // Same contents when the items are equal
    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        // DiffUtil only asks this for pairs that areItemsTheSame matched; Intrinsics.areEqual
        // treats two nulls as equal and otherwise calls equals.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    // Same item when the package index matches
    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        return this.oldList.get(oldItemPosition).getPackageIdx() == this.newList.get(newItemPosition).getPackageIdx();
    }
}
