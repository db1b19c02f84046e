/*
 * Receives LoadDataTask's signal that the saved list is loaded, then creates the manager's
 * downloader on this handler's thread. The new plain Handler binds to that same looper, and
 * ProcessCallback carries the URL, file data and listener into the next step.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class StartDownloadHandler extends Handler {
	final DownloadManager manager;
	private final String url;
	private final FileData fileData;
	private final StatusListener listener;

	StartDownloadHandler(DownloadManager manager, String url, FileData fileData, StatusListener listener) {
		this.manager = manager;
		this.url = url;
		this.fileData = fileData;
		this.listener = listener;
	}

	@Override
	public void dispatchMessage(Message msg) {
		manager.downloader = new Downloader(manager.context, new Handler(),
				new ProcessCallback(this, url, fileData, listener));
		super.dispatchMessage(msg);
	}
}
