/*
 * Coordinates a download through a chain of background tasks and handlers, and holds the shared
 * state they read: the in-memory file list, the JSON store, the preferences store and the
 * downloader. download() loads the saved list on a thread; StartDownloadHandler then builds the
 * downloader, whose callback runs expiry cleanup, list rebuilding, a reset check and addFile.
 * addFile trims the list and hands over to DateCheckHandler, which may start the transfer. prefs,
 * store and downloader stay null until that chain creates them, so most methods here need
 * download() to have progressed first.
 */
package app.download;

import android.content.Context;
import android.os.Handler;

import app.location.AdLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 다운로드된 파일 리스트를 관리한다.
 */
public class DownloadManager {
	public final static String VERSION = "0.1";
	
	private final static int DEFAULT_MAX_FILES = 5; // 최대 파일수
	/**
	 * 1000*60*60*24*7 = 604,800,000 ms, which fits int arithmetic (limit about 2.1 billion).
	 * ExpiryCheckTask resets when the last save is older than this.
	 */
	private final static long DEFAULT_MILLIS = 1000*60*60*24*7; // 7일.
	/**
	 * Days that rebuildList adds to the current time to set each rebuilt entry's end time.
	 */
	private final static int DEFAULT_DURATION_DAYS = 1; // 일
	
	private Handler handler;
	PreferenceStore prefs;

	DownloadListStore store;
	int maxFiles = DEFAULT_MAX_FILES;
	long expiryMillis = DEFAULT_MILLIS;
	private int durationDays = DEFAULT_DURATION_DAYS;
	/**
	 * Kept newest first: added and re-requested entries go to index 0, and TrimListTask removes
	 * from the end.
	 */
	ArrayList<FileData> files;
	Context context;
	Downloader downloader;
	
	/**
	 * 생성자
	 * @param context 컨텍스트
	 * @param loggable 로깅 여부 지정
	 */
	public DownloadManager(Context context, boolean loggable) {
		this.files = new ArrayList<FileData>();
		this.handler = new ManagerHandler(this);
		// Sets logging on the AdLog class itself, so it affects every AdLog call in the process,
		// not only this manager's.
		AdLog.enabled = loggable;
		setContext(context);
	}
	
	/**
	 * Removes each entry whose end time is empty or earlier than now, deleting it through the
	 * downloader and rewriting preferences on every removal. The index steps back after each
	 * removal because later entries shift down. Example: for [a expired, b], a is removed at 0 and
	 * b is then checked at 0.
	 */
	final void removeExpiredFiles() {
		// 현재 날짜 얻기
		if (files != null) {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			Long today = cal.getTimeInMillis();

			for (int i = 0; i < files.size(); i++) {
				FileData data = files.get(i);

				if (data.getEndDate() != null && !"".equals(data.getEndDate())) {
					Long endDate = Long.valueOf(data.getEndDate());

					if (today > endDate) {
						AdLog.debug("today > endDate");
						removeFile(i);
						i--;
					}
				} else {
					AdLog.debug("data.getEndDate() == null");
					removeFile(i);
					i--;
				}
			}
		}
	}
	
	private void logFiles() {
		for (int i = 0; i < files.size(); i++) {
			FileData fd = files.get(i);
			AdLog.debug(i + " : " + fd.toString());
		}
	}
	
	/**
	 * 저장된 시간과 현재 시간의 분 값을 비교한다.
	 * 
	 * @return 같거나 저장된 시간이 없으면 true, 다르면 false를 반환한다.
	 */
	public boolean isDateChanged() {
		// Example: a stored "14^05^30" and a current "14^07^02" compare minutes 5 and 7, so the
		// result is false. The same minute in a different hour still returns true.
		boolean isDateChanged = true;

		String json = prefs.readList();
		String modifiedTime = store.parseModifiedTime(json);

		if (modifiedTime != null && !"".equals(modifiedTime)
				&& !"0".equals(modifiedTime)) {

			modifiedTime.split("\\" + DownloadListStore.SEPARATOR);
			int modifiedTimeValue = store.parseNumberField(modifiedTime);
			int currentTimeValue = store.parseNumberField(store.formatTime());

			if (currentTimeValue - modifiedTimeValue != 0) {
				isDateChanged = false;
			}
		}

		return isDateChanged;
	}
	
