/*
 * When the emitted flag is true, appends ad type numbers from SettingsHolder to the controller's
 * pending queue and then drains the queue; a false flag does nothing.
 */
package com.zenderia.app.ad.interstitial

import com.zenderia.app.util.SettingsHolder
import rx.functions.Action1

/**
 * 캐시된 AdType 목록을 대기열에 추가하고,
 * 캐시된 AdType이 없는 경우 기본 AdType 목록 사용
 */
internal class AdTypeSubscriber<T>(private val loader: InterstitialAdController)
    : Action1<Boolean> {

    override fun call(isEnabled: Boolean) {
        if (isEnabled) {

            val types: Collection<Int>
            // For example, " 2, 6" gives [2, 6]. A null value or a non-number entry such as "2,x"
            // falls back to the default list.
            types = try {
                SettingsHolder.getAdTypes()?.split(",")?.map { it.trim().toInt() }?.takeIf { it.isNotEmpty() }
            } catch (t: Exception) {
                null
            } ?: listOf(2, 6, 5, 3, 4)
            loader.pendingQueue.addAll(types)

            loader.drainPendingQueue()
        }
    }

}
