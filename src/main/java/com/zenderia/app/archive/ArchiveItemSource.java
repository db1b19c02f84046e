/*
 * View holder for a saved post's row. A tap hands the holder to ArchiveBaseFragment.onItemClick,
 * which can read the shown post through getPostArchive. postArchive is not set here; whoever binds
 * the row sets it.
 */
package com.zenderia.app.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.PostArchive;

/**
 * A saved post's row: its subject, then its gallery, writer and date. It keeps the post it shows.
 */
public class ArchiveItemSource extends RecyclerView.ViewHolder {
    final TextView titleView;
    final TextView dividedView;
    /**
     * Null until the row is bound, and a tap reads whatever is here.
     */
    PostArchive postArchive;

    ArchiveItemSource(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.archive_post_item_title);
        this.dividedView = itemView.findViewById(R.id.archive_post_item_divided);
        itemView.setOnClickListener(v -> ArchiveBaseFragment.onItemClick(this));
    }

    static PostArchive getPostArchive(ArchiveItemSource source) {
        return source.postArchive;
    }
}
