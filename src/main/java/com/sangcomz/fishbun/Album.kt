package com.sangcomz.fishbun

import java.io.Serializable

/** A MediaStore bucket (folder) with its counts; imageCount includes the GIFs. */
class Album(
    val bucketId: Long,
    val bucketName: String?,
    var thumb: String? = null,
    var imageCount: Int = 0,
    var gifCount: Int = 0,
    var videoCount: Int = 0
) : Serializable
