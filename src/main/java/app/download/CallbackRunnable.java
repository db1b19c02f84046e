/*
 * Forwards completion to the download callback. CreateDirTask posts it to the main handler, so
 * onDownloadDone runs on that handler's thread rather than on the worker.
 */
package app.download;

class CallbackRunnable implements Runnable {
	final CreateDirTask owner;
	private final Downloader.DownloadCallback callback;

	CallbackRunnable(CreateDirTask owner, Downloader.DownloadCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onDownloadDone();
	}
}
