/*
 * Common shape of a list entry: display text plus the wrapped source object.
 */
package com.zenderia.app.recent;

public interface RecentItem {
    String getText();
    Object getItem();
}
