// Stands in for Anko (org.jetbrains.anko, anko-sdk27 properties): write-only view properties.
// Anko is not served on Maven Central.
@file:JvmName("Sdk27PropertiesKt")
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("backgroundColor")
    set(v) = setBackgroundColor(v)

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("imageResource")
    set(v) = setImageResource(v)

var TextView.hintResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("hintResource")
    set(v) = setHint(v)

var TextView.hintTextColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("hintTextColor")
    set(v) = setHintTextColor(v)

var TextView.singleLine: Boolean
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("singleLine")
    set(v) = setSingleLine(v)

var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("textColor")
    set(v) = setTextColor(v)

var TextView.textResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter("textResource")
    set(v) = setText(v)
