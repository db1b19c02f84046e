/*
 * Confirm-button listener for the folder-selection dialog. If the shared holder has a subscriber,
 * it emits the folder key currently selected in the view and then completes that subscriber.
 */
package com.zenderia.app.archive;

import android.content.Context;
import android.content.DialogInterface;

import com.zenderia.app.view.SelectFolderView;

final class MoveToFolderClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final DialogSubscriberHolder holder;
    final SelectFolderView view;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        rx.Observer subscriber = this.holder.getSubscriber();
        // Before any subscriber is set, a click emits nothing and completes nothing.
        if (subscriber != null) {
            // The selected folder key goes to onNext() before onCompleted(); the cancel and close paths call onCompleted()
            // alone.
            subscriber.onNext(this.view.getFolderKey());
            subscriber.onCompleted();
        }
    }

    MoveToFolderClickListener(DialogSubscriberHolder dialogSubscriberHolder, Context context, SelectFolderView selectFolderView) {
        this.holder = dialogSubscriberHolder;
        this.context = context;
        this.view = selectFolderView;
    }
}
