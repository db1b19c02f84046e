/*
 * Packs the ad data into an Intent for InterstitialView, switches the container to view style 1
 * and launches the activity with the given tag.
 */
package com.dorretec.android.view;

import android.content.Intent;
import app.constants.AdData;

/**
 * 인터스티셜 광고를 실행시키는 Task
 *
 */
class InterstitialLaunchTask implements Runnable {
    private final int mediaType;
    private final AdData adData;
    private final String launchTag;
    final AdContainerView owner;

    InterstitialLaunchTask(AdContainerView owner, AdData adData, int mediaType, String launchTag) {
        this.owner = owner;
        this.adData = adData;
        this.mediaType = mediaType;
        this.launchTag = launchTag;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.getContext(), InterstitialView.class);
        intent.putExtra("sspimp", adData.getSspImp());
        intent.putExtra("dspimp", adData.getDspImp());
        intent.putExtra("landingurl", adData.getLandingUrl());
        intent.putExtra("dspclick", adData.getDspClick());
        intent.putExtra("sspclick", adData.getSspClick());
        intent.putExtra("chksspclick", adData.getCheckSspClick());
        intent.putExtra("mediatype", mediaType);
        // Width and height are put as Integer extras, so the receiving side reads them as ints.
        intent.putExtra("width", Integer.valueOf(adData.getWidth()));
        intent.putExtra("height", Integer.valueOf(adData.getHeight()));
        // Product attributes and background colour are optional. Each is added only when non-null
        // and not blank after trimming, so a value of "  " is left out and the receiver sees no
        // such extra.
        if (adData.getProductAttr() != null && adData.getProductAttr().trim().length() > 0) {
            intent.putExtra("product_attr", adData.getProductAttr());
        }
        if (adData.getBgColor() != null && adData.getBgColor().trim().length() > 0) {
            intent.putExtra("bgcolor", adData.getBgColor());
        }

        owner.setViewStyle(1);
        owner.launchAdActivity(intent, launchTag);
    }
}
