/*
 * Two Rx helpers for saving to the archive. selectFolder builds the folder dialog around the
 * SelectFolderView it is given and routes its OK, cancel and dismiss events into a
 * DialogSubscriberHolder, which SubscribeAdapter connects to the subscriber. The dialog shows on
 * subscribe, and ClearMemoAndDismiss runs on unsubscribe. save runs an existence check and a
 * create in one transaction on the default Realm, opened and closed within each call.
 */
package com.zenderia.app.archive;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.view.SelectFolderView;

import io.realm.Realm;
import io.realm.RealmObject;
import rx.Observable;
import rx.functions.Func1;

/**
 * Saving to the archive: the folder dialog (SelectFolderView), then the save itself.
 */
public final class ArchiveHelper {

    private ArchiveHelper() {
    }

    /**
     * Shows the folder dialog while subscribed: OK emits the chosen folder key, cancel and
     * dismiss complete with nothing. The memo field shows only when memoHidden is false.
     */
    public static Observable<Long> selectFolder(Activity activity, boolean memoHidden, SelectFolderView view) {
        // Shared by the button and dismiss listeners and by SubscribeAdapter, which connects them
        // to the subscriber.
        DialogSubscriberHolder<Long> holder = new DialogSubscriberHolder<>();
        view.getVwMemo().setVisibility(memoHidden ? View.GONE : View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new MoveToFolderClickListener(holder, activity, view))
                .setNegativeButton(android.R.string.cancel, new CompleteOnClickListener(holder))
                .setOnDismissListener(new CompleteOnDismissListener(holder))
                .create();
        holder.setDialog(dialog);
        // Nothing shows until subscription; every subscription reuses this one dialog.
        return Observable.unsafeCreate(new SubscribeAdapter<Long>(holder))
                .doOnSubscribe(dialog::show)
                .doOnUnsubscribe(new ClearMemoAndDismiss(view, holder));
    }

    /**
     * Writes the item that create makes, in one transaction, unless exists finds it already
     * saved (then the error is failed_already_archived). Emits the success message.
     */
    public static Observable<Integer> save(Func1<Realm, Boolean> exists, Func1<Realm, ? extends RealmObject> create) {
        // fromCallable runs the body on each subscription and passes a thrown MessageException to
        // the subscriber as the error.
        return Observable.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                // Checked inside the transaction, so the check and the write see the same data.
                if (exists.call(realm)) {
                    // Cancelled before the throw, so the finally block finds no open transaction.
                    realm.cancelTransaction();
                    throw new MessageException(R.string.failed_already_archived);
                }
                realm.copyToRealm(create.call(realm));
                realm.commitTransaction();
                return R.string.archive_saved;
            } finally {
                // Rolls back when create or copyToRealm throws partway through.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        });
    }
}
