/*
 * Works through queued DownloadRequest rows one at a time. saveNext takes the first row and
 * downloads its image on an I/O thread. It then copies the image into the download folder and,
 * back on the main thread, deletes the row, shows a toast and calls itself again. Only one chain
 * runs at a time, and the service stops itself once no row is left.
 */
package com.zenderia.app

import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.zenderia.app.http.MessageException
import com.zenderia.app.image.ImageExtensionsKt
import com.zenderia.app.realm.DownloadRequest
import com.zenderia.app.util.DisposableUtils
import com.zenderia.app.util.FileUtils
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Saves post images in the download folder (SettingsStore.getDownloadPath(): a folder path, or a content://
 * folder picked in the image viewer), one request after another in the order they came, with a toast for each.
 * The requests wait in Realm (realm.DownloadRequest) until their image is saved or has failed.
 */
class ImageDownloadService : Service() {

    private var realm: Realm? = null
    private var subscription: Subscription? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        realm = Realm.getDefaultInstance()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while a chain is running does not begin a second one; that chain reaches rows
        // added meanwhile when done calls saveNext.
        if (DisposableUtils.isUnsubscribed(subscription)) {
            saveNext()
        }
        // Not restarted after the process is killed; the rows stay in Realm until a later start
        // picks them up.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Unsubscribed before the Realm is closed, so a pending result can't reach done with a
        // closed Realm.
        DisposableUtils.unsubscribe(subscription)
        realm?.close()
        realm = null
        super.onDestroy()
    }

    private fun saveNext() {
        val request = realm?.where(DownloadRequest::class.java)?.findFirst()
        if (request == null) {
            stopSelf()
            return
        }
        val name = request.fileName
        subscription = download(this, Uri.parse(request.url))
            .map { save(it, name) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved -> done(request, getString(R.string.image_download_saved, saved)) },
                { error -> done(request, getString(R.string.image_download_failed, name, error.message)) })
    }

    private fun done(request: DownloadRequest, message: String) {
        // The row goes whether the save worked or not, so a failing image is not retried forever.
        realm?.executeTransaction { request.deleteFromRealm() }
        ToastUtils.showToast(this, message)
        saveNext()
    }

    /** Copies the downloaded file into the download folder as name + the image's extension; gives the file's name. */
    private fun save(file: File, name: String): String {
        val path = SettingsStore.getDownloadPath()
        // Checked before copying, so an unwritable folder fails with this message and leaves no
        // partial file.
        if (!FileUtils.checkDirectory(path).isWritable) {
            throw MessageException(R.string.down_permission_fail)
        }
        val header = ByteArray(8)
        file.inputStream().use { it.read(header) }
        // The extension comes from the file's first 8 bytes, not from the address.
        val fileName = name + FileUtils.getImageExtension(header)
        val output: OutputStream? = if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
            // A content folder gets a new document called name, with a MIME type found from the
            // header or image/jpeg. A null document or stream ends in the IOException below.
            FileUtils.toDocumentFileFromPath(path).createFile(FileUtils.getImageMimeType(header, null) ?: "image/jpeg", name)
                ?.let { contentResolver.openOutputStream(it.uri) }
        } else {
            FileOutputStream(File(path, fileName))
        }
        (output ?: throw IOException(fileName)).use { out -> file.inputStream().use { it.copyTo(out) } }
        return fileName
    }

    companion object Downloader {
        /** The Java callers' name of this companion. */
        @JvmField
        val companion = this

        /** Keeps the request and starts the service, which saves it after those before it. */
        @JvmStatic
        fun enqueue(request: DownloadRequest) {
            val context = Application.getAppContext()
            // The transaction commits before startService, so the service finds the row when it
            // looks.
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealm(request) } }
            context.startService(Intent(context, ImageDownloadService::class.java))
        }

        /** The image of the address as a file of Glide's cache, loaded on an I/O thread. */
        fun download(context: Context, uri: Uri): Observable<File> =
            Observable.fromCallable { ImageExtensionsKt.downloadImage(context, uri).get() }
                .subscribeOn(Schedulers.io())
    }
}
