/*
 * ReadLoaderNativeAd.refreshAdHolder posts this task to the recycler, and the task runs
 * onChangeNativeAd so the reply ad row can load the current native ad.
 */
package com.zenderia.app.read;

final class RefreshAdHolderTask implements Runnable {
    final ReadLoaderNativeAd owner;
    final PostReadAdapter adapter;

    @Override
    public final void run() {
        ReadLoaderNativeAd.onChangeNativeAd(this.owner, this.adapter);
    }

    RefreshAdHolderTask(ReadLoaderNativeAd owner, PostReadAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }
}
