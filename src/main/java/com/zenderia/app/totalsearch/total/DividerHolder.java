/*
 * Holder for the divider row between the two gallery lists; it binds no data.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DividerHolder extends RecyclerView.ViewHolder {
  DividerHolder(View itemView) {
    super(itemView);
  }
}
