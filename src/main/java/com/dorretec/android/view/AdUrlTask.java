/*
 * Uses the last '/' segment of the ad's image URL as the file name, so .../img/banner.png gives
 * banner.png. It caches the image under that name, then posts the ad request with it.
 */
package com.dorretec.android.view;

import app.constants.AdData;

class AdUrlTask implements Runnable {
    private final AdData adData;
    final AdView owner;

    AdUrlTask(AdView owner, AdData adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public void run() {
        String tokens[] = adData.getImageUrl().split("/"); // 주소이름에서 '/'를 기준으로 파일명을 읽어옵니다.
        String fileName = tokens[tokens.length - 1];
        owner.cacheImage(adData.getImageUrl(), fileName, true);
        owner.postAdRequest(adData, fileName);
    }
}
