/*
 * Downloads one file in run(): when the network is up, it streams the URL from the DownloadData
 * into a file named by that data. It then reports a result code and a status code by posting
 * ResultNotifyTask and StatusNotifyTask to the main Handler, so the listeners are called on that
 * handler's thread. Construction already starts a CreateDirTask thread, and startTask and
 * clearAllFiles start ExistsCheckTask and FileClearTask the same way, each given this object.
 * setListeners and a Handler must be in place before run() reports, otherwise each report is
 * dropped with a printed stack trace.
 */
package app.download;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

import app.location.AdLog;
import app.location.IdGenerator;

public class Downloader extends Thread {

	public static interface DownloadCallback {
		public void onDownloadDone();
	}

	/**
	 * On failure run() reports a result of STATUS_2 for a timeout and STATUS_3 for any other
	 * exception or a cancel, with status STATUS_1 in each case.
	 */
	public static final class ErrorType {
		public final static int STATUS_0 = 0;
		public final static int STATUS_1 = 1;
		public final static int STATUS_2 = 2;
		public final static int STATUS_3 = 3;
		public final static int STATUS_4 = 4;
		public final static int STATUS_5 = 5;
		public final static int STATUS_6 = 6;
	}

	public static final class ResultCode {
		public final static int CODE_0 = 0;
		public final static int CODE_1 = 1;
	}

	/**
	 * Values are in milliseconds: 3 s to connect. The read limit applies to each blocking read, so
	 * a 1 s stall mid-file throws SocketTimeoutException and is reported as a timeout.
	 */
	private static final int CONNECT_TIMEOUT = 3000;
	private static final int READ_TIMEOUT = 1 * 1000;
	private static final int BUFFER_SIZE = 8 * 1024;

	private Context context;
	private DownloadData adInfo;

	/**
	 * Starts true and is set true again in init. Only cancel() clears it, and run() reads it
	 * between reads and in finally to decide whether to delete the file.
	 */
	private boolean running = true;
	private Handler mainHandler = null;
	private StatusListener resultListener = null;
	private DownloadListener statusListener = null;

	/**
	 * getFile() writes into folderPath, while removeFile, logFiles and the listing methods use
	 * movieListFolder. Nothing in this class assigns either field, and the finally cleanup only
	 * removes the written file when both name the same directory.
	 */
	String folderPath;

	File movieListFolder;

	String downloadListName = "adDownloadlist";

	/**
	 * init starts the directory task before adInfo is set, and the constructor does not wait for
	 * that task to finish.
	 */
	public Downloader(Context context, DownloadData adInfo, Handler mainHandler, DownloadCallback callback) {
		init(context, mainHandler, callback);
		setAdInfo(adInfo);
	}

	public Downloader(Context context, Handler mainHandler, DownloadCallback callback) {
		init(context, mainHandler, callback);
	}

	private void init(Context context, Handler mainHandler, DownloadCallback callback) {
		setContext(context);
		setMainHandler(mainHandler);
		loadAds(callback);
		this.running = true;
	}

	/**
	 * Runs ExistsCheckTask on a new thread; the handler passed here goes to that task, not to
	 * mainHandler.
	 */
	public void startTask(Handler mHandler) {
		new Thread(new ExistsCheckTask(this, mHandler)).start();
	}

	private void loadAds(DownloadCallback callback) {
		new Thread(new CreateDirTask(this, callback)).start();
	}

	public void clearAllFiles(Handler handler) {
		new Thread(new FileClearTask(this, handler)).start();
	}

	@Override
	public void run() {
		if (IdGenerator.isNetworkAvailable(context)) {
			HttpURLConnection urlConnection = null;
			// True exactly while the output file exists but has not yet been closed, and finally
			// deletes the file in that state.
			boolean partial = false;
			try {
				urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(getAdInfo().getUrl()).openConnection());
				urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
				urlConnection.setReadTimeout(READ_TIMEOUT);

				byte[] data = new byte[BUFFER_SIZE];

				InputStream inputStream = urlConnection.getInputStream();

				File file = getFile();
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				partial = true;

				int read;

				while ((read = inputStream.read(data)) != -1) {
					// Cancellation is checked after a read, so up to one buffer that was already
					// read is dropped. The break still reaches the closes below, and the reports
					// then tell a failure, as an exception's do.
					if (!running) {
						break;
					}
					fileOutputStream.write(data, 0, read);
				}

				inputStream.close();
				fileOutputStream.close();
				// Reached only after both closes succeed, so a finished file is kept unless
				// cancel() was called.
				partial = false;

				urlConnection.disconnect();
				// Read once, so a cancel arriving between the two reports cannot split them.
				boolean completed = running;
				reportResult(completed ? ResultCode.CODE_0 : ErrorType.STATUS_3);
				reportStatus(completed ? ResultCode.CODE_0 : ErrorType.STATUS_1);
				AdLog.log("SUCCESS");
			} catch (SocketTimeoutException e1) {
				AdLog.log("TIMEOUT");
				reportResult(ErrorType.STATUS_2);
				reportStatus(ErrorType.STATUS_1);
			} catch (Exception e2) {
				AdLog.log("OTHEREXCEPTION");
				reportResult(ErrorType.STATUS_3);
				reportStatus(ErrorType.STATUS_1);
			} finally {

				// a cancelled or failed download leaves an incomplete file behind
				if (!running || partial) {
					removeFile(getAdInfo().getFileName());
				}

				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		} else {
			AdLog.log("네트워크 에러");
			reportResult(ResultCode.CODE_1);
			reportStatus(ErrorType.STATUS_1);
		}
	}

