/*
 * Reads the stored location flag and the app's files directory path into the owning AdView. It
 * then sends empty message 0 to the given handler, so the next step sees both values.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Handler;
import app.ads.AdManager;

/**
 * 위치 설정값과 파일 경로를 읽은 뒤 핸들러에 알리는 Task
 *
 */
class AdStorageInitTask implements Runnable {
    private final Context context;
    final AdView owner;
    private final Handler handler;

    AdStorageInitTask(AdView owner, Context context, Handler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String location = AdManager.getInstance().getLocationFlag(context);
        // Only a flag of "1" sets adLoaded; any other value leaves it unchanged.
        if (location != null && "1".equals(location)) {
            owner.adLoaded = true;
        }
        // If resolving the path throws, canonicalPath keeps its old value and the handler is still
        // notified.
        try {
            owner.canonicalPath = owner.context.getFilesDir().getCanonicalPath();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        handler.sendEmptyMessage(0);
    }
}
