/*
 * Callback interface that receives a url string and a cmd string together.
 */
package app.listener;

public interface ValuesListener {
	public void onValues(String url, String cmd);
}
