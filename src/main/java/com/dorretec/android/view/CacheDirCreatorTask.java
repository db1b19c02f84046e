/*
 * Builds the interstitial image directory path under the app's files directory from the publisher,
 * media and slot ids, and stores it in responseUrl. It creates the directory when missing;
 * responseUrl is set even if creation fails.
 */
package com.dorretec.android.view;

import java.io.File;

/**
 * 광고 이미지 저장을 위한 디렉토리 생성 Task
 *
 */
class CacheDirCreatorTask implements Runnable {
    final AdContainerView owner;

    CacheDirCreatorTask(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.responseUrl = owner.getContext().getFilesDir().getAbsolutePath() + "/" + "/exampleco/" + owner.publisherId + "/" + owner
                .mediaId + "/" + owner.adSlotId + "/inter/image";
        File cacheDir = new File(owner.responseUrl);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
