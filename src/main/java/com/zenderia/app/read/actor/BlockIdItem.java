/*
 * Block toggle for id values: it supplies the Block's id list and the id prefix label to
 * BlockToggleItem, which does the lookup, builds the label and adds or removes the entry.
 */
package com.zenderia.app.read.actor;

import android.content.Context;

import com.zenderia.app.R;
import com.zenderia.app.realm.Block;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.realm.RealmList;

public final class BlockIdItem extends BlockToggleItem {
    @Override
    @NotNull
    protected RealmList<com.zenderia.app.realm.BlockItem> selectBlocks(@NotNull Block block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // This list is both queried and changed, so the toggle edits the ids of the Block fetched
        // for the item's key.
        return block.getIds();
    }

    @Override
    @NotNull
    protected String getPrefix(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String string = context.getString(R.string.block_prefix_id);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.block_prefix_id)");
        return string;
    }

    public BlockIdItem(@Nullable String blockKey, @Nullable String blockValue) {
        super(blockKey, blockValue);
    }
}
