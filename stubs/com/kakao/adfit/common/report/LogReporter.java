// Stand-in for Kakao AdFit's log reporter (com.kakao.adfit.common.report), which no registry serves: the AdFit
// service it uploads to is not rebuilt, so a report is written to the device log only.
package com.kakao.adfit.common.report;

import android.util.Log;

/** AdLog hands every message here before printing it. */
public final class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        Log.v("AdFitReport", message);
    }
}
