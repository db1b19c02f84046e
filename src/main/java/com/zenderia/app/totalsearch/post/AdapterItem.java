/*
 * Pairs a row type code with the search hit it shows; TotalPostAdapter builds lists of these and
 * passes null for the load-more and empty rows.
 */
package com.zenderia.app.totalsearch.post;

import com.zenderia.app.totalsearch.SearchResult;

final class AdapterItem {

    private int type;

    private SearchResult.SearchItem post;

    public AdapterItem(int type, SearchResult.SearchItem post) {
        this.type = type;
        this.post = post;
    }

    public SearchResult.SearchItem getPost() {
        return post;
    }

    public int getType() {
        return type;
    }
}
