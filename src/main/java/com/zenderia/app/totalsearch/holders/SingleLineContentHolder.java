/*
 * Holds a single-name result row, binding its text view and tinting it with the theme's normal
 * icon tint attribute.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

public class SingleLineContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.total_single_item_name)
    public TextView mName;

    public SingleLineContentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Tinting runs after bind because mName is null until ButterKnife has assigned it.
        ThemeTintUtils.tintViewsFromAttr(
                R.attr.icTintNormal,
                mName);
    }
}
