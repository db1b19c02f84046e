/*
 * Checks on a worker thread whether the saved list is older than manager.expiryMillis, and sends
 * the Boolean answer in msg.obj. Missing or "0" saved milliseconds never request a reset.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class ExpiryCheckTask implements Runnable {
	final DownloadManager manager;
	private final Handler handler;

	ExpiryCheckTask(DownloadManager manager, Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		String json = manager.prefs.readList();
		boolean shouldReset = false;

		String modifiedMillis = manager.store.parseModifiedMillis(json);

		if (modifiedMillis != null && !"".equals(modifiedMillis)
				&& !"0".equals(modifiedMillis)) {
			Long modifiedTime = Long.valueOf(modifiedMillis);

			Long elapsedTime = manager.store.currentMillis() - modifiedTime;

			// The comparison is strictly greater. With the 7-day default, saved at 1,000 and now
			// 604,801,000 gives exactly 604,800,000 and no reset; one millisecond more triggers a
			// reset.
			if (elapsedTime > manager.expiryMillis) {
				shouldReset = true;
			}

		}

		Message msg = new Message();
		msg.obj = shouldReset;
		handler.sendMessage(msg);
	}
}
