/*
 * Saves the manager's current ad id under "ad_id" on a background thread, with no callback.
 */
package app.ads;

class AdIdSaver implements Runnable {
    final AdIdFetchListener parent;

    AdIdSaver(AdIdFetchListener parent) {
        this.parent =parent;
    }

    @Override
    public void run() {
        parent.manager.adIdStore.putValue("ad_id", parent.manager.adId);
    }
}
