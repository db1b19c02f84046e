/*
 * Uses the last '/' segment of the ad's image URL as the file name and downloads the image there
 * with the flag true, so .../ad/end.jpg is saved as end.jpg.
 */
package com.dorretec.android.view;

import app.constants.AdData;

class EndingAdUrlTask implements Runnable {
    private final AdData adData;
    final EndingAdView owner;

    EndingAdUrlTask(EndingAdView owner, AdData adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public void run() {
        String[] tokens = adData.getImageUrl().split("/");
        String fileName = tokens[tokens.length - 1];
        owner.downloadImage(adData.getImageUrl(), fileName, true);
    }
}
