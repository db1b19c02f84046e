/*
 * Click listener that inverts the row holder's checkbox, so a click on the view it is attached to
 * toggles the item like tapping the box.
 */
package com.zenderia.app.archive;

import android.view.View;
import android.widget.CheckBox;

final class ToggleCheckClickListener implements View.OnClickListener {
    final ArchiveEditActivity.ItemHolder host;

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.host.getCheckBox();
        checkBox.setChecked(!checkBox.isChecked());
    }

    ToggleCheckClickListener(ArchiveEditActivity.ItemHolder itemHolder) {
        this.host = itemHolder;
    }
}
