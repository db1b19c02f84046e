// Stand-in for Firebase Performance Monitoring's URL connection wrapper (com.google.firebase.perf), which
// Maven Central doesn't serve: connections and streams are handed back unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
