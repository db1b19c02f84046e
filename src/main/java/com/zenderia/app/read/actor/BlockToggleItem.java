package com.zenderia.app.read.actor;

import android.content.Context;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;

import io.realm.U;
import io.realm.ea;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for menu entries that toggle one value in one list of the Block stored under blockKey.
 * Subclasses choose the list and the label prefix.
 */
public abstract class BlockToggleItem implements ReplyMenu.Actor {
    private final String blockKey;
    private final String blockValue;

    @NotNull
    protected abstract String getPrefix(@NotNull Context context);

    @NotNull
    protected abstract ea<BlockItem> selectBlocks(@NotNull Block block);

    public BlockToggleItem(@Nullable String blockKey, @Nullable String blockValue) {
        this.blockKey = blockKey;
        this.blockValue = blockValue;
    }

    // Gives BlockAddTransaction access to the value to block.
    public static final String getValue(BlockToggleItem item) {
        return item.blockValue;
    }

    @Override
    @NotNull
    public String getName() {
        U realm = U.P();
        Throwable cause = null;
        boolean blocked;
        try {
            Block block = Block.Companion.getOrCreate(realm, this.blockKey);
            // This is queried on every call, so the label follows the current state. It reads
            // unblock when the value is already listed, and block otherwise, including when no
            // Block comes back.
            blocked = block != null && selectBlocks(block).h().d("value", this.blockValue).i() != null;
        } catch (Throwable e) {
            cause = e;
            // Recording the cause before rethrowing lets closeFinally attach a close failure to
            // it, so the original error is not hidden.
            throw e;
        } finally {
            CloseableKt.closeFinally(realm, cause);
        }
        Context context = Application.Companion.context();
        String string = context.getString(blocked ? R.string.post_read_unblock : R.string.post_read_block, getPrefix(context), this.blockValue);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(resId,\u2026tPrefix(context), unique)");
        return string;
    }

    @Override
    public void perform() {
        U realm = U.P();
        Throwable cause = null;
        try {
            Block block = Block.Companion.getOrCreate(realm, this.blockKey);
            if (block != null) {
                try {
                    ea blocks = selectBlocks(block);
                    // The lookup runs before the transaction and its result is handed over. That
                    // result decides between adding a new item and calling pa() on the existing
                    // one.
                    BlockItem existing = (BlockItem) blocks.h().d("value", this.blockValue).i();
                    realm.a(new BlockAddTransaction(existing, blocks, block, this));
                } catch (Exception e) {
                    // a failed toggle is ignored
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(realm, cause);
        }
    }
}
