/*
 * Posted to the caller's handler when a stored ad id was found; it reports the id as it stands on
 * the manager when it runs.
 */
package app.ads;

class SuccessNotifier implements Runnable {
    final AdIdCheckRunnable parent;
    private final AdManager.AdIdCallback callback;

    SuccessNotifier(AdIdCheckRunnable parent, AdManager.AdIdCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdIdReceived(parent.manager.adId);
    }
}
