/*
 * Calls PostReadFooterView.dislikeFromView on owner, as PostReadFooterThirdContinuation also does,
 * from a suspend function of a CoroutineScope and a nullable View. invoke uses create to make a
 * new instance holding the arguments, then runs invokeSuspend at once with Result.success(Unit).
 * The body cannot suspend, so it ends with Unit or an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class PostReadFooterFourthContinuation(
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

    /**
     * Builds the instance that invoke runs; the receiver only supplies owner, and its own scope
     * and view fields are left as they were.
     */
    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterFourthContinuation = PostReadFooterFourthContinuation(this.owner, continuation)
        postReadFooterFourthContinuation.scope = scope
        postReadFooterFourthContinuation.view = view
        return postReadFooterFourthContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as PostReadFooterFourthContinuation).invokeSuspend(Result.success(Unit))
}
