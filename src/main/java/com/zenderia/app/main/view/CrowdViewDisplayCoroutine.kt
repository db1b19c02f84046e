/*
 * Shows crowdView's rankings in turn, one every three seconds. It stops when the scope ends or the
 * list is null or empty. Any exception, cancellation included, ends the loop quietly.
 */
package com.zenderia.app.main.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CrowdViewDisplayCoroutine(private val crowdView: CrowdView) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            while (coroutineScope.isActive) {
                val rankingList = crowdView.adapter.rankingList?.takeIf { it.isNotEmpty() } ?: break
                val index = crowdView.index
                // The counter is stored on crowdView, so a restarted loop resumes where it
                // stopped. With 5 entries and index 7, it shows entry 2 and stores 8.
                crowdView.index = index + 1
                val item = rankingList[index % rankingList.size] ?: break
                crowdView.setItem(item)
                delay(3000L)
            }
        } catch (e: Exception) {
        }
    }
}
