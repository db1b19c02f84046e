/*
 * Holds one recent-search row. Butterknife binds the subject text, the delete wrapper and the
 * delete icon, and the icon is then tinted from a theme attribute. Tapping the subject runs that
 * text again as a search through the hosting TotalSearchActivity.
 */
package com.zenderia.app.totalsearch.recent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;

public class RecentItemHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    @BindView(R.id.total_recent_subject) public TextView mSubject;
    @BindView(R.id.total_recent_delete_ic_wrap) public View mDelete;
    @BindView(R.id.total_recent_delete_ic) public ImageView mIc;

    public RecentItemHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{mIc});
    }

    @OnClick(R.id.total_recent_subject)
    void searchByRecent(View view) {
        // The cast assumes the view's activity is a TotalSearchActivity; the instanceof check
        // guards the text read.
        if (view instanceof TextView) {
            ((TotalSearchActivity) ToastUtils.getActivity(view)).search(((TextView) view).getText().toString());
        }
    }
}
