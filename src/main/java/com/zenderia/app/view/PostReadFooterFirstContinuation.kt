/*
 * Calls PostReadFooterView.likeFromView on owner, the same action as
 * PostReadFooterSecondContinuation, from a suspend function of a CoroutineScope and a nullable
 * View. invoke creates a fresh instance through create and runs its body once with a successful
 * Unit result. The result is Unit, or an exception from the call, because the body cannot suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * The arity of 3 given to SuspendLambda matches the three parameters of invoke; completion is
 * handed to the superclass as the continuation to resume.
 */
internal class PostReadFooterFirstContinuation(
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
        PostReadFooterView.likeFromView(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterFirstContinuation = PostReadFooterFirstContinuation(this.owner, continuation)
        postReadFooterFirstContinuation.scope = scope
        postReadFooterFirstContinuation.view = view
        return postReadFooterFirstContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as PostReadFooterFirstContinuation).invokeSuspend(Result.success(Unit))
}
