/*
 * When run, downloads the given image URL to the given file name through the owning EndingAdView,
 * with the flag false.
 */
package com.dorretec.android.view;

class EndingAdLoadTask implements Runnable {
    private final String url;
    private final String fileName;
    final EndingAdView owner;

    EndingAdLoadTask(EndingAdView owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        owner.downloadImage(url, fileName, false);
    }
}
