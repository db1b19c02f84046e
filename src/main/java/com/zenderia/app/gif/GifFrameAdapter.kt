/*
 * Shows a list of GIF frames, identified by frame time, and loads each frame's thumbnail from a
 * GifMaker cache. setFrames supplies the times and setCache supplies the maker. The list stays
 * empty until both are set, and release empties it again. Each bind starts a coroutine that waits
 * for the frame's file path and then swaps the image on the main thread. The job is stored on the
 * holder so a rebind or recycle can cancel it. Clicks change which frames are kept in the cache.
 */
package com.zenderia.app.gif

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.gif.maker.GifMakeInfoImage
import com.zenderia.app.image.clear
import com.zenderia.app.image.load4
import com.zenderia.app.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GifFrameAdapter : RecyclerView.Adapter<GifImageItem.ViewHolder>() {

	private var frameTimes: MutableList<Long> = ArrayList(0)
	private var cache : GifMaker<GifMakeInfoImage>? = null
	private var looping : Boolean = false

	fun setFrames(frames: List<Long>) {
		frameTimes.clear()
		frameTimes.addAll(frames)
		notifyDataSetChanged()
	}

	fun setCache(looping : Boolean, cache : GifMaker<GifMakeInfoImage>?) {
		this.looping = looping
		this.cache = cache
		notifyDataSetChanged()
	}

	fun release() {
		cache  = null
		frameTimes.clear()
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : GifImageItem.ViewHolder {
		val holder = GifImageItem()
		val v = holder.createView(parent.context, this)
		return v
	}

	override fun onBindViewHolder(holder: GifImageItem.ViewHolder, position: Int) {
		val frameId = frameTimeAt(position)

		// Cancels any load still running for the holder's previous position, so a late result
		// cannot overwrite the image of the reused row.
		holder.job?.cancel()

		val image = holder.frameUi().image()
		if (image != null) {
			image.clear()
			image.setImageDrawable(null)
			// Frames in the cache are drawn at full opacity and in place; the others are drawn at
			// half opacity and shifted down 5dp.
			if (cache?.contains(frameId) == true) {
				image.alpha = 1.0f
				image.translationY = 0.0f
			} else {
				image.alpha = 0.5f
				image.translationY = DisplayUtil.dpToPxFloat(5.0f)
			}
		}

		// Runs off the main thread; bindFrameImage switches to Main only for the image swap.
		holder.job = GlobalScope.launch {
			OnBindViewHolderCoroutine(this@GifFrameAdapter, holder, frameId).invokeSuspend(this)
		}
	}

	override fun getItemCount(): Int {
		// Reports zero rows while no cache is set, even if frame times exist.
		return cache?.let { frameTimes.size } ?: 0
	}

	suspend fun bindFrameImage(holder : GifImageItem.ViewHolder, frameId : Long) {
		val image = holder.frameUi().image() ?: return
		// Suspends until the maker delivers the frame; the path stays null when there is no cache.
		val path = cache?.let { it.frameFor(looping, frameId).await().path() }

		// NOTE: 이미지 교체할 때만 메인 쓰레드를 사용한다.
		withContext(Dispatchers.Main) {
			BindThumbCoroutine(image, path).invokeSuspend()
		}
	}

	/**
	 * Stops the pending load and clears the image so a recycled holder holds no stale thumbnail.
	 */
	override fun onViewRecycled(holder: GifImageItem.ViewHolder) {
		holder.job?.cancel()
		val image = holder.frameUi().image()
		image?.clear()
	}

	private fun frameTimeAt(position : Int) : Long {
		return frameTimes[position]
	}

	fun onFrameClick(view: View, position: Int) {
		val prebuild = cache ?: return
		val frameId = frameTimeAt(position)

		// A frame already in the cache cannot be changed once two or fewer keys remain; a toast is
		// shown and the row stays unchanged.
		if (prebuild.contains(frameId)) {
			if (prebuild.keys().size <= 2) {        // NOTE: 최소 2개 이상
				Toast.makeText(view.context, R.string.gif_make_image_least, Toast.LENGTH_SHORT).show()
				return
			} else {
				prebuild.select(frameId)
			}
		} else {
			prebuild.deselect(frameId)
		}

		// Rebinds only this row so its opacity and offset reflect the new state.
		notifyItemChanged(position)
	}

	// NOTE: 주어진 프레임 다음의 가장 가까운 키 프레임 인덱스를 리턴한다. 없으면 마지막 키 프레임.
	fun indexOfNearestFrame(frameIndex: Int) : Int {
		val prebuild = cache ?: return 0
		val keys = prebuild.keys() ?: return 0

		val frameId = frameTimeAt(frameIndex)
		// With keys {0,100,300} and frame times [0,100,200,300], index 2 (time 200) gives 300 and
		// returns index 3. Index 3 (time 300) has no higher key, so it falls back to the last key,
		// 300.
		val nearestId = keys.higher(frameId) ?: keys.last()
		val nearestIndex = frameTimes.indexOf(nearestId)

		// A key time that is not among the frame times gives index 0.
		return if (nearestIndex >= 0) nearestIndex else 0
	}
}
