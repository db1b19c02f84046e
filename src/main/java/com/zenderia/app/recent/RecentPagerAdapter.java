/*
 * Splits a recent-history list and a favorites list into ten-item pages and shows them back to
 * back in one pager, recent pages first. Positions below getRecentPageCount belong to the recent
 * section; the rest, minus that count, index favorite pages, and the click, long-click and
 * page-selected relays all use that split. Each section can carry an error that replaces its
 * pages' content with a message header. Callbacks are weakly held and skipped once collected.
 */
package com.zenderia.app.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

import org.jetbrains.anko.Sdk27PropertiesKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentPagerAdapter extends RecyclerView.Adapter<RecentPageHolder> {
    /**
     * A non-null error makes every page of its section show the error header instead of items.
     */
    private Throwable recentError;
    private Throwable favoriteError;

    private final WeakReference<Function1<? super Integer, Unit>> pageListener;
    private final WeakReference<Function1<? super RecentItem, Unit>> itemClickListener;
    private final WeakReference<Function1<? super RecentItem, Unit>> itemLongClickListener;

    public RecentPagerAdapter(@Nullable Function1<? super Integer, Unit> pageListener, @Nullable Function1<? super RecentItem, Unit> itemClickListener, @Nullable Function1<? super RecentItem, Unit> itemLongClickListener) {
        this.pageListener = new WeakReference<>(pageListener);
        this.itemClickListener = new WeakReference<>(itemClickListener);
        this.itemLongClickListener = new WeakReference<>(itemLongClickListener);

        // Each section starts with one empty page, so the pager shows two empty-state pages before
        // any data arrives.
        List<List<RecentItem>> recent = new ArrayList<>();
        recent.add(new ArrayList<>());
        this.recentPages = recent;

        List<List<RecentItem>> favorite = new ArrayList<>();
        favorite.add(new ArrayList<>());
        this.favoritePages = favorite;
    }

    public final void setFavoriteItems(@NotNull List<? extends RecentItem> list, @Nullable Throwable error) {
        favoriteError = error;
        // Favorites are paged with no cap (limit 0).
        favoritePages = paginate(list, 0);
        notifyDataSetChanged();
    }

    public final void setRecentItems(@NotNull List<? extends RecentItem> list, @Nullable Throwable error) {
        recentError = error;
        // Recent items are capped at two full pages, so at most 20 are kept; 25 items yield pages
        // of 10 and 10.
        recentPages = paginate(list, 2);
        notifyDataSetChanged();
    }

    public final int getRecentPageCount() {
        return recentPages != null ? recentPages.size() : 0;
    }

    public final int getFavoritePageCount() {
        return favoritePages != null ? favoritePages.size() : 0;
    }

    public final int getSectionSize(int section) {
        // The argument is compared as a pager position: with 2 recent and 3 favorite pages, 1
        // gives 2 and 4 gives 3.
        return section >= getRecentPageCount() ? getFavoritePageCount() : getRecentPageCount();
    }

    public final int toFavoritePosition(int position) {
        // Recent positions pass through unchanged; with 2 recent pages, position 3 maps to
        // favorite page 1.
        return position >= getRecentPageCount() ? position - getRecentPageCount() : position;
    }

    public final void notifyPageSelected(int position) {
        // The listener receives 0 for any recent page and 1 for any favorite page, not the page
        // index.
        if (position < getRecentPageCount()) {
            Function1<? super Integer, Unit> listener = pageListener.get();
            if (listener != null) {
                listener.invoke(0);
            }
        } else {
            Function1<? super Integer, Unit> listener = pageListener.get();
            if (listener != null) {
                listener.invoke(1);
            }
        }
    }

    public final void notifyItemClicked(int position, int index) {
        List<? extends RecentItem> list;
        if (position < getRecentPageCount()) {
            list = recentPages != null ? recentPages.get(position) : null;
        } else {
            list = favoritePages != null ? favoritePages.get(position - getRecentPageCount()) : null;
        }

        // An index past the page's last item, such as a blank cell on a short page, is ignored.
        if (list != null && list.size() > index) {
            Function1<? super RecentItem, Unit> listener = this.itemClickListener.get();
            if (listener != null) {
                listener.invoke(list.get(index));
            }
        }
    }

    public final void notifyItemLongClicked(int position, int index) {
        List<? extends RecentItem> list;
        if (position < getRecentPageCount()) {
            list = recentPages != null ? recentPages.get(position) : null;
        } else {
            list = favoritePages != null ? favoritePages.get(position - getRecentPageCount()) : null;
        }

        if (list != null && list.size() > index) {
            Function1<? super RecentItem, Unit> listener = this.itemLongClickListener.get();
            if (listener != null) {
                listener.invoke(list.get(index));
            }
        }
    }

    /**
     * Lists of pages of up to ten items each, seeded in the constructor and replaced wholesale by
     * the setters.
     */
    private List<? extends List<? extends RecentItem>> recentPages;
    private List<? extends List<? extends RecentItem>> favoritePages;

    @NotNull
    @Override
    public RecentPageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_recent_page, parent, false);
        return new RecentPageHolder(view);
    }

    @Override
    public int getItemCount() {
        return getRecentPageCount() + getFavoritePageCount();
    }

    @Override
    public void onBindViewHolder(@NotNull RecentPageHolder holder, int position) {
        int recentPageCount = recentPages != null ? recentPages.size() : 0;
        Throwable e;
        List<? extends RecentItem> items;
        int emptyResId;
        if (position < recentPageCount) {
            e = recentError;
            items = recentPages != null ? recentPages.get(position) : null;
            emptyResId = R.string.recent_empty_basic;
        } else {
            e = favoriteError;
            items = favoritePages != null ? favoritePages.get(position - recentPageCount) : null;
            emptyResId = R.string.recent_empty_favorite;
        }

        // An error takes priority over data; its message is shown, falling back to the section's
        // empty text when the exception has none.
        if (e != null) {
            String errorMessage = e.getMessage();
            if (errorMessage == null) {
                errorMessage = holder.getTitleView().getContext().getString(emptyResId);
            }

            holder.getHeaderGroup().setVisibility(View.VISIBLE);
            holder.getTitleView().setText(errorMessage);

            holder.getCountView().setVisibility(View.VISIBLE);

            holder.getLeftColumn().setVisibility(View.GONE);
            holder.getRightColumn().setVisibility(View.GONE);
        } else if (items != null && !items.isEmpty()) {
            holder.getHeaderGroup().setVisibility(View.GONE);
            holder.getLeftColumn().setVisibility(View.VISIBLE);
            holder.getRightColumn().setVisibility(View.VISIBLE);

            int count = items.size();

            // Cells are filled in page order; cells past the page's size get null text, so a
            // recycled holder keeps no stale text, and null cell slots are skipped.
            TextView[] cells = holder.getCells();

            for (int index = 0, size = cells.length; index < size; index++) {
                TextView column = cells[index];
                if (column != null) {
                    String text = null;
                    if (count > index) {
                        text = items.get(index).getText();
                    }
                    column.setText(text);
                }
            }
        } else {
            // Empty section: the header shows the empty text and the count view is hidden.
            holder.getHeaderGroup().setVisibility(View.VISIBLE);
            Sdk27PropertiesKt.setTextResource(holder.getTitleView(), emptyResId);

            holder.getCountView().setVisibility(View.GONE);

            holder.getLeftColumn().setVisibility(View.GONE);
            holder.getRightColumn().setVisibility(View.GONE);
        }
    }

    // Splits the items into pages of ten; a positive limitPage caps the number of full pages.
    private List<List<RecentItem>> paginate(List<? extends RecentItem> list, int limitPage) {
        List<List<RecentItem>> pages = new ArrayList<>();

        // With 15 items and no cap, item 10 completes page one and starts a new list; the loop
        // ends with 5 items in current, which become page two.
        List<RecentItem> current = new ArrayList<>();

        for (RecentItem item : list) {
            current.add(item);

            if (current.size() == 10) {
                pages.add(current);
                current = new ArrayList<>();
            }

            // Checked after each add, so the cap is reached only right after a page completes,
            // while current is empty; limit 2 with 23 items stops at item 20.
            if (limitPage > 0 && pages.size() >= limitPage) {
                break;
            }
        }

        // Adds the partial last page, or one empty page for empty input, so a section never has
        // zero pages.
        if (current.size() > 0 || pages.size() == 0) {
            pages.add(current);
        }

        return pages;
    }
}
