/*
 * Builds and previews a GIF from the frames the user picked: several image paths, or the frames
 * taken out of one picked GIF, become a GifMaker held in frameSelection. That GifMaker's frame
 * times fill the frame strip's adapter. The option controls (fit, order, speed, rotation, flips,
 * scale tabs) change fields that loadFramesSuspend reads when it encodes, shows and loops the
 * preview. Each background step runs in GlobalScope and is kept in a Job field; the option
 * handlers check one of these fields before acting, and onDestroyView cancels them all and frees
 * the drawable and maker. setupFragment has to build the maker first, since encoding returns null
 * while frameSelection is null.
 */
package com.zenderia.app.gif

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zenderia.app.R
import com.zenderia.app.base.BaseFragment
import com.zenderia.app.gif.frame.Frame
import com.zenderia.app.gif.maker.GifMakeInfoImage
import com.zenderia.app.gif.maker.GifMaker
import com.zenderia.app.gif.maker.ImageTransform
import com.zenderia.app.gif.maker.Scale
import com.zenderia.app.util.DisplayUtil
import com.sangcomz.fishbun.define.Define
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException

class GifImageSelectFragment : BaseFragment<GifOptionsUi>(), GifPreviewController {
    val ui: GifOptionsUi by lazy { GifOptionsUi() }

    override fun getModel() = ui

    /**
     * Holds the save run started by startNext, so a second tap can be ignored while it is active.
     */
    private var loadDisposable: Job? = null
    internal var extractDeferred: Deferred<*>? = null
    internal var extractDisposable: Job? = null
    /**
     * Gates the option handlers: each returns early while this job exists and has not completed,
     * and a null job lets them through.
     */
    internal var frameDisposable: Job? = null
    internal var encodeDisposable: Job? = null

    private var cached = false
    /**
     * Holds the background run that pulls the frames out of a single picked GIF.
     */
    private var gifExtractJob: Job? = null

    internal var gifDrawable: GifDrawable? = null
    internal var frameSelection: GifMaker<GifMakeInfoImage>? = null
    internal var fitMatch = false
    internal var reverseOrder = false
    /**
     * Passed unchanged to makeGif on every encode.
     */
    internal var frameDelay = 200L
    private var frames = listOf<Frame>()
    /**
     * The steps changeSpeed cycles through in order; speed is looked up in this list by equality.
     */
    private var speeds = listOf(0.2F, 0.5F, 1F, 1.5F, 2F, 2.5F, 3F)
    internal var transform = ImageTransform()
    internal var speed = 1F

    // The preview's own animation: GifFrameLoopTask steps the made GIF in time with the frame strip.
    private var frameLoopJob: Job? = null
    /**
     * Alias over extractDeferred, so reading or setting it touches that same field.
     */
    internal var extractJob: Deferred<*>?
        get() = extractDeferred
        set(value) { extractDeferred = value }
    internal val isCached: Boolean get() = cached

    override fun setPreviewAlpha(alpha: Float) {
        ui.previewImage?.alpha = alpha
    }

    override fun gifOptionsUi() = ui

    override fun makerOrNull() = frameSelection

    override fun isCached() = cached

    override fun gifDrawable() = gifDrawable

    // A drawable that ends a loop by itself hands the stepping back to the frame loop.
    override fun animationListener() = AnimationListener { startFrameLoop() }

    override fun clearGifDrawable() {
        gifDrawable = null
    }

    override fun clearJobs() {
        // Only the preview's frame loop stops here; the other jobs are cancelled in onDestroyView.
        frameLoopJob?.cancel()
        frameLoopJob = null
    }

    private fun startFrameLoop() {
        // Cancelling first keeps a single loop running when the preview is rebuilt or a drawable
        // ends its own loop.
        frameLoopJob?.cancel()
        frameLoopJob = GlobalScope.launch {
            with(GifFrameLoopTask(this@GifImageSelectFragment)) { invoke() }
        }
    }

