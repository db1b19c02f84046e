/*
 * Receives the AdInfoTask result for loadAdId, copies the new id into the shared AdManager and
 * saves it on a background thread; a null result leaves the current id alone.
 */
package app.ads;

import app.data.AdLoader2;
import app.listener.AdLoadListener;

class AdIdFetchListener implements AdLoadListener {
    final AdManager manager;

    AdIdFetchListener(AdManager adManager) {
        this.manager =adManager;
    }

    @Override
    public void onAdLoaded(AdLoader2.AdLoadResult result) {
        if (result != null) {
            manager.adId = result.getAdId();
            // Without a reader installed, the new id stays in memory only.
            if (manager.adIdStore != null) {
                new Thread(new AdIdSaver(this)).start();
            }
        }
    }
}
