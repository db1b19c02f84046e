package com.zenderia.app.archive;

import android.content.DialogInterface;

final class FolderSelectDismissListener implements DialogInterface.OnDismissListener {
    final DialogDismissObservable holder;

    final rx.Subscriber emitter;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every dismiss, including one caused by cancel, passes the current folder key to onNext()
        // before onCompleted().
        emitter.onNext(this.holder.view.getFolderKey());
        emitter.onCompleted();
    }

    FolderSelectDismissListener(DialogDismissObservable dialogDismissObservable, rx.Subscriber subscriber) {
        this.holder = dialogDismissObservable;
        this.emitter = subscriber;
    }
}