    /** The flip buttons' name for toggleTransformOption. */
    fun flip(horizontal: Boolean) = toggleTransformOption(horizontal)
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gif_next, menu)

        val findItem = menu.findItem(R.id.action_gif_next)
        findItem?.let { menuItem ->
            val frameLayout = menuItem.actionView.findViewById(R.id.menu_gif_next) as Button
            frameLayout.onClick { onOptionsItemSelected(menuItem) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ui.release()

        loadDisposable?.cancel()
        loadDisposable = null

        gifExtractJob?.cancel()
        gifExtractJob = null

        extractDisposable?.cancel()
        extractDisposable = null

        extractDeferred?.cancel()
        extractDeferred = null

        encodeDisposable?.cancel()
        encodeDisposable = null

        // recycle frees the GifDrawable's native frame memory right away instead of waiting for
        // collection.
        gifDrawable?.recycle()
        gifDrawable = null

        // Clearing the maker makes setupFragment build the frames again when the view is
        // recreated.
        frameSelection?.release()
        frameSelection = null

        frameDisposable?.cancel()
        frameDisposable = null
        clearJobs()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_gif_next) {
            startNext()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun createView(ui: GifOptionsUi, context: Context, parent: ViewGroup?): View? {
        return ui.createView(AnkoContext.create(context, this@GifImageSelectFragment))
    }

    override fun bindModel(ui: GifOptionsUi) {
        setHasOptionsMenu(true)
    }

    override fun setupFragment(activity: Activity, ui: GifOptionsUi) {
        // The picked images (the activity's arguments), or a picked GIF's frames, are the frames, all chosen at first.
        val paths = arguments?.getStringArrayList(Define.INTENT_PATH)
        // Only a single path ending in ".gif", in any letter case, is unpacked as a GIF; for
        // example [a.GIF] is, but [a.gif, b.png] is not.
        val gif = paths?.singleOrNull()?.takeIf { it.endsWith(".gif", true) }
        if (frameSelection == null && gif != null) {
            gifExtractJob = GlobalScope.launch {
                val frames = try {
                    // An IOException shows the unsupported-GIF message on a GifMakeActivity host
                    // and ends the run without showing frames.
                    GifFrameExtractTask(this@GifImageSelectFragment, gif).run()
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) { (activity as? GifMakeActivity)?.onError(getString(R.string.gif_not_supported)) }
                    return@launch
                }
                // showFrames touches the adapter and views, so it runs back on the main thread.
                withContext(Dispatchers.Main) { showFrames(ui, frames) }
            }
        } else if (frameSelection == null && paths != null && paths.size > 0) {
            showFrames(ui, paths)
        }
        // Runs on every setup, even when the maker was kept, so the strip is redrawn and the tab
        // indicator refreshed.
        frameDisposable?.cancel()
        frameDisposable = startLoad(ui)
    }

    private fun showFrames(ui: GifOptionsUi, paths: List<String>) {
        val maker = GifMaker(GifMakeInfoImage(paths), transform)
        frameSelection = maker
        (ui.frameList?.adapter as GifFrameAdapter?)?.apply {
            // The strip gets one entry per frame time of the new maker, with the cache flag
            // starting false.
            setFrames(maker.makeInfo().frameTimes())
            setCache(false, maker)
        }
        updateFrameCount()
    }

    internal fun updateProgressBar(progress: Float) {
        // At 1 or more the determinate bar is hidden and the plain progress view shown; below that
        // the bar is filled in proportion, for example max 100 and 0.25 give 25.
        if (progress >= 1f) {
            ui.smoothProgress?.visibility = View.GONE
            ui.progress?.visibility = View.VISIBLE
        } else {
            ui.smoothProgress?.visibility = View.VISIBLE
            ui.progress?.visibility = View.GONE
            ui.smoothProgress?.let {
                it.progress = (it.max * progress).toInt()
            }
        }
    }

    private fun updateTabIndicator() {
        ui.frameTabs?.let { tabs ->
            if (tabs.isSelected) {
                // A selected tab layout hides the indicator by giving it zero height.
                tabs.setSelectedTabIndicatorHeight(requireActivity().dip(0))
            } else {
                ui.frameList?.let list@{ recycler ->
                    val adapter = recycler.adapter as GifFrameAdapter? ?: return@list

                    val indicatorHeight = DisplayUtil.getPixelSize(R.dimen.frame_tab_indicator_height)
                    // The selected tab's position indexes Scale by enum order, so the tab order
                    // has to match the order of Scale's values.
                    val scale = Scale.values()[tabs.selectedTabPosition]
                    tabs.setSelectedTabIndicatorHeight(indicatorHeight)
                    frameSelection?.applyScale(scale, false)

                    updateFrameCount()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun onTabUnselected(tabLayout: TabLayout, tab: TabLayout.Tab) {
        tabLayout.isSelected = false
        updateTabIndicator()
    }

    private fun startNext() {
        // Taps during an active save run are dropped, not queued.
        if (loadDisposable?.isActive == true) return

        loadDisposable = GlobalScope.launch {
            ReleaseSaveCoroutine(this@GifImageSelectFragment)(this)
        }
    }

    private fun restartFrameExtraction() {
        // Any extraction still running is cancelled before the indicator is refreshed on the main
        // thread.
        extractDeferred?.cancel()
        extractDisposable?.cancel()
        extractDisposable = GlobalScope.launch {
            withContext(Dispatchers.Main) {
                updateTabIndicator()
            }
        }
    }

    private fun startEncode() {
        // The earlier encode is cancelled, so only the latest option state reaches the preview.
        encodeDisposable?.cancel()
        encodeDisposable = GlobalScope.launch {
            loadFramesSuspend()
        }
    }

    private fun updateFrameCount() {
        val testSelected = frameSelection?.selectedFrames
        // A missing maker counts as zero, which disables the tabs; the change is posted to the
        // main thread so background callers can use it.
        val count = testSelected?.size ?: 0

        GlobalScope.launch(Dispatchers.Main) {
            ui.frameTabs?.isEnabled = count > 0
        }
    }

    fun toggleFitMatch() {
        if (frameDisposable?.isCompleted == false) return

        fitMatch = !fitMatch

        if (fitMatch) {
            ui.minimizeIcon?.let {
                it.setImageResource(R.drawable.gif_img_expand)
            }
            ui.fitWrapText?.let {
                it.setText(R.string.gif_option_fit_match)
            }
        } else {
            ui.minimizeIcon?.let {
                it.setImageResource(R.drawable.gif_img_minimize)
            }
            ui.fitWrapText?.let {
                it.setText(R.string.gif_option_fit_wrap)
            }
        }

        // This job completes once startEncode has launched the encode, not when the encode ends,
        // so the gate reopens early.
        frameDisposable = GlobalScope.launch {
            startEncode()
        }
    }

    fun toggleReverseOrder() {
        if (frameDisposable?.isCompleted == false) return

        reverseOrder = !reverseOrder

        if (reverseOrder) {
            ui.orderForwardIcon?.let {
                it.setImageResource(R.drawable.gif_img_left)
            }
            ui.orderForwardText?.let {
                it.setText(R.string.gif_option_order_reverse)
            }
        } else {
            ui.orderForwardIcon?.let {
                it.setImageResource(R.drawable.gif_img_right)
            }
            ui.orderForwardText?.let {
                it.setText(R.string.gif_option_order_forward)
            }
        }

        // Same re-encode path as fit; the flipped reverseOrder reaches makeGif on that encode.
        frameDisposable = GlobalScope.launch {
            startEncode()
        }
    }

    fun changeSpeed() {
        if (frameDisposable?.isCompleted == false) return

        val index = speeds.indexOf(speed)
        // For example 1F at index 2 becomes 1.5F, 3F at index 6 wraps to 0.2F, and a speed not in
        // the list gives index -1 and lands on 0.2F.
        speed = speeds[(index + 1) % speeds.size]
        ui.speedText?.let {
            // Formats with one decimal in the default locale, so the separator follows the device
            // setting.
            it.text = "%.1f".format(speed)
        }
    }

    fun rotate(degree: Int) {
        // Rotation and flips only change transform; they reach the preview on the next encode.
        if (frameDisposable?.isCompleted == false) return

        // keep the angle within 0..359
        val new = (transform.rotation + degree) % 360
        // For example rotation 0 with degree -90 gives -90, moved to 270; rotation 270 with degree
        // 180 gives 450 % 360 = 90.
        transform.rotation = if (new < 0) new + 360 else new
    }

    fun toggleTransformOption(horizontal: Boolean) {
        if (frameDisposable?.isCompleted == false) return

        if (horizontal) {
            transform.flipHorizontal = !transform.flipHorizontal
        } else {
            transform.flipVertical = !transform.flipVertical
        }
    }

    private fun startLoad(ui: GifOptionsUi) = GlobalScope.launch {
        withContext(Dispatchers.Main) {
            // The adapter is redrawn on the main thread before extraction restarts.
            ui.frameList?.adapter?.notifyDataSetChanged()
        }
        restartFrameExtraction()
    }

    suspend fun loadFramesSuspend(): GifMaker<GifMakeInfoImage>? {
        // Without a maker nothing is encoded and null is returned.
        val selection = frameSelection ?: return null
        withContext(Dispatchers.Main) {
            updateProgressBar(0F)
        }
        withContext(Dispatchers.Main) {
            // The old preview drawable is released and the preview faded in before encoding
            // begins.
            ReleaseGifAction(this@GifImageSelectFragment).run()
            FadeInPreviewAction(this@GifImageSelectFragment).run()
        }
        val alpha = ProgressUpdateLambda(this, null)
        // A cached state forces fit mode; progress is (index + 1) / total, so index 2 of 4 gives
        // 0.75 and the last frame gives 1.
        val file = selection.makeGif(fitMatch || cached, reverseOrder, transform.rotation, transform.flipHorizontal, transform.flipVertical, frameDelay) { index, total ->
            alpha.invoke(index, total); GlobalScope.launch(Dispatchers.Main) { updateProgressBar((index + 1f) / total) }
        }.await()
        withContext(Dispatchers.Main) {
            RefreshFramesAction(this@GifImageSelectFragment).run()
        }
        // The drawable is built from the made file before the main-thread step that shows it and
        // starts the frame loop.
        gifDrawable = GifDrawable(file)
        withContext(Dispatchers.Main) {
            ui.previewImage?.setImageDrawable(gifDrawable)
            startFrameLoop()
        }
        GlobalScope.launch(Dispatchers.Main) {
            updateProgressBar(1F)
        }
        withContext(Dispatchers.Main) {
            updateFrameCount()
        }
        // The same maker is returned once its GIF is on screen.
        return selection
    }
}
