/*
 * Runs once list trimming has finished and decides from the entry's end time whether to start the
 * download. An end time of 0 means no limit; otherwise the current time must be strictly earlier.
 * A passed end time reports status 6 and ends the chain.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

import app.location.AdLog;

import java.util.Calendar;
import java.util.Locale;

class DateCheckHandler extends Handler {
	final DownloadManager manager;
	private final FileData fileData;
	private final StatusListener listener;

	DateCheckHandler(DownloadManager manager, FileData fileData, StatusListener listener) {
		this.manager = manager;
		this.fileData = fileData;
		this.listener = listener;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// 다운로드 여부 확인
		Long today = Calendar.getInstance(Locale.getDefault())
				.getTimeInMillis();

		AdLog.debug(" today :" + today);
		Long endDate = Long.valueOf(fileData.getEndDate());
		AdLog.debug(" endDate :" + endDate);

		// Example: with endDate 1000, a current time of 999 starts the download, while 1000 or
		// later reports status 6.
		if (endDate == 0L || (today < endDate)) {
			// 다운로드
			manager.downloader.startTask(new DownloadResultHandler(this,
					listener, fileData));
		} else {
			listener.onStateChanged(6);
			AdLog.debug("   data enddate가 오늘보다 적음");
		}
	}
}
