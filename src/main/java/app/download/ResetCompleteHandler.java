/*
 * Runs after the downloader has cleared its files, and clears every key in the preferences file.
 * It does not call super, so handleMessage is skipped.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

import app.location.AdLog;

class ResetCompleteHandler extends Handler {
	final DownloadManager manager;

	ResetCompleteHandler(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void dispatchMessage(Message msg) {
		AdLog.debug("   리셋 완료");
		manager.prefs.clearAll();
	}
}
