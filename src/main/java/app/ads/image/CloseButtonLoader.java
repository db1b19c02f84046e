/*
 * Downloads the close-button image on a worker thread and picks the file by screen density. It
 * decodes the image with density scaling, stores it in the owner's bitmap and sends it to the
 * Handler. On any exception the stack trace is printed and no message is sent.
 */
package app.ads.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;
import java.net.URLConnection;

class CloseButtonLoader implements Runnable {
	final AdImageLoader owner;
	private final Context context;
	private final Handler handler;

	CloseButtonLoader(AdImageLoader owner, Context context, Handler handler) {
		this.owner = owner;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			int density = context.getResources().getDisplayMetrics().densityDpi;
			String src;
			// 120, 160 and 240 dpi use the "high" file and 320 uses "exhigh". Every other density,
			// including 480 and 640, uses "exxhigh".
			switch (density) {
			case 160:
			case 240:
			case 120:
				src = AdImageLoader.BaseUrls.INTER_BASE_URL + "close_high.png";
				break;
			case 320:
				src = AdImageLoader.BaseUrls.INTER_BASE_URL + "close_exhigh.png";
				break;
			default:
				src = AdImageLoader.BaseUrls.INTER_BASE_URL + "close_exxhigh.png";
			}

			URL url = new URL(src);
			final BitmapFactory.Options b = new BitmapFactory.Options();
			// Declares the file as drawn for 160 dpi so BitmapFactory rescales it to the device
			// density; at 320 dpi a 30 px wide file decodes 60 px wide.
			b.inDensity = 160;
			b.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
			b.inScaled = true;
			owner.bitmap = BitmapFactory.decodeStream(
					((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()))
							.getInputStream(), null, b);
			// sendMessage delivers the bitmap on the Handler's looper thread, where views can use
			// it.
			Message message = new Message();
			message.obj = owner.bitmap;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
