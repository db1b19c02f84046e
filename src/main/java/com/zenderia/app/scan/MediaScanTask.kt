package com.zenderia.app.scan

import android.content.Intent
import android.net.Uri
import com.zenderia.app.Application
import java.io.File

// Asks the media scanner to index the file at the given path.
class MediaScanTask(private val path: String) {

    fun scan() {
        // The plain path is turned into a file URI for the scanner intent.
        val uri = Uri.fromFile(File(path))
        val i = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)

        // Uses the application context, so no activity has to be alive.
        Application.context().sendBroadcast(i)
    }
}
