/*
 * Callback interface that receives an AdLoader2.AdLoadResult through onAdLoaded.
 */
package app.listener;

import app.data.AdLoader2;

public interface AdLoadListener {
	public void onAdLoaded(AdLoader2.AdLoadResult result);
}
