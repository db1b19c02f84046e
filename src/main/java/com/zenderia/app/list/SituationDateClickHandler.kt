/*
 * Suspend handler for a tap on the situation row's date: it asks the gallery activity to record
 * the visit.
 */
package com.zenderia.app.list

import android.view.View
import com.zenderia.app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A tap on the situation row's date: the gallery's visit is recorded, which dismisses the row for the
 * history's 7 days.
 */
internal class SituationDateClickHandler(
    private val holder: PostSituationViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * When the row's activity is not a BaseGalleryActivity, the cast gives null and the tap does
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        (ToastUtils.getActivity(holder.itemView) as? BaseGalleryActivity)?.recordVisit()
    }
}
