/*
 * Realm record for one archive folder: a primary key, which lookups and item moves match against,
 * and an indexed, nullable display name used for name searches.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.Nullable;

/**
 * 보관함 안의 폴더
 */
public class ArchiveFolderChild extends RealmObject {
    @PrimaryKey
    private long key;

    @Index
    private String name;

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public long getKey() {
        return key;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
