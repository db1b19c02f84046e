package com.zenderia.app.recent;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives the RecentItem the user clicked.
 */
public interface RecentItemListener {
   void onItemClick(@NotNull RecentItem item);
}
