package com.zenderia.app.wv;

/** What holds ads: its screen's pause, resume and end reach them, and the back key may close one. */
public interface AdHost {
    void onPause();

    void onResume();

    void onDestroy();

    /** True when an ad took the back key. */
    boolean onBackPressed();
}
