/*
 * Loads the album list once in onCreate. MediaStoreLoader.albums runs on the io scheduler, the
 * list is filtered for the mode, then handed to AlbumAdapter on the main thread, with the empty
 * view shown when no album is left. The subscription is kept so onDestroy can pass it to
 * DisposableUtils.unsubscribe. Nothing is picked here: a successful ENTER_ALBUM_REQUEST_CODE
 * result is relayed to this activity's caller unchanged.
 */
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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

/**
 * The device's albums (MediaStore buckets) with their counts; the caller starts it for a result,
 * with EXTRA_GIF for the GIF maker, and gets the picked paths back under Define.INTENT_PATH.
 */
class AlbumActivity : ThemedActivity() {
    private var loadSubscription: Subscription? = null

    /**
     * Read from the launching intent on every call, and false when EXTRA_GIF is absent.
     */
    fun isGifMode() = intent.getBooleanExtra(Define.EXTRA_GIF, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        setSupportActionBar(findViewById(R.id.album_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = AlbumAdapter(this)
        findViewById<RecyclerView>(R.id.album_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val empty = findViewById<View>(R.id.album_empty)
        // Read once into a local, so the filter on the io thread doesn't touch the intent.
        val isGif = isGifMode()
        // In GIF mode an album counts its still images plus videos, since imageCount includes
        // GIFs. For example, 10 images of which 4 are GIFs, plus 1 video, give 10 - 4 + 1 = 7 and
        // the album stays, while an album of only GIFs gives 0 and is dropped. Otherwise only
        // imageCount matters, so an album of nothing but videos is left out.
        loadSubscription = Observable.fromCallable { MediaStoreLoader.albums(contentResolver) }
            .map { albums -> albums.filter { if (isGif) it.imageCount - it.gifCount + it.videoCount > 0 else it.imageCount > 0 } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ albums ->
                adapter.setItems(albums)
                // The empty view is only updated on success; a failed read shows a toast and
                // leaves the list and the empty view as they were.
                empty.visibility = if (albums.isEmpty()) View.VISIBLE else View.GONE
            }, { ToastUtils.showToast(this, R.string.msg_cant_read) })
    }

    override fun onDestroy() {
        DisposableUtils.unsubscribe(loadSubscription)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up arrow is handled here, as a plain finish without a result.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled picker, keeps this activity open so another album
        // can be chosen. A success closes it and passes the picker's intent, paths included,
        // straight back.
        if (requestCode == Define.ENTER_ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
