/*
 * Branches on the Boolean in msg.obj, in the form ExistsCheckTask sends. True reports status 5 and
 * only moves the existing entry to the front on a new thread. False reports status 4, registers
 * the status listener and a DownloadCompleteListener, then starts the downloader.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

class DownloadResultHandler extends Handler {
	final DateCheckHandler owner;
	private final StatusListener listener;
	private final FileData fileData;

	DownloadResultHandler(DateCheckHandler owner, StatusListener listener,
			FileData fileData) {
		this.owner = owner;
		this.listener = listener;
		this.fileData = fileData;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if ((Boolean) msg.obj) {
			listener.onStateChanged(5);
			new Thread((new MoveToFrontTask(this, fileData))).start();
		} else {
			listener.onStateChanged(4);
			owner.manager.downloader.setListeners(listener, new DownloadCompleteListener(this, fileData));
			owner.manager.downloader.start();
		}
		
		super.dispatchMessage(msg);
	}
}
