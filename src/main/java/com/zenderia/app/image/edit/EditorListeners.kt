/*
 * Small adapters from Android callbacks to ImageEditActivity. Crop results, save results, layout
 * fitting, gestures, touches and the end of a panel fade each land in one activity method or view
 * property. Listeners that keep the activity through a WeakReference don't hold it alive; the
 * others hold it directly for as long as they are registered.
 */
package com.zenderia.app.image.edit

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.theartofdev.edmodo.cropper.CropImageView
import com.zenderia.app.image.editor.PhotoEditor
import com.zenderia.app.image.editor.PhotoEditorView
import java.io.File
import java.lang.ref.WeakReference

/** Hands a crop or rotation result to the editor. */
class CropCompleteListener(private val activity: ImageEditActivity) : CropImageView.OnCropImageCompleteListener {
    /**
     * The crop result goes through unchanged, and the activity decides what to do with it.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) = activity.onCropResult(result)
}

/** A saved edit enters the history and the editor returns to its menu; a failure is told. */
class CropResultHandler(private val activity: ImageEditActivity, private val file: File) : PhotoEditor.OnSaveListener {
    override fun onSuccess(imagePath: String) {
        // The progress indicator is hidden first on both paths, so it never stays up after a
        // result.
        activity.setProgressVisible(false)
        // The history gets the file this handler was built with, then applyEditMode(null) leaves
        // the current mode.
        activity.addToStack(file)
        activity.applyEditMode(null)
    }

    override fun onFailure(exception: Exception) {
        activity.setProgressVisible(false)
        // A null message shows an empty toast instead of failing.
        Toast.makeText(activity, exception.message ?: "", Toast.LENGTH_SHORT).show()
    }
}

/** Fits the editor overlay to the picture it shows, centred in its parent. */
class EditorSizeTask(private val activity: ImageEditActivity, private val view: PhotoEditorView) : Runnable {
    override fun run() {
        val picture = (view.source.drawable as? BitmapDrawable)?.bitmap ?: return
        val parent = view.parent as? View ?: return
        if (activity.isFinishing || parent.width <= 0 || parent.height <= 0) return
        // The smaller ratio makes both sides fit. A 4000x3000 picture in a 1080x1920 parent gives
        // ratios of 0.27 and 0.64, so 0.27 wins and the view becomes 1080x810.
        val scale = minOf(parent.width / picture.width.toFloat(), parent.height / picture.height.toFloat())
        val params = view.layoutParams
        params.width = Math.round(picture.width * scale)
        params.height = Math.round(picture.height * scale)
        // Centring applies only to a FrameLayout parent; other layout params keep their own
        // placement.
        if (params is android.widget.FrameLayout.LayoutParams) params.gravity = android.view.Gravity.CENTER
        view.layoutParams = params
    }
}

/** Taps on the picture. */
class GestureListener(activity: ImageEditActivity) : GestureDetector.SimpleOnGestureListener() {
    private val activityRef = WeakReference(activity)

    /**
     * Returns true, which claims the gesture, only while the activity can still be reached.
     */
    override fun onDown(e: MotionEvent) = activityRef.get() != null
}

/** Ends a panel's fade: a hidden panel takes no touches. */
class ModeEndAction(private val shown: Boolean, private val container: View) : Runnable {
    override fun run() {
        container.isClickable = shown
    }
}

/** In blur mode a touch on the picture moves the blur's focus. */
class TouchListener(private val activity: ImageEditActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.onChangeBlurPosition(event)
        // Returning true claims the touch stream, so each later move also reaches
        // onChangeBlurPosition.
        return true
    }
}

/** Hands the typed words to the editor while it lives. */
class ImageEditTextEnterListener(activity: ImageEditActivity) {
    val activityRef = WeakReference(activity)
}

/** The editor that a mode's coroutine works on. */
class ModeEditCoroutine2(val activity: ImageEditActivity)
