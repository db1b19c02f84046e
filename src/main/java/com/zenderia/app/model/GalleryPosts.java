/*
 * Immutable holder that pairs a gallery id and an optional label with a list of GallerySummary
 * items. The constructor keeps the list reference it is given without copying it, so later changes
 * to that list show through getItems.
 */
package com.zenderia.app.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalleryPosts {

    @NotNull
    private final String galleryId;

    @Nullable
    private final String label;

    @NotNull
    private final List<GallerySummary> items;

    public GalleryPosts(@NotNull String galleryId, @Nullable String label, @NotNull List<GallerySummary> items) {
        this.galleryId = galleryId;
        this.label = label;
        this.items = items;
    }

    @NotNull
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final List<GallerySummary> getItems() {
        return this.items;
    }
}
