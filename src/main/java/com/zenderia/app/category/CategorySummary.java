/*
 * Immutable pair of a category number and a display name, read from the JSON keys category_no and
 * category_name through Gson.
 */
package com.zenderia.app.category;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CategorySummary {

    @SerializedName("category_no")
    private final int categoryNo;

    @SerializedName("category_name")
    @io.realm.annotations.Index
    @Nullable
    private final String categoryName;

    public CategorySummary(final int categoryNo, @Nullable final String categoryName) {
        this.categoryNo = categoryNo;
        this.categoryName = categoryName;
    }

    public final int getCategoryNo() {
        return categoryNo;
    }

    @Nullable
    public final String getCategoryName() {
        return categoryName;
    }

    /**
     * Without arguments the number is 0 and the name is null.
     */
    public CategorySummary() {
        this(0, (String) null);
    }
}
