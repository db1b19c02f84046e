/*
 * Checks on a worker thread whether the downloader's target file exists, and sends the answer as a
 * Boolean in msg.obj to the given handler.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class ExistsCheckTask implements Runnable {
	final Downloader owner;
	private final Handler handler;

	ExistsCheckTask(Downloader owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		boolean exists = owner.getFile().exists();
		Message msg = new Message();
		msg.obj = exists;
		handler.sendMessage(msg);
	}
}
