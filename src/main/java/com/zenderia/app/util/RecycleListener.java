/*
 * Callback interface for being told that a RecyclerView view holder was recycled.
 */
package com.zenderia.app.util;

import androidx.recyclerview.widget.RecyclerView;

public interface RecycleListener {

    void onHolderRecycled(RecyclerView.ViewHolder holder);
}
