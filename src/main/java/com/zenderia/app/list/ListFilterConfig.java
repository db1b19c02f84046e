package com.zenderia.app.list;

import f.l.b.I;
import f.l.b.da;
import f.l.b.ia;
import f.l.b.v;
import f.l.c_2;
import f.r.l;
import f.s_2;
import f.u_2;

import i.c.b.e_2;

/**
 * List options for one gallery, plus two counts read through delegates.
 */
public final class ListFilterConfig {
    @c_2
    @e_2
    public String galleryId;
    @c_2
    public int initialPage;
    @c_2
    public boolean showNotice;
    @c_2
    public boolean showRecommended;
    @c_2
    public boolean swipeEnabled;
    @e_2
    private final s_2 autoFillMaxCountDelegate;
    @e_2
    private final s_2 loadNextRemainDelegate;

    public ListFilterConfig(@e_2 String galleryId, 
                            boolean showNotice, 
                            boolean showRecommended, 
                            boolean swipeEnabled, 
                            int initialPage) {
        I.f(galleryId, "galleryId");
        this.galleryId = galleryId;
        this.showNotice = showNotice;
        this.showRecommended = showRecommended;
        this.swipeEnabled = swipeEnabled;
        this.initialPage = initialPage;
        // Each delegate is paired with one entry of propertyDelegates, in the same order.
        this.autoFillMaxCountDelegate = u_2.a(CurrentTimeSupplier.INSTANCE);
        this.loadNextRemainDelegate = u_2.a(ExpiryMillisSupplier.instance);
    }

    /**
     * Each set bit in mask replaces one argument with its default. 2 sets showNotice false, 4 sets
     * showRecommended false, 8 sets swipeEnabled false and 16 sets initialPage 0. For example,
     * mask 6 clears both show flags and keeps swipeEnabled and initialPage. galleryId is always
     * taken as given.
     */
    public ListFilterConfig(String galleryId, boolean showNotice, boolean showRecommended, boolean swipeEnabled, int initialPage, int mask, v marker) {
        this(galleryId, (mask & 2) != 0 ? false : showNotice, (mask & 4) != 0 ? false : showRecommended, (mask & 8) != 0 ? false : swipeEnabled, (mask & 16) != 0 ? 0 : initialPage);
    }

    public final long getListFilterAutoFillMaxCnt() {
        s_2 delegate = this.autoFillMaxCountDelegate;
        l property = propertyDelegates[0];
        // The delegate value is boxed, so it is read as a Number and unboxed to long.
        return ((Number) delegate.getValue()).longValue();
    }

    public final long getListLoadNextRemainPostCnt() {
        s_2 delegate = this.loadNextRemainDelegate;
        l property = propertyDelegates[1];
        return ((Number) delegate.getValue()).longValue();
    }

    /**
     * Index 0 is listFilterAutoFillMaxCnt and index 1 is listLoadNextRemainPostCnt; the getters
     * above rely on this order.
     */
    static final l[] propertyDelegates = {ia.a(new da(ia.b(ListFilterConfig.class), "listFilterAutoFillMaxCnt", "getListFilterAutoFillMaxCnt()J")), ia.a(new da(ia.b(ListFilterConfig.class), "listLoadNextRemainPostCnt", "getListLoadNextRemainPostCnt()J"))};
}
