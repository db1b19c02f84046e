// Stand-in for util.log.Logger, which no registry serves: the same logger the other files reach as Timber,
// so it hands on to timber.log.Timber.
package util.log;

import timber.log.Timber;

public class Logger {
    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }
}
