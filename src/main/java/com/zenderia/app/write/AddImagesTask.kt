/*
 * Starts addImagesCoroutine with the task's stored arguments, next to small helpers for adding
 * images: showing and hiding progress, toasts for limits and failed resizes, and adapter insert
 * notices.
 */
package com.zenderia.app.write

import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.ImageSizeConfig
import com.zenderia.app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body ImageResizer.addImagesToAdapter launches: addImagesCoroutine with its
 * arguments (maxImage is the gallery's picture count, maxUploadBytes its file size limit).
 */
class AddImagesTask(
    private val activity: PostWriteActivity,
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val paths: Collection<String>,
    private val maxImage: Long,
    private val resizeImage: Boolean,
    private val maxUploadBytes: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The suspend block is started unintercepted on the caller's continuation; it returns either
     * the coroutine's suspension marker or its finished result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            addImagesCoroutine(activity, recyclerView, position, paths, maxImage, resizeImage, maxUploadBytes)
        }.startCoroutineUninterceptedOrReturn(continuation)
}

internal fun prepareAdding(activity: PostWriteActivity) {
    activity.showProgress(true)
}

internal fun showMaxCountAlert(activity: PostWriteActivity, message: String) {
    activity.showProgress(false)
    ToastUtils.showToast(activity, message)
}

internal fun showResizeFailedAlert(activity: PostWriteActivity) {
    activity.showProgress(false)
    ToastUtils.showToast(activity, R.string.image_edit_resize_failed)
}

internal fun showMaxUploadBytesAlert(activity: PostWriteActivity, message: String) {
    // Only shows a toast; unlike the other alerts, it leaves the progress indicator as it is.
    ToastUtils.showToast(activity, message)
}

internal fun insertImageAt(adapter: ImageAdapter, position: Int) {
    adapter.notifyItemInserted(position)
}

internal fun appendImage(adapter: ImageAdapter, images: List<ImageSizeConfig>) {
    // Notifies the last index, so call it after the list has grown: four entries give position 3.
    adapter.notifyItemInserted(images.size - 1)
}

@Suppress("UNUSED_PARAMETER")
internal fun finishAlert(hasAlert: Boolean, activity: PostWriteActivity) {
    activity.showProgress(false)
}

/** A list that ends with a picture gets an empty text block after it, to write on. */
internal fun refreshAdapter(adapter: ImageAdapter, activity: PostWriteActivity) {
    val images = adapter.images()
    // For example, [text, picture] becomes [text, picture, empty text], while a list that already
    // ends in text is left alone.
    if (images.isEmpty() || !ImageSizeConfig.isText(images.last())) {
        images.add(ImageSizeConfig.text(""))
        adapter.notifyItemInserted(images.size - 1)
    }
    // Runs whether or not a block was added.
    activity.onImagesAdded()
}
