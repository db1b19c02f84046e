package com.zenderia.app.ad.interstitial

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showNative5(loader: AdSequentialLoader, ad: View?) {
    // Reset shown state and drop the native ad before notifying the handler.
    loader.setShown(false)
    loader.clearNativeAdOf()

    loader.sendHandlerMessage(104)
}
