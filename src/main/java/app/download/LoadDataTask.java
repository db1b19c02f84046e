/*
 * First step of download(), run on a worker thread. It creates the JSON and preferences stores,
 * replaces manager.files with the saved list, then sends an empty message so StartDownloadHandler
 * can build the downloader.
 */
package app.download;

import android.os.Handler;

class LoadDataTask implements Runnable {
	final DownloadManager manager;
	private final String url;
	private final Handler handler;

	LoadDataTask(DownloadManager manager, String url, Handler handler) {
		this.manager = manager;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		manager.logConfig();
		manager.store = new DownloadListStore(manager.context);
		// The value held in url is used as the preferences file name.
		manager.prefs = new PreferenceStore(manager.context, url);
		String json = manager.prefs.readList();
		manager.files = manager.store.fromJson(json);
		handler.sendEmptyMessage(0);
	}
}
