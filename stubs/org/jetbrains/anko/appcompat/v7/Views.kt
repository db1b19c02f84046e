// Stands in for Anko (org.jetbrains.anko.appcompat.v7, anko-appcompat-v7): the tinted ImageView
// factory, on androidx AppCompat. Anko is not served on Maven Central.
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

object `$$Anko$Factories$AppcompatV7View` {
    val TINTED_IMAGE_VIEW: (Context) -> ImageView = { ctx -> AppCompatImageView(ctx) }
}
