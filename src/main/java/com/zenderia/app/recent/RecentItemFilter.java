/*
 * Predicate that decides whether a RecentItem is included.
 */
package com.zenderia.app.recent;

import org.jetbrains.annotations.NotNull;

public interface RecentItemFilter {
   boolean matches(@NotNull RecentItem item);
}
