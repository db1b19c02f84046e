/*
 * Builds search rows whose primary key joins the type and the word, so a word has exactly one key
 * within a type. For example, type 0 with "cat" gives "0_cat", while type 1 gives "1_cat". create
 * stamps the time when the row is built, and remove deletes a row that the Realm already manages.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A search word kept for the recent-search lists, by type (0 a gallery's post search, 1 the total
 * search); searching it again moves it to the top (time).
 */
public class RecentSearch extends RealmObject {

    /** type_keyword, so a word is kept once per type. */
    @PrimaryKey
    @Nullable
    private String key;
    private int type;
    @Nullable
    private String keyword;
    private long time;

    @NotNull
    public static RecentSearch create(int type, @NotNull String keyword) {
        RecentSearch search = new RecentSearch();
        search.key = type + "_" + keyword;
        search.type = type;
        search.keyword = keyword;
        // The recent lists order their words by this time, newest first.
        search.time = System.currentTimeMillis();
        return search;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /** Deletes this search from the Realm (inside a transaction). */
    public void remove() {
        // Only a managed object can be deleted. Realm throws for an unmanaged one, such as a
        // search fresh from create.
        deleteFromRealm();
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getKeyword() {
        return keyword;
    }

    /** The keyword, as the total search's list shows it. */
    @Nullable
    public String getTitle() {
        return keyword;
    }

    public long getTime() {
        return time;
    }
}
