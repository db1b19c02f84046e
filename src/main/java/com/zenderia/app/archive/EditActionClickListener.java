/*
 * Click listener that forwards any click on its view to ArchiveEditActivity.onEditClick for the
 * activity given at construction.
 */
package com.zenderia.app.archive;

import android.view.View;

final class EditActionClickListener implements View.OnClickListener {
    final ArchiveEditActivity activity;

    @Override
    public final void onClick(View view) {
        ArchiveEditActivity.onEditClick(this.activity);
    }

    EditActionClickListener(ArchiveEditActivity archiveEditActivity) {
        this.activity = archiveEditActivity;
    }
}
