/*
 * Holds the picker's request codes, extra keys and selection limits as process-wide constants and
 * settings.
 */
package com.sangcomz.fishbun.define

/**
 * The picker's keys and limits. The limits are set by the caller before it starts AlbumActivity
 * (as FishBun's options are); the picked paths come back under INTENT_PATH.
 */
object Define {
    const val ENTER_ALBUM_REQUEST_CODE = 129
    const val TAKE_A_PICTURE_REQUEST_CODE = 128

    const val EXTRA_ALBUM = "album"
    const val EXTRA_GIF = "gif"
    /** The result: an ArrayList<String> of the picked files' paths, in the order picked. */
    const val INTENT_PATH = "intent_path"

    /**
     * These are plain static fields for Java callers, so a value set for one launch stays for
     * every later launch in the process.
     */
    @JvmField var ALBUM_PICKER_COUNT = 10
    @JvmField var ALBUM_PICKER_GIF_IMAGE_COUNT = 10
    /** One item only: a tap replaces the pick (in GIF mode, the one video or image to make a GIF of). */
    @JvmField var ALBUM_PICKER_SINGLE = false
    @JvmField var PHOTO_MAX_BYTE_SIZE = 10L * 1024 * 1024
}
