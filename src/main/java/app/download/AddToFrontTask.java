/*
 * Runs on a worker thread after a successful download. It puts the finished entry at index 0 of
 * the manager's list, reached through the owner chain, then saves the whole list as JSON to
 * preferences and logs it.
 */
package app.download;

class AddToFrontTask implements Runnable {
	final DownloadCompleteListener owner;
	private final FileData fileData;

	AddToFrontTask(DownloadCompleteListener owner, FileData fileData) {
		this.owner = owner;
		this.fileData = fileData;
	}

	@Override
	public void run() {
		owner.owner.owner.manager.files.add(0, fileData);
		String json = owner.owner.owner.manager.store.toJson(owner.owner.owner.manager.files);
		owner.owner.owner.manager.prefs.writeList(json);

		owner.owner.owner.manager.downloader.logFiles("   ☆ 추가 후 파일리스트 : ");
	}

}
