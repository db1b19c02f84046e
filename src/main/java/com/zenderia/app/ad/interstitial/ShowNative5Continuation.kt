/*
 * Handles a click on the native exit ad. It marks the controller as not shown, clears the
 * controller's native ad and then sends handler message 104.
 */
package com.zenderia.app.ad.interstitial

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showNative5(loader: InterstitialAdController, ad: View?) {
    loader.setShown(false)
    InterstitialAdController.clearNativeAdOf(loader)

    loader.sendHandlerMessage(104)
}

/** The click handler InterstitialAdController gives the native exit ad's view (see showNative5). */
internal class ShowNative5Continuation(
    private val loader: InterstitialAdController,
    private val ad: View?
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) = scope.showNative5(loader, ad)
}
