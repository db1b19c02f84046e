/*
 * Receives numeric status codes, such as the 4, 5 and 6 sent here, and progress percentages.
 */
package app.download;

public interface StatusListener {
	public void onStateChanged(int status);

	public void onProgress(int percent);
}
