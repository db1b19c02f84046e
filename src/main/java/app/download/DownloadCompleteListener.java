/*
 * Receives the downloader's result code. Code 0 logs success and inserts the entry at the list
 * front on a new thread via AddToFrontTask; code 1 only logs a failure; any other code is ignored.
 */
package app.download;

import app.location.AdLog;

class DownloadCompleteListener implements DownloadListener {
	final DownloadResultHandler owner;
	private final FileData fileData;

	DownloadCompleteListener(DownloadResultHandler owner, FileData fileData) {
		this.owner = owner;
		this.fileData = fileData;
	}

	@Override
	public void onResult(int status) {
		switch (status) {
		case 0:
			AdLog.debug("   다운로드 파일 없음 다운로드 완료");
			AdLog.debug("   addFile--> : " + fileData.toString());
			new Thread(new AddToFrontTask(this, fileData)).start();
			break;
		case 1:
			AdLog.debug("   다운로드 파일 없음 다운로드 실패");
		default:
			break;
		}
	}
}
