/*
 * Builds the video range screen, opens the picked video, lets the user mark a range, and then
 * turns that range into a GIF off the main thread. setupFragment wraps the first path in a
 * GifMakeInfoVideo, gives the path to the video view and starts PreviewsLoader on the IO
 * dispatcher. The range bar writes its ends into that info through onRangeChanged. The lock and
 * the volatile ready flag carry the video's prepared state from the main thread to other threads.
 * The next button runs makeGif, whose finished path goes to GifMakeActivity, and onDestroyView
 * cancels both jobs and releases the video.
 */
package com.zenderia.app.gif

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sangcomz.fishbun.define.Define
import com.zenderia.app.R
import com.zenderia.app.base.BaseFragment
import com.zenderia.app.gif.maker.GifMakeInfoVideo
import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.gif.widget.RangeSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * A GIF of a video's time range (at most ten seconds): the video plays above a strip of its pictures and the
 * range bar; next makes a GIF of a frame every 100 ms of the range and hands it to the preview.
 */
class GifVideoSeekFragment : BaseFragment<GifSelectLayout>(), GifSeekFragmentHost {
    val ui: GifSelectLayout by lazy { GifSelectLayout() }

    private var info: GifMakeInfoVideo? = null
    private var makeJob: Job? = null
    private var thumbJob: Job? = null
    private val lock = Object()
    /**
     * Volatile so that isReady, which reads it without the lock, sees the write made in
     * onVideoPrepared.
     */
    @Volatile private var ready = false

    override fun getModel() = ui

    override fun createView(ui: GifSelectLayout, context: Context, parent: ViewGroup?): View? =
        ui.createLayout(AnkoContext.create(context, this as GifSeekFragmentHost))

    override fun bindModel(ui: GifSelectLayout) {
        // Without this call, the next action from gif_next would not appear.
        setHasOptionsMenu(true)
    }

    override fun setupFragment(activity: Activity, ui: GifSelectLayout) {
        // Without a path there is no video, and the screen stays empty.
        val path = arguments?.getStringArrayList(Define.INTENT_PATH)?.firstOrNull() ?: return
        val video = try {
            GifMakeInfoVideo(path)
        } catch (e: RuntimeException) {
            // Only runtime exceptions are caught here; they end the maker through
            // GifMakeActivity.onError.
            onVideoError()
            return
        }
        info = video
        ui.videoView?.setVideoPath(path)
        // The strip: the video's picture at each ninth of its length; then, once the video plays, the range.
        thumbJob = GlobalScope.launch(Dispatchers.IO) {
            PreviewsLoader(this@GifVideoSeekFragment, ui).load(this)
        }
    }

    /**
     * Makes a fresh GifMaker on every call; it is null before setup or after onDestroyView.
     */
    override fun getMaker() = info?.let { GifMaker(it) }

    override fun updateProgress(progress: Float) {
        // Turns a fraction into bar units: with a max of 100, 0.42 gives 42.
        ui.progressBar?.let { it.progress = (it.max * progress).toInt() }
    }

    override fun applySelectedRange(bar: RangeSeekBar, min: Double, max: Double) = onRangeChanged(bar, min, max)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gif_next, menu)
        // A menu item with an action view does not pass clicks to onOptionsItemSelected on its
        // own, so the button forwards them.
        menu.findItem(R.id.action_gif_next)?.let { item ->
            (item.actionView?.findViewById(R.id.menu_gif_next) as Button?)?.onClick { onOptionsItemSelected(item) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_gif_next) makeGif()
        return super.onOptionsItemSelected(item)
    }

    private fun makeGif() {
        val video = info ?: return
        // A second tap while a GIF is being made is ignored.
        if (makeJob?.isActive == true) return
        ui.progressContainer?.visibility = View.VISIBLE
        makeJob = GlobalScope.launch {
            try {
                // Progress uses integer math: with a max of 100, index 4 of 10 frames gives 100 *
                // 5 / 10 = 50.
                val path = GifMaker(video).makeGif(false, false, 0, false, false, video.interval) { index, total ->
                    GlobalScope.launch(Dispatchers.Main) { ui.progressBar?.let { it.progress = it.max * (index + 1) / total } }
                }.await()
                withContext(Dispatchers.Main) {
                    // Controls are reset first, and then the path goes under the same key as
                    // GifMakeActivity.EXTRA_GIF_PATH, so the activity opens the preview with this
                    // bundle.
                    ResetControlsCoroutine(this@GifVideoSeekFragment).run()
                    (activity as? GifMakeActivity)?.onFragmentResult(this@GifVideoSeekFragment, Bundle().apply { putString("extra_gif_path", path) })
                }
            } catch (e: Exception) {
                // Any failure, including one from await, restores the controls and shows the
                // failure toast, and the activity stays open.
                withContext(Dispatchers.Main) {
                    ResetControlsCoroutine(this@GifVideoSeekFragment).run()
                    ShowMakeFailToastCoroutine(this@GifVideoSeekFragment).run(e)
                }
            }
        }
    }

    override fun onRangeChanged(bar: RangeSeekBar, min: Double, max: Double) {
        val video = info ?: return
        // Range ends are in milliseconds and are truncated: 1500.7 and 4200.0 store 1500 and 4200
        // and show "1.5 - 4.2 s".
        video.start = min.toLong()
        video.end = max.toLong()
        ui.infoText?.text = String.format("%.1f - %.1f s", min / 1000, max / 1000)
        ui.videoView?.seekTo(min.toInt())
    }

    override fun onVideoPrepared(duration: Int) {
        synchronized(lock) {
            ready = true
            // Wakes any thread waiting on lock; ready is set under the same lock, so a waiter that
            // checks it first cannot miss the wake-up.
            lock.notifyAll()
        }
        ui.videoView?.start()
    }

    /**
     * onError shows the message and finishes the maker; a host of any other type gets nothing.
     */
    override fun onVideoError() {
        (activity as? GifMakeActivity)?.onError(getString(R.string.gif_not_supported))
    }

    override fun getLock(): Any = lock

    override fun isReady() = ready

    override fun onDestroyView() {
        super.onDestroyView()
        thumbJob?.cancel()
        makeJob?.cancel()
        // The jobs are cancelled before the info is released and nulled; with info null, getMaker,
        // onRangeChanged and makeGif do nothing.
        info?.release()
        info = null
    }
}
