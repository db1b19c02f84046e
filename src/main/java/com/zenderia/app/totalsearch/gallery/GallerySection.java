/*
 * Holds one section of the gallery results grid: its header view type, its header title, and
 * either a list of search items or a list of ad lines. TotalGalleryAdapter builds these in
 * updateItems and reads them back by section index when it sizes and binds rows.
 */
package com.zenderia.app.totalsearch.gallery;

import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;

import java.util.List;

class GallerySection {
    private int type;

    private CharSequence title;

    /**
     * Null for the ad section. Null entries inside the list are drawn as divider rows.
     */
    private List<SearchResult.SearchItem> items;

    private List<SearchAdLine> adLines;

    GallerySection(int type,
                   CharSequence title,
                   List<SearchResult.SearchItem> items,
                   List<SearchAdLine> adLines) {
        this.type = type;
        this.title = title;
        this.items = items;
        this.adLines = adLines;
    }

    List<SearchResult.SearchItem> getItems() {
        return items;
    }

    List<SearchAdLine> getAdLines() {
        return adLines;
    }

    CharSequence getTitle() {
        return title;
    }

    int getType() {
        return type;
    }
}
