/*
 * Supplies the base archive fragment with what it needs for saved posts: a Realm query, a binder
 * that fills a row from a PostArchive, and a factory for the row holder, shown in a single column.
 */
package com.zenderia.app.archive;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.span.DividedText;
import com.zenderia.app.util.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The saved posts' page of the archive.
 */
public final class PostArchiveFragment extends ArchiveBaseFragment<PostArchive, ArchiveItemSource> {

    @NonNull
    @Override
    public Function1<Realm, RealmResults<PostArchive>> getRealmQuery() {
        // Newest first by the time field; findAllAsync returns at once and the results fill in
        // later, so building the query never blocks the calling thread.
        return realm -> realm.where(PostArchive.class).sort("time", Sort.DESCENDING).findAllAsync();
    }

    @NonNull
    @Override
    public Function2<RecyclerView.ViewHolder, PostArchive, Unit> getItemBinder() {
        return (holder, item) -> {
            // Holders of any other type are left unchanged; the item is stored on the row as well
            // as shown in it.
            if (holder instanceof ArchiveItemSource) {
                ArchiveItemSource row = (ArchiveItemSource) holder;
                row.postArchive = item;
                row.titleView.setText(ToastUtils.normalizeText(item.getSubject()));
                DividedText.setDividedText(row.dividedView, item.getGalleryName(), item.getWriteUserName(), item.getDate());
            }
            return Unit.INSTANCE;
        };
    }

    @NonNull
    @Override
    public Function2<LayoutInflater, ViewGroup, ArchiveItemSource> getViewHolderFactory() {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // attaches the view itself.
        return (inflater, parent) -> new ArchiveItemSource(inflater.inflate(R.layout.view_archive_post_item, parent, false));
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
