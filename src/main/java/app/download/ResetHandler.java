/*
 * Receives ExpiryCheckTask's Boolean in msg.obj and resets the files only when it is true; false
 * leaves everything as it was.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class ResetHandler extends Handler {
	final DownloadManager manager;

	ResetHandler(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if ((Boolean) msg.obj) {
			manager.resetFiles();
		}

		super.dispatchMessage(msg);
	}
}
