/*
 * Runs the GIF maker: it gets source paths, swaps the matching fragment into one container and
 * hands the finished file back to its caller. Paths come either in the start intent or from the
 * album picker. start picks the video range screen for a single video and the frame select screen
 * otherwise. onFragmentResult first shows the preview; when the preview reports, it sets RESULT_OK
 * with the preview's bundle and finishes. onDestroy deletes the working files on a background
 * coroutine, unless a result was delivered or the activity is only being recreated.
 */
package com.zenderia.app.gif

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.AlbumActivity
import com.sangcomz.fishbun.define.Define
import com.zenderia.app.R
import com.zenderia.app.base.ThemedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The GIF maker. Started for a result (by the write screen's GIF button) with the upload limit; it opens the
 * album picker in GIF mode, then makes a GIF of the picked images (GifImageSelectFragment) or video
 * (GifVideoSeekFragment), previews it (GifPreviewFragment, which also optimizes a picked GIF) and answers
 * the saved file under "extra_gif_path".
 */
class GifMakeActivity : ThemedActivity() {
    /**
     * Read once from the intent; when the caller gave no value it is 20 MiB, that is 20 * 1024 *
     * 1024 = 20,971,520 bytes.
     */
    val maxUploadBytes: Long by lazy { intent.getLongExtra(EXTRA_MAX_UPLOAD_BYTES, DEFAULT_MAX_UPLOAD_BYTES) }

    val maxSize: Long get() = maxUploadBytes

    // Set once the GIF went back: its file (in the temp folder) is the writer's now.
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gif_make)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the FragmentManager restores the current fragment, so neither the picker
        // nor start runs again.
        if (savedInstanceState != null) return
        val paths = intent.getStringArrayListExtra(Define.INTENT_PATH)
        if (paths.isNullOrEmpty()) {
            // Sets the picker library's static flag to allow several picks before opening it.
            Define.ALBUM_PICKER_SINGLE = false
            startActivityForResult(Intent(this, AlbumActivity::class.java).putExtra(Define.EXTRA_GIF, true), REQUEST_PICK)
        } else {
            start(paths)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val paths = data?.getStringArrayListExtra(Define.INTENT_PATH)
        // A cancelled pick, or one with no paths, ends the maker without a result.
        if (resultCode != Activity.RESULT_OK || paths.isNullOrEmpty()) finish() else start(paths)
    }

    // One video: a range of it; else the images' (or one GIF's) frames.
    private fun start(paths: ArrayList<String>) {
        val single = paths.singleOrNull()
        val fragment = when {
            // The type comes from the extension: "clip.MP4" gives "mp4" and then "video/mp4", so
            // it opens the range screen; an unknown extension gives an empty type and opens the
            // frame screen.
            single != null && mimeOf(single).startsWith("video/") -> GifVideoSeekFragment()
            else -> GifImageSelectFragment()
        }
        fragment.arguments = Bundle().apply {
            putStringArrayList(Define.INTENT_PATH, paths)
            // This is null unless exactly one path was picked.
            putString(EXTRA_GIF_PATH, single)
        }
        show(fragment)
    }

    private fun mimeOf(path: String) =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.').lowercase()) ?: ""

    private fun show(fragment: Fragment) {
        // commitAllowingStateLoss does not throw when the state was already saved, for example
        // when a picker result arrives while the activity is stopped.
        supportFragmentManager.beginTransaction().replace(R.id.gif_make_container, fragment).commitAllowingStateLoss()
    }

    /** A made GIF goes to the preview; the preview's saved GIF goes back to the caller. */
    fun onFragmentResult(fragment: Fragment, bundle: Bundle) {
        if (fragment is GifPreviewFragment) {
            delivered = true
            // delivered is set before finish, so onDestroy keeps the files the caller now reads.
            setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
            finish()
        } else {
            show(GifPreviewFragment().apply { arguments = bundle })
        }
    }

    fun onError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Any error ends the maker, and onDestroy then clears the working files.
        finish()
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // A video fragment restored after the activity was recreated starts again from its arguments.
    fun handleSavedState(host: Fragment, savedState: Bundle?) {
        // Shows the given fragment again only when a saved state exists; with none it does
        // nothing.
        if (savedState != null) show(host)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        // Leaving through home finishes without setResult, so the caller gets RESULT_CANCELED.
        finish()
        return true
    }

    // Leaving without a GIF empties the frame and output folders.
    override fun onDestroy() {
        // GlobalScope keeps the clean-up running after this activity is gone; isFinishing is false
        // during a rotation, so the files survive it.
        if (isFinishing && !delivered) GlobalScope.launch(Dispatchers.IO, block = ClearCacheFilesLambda())
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GIF_PATH = "extra_gif_path"
        const val EXTRA_MAX_UPLOAD_BYTES = "extra_max_upload_bytes"
        const val DEFAULT_MAX_UPLOAD_BYTES = 20L * 1024 * 1024
        /**
         * Request code that onActivityResult matches for the album picker.
         */
        private const val REQUEST_PICK = 2101
    }
}
