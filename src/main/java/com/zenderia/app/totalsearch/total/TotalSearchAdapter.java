/*
 * Flattens a SearchResult into typed rows for the total search list and binds each row to its
 * holder. setData rebuilds the rows in a fixed order: the ad row, up to five gallery rows under a
 * header, the wiki header and one row holding every wiki entry, up to ten posts between a header
 * and a more button, an empty placeholder when only the ad row exists, and last the issue-live
 * row. DividerDecoration and ScrollLockTouchListener query row types and neighbours through this
 * adapter.
 */
package com.zenderia.app.totalsearch.total;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.ad.naver.SearchAdBinder;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.holders.PlaceholderHolder;
import com.zenderia.app.totalsearch.holders.PostItemHolder;
import com.zenderia.app.totalsearch.holders.SingleLineContentHolder;
import com.zenderia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

final class TotalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Row type codes, returned by getItemViewType and stored in each ListItem; the same type must
   * pick the holder in onCreateViewHolder and the cast in onBindViewHolder.
   */
  static final int TYPE_EMPTY = 0;
  static final int TYPE_GALLERY_SECTION = 1;
  static final int TYPE_SINGLE_LINE = 2;
  static final int TYPE_DIVIDER = 3;
  static final int TYPE_DCWIKI_SECTION = 4;
  static final int TYPE_DCWIKI_ITEMS = 5;
  static final int TYPE_POST_SECTION = 6;
  static final int TYPE_POST_ITEM = 7;
  static final int TYPE_ISSUE_LIVE = 8;
  static final int TYPE_MORE_POST = 9;
  static final int TYPE_AD = 10;

  /**
   * Caps on rows per block; the gallery cap is shared by both gallery lists, and the wiki cap
   * equals the six text view slots in DcWikiHolder.
   */
  private static final int MAX_GALLERY_ITEMS = 5;
  private static final int MAX_DCWIKI_ITEMS = 6;
  private static final int MAX_POST_ITEMS = 10;
  /**
   * Set in setData and used to highlight matches in titles and post text.
   */
  private String keyword;
  private SearchResult searchResult;
  private List<SearchAdLine> adLines;
  /**
   * One entry per list row, rebuilt by setData; every position passed to the other methods indexes
   * this list.
   */
  private List<ListItem> items = new ArrayList<>();

  /**
   * Adds nothing for a null or empty list; 14 posts give a header, 10 post rows and the more row,
   * 12 rows in all.
   */
  private void addPostItems(@Nullable List<SearchResult.SearchItem> post) {
    if (post != null && 0 != post.size()) {
      items.add(new ListItem(TYPE_POST_SECTION, 0, null, null));
      int min = Math.min(post.size(), MAX_POST_ITEMS);
      for (int i = 0; i < min; i++) {
        items.add(new ListItem(TYPE_POST_ITEM, 0, post.get(i), null));
      }
      items.add(new ListItem(TYPE_MORE_POST, 0, null, null));
    }
  }

  /**
   * Called last by setData, because the size check counts rows added so far: a size of 1 means
   * only the ad row exists.
   */
  private void addIssueLiveRank() {
    // 광고 항목만 있고 검색 결과가 없으면 빈 화면을 표시
    if (1 == items.size()) {
      items.add(new ListItem(TYPE_EMPTY, 0, null, null));
    }
    items.add(new ListItem(TYPE_ISSUE_LIVE, 0, null, null));
  }

  /**
   * result must be non-null, as its getters are called at once. Rows are rebuilt from scratch on
   * each call, and notifyDataSetChanged then makes the list rebind every visible row.
   */
  void setData(SearchResult result, String keyword, List<SearchAdLine> adLines) {
    items.clear();
    items.add(new ListItem(TYPE_AD, 0, null, null));
    addGallerySection(result.getDcGalleries(), result.getMinorGalleries());
    addDcWikiItems(result.getDcWikis());
    addPostItems(result.getPosts());
    addIssueLiveRank();
    this.keyword = keyword;
    this.searchResult = result;
    this.adLines = adLines;
    notifyDataSetChanged();
  }

  SearchResult getSearchResult() {
    return searchResult;
  }

  boolean isFollowedByDcWikiSection(int position) {
    // The pre-increment changes only the local copy, so this tests the row after position; the
    // size check makes the last row return false, e.g. with 8 rows, position 7 gives false.
    return items.size() > ++position && TYPE_DCWIKI_SECTION == items.get(position).getType();
  }

  boolean isFollowedByMoreButton(int position) {
    return items.size() > ++position && TYPE_MORE_POST == items.get(position).getType();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    // Each cast below holds only because onCreateViewHolder built the matching holder class for
    // the same type.
    switch (items.get(position).getType()) {
      case TYPE_AD: {
        SearchAdBinder.SearchAdHolder adHolder = (SearchAdBinder.SearchAdHolder) holder;
        adHolder.bind(adLines);
        break;
      }
      case TYPE_EMPTY: {
        break;
      }
      case TYPE_POST_ITEM: {
        PostItemHolder itemHolder = (PostItemHolder) holder;
        SearchResult.SearchItem item = items.get(position).getItem();
        ToastUtils.setHighlightedText(itemHolder.mSubject, item.getTitle(), keyword);
        ToastUtils.setHighlightedText(itemHolder.mContent, item.getContent(), keyword);
        itemHolder.mDate.setText(item.getDate());
        itemHolder.mGallery.setText(item.getGallery());
        break;
      }
      case TYPE_ISSUE_LIVE: {
        ((IssueLiveRankHolder) holder).bind(this);
        break;
      }
      case TYPE_POST_SECTION: {
        SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.mName.setText(R.string.total_search_section_post);
        break;
      }
      case TYPE_DCWIKI_SECTION: {
        SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.mName.setText(R.string.total_search_section_dcwiki);
        break;
      }
      case TYPE_DCWIKI_ITEMS: {
        DcWikiHolder itemsHolder = (DcWikiHolder) holder;
        List<SearchResult.SearchItem> list = items.get(position).getList();
        // Shows at most as many entries as there are text views, six, even though the row keeps
        // the whole wiki list.
        int size = Math.min(list.size(), itemsHolder.mTextViews.length);
        for (int i = 0; i < size; i++) {
          final String link = list.get(i).getLink();
          itemsHolder.mTextViews[i].setVisibility(View.VISIBLE);
          // Each click opens that entry's link; the cast assumes the holder's context is the
          // TotalSearchActivity.
          itemsHolder.mTextViews[i].setOnClickListener(
            v -> BrowserLauncher.open((TotalSearchActivity) context, link));
          ToastUtils.setHighlightedText(itemsHolder.mTextViews[i], list.get(i).getTitle(), keyword);
          // The first separator line is shown once slot 2 is filled, the second once slot 4 is.
          if (2 == i) {
            itemsHolder.mFirstLine.setVisibility(View.VISIBLE);
          }
          if (4 == i) {
            itemsHolder.mSecondLine.setVisibility(View.VISIBLE);
          }
        }
        // Holders are recycled, so every unused slot and line gets its visibility reset here. With
        // an odd count the empty partner of the last filled slot stays INVISIBLE to keep its space
        // and the rest go GONE: for 3 entries slot 3 is INVISIBLE, slots 4 and 5 and the second
        // line go GONE, and the first line stays shown.
        int start = size;
        boolean needMore = (1 == size % 2);
        for (int i = start; i < TotalSearchAdapter.MAX_DCWIKI_ITEMS; i++) {
          if (1 == i % 2 && needMore) {
            itemsHolder.mTextViews[i].setVisibility(View.INVISIBLE);
            needMore = false;
            continue;
          }
          if (3 == i) {
            itemsHolder.mFirstLine.setVisibility(View.GONE);
          }
          if (5 == i) {
            itemsHolder.mSecondLine.setVisibility(View.GONE);
          }
          itemsHolder.mTextViews[i].setVisibility(View.GONE);
        }
        break;
      }
      case TYPE_GALLERY_SECTION: {
        SectionHolder sectionHolder = (SectionHolder) holder;
        // count is the uncapped total of both gallery lists, so the header can report more
        // galleries than are listed.
        int count = items.get(position).getCount();
        sectionHolder.mName.setText(R.string.total_search_section_gallery);
        sectionHolder.mCount.setText(context.getString(R.string.total_search_gallery_count, count));
        break;
      }
      case TYPE_SINGLE_LINE: {
        SingleLineContentHolder lineContentHolder = (SingleLineContentHolder) holder;
        SearchResult.SearchItem item = items.get(position).getItem();
        ToastUtils.setHighlightedText(lineContentHolder.mName, item.getTitle(), keyword);
        break;
      }
      case TYPE_MORE_POST:
      case TYPE_DIVIDER:
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v;
    // TYPE_AD shares the default branch, so any type not listed below also gets an ad holder,
    // built on a full-width vertical LinearLayout made in code.
    switch (viewType) {
      case TYPE_AD:
      default:
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchAdBinder.SearchAdHolder(root, root);
      case TYPE_EMPTY:
        v = inflater.inflate(R.layout.view_total_search_empty, parent, false);
        return new PlaceholderHolder(v);
      case TYPE_POST_ITEM:
        v = inflater.inflate(R.layout.view_total_search_post_item, parent, false);
        return new PostItemHolder(v);
      case TYPE_ISSUE_LIVE:
        v = inflater.inflate(R.layout.view_total_search_issue_live, parent, false);
        return new IssueLiveRankHolder(v);
      case TYPE_POST_SECTION: {
        v = inflater.inflate(R.layout.view_total_search_section, parent, false);
        // The section tag tells DividerDecoration to draw no line under this row; the wiki items
        // row carries it too.
        v.setTag(R.id.total_search_section_view, Boolean.TRUE);
        return new SectionHolder(v);
      }
      case TYPE_DCWIKI_SECTION: {
        v = inflater.inflate(R.layout.view_total_search_section, parent, false);
        v.setTag(R.id.total_search_section_view, Boolean.TRUE);
        return new SectionHolder(v);
      }
      case TYPE_DCWIKI_ITEMS: {
        v = inflater.inflate(R.layout.view_total_search_total_dcwiki, parent, false);
        v.setTag(R.id.total_search_section_view, Boolean.TRUE);
        return new DcWikiHolder(v);
      }
      case TYPE_GALLERY_SECTION:
        v = inflater.inflate(R.layout.view_total_search_section, parent, false);
        v.setTag(R.id.total_search_section_view, Boolean.TRUE);
        return new SectionHolder(v);
      case TYPE_SINGLE_LINE:
        v = inflater.inflate(R.layout.view_total_search_singleline_item, parent, false);
        return new SingleLineContentHolder(v);
      case TYPE_MORE_POST:
        v = inflater.inflate(R.layout.view_total_search_more_post, parent, false);
        return new TotalItemViewHolder(v);
      case TYPE_DIVIDER:
        v = inflater.inflate(R.layout.total_search_gallery_divider, parent, false);
        return new DividerHolder(v);
    }
  }

  /**
   * Returns null for rows that hold no single item, such as headers and the wiki row.
   */
  SearchResult.SearchItem getItem(int position) {
    return items.get(position).getItem();
  }

  String getKeyword() {
    return keyword;
  }

  /**
   * Rows from the first gallery list come first, and the second list only fills what is left of
   * five. Example: 3 and 7 entries give a header with count 10, 3 rows, a divider and 2 rows.
   */
  private void addGallerySection(@Nullable List<SearchResult.SearchItem> dc, @Nullable List<SearchResult.SearchItem> minor) {
    int dcSize = dc == null ? 0 : dc.size();
    int minorSize = minor == null ? 0 : minor.size();
    int totalSize = dcSize + minorSize;
    if (0 == totalSize)
      return;
    int validDcSize = Math.min(dcSize, MAX_GALLERY_ITEMS);
    int validMinorSize = Math.min(minorSize, MAX_GALLERY_ITEMS - validDcSize);
    items.add(new ListItem(TYPE_GALLERY_SECTION, totalSize, null, null));
    if (dc != null) {
      for (int i = 0; i < validDcSize; i++) {
        items.add(new ListItem(TYPE_SINGLE_LINE, 0, dc.get(i), null));
      }
    }
    // When the first list fills all five slots, no divider or second-list rows are added.
    if (validDcSize == MAX_GALLERY_ITEMS)
      return;
    if (0 >= validMinorSize)
      return;

    items.add(new ListItem(TYPE_DIVIDER, 0, null, null));

    if (minor != null) {
      for (int i = 0; i < validMinorSize; i++) {
        items.add(new ListItem(TYPE_SINGLE_LINE, 0, minor.get(i), null));
      }
    }
  }

  /**
   * The whole list goes into one row under its header; binding shows at most six entries.
   */
  private void addDcWikiItems(@Nullable List<SearchResult.SearchItem> list) {
    if (list != null && 0 != list.size()) {
      items.add(new ListItem(TYPE_DCWIKI_SECTION, 0, null, null));
      items.add(new ListItem(TYPE_DCWIKI_ITEMS, 0, null, list));
    }
  }

  /**
   * One list row; count is non-zero only for the gallery header, item is set only for gallery and
   * post item rows, and list only for the wiki row.
   */
  private static final class ListItem {
    private int type;
    private int count;
    private SearchResult.SearchItem item;
    private List<SearchResult.SearchItem> list;

    private ListItem(int type, int count, SearchResult.SearchItem item, List<SearchResult.SearchItem> list) {
      this.type = type;
      this.count = count;
      this.item = item;
      this.list = list;
    }

    private int getCount() {
      return count;
    }

    private List<SearchResult.SearchItem> getList() {
      return list;
    }

    private SearchResult.SearchItem getItem() {
      return item;
    }

    private int getType() {
      return type;
    }
  }
}
