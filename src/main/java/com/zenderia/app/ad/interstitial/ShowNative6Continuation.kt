package com.zenderia.app.ad.interstitial

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showNative6(loader: AdSequentialLoader, ad: View?) {
    loader.setShown(false)
    loader.clearNativeAdOf()

    loader.sendHandlerMessage(105)
    // Unlike showNative5, loading starts again after the handler is notified.
    loader.load()
}
