package com.zenderia.app.gif

import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.util.ImageSize
import java.io.File

// GifMaker.optimize as the optimize screen calls it: to the size chosen, or the source's size for none.
fun GifMaker.Companion.optimize(lossy: Boolean, size: ImageSize?, src: File, dst: File) =
    optimize(lossy, size?.width ?: 0, size?.height ?: 0, src, dst)
