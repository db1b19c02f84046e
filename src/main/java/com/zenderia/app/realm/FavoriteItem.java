/*
 * A Realm row for a favourite gallery, made of plain fields with getters and setters. Nothing here
 * links id, realId and type together, so whoever writes a row must set them consistently.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.Nullable;

/**
 * A favourite gallery (also named Favorite, RealmFavorite and FavoriteRecord by its users). Type 0
 * rows are kept on the device for a guest; type 1 rows mirror the logged-in user's favourites on
 * the server. The id is the type before the gallery id ("0programming"), realId the gallery id.
 */
public class FavoriteItem extends RealmObject {
    /**
     * The primary key. Realm rejects a change to the primary key of a row already stored, so a
     * different id means a new row.
     */
    @PrimaryKey
    @Nullable
    private String id;
    @Nullable
    private String realId;
    @Nullable
    private String name;
    /**
     * The setters store any int; no check limits type or option to particular values.
     */
    private int type;
    private int option;

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getRealId() {
        return realId;
    }

    public void setRealId(@Nullable String realId) {
        this.realId = realId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
