/*
 * Holds the name, description and link text views of one search ad line row in a RecyclerView
 * list.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;

final class SearchAdLineHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.search_ad_line_name)
   protected TextView mName;
   @BindView(R.id.search_ad_line_desc)
   protected TextView mDesc;
   @BindView(R.id.search_ad_line_link)
   protected TextView mLink;

   SearchAdLineHolder(View itemView) {
      super(itemView);
      // Binding in the constructor sets all three fields before the adapter can fill the row.
      ButterKnife.bind(this, itemView);
   }
}
