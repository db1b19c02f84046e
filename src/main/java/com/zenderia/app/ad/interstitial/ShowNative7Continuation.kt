/*
 * Handles a click on the native exit ad the same way as showNative6. It marks the controller as
 * not shown, clears its native ad, sends handler message 105 and then starts load.
 */
package com.zenderia.app.ad.interstitial

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showNative7(loader: InterstitialAdController, ad: View?) {
    loader.setShown(false)
    InterstitialAdController.clearNativeAdOf(loader)

    loader.sendHandlerMessage(105)
    loader.load()
}

/** The click handler InterstitialAdController gives the native exit ad's view (see showNative7). */
internal class ShowNative7Continuation(
    private val loader: InterstitialAdController,
    private val ad: View?
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = scope.showNative7(loader, ad)
}
