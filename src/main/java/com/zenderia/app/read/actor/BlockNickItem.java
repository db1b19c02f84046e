/*
 * Block toggle for nicknames: it hands BlockToggleItem the Block's nick list and the nickname
 * prefix label, and the base class does the lookup, builds the label and toggles the entry.
 */
package com.zenderia.app.read.actor;

import android.content.Context;

import com.zenderia.app.R;
import com.zenderia.app.realm.Block;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.realm.RealmList;

public final class BlockNickItem extends BlockToggleItem {
    @Override
    @NotNull
    protected RealmList<com.zenderia.app.realm.BlockItem> selectBlocks(@NotNull Block block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        return block.getNicks();
    }

    @Override
    @NotNull
    protected String getPrefix(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The nick_name string is used as the prefix placed before the value in the block or
        // unblock label.
        String string = context.getString(R.string.nick_name);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.nick_name)");
        return string;
    }

    public BlockNickItem(@Nullable String blockKey, @Nullable String blockValue) {
        super(blockKey, blockValue);
    }
}
