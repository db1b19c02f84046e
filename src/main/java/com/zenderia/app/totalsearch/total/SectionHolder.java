/*
 * Holds a section header row with a name, a count and a view-more label, binding them with Butter
 * Knife and tinting the view-more label from the theme's icTintNormal attribute.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

class SectionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.total_section_name)
    TextView mName;

    @BindView(R.id.total_gallery_count)
    TextView mCount;

    @BindView(R.id.total_section_more)
    TextView mViewMore;

    SectionHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{mViewMore});
    }
}
