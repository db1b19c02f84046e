/*
 * Callback interface taking the same arguments as MediaPlayer's error callback: player, what,
 * extra.
 */
package app.listener;

import android.media.MediaPlayer;

public interface MediaErrorListener {
	public void onError(MediaPlayer mp, int what, int extra);
}
