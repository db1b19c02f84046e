/*
 * Backs a RecyclerView list of albums: setItems replaces the list and redraws everything,
 * onCreateViewHolder inflates a row and attaches one click handler, and onBindViewHolder fills in
 * the thumbnail, name and count. Clicking a row starts PickerActivity for a result, passing the
 * album and the activity's GIF mode.
 */
package com.sangcomz.fishbun

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.loadPreviewFile
import com.sangcomz.fishbun.define.Define
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.lang.ref.WeakReference

class AlbumAdapter(activity: AlbumActivity) : RecyclerView.Adapter<AlbumHolder>() {
    /**
     * Held weakly so the adapter does not keep the activity alive. Once the activity is collected,
     * clicks do nothing and binding treats GIF mode as off.
     */
    private val activityReference: WeakReference<AlbumActivity> = WeakReference(activity)
    private var mItems: List<Album>? = null

    private fun onClickItem(holder: AlbumHolder) {
        // Read at click time because the listener is attached only once per holder, so the row it
        // stands for changes as the holder is reused. A negative value means the holder has no
        // position right now.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition < 0) return

        mItems?.get(adapterPosition)?.let { album ->
            activityReference.get()?.let {
                it.startActivityForResult<PickerActivity>(
                    Define.ENTER_ALBUM_REQUEST_CODE,
                    Define.EXTRA_ALBUM to album,
                    Define.EXTRA_GIF to it.isGifMode()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems?.size ?: 0
    }

    fun setItems(mItems: List<Album>?) {
        this.mItems = mItems
        // Redraws every row, since no diff is computed. Passing null leaves zero rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {

        val album = mItems?.get(position)
        // isGif picks the count formula below. For example, imageCount 10, gifCount 2 and
        // videoCount 3 give "11" in GIF mode and "10" otherwise, and a null album gives an empty
        // label.
        val isGif = activityReference.get()?.isGifMode() ?: false

        // album.imageCount - album.gifCount + album.videoCount =>  정지이미지와 비디오의 썸네일만 허용한다.
        val cnt = album?.let { if (isGif) (it.imageCount - it.gifCount + it.videoCount).toString() else it.imageCount.toString() } ?: ""
        // When there is no thumbnail, the loading drawable is shown so a reused row does not keep
        // another album's image.
        album?.thumb?.let {
            holder.imgAlbum.loadPreviewFile(it)
        } ?: kotlin.run {
            ImageLoader.load(holder.imgAlbum, R.drawable.loading_img).apply()
        }

        holder.txtAlbum.text = album?.bucketName
        holder.txtAlbumCount.text = cnt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_item, parent, false)
        val holder = AlbumHolder(root)
        holder.areaAlbum.onClick {
            it?.let {
                onClickItem(holder)
            }
        }
        return holder
    }
}
