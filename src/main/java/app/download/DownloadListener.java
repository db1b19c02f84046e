package app.download;

/**
 * 
 * 다운로드 리스너 인터페이스
 *
 */
public interface DownloadListener {
	/**
	 * DownloadCompleteListener treats 0 as success and 1 as failure.
	 */
	public void onResult(int result);
}
