/*
 * Calls PostReadFooterView.searchNickFromView on owner from a suspend function of a CoroutineScope
 * and a nullable View. invoke makes a new instance through create, stores the scope, view and
 * continuation in it, and runs its body immediately with a successful Unit result. The body has no
 * suspension point, so it returns Unit or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike most sibling classes, the constructor takes completion before owner, and create passes
 * them in that order; swapping them would not compile.
 */
internal class PostReadFooterRefreshContinuation(completion: Continuation<Unit>?, private val owner: PostReadFooterView) :
    SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {

    var label: Int = 0

    private var scope: CoroutineScope? = null

    private var view: View? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        PostReadFooterView.searchNickFromView(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterRefreshContinuation =
            PostReadFooterRefreshContinuation(continuation, this.owner)
        postReadFooterRefreshContinuation.scope = scope
        postReadFooterRefreshContinuation.view = view
        return postReadFooterRefreshContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (this.create(scope, view, continuation) as PostReadFooterRefreshContinuation).invokeSuspend(Result.success(Unit))
}
