/*
 * Asks for a folder name through a dialog wrapped in an Observable, and createFolder uses it to
 * add a folder. show can prefill an existing name from Realm, emits the text on OK and completes
 * on cancel; ViewPostRunnable runs on subscribe and ClearTextAndDismiss on unsubscribe.
 * createFolder sends each name through a blank check, then a duplicate check, and only then
 * creates the folder.
 */
package com.zenderia.app.archive;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.InputStringView;

import io.realm.Realm;
import rx.Observable;

/**
 * Asks for an archive folder's name.
 */
public final class FolderNameInputDialog {

    private FolderNameInputDialog() {
    }

    /**
     * Shows the dialog while subscribed, filled with the name of the folder folderId (if any). OK
     * emits the text as typed; cancel completes with nothing.
     */
    public static Observable<String> show(Context context, @StringRes int title, @Nullable Long folderId) {
        InputStringView view = new InputStringView(context);
        view.setTitle(title);
        // The Realm is opened only for this lookup and closed by try-with-resources.
        if (folderId != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                ArchiveFolderChild folder = ArchiveFolderParent.findChild(realm, folderId);
                if (folder != null) {
                    view.getText().setText(folder.getName());
                }
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, NoOpDialogListener.INSTANCE)
                .setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
                .create();
        // The dialog is created once, outside, so every subscription reuses the same view and
        // dialog.
        return Observable.<String>unsafeCreate(subscriber -> {
            // Back or a tap outside cancels, which completes with no value.
            dialog.setOnCancelListener(new CompleteOnCancelListener(subscriber));
            dialog.show();
            // Set after show so that OK hands on the name before the dialog closes.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                // The text is passed on unchecked; createFolder rejects a blank one.
                subscriber.onNext(view.getString());
                subscriber.onCompleted();
            });
        }).doOnSubscribe(new ViewPostRunnable(view)).doOnUnsubscribe(new ClearTextAndDismiss(view, dialog));
    }

    /**
     * A new folder of the type by a name asked for: a blank or taken name is refused with a toast.
     * Emits the new folder's key.
     */
    public static Observable<Long> createFolder(Context context, int type) {
        // concatMap handles names in order.
        return show(context, R.string.archive_folder_add, null).concatMap(name -> {
            // A name of only spaces is refused here with a toast.
            if (StringUtils.isBlank(name)) {
                ToastUtils.showToast(context, R.string.need_folder_name);
                return Observable.empty();
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                // A name already used by a folder of this type is refused with a toast.
                if (ArchiveFolderParent.hasChildNamed(realm, type, name)) {
                    ToastUtils.showToast(context, R.string.exist_folder_name);
                    return Observable.empty();
                }
                return Observable.just(ArchiveFolderParent.getOrCreateChild(realm, type, name).getKey());
            }
        });
    }
}
