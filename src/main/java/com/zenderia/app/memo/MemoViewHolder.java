/*
 * Row holder for the memo list. It inflates the memo item layout, attaches a main-thread coroutine
 * click handler to the icon wrapper, and deletes its row's entry through MemoStore using the
 * gallery id held by the parent MemoListAdapter.
 */
package com.zenderia.app.memo;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RecyclerItemViewHolder;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import org.jetbrains.annotations.NotNull;

public final class MemoViewHolder extends RecyclerItemViewHolder {


    public MemoViewHolder(@NotNull ViewGroup parent) {
        super(parent, R.layout.view_user_memo_item);

        View view = itemView.findViewById(R.id.memo_deletable_ic_wrap);

        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(view, Dispatchers.getMain(), new MemoItemHolderCoroutine(this, null));
    }

    public static final void onDeleteClick(final MemoViewHolder holder) {

        holder.deleteItem();
    }

    private final void deleteItem() {
        // A negative position means the row has no adapter position, for example while it is being
        // removed, so nothing is deleted.
        Integer position = this.getAdapterPosition();

        MemoListAdapter adapter = null;

        boolean valid = position >= 0;

        if(!valid) {
            position = null;
        }

        if(position != null) {
            int index = position;
            RecyclerView recyclerView = this.getParentRecyclerView();
            if(recyclerView != null) {
                // The parent's adapter is cast to MemoListAdapter, so this holder is meant only
                // for that adapter.
                adapter = (MemoListAdapter) recyclerView.getAdapter();
            }

            if(adapter != null) {
                MemoItem item = adapter.getItem(index);
                if(item != null) {
                    String galleryId = adapter.getGalleryId();
                    // Only Realm and the cache are changed here; this method does not notify the
                    // adapter.
                    MemoStore.deleteMemo(galleryId, item);
                }
            }
        }

    }
}
