/*
 * Immutable holder for one category entry, read from JSON through Gson: the @SerializedName keys
 * category, depth, name, linkto and ko_name map onto the fields. The keys linkto and ko_name
 * differ from their field names, so changing an annotation value changes which JSON key fills the
 * field. Instances come either from the five-argument constructor or from the no-argument one.
 */
package com.zenderia.app.category;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CategoryDetail {

    @SerializedName("category")
    @io.realm.annotations.Index
    private final int category;

    @SerializedName("depth")
    @io.realm.annotations.Index
    @Nullable
    private final String depth;

    @SerializedName("name")
    @io.realm.annotations.Index
    @Nullable
    private final String name;

    @SerializedName("linkto")
    @io.realm.annotations.Index
    @Nullable
    private final String linkTo;

    @SerializedName("ko_name")
    @io.realm.annotations.Index
    @Nullable
    private final String koName;

    /**
     * The argument order (category, name, koName, linkTo, depth) differs from the field
     * declaration order, so positional calls must follow this signature.
     */
    public CategoryDetail(final int category, @Nullable final String name, @Nullable final String koName, @Nullable final String linkTo, @Nullable final String depth) {
        this.category = category;
        this.name = name;
        this.koName = koName;
        this.linkTo = linkTo;
        this.depth = depth;
    }

    public final int getCategory() {
        return category;
    }

    @Nullable
    public final String getDepth() {
        return depth;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getLinkTo() {
        return linkTo;
    }

    @Nullable
    public final String getKoName() {
        return koName;
    }

    /**
     * The no-argument form gives category 0 and null for all four strings, so Gson or another
     * reflective reader has a constructor it can call without arguments.
     */
    public CategoryDetail() {
        this(0, (String) null, (String) null, (String) null, (String) null);
    }
}
