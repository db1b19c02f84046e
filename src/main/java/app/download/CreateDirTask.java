/*
 * Worker-thread step that builds the download folder path as the app's internal files directory
 * plus "/" plus downloadListName. It creates the folder and any missing parents when absent, then
 * posts CallbackRunnable so the callback continues on the main handler.
 */
package app.download;

import java.io.File;

class CreateDirTask implements Runnable {
	final Downloader owner;
	private final Downloader.DownloadCallback callback;

	CreateDirTask(Downloader owner, Downloader.DownloadCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.folderPath = owner.getContext().getFilesDir().getAbsolutePath()
				+ "/" + owner.downloadListName;
		
		owner.movieListFolder = new File(owner.folderPath);
		
		if (!owner.movieListFolder.exists()) {
			owner.movieListFolder.mkdirs();
		}

		owner.getMainHandler().post(new CallbackRunnable(this, callback));
	}
}
