/*
 * Calls PostReadFooterView.likeFromView on owner from a suspend function of a CoroutineScope and a
 * nullable View. invoke copies its arguments into a fresh instance through create and drives that
 * instance's body once with Result.success(Unit). The body never suspends, so the call ends with
 * Unit or with an exception from likeFromView.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class PostReadFooterSecondContinuation(
    private val owner: PostReadFooterView,
    completion: Continuation<Unit>?,
) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {
    var label: Int = 0

    private var scope: CoroutineScope? = null

    private var view: View? = null

    /**
     * A nonzero label means the state machine is not at its start, so the body refuses to run and
     * throws instead of liking again.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        PostReadFooterView.likeFromView(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterSecondContinuation =
            PostReadFooterSecondContinuation(this.owner, continuation)
        postReadFooterSecondContinuation.scope = scope
        postReadFooterSecondContinuation.view = view
        return postReadFooterSecondContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as PostReadFooterSecondContinuation).invokeSuspend(Result.success(Unit))
}
