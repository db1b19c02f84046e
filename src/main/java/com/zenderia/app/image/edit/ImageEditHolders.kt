/*
 * Holders for every option list of the editor, all built on one item layout. The base finds the
 * label and picture and reaches ImageEditActivity by unwrapping the item's context. A click runs a
 * handler on the holder's view that ends in a holder method. That method passes the adapter
 * position to activity.onOptionSelected, or, for the menu, passes the matching ImageEditMenu to
 * onMenuSelected.
 */
package com.zenderia.app.image.edit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.ContextUtils
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * An item of the editor's menu or of a mode's options: a label, maybe a picture. A click selects
 * its position in the editor.
 */
abstract class ImageEditOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById(R.id.image_edit_option_text)
    val image: ImageView = view.findViewById(R.id.image_edit_option_image)

    /**
     * Unwrapped on every use. A holder only works inside ImageEditActivity, because any other
     * context makes the cast throw.
     */
    protected val activity: ImageEditActivity
        get() = ContextUtils.unwrap(itemView.context) as ImageEditActivity

    /**
     * adapterPosition is the item's current place in the list; it is NO_POSITION (-1) while the
     * item is being removed or not yet laid out.
     */
    protected fun select() = activity.onOptionSelected(adapterPosition)
}

class ImageEditMenuHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick(Dispatchers.Main, ImageEditMenuHolderCoroutine(this))
    }

    /**
     * MenuAdapter lists ImageEditMenu.values() in order, so the position indexes that enum
     * directly.
     */
    fun refresh() = activity.onMenuSelected(ImageEditMenu.values()[adapterPosition])
}

class ImageEditFilterHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick(Dispatchers.Main, ImageEditHolderCoroutine(this))
    }

    fun refresh() = select()
}

class ImageEditResizeHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick(Dispatchers.Main, ImageEditResizeHolderCoroutine(this))
    }

    fun refresh() = select()
}

class ImageEditBlurHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { onBlurViewLaunched(view) }
    }

    fun onViewClick() = select()
}

class ImageEditCropHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { onCropViewLaunched(view) }
    }

    fun onViewClick() = select()
}

class ImageEditDrawHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { onDrawViewLaunched(view) }
    }

    fun onViewClick() = select()
}

class ImageEditEmojiHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { onEmojiViewLaunched(view) }
    }

    fun onViewClick() = select()
}

class ImageEditRotateHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { imageEditRotateHolder(it) }
    }

    fun handleClick() = select()
}

class ImageEditStickerHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { imageEditStickerHolder(it) }
    }

    fun handleClick() = select()
}

class ImageEditTextHolder(view: View) : ImageEditOptionHolder(view) {
    init {
        view.onClick { imageEditTextHolder(it) }
    }

    fun handleClick() = select()
}
