/*
 * Calls PostReadFooterView.dislikeFromView on owner from a suspend function of a CoroutineScope
 * and a nullable View. create builds a new instance holding the arguments, and invoke runs that
 * instance's body with Result.success(Unit). With no suspension point in the body, the result is
 * Unit, or an exception thrown by dislikeFromView or by the label check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class PostReadFooterThirdContinuation(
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
        result.getOrThrow()
        PostReadFooterView.dislikeFromView(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterThirdContinuation = PostReadFooterThirdContinuation(this.owner, continuation)
        postReadFooterThirdContinuation.scope = scope
        postReadFooterThirdContinuation.view = view
        return postReadFooterThirdContinuation
    }

    /**
     * Uses a fresh instance rather than this one, so repeated calls do not share the scope and
     * view fields.
     */
    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as PostReadFooterThirdContinuation).invokeSuspend(Result.success(Unit))
}
