/*
 * Stores one Realm row per record, keyed by a long id, with a nullable label, two int counters
 * (level and count), an indexed timestamp, a nullable gallery id and a post number. Every accessor
 * reads or writes its field directly, with no checks.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;

public class ReadRecord extends RealmObject {
    /**
     * As Realm's primary key, copyToRealm fails if another record already uses this id, while
     * copyToRealmOrUpdate overwrites that record instead.
     */
    @io.realm.annotations.PrimaryKey
    private long id;
    @org.jetbrains.annotations.Nullable
    private String label;
    private int level;
    private int count;
    /**
     * The index lets Realm queries that filter or match on timestamp avoid scanning every row, at
     * a small cost on each write.
     */
    @Index
    private long timestamp;
    /** The post the record counts replies of (msg/MessagingService, NotificationDeleteReceiver). */
    @org.jetbrains.annotations.Nullable
    private String galleryId;
    private int postNumber;

    @org.jetbrains.annotations.Nullable
    public String getGalleryId() {
        return this.galleryId;
    }

    public void setGalleryId(@org.jetbrains.annotations.Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    public int getPostNumber() {
        return this.postNumber;
    }

    public void setPostNumber(int postNumber) {
        this.postNumber = postNumber;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @org.jetbrains.annotations.Nullable
    public String getLabel() {
        return this.label;
    }

    public void setLabel(@org.jetbrains.annotations.Nullable String label) {
        this.label = label;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
