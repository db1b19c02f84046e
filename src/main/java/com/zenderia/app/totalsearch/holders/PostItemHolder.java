/*
 * Holds one post search result row, binding its subject, content, date and gallery text views
 * through ButterKnife when it is built.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;

public class PostItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.total_post_subject)
    public TextView mSubject;
    @BindView(R.id.total_post_content)
    public TextView mContent;
    @BindView(R.id.total_post_date)
    public TextView mDate;
    @BindView(R.id.total_post_gallery)
    public TextView mGallery;

    public PostItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
