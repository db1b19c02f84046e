// Stands in for Anko (org.jetbrains.anko, anko-commons spans): appending text that carries a span.
// Anko is not served on Maven Central.
package org.jetbrains.anko

import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.append(text: CharSequence, span: Any) {
    val start = length
    append(text)
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
