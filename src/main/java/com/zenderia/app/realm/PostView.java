/*
 * Stores a post row in Realm, keyed by a nullable String id, with a gallery id, an indexed long
 * postNumber, a gallery name and a long time. The id, galleryId and postNumber accessors forward
 * to short-named methods. The galleryName accessors, getName and setTimestamp touch their fields
 * directly.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import org.jetbrains.annotations.Nullable;

public class PostView extends RealmObject {
    /**
     * Nullable String primary key; saving a second row with the same id refers to the same stored
     * row.
     */
    @PrimaryKey
    @Nullable
    private String id;
    @Nullable
    private String galleryId;
    /**
     * Indexed so that queries filtering on postNumber avoid a full scan, at the cost of extra work
     * on every write.
     */
    @Index
    private long postNumber;
    // A recent gallery row: its id is the gallery id, and time the last visit (ms).
    @Nullable
    private String galleryName;
    private long time;

    public PostView() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Field accessors of the Realm proxy interface
    public String c() {
        return this.id;
    }

    public void f(String str) {
        this.id = str;
    }

    public String n() {
        return this.galleryId;
    }

    public void k(String str) {
        this.galleryId = str;
    }

    public long i() {
        return this.postNumber;
    }

    public void a(long j) {
        this.postNumber = j;
    }

    @Nullable
    public final String getId() {
        return c();
    }

    public final void setId(@Nullable String value) {
        f(value);
    }

    @Nullable
    public final String getGalleryId() {
        return n();
    }

    public final void setGalleryId(@Nullable String value) {
        k(value);
    }

    public final long getPostNumber() {
        return i();
    }

    /**
     * Takes a long, so post numbers are not narrowed to int as they would be in an int-typed
     * field.
     */
    public final void setPostNumber(long value) {
        a(value);
    }

    @Nullable
    public final String getGalleryName() {
        return galleryName;
    }

    public final void setGalleryName(@Nullable String value) {
        galleryName = value;
    }

    /** The text a recent entry shows: the gallery's name. */
    @Nullable
    public final String getName() {
        // Returns the same field as getGalleryName, so it is null whenever no gallery name was
        // set.
        return galleryName;
    }

    /**
     * Only writes time; no getter for it is defined in this class.
     */
    public final void setTimestamp(long value) {
        time = value;
    }
}
