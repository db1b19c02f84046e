/*
 * Declares a three-step lifecycle for presenting an ad: load, show and release.
 */
package com.zenderia.app.ad.interstitial;

public interface AdPresenter {

    void load();

    void show();

    void release();
}
