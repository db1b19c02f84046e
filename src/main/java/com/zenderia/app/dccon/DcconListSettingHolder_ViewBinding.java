/*
 * Connects a row holder to its views. It fills the three view fields, routes clicks on the row
 * view to onItemClicked and touches on the move handle to onMoveTouch, and undoes all of it in
 * unbind. The two listener views are kept in fields so unbind can remove their listeners again.
 */
package com.zenderia.app.dccon;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class DcconListSettingHolder_ViewBinding implements Unbinder {
    private DcconListSettingHolder holder;

    private View itemClickView;
    private View moveTouchView;

    /**
     * The lint warning about a touch listener that never calls performClick is suppressed for the
     * drag handle.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public DcconListSettingHolder_ViewBinding(final DcconListSettingHolder holder, final View source) {
        this.holder = holder;

        holder.mVwCheck = Utils.findRequiredViewAsType(source, R.id.dccon_list_setting_item_check, "field 'mVwCheck'", CheckBox.class);
        holder.mVwIcon = Utils.findRequiredViewAsType(source, R.id.dccon_list_setting_item_icon, "field 'mVwIcon'", ImageView.class);
        holder.mVwName = Utils.findRequiredViewAsType(source, R.id.dccon_list_setting_item_text, "field 'mVwName'", TextView.class);

        // The method name in the description appears in the exception if the view id is missing.
        itemClickView = Utils.findRequiredView(source, R.id.dccon_list_setting_item, "method 'onItemClicked'");
        itemClickView.setOnClickListener(new HolderClickListener(this, holder));

        moveTouchView = Utils.findRequiredView(source, R.id.dccon_list_setting_item_move, "method 'onMoveTouch'");
        moveTouchView.setOnTouchListener(new HolderTouchListener(this, holder));
    }

    @Override
    public void unbind() {
        DcconListSettingHolder holder = this.holder;
        // Calling unbind twice throws, because holder is already null after the first call.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mVwCheck = null;
        holder.mVwIcon = null;
        holder.mVwName = null;

        // Removing the listeners drops their references to the holder, which they keep in fields.
        itemClickView.setOnClickListener(null);
        itemClickView = null;

        moveTouchView.setOnTouchListener(null);
        moveTouchView = null;
    }
}
