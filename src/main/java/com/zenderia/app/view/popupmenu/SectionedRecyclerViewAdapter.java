/*
 * Base RecyclerView adapter that flattens sections into one list in which every section
 * contributes a header row followed by its items. Subclasses supply section sizes, holders and
 * binding. setupIndices counts the rows and fills three parallel arrays that map each flat
 * position to its section, its index within that section and whether it is a header.
 * getItemViewType and onBindViewHolder read those arrays to route each position to the header or
 * item callbacks, and onCreateViewHolder splits on HEADER_VIEW_TYPE.
 */
package com.zenderia.app.view.popupmenu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract void onBindSectionHeaderViewHolder(@NonNull H holder, int sectionPosition);

    protected abstract void onBindItemViewHolder(@NonNull VH holder, int section, int position);

    @NonNull
    protected abstract H onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    protected abstract VH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Override for several item layouts; the returned value must differ from HEADER_VIEW_TYPE
     * (-1), or onCreateViewHolder will build a header holder for that item.
     */
    protected int getSectionItemViewType(int section, int position) {
        return DEFAULT_ITEM_VIEW_TYPE;
    }

    private final void allocateAuxiliaryArrays(int count) {
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
    }

    /**
     * The null checks matter only before allocation; precomputeIndices runs right after
     * allocateAuxiliaryArrays, so all three writes happen there.
     */
    private final void setPrecomputedItem(int absolutePosition, boolean isSectionHeader, int section, int position) {
        boolean[] headers = isHeader;
        if (headers != null) {
            headers[absolutePosition] = isSectionHeader;
        }
        int[] sections = sectionForPosition;
        if (sections != null) {
            sections[absolutePosition] = section;
        }
        int[] positions = positionWithinSection;
        if (positions != null) {
            positions[absolutePosition] = position;
        }
    }

    private final int getSectionHeaderViewType(int section) {
        return SectionedRecyclerViewAdapter.HEADER_VIEW_TYPE;
    }

    private final boolean isSectionHeaderViewType(int viewType) {
        return viewType == SectionedRecyclerViewAdapter.HEADER_VIEW_TYPE;
    }


    // each section takes one header row plus its items
    private final int countItems() {
        // Example: sections of 2 and 0 items give (2+1)+(0+1) = 4 rows; zero sections give 0.
        int sectionCount = getSectionCount();
        int count = 0;
        Iterator iterator = RangesKt.until(0, sectionCount).iterator();
        while (iterator.hasNext()) {
            count += getItemCountForSection(((IntIterator) iterator).nextInt()) + 1;
        }
        return count;
    }

    private final void precomputeIndices() {
        int sectionCount = getSectionCount();
        int i = 0;
        int position = 0;
        while (i < sectionCount) {
            // Items start right after the header; for sections of 2 and 0 items, positions 0..3
            // become header s0, item s0/0, item s0/1, header s1.
            int nextPosition = position + 1;
            // Headers store 0 as their within-section index, so only isHeader tells them apart
            // from a section's first item.
            setPrecomputedItem(position, true, i, 0);
            int itemCountForSection = getItemCountForSection(i);
            for (int sectionPosition = 0; sectionPosition < itemCountForSection; sectionPosition++) {
                setPrecomputedItem(nextPosition, false, i, sectionPosition);
                nextPosition++;
            }
            i++;
            position = nextPosition;
        }
    }


    private final boolean isSectionHeaderPosition(int position) {
        // Builds the tables lazily on first use; once the arrays exist they are never rebuilt
        // here, so a subclass must call setupIndices itself after its data changes.
        if (isHeader == null) {
            setupIndices();
        }
        boolean[] headers = isHeader;
        if (headers != null) {
            return headers[position];
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Until this runs, getItemCount reports 0; each call replaces all three arrays and the count.
     */
    public final void setupIndices() {
        count = countItems();
        allocateAuxiliaryArrays(count);
        precomputeIndices();
    }

    @Override
    public int getItemCount() {
        // Returns the cached count without triggering setup.
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Builds the tables if they are missing; a position at or past count throws
        // ArrayIndexOutOfBoundsException.
        if (sectionForPosition == null) {
            setupIndices();
        }
        int[] sections = sectionForPosition;
        if (sections == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int section = sections[position];
        int[] positions = positionWithinSection;
        if (positions == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (isSectionHeaderPosition(position)) {
            return getSectionHeaderViewType(section);
        } else {
            return getSectionItemViewType(section, positions[position]);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Unlike getItemViewType, this does not set up the indices, so calling it before any setup
        // throws a null-pointer exception.
        int[] sections = sectionForPosition;
        if (sections == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int sectionPosition = sections[position];
        int[] positions = positionWithinSection;
        if (positions == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (isSectionHeaderPosition(position)) {
            // The unchecked casts rely on onCreateViewHolder having built the holder for this
            // position's view type.
            onBindSectionHeaderViewHolder((H) holder, sectionPosition);
        } else {
            onBindItemViewHolder((VH) holder, sectionPosition, positions[position]);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (isSectionHeaderViewType(viewType)) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    private int[] sectionForPosition;
    private int[] positionWithinSection;
    private boolean[] isHeader;
    private int count;
    /**
     * The two negative view types stay apart from each other and from any non-negative types a
     * subclass returns.
     */
    public static final int HEADER_VIEW_TYPE = -1;
    public static final int DEFAULT_ITEM_VIEW_TYPE = -2;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
