/*
 * Runs a single-image editor screen that keeps every edited version as a file in the cache folder
 * "ImageEdit" and returns the newest one to the caller. stackFiles holds that history, with its
 * last entry as the current image, and stackUndo holds entries taken off by undo so redo can
 * restore them. applyEditMode is the central switch: it sets currentEditing, relabels the toolbar
 * and starts a job that loads the current file into the crop view or the photo editor. The confirm
 * button, the crop listener and resize jobs each write a new file, push it with addToStack and
 * then return to the no-mode state. Only one background job is tracked at a time in editJob, and
 * each starter cancels the previous one first.
 */
package com.zenderia.app.image.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.RealmActivity
import com.zenderia.app.base.Releasable
import com.zenderia.app.image.editor.EditorItem
import com.zenderia.app.image.editor.EditorOptions
import com.zenderia.app.image.editor.PhotoEditor
import com.zenderia.app.image.editor.PhotoEditorCallback
import com.zenderia.app.image.editor.PhotoEditorView
import com.zenderia.app.read.KeyboardObserver
import com.zenderia.app.util.FileUtils
import com.zenderia.app.util.ImageSize
import com.zenderia.app.util.Size
import com.zenderia.app.view.ColorSeekBar
import com.theartofdev.edmodo.cropper.CropImageView
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textResource
import org.jetbrains.anko.wrapContent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.bhbfhfb.designcompat.DesignCompat

/**
 * Editing screen whose mode is null while browsing history and otherwise one ImageEditMenu value;
 * the mode decides what the confirm button and option taps do.
 */
class ImageEditActivity : RealmActivity() {
    /**
     * The one tracked coroutine; every job starter cancels it before replacing it, and onDestroy
     * cancels it too.
     */
    internal var editJob: Job? = null
    /**
     * Text item view last reported by EditorCallback.onTextEdited while in TEXT mode; text, colour
     * and gravity changes act on it and do nothing while it is null.
     */
    internal var editEnterText: View? = null
    internal var editor: PhotoEditor? = null
    private var editorCallback: EditorCallback? = null
    internal var currentEditing: ImageEditMenu? = null
    /**
     * Target pixel size for saving and resizing, refreshed from each new file's path and from
     * onChangeSize when that size is valid.
     */
    internal var editorSize: Size? = null
    private var editorGesture: GestureDetector? = null
    /**
     * Measured size of the editor view when BLUR mode starts, used to turn blur touch positions
     * into fractions of the view.
     */
    private var newSize: Size? = null
    private var keyboardObserver: KeyboardObserver? = null
    private var isEditorSizeSet = false
    /**
     * Edit history, oldest first; last() is the image on screen, so it must hold at least one file
     * before any job that reads it runs. Being a set, adding a file already present does not move
     * it to the end.
     */
    private var stackFiles = LinkedHashSet<File>()
    /**
     * Redo pile; addToStack empties it, so a new edit drops every undone version.
     */
    private var stackUndo = LinkedHashSet<File>()
    /**
     * Distance the bottom panels are shifted down to slide them out of view; 0 shows them.
     */
    private val bottomHideSize =
        com.zenderia.app.util.DisplayUtil.getDimension2(R.dimen.image_editor_menu_size)