	/**
	 * Swallows any failure from notifyResult, so a missing listener or handler never aborts run(),
	 * but the report is lost.
	 */
	private void reportResult(int code) {
		try {
			notifyResult(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void reportStatus(int code) {
		try {
			notifyStatus(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is read again when the posted task runs, not here, so a setListeners call in
	 * between changes who receives the code.
	 */
	private void notifyResult(final int resultCode) throws Exception {
		if (getResultListener() == null) {
			throw new Exception("do connect DownloadResultListener!");
		}

		if (getMainHandler() == null) {
			throw new Exception("do connect MainHandler!");
		}

		mainHandler.post(new ResultNotifyTask(this, resultCode));
	}

	private void notifyStatus(final int code) throws Exception {
		if (getResultListener() == null) {
			throw new Exception("do connect DownloadResultListener!");
		}

		if (getMainHandler() == null) {
			throw new Exception("do connect MainHandler!");
		}

		mainHandler.post(new StatusNotifyTask(this, code));
	}

	/**
	 * The result of File.delete() is ignored, so a missing file passes silently. The before and
	 * after listings are logged only when AdLog.isDebug is set.
	 */
	public void removeFile(String filename) {
		AdLog.d("★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆");
		logFiles("   ☆ remove before : ");
		File file = getFileNamed(filename);
		file.delete();
		AdLog.d("   removeFile--> : " + filename);
		logFiles("   ☆ remove after : ");
		AdLog.d("★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆");
	}

	public void logFiles(String preStr) {
		if (AdLog.isDebug) {
			AdLog.e(preStr);

			if (movieListFolder != null) {
				String[] names = movieListFolder.list();
				int i = 0;
				for (String name : names) {
					AdLog.d("   ★ " + i++ + " : " + name);
				}
			} else {
				AdLog.d("   ★★★★★  movielistfolder null");
			}
		}
	}

	/**
	 * Returns names in whatever order File.list gives, which is unspecified, or an empty list when
	 * no folder is set.
	 */
	public ArrayList<String> listFiles() {

		ArrayList<String> list = new ArrayList<String>();
		if (movieListFolder != null) {
			String[] names = movieListFolder.list();
			for (String name : names) {
				AdLog.d("   ★★★★★  " + name);
				list.add(name);
			}
		} else {
			AdLog.d("   ★★★★★  movielistfolder null");
		}

		return list;
	}

	public int countFiles() {
		if (movieListFolder != null) {
			String[] names = movieListFolder.list();
			return names.length;
		} else {
			AdLog.d("   ★★★★★  movielistfolder null");
		}
		return 0;
	}

	/**
	 * Only clears the flag and does not interrupt a blocked read, so the stop can wait up to the 1
	 * s read timeout.
	 */
	public void cancel() {
		this.running = false;
	}

	public File getFile() {
		return new File(folderPath, getAdInfo().getFileName());
	}

	public File getFileNamed(String name) {
		return new File(movieListFolder, name);
	}

	public String getPathOf(String name) {
		return movieListFolder + "/" + name;
	}

	public String getFilePath() {
		return movieListFolder + "/" + getAdInfo().getFileName();
	}

	public void setListeners(StatusListener resultListener, DownloadListener statusListener) {
		this.resultListener = resultListener;
		this.statusListener = statusListener;
	}

	public void setMainHandler(Handler mainHandler) {
		this.mainHandler = mainHandler;
	}

	public DownloadData getAdInfo() {
		return adInfo;
	}

	public Context getContext() {
		return context;
	}

	public StatusListener getResultListener() {
		return resultListener;
	}

	public Handler getMainHandler() {
		return mainHandler;
	}

	public void setAdInfo(DownloadData adInfo) {
		this.adInfo = adInfo;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public DownloadListener getStatusListener() {
		return statusListener;
	}
}
