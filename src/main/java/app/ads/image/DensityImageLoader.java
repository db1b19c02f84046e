/*
 * Builds "<baseUrl><suffix>_<bucket>.png" from caller-given parts and downloads it on a worker
 * thread. It decodes the file with scaling from 160 dpi, stores the bitmap in the owner and sends
 * it to the Handler as message.obj. Exceptions are printed and no message is sent.
 */
package app.ads.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

class DensityImageLoader implements Runnable {
	final AdImageLoader owner;
	private final Context context;
	private final Handler handler;
	private final String baseUrl;
	private final String suffix;

	DensityImageLoader(AdImageLoader owner, String baseUrl, String suffix,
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
			// This default covers densities the switch does not list, such as 640 or 213 dpi,
			// which therefore get the "_exxhigh" file.
			String src = baseUrl + suffix + "_exxhigh.png";
			int density = context.getResources().getDisplayMetrics().densityDpi;
			// For example, base ".../banner/" with suffix "close" at 320 dpi gives
			// ".../banner/close_exhigh.png".
			switch (density) {
			case 160:
			case 240:
			case 120:
				src = baseUrl + suffix + "_high.png";
				break;
			case 320:
				src = baseUrl + suffix + "_exhigh.png";
				break;
			case 480:
				src = baseUrl + suffix + "_exxhigh.png";
				break;
			}

			URL url = new URL(src);
			final BitmapFactory.Options b = new BitmapFactory.Options();
			b.inDensity = 160;
			b.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
			b.inScaled = true;
			owner.bitmap = BitmapFactory.decodeStream(
					((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()))
							.getInputStream(), null, b);
			Message message = new Message();
			message.obj = owner.bitmap;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
