/*
 * Gives GifPreviewFragment a suspending entry to its preview loader. It also wraps three preview
 * steps as suspend function objects that can be launched as coroutine bodies: the optimize dialog,
 * reloading the preview, and optimizing with a chosen option.
 */
package com.zenderia.app.gif

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.util.GifOption
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Shows the GIF (the optimized copy when postOrOrigin and one exists) with its size and dimensions. */
suspend fun GifPreviewFragment.displayInfo(postOrOrigin: Boolean) {
    // The coroutine resumes when suspendLoadPreview resumes the continuation, or goes on at once
    // if that call returns without suspending; the continuation is passed without a dispatcher.
    suspendCoroutineUninterceptedOrReturn<Unit> { suspendLoadPreview(postOrOrigin, it) }
}

/** The preview's optimize button: the quality and size dialog, then the optimize. */
internal class RemakeGifCoroutine(val fragment: GifPreviewFragment, val activity: AppCompatActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OptimizeSizeCalculator(fragment, activity).compute()
}

/** The original's or the optimized copy's preview and info. */
internal class LoadPreviewCoroutine(val fragment: GifPreviewFragment, val postOrOrigin: Boolean, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.displayInfo(postOrOrigin)
}

/** Optimizes the GIF with the option chosen, then shows the copy. */
internal class ApplyOptionCoroutine(val fragment: GifPreviewFragment, val postOrOrigin: Boolean, val option: GifOption, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The option's lossy flag and size go to OptimizeCoroutine, which runs in the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = OptimizeCoroutine(fragment, option.lossy, option.size).invokeSuspend(scope)
}
