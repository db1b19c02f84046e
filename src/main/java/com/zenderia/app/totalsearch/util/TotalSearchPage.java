/*
 * Contract for a total-search tab: reload, jump to the top, report scroll position.
 */
package com.zenderia.app.totalsearch.util;

public interface TotalSearchPage {
    void updateScrollState();

    void scrollToTop();

    void refresh();
}
