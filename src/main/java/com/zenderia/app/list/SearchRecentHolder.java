/*
 * Holds one recent-search row in a RecyclerView list: the subject text, a delete touch area and
 * the delete icon inside it.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

final class SearchRecentHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.deletable_subject)
   protected TextView mSubject;
   @BindView(R.id.deletable_ic_wrap)
   protected View mDelete;
   @BindView(R.id.deletable_ic)
   protected ImageView mIc;

   SearchRecentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Tinting must come after the bind call, because mIc is null until then. The icon is colored
      // from the theme's icTintNormal attribute.
      ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{this.mIc});
   }
}
