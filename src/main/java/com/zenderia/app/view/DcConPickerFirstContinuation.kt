/*
 * Runs DcConPickerView.loadFirst on owner as a suspend function of a CoroutineScope and a nullable
 * View, with the third invoke argument as the caller's continuation. The suppressed checks let the
 * class extend the stdlib-internal SuspendLambda. invoke makes a fresh instance through create,
 * which stores the scope, view and continuation. It then runs invokeSuspend at once with a
 * successful Unit result. The body has no suspension point, so the call returns Unit or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class DcConPickerFirstContinuation(
    private val owner: DcConPickerView,
    completion: Continuation<Unit>?,
) : SuspendLambda(3, completion as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {
    /**
     * State marker read by invokeSuspend; any value other than 0 makes the body throw instead of
     * calling loadFirst.
     */
    var label: Int = 0

    private var scope: CoroutineScope? = null

    private var view: View? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        DcConPickerView.loadFirst(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val dcConPickerFirstContinuation = DcConPickerFirstContinuation(this.owner, continuation)
        dcConPickerFirstContinuation.scope = scope
        dcConPickerFirstContinuation.view = view
        return dcConPickerFirstContinuation
    }

    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? {
        return (create(scope, view, continuation) as DcConPickerFirstContinuation).invokeSuspend(Result.success(Unit))
    }
}
