/*
 * Builds the backup text in one Rx chain over both archive tables and reports the outcome by
 * toast. The header and every mapped row are appended to the same StringBuilder, which reduce
 * carries through as its accumulator before the result is handed on for writing.
 */
package com.zenderia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.ToastUtils;

import io.realm.Realm;

import java.io.File;

import rx.Observable;

/**
 * The automatic backup of the archive: on its broadcast, the saved posts (PostCsvMapper) and voice
 * replies (CommentCsvMapper) are written, under the header the archive screen's backup writes, to
 * the backup file (BackupFileWriter); ReceiverFileConsumer then tells the result.
 */
public class DcBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try (Realm realm = Realm.getDefaultInstance()) {
            StringBuilder header = new StringBuilder(CsvEscaper.escape("2")).append(',').append(CsvEscaper.escape("zenderia"));
            // No scheduler is set, so the whole chain runs on the broadcast's thread and finishes
            // before the try block closes the Realm whose results it reads. Because both sources
            // are synchronous, merge emits every post before any voice reply.
            Observable.merge(Observable.from(realm.where(PostArchive.class).findAll()).map(PostCsvMapper.INSTANCE),
                            Observable.from(realm.where(VoiceArchive.class).findAll()).map(CommentCsvMapper.INSTANCE))
                    .reduce(header, StringBuilderAppender.INSTANCE)
                    .map(new BackupFileWriter<>(context))
                    .subscribe(new ReceiverFileConsumer<>(this, context),
                            error -> ToastUtils.showToast(context, R.string.backup_cancelled));
        }
    }

    static void showBackupResult(DcBroadcastReceiver receiver, Context context, File file) {
        ToastUtils.showToast(context, context.getString(R.string.backup_success, file.getName()));
    }
}
