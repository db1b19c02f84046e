/*
 * Runs DcConPickerView.loadSecond on owner as a suspend function of a CoroutineScope and a
 * nullable View, extending the stdlib-internal SuspendLambda through the suppressed checks. invoke
 * builds a new instance with create and drives its body once with Result.success(Unit). The body
 * never suspends, so invoke returns Unit directly unless loadSecond throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.zenderia.app.view

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class DcConPickerSecondContinuation(
    private val owner: DcConPickerView,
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
        DcConPickerView.loadSecond(this.owner)
        return Unit
    }

    fun create(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Continuation<Unit> {
        val dcConPickerSecondContinuation = DcConPickerSecondContinuation(this.owner, continuation)
        dcConPickerSecondContinuation.scope = scope
        dcConPickerSecondContinuation.view = view
        return dcConPickerSecondContinuation
    }

    /**
     * Each call gets its own instance, so the scope and view from one invocation are kept apart
     * from those of any other.
     */
    override fun invoke(scope: CoroutineScope, view: View?, continuation: Continuation<Unit>): Any? =
        (create(scope, view, continuation) as DcConPickerSecondContinuation).invokeSuspend(Result.success(Unit))
}
