/*
 * Realm model for one memo entry: userValue is the key MemoStore matches on, and it is indexed
 * because putValues queries it with equalTo; memo is the stored note text.
 */
package com.zenderia.app.memo;

import io.realm.RealmObject;

import org.jetbrains.annotations.Nullable;

public class MemoItem extends RealmObject {
    @io.realm.annotations.Index
    @Nullable
    private String userValue;
    @Nullable
    private String memo;

    /**
     * Get the memo
     */
    public @Nullable String getMemo() {
        return memo;
    }

    /**
     * Set the memo
     */
    public void setMemo(@Nullable String memo) {

        this.memo = memo;
    }

    /**
     * Get the userValue
     */
    public @Nullable String getUserValue() {
        return userValue;
    }

    /**
     * Set the userValue
     */
    public void setUserValue(@Nullable String userValue) {

        this.userValue = userValue;
    }
}
