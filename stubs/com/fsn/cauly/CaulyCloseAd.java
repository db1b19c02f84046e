// Stand-in for the Cauly ad network's SDK (com.fsn.cauly), which no registry serves: ad services are not
// rebuilt; see adnetwork.AdNetworks for what a load answers.
package com.fsn.cauly;

import android.app.Activity;

import adnetwork.AdNetworks;

/**
 * The exit dialog with an ad and two buttons: resume loads its module, request asks for the ad, show
 * displays it; a tap on a button comes back as onLeftClicked / onRightClicked (click()).
 */
public class CaulyCloseAd {

    private CaulyAdInfo adInfo;
    private CaulyCloseAdListener listener;
    private String description;
    private String leftButton;
    private String rightButton;
    private boolean backKeyEnabled = true;
    private boolean moduleLoaded;

    /**
     * The back-key, description and button settings are only stored here; no dialog ever shows
     * them.
     */
    public void disableBackKey() {
        backKeyEnabled = false;
    }

    public void setDescriptionText(String description) {
        this.description = description;
    }

    public void setButtonText(String left, String right) {
        this.leftButton = left;
        this.rightButton = right;
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setCloseAdListener(CaulyCloseAdListener listener) {
        this.listener = listener;
    }

    /**
     * This only marks the module loaded; Cauly's resume loads it.
     */
    public void resume(Activity activity) {
        moduleLoaded = true;
    }

    public boolean isModuleLoaded() {
        return moduleLoaded;
    }

    public void request(Activity activity) {
        boolean fill = AdNetworks.request("cauly", "close");
        AdNetworks.answer(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onReceiveCloseAd(this, true);
            } else {
                listener.onFailedToReceiveCloseAd(this, AdNetworks.NO_FILL, "No fill");
            }
        });
    }

    /**
     * No dialog appears: this only reports onShowedCloseAd, and button taps come only through
     * click, not from a shown dialog.
     */
    public void show(Activity activity) {
        if (listener != null) {
            listener.onShowedCloseAd(this, true);
        }
    }

    /** The user taps the left (true) or the right button of the shown dialog. */
    public void click(boolean left) {
        if (listener == null) {
            return;
        }
        if (left) {
            listener.onLeftClicked(this);
        } else {
            listener.onRightClicked(this);
        }
    }

    public void cancel() {
        listener = null;
    }
}
