/*
 * Receives the written backup file and then does one of two things depending on shareMode: it
 * offers the file to other apps, or it reports the saved file name in a snackbar.
 */
package com.zenderia.app.archive;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.util.FileUtils;
import com.google.android.material.snackbar.Snackbar;

import rx.functions.Action1;

import java.io.File;

final class FileShareConsumer<T> implements Action1<File> {

    final ArchiveBackupActivity activity;
    final int shareMode;

    @Override
    public final void call(File file) {
        // Any nonzero shareMode sends the file's content Uri with ACTION_SEND. Flag 1 is
        // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that Uri.
        if (this.shareMode != 0) {
            Uri uri = FileUtils.getUriForFile(file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(1);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("text/plain");
            // Nothing is started if no installed app can handle the intent.
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivity(intent);
            }
        } else {
            String message = this.activity.getString(R.string.backup_success, new Object[]{file.getName()});
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the Close action, which
            // does nothing else, dismisses it.
            Snackbar.make((TextView) this.activity._$_findCachedViewById(R.id.post_archive_br_msg), message, -2).setAction(R.string.close, NoOpClickListener.INSTANCE).show();
        }

    }

    FileShareConsumer(ArchiveBackupActivity activity, int shareMode) {
        this.activity = activity;
        this.shareMode = shareMode;
    }
}
