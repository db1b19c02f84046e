/*
 * Bare RecyclerView holder that wraps the given view, adding no fields or binding.
 */
package com.zenderia.app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class PostListViewHolder extends RecyclerView.ViewHolder {
   PostListViewHolder(View view) {
      super(view);
   }
}
