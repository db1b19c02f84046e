/*
 * Converts between pixels and dp: toDp divides by the display density and the other pixel-to-dp
 * methods delegate to it, while dpToPx hands the reverse conversion to AdImageLoader.
 */
package app.core.common.util;

import android.content.Context;

import app.ads.image.AdImageLoader;

/**
 * Pixel and dp sizes of the ad SDK: the server is told sizes in dp, the views lay out in pixels.
 */
public class DensityUtil {

	/** Pixels to dp, truncating: 480 px at density 3 gives 160. */
	public static int toDp(Context context, float pixels) {
		// The cast truncates toward zero, so 479 px at density 3 gives 159, not 160.
		return (int) (pixels / context.getResources().getDisplayMetrics().density);
	}

	public static int convert(Context context, int pixels) {
		return toDp(context, pixels);
	}

	public static int pxToDp(Context context, int pixels) {
		return toDp(context, pixels);
	}

	/** dp to pixels, as AdImageLoader converts them. */
	public static int dpToPx(Context context, int dp) {
		return AdImageLoader.dpToPx(context, dp);
	}
}
