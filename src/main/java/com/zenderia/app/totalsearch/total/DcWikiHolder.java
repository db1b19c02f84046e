/*
 * View holder for the wiki block row, holding six title text views and two separator lines that
 * ButterKnife assigns in the constructor; TotalSearchAdapter fills and hides them when binding a
 * TYPE_DCWIKI_ITEMS row.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

class DcWikiHolder extends RecyclerView.ViewHolder {
  @BindViews({R.id.total_dcwiki_item_name0, R.id.total_dcwiki_item_name1, R.id.total_dcwiki_item_name2,
  R.id.total_dcwiki_item_name3, R.id.total_dcwiki_item_name4, R.id.total_dcwiki_item_name5})
  TextView[] mTextViews;
  @BindView(R.id.total_dcwiki_line_view0)
  View mFirstLine;
  @BindView(R.id.total_dcwiki_line_view1)
  View mSecondLine;

  DcWikiHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    // Tinting must come after bind, since mTextViews stays null until ButterKnife assigns it.
    ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, mTextViews);
  }
}
