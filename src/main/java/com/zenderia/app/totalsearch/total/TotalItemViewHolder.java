/*
 * Bare RecyclerView holder that keeps only the row view, with no bound subviews.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TotalItemViewHolder extends RecyclerView.ViewHolder {
    TotalItemViewHolder(View layout) {
        super(layout);
    }
}
