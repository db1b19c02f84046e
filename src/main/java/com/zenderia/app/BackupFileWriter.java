/*
 * Writes a backup built as text to a file and hands that file on as the result of an Rx Func1. It
 * takes the file name from a string resource through the stored Context and places the file in the
 * app storage directory unless looking that directory up throws. It then writes the builder's
 * contents atomically and starts a media scan of the new path before returning the File.
 */
package com.zenderia.app;

import android.content.Context;
import android.os.Environment;

import com.zenderia.app.scan.MediaScanTask;
import com.zenderia.app.util.FileUtils;

import rx.functions.Func1;

import java.io.File;

public final class BackupFileWriter<T, R> implements Func1<StringBuilder, File> {
    final Context context;

    @Override
    public final File call(StringBuilder builder) {
        String name = context.getString(com.zenderia.app.R.string.backup_auto_file_name);
        File dir;
        try {
            dir = FileUtils.getAppStorageDirectory();
        } catch (Exception e) {
            // Fallback to download storage
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }

        File newFile = new File(dir, name);
        FileUtils.writeStringAtomically(builder.toString(), newFile);
        new MediaScanTask(newFile.getAbsolutePath()).scan();
        return newFile;
    }

    public BackupFileWriter(Context context) {
        this.context = context;
    }
}
