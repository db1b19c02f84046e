/*
 * Fetches "<logoBaseUrl>logo.png" on a worker thread, with no density scaling. It stores the
 * decoded bitmap in the owner and sends it to the Handler as message.obj; on any exception the
 * trace is printed and nothing is sent.
 */
package app.ads.image;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

class LogoLoader implements Runnable {
	final AdImageLoader owner;
	private final Handler handler;
	private final String logoBaseUrl;

	LogoLoader(AdImageLoader owner, String logoBaseUrl, Handler handler) {
		this.owner = owner;
		this.logoBaseUrl = logoBaseUrl;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// For example, ".../solid/" becomes ".../solid/logo.png".
			URL url = new URL(logoBaseUrl + "logo" + ".png");
			owner.bitmap = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection
					.instrument(url.openConnection())).getInputStream());
			Message message = new Message();
			message.obj = owner.bitmap;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
