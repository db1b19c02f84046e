/*
 * Downloads "<baseUrl><suffix>.png" on a worker thread, decodes it, stores the result in the
 * owner's bitmap and sends it to the Handler as message.obj. Every branch of the density switch
 * produces the same URL, so the file fetched does not depend on density. Exceptions are printed
 * and no message is sent.
 */
package app.ads.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

class DensityPngLoader implements Runnable {
	final AdImageLoader owner;
	private final Context context;
	private final Handler handler;
	private final String baseUrl;
	private final String suffix;

	DensityPngLoader(AdImageLoader owner, String baseUrl, String suffix,
			Context context, Handler handler) {
		this.owner = owner;
		this.baseUrl = baseUrl;
		this.suffix = suffix;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			String src = baseUrl + suffix + ".png";
			int density = context.getResources().getDisplayMetrics().densityDpi;
			switch (density) {
			case 160:
			case 240:
			case 120:
				src = baseUrl + suffix + ".png";
				break;
			case 320:
				src = baseUrl + suffix + ".png";
				break;
			case 480:
				src = baseUrl + suffix + ".png";
				break;
			}

			URL url = new URL(src);
			final BitmapFactory.Options b = new BitmapFactory.Options();
			b.inDensity = 160;
			b.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
			b.inScaled = true;
			// Unlike the density loaders, this decode passes no options, so the bitmap keeps the
			// file's own pixel size.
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
