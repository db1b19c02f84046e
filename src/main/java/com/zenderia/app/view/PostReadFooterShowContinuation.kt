/*
 * Scrolls owner to the supplied View through PostReadFooterView.scrollToViewFrom, wrapped as a
 * suspend function of a CoroutineScope and a nullable View. invoke makes a fresh instance via
 * create and runs its body once with a successful Unit result. A null view skips the scroll, and
 * Unit is still returned. For example, invoke(scope, null, c) returns Unit without touching owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class PostReadFooterShowContinuation(completion: Continuation<Unit>?, private val owner: PostReadFooterView) :
    SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {

    var label: Int = 0

    private var scope: CoroutineScope? = null

    private var view: View? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // Copies the mutable field into a local so that the null check smart-casts it to View for
        // the call below.
        val view = this.view
        if (view != null) {
            PostReadFooterView.scrollToViewFrom(this.owner, view)
        }
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val postReadFooterShowContinuation =
            PostReadFooterShowContinuation(continuation, this.owner)
        postReadFooterShowContinuation.scope = scope
        postReadFooterShowContinuation.view = view
        return postReadFooterShowContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (this.create(scope, view, continuation) as PostReadFooterShowContinuation).invokeSuspend(Result.success(Unit))
}
