/*
 * Starts the prepared AdInfoTask with no arguments; AdIdCheckRunnable posts it to a handler, so
 * the start happens on that handler's thread.
 */
package app.ads;

class AsyncTaskStarter implements Runnable {
    final AdIdCheckRunnable parent;
    private final AdInfoTask task;

    AsyncTaskStarter(AdIdCheckRunnable parent, AdInfoTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void run() {
        task.execute(new Void[0]);
    }
}
