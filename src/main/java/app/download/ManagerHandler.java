/*
 * Forwards to Handler's default dispatch. Posted Runnables still run, but other messages have no
 * effect because handleMessage is not overridden.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class ManagerHandler extends Handler {
	final DownloadManager manager;

	ManagerHandler(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
	}
}
