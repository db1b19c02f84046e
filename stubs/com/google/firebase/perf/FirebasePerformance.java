// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which Maven Central doesn't serve,
// and whose reporting service can't be had here: traces are timed locally and nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    /**
     * The flag is only stored and never read; the real call switches collection on or off.
     */
    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
