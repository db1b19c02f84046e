/*
 * Turns a SearchResult plus optional ad lines into sticky-header sections for a grid list.
 * updateItems rebuilds the whole section list in a fixed order: ad block, major galleries, minor
 * galleries, then recommended and extra galleries merged. The StickyHeaderGridAdapter callbacks
 * then read that list by section and position to pick view types, create holders and bind text. A
 * null entry inside a section's items marks a divider row, and the query kept from updateItems is
 * reused when binding rows so each gallery name is highlighted against it.
 */
package com.zenderia.app.totalsearch.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.SearchAdBinder;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

final class TotalGalleryAdapter extends StickyHeaderGridAdapter {
    /**
     * Header view types come from GallerySection.getType and are TYPE_HEADER or TYPE_AD. Item view
     * types come from getSectionItemViewType and are TYPE_ITEM or TYPE_DIVIDER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_DIVIDER = 3;

    /**
     * Query from the latest updateItems call; onBindItemViewHolder highlights matches of it in
     * each gallery name.
     */
    private String query;
    /**
     * Null until the first updateItems call, and getSectionCount reports that state as zero
     * sections.
     */
    private List<GallerySection> sections;

    /**
     * Replaces all sections and notifies the grid. result must be non-null; adLines may be null or
     * empty, in which case no ad section is added. When isForceSearch is true, each title is built
     * from format_search_text with the label, the query and the item count, then passed through
     * ToastUtils.highlight; otherwise the plain label is used.
     */
    void updateItems(String query,
                     SearchResult result,
                     boolean isForceSearch,
                     List<SearchAdLine> adLines) {
        this.query = query;

        Context context = Application.getContext();
        ArrayList<GallerySection> sections = new ArrayList<>();

        // The ad section carries no items, so getSectionItemCount gives it zero rows and only its
        // header is drawn.
        if (adLines != null && adLines.size() > 0) {
            sections.add(new GallerySection(TYPE_AD, null, null,
                    adLines));
        }

        List<SearchResult.SearchItem> major = result.getMajorGalleries();

        if (major != null && major.size() > 0) {
            CharSequence title;

            if (isForceSearch) {
                String t1 = context.getString(R.string.major_gallery);
                title = ToastUtils.highlight(context.getString(R.string.format_search_text,
                        t1, this.query, major.size()));
            } else {
                title = context.getString(R.string.major_gallery);
            }

            sections.add(new GallerySection(TYPE_HEADER, title, major,
                    null));
        }

        List<SearchResult.SearchItem> minor = result.getMinorGalleries();

        if (minor != null && minor.size() > 0) {
            CharSequence title;

            if (isForceSearch) {
                String t1 = context.getString(R.string.minor_gallery);
                title = ToastUtils.highlight(context.getString(R.string.format_search_text,
                        t1, this.query, minor.size()));
            } else {
                title = context.getString(R.string.minor_gallery);
            }

            sections.add(new GallerySection(TYPE_HEADER, title, minor,
                    null));
        }

        // isExist becomes true when either list is non-empty. Empty lists are turned into null so
        // the checks below only need a null test.
        boolean isExist = false;
        List<SearchResult.SearchItem> recommend = result.getRecommendGalleries();

        if (recommend == null || recommend.size() == 0) {
            recommend = null;
        } else {
            isExist = true;
        }

        List<SearchResult.SearchItem> extra = result.getExtraGalleries();

        if (extra != null && extra.size() > 0) {
            isExist = true;
        } else {
            extra = null;
        }

        // Recommended and extra galleries share one section under one header.
        if (isExist) {
            int size;
            CharSequence title;
            ArrayList<SearchResult.SearchItem> items = new ArrayList<>();
            boolean isDivider = false;

            if (recommend != null) {
                items.addAll(recommend);
            }

            if (extra != null) {
                // The divider is added only when recommended items come first, so a section of
                // extra galleries alone has no leading divider.
                if (items.size() > 0) {
                    // A null entry is shown as a divider between the two lists
                    items.add(null);
                    isDivider = true;
                }

                items.addAll(extra);
            }

            // The divider slot is not a gallery, so it is left out of the count. For example, 3
            // recommended and 2 extra galleries give 6 items (3, null, 2) and a title count of 5.
            if (isForceSearch) {
                String t1 = context.getString(R.string.recom_gallery);

                if (isDivider) {
                    size = items.size() - 1;
                } else {
                    size = items.size();
                }

                title = ToastUtils.highlight(context.getString(R.string.format_search_text,
                        t1, this.query, size));
            } else {
                title = context.getString(R.string.recom_gallery);
            }

            sections.add(new GallerySection(TYPE_HEADER, title, items,
                    null));
        }

        // The new list is assigned only once it is complete, and then every section is redrawn.
        this.sections = sections;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        if (sections == null) {
            return 0;
        }

        return sections.size();
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // The section's type doubles as its header view type, so onCreateHeaderViewHolder receives
        // either TYPE_HEADER or TYPE_AD.
        return sections.get(section).getType();
    }

