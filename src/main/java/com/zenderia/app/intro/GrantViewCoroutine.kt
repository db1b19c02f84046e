/*
 * Click handler shaped as a suspending three-argument function; invoke closes the helper through
 * GrantViewHelper.closeHelper and returns Unit at once, so it never suspends.
 */
package com.zenderia.app.intro

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private fun GrantViewHelper.grantViewCoroutine(v: View) {
    GrantViewHelper.closeHelper(this)
}

/** The confirm button's click handler, as GrantViewHelper hands it to onClick. */
internal class GrantViewCoroutine(
    private val helper: GrantViewHelper,
    continuation: Continuation<Unit>?
) : Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, v: View?, continuation: Continuation<Unit>): Any? {
        // The view must be non-null here, because v!! throws on null.
        helper.grantViewCoroutine(v!!)
        return Unit
    }
}
