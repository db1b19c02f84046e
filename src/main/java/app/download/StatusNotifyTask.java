/*
 * Posted by Downloader.notifyStatus; it reads the status listener when it runs and passes the code
 * to onResult.
 */
package app.download;

class StatusNotifyTask implements Runnable {

    final Downloader downloader;
    private final int code;

    StatusNotifyTask(Downloader downloader, int code) {
        this.downloader = downloader;
        this.code = code;
    }

    @Override
    public void run() {
        downloader.getStatusListener().onResult(code);
    }
}
