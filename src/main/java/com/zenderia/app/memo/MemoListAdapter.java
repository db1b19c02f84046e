/*
 * RecyclerView adapter that shows a gallery's memo entries as rows. It reads straight from the
 * Realm list set through setMemos, and it keeps the gallery id so a row's holder can delete its
 * entry through MemoStore. Each bound row shows a guest or login label, chosen by whether the
 * value contains a dot, along with the value and memo text and a tinted icon.
 */
package com.zenderia.app.memo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

import io.realm.RealmList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoListAdapter extends RecyclerView.Adapter<MemoViewHolder> {

    private @Nullable RealmList<MemoItem> memos;

    private @Nullable String galleryId;


    @Override
    public int getItemCount() {
        // An invalid list, for example after its Realm is closed or its owner is deleted, counts
        // as empty instead of being read.
        return memos != null && memos.isValid() ? memos.size() : 0;
    }

    public final @Nullable MemoItem getItem(int position) {
        return memos != null ? memos.get(position) : null;
    }

    public final @Nullable RealmList<MemoItem> getMemos() {
        return memos;
    }

    public final void setMemos(@Nullable RealmList<MemoItem> memos) {
        this.memos = memos;
        // Replacing the list redraws every row.
        this.notifyDataSetChanged();
    }

    public final @Nullable String getGalleryId() {
        return galleryId;
    }

    public final void setGalleryId(@Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    @Override
    @NotNull
    public MemoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new MemoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NotNull MemoViewHolder holder, int position) {
        // A null item, which happens when no list is set, still binds with a null value and memo.
        MemoItem item = this.getItem(position);
        View itemView = holder.itemView;
        String userValue = item != null ? item.getUserValue() : null;
        String memo = item != null ? item.getMemo() : null;
        ((TextView) itemView.findViewById(R.id.memo_deletable_guest_type)).setText(MemoStore.isDotted(userValue) ? itemView.getContext().getString(R.string.memo_list_guest) : itemView.getContext().getString(R.string.memo_list_login));
        TextView valuesView = (TextView) itemView.findViewById(R.id.memo_deletable_values);
        Context context = itemView.getContext();
        valuesView.setText(MemoStore.formatMemoLabel(context, userValue, memo));
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{(ImageView) itemView.findViewById(R.id.memo_deletable_ic)});
    }
}
