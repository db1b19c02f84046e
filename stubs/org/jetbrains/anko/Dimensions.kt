// Stands in for Anko (org.jetbrains.anko, anko-commons Dimensions): dp to pixels by the display
// density. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
