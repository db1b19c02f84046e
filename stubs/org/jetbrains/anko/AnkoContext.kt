// Stands in for Anko (org.jetbrains.anko, anko-commons): AnkoContext and AnkoComponent, which the
// project's code-built UIs create their views through. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

class AnkoException(message: String = "") : RuntimeException(message)

// The write-only properties have getters that only throw; Kotlin code may not call them.
internal const val NO_GETTER = "Property does not have a getter"
internal fun noGetter(name: String): Nothing = throw AnkoException("'$name' has no getter")

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

/** The parent of a UI built in code: keeps its context and owner and takes the root view. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) = throw UnsupportedOperationException()
    override fun removeView(view: View) = throw UnsupportedOperationException()

    companion object {
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)

        /** Views added to this context go straight into [owner]. */
        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) throw IllegalStateException("View is already set: $myView")
        myView = view
        // Only a context that is itself an Activity gets the content view here. Anko's
        // AnkoContextImpl also unwraps a ContextWrapper to its base context and looks again, while
        // this stub throws for an Activity behind a wrapper.
        if (setContentView) (ctx as? Activity ?: throw IllegalStateException("$ctx is not an Activity")).setContentView(view)
    }
}

internal class DelegatingAnkoContext<T : ViewGroup>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context = owner.context
    override val view: View = owner

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (params == null) owner.addView(view) else owner.addView(view, params)
    }
}
