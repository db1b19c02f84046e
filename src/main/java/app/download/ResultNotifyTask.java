/*
 * Posted by Downloader.notifyResult; it hands the code to the result listener's onProgress on the
 * handler's thread.
 */
package app.download;

class ResultNotifyTask implements Runnable {
    private final int code;

    final Downloader downloader;

    ResultNotifyTask(Downloader downloader, int code) {
        this.downloader = downloader;
        this.code = code;
    }

    @Override
    public void run() {
        downloader.getResultListener().onProgress(code);
    }
}
