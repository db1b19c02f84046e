/*
 * Stores a folder in Realm with a nullable name, a long primary key, an ordered list of
 * ArchiveFolderItem children and a long time value. Each public getter and setter passes straight
 * through to a short-named accessor that reads or writes the field. The constructor injects
 * Realm's object context when the instance is a proxy, then gives the folder an empty child list.
 */
package com.zenderia.app.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ArchiveFolder extends RealmObject {
    @Nullable
    private String name;
    /**
     * Primary key, so each stored folder needs a distinct id value.
     */
    @PrimaryKey
    private long id;
    @NotNull
    private RealmList<ArchiveFolderItem> children;
    private long time;
    /** As a category of the gallery directory: its place in the directory's order. */
    private int idx;

    public ArchiveFolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new folder starts with an empty list instead of null, so getChildren has something
        // to return before any setter runs.
        g(new RealmList());
    }

    // Field accessors of the Realm proxy interface
    public String j() {
        return this.name;
    }

    public void i(String str) {
        this.name = str;
    }

    public long o() {
        return this.id;
    }

    public void c(long j) {
        this.id = j;
    }

    public RealmList V() {
        return this.children;
    }

    public void g(RealmList realmList) {
        this.children = realmList;
    }

    public long x() {
        return this.time;
    }

    public void b(long j) {
        this.time = j;
    }

    @Nullable
    public String getName() {
        return j();
    }

    public void setName(@Nullable String value) {
        i(value);
    }

    public long getId() {
        return o();
    }

    public void setId(long value) {
        c(value);
    }

    @NotNull
    public RealmList<ArchiveFolderItem> getChildren() {
        return V();
    }

    public void setChildren(@NotNull RealmList<ArchiveFolderItem> value) {
        // Throws on null before storing, so children stays non-null when set through here; g
        // itself does no check.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        g(value);
    }

    public long getTime() {
        return x();
    }

    public void setTime(long value) {
        b(value);
    }
}