    @Override
    public int getSectionItemCount(int section) {
        List<SearchResult.SearchItem> items =
                sections.get(section).getItems();

        // Ad sections have null items, which gives them zero rows.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater;
        View itemView;

        // Any type other than TYPE_HEADER is treated as the ad header. It is built as a full-width
        // vertical LinearLayout that the ad holder fills.
        if (type == TYPE_HEADER) {
            inflater = LayoutInflater.from(parent.getContext());
            itemView = inflater.inflate(R.layout.view_total_search_auto_section,
                    parent, false);
            return new TotalGalleryHeaderHolder(itemView);
        } else {
            LinearLayout thirdPartyParent = new LinearLayout(parent.getContext());
            thirdPartyParent.setOrientation(LinearLayout.VERTICAL);
            thirdPartyParent.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            return new SearchAdBinder.StickyAdHolder(thirdPartyParent,
                    thirdPartyParent);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater;
        View itemView;

        // Every type other than TYPE_DIVIDER gets a content row.
        if (type == TYPE_DIVIDER) {
            inflater = LayoutInflater.from(parent.getContext());
            itemView = inflater.inflate(R.layout.total_search_gallery_divider,
                    parent, false);
            return new TotalGalleryDividerHolder(itemView);
        }

        inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(R.layout.view_total_search_auto_content,
                parent, false);
        return new TotalGalleryContentHolder(itemView);
    }

    @Override
    public int getSectionItemViewType(int section, int position) {
        List<SearchResult.SearchItem> items =
                sections.get(section).getItems();

        // This is only called for positions below getSectionItemCount, so ad sections with null
        // items never reach this lookup.
        if (items.get(position) == null) {
            return TYPE_DIVIDER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section) {
        // Dispatches by holder class; the class follows from the section type chosen in
        // onCreateHeaderViewHolder.
        if (holder instanceof TotalGalleryHeaderHolder) {
            TotalGalleryHeaderHolder viewHolder =
                    (TotalGalleryHeaderHolder) holder;
            CharSequence title = sections.get(section).getTitle();

            viewHolder.mVwSection.setText(title);
        } else if (holder instanceof SearchAdBinder.StickyAdHolder) {
            List<SearchAdLine> adLines = sections.get(section).getAdLines();
            ((SearchAdBinder.StickyAdHolder) holder).bind(adLines);
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        // Divider holders fail this test and are left unbound.
        if (holder instanceof TotalGalleryContentHolder) {
            TotalGalleryContentHolder viewHolder =
                    (TotalGalleryContentHolder) holder;
            SearchResult.SearchItem item = sections.get(section).getItems()
                    .get(position);

            ToastUtils.setHighlightedText(viewHolder.mVwContent,
                    item.getGalleryName(), query);
        }
    }

    /**
     * TotalGalleryContentHolder reads this list to map a clicked row back to its gallery id.
     */
    List<GallerySection> getSections() {
        return sections;
    }
}
