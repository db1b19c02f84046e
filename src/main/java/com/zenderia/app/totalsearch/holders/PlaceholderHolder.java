/*
 * Holds an empty row view with no lookups, for list entries that need no binding.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderHolder extends RecyclerView.ViewHolder {

    public PlaceholderHolder(View view) {
        super(view);
    }
}
