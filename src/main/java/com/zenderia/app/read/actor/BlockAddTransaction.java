/*
 * Realm transaction body that BlockToggleItem.perform() builds after looking up the matching
 * entry; all four fields are set once in the constructor and read inside execute().
 */
package com.zenderia.app.read.actor;

import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

// Adds the value to the block list, or removes the entry that is already there.
final class BlockAddTransaction implements Realm.Transaction {
    final BlockItem existing;
    final RealmList list;
    final Block block;
    final BlockToggleItem item;

    BlockAddTransaction(BlockItem existing, RealmList list, Block block, BlockToggleItem item) {
        this.existing = existing;
        this.list = list;
        this.block = block;
        this.item = item;
    }

    @Override
    public final void execute(Realm realm) {
        RealmObject existingObject = this.existing;
        // A null lookup result means the value is not listed yet, so a new BlockItem with the
        // item's value is appended and blocking is switched on for the whole Block; on removal the
        // block's enabled flag is left unchanged.
        if (existingObject == null) {
            BlockItem blockItem = new BlockItem();
            blockItem.setValue(BlockToggleItem.getValue(this.item));
            this.list.add(blockItem);
            this.block.setBlockEnable(true);
            return;
        }
        existingObject.deleteFromRealm();
    }
}
