/*
 * One row of the dccon list: it binds the check box, icon and name, turns a row tap into a check
 * toggle through the adapter, and starts a drag when the move handle is pressed. Both handlers
 * find the adapter through the row's parent RecyclerView, so they do nothing while the row is
 * detached or the adapter has another type.
 */
package com.zenderia.app.dccon;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zenderia.app.R;

/**
 * KEEP IN MIND: Do not reduce method visibility of lifecycle/OnClick method to private.
 * Because it will fail to access method.
 */
final class DcconListSettingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dccon_list_setting_item_check)
    CheckBox mVwCheck;

    @BindView(R.id.dccon_list_setting_item_icon)
    ImageView mVwIcon;

    @BindView(R.id.dccon_list_setting_item_text)
    TextView mVwName;

    DcconListSettingHolder(final View itemView) {
        super(itemView);
        // Binding through ButterKnife also installs the click and touch listeners that call back
        // into this holder.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.dccon_list_setting_item)
    protected void onItemClicked() {
        final int position = getAdapterPosition();
        // getAdapterPosition is negative while the row's position is pending, e.g. during a layout
        // update, so the tap is dropped.
        if (position < 0) {
            return;
        }

        final ViewParent parent = itemView.getParent();
        if (!(parent instanceof RecyclerView)) {
            return;
        }

        final RecyclerView.Adapter genericAdapter = ((RecyclerView)parent).getAdapter();
        if (!(genericAdapter instanceof DcconListSettingAdapter)) {
            return;
        }

        final DcconListSettingAdapter adapter = (DcconListSettingAdapter)genericAdapter;
        // The target state is the opposite of what the box currently shows.
        final boolean toChecked = !mVwCheck.isChecked();
        final boolean changed = adapter.setChecked(position, toChecked);
        // If the adapter refused at the maximum, the box stays unchecked. An accepted uncheck
        // returns true with toChecked false, so the box also ends unchecked.
        mVwCheck.setChecked(changed && toChecked);
    }

    @OnTouch(R.id.dccon_list_setting_item_move)
    protected boolean onMoveTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        final int position = getAdapterPosition();
        if (position < 0) {
            return false;
        }

        final ViewParent parent = itemView.getParent();
        if (!(parent instanceof RecyclerView)) {
            return false;
        }

        final RecyclerView.Adapter genericAdapter = ((RecyclerView)parent).getAdapter();
        if (!(genericAdapter instanceof DcconListSettingAdapter)) {
            return false;
        }

        final DcconListSettingAdapter adapter = (DcconListSettingAdapter)genericAdapter;
        // Start dragging this row
        adapter.touchHelper.startDrag(this);
        return true;
    }
}
