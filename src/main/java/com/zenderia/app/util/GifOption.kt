package com.zenderia.app.util

/** How a GIF is optimized: lossy (coarser colours) and to which size (null: its own). */
class GifOption(val lossy: Boolean, val size: ImageSize?)
