/*
 * Holds the views of one serpos row in a RecyclerView list: the row view, a progress view and an
 * arrow image.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;

final class SearchSerposHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.search_serpos_view)
   protected View mView;
   @BindView(R.id.search_serpos_progress)
   protected View mProgress;
   @BindView(R.id.search_serpos_arrow)
   protected ImageView mArrow;

   SearchSerposHolder(View itemView) {
      super(itemView);
      // Binding in the constructor sets all three fields before the adapter can touch them.
      ButterKnife.bind(this, itemView);
   }
}
