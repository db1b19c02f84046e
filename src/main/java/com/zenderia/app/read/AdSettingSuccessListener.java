/*
 * Hands the ad-setting result from the subscription to the owning ReadLoaderImageAd, which then
 * rebuilds its ad ratio list.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.AdSettingResult;

import rx.functions.Action1;

final class AdSettingSuccessListener<T> implements Action1<AdSettingResult> {
    final ReadLoaderImageAd owner;

    @Override
    public final void call(AdSettingResult it) {
        ReadLoaderImageAd.onChangeAdSetting(this.owner, it);
    }

    AdSettingSuccessListener(ReadLoaderImageAd owner) {
        this.owner = owner;
    }
}
