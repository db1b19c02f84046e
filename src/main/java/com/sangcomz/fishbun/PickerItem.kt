/*
 * One MediaStore entry, Serializable for Intent extras; isGif needs the exact MIME string.
 */
package com.sangcomz.fishbun

import java.io.Serializable

/** A picture or video of the MediaStore. */
data class PickerItem(val id: Long, val path: String, val mimeType: String?, val isVideo: Boolean) : Serializable {
    val isGif: Boolean get() = mimeType == "image/gif"
}
