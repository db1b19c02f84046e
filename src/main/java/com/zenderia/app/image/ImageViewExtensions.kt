/*
 * Gives ImageView the loading calls of ImageExtensionsKt as extension functions. Each one passes
 * the view itself as the first argument and returns whatever that call returns, so the view's own
 * context decides whether anything loads.
 */
package com.zenderia.app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

// The image loads of ImageExtensionsKt as Kotlin extension functions of ImageView: a finished or
// destroyed Activity loads nothing (its request is empty), and apply() starts the load.

fun ImageView.load(file: File?): ImageRequest<Drawable> = ImageExtensionsKt.load(this, file)

fun ImageView.load(url: String?): ImageRequest<Drawable> = ImageExtensionsKt.load(this, url)

fun ImageView.load(uri: Uri?): ImageRequest<Drawable> = ImageExtensionsKt.load(this, uri)

/** The load of an address, as load(String?). */
fun ImageView.load4(url: String?): ImageRequest<Drawable> = ImageExtensionsKt.load(this, url)

/**
 * The drawable id goes to the Int overload of ImageExtensionsKt.load.
 */
fun ImageView.loadResource(@DrawableRes resId: Int): ImageRequest<Drawable> = ImageExtensionsKt.load(this, resId)

fun ImageView.clear() = ImageExtensionsKt.clear(this)

fun ImageView.loadPreviewFile(path: String?) = ImageExtensionsKt.loadPreviewFile(this, path)
