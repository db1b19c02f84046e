/*
 * Routes clicks on any view it is attached to into ListFilterPanel.handleClick for the owning
 * panel; the clicked view itself is not passed on.
 */
package com.zenderia.app.list;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    final ListFilterPanel owner;

    OwnerClickListener(ListFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ListFilterPanel.handleClick(this.owner);
    }
}
