/*
 * Calls PostReadFooterView.loadCaptchaFromView on owner from a suspend function of a
 * CoroutineScope and a nullable View. invoke copies the arguments into a new instance via create
 * and runs invokeSuspend immediately. The body contains no suspension point, so the result is Unit
 * or an exception from the call. The view argument is stored but plays no part in the action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class PostReadFooterFifthContinuation(
    private val owner: PostReadFooterView,
    completion: Continuation<Unit>?,
) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {
    var label: Int = 0

    private var scope: CoroutineScope? = null

    private var view: View? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows a failed result before the action, so loadCaptchaFromView runs only on success;
        // invoke always passes a success.
        result.getOrThrow()
        PostReadFooterView.loadCaptchaFromView(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterFifthContinuation = PostReadFooterFifthContinuation(this.owner, continuation)
        postReadFooterFifthContinuation.scope = scope
        postReadFooterFifthContinuation.view = view
        return postReadFooterFifthContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as PostReadFooterFifthContinuation).invokeSuspend(Result.success(Unit))
}
