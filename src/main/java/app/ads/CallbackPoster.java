/*
 * Posted by AdIdSaveAndNotify after saving; it reads the manager's ad id at run time through the
 * chain of parent references.
 */
package app.ads;

class CallbackPoster implements Runnable {
    final AdIdSaveAndNotify parent;
    private final AdManager.AdIdCallback callback;

    CallbackPoster(AdIdSaveAndNotify parent, AdManager.AdIdCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdIdReceived(parent.parent.manager.adId);
    }
}
