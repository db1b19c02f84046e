/*
 * Moves an entry that is already in the list to index 0 and saves the list. This keeps recently
 * requested files away from the end that TrimListTask removes.
 */
package app.download;

import app.location.AdLog;

class MoveToFrontTask implements Runnable {
	final DownloadResultHandler owner;
	private final FileData fileData;

	MoveToFrontTask(DownloadResultHandler owner, FileData fileData) {
		this.owner = owner;
		this.fileData = fileData;
	}

	@Override
	public void run() {
		int indexOf = owner.owner.manager.indexOf(owner.owner.manager.files, fileData.getFileName());
		
		// Index 0 is already first and -1 means the entry is absent, so both leave the list and
		// preferences unchanged. Example: [a, b, c] requesting c gives [c, a, b]. The inserted
		// object is the requested fileData, so its dates replace those of the stored entry.
		if (indexOf > 0) {
			owner.owner.manager.files.remove(indexOf);
			owner.owner.manager.files.add(0, fileData);
			AdLog.debug("   파일 존재하지만, 인덱스가 처리가 필요 (" + indexOf
					+ "-->0 이동 )");
			// 프리퍼런스에 인덱스가 변경된 파일리스트 전송
			// 문자열로 변환
			String json = owner.owner.manager.store.toJson(owner.owner.manager.files);
			// 파일 저장
			owner.owner.manager.prefs.writeList(json);

			owner.owner.manager.downloader.logFiles("   ☆ 이동 후 파일리스트 : ");
		}
	}
}
