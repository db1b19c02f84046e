/*
 * Block toggle for IP values: it gives BlockToggleItem the Block's IP list and the IP prefix
 * label, and the base class handles lookup, labelling and the add-or-remove step.
 */
package com.zenderia.app.read.actor;

import android.content.Context;

import com.zenderia.app.R;
import com.zenderia.app.realm.Block;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.realm.RealmList;

public final class BlockIpItem extends BlockToggleItem {
    @Override
    @NotNull
    protected RealmList<com.zenderia.app.realm.BlockItem> selectBlocks(@NotNull Block block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // The toggle searches and edits this list, so only the IP entries of the Block for the
        // given key are affected.
        return block.getIps();
    }

    @Override
    @NotNull
    protected String getPrefix(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String string = context.getString(R.string.block_prefix_ip);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.block_prefix_ip)");
        return string;
    }

    public BlockIpItem(@Nullable String blockKey, @Nullable String blockValue) {
        super(blockKey, blockValue);
    }
}
