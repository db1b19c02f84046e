/*
 * Lets a screen pass its lifecycle to whatever it hosts through a single type; AdHostGroup,
 * ScriptAdHost and WebViewBinder's host implement it.
 */
package com.zenderia.app.wv;

/**
 * Something on a screen that follows the screen's life: a web view, an ad view or a list that
 * holds them. The screen hands on pause, resume, destroy and the back press.
 */
public interface AdHost {

    void onPause();

    void onResume();

    void onDestroy();

    /** True when the host consumed the back press (e.g. it left full screen). */
    boolean onBackPressed();
}