	/**
	 * Removes by index, deletes the named file through the downloader, then saves the shortened
	 * list so the list and preferences stay in step.
	 */
	private void removeFile(int index) {
		FileData data = files.remove(index);
		AdLog.debug("fileDelete : " + data.toString());
		String filename = data.getFileName();

		// 파일다운로더에서도 삭제
		downloader.removeFile(filename);
		logFiles();
		String json = store.toJson(files);
		prefs.writeList(json);
	}
	
	private void trimAsync(Handler handler) {
		TrimListTask task = new TrimListTask(this, handler);
		new Thread(task).start();
	}

	public void cancelDownloads() {
		if (downloader != null) {
			downloader.cancel();
		}
	}
	
	// 파일 리스트 재구축
	public void rebuildList() {

		// dir에 다운로드된 파일과 ini건수가 차이가 남
		if (!isListConsistent()) {
			
			AdLog.debug("   저장 파일 리스트와 실제 리스트가 싱크가 안맞아 싱크 작업 시작");
			ArrayList<String> fileList = downloader.listFiles();
			AdLog.debug(" fileList : " + fileList.size());

			// 날짜 재설정
			Calendar cal = Calendar.getInstance(Locale.getDefault());

			// 현재 시간 설정
			long startDate = cal.getTimeInMillis();

			// durationDays일 후 날짜 설정
			cal.setTime(new Date());
			cal.add(Calendar.DAY_OF_YEAR, durationDays);
			long endDate = cal.getTimeInMillis();

			AdLog.info("endDate : " + endDate);

			// 프리퍼런스 비우기
			if (prefs != null) {
				prefs.clearAll();
			}

			// 리스트 비우기
			if (files != null) {
				files.clear();
			}

			for (int i = 0; i < fileList.size(); i++) {
				// 파일의 날자를 새롭게 입력한다.
				FileData fd = new FileData();
				fd.setFileName(fileList.get(i));
				fd.setStartDate(String.valueOf(startDate));
				fd.setEndDate(String.valueOf(endDate));
				files.add(fd);
				AdLog.info("data : " + fd.toString());
			}

			String json = store.toJson(files);

			AdLog.info("json : " + json);
			
			prefs.writeList(json);
		}
	}
	
	/**
	 * Checks expiry on a worker thread. ResetHandler then calls resetFiles only when the last save
	 * is older than expiryMillis.
	 */
	public void scheduleReset() {
		ResetHandler listener = new ResetHandler(this);
		checkExpiryAsync(listener);
	}

	/**
	 * 파일리스트를 비우는 작업 전체 리셋
	 */
	public void resetFiles() {
		// Does nothing before the downloader exists. Otherwise the downloader clears its files,
		// and ResetCompleteHandler then clears every preference.
		if (downloader != null) {
			AdLog.debug("   리셋 적용!");
			ResetCompleteHandler handler = new ResetCompleteHandler(this);
			downloader.clearAllFiles(handler);
		}
	}
	
	public void checkExpiryAsync(Handler handler) {
		ExpiryCheckTask task = new ExpiryCheckTask(this, handler);
		new Thread(task).start();
	}
	
