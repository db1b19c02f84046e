/*
 * Base for menu entries that block or unblock one value in a per-key Block record stored in Realm.
 * Subclasses choose which list of the Block to use and which prefix label to show. getName() opens
 * the default Realm, checks whether the value is listed and words the label to match. perform()
 * looks the value up again and runs BlockAddTransaction to add or remove it. Each call opens and
 * closes its own Realm instance.
 */
package com.zenderia.app.read.actor;

import android.content.Context;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BlockToggleItem implements ActorFactory.Actor {
    /**
     * blockKey selects the Block record through getOrCreate; blockValue is compared against each
     * BlockItem's value field.
     */
    private final String blockKey;
    private final String blockValue;

    @NotNull
    protected abstract String getPrefix(@NotNull Context context);

    @NotNull
    protected abstract RealmList<BlockItem> selectBlocks(@NotNull Block block);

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
        Realm realm = Realm.getDefaultInstance();
        Throwable cause = null;
        boolean blocked;
        try {
            Block block = Block.Companion.getOrCreate(realm, this.blockKey);
            // A null Block counts as not blocked. Example: for a value already in the list,
            // findFirst() returns that item, so blocked is true and the label uses
            // post_read_unblock.
            blocked = block != null && selectBlocks(block).where().equalTo("value", this.blockValue).findFirst() != null;
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            // Closes the Realm whether or not the lookup threw, and keeps any thrown error as the
            // primary one.
            CloseableKt.closeFinally(realm, cause);
        }
        Context context = Application.Companion.context();
        // The chosen format string gets two arguments: the subclass prefix, then the value.
        String string = context.getString(blocked ? R.string.post_read_unblock : R.string.post_read_block, getPrefix(context), this.blockValue);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(resId,\u2026tPrefix(context), unique)");
        return string;
    }

    @Override
    public void perform() {
        Realm realm = Realm.getDefaultInstance();
        Throwable cause = null;
        try {
            Block block = Block.Companion.getOrCreate(realm, this.blockKey);
            if (block != null) {
                try {
                    RealmList blocks = selectBlocks(block);
                    // The lookup runs before the transaction and its result is handed over. That
                    // result decides between adding a new item and calling deleteFromRealm() on the existing
                    // one.
                    BlockItem existing = (BlockItem) blocks.where().equalTo("value", this.blockValue).findFirst();
                    realm.executeTransaction(new BlockAddTransaction(existing, blocks, block, this));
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
