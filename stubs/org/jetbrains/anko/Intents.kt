// Stands in for Anko (org.jetbrains.anko, anko-commons Intents): starting an activity for a result
// with its extras given as pairs. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.app.Activity
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)
