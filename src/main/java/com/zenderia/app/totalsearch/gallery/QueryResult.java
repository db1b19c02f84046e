/*
 * Pairs a search result with the query text it answers, so the presenter can cache and show the
 * result under that exact query.
 */
package com.zenderia.app.totalsearch.gallery;

import com.zenderia.app.totalsearch.SearchResult;

final class QueryResult {
    private String query;

    private SearchResult result;

    QueryResult(String query, SearchResult result) {
        this.query = query;
        this.result = result;
    }

    String getQuery() {
        return query;
    }

    SearchResult getResult() {
        return result;
    }
}
