/*
 * Holds the loaded dccon packages as one reorderable list, enabled ones first, and keeps each
 * package's check state apart from row order. bindResponse fills it from a response and records
 * where each enabled package sat, which hasChanges later compares against. setChecked enforces the
 * maximum, and ItemTouchHelper drags reorder rows through onItemMove. The activity reads items and
 * checkedStates directly when saving.
 */
package com.zenderia.app.dccon;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.response.ListStatusResponse;
import com.zenderia.app.util.SettingsHolder;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.write.DraggableItemAdapter;
import com.zenderia.app.write.SwipeDragCallback;

import java.util.ArrayList;
import java.util.List;

final class DcconListSettingAdapter extends RecyclerView.Adapter<DcconListSettingHolder> implements DraggableItemAdapter {

    /**
     * The displayed order: drag moves change it in place, and collectChecked reads it to build the
     * saved order.
     */
    List<DetailItem> items = new ArrayList<>();

    /**
     * Keyed by package index, not by position, so checks survive reordering; missing keys read as
     * false.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Maps a package index to its position in the enabled list at load time; packages that were
     * not enabled have no entry.
     */
    private SparseIntArray positionIndex = new SparseIntArray();

    /**
     * Attached and detached together with the recycler; the holder's drag handle calls startDrag
     * on it.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeDragCallback(this, false));

    void bindResponse(@NonNull final ListStatusResponse data) {
        final List<DetailItem> merged = new ArrayList<>();

        final List<DetailItem> enabled = data.getUseList();
        final List<DetailItem> disabled = data.getUnuseList();

        // Both maps are rebuilt from scratch, so a reload discards local checks and moves.
        checkedStates.clear();
        positionIndex.clear();

        if (enabled != null) {
            merged.addAll(enabled);

            final int size = enabled.size();
            for (int i = 0; i < size; ++i) {
                final DetailItem dccon = enabled.get(i);

                final int packageIndex = dccon.getPackageIdx();
                checkedStates.put(packageIndex, true);
                // Positions inside enabled equal positions in merged because enabled is added
                // first; e.g. enabled [4, 8] records 4→0 and 8→1.
                positionIndex.put(packageIndex, i);
            }
        }

        if (disabled != null) {
            merged.addAll(disabled);
        }

        // The diff must be computed while items still holds the old rows; clearing first would
        // compare merged against an empty list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DcconListDiffCallback(merged, items));

        items.clear();
        items.addAll(merged);

        // Updates are dispatched after items holds the new rows, so bound positions match what the
        // notifications describe.
        result.dispatchUpdatesTo(this);
    }

    /**
     * Reports whether the rows differ from the loaded state: a checked package that was not
     * enabled, a checked package at a different index, or an enabled package now unchecked. E.g.
     * loaded enabled [4, 8], and the user drags 8 above 4: item 8 at i=0 has originIdx 1, so the
     * result is true.
     */
    boolean hasChanges() {
        final int size = items.size();

        for (int i = 0; i < size; ++i) {
            final DetailItem item = items.get(i);

            final int packageIdx = item.getPackageIdx();
            final boolean isChecked = checkedStates.get(packageIdx);
            final int originIdx = positionIndex.get(packageIdx, -1);

            if (isChecked) {
                // Newly checked
                if (originIdx < 0) {
                    return true;
                }

                // Checked, but moved
                if (i != originIdx) {
                    return true;
                }
            } else {
                // Unchecked, but previously checked
                if (originIdx >= 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onItemDragStart(final int position) {
    }

    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {
        final int size = items.size();
        // Out-of-range positions refresh the whole list and refuse the move instead of throwing.
        if (fromPosition < 0 || fromPosition >= size || toPosition < 0 || toPosition >= size) {
            notifyDataSetChanged();
            return false;
        }

        // Removing and then inserting shifts the rows in between; e.g. moving 0→2 in [a, b, c]
        // gives [b, c, a].
        final DetailItem origin = items.remove(fromPosition);
        items.add(toPosition, origin);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDragEnd(final int position) {
    }

    @Override
    public void onItemDismiss(final int position) {
        // Stale positions are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }

        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Links drag gestures to the recycler this adapter is shown in.
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null detaches the helper from the previous recycler.
        touchHelper.attachToRecyclerView(null);
    }

    @Override
    public DcconListSettingHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.view_dccon_list_setting_item, parent, false);
        return new DcconListSettingHolder(v);
    }

    @Override
    public void onBindViewHolder(final DcconListSettingHolder holder, final int position) {
        final DetailItem item = items.get(position);
        holder.mVwName.setText(item.getTitle());
        // The check box state comes from checkedStates by package index, so a recycled row never
        // keeps another package's check.
        holder.mVwCheck.setChecked(checkedStates.get(item.getPackageIdx()));

        ImageLoader.load(holder.mVwIcon, item.getImg()).apply();
    }

    /**
     * Applies a check change to the row at position and returns whether it was accepted; only
     * checking is limited. It counts true values in checkedStates, because unchecked packages keep
     * false entries, and refuses once the count reaches the maximum. E.g. with max 5 and 5
     * checked, a sixth is refused with a toast, while unchecking skips the limit.
     */
    boolean setChecked(final int position, final boolean toChecked) {
        if (toChecked) {
            final int size = checkedStates.size();
            int count = 0;
            for (int i = 0; i < size; ++i) {
                if (!checkedStates.valueAt(i)) {
                    continue;
                }

                ++count;
            }

            final long max = SettingsHolder.dccon.getMaxCount();
            if (count >= max) {
                final Context context = Application.getContext();
                ToastUtils.showToast(context, context.getString(R.string.setting_dccon_list_failed_max, max));
                return false;
            }
        }

        final DetailItem item = items.get(position);
        final int packageIdx = item.getPackageIdx();
        checkedStates.put(packageIdx, toChecked);
        return true;
    }
}
