// Stands in for Anko (org.jetbrains.anko, anko-commons CustomViewProperties): view properties set
// from resources. Anko is not served on Maven Central.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

var View.backgroundColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("backgroundColorResource")
    set(colorId) = setBackgroundColor(context.getColor(colorId))

/**
 * Only the API 23 setTextAppearance is called here, while Anko falls back to the Context overload
 * below API 23.
 */
var TextView.textAppearance: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("textAppearance")
    set(value) = setTextAppearance(value)

var TextView.textColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("textColorResource")
    set(colorId) = setTextColor(context.getColorStateList(colorId))
