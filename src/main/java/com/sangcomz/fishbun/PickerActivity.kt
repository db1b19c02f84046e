/*
 * Loads the chosen bucket's items on the io scheduler and builds PickerGridAdapter from them on
 * the main thread. Until that load arrives, adapter is null and each use of it falls back to no
 * picks. The adapter gets updateTitle as a callback. Results leave only through finishWithPaths:
 * the Done item and a camera shot end there, while the up arrow closes without a result.
 */
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sangcomz.fishbun.define.Define
import com.zenderia.app.R
import com.zenderia.app.base.ThemedActivity
import com.zenderia.app.util.DisposableUtils
import com.zenderia.app.util.ToastUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * The pictures of one album (EXTRA_ALBUM) to pick from; in GIF mode (EXTRA_GIF) its still images
 * and videos. Done returns the picked paths (Define.INTENT_PATH) to AlbumActivity.
 */
class PickerActivity : ThemedActivity() {
    private lateinit var album: Album
    private var isGif = false
    private var recycler: RecyclerView? = null
    private var adapter: PickerGridAdapter? = null
    private var loadSubscription: Subscription? = null
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker)
        // A missing or non-Album extra throws here, so a caller must always put EXTRA_ALBUM.
        album = intent.getSerializableExtra(Define.EXTRA_ALBUM) as Album
        isGif = intent.getBooleanExtra(Define.EXTRA_GIF, false)
        setSupportActionBar(findViewById(R.id.picker_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Three columns; the adapter is attached later, once the items arrive.
        recycler = findViewById<RecyclerView>(R.id.picker_recycler).apply { layoutManager = GridLayoutManager(context, 3) }
        title = album.bucketName
        loadSubscription = Observable.fromCallable { MediaStoreLoader.items(contentResolver, album.bucketId, isGif) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                adapter = PickerGridAdapter(items, isGif, Define.ALBUM_PICKER_SINGLE, !isGif, ::updateTitle)
                recycler?.adapter = adapter
                updateTitle()
            }, { ToastUtils.showToast(this, R.string.msg_cant_read) })
    }

    override fun onDestroy() {
        DisposableUtils.unsubscribe(loadSubscription)
        super.onDestroy()
    }

    private fun updateTitle() {
        // The cap depends on the mode. With 2 picks and a cap of 10, the title is picker_title
        // formatted with the bucket name, 2 and 10.
        val max = if (isGif) Define.ALBUM_PICKER_GIF_IMAGE_COUNT else Define.ALBUM_PICKER_COUNT
        val count = adapter?.selectedItems?.size ?: 0
        // A single-pick adapter shows just the bucket name; a null adapter falls to the count form
        // with 0 picks.
        title = if (adapter?.isSingle == true) album.bucketName else getString(R.string.picker_title, album.bucketName, count, max)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The Done item is added in code and always shown as an action.
        menu.add(Menu.NONE, R.id.action_picker_done, Menu.NONE, R.string.picker_done)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With nothing picked, or before the load finishes, an empty list reaches
            // finishWithPaths, which shows a toast and stays open.
            R.id.action_picker_done -> finishWithPaths(adapter?.selectedItems?.map { it.path } ?: emptyList())
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun finishWithPaths(paths: List<String>) {
        // An empty list never finishes the activity, so the caller never receives RESULT_OK
        // without paths.
        if (paths.isEmpty()) {
            ToastUtils.showToast(this, R.string.picker_none)
            return
        }
        // Copied into an ArrayList because putStringArrayListExtra takes one; AlbumActivity passes
        // this intent on unchanged.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(Define.INTENT_PATH, ArrayList(paths)))
        finish()
    }

    /** The camera header: the photo taken is added to the picks and returned with them. */
    fun takePicture() {
        // Without external storage getExternalFilesDir gives null, and the tap does nothing.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        // The timestamped name gives each shot its own file, and cameraFile keeps it for
        // onActivityResult.
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // The write grant lets the camera app store the photo through the provider URI.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, Define.TAKE_A_PICTURE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read once into a local so the null check below smart-casts it for the rest of the
        // method.
        val file = cameraFile
        // Another request code, a cancelled capture or no pending file all end here without any
        // change.
        if (requestCode != Define.TAKE_A_PICTURE_REQUEST_CODE || resultCode != Activity.RESULT_OK || file == null) return
        // The scan registers the new JPEG with the MediaStore, so it can appear in later album and
        // item queries.
        MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
        // The photo is appended after the current picks, so a shot alone is enough to finish with
        // RESULT_OK; picks [a, b] plus the shot give [a, b, shot].
        finishWithPaths((adapter?.selectedItems?.map { it.path } ?: emptyList()) + file.path)
    }
}
