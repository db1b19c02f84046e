/*
 * Gson model of a total search answer: each section key maps to one nullable list, and the getters
 * return the parsed lists themselves. SearchItem is the shared row shape for galleries, wiki
 * pages, posts, issues and live ranks, each kind using only some of its fields, and
 * SearchResultItem adds the page count for paged searches. The nested enums name what a request
 * asks for, and those implementing SearchCategory expose name() through the interface, so one
 * parameter can take any of them.
 */
package com.zenderia.app.totalsearch;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One answer of the total search (api/search.php, api/search_post.php). Each list is a section of
 * the answer and is null when the server left it out: the galleries (major, minor, recommended,
 * extra), the wiki and post teasers, today's issues and the live rank of the total page, and the
 * rows of a paged search with their page count.
 */
public final class SearchResult {
    @SerializedName("major")
    @Nullable
    private List<SearchItem> majorGalleries;

    @SerializedName("minor")
    @Nullable
    private List<SearchItem> minorGalleries;

    @SerializedName("recommend")
    @Nullable
    private List<SearchItem> recommendGalleries;

    @SerializedName("extra")
    @Nullable
    private List<SearchItem> extraGalleries;

    @SerializedName("wiki")
    @Nullable
    private List<SearchItem> dcWikis;

    @SerializedName("post")
    @Nullable
    private List<SearchItem> posts;

    /**
     * issues, liveRanks and items are typed ArrayList rather than List, and their getters expose
     * that type.
     */
    @SerializedName("issue")
    @Nullable
    private ArrayList<SearchItem> issues;

    /**
     * The live rank is parsed as SearchItem rows, not as LiveRankItem.
     */
    @SerializedName("live_rank")
    @Nullable
    private ArrayList<SearchItem> liveRanks;

    @SerializedName("items")
    @Nullable
    private ArrayList<SearchResultItem> items;

    @Nullable
    public List<SearchItem> getMajorGalleries() {
        return majorGalleries;
    }

    /** The total page shows the major galleries as the site's own ("dc") galleries. */
    @Nullable
    public List<SearchItem> getDcGalleries() {
        // Returns the same list object as getMajorGalleries, so changing one changes both.
        return majorGalleries;
    }

    @Nullable
    public List<SearchItem> getMinorGalleries() {
        return minorGalleries;
    }

    @Nullable
    public List<SearchItem> getRecommendGalleries() {
        return recommendGalleries;
    }

    @Nullable
    public List<SearchItem> getExtraGalleries() {
        return extraGalleries;
    }

    @Nullable
    public List<SearchItem> getDcWikis() {
        return dcWikis;
    }

    @Nullable
    public List<SearchItem> getPosts() {
        return posts;
    }

    @Nullable
    public ArrayList<SearchItem> getIssues() {
        return issues;
    }

    @Nullable
    public ArrayList<SearchItem> getLiveRanks() {
        return liveRanks;
    }

    /** The rows of a paged search, empty when there are none. */
    @NotNull
    public List<SearchResultItem> getItems() {
        // Never null: a missing items key gives Collections.emptyList(), which is immutable, so
        // callers must not add to it. When the key is present, the parsed ArrayList itself is
        // returned.
        return items == null ? Collections.emptyList() : items;
    }

    /** The rows of a paged search as sent: null when the server sent none. */
    @Nullable
    public ArrayList<SearchResultItem> getResultItems() {
        // Unlike getItems, keeps null, so a caller can tell a missing section from an empty one.
        return items;
    }

    /**
     * Something a search is asked for: a category, a section, a field. Each goes to the server
     * under its name.
     */
    public interface SearchCategory {
        /**
         * Every enum already has name(), so the enums below satisfy this interface with no extra
         * code; e.g. SearchField.TITLE.name() is "TITLE".
         */
        String name();
    }

    /** What the search looks through: the total page, the galleries, or the posts' text. */
    public enum SearchCategoryType implements SearchCategory {
        /**
         * This CONTENT and SearchField.CONTENT are different constants with the same name(), so
         * both send "CONTENT".
         */
        MAIN, GALLERY, CONTENT
    }

    /** A section searched on its own. */
    public enum SearchSection implements SearchCategory {
        WIKI
    }

    /** The field a section is searched by. */
    public enum SearchField implements SearchCategory {
        TITLE, CONTENT
    }

    /** The order of the post search. */
    public enum SearchSort {
        /**
         * SearchSort and RankCategory do not implement SearchCategory, so neither can be passed
         * where a SearchCategory is asked for.
         */
        RECENT, RANK
    }

    /** The categories of the live rank. */
    public enum RankCategory {
        ALL, SISA, ENTERTAINMENT, SPORTS
    }

    /**
     * One row: a gallery (id and name, also as title and link), a wiki page or an issue (title and
     * url, the link being the url), or a post (gallery, number, title, content and date).
     */
    public static class SearchItem {
        /**
         * A row's JSON holds only the fields its kind uses; the rest stay null, and postNo stays 0
         * for a row that is not a post.
         */
        @SerializedName("gallery_id")
        @Nullable
        private String galleryId;

        @SerializedName("gallery_name")
        @Nullable
        private String galleryName;

        @SerializedName("no")
        private int postNo;

        @SerializedName("title")
        @Nullable
        private String title;

        @SerializedName("content")
        @Nullable
        private String content;

        @SerializedName("date")
        @Nullable
        private String date;

        @SerializedName("url")
        @Nullable
        private String url;

        @SerializedName("link")
        @Nullable
        private String link;

        @Nullable
        public String getGalleryId() {
            return galleryId;
        }

        @Nullable
        public String getGalleryName() {
            return galleryName;
        }

        /**
         * getGallery and getGalleryName return the same gallery_name value.
         */
        @Nullable
        public String getGallery() {
            return galleryName;
        }

        public int getPostNo() {
            return postNo;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        /** A post's title. */
        @Nullable
        public String getSubject() {
            return title;
        }

        /**
         * title and url are the only fields with setters, so a caller can rewrite them after
         * parsing.
         */
        public void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public String getContent() {
            return content;
        }

        @Nullable
        public String getDate() {
            return date;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public void setUrl(@Nullable String url) {
            this.url = url;
        }

        @Nullable
        public String getLink() {
            return link;
        }
    }

    /** A row of a paged search, with the number of pages the search has. */
    public static final class SearchResultItem extends SearchItem {
        /**
         * 0 when the row's JSON has no total_page.
         */
        @SerializedName("total_page")
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
