/*
 * The modes with their title strings. MenuAdapter shows values() in this order and
 * ImageEditMenuHolder maps a clicked position back through values(), so the order here is the
 * menu's order.
 */
package com.zenderia.app.image.edit

import com.zenderia.app.R

/**
 * The editor's modes, in the order of its menu, with the title each shows.
 */
enum class ImageEditMenu(val titleRes: Int) {
    FILTER(R.string.image_edit_menu_filter),
    BLUR(R.string.image_edit_menu_blur),
    DRAW(R.string.image_edit_menu_draw),
    CROP(R.string.image_edit_menu_crop),
    ROTATE(R.string.image_edit_menu_rotate),
    STICKER(R.string.image_edit_menu_sticker),
    EMOJI(R.string.image_edit_menu_emoji),
    RESIZE(R.string.image_edit_menu_resize),
    TEXT(R.string.image_edit_menu_text)
}
