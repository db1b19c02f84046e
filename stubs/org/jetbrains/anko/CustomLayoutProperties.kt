// Stands in for Anko (org.jetbrains.anko, anko-commons CustomLayoutProperties): layout size
// constants and a margin setter. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.view.ViewGroup

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** Sets all four margins; it has no getter. */
var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("margin")
    set(value) = setMargins(value, value, value, value)
