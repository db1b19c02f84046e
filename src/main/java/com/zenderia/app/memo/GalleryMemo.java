/*
 * Realm model holding one memo list per gallery: galleryId is the primary key that MemoStore
 * queries by, and memos is the list of per-user MemoItem entries.
 */
package com.zenderia.app.memo;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GalleryMemo extends RealmObject {
    @io.realm.annotations.PrimaryKey
    @Nullable
    private String galleryId;
    @NotNull
    private RealmList<MemoItem> memos;

    /**
     * Get the galleryId
     */
    public @Nullable String getGalleryId() {
        return galleryId;
    }

    /**
     * Set the galleryId
     */
    public void setGalleryId(@Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    /**
     * Get the memos
     */
    public @NotNull RealmList<MemoItem> getMemos() {
        return memos;
    }

    /**
     * Set the memos
     */
    public void setMemos(@NotNull RealmList<MemoItem> memos) {
        this.memos = memos;
    }

    /**
     * Starts with an empty list, so an unmanaged instance passed to copyToRealm never has a null
     * memos field.
     */
    public GalleryMemo() {
        memos = new RealmList<>();
    }
}
