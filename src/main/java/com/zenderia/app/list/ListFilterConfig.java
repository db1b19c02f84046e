/*
 * Holds a list screen's filter options: a gallery id, notice, recommended and swipe switches, and
 * a starting page, plus two long counts resolved lazily from suppliers. Each count is computed on
 * the first getter call and then reused for the object's lifetime, so a later change to the
 * underlying setting does not reach an existing instance. propertyDelegates pairs index 0 with the
 * auto-fill count getter and index 1 with the load-next count getter.
 */
package com.zenderia.app.list;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmField;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ListFilterConfig {
    @JvmField
    @NotNull
    public String galleryId;
    @JvmField
    public int initialPage;
    @JvmField
    public boolean showNotice;
    @JvmField
    public boolean showRecommended;
    @JvmField
    public boolean swipeEnabled;
    /**
     * A lazy value over CurrentTimeSupplier.INSTANCE, read only through
     * getListFilterAutoFillMaxCnt.
     */
    @NotNull
    private final Lazy autoFillMaxCountDelegate;
    /**
     * A lazy value over ExpiryMillisSupplier, which reads SettingsHolder's load-next remaining
     * post count on first access.
     */
    @NotNull
    private final Lazy loadNextRemainDelegate;

    public ListFilterConfig(@NotNull String galleryId, 
                            boolean showNotice, 
                            boolean showRecommended, 
                            boolean swipeEnabled, 
                            int initialPage) {
        // A null gallery id is rejected before it is stored, because the field is declared
        // non-null.
        Intrinsics.checkParameterIsNotNull(galleryId, "galleryId");
        this.galleryId = galleryId;
        this.showNotice = showNotice;
        this.showRecommended = showRecommended;
        this.swipeEnabled = swipeEnabled;
        this.initialPage = initialPage;
        this.autoFillMaxCountDelegate = LazyKt.lazy(CurrentTimeSupplier.INSTANCE);
        this.loadNextRemainDelegate = LazyKt.lazy(ExpiryMillisSupplier.instance);
    }

    /**
     * Each set bit in mask replaces one argument with its default: 2 sets showNotice, 4 sets
     * showRecommended and 8 sets swipeEnabled to false, and 16 sets initialPage to 0. galleryId is
     * always taken as given. Example: mask 20 (4 plus 16) with initialPage 3 gives showRecommended
     * false and initialPage 0.
     */
    public ListFilterConfig(String galleryId, boolean showNotice, boolean showRecommended, boolean swipeEnabled, int initialPage, int mask, DefaultConstructorMarker marker) {
        this(galleryId, (mask & 2) != 0 ? false : showNotice, (mask & 4) != 0 ? false : showRecommended, (mask & 8) != 0 ? false : swipeEnabled, (mask & 16) != 0 ? 0 : initialPage);
    }

    public final long getListFilterAutoFillMaxCnt() {
        Lazy delegate = this.autoFillMaxCountDelegate;
        KProperty property = propertyDelegates[0];
        // The lazy value comes back as an Object and is unboxed through Number into a long.
        return ((Number) delegate.getValue()).longValue();
    }

    public final long getListLoadNextRemainPostCnt() {
        Lazy delegate = this.loadNextRemainDelegate;
        KProperty property = propertyDelegates[1];
        return ((Number) delegate.getValue()).longValue();
    }

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListFilterConfig.class), "listFilterAutoFillMaxCnt", "getListFilterAutoFillMaxCnt()J")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListFilterConfig.class), "listLoadNextRemainPostCnt", "getListLoadNextRemainPostCnt()J"))};
}
