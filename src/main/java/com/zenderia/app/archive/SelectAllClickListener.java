/*
 * Click listener that flips the activity's select-all checkbox. The flip fires any checked-change
 * listener set on that box, so the click acts like tapping it.
 */
package com.zenderia.app.archive;

import android.view.View;
import android.widget.CheckBox;

import com.zenderia.app.R;

final class SelectAllClickListener implements View.OnClickListener {
    final ArchiveEditActivity activity;

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) this.activity._$_findCachedViewById(R.id.archive_select_all_check);
        checkBox.setChecked(!checkBox.isChecked());
    }

    SelectAllClickListener(ArchiveEditActivity archiveEditActivity) {
        this.activity = archiveEditActivity;
    }
}
