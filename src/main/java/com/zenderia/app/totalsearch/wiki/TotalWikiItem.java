/*
 * One list row: its view type, which chooses the holder, and the search result it shows, which is
 * null for the empty and load-more rows.
 */
package com.zenderia.app.totalsearch.wiki;

import com.zenderia.app.totalsearch.SearchResult;

final class TotalWikiItem {
    private int type;
    private SearchResult.SearchItem item;

    TotalWikiItem(int type, SearchResult.SearchItem item) {
        this.type = type;
        this.item = item;
    }

    int getType() {
        return type;
    }

    SearchResult.SearchItem getSearchItem() {
        return item;
    }
}
