/*
 * Builds, in code, a screen that pairs a video preview with a range seek bar, and keeps its views
 * in fields so other classes can read and change them. createLayout stacks a video with an info
 * overlay, a strip of thumbnails under the seek bar, and a title inside a black column. It then
 * lays a hidden progress overlay over everything, which absorbs touches while shown. The video
 * listeners and the seek bar's point listener are all built with this layout, the owner context
 * and one shared 50dp height. release stops the video and drops most view references.
 */
package com.zenderia.app.gif;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.base.ReleasableItem;
import com.zenderia.app.gif.widget.RangeSeekBar;
import com.zenderia.app.gif.widget.VideoView;
import com.zenderia.app.image.ImageExtensionsKt;
import com.zenderia.app.theme.ThemeAttrUtils;
import com.zenderia.app.util.ThemeTintUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GifSelectLayout implements ReleasableItem {

    /**
     * Every view field starts null, and only this method fills videoView, infoText, seekBar,
     * thumbs, titleText, progressContainer and progressBar. It must run before their getters
     * return anything.
     */
    @NotNull
    public final FrameLayout createLayout(@NotNull AnkoContext<GifSeekFragmentHost> owner) {
        // 50dp is the height of the thumb row, the seek bar and their frame. It is also handed to
        // both video listeners and the point listener. At density 2.0 it is 100px.
        int infoHeight = DimensionsKt.dip(owner.getCtx(), 50);

        Function1<Context, _FrameLayout> rootFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View rootView = rootFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(owner), 0));
        _FrameLayout root = (_FrameLayout) rootView;

        Function1<Context, _LinearLayout> columnFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View columnView = columnFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
        LinearLayout column = (_LinearLayout) columnView;
        // 17 is center gravity, and -16777216 is opaque black (0xFF000000).
        column.setGravity(17);
        org.jetbrains.anko.Sdk27PropertiesKt.setBackgroundColor((View) column, -16777216);

        // Video preview with the info text over its bottom edge
        Function1<Context, _FrameLayout> videoFrameFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View videoFrameView = videoFrameFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
        _FrameLayout videoFrame = (_FrameLayout) videoFrameView;
        Context videoContext = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(videoFrame), 0);
        VideoView video = new VideoView(videoContext);
        this.videoView = video;
        // Both listeners are built with infoHeight, this layout and owner, so they keep a
        // reference to the layout until release removes them.
        video.setOnPreparedListener(new VideoPreparedListener(infoHeight, this, owner));
        video.setOnErrorListener(new VideoErrorListener(infoHeight, this, owner));
        AnkoInternals.INSTANCE.addView(videoFrame, video);
        int videoWidth = CustomLayoutPropertiesKt.getMatchParent();
        int videoHeight = CustomLayoutPropertiesKt.getMatchParent();
        // The video is match-parent and centered, and the info text is added after it, so the text
        // draws on top of the video.
        video.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight, 17));

        Function1<Context, TextView> infoFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View infoView = infoFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(videoFrame), 0));
        TextView info = (TextView) infoView;
        this.infoText = info;
        info.setGravity(17);
        CustomViewPropertiesKt.setBackgroundColorResource((View) info, R.color.image_info_bg);
        int infoPadding = DimensionsKt.dip(info.getContext(), 3);
        info.setPadding(infoPadding, infoPadding, infoPadding, infoPadding);
        // At 0.9 alpha, with white (-1) 15sp text, the video stays faintly visible behind the info
        // strip.
        info.setAlpha(0.9F);
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor(info, -1);
        info.setTextSize(15.0F);
        info.setSelected(true);
        AnkoInternals.INSTANCE.addView(videoFrame, infoView);
        int infoWidth = CustomLayoutPropertiesKt.getMatchParent();
        int infoTextHeight = CustomLayoutPropertiesKt.getWrapContent();
        // Gravity 80 is bottom, which pins the info strip to the lower edge of the video.
        info.setLayoutParams(new FrameLayout.LayoutParams(infoWidth, infoTextHeight, 80));
        AnkoInternals.INSTANCE.addView(column, videoFrameView);
        int videoFrameWidth = CustomLayoutPropertiesKt.getMatchParent();
        // Height 0 with weight 1 gives the video frame whatever column height the seek frame and
        // title leave over.
        videoFrameView.setLayoutParams(new LinearLayout.LayoutParams(videoFrameWidth, 0, 1.0F));

        // Thumbnail strip under the range seek bar
        Function1<Context, _FrameLayout> seekFrameFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View seekFrameView = seekFrameFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
        _FrameLayout seekFrame = (_FrameLayout) seekFrameView;
        Function1<Context, _LinearLayout> thumbRowFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        View thumbRowView = thumbRowFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(seekFrame), 0));
        _LinearLayout thumbRow = (_LinearLayout) thumbRowView;
        // One dp is used both as the row's padding and as each thumb's end margin. At density 2.0
        // that is 2px.
        int thumbSpacing = DimensionsKt.dip(thumbRow.getContext(), 1);
        thumbRow.setPadding(thumbSpacing, thumbSpacing, thumbSpacing, thumbSpacing);
        // The strip gets one ImageView per slot in thumbs. The array's length, nine unless
        // setThumbs replaced it, sets how many thumbnails show.
        for (int index = 0; index < this.thumbs.length; index++) {
            Function1<Context, ImageView> thumbFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
            View thumbView = thumbFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(thumbRow), 0));
            ImageView thumb = (ImageView) thumbView;
            this.thumbs[index] = thumb;
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AnkoInternals.INSTANCE.addView(thumbRow, thumbView);
            int thumbHeight = CustomLayoutPropertiesKt.getMatchParent();
            // Width 0 with weight 1 shares the row equally. A 400px row at density 2.0 loses 4px
            // of padding and 18px of margins, which leaves 378px, so each of nine thumbs is 42px
            // wide.
            LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(0, thumbHeight, 1.0F);
            thumbParams.setMarginEnd(thumbSpacing);
            thumb.setLayoutParams(thumbParams);
        }
        AnkoInternals.INSTANCE.addView(seekFrame, thumbRowView);
        int thumbRowWidth = CustomLayoutPropertiesKt.getMatchParent();
        // The row has the same height as the seek bar laid over it, so the thumbs fill the area
        // the bar covers.
        thumbRowView.setLayoutParams(new FrameLayout.LayoutParams(thumbRowWidth, infoHeight));

        Context seekContext = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(seekFrame), 0);
        RangeSeekBar seek = new RangeSeekBar(seekContext);
        this.seekBar = seek;
        seek.setThumbEnabled(true);
        seek.setNotifyWhileDragging(true);
        // The default-argument mask 1 keeps the first listener at its default. Only the second is
        // set: a PointSelectCoroutine built with infoHeight, this layout and owner.
        RangeSeekBar.setListeners$default(seek, null, new PointSelectCoroutine(null, infoHeight, this, owner), 1, null);
        AnkoInternals.INSTANCE.addView(seekFrame, seek);
        int seekWidth = CustomLayoutPropertiesKt.getMatchParent();
        seek.setLayoutParams(new FrameLayout.LayoutParams(seekWidth, infoHeight));
        AnkoInternals.INSTANCE.addView(column, seekFrameView);
        int seekFrameWidth = CustomLayoutPropertiesKt.getMatchParent();
        // The seek frame has a fixed height rather than a weight, so it stays 50dp however tall
        // the screen is.
        seekFrameView.setLayoutParams(new LinearLayout.LayoutParams(seekFrameWidth, infoHeight));

        Function1<Context, TextView> titleFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View titleView = titleFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(column), 0));
        TextView title = (TextView) titleView;
        this.titleText = title;
        title.setGravity(17);
        // The title's background and text colour come from the current theme's window background
        // and primary text colour, so the title follows the theme while the column stays black.
        title.setBackground(ThemeAttrUtils.resolveDrawable(title, android.R.attr.windowBackground));
        title.setTextColor(ThemeAttrUtils.resolveColor(title, android.R.attr.textColorPrimary));
        int titlePadding = DimensionsKt.dip(title.getContext(), 3);
        title.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        AnkoInternals.INSTANCE.addView(column, titleView);
        int titleWidth = CustomLayoutPropertiesKt.getMatchParent();
        int titleHeight = CustomLayoutPropertiesKt.getWrapContent();
        title.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, titleHeight));
        AnkoInternals.INSTANCE.addView(root, columnView);
        int columnWidth = CustomLayoutPropertiesKt.getMatchParent();
        int columnHeight = CustomLayoutPropertiesKt.getMatchParent();
        // The column fills the root. The progress overlay is added after it, so it draws above the
        // column.
        columnView.setLayoutParams(new FrameLayout.LayoutParams(columnWidth, columnHeight));

        // Overlay shown while a GIF is being made
        Function1<Context, _FrameLayout> progressFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View progressView = progressFactory.invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(root), 0));
        _FrameLayout progressFrame = (_FrameLayout) progressView;
        this.progressContainer = progressFrame;
        CustomViewPropertiesKt.setBackgroundColorResource(progressFrame, R.color.write_progress_bg);
        // 8 is View.GONE, so the overlay takes no space and stays hidden until a caller shows it.
        progressFrame.setVisibility(8);
        // While visible, the clickable overlay consumes touches, so the seek bar and video beneath
        // it cannot be used.
        progressFrame.setClickable(true);
        Context progressContext = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(progressFrame), 0);
        SmoothProgressBar bar = new SmoothProgressBar(progressContext);
        this.progressBar = bar;
        // Progress is on a 0 to 10000 scale, so 37.5% is set as 3750.
        bar.setMax(10000);
        AnkoInternals.INSTANCE.addView(progressFrame, bar);
        int barWidth = CustomLayoutPropertiesKt.getMatchParent();
        int barHeight = CustomLayoutPropertiesKt.getWrapContent();
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(barWidth, barHeight);
        // A 50dp margin on every side keeps the centered bar away from the overlay's edges.
        CustomLayoutPropertiesKt.setMargin(barParams, DimensionsKt.dip(progressFrame.getContext(), 50));
        barParams.gravity = 17;
        bar.setLayoutParams(barParams);
        AnkoInternals.INSTANCE.addView(root, progressView);
        int progressWidth = CustomLayoutPropertiesKt.getMatchParent();
        int progressHeight = CustomLayoutPropertiesKt.getMatchParent();
        progressView.setLayoutParams(new FrameLayout.LayoutParams(progressWidth, progressHeight));

        // Attaches the finished root to owner. The same view is then returned as a FrameLayout.
        AnkoInternals.INSTANCE.addView(owner, rootView);
        FrameLayout layout = (FrameLayout) rootView;
        // The prev and next buttons are not built here. Only views passed to setPrevButton or
        // setNextButton before this call get the colorPrimary tint.
        ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary, new View[]{this.prevButton, this.nextButton});
        return layout;
    }

    /**
     * Lets ReleasableItem callers build the layout by handing their context straight to
     * createLayout.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View createView(AnkoContext ui) {
        return createLayout(ui);
    }

    @Nullable
    public final View getPrevButton() {
        return this.prevButton;
    }

    public final void setPrevButton(@Nullable View prevButton) {
        this.prevButton = prevButton;
    }

    @Nullable
    public final View getNextButton() {
        return this.nextButton;
    }

    public final void setNextButton(@Nullable View nextButton) {
        this.nextButton = nextButton;
    }

    @Nullable
    public final VideoView getVideoView() {
        return this.videoView;
    }

    public final void setVideoView(@Nullable VideoView videoView) {
        this.videoView = videoView;
    }

    @Nullable
    public final TextView getInfoText() {
        return this.infoText;
    }

    public final void setInfoText(@Nullable TextView infoText) {
        this.infoText = infoText;
    }

    @Nullable
    public final TextView getTitleText() {
        return this.titleText;
    }

    public final void setTitleText(@Nullable TextView titleText) {
        this.titleText = titleText;
    }

    @Nullable
    public final View getProgressContainer() {
        return this.progressContainer;
    }

    public final void setProgressContainer(@Nullable View progressContainer) {
        this.progressContainer = progressContainer;
    }

    // The names the strip's loader and the reset after a make read these views by.
    @Nullable
    public final View getProgressView() {
        return this.progressContainer;
    }

    @Nullable
    public final View getLoadingView() {
        return this.progressContainer;
    }

    /**
     * The start and end names return the same fields as getPrevButton and getNextButton.
     */
    @Nullable
    public final View getStartButton() {
        return this.prevButton;
    }

    @Nullable
    public final View getEndButton() {
        return this.nextButton;
    }

    /**
     * Another name for the seek bar field. It returns the same view as getSeekBar.
     */
    @Nullable
    public final RangeSeekBar getRangeSeekBar() {
        return this.seekBar;
    }

    @Nullable
    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final void setProgressBar(@Nullable ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Nullable
    public final RangeSeekBar getSeekBar() {
        return this.seekBar;
    }

    public final void setSeekBar(@Nullable RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * Returns the live array, not a copy, so writes through it change what release clears.
     */
    @NotNull
    public final ImageView[] getThumbs() {
        return this.thumbs;
    }

    /**
     * A replacement array changes how many thumbnails the next createLayout builds, and that call
     * overwrites every slot.
     */
    public final void setThumbs(@NotNull ImageView[] thumbs) {
        this.thumbs = thumbs;
    }

    /**
     * Each step checks for null first, so a second call, or a call before createLayout, runs
     * through without touching any view.
     */
    @Override
    public void release() {
        VideoView video = this.videoView;
        if (video != null) {
            // Playback stops before the listeners are dropped. Dropping them releases the
            // references to this layout and owner that they were built with.
            video.stopPlayback();
            video.setOnPreparedListener(null);
            video.setOnErrorListener(null);
        }

        this.infoText = null;
        this.titleText = null;
        this.videoView = null;
        int length = this.thumbs.length;

        // Slots are emptied but the array keeps its length, so a later createLayout refills the
        // same number of thumbnails.
        for (int i = 0; i < length; ++i) {
            ImageView thumb = this.thumbs[i];
            if (thumb != null) {
                ImageExtensionsKt.clear(thumb);
            }

            this.thumbs[i] = null;
        }

        this.seekBar = null;
        View prev = this.prevButton;
        if (prev != null) {
            prev.setOnClickListener(null);
        }

        this.prevButton = null;
        View next = this.nextButton;
        if (next != null) {
            next.setOnClickListener(null);
        }

        this.nextButton = null;
    }

    public GifSelectLayout() {
    }

    /**
     * Set by createLayout, stopped and nulled by release.
     */
    @Nullable
    private VideoView videoView;
    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private RangeSeekBar seekBar;
    @NotNull
    private ImageView[] thumbs = new ImageView[9];
    @Nullable
    private TextView titleText;
    @Nullable
    private TextView infoText;
    /**
     * Only the setter fills this field. release detaches its click listener and nulls it.
     */
    @Nullable
    private View nextButton;
    @Nullable
    private View prevButton;
    /**
     * The progress overlay, also returned by getProgressView and getLoadingView. release leaves
     * this field and progressBar set.
     */
    @Nullable
    private View progressContainer;
}
