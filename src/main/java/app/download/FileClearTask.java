/*
 * Deletes every entry File.list returns for the downloader's movieListFolder on the current
 * thread, then sends empty message 0 to the handler. A null folder or null listing deletes
 * nothing, but the message is still sent.
 */
package app.download;

import android.os.Handler;

import java.io.File;

import app.location.AdLog;

class FileClearTask implements Runnable {

    private final Handler handler;
    final Downloader downloader;

    FileClearTask(Downloader downloader, Handler handler) {
        this.downloader = downloader;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (downloader.movieListFolder != null) {
            String[] names = downloader.movieListFolder.list();
            for (String name : names != null ? names : new String[0]) {
                File file = downloader.getFileNamed(name);
                file.delete();
            }
        } else {
            AdLog.d("   ★★★★★  movielistfolder null");
        }
        handler.sendEmptyMessage(0);
        downloader.logFiles("   ☆  removeFileAllFromDirInThread : ");
    }
}