    /**
     * Shows the current file in the crop view and hides the photo editor, for the modes that work
     * on the crop view (crop, rotate, resize). Decoding runs on the IO dispatcher while the view
     * updates run on Main.
     */
    private fun startShowJob() {
        this.editJob?.cancel()
        this.editJob = GlobalScope.launch(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) { decodeToBitmap(stackFiles.last()) }
            findViewById<CropImageView>(R.id.image_edit_img_base).setImageBitmap(bitmap)
            findViewById<PhotoEditorView>(R.id.image_edit_img_editor).visibility = View.GONE
            ModeEditInBaseCoroutine(this@ImageEditActivity).invoke(this)
        }
    }

    /**
     * Loads the current file into both the crop view and the photo editor, then sizes the editor
     * and rebuilds the bottom panels for the active mode. The file is read before launching, and
     * the job runs on the default dispatcher, switching to Main only for view work.
     */
    private fun startSaveJob() {
        val file = this.stackFiles.last()
        this.editJob?.cancel()
        this.editJob = GlobalScope.launch {
            val bitmap = decodeToBitmap(file)
            withContext(Dispatchers.Main) {
                findViewById<CropImageView>(R.id.image_edit_img_base).setImageBitmap(bitmap)
                showEditorBitmap(bitmap)
                fitSize(findViewById(R.id.image_edit_img_editor))
                changeMenuViews()
            }
        }
    }

    /**
     * Same as startShowJob, but it also resets the photo editor so drawings from an abandoned mode
     * are not carried into the history view.
     */
    private fun startPreviewJob() {
        val file = this.stackFiles.last()
        this.editJob?.cancel()
        this.editJob = GlobalScope.launch(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) { decodeToBitmap(file) }
            findViewById<CropImageView>(R.id.image_edit_img_base).setImageBitmap(bitmap)
            findViewById<PhotoEditorView>(R.id.image_edit_img_editor).visibility = View.GONE
            editor?.reset()
            ModeEditInBaseCoroutine(this@ImageEditActivity).invoke(this)
        }
    }

    /**
     * Undo needs at least two files because the first entry is the starting image and cannot be
     * removed; redo needs any undone file. Disabled buttons are dimmed to 30% opacity.
     */
    private fun updateUndoRedoViews() {
        val undo = findViewById<ImageView>(R.id.image_edit_undo)
        if (stackFiles.size > 1) {
            undo.isEnabled = true
            undo.alpha = 1.0f
        } else {
            undo.isEnabled = false
            undo.alpha = 0.3f
        }
        val redo = findViewById<ImageView>(R.id.image_edit_redo)
        if (stackUndo.size > 0) {
            redo.isEnabled = true
            redo.alpha = 1.0f
        } else {
            redo.isEnabled = false
            redo.alpha = 0.3f
        }
    }

    /**
     * A tap while the keyboard is shown or about to show only hides it, so the edit is not
     * committed with pending typing. Otherwise crop and rotate save from the crop view, resize
     * scales the file, no mode returns the result, and every other mode saves the photo editor.
     */
    internal fun onClickPositive() {
        val observer = keyboardObserver
        if (observer != null) {
            if (observer.isPending || observer.isVisible) {
                observer.hideActivity(this)
                return
            }
        }
        when (currentEditing) {
            ImageEditMenu.CROP -> onCompleteEditCrop()
            ImageEditMenu.RESIZE -> startResizeJob()
            ImageEditMenu.ROTATE -> onCompleteEditRotate()
            null -> onCompleteEverything()
            else -> onCompleteEditAny()
        }
    }

    /**
     * Moves the most recently undone file back on top. Example: history [A, B] with redo pile [C,
     * D] becomes [A, B, D] with [C]. The preview is reloaded even when nothing moved.
     */
    internal fun onClickRedo() {
        if (stackUndo.size > 0) {
            val file = stackUndo.last()
            stackUndo.remove(file)
            stackFiles.add(file)
        }
        updateUndoRedoViews()
        startPreviewJob()
    }

    /**
     * Moves the top file to the redo pile but never takes the last remaining one. Example: [A, B,
     * C] becomes [A, B] with [C]; another undo gives [A] with [C, B], and a third changes nothing.
     */
    private fun onClickUndo() {
        if (stackFiles.size > 1) {
            val file = stackFiles.last()
            stackFiles.remove(file)
            stackUndo.add(file)
        }
        updateUndoRedoViews()
        startPreviewJob()
    }

    /**
     * Saves the photo editor's result into a new cache file named by System.nanoTime, at
     * editorSize or 0 by 0 when no size is known; CropResultHandler receives the outcome for that
     * file.
     */
    private fun onCompleteEditAny() {
        setProgressVisible(true)
        val outputFile = File(File(cacheDir, "ImageEdit"), System.nanoTime().toString())
        val options = EditorOptions.EditorOptionsBuilder()
            .setWidth(editorSize?.width ?: 0)
            .setHeight(editorSize?.height ?: 0)
            .build()
        editor?.saveAs(outputFile.path, options, CropResultHandler(this, outputFile))
    }

    /**
     * Writes the cropped region as WEBP at quality 100 to a new cache file; the result arrives
     * later at the listener set on the crop view in onCreate, not here.
     */
    private fun onCompleteEditCrop() {
        val crop = findViewById<CropImageView>(R.id.image_edit_img_base)
        val output = File(File(cacheDir, "ImageEdit"), System.nanoTime().toString())
        crop.saveCroppedImageAsync(Uri.fromFile(output), Bitmap.CompressFormat.WEBP, 100)
    }

    /**
     * With no known size it just leaves the mode; otherwise it decodes the current file off the
     * main thread, scales it with filtering to exactly editorSize and writes it as JPEG at quality
     * 100. Only after the write does it switch to Main to push the file and leave the mode, which
     * reloads the preview.
     */
    private fun onCompleteEditResize() {
        val size = editorSize
        if (size == null) {
            applyEditMode(null)
        } else {
            setProgressVisible(true)
            editJob?.cancel()
            editJob = GlobalScope.launch {
                val source = decodeToBitmap(stackFiles.last())
                val output = File(File(cacheDir, "ImageEdit"), System.nanoTime().toString())
                writeToJpg(Bitmap.createScaledBitmap(source, size.width, size.height, true), output)
                withContext(Dispatchers.Main) {
                    setProgressVisible(false)
                    addToStack(output)
                    applyEditMode(null)
                }
            }
        }
    }

    /**
     * The resize through ImageResizer (onCompleteEditResize with ResizeCallback), which tells a failure; without a
     * known size the edit mode is simply left.
     */
    private fun startResizeJob() {
        // Without a size there is nothing to resize to, so the mode is left without showing
        // progress.
        val size = editorSize
        if (size == null) {
            applyEditMode(null)
            return
        }
        setProgressVisible(true)
        editJob?.cancel()
        editJob = GlobalScope.launch { onCompleteEditResize(ImageSize(size.width, size.height, true, false)) }
    }

    /**
     * Rotation and flips are applied through the crop view, so saving its cropped output also
     * captures the rotated image.
     */
    private fun onCompleteEditRotate() {
        val crop = findViewById<CropImageView>(R.id.image_edit_img_base)
        val output = File(File(cacheDir, "ImageEdit"), System.nanoTime().toString())
        crop.saveCroppedImageAsync(Uri.fromFile(output), Bitmap.CompressFormat.WEBP, 100)
    }

    /**
     * Returns the newest history file as a file Uri with RESULT_OK and closes the screen; the work
     * is switched to Main because setResult and finish touch the activity.
     */
    private fun onCompleteEverything() {
        editJob?.cancel()
        editJob = GlobalScope.launch {
            withContext(Dispatchers.Main) {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(stackFiles.last())))
                finish()
            }
        }
    }

    /**
     * Back first hides the keyboard, then leaves an active mode, and only with no mode does it
     * close the screen.
     */
    override fun onBackPressed() {
        val observer = keyboardObserver
        if (observer != null) {
            if (observer.isPending || observer.isVisible) {
                observer.hideActivity(this)
                return
            }
        }
        if (isInEdit()) {
            applyEditMode(null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a data Uri the screen shows a message and returns before its layout is set, so
        // none of the later setup runs.
        val uri = intent?.data
        if (uri == null) {
            Toast.makeText(this, R.string.image_edit_not_found, Toast.LENGTH_SHORT).show()
            return
        }
        setContentView(R.layout.activity_image_edit)
        // Every edit result is written to this folder, so it must exist before any save.
        File(cacheDir, "ImageEdit").mkdirs()
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.image_edit_toolbar)
        setSupportActionBar(toolbar)
        DesignCompat.setup(this)
        val content = findViewById<View>(android.R.id.content)
        val root = (content as? ViewGroup)?.getChildAt(0)
        // Observes the first child of the content root so keyboard visibility can be checked by
        // the confirm and back handlers.
        keyboardObserver = KeyboardObserver(root, null, null)
        // After recreation the history is rebuilt from the saved paths, keeping only files that
        // can still be read.
        if (savedInstanceState != null) {
            val paths = savedInstanceState.getStringArray("extra_history")
            if (paths != null) {
                for (path in paths) {
                    val file = File(path)
                    if (file.canRead()) {
                        stackFiles.add(file)
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.image_edit_undo).onClick { onClickUndo() }
        findViewById<ImageView>(R.id.image_edit_redo).onClick { onClickRedo() }
        findViewById<TextView>(R.id.image_edit_positive).onClick { onClickPositive() }
        val menuRecycler = findViewById<RecyclerView>(R.id.image_edit_menu)
        menuRecycler.adapter = MenuAdapter()
        val editorView = findViewById<PhotoEditorView>(R.id.image_edit_img_editor)
        val callback = EditorCallback(this)
        val editorTool = PhotoEditor.Builder(this, editorView)
            .setOption(true)
            .build()
        editorTool.setCallback(callback)
        editor = editorTool
        editorCallback = callback
        val cropView = findViewById<CropImageView>(R.id.image_edit_img_base)
        // Crop and rotate saves report here when the asynchronous write finishes.
        cropView.setOnCropImageCompleteListener(CropCompleteListener(this))
        editorGesture = GestureDetector(this, GestureListener(this))
        // A fresh start loads the incoming Uri in the background; a restored history is shown at
        // once in the no-mode state.
        if (stackFiles.isEmpty()) {
            editJob = GlobalScope.launch { prepareImageAsync(uri) }
        } else {
            applyEditMode(null)
        }
    }

    /**
     * Releases the options adapter if it holds resources, drops the crop image and cancels work.
     * Clearing the callback's weak reference turns any later editor callback into a no-op.
     */
    override fun onDestroy() {
        val optionsRecycler = findViewById<RecyclerView?>(R.id.image_edit_options)
        if (optionsRecycler != null) {
            val adapter = optionsRecycler.adapter
            if (adapter is Releasable) {
                adapter.release()
            }
            optionsRecycler.adapter = null
        }
        findViewById<CropImageView?>(R.id.image_edit_img_base)?.clearImage()
        editJob?.cancel()
        editJob = null
        editor = null
        editorCallback?.clear()
        editorCallback = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores history paths under the same key that onCreate reads and that EXTRA_HISTORY names;
     * the redo pile is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val paths = stackFiles.map { it.path }
        outState.putStringArray("extra_history", paths.toTypedArray())
    }

    /**
     * Builds the bottom panels for the current mode: the main menu slides in only when no mode is
     * active, the options list only when the mode has an adapter, and the extra frame only when a
     * view is built for it. The previous options adapter is released before it is replaced.
     */
    internal fun changeMenuViews() {
        val oldFile = stackFiles.last()
        var adapter2: RecyclerView.Adapter<*>? = null
        var additionalView: View? = null
        var moreOptionsView: View? = null
        var showMenu = false
        when (currentEditing) {
            null -> showMenu = true
            ImageEditMenu.FILTER -> {
                val content = findViewById<View>(android.R.id.content)
                val root = (content as? ViewGroup)?.getChildAt(0) as ViewGroup
                adapter2 = FilterOptionsAdapter(this, root, oldFile)
            }
            ImageEditMenu.BLUR -> additionalView = Factory.createBlur(this)
            ImageEditMenu.CROP -> adapter2 = CropOptionsAdapter()
            ImageEditMenu.RESIZE -> {
                // Only the image bounds are decoded here, giving the original width and height
                // without loading pixels.
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(oldFile.path, options)
                moreOptionsView = Factory.createResize(options.outWidth, options.outHeight, this)
                adapter2 = ResizeOptionsAdapter()
            }
            ImageEditMenu.ROTATE -> adapter2 = RotateOptionsAdapter()
            ImageEditMenu.DRAW -> {
                moreOptionsView = Factory.createDraw(this, editor)
                adapter2 = DrawOptionsAdapter()
            }
            ImageEditMenu.STICKER -> adapter2 = StickerOptionsAdapter()
            ImageEditMenu.EMOJI -> adapter2 = EmojiOptionsAdapter()
            ImageEditMenu.TEXT -> adapter2 = TextOptionsAdapter()
            else -> {
            }
        }
        val menu = findViewById<RecyclerView>(R.id.image_edit_menu)
        menu.animate().cancel()
        menu.animate().translationY((if (showMenu) 0f else bottomHideSize)).start()
        val options = findViewById<RecyclerView>(R.id.image_edit_options)
        val oldAdapter = options.adapter
        if (oldAdapter is Releasable) {
            oldAdapter.release()
        }
        options.adapter = adapter2
        options.animate().cancel()
        options.animate().translationY((if (adapter2 != null) 0f else bottomHideSize)).start()
        val additional = findViewById<FrameLayout>(R.id.image_edit_additional)
        additional.removeAllViews()
        if (additionalView != null) {
            // Layout params are taken from the more-options view, not from the added view
            val params = moreOptionsView?.layoutParams?.let { FrameLayout.LayoutParams(it) }
                ?: FrameLayout.LayoutParams(
                    matchParent, wrapContent)
            params.gravity = 17
            additional.addView(additionalView, params)
        }
        additional.animate().cancel()
        additional.animate().translationY((if (additionalView == null) bottomHideSize else 0f)).start()
        changeMoreOptions(moreOptionsView)
    }

    /**
     * True whenever a mode is active.
     */
    private fun isInEdit(): Boolean {
        return if (currentEditing != null) true else false
    }

    /**
     * Turns a tap on option position into an action for the active mode; positions follow each
     * mode's option adapter, and with no mode a tap does nothing.
     */
    fun onOptionSelected(position: Int) {
        when (currentEditing) {
            ImageEditMenu.FILTER -> {
                // position must be a valid index into FilterType.values().
                editor?.setFilter(FilterType.values()[position].filter)
            }
            ImageEditMenu.BLUR -> {
                if (position == 0) {
                    editor?.setBlurMode(false)
                } else if (position == 1) {
                    editor?.setBlurMode(true)
                }
            }
            ImageEditMenu.DRAW -> {
                if (position == 0) {
                    editor?.undo()
                } else if (position == 1) {
                    editor?.redo()
                } else if (position == 2) {
                    // The third drawing option toggles the first view in the more-options frame
                    // between visible and gone.
                    val moreOptions = findViewById<FrameLayout>(R.id.image_edit_more_options)
                    if (moreOptions.childCount > 0) {
                        val child = moreOptions.getChildAt(0)
                        if (child.visibility == View.VISIBLE) {
                            child.visibility = View.GONE
                        } else {
                            child.visibility = View.VISIBLE
                        }
                    }
                }
            }
            ImageEditMenu.CROP -> {
                val crop = findViewById<CropImageView>(R.id.image_edit_img_base)
                // Position 0 frees the crop box; positions 1 to 4 fix it to 1:1, 4:3, 3:2 and
                // 16:9.
                if (position == 0) {
                    crop.setFixedAspectRatio(false)
                } else if (position == 1) {
                    crop.setAspectRatio(1, 1)
                } else if (position == 2) {
                    crop.setAspectRatio(4, 3)
                } else if (position == 3) {
                    crop.setAspectRatio(3, 2)
                } else if (position == 4) {
                    crop.setAspectRatio(16, 9)
                }
            }
            ImageEditMenu.ROTATE -> {
                val crop = findViewById<CropImageView>(R.id.image_edit_img_base)
                if (position == 0) {
                    // Each tap adds a quarter turn to the crop view's rotation.
                    crop.rotatedDegrees = crop.rotatedDegrees + 90
                } else if (position == 1) {
                    crop.flipImageHorizontally()
                } else if (position == 2) {
                    crop.flipImageVertically()
                }
            }
            ImageEditMenu.STICKER -> {
                // Positions count from 0 but file names from 1, zero-padded to three digits;
                // position 11 opens "sticker_012.png" from the assets.
                val name = String.format("sticker_%03d.png", position + 1)
                val bitmap = assets.open(name).use { BitmapFactory.decodeStream(it) }
                editor?.addBitmap(bitmap)
            }
            ImageEditMenu.EMOJI -> {
                val options = findViewById<RecyclerView>(R.id.image_edit_options)
                val item = (options.adapter as EmojiOptionsAdapter?)?.getItem(position)
                if (item != null) {
                    editor?.addEmoji(item)
                }
            }
            ImageEditMenu.RESIZE -> {
                // A chosen preset only fills the new-width field; the size itself reaches
                // editorSize through onChangeSize.
                val options = findViewById<RecyclerView>(R.id.image_edit_options)
                val item = (options.adapter as ResizeOptionsAdapter?)?.getItem(position)
                if (item != null) {
                    val newWidth = findViewById<FrameLayout>(R.id.image_edit_more_options)
                        .findViewById<EditText?>(R.id.image_edit_resize_new_width)
                    newWidth?.setText(item.toString())
                }
            }
            ImageEditMenu.TEXT -> {
                // Position 0 adds an empty text in the selected colour (black when none) and opens
                // the text entry panel; 1 reopens it with the current item's text; 2 opens the
                // colour panel; 3 to 5 set start, centre or end alignment.
                if (position == 0) {
                    val options = findViewById<RecyclerView>(R.id.image_edit_options)
                    val adapter = options.adapter as TextOptionsAdapter?
                    val selectedColor = adapter?.getSelectedColor() ?: Color.BLACK
                    editor?.addText("", selectedColor)
                    changeMoreOptions(Factory.createText(this, null as String?))
                } else if (position == 1) {
                    val tv = editEnterText?.findViewById<TextView>(R.id.tvPhotoEditorText)
                    val text = tv?.text?.toString()
                    changeMoreOptions(Factory.createText(this, text))
                } else if (position == 2) {
                    val options = findViewById<RecyclerView>(R.id.image_edit_options)
                    val adapter = options.adapter as TextOptionsAdapter?
                    val selectedColor = adapter?.getSelectedColor() ?: Color.BLACK
                    changeMoreOptions(Factory.createText(this, selectedColor))
                } else if (position == 3) {
                    setTextGravity(Gravity.START)
                } else if (position == 4) {
                    setTextGravity(Gravity.CENTER_HORIZONTAL)
                } else if (position == 5) {
                    setTextGravity(Gravity.END)
                }
            }
            null -> {
            }
        }
    }

    /**
     * Aligns the text inside the current text item; nothing happens before a text item has been
     * reported.
     */
    private fun setTextGravity(gravity: Int) {
        val tv = editEnterText
        if (tv != null) {
            val text = tv.findViewById<TextView>(R.id.tvPhotoEditorText)
            text.gravity = gravity
        }
    }

    /**
     * Switching mode always reloads the image: no mode restores undo and redo with the finish
     * label and shows the preview; crop-view modes hide undo and redo and show the file in the
     * crop view; BLUR also records the editor's measured size and routes touches to TouchListener;
     * other modes load the file into the photo editor.
     */
    internal fun applyEditMode(mode: ImageEditMenu?) {
        currentEditing = mode
        setTitle(if (mode != null) getString(mode.titleRes) else null)
        if (mode == null) {
            findViewById<ImageView>(R.id.image_edit_undo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_edit_redo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.image_edit_positive).textResource = R.string.image_edit_finish
            findViewById<PhotoEditorView>(R.id.image_edit_img_editor)
                .setOnTouchListener(null)
            startPreviewJob()
        } else {
            when (mode) {
                ImageEditMenu.CROP, ImageEditMenu.ROTATE, ImageEditMenu.RESIZE -> {
                    findViewById<ImageView>(R.id.image_edit_undo).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_edit_redo).visibility = View.GONE
                    findViewById<TextView>(R.id.image_edit_positive).textResource = R.string.image_edit_make
                    findViewById<PhotoEditorView>(R.id.image_edit_img_editor)
                        .setOnTouchListener(null)
                    startShowJob()
                }
                ImageEditMenu.BLUR -> {
                    findViewById<ImageView>(R.id.image_edit_undo).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_edit_redo).visibility = View.GONE
                    findViewById<TextView>(R.id.image_edit_positive).textResource = R.string.image_edit_make
                    val editor = findViewById<RelativeLayout>(R.id.image_edit_img_editor)
                    // measuredWidth and measuredHeight are 0 until the view has been measured,
                    // which onChangeBlurPosition then divides by.
                    newSize = Size(editor.measuredWidth, editor.measuredHeight)
                    editor.setOnTouchListener(TouchListener(this))
                    startSaveJob()
                }
                else -> {
                    findViewById<ImageView>(R.id.image_edit_undo).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_edit_redo).visibility = View.GONE
                    findViewById<TextView>(R.id.image_edit_positive).textResource = R.string.image_edit_make
                    findViewById<PhotoEditorView>(R.id.image_edit_img_editor)
                        .setOnTouchListener(null)
                    startSaveJob()
                }
            }
        }
    }

    internal fun setProgressVisible(visible: Boolean) {
        val progress = findViewById<CircularProgressBar?>(R.id.image_edit_progress)
        progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Resolves the Uri to a file path off the main thread; on success the file becomes the first
     * history entry with its size as editorSize, otherwise a message is shown and the history
     * stays empty.
     */
    private fun prepareAsync(uri: Uri) {
        editJob?.cancel()
        editJob = GlobalScope.launch {
            val path = FileUtils.getPathFromUri(uri)
            withContext(Dispatchers.Main) {
                if (path == null) {
                    Toast.makeText(this@ImageEditActivity, R.string.image_edit_not_found, Toast.LENGTH_SHORT).show()
                } else {
                    editorSize = Size.of(path)
                    addToStack(File(path))
                    applyEditMode(null)
                }
            }
        }
    }

    /**
     * Sizing runs at most until isEditorSizeSet turns true; the task is queued on the view's UI
     * thread instead of running immediately.
     */
    internal fun fitSize(editorView: PhotoEditorView) {
        if (isEditorSizeSet) return
        editorView.post(EditorSizeTask(this@ImageEditActivity, editorView))
    }

    /**
     * A view replaces the frame's content, centred, and fades in; null fades the frame out and
     * makes it unclickable while the old content stays until replaced. ModeEndAction runs when the
     * fade ends.
     */
    private fun changeMoreOptions(view: View?) {
        val container = findViewById<FrameLayout>(R.id.image_edit_more_options)
        val shouldShow = view != null
        container.isClickable = shouldShow
        val targetAlpha = if (shouldShow) 1f else 0f
        if (shouldShow) {
            container.removeAllViews()
            val paramsSource = view?.layoutParams?.let { FrameLayout.LayoutParams(it) }
                ?: FrameLayout.LayoutParams(wrapContent, wrapContent)
            paramsSource.gravity = Gravity.CENTER
            container.addView(view, paramsSource)
        }
        container.animate().cancel()
        container.animate().alpha(targetAlpha).withEndAction(ModeEndAction(shouldShow, container)).start()
    }

    fun onMenuSelected(menu: ImageEditMenu) {
        applyEditMode(menu)
    }

    /**
     * A failed crop, or one whose Uri cannot be turned into a path, shows the error message,
     * falling back to a generic not-found error. A success becomes the new current file with its
     * size. Either way the mode is left, which reloads the preview.
     */
    internal fun onCropResult(result: CropImageView.CropResult) {
        val imageSource = if (result.isSuccessful) {
            FileUtils.getPathFromUri(result.uri)
        } else {
            null
        }
        if (imageSource == null) {
            val exception = result.error ?: FileNotFoundException("Not found.")
            Toast.makeText(this, exception.message ?: "", Toast.LENGTH_SHORT).show()
        } else {
            editorSize = Size.of(imageSource)
            addToStack(File(imageSource))
        }
        applyEditMode(null)
    }

    /**
     * Updates the options list's selected colour and redraws the current text item with the same
     * text in the new colour.
     */
    fun onChangeInputColor(color: Int) {
        val textView = editEnterText ?: return
        val adapter = findViewById<RecyclerView>(R.id.image_edit_options).adapter as TextOptionsAdapter?
        adapter?.setSelected(color)
        val text = textView.findViewById<TextView>(R.id.tvPhotoEditorText)
        editor?.editText(textView, text.text.toString(), color)
    }

    /**
     * Replaces the current text item's text while keeping its current default colour.
     */
    fun onChangeInputText(text: String) {
        val textView = editEnterText ?: return
        val target = textView.findViewById<TextView>(R.id.tvPhotoEditorText)
        if (editor != null) {
            val colors = target.textColors
            editor?.editText(textView, text, colors.defaultColor)
        }
    }

    private fun decodeToBitmap(file: File): Bitmap {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        return BitmapFactory.decodeFile(file.path)
    }

    /**
     * Invalid sizes are ignored, so editorSize keeps its last valid value.
     */
    fun onChangeSize(size: Size) {
        if (size.isValid) {
            editorSize = size
        }
    }

    fun onChangeBlurAmount(amount: Float) {
        editor?.setBlurAmount(amount)
    }

    /**
     * Converts a touch to fractions of the editor view: a touch at (540, 960) on a 1080 by 1920
     * view gives (0.5, 0.5). Without a recorded size it divides by 1, passing raw pixels, and a
     * null event gives (0, 0).
     */
    fun onChangeBlurPosition(event: MotionEvent?) {
        val posX = event?.x ?: 0f
        val posY = event?.y ?: 0f
        val (width, height) = newSize ?: Size(1, 1)
        editor?.setBlurPosition(posX / width, posY / height)
    }

    /** The history of edited images, oldest first. */
    internal fun getStackFiles(): Set<File> = stackFiles

    /**
     * Every new edit goes through here, which also empties the redo pile.
     */
    internal fun addToStack(file: File) {
        stackFiles.add(file)
        stackUndo.clear()
        updateUndoRedoViews()
    }

    /**
     * The stream is closed by use even if compression throws; the return value is compress's
     * success flag.
     */
    private fun writeToJpg(bitmap: Bitmap, file: File): Boolean {
        val stream = FileOutputStream(file)
        return stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /**
     * Holds the activity only weakly so the editor does not keep a destroyed screen alive; after
     * clear or collection every callback returns at once.
     */
    private class EditorCallback(activity: ImageEditActivity) : PhotoEditorCallback {
        private val activityRef = WeakReference(activity)

        fun clear() {
            activityRef.clear()
        }

        /**
         * Only in TEXT mode does a tapped text item become the current one, and its text and
         * colour are copied into the entry field, colour slider and options list.
         */
        override fun onTextEdited(view: View?, text: String?, color: Int) {
            val activity = activityRef.get() ?: return
            if (view != null) {
                val textView = view.findViewById<TextView>(R.id.tvPhotoEditorText)
                if (textView != null) {
                    if (activity.currentEditing == ImageEditMenu.TEXT) {
                        activity.editEnterText = view
                        val options = activity.findViewById<FrameLayout>(R.id.image_edit_more_options)
                        val enterTextView = options.findViewById<EditText>(R.id.image_edit_enter)
                        enterTextView?.setText(textView.text.toString())
                        val sliderView = options.findViewById<ColorSeekBar>(R.id.image_edit_text_color)
                        // The slider position is the inverse of the alpha: opaque 255 maps to 0,
                        // and alpha 128 maps to 127.
                        sliderView?.setAlphaBarPosition(255 - Color.alpha(color))
                        sliderView?.setColor(color)
                        val optionsList = activity.findViewById<RecyclerView>(R.id.image_edit_options)
                        val adapter = optionsList.adapter as TextOptionsAdapter?
                        adapter?.setSelected(color)
                    }
                }
            }
        }

        /**
         * In TEXT mode a report of 0 ends text editing and closes the entry panel; in DRAW mode
         * every report refreshes undo and redo from the editor.
         */
        override fun onSliderChanged(progress: Int) {
            val activity = activityRef.get() ?: return
            val current = activity.currentEditing ?: return
            if (current == ImageEditMenu.TEXT) {
                if (progress == 0) {
                    val optionsList = activity.findViewById<RecyclerView?>(R.id.image_edit_options)
                    val adapter = optionsList?.adapter as TextOptionsAdapter?
                    adapter?.setEditing(false)
                    activity.changeMoreOptions(null)
                }
            } else if (current == ImageEditMenu.DRAW) {
                val optionsList = activity.findViewById<RecyclerView?>(R.id.image_edit_options)
                val adapter = optionsList?.adapter as DrawOptionsAdapter?
                adapter?.setUndoEnabled(activity.editor?.canUndo() ?: false)
                adapter?.setRedoEnabled(activity.editor?.canRedo() ?: false)
            }
        }

        /**
         * Adding an item switches the text options into editing state, or refreshes the drawing
         * undo and redo buttons.
         */
        override fun onItemAdded(item: EditorItem?, count: Int) {
            val activity = activityRef.get() ?: return
            val current = activity.currentEditing ?: return
            if (current == ImageEditMenu.TEXT) {
                val optionsList = activity.findViewById<RecyclerView?>(R.id.image_edit_options)
                val adapter = optionsList?.adapter as TextOptionsAdapter?
                adapter?.setEditing(true)
            } else if (current == ImageEditMenu.DRAW) {
                val optionsList = activity.findViewById<RecyclerView?>(R.id.image_edit_options)
                val adapter = optionsList?.adapter as DrawOptionsAdapter?
                adapter?.setUndoEnabled(activity.editor?.canUndo() ?: false)
                adapter?.setRedoEnabled(activity.editor?.canRedo() ?: false)
            }
        }

        /**
         * These editor events need no reaction on this screen.
         */
        override fun onItemRemoved(item: EditorItem?) {
        }

        override fun onItemStopped(item: EditorItem?) {
        }

        override fun onItemChanged(item: EditorItem?, alpha: Int) {
        }
    }

    companion object {
        /**
         * Key for the saved history paths, the same text used literally in onCreate and
         * onSaveInstanceState.
         */
        const val EXTRA_HISTORY = "extra_history"
    }
}
