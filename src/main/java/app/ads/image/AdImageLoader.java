/*
 * Starts background downloads of ad images on new threads. Each download is run by a Runnable that
 * decodes the image, writes the Bitmap back into this object's bitmap field and sends it to the
 * caller's Handler as message.obj. All four load methods return without starting a thread once
 * bitmap is non-null, so a loaded image blocks further loads on the same instance. The class also
 * holds a dp-to-pixel helper and constant holders for image folder URLs and tags.
 */
package app.ads.image;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@TargetApi(Build.VERSION_CODES.DONUT)
public class AdImageLoader {

	/**
	 * Written by the loader threads; the load methods treat null as "nothing loaded yet".
	 */
	Bitmap bitmap = null;
	public static final int DEFAULT_PADDING = 20;

	@SuppressLint("NewApi")
	public void loadCloseIcon(Context context, RelativeLayout parent,
			Handler handler) {
		// The check runs when a load is requested, not when a download ends, so calls made while a
		// download is still running each start another thread.
		if (bitmap == null) {
			new Thread(new CloseButtonLoader(this, context, handler)).start();
		}
	}

	@SuppressLint("NewApi")
	public void loadLogo(String url, Context context, Handler handler) {
		if (bitmap == null) {
			new Thread(new LogoLoader(this, url, handler)).start();
		}
	}

	public void loadDensityImage(Context context, String baseUrl,
			LinearLayout parent, String imageName, Handler handler) {
		if (bitmap == null) {

			new Thread(new DensityImageLoader(this,baseUrl,imageName,context,handler)).start();
		}
	}
	
	public void loadPng(Context context, String baseUrl,
			String name, Handler handler) {
		if (bitmap == null) {

			new Thread(new DensityPngLoader(this,baseUrl,name,context,handler)).start();
		}
	}

	/**
	 * Scales a dp value by the density bucket relative to 160 dpi. For example, 20 at 480 dpi
	 * gives 60, and 20 at 120 dpi gives 15. Any density not listed, such as 213, returns the input
	 * unchanged.
	 */
	public static int dpToPx(Context context, int dirty) {
		int src = dirty;
		int density = context.getResources().getDisplayMetrics().densityDpi;
		switch (density) {
		case 320:
			src = dirty * 2;
			break;
		case 160:
			src = dirty;
			break;
		case 480:
			src = dirty * 3;
			break;
		case 120:
			// The cast truncates: 5 * 0.75 = 3.75 becomes 3.
			src = (int) (dirty * 0.75);
			break;
		case 240:
			src = (int) (dirty * 1.5);
			break;
		case 640:
			src = dirty * 4;
			break;
		}
		return src;
	}

	/**
	 * Folder URLs that callers pass as base URLs and that the close-button loader appends file
	 * names to.
	 */
	public static class BaseUrls {
		public static String MOVIE_BASE_URL = "http://img.adnet.example/sdk/SDK/Image/android/movie/";
		public static String INTER_BASE_URL = "http://img.adnet.example/sdk/SDK/Image/android/inter/";
		public static String BANNER_BASE_URL = "http://img.adnet.example/sdk/SDK/Image/android/banner/";
		public static String SOLID_BASE_URL = "http://img.adnet.example/sdk/SDK/Image/android/solid/";
	}

	public static class Tags {
		public static String CLOSE_TAG = "close";
		public static String LOGO_TAG = "logo";
		public static String MUTE_TAG = "mute";
		public static String ON_TAG = "on";

		public static String CLOSE_ALT_TAG = "close";
		public static String MUTE_ALT_TAG = "mute";
		public static String ON_ALT_TAG = "on";
	}
}
