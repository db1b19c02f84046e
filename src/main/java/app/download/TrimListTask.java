/*
 * Trims the list on a worker thread before a new entry is added, removing from the end, then
 * signals the handler.
 */
package app.download;

import android.os.Handler;

class TrimListTask implements Runnable {
	final DownloadManager manager;
	private final Handler handler;

	TrimListTask(DownloadManager manager, Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Removal stops once the size drops below maxFiles, which leaves room for the new entry.
		// Example: with maxFiles 5, six entries lose two and four remain. Each removed name is
		// also removed through the downloader.
		if (manager.files.size() >= manager.maxFiles) {
			for (int i = 0; i < manager.files.size(); i++) {
				if (manager.files.size() >= manager.maxFiles) {
					FileData dv = manager.files.remove(manager.files.size() - 1);
					String filename = dv.getFileName();
					manager.downloader.removeFile(filename);
				}
			}
		}
		
		handler.sendEmptyMessage(0);
	}
}
