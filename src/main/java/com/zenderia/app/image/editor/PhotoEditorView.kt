package com.zenderia.app.image.editor

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * The editing surface: the picture ([source]) under the brush strokes and the items the editor adds.
 * A picture set on [source] from outside is reported to the editor through [onPictureSet].
 */
class PhotoEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    internal var onPictureSet: ((Bitmap?) -> Unit)? = null
    private var showing = false
    val source: ImageView = object : ImageView(context) {
        override fun setImageBitmap(bm: Bitmap?) {
            super.setImageBitmap(bm)
            if (!showing) onPictureSet?.invoke(bm)
        }
    }
    internal val drawing = DrawingView(context)

    init {
        source.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(drawing, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // shows an edited picture without starting a new edit
    internal fun showPicture(bitmap: Bitmap) {
        showing = true
        source.setImageBitmap(bitmap)
        showing = false
    }
}
