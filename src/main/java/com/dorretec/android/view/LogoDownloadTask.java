/*
 * Downloads a fixed logo image over a Firebase-instrumented connection, decodes it into the
 * player's thumbnail bitmap and sends it to the given handler as the message object. The network
 * call blocks, so this must run off the main thread. On any exception the stack trace is printed
 * and no message is sent.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

class LogoDownloadTask implements Runnable {
	final AdVideoPlayer player;
	private final Handler resultHandler;

	LogoDownloadTask(AdVideoPlayer player, Handler handler) {
		this.player = player;
		resultHandler = handler;
	}

	@Override
	public void run() {
		try {
			URL url = new URL("http://img.adserver.example/sdk/A_PLUS/Image/android/banner/logo.png");
			// A stream that doesn't decode makes BitmapFactory return null, and that null is still
			// stored and sent.
			player.thumbnailBitmap = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()))
					.getInputStream());
			Message message = new Message();
			message.obj = player.thumbnailBitmap;
			resultHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