	/**
	 * 저장된 파일 리스트와 실제 파일 리스트가 일치하는지 확인한다.
	 */
	public boolean isListConsistent() {
		// Requires equal counts, then requires every on-disk name to appear somewhere in the list;
		// order does not matter. Example: disk [a, b] with list [b, a] is consistent, while disk
		// [a, c] with list [a, b] matches 1 of 2 and is not.
		int countFiles = downloader.countFiles();
		int preserveFilesCount = files.size();

		if (preserveFilesCount == countFiles) {
			boolean isDataIdentical = true;
			boolean isDataSame = false;

			ArrayList<String> list = downloader.listFiles();

			int matchCount = 0;

			for (int i = 0; i < list.size(); i++) {
				String listElement = list.get(i);
				int foundIndex = indexOf(files, listElement);

				if (foundIndex >= 0 && foundIndex < countFiles) {
					matchCount++;
				}
			}

			if (matchCount == countFiles) {
				isDataSame = true;
			}

			if (isDataSame) {
				isDataIdentical = true;
				AdLog.debug("★파일리스트와 저장소 리스트 개수 및 파일 데이타 동일");
			} else {
				isDataIdentical = false;
				AdLog.debug("★파일리스트와 저장소 리스트 개수 및 파일 데이타 차이가 남");
			}

			AdLog.warn("★파일리스트와 저장소 리스트 개수 확인 : " + matchCount);

			return isDataIdentical;
		}

		return false;
	}
	
	/**
	 * context를 반환한다.
	 * @return 컨텍스트
	 */
	public Context getContext() {
		return context;
	}
	
	/**
	 * 형식화된 다운로드 경로를 반환한다.
	 * @return 형식화된 경로
	 */
	public String getSavePath() {
		// Needs the downloader to exist, and strips surrounding whitespace from its path.
		return downloader.getFilePath().trim();
	}
	
	/**
	 * Linear scan that returns the first position whose file name equals the given one, or -1 when
	 * none matches.
	 */
	final int indexOf(ArrayList<FileData> files, String filename) {
		int index = -1;
		for (int i = 0; i < files.size(); i++) {
			FileData dv = files.get(i);

			if (dv.getFileName().equals(filename)) {
				index = i;
				break;
			}
		}

		return index;
	}
	
	/**
	 * 로그를 띄워준다.
	 */
	public void logConfig() {
		AdLog.debug("★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆");
		AdLog.debug("   다운로드 매니져 버젼: " + VERSION);
		AdLog.debug("   리셋 시간 : (mills)" + expiryMillis);
		AdLog.debug("   파일 최대 저장 개수: (ea)" + maxFiles);
		AdLog.debug("★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆");
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * 다운로드 수행한다.
	 * @param url 다운로드 대상 URL
	 * @param fileData 파일 데이터
	 * @param listener 다운로드 콜백 리스너
	 * @param settingsFileName 리스트를 저장할 프리퍼런스 이름
	 */
	public void download(String url, FileData fileData, StatusListener listener, String settingsFileName) {
		// StartDownloadHandler is created on the calling thread and uses that thread's looper, so
		// the caller needs a looper, such as the main thread's. settingsFileName becomes the
		// preferences file name inside LoadDataTask.
		StartDownloadHandler callback = new StartDownloadHandler(this, url, fileData,
				listener);
		LoadDataTask task = new LoadDataTask(this, settingsFileName, callback);
		new Thread(task).start();
	}
	
	public void setMaxFiles(int maxFiles) {
		// Zero or negative values are ignored, and the previous limit is kept.
		if (maxFiles > 0) {
			this.maxFiles = maxFiles;
		}
	}

	/**
	 * 파일을 추가한다.
	 * 
	 * @param url 다운로드 대상 URL
	 * @param fileData 파일 데이터
	 * @param listener 다운로드 콜백 리스너
	 */
	public void addFile(String url, FileData fileData, StatusListener listener) {
		// Gives the downloader the URL, the file name and the current epoch milliseconds as the
		// creation time. The list is then trimmed on a worker thread, and DateCheckHandler
		// continues once trimming is done.
		DownloadData ai = new DownloadData();
		ai.setUrl(url);
		ai.setFileName(fileData.getFileName());
		ai.setCreateDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));
		downloader.setAdInfo(ai);
		trimAsync(new DateCheckHandler(this, fileData, listener));
	}
}
