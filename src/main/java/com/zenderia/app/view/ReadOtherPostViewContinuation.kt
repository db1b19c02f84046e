/*
 * Binds the supplied View to owner through ReadOtherPostView.bindView, wrapped as a suspend
 * function of a CoroutineScope and a nullable View. invoke uses create to build an instance
 * holding the arguments and runs its body at once with a successful Unit result. The body cannot
 * suspend. When view is null, binding is skipped and Unit is returned anyway.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class ReadOtherPostViewContinuation(
    private val owner: ReadOtherPostView,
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
        // The local copy allows a smart cast to non-null View, which the mutable field itself
        // would not allow.
        val view = this.view
        if (view != null) {
            ReadOtherPostView.bindView(this.owner, view)
        }

        // Reached with or without a view; for example, invoke(scope, null, c) returns Unit and
        // bindView is never called.
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val readOtherPostViewContinuation = ReadOtherPostViewContinuation(this.owner, continuation)
        readOtherPostViewContinuation.scope = scope
        readOtherPostViewContinuation.view = view
        return readOtherPostViewContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? {
        return (create(scope, view, continuation) as ReadOtherPostViewContinuation).invokeSuspend(Result.success(Unit))
    }
}
