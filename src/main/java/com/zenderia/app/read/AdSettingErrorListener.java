/*
 * Forwards an error from the ad-setting subscription to the owning ReadLoaderImageAd, which prints
 * its stack trace.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final class AdSettingErrorListener<T> implements Action1<Throwable> {
    final ReadLoaderImageAd owner;

    @Override
    public final void call(Throwable it) {
        ReadLoaderImageAd.onChangeAdSettingError(this.owner, it);
    }

    AdSettingErrorListener(ReadLoaderImageAd owner) {
        this.owner = owner;
    }
}
