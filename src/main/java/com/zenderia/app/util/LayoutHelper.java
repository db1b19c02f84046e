/*
 * Keeps a screen's mode and the gallery it shows, which stays null until bind is called. Lifecycle
 * calls are forwarded to one AdHostGroup that holds every AdHost added.
 */
package com.zenderia.app.util;

import com.zenderia.app.wv.AdHost;
import com.zenderia.app.wv.AdHostGroup;

/**
 * The gallery-bound parts of a screen's layout (its ads), made for one kind of screen: bind tells
 * it the gallery shown, and the screen's pause, resume and destroy go to what it holds.
 */
public final class LayoutHelper {

    public enum Mode {
        LIST,
        READ
    }

    private final Mode mode;
    /**
     * One group per helper; hosts added with add receive every later pause, resume and destroy.
     */
    private final AdHostGroup hosts = new AdHostGroup();
    private String galleryId;
    private String galleryName;

    public LayoutHelper(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Only records the values; hosts already added are not told of the change.
     */
    public void bind(String galleryId, String galleryName) {
        this.galleryId = galleryId;
        this.galleryName = galleryName;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public void add(AdHost host) {
        hosts.add(host);
    }

    public void onPause() {
        hosts.onPause();
    }

    public void onResume() {
        hosts.onResume();
    }

    public void onDestroy() {
        hosts.onDestroy();
    }
}
