/*
 * Runs once the download folder exists. It drops expired entries, rebuilds the list if it
 * disagrees with the folder, starts an asynchronous expiry reset check, then adds the requested
 * file. Cleanup comes first so the consistency check in rebuildList compares the already-trimmed
 * list.
 */
package app.download;

class ProcessCallback implements Downloader.DownloadCallback {
	final StartDownloadHandler owner;
	private final String url;
	private final FileData fileData;
	private final StatusListener listener;

	ProcessCallback(StartDownloadHandler owner, String url, FileData fileData, StatusListener listener) {
		super();
		this.owner = owner;
		this.url = url;
		this.fileData = fileData;
		this.listener = listener;
	}

	@Override
	public void onDownloadDone() {
		owner.manager.removeExpiredFiles();
		owner.manager.rebuildList();
		owner.manager.scheduleReset();
		owner.manager.addFile(url, fileData, listener);
	}
}
