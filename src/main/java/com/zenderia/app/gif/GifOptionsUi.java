/*
 * Builds the GIF option screen for GifImageSelectFragment in code, using the Anko view factories,
 * and keeps references to the views it creates so other classes can reach them through the
 * accessors. createView stacks a black vertical column and a hidden, touch-absorbing progress
 * overlay inside one root FrameLayout. The column holds a preview image, a caption with the frame
 * tab bar, a frame strip and a scrolling row of seven option buttons. buildControlButtons fills
 * that row and wires each button's click action to this holder and the fragment. The view fields
 * stay null until createView runs, and release sets them back to null after detaching the adapter,
 * tab listeners, click listeners and preview drawable it can still reach.
 */
package com.zenderia.app.gif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.ReleasableItem;
import com.zenderia.app.view.tool.RecyclerSetup;
import com.google.android.material.tabs.TabLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._HorizontalScrollView;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implementing ReleasableItem lets the owner call release when the views go away. The type
 * parameter ties this holder to GifImageSelectFragment, which is the owner createView reads from
 * its AnkoContext and hands to every click action.
 */
public final class GifOptionsUi implements ReleasableItem<GifImageSelectFragment> {
    /**
     * Every view field is nullable because only createView, buildControlButtons or a setter assign
     * it, and release sets all of them back to null. Callers of the getters must handle null both
     * before the layout is built and after it is released.
     */
    @Nullable
    private TextView captionText;
    /**
     * The tab bar is inflated from a layout resource rather than built in code, so this field is
     * the only typed handle on it once createView has finished.
     */
    @Nullable
    private TabLayout frameTabs;
    /**
     * The frame strip starts with a GifFrameAdapter. release swaps that adapter out before
     * dropping this reference.
     */
    @Nullable
    private RecyclerView frameList;
    @Nullable
    private View inversionHButton;
    @Nullable
    private View inversionVButton;
    @Nullable
    private View minimizeButton;
    @Nullable
    private ImageView minimizeIcon;
    @Nullable
    private View orderForwardButton;
    @Nullable
    private ImageView orderForwardIcon;
    @Nullable
    private TextView orderForwardText;
    /**
     * Preview shown in the weighted top area of the column with FIT_CENTER scaling. release clears
     * its drawable before dropping the reference.
     */
    @Nullable
    private ImageView previewImage;
    /**
     * Parent of both progress bars and the only view here that covers the whole layout. It is
     * reachable under two accessor names that read this same field.
     */
    @Nullable
    private View progressContainer;
    /**
     * Stored as the ProgressBar base type, so callers drive it through the standard ProgressBar
     * API even though a SmoothProgressBar is created.
     */
    @Nullable
    private ProgressBar smoothProgress;
    @Nullable
    private View rotateForwardButton;
    @Nullable
    private View rotateReverseButton;
    @Nullable
    private TextView speedText;
    @Nullable
    private TextView fitWrapText;
    @Nullable
    private View speedButton;
    /**
     * A second, plain ProgressBar centred in the overlay. It has its own field apart from the
     * smooth bar, so each can be shown or hidden on its own.
     */
    @Nullable
    private ProgressBar progress;

    /**
     * Creates an empty holder. No view exists and every getter returns null until createView is
     * called.
     */
    public GifOptionsUi() {
    }

    /**
     * Detaches everything that still points back into app code, then drops every view reference.
     * The listener and adapter steps must come before the nulling block, because afterwards the
     * views are no longer reachable from here. Each step reads the field into a local and skips it
     * when null, so calling release before createView, or a second time, just passes over those
     * steps.
     */
    @Override
    public void release() {
        RecyclerView frameList1 = this.frameList;
        if (frameList1 != null) {
            // With a null adapter and removeAndRecycleExistingViews set to true, swapAdapter
            // unbinds the current adapter and recycles the item views it had laid out. After that
            // the list no longer holds the adapter or its items.
            frameList1.swapAdapter(null, true);
        }
        TabLayout tabs = this.frameTabs;
        if (tabs != null) {
            // This removes every tab selection listener, including the FrameTabSelectedAction
            // added in createView, which holds both this holder and the AnkoContext.
            tabs.clearOnTabSelectedListeners();
        }
        View minimize = this.minimizeButton;
        if (minimize != null) {
            // The option buttons got their handlers through Anko's coroutine onClick, which
            // installs an ordinary click listener. Setting it to null drops the action objects
            // that capture this holder and the fragment.
            minimize.setOnClickListener(null);
        }
        View orderForward = this.orderForwardButton;
        if (orderForward != null) {
            orderForward.setOnClickListener(null);
        }
        View rotateForward = this.rotateForwardButton;
        if (rotateForward != null) {
            rotateForward.setOnClickListener(null);
        }
        View rotateReverse = this.rotateReverseButton;
        if (rotateReverse != null) {
            rotateReverse.setOnClickListener(null);
        }
        View inversionH = this.inversionHButton;
        if (inversionH != null) {
            inversionH.setOnClickListener(null);
        }
        View inversionV = this.inversionVButton;
        if (inversionV != null) {
            inversionV.setOnClickListener(null);
        }
        View speed = this.speedButton;
        if (speed != null) {
            speed.setOnClickListener(null);
        }
        ImageView preview = this.previewImage;
        if (preview != null) {
            // Clearing the drawable first means the image view stops referencing whatever image
            // the preview last showed, even if something else still holds the view.
            preview.setImageDrawable(null);
        }
        // Views with no listener or content to detach, such as the caption, icons, labels and
        // progress bars, are only nulled. This block nulls every field, including the ones already
        // cleaned above.
        this.progressContainer = null;
        this.smoothProgress = null;
        this.progress = null;
        this.frameList = null;
        this.previewImage = null;
        this.captionText = null;
        this.frameTabs = null;
        this.minimizeButton = null;
        this.minimizeIcon = null;
        this.fitWrapText = null;
        this.orderForwardButton = null;
        this.orderForwardIcon = null;
        this.orderForwardText = null;
        this.rotateForwardButton = null;
        this.rotateReverseButton = null;
        this.inversionHButton = null;
        this.inversionVButton = null;
        this.speedButton = null;
        this.speedText = null;
    }

    /**
     * The plain accessors below return or replace the field directly, with no check that the view
     * belongs to the current layout. A view passed to a setter is therefore cleaned by release in
     * the same way as a built one: its listener is removed if it is one of the buttons.
     */
    @Nullable
    public final ProgressBar getSmoothProgress() {
        return this.smoothProgress;
    }

    public final void setSmoothProgress(@Nullable ProgressBar smoothProgress) {
        this.smoothProgress = smoothProgress;
    }

    @Nullable
    public final ImageView getPreviewImage() {
        return this.previewImage;
    }

    public final void setPreviewImage(@Nullable ImageView previewImage) {
        this.previewImage = previewImage;
    }

    @Nullable
    public final View getMinimizeButton() {
        return this.minimizeButton;
    }

    public final void setMinimizeButton(@Nullable View minimizeButton) {
        this.minimizeButton = minimizeButton;
    }

    @Nullable
    public final ImageView getMinimizeIcon() {
        return this.minimizeIcon;
    }

    public final void setMinimizeIcon(@Nullable ImageView minimizeIcon) {
        this.minimizeIcon = minimizeIcon;
    }

    @Nullable
    public final View getProgressContainer() {
        return this.progressContainer;
    }

    public final void setProgressContainer(@Nullable View progressContainer) {
        this.progressContainer = progressContainer;
    }

    @Nullable
    public final TextView getFitWrapText() {
        return this.fitWrapText;
    }

    public final void setFitWrapText(@Nullable TextView fitWrapText) {
        this.fitWrapText = fitWrapText;
    }

    @Nullable
    public final View getInversionHButton() {
        return this.inversionHButton;
    }

    public final void setInversionHButton(@Nullable View inversionHButton) {
        this.inversionHButton = inversionHButton;
    }

    @Nullable
    public final View getInversionVButton() {
        return this.inversionVButton;
    }

    public final void setInversionVButton(@Nullable View inversionVButton) {
        this.inversionVButton = inversionVButton;
    }

    @Nullable
    public final View getOrderForwardButton() {
        return this.orderForwardButton;
    }

    public final void setOrderForwardButton(@Nullable View orderForwardButton) {
        this.orderForwardButton = orderForwardButton;
    }

    @Nullable
    public final ImageView getOrderForwardIcon() {
        return this.orderForwardIcon;
    }

    public final void setOrderForwardIcon(@Nullable ImageView orderForwardIcon) {
        this.orderForwardIcon = orderForwardIcon;
    }

    @Nullable
    public final TextView getOrderForwardText() {
        return this.orderForwardText;
    }

    public final void setOrderForwardText(@Nullable TextView orderForwardText) {
        this.orderForwardText = orderForwardText;
    }

    @Nullable
    public final View getRotateForwardButton() {
        return this.rotateForwardButton;
    }

    public final void setRotateForwardButton(@Nullable View rotateForwardButton) {
        this.rotateForwardButton = rotateForwardButton;
    }

    @Nullable
    public final View getRotateReverseButton() {
        return this.rotateReverseButton;
    }

    public final void setRotateReverseButton(@Nullable View rotateReverseButton) {
        this.rotateReverseButton = rotateReverseButton;
    }

    @Nullable
    public final View getSpeedButton() {
        return this.speedButton;
    }

    public final void setSpeedButton(@Nullable View speedButton) {
        this.speedButton = speedButton;
    }

    @Nullable
    public final TextView getSpeedText() {
        return this.speedText;
    }

    public final void setSpeedText(@Nullable TextView speedText) {
        this.speedText = speedText;
    }

    @Nullable
    public final RecyclerView getFrameList() {
        return this.frameList;
    }

    public final void setFrameList(@Nullable RecyclerView frameList) {
        this.frameList = frameList;
    }

    // The names the preview's actions (GifPreviewController users) read these views by.
    @Nullable
    public final RecyclerView frameList() {
        return this.frameList;
    }

    /**
     * Reads the same field as getProgressContainer, so both accessor styles always see identical
     * state.
     */
    @Nullable
    public final View progressContainer() {
        return this.progressContainer;
    }

    @Nullable
    public final ImageView previewImage() {
        return this.previewImage;
    }

    @Nullable
    public final ProgressBar getProgress() {
        return this.progress;
    }

    public final void setProgress(@Nullable ProgressBar progress) {
        this.progress = progress;
    }

    @Nullable
    public final TabLayout getFrameTabs() {
        return this.frameTabs;
    }

    public final void setFrameTabs(@Nullable TabLayout frameTabs) {
        this.frameTabs = frameTabs;
    }

    @Nullable
    public final TextView getCaptionText() {
        return this.captionText;
    }

    public final void setCaptionText(@Nullable TextView captionText) {
        this.captionText = captionText;
    }

    /**
     * Builds the GIF editing layout: a preview image, a caption with the frame tab bar,
     * the frame strip, a horizontally scrolling row of option buttons and a hidden
     * progress overlay on top of everything.
     */
    @NotNull
    public FrameLayout createView(@NotNull AnkoContext<? extends GifImageSelectFragment> ui) {
        // Each view below follows the same Anko sequence. A factory is taken from Anko's registry
        // and invoked with the parent's context; wrapContextIfNeeded with theme 0 leaves that
        // context as it is. The new view is configured, added to its parent with
        // AnkoInternals.addView, and only then given layout params, whose type must match that
        // parent, for example FrameLayout.LayoutParams for children of a FrameLayout.
        AnkoInternals internals = AnkoInternals.INSTANCE;
        kotlin.jvm.functions.Function1<Context, _FrameLayout> rootFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View rootView = rootFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
        _FrameLayout root = (_FrameLayout) rootView;

        // This vertical column holds every element except the overlay.
        kotlin.jvm.functions.Function1<Context, _LinearLayout> contentFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View contentView = contentFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0));
        _LinearLayout content = (_LinearLayout) contentView;
        // Gravity 17 is Gravity.CENTER, and -16777216 is opaque black (0xFF000000), so any space
        // the children leave shows black around centred content.
        content.setGravity(17);
        Sdk27PropertiesKt.setBackgroundColor((View) content, -16777216);

        // The preview container gets height 0 with weight 1 in the column, so it takes whatever
        // height remains after the fixed 32dp tab bar, 60dp frame strip and 50dp button row. For
        // example, in a 640dp-tall column it gets 640 - 142 = 498dp.
        kotlin.jvm.functions.Function1<Context, _FrameLayout> previewFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View previewContainerView = previewFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0));
        _FrameLayout previewContainer = (_FrameLayout) previewContainerView;
        kotlin.jvm.functions.Function1<Context, ImageView> imageFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        View previewView = imageFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(previewContainer), 0));
        ImageView preview = (ImageView) previewView;
        this.previewImage = preview;
        // FIT_CENTER scales the whole image to fit inside the container, keeping its aspect ratio
        // and never cropping it.
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        internals.addView(previewContainer, previewView);
        preview.setLayoutParams(new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getMatchParent()));
        internals.addView(content, previewContainerView);
        previewContainerView.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), 0, 1.0F));

        // The caption and the tab bar share one horizontal row. Its background colour -1 is opaque
        // white (0xFFFFFFFF), it has 3dp padding on every side, and it centres its children.
        kotlin.jvm.functions.Function1<Context, _LinearLayout> tabBarFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        View tabBarView = tabBarFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0));
        _LinearLayout tabBar = (_LinearLayout) tabBarView;
        int tabBarPadding = DimensionsKt.dip(tabBar.getContext(), 3);
        tabBar.setPadding(tabBarPadding, tabBarPadding, tabBarPadding, tabBarPadding);
        Sdk27PropertiesKt.setBackgroundColor((View) tabBar, -1);
        tabBar.setGravity(17);

        kotlin.jvm.functions.Function1<Context, TextView> textFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View captionView = textFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(tabBar), 0));
        TextView caption = (TextView) captionView;
        this.captionText = caption;
        caption.setGravity(17);
        CustomViewPropertiesKt.setTextAppearance(caption, R.attr.textTypeDefault);
        // The caption text is set to black so it contrasts with the white row. Its size and style
        // come from the R.attr.textTypeDefault appearance.
        Sdk27PropertiesKt.setTextColor(caption, -16777216);
        internals.addView(tabBar, captionView);
        caption.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));

        // The TabLayout is inflated straight into the row (attachToRoot true) and then looked up
        // by R.id.gif_frame_tab. If that layout lacked the id, findViewById would return null and
        // the calls that follow would throw.
        LayoutInflater inflater = LayoutInflater.from(tabBar.getContext());
        inflater.inflate(R.layout.include_gif_frame_tab_layout, tabBar, true);
        TabLayout tabLayout = (TabLayout) tabBar.findViewById(R.id.gif_frame_tab);
        // Tab gravity 1 is TabLayout.GRAVITY_CENTER and tab mode 1 is MODE_FIXED, so all tabs are
        // visible at once, grouped in the middle, instead of scrolling.
        tabLayout.setTabGravity(1);
        tabLayout.setTabMode(1);
        // One tab is made per entry of the frame_select string array, in array order. An empty
        // array yields a tab bar with no tabs.
        String[] texts = tabBar.getContext().getResources().getStringArray(R.array.frame_select);
        ArrayList<TabLayout.Tab> tabs = new ArrayList<>(texts.length);
        int index = 0;
        for (String text : texts) {
            int nextIndex = index + 1;
            // Each tab item is inflated without attaching it (attachToRoot false), because
            // setCustomView places it inside the tab itself.
            View tabView = inflater.inflate(R.layout.include_gif_frame_tab_item, tabLayout, false);
            // the divider is hidden after the last tab
            int dividerVisibility = index == texts.length - 1 ? 8 : 0;
            // With three entries the indices run 0, 1, 2, so only index 2 (texts.length - 1) gets
            // 8, which is View.GONE, and the others get 0, which is VISIBLE. GONE also frees the
            // divider's space.
            View divider = tabView.findViewById(R.id.gif_frame_div);
            divider.setVisibility(dividerVisibility);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(text);
            tab.setCustomView(tabView);
            tabs.add(tab);
            index = nextIndex;
        }
        // TabLayout selects the first tab added on its own. This happens before the listener below
        // is attached, so that initial selection never reaches FrameTabSelectedAction.
        Iterator<TabLayout.Tab> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            tabLayout.addTab(iterator.next());
        }
        // The selection listener receives both the AnkoContext and this holder, so it can reach
        // the fragment and these views. release removes it.
        tabLayout.addOnTabSelectedListener(new FrameTabSelectedAction(ui, this));
        this.frameTabs = tabLayout;
        internals.addView(content, tabBarView);
        tabBarView.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), DimensionsKt.dip(content.getContext(), 32)));

        // The frame strip is a 60dp-tall RecyclerView that starts with a new GifFrameAdapter.
        kotlin.jvm.functions.Function1<Context, org.jetbrains.anko.recyclerview.v7._RecyclerView> recyclerFactory = org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
        View recyclerView = recyclerFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0));
        org.jetbrains.anko.recyclerview.v7._RecyclerView recycler = (org.jetbrains.anko.recyclerview.v7._RecyclerView) recyclerView;
        this.frameList = recycler;
        recycler.setAdapter(new GifFrameAdapter());
        int recyclerPadding = DimensionsKt.dip(recycler.getContext(), 1);
        recycler.setPadding(recyclerPadding, recyclerPadding, recyclerPadding, recyclerPadding);
        // The strip has 1dp of padding on every side, and with clipToPadding off, items can scroll
        // into that padding instead of being cut at it.
        recycler.setClipToPadding(false);
        RecyclerSetup.setup(recycler, 0, false, 2, null);
        internals.addView(content, recyclerView);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), DimensionsKt.dip(content.getContext(), 60)));

        // The option buttons sit in a row of wrap_content width inside a 50dp
        // HorizontalScrollView. Seven buttons at 65dp each need 455dp, so on a narrower screen the
        // row scrolls sideways.
        kotlin.jvm.functions.Function1<Context, _HorizontalScrollView> scrollFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getHORIZONTAL_SCROLL_VIEW();
        View scrollView = scrollFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(content), 0));
        _HorizontalScrollView scroll = (_HorizontalScrollView) scrollView;
        kotlin.jvm.functions.Function1<Context, _LinearLayout> buttonRowFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        View buttonRowView = buttonRowFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(scroll), 0));
        // The fragment passed in is the AnkoContext's owner. Every click action created in
        // buildControlButtons captures it together with this holder.
        buildControlButtons((_LinearLayout) buttonRowView, ui.getOwner());
        internals.addView(scroll, buttonRowView);
        buttonRowView.setLayoutParams(new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getMatchParent()));
        internals.addView(content, scrollView);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), DimensionsKt.dip(content.getContext(), 50)));

        // The column is added to the root before the overlay. In a FrameLayout later children draw
        // on top, so the overlay covers the column whenever it is visible.
        internals.addView(root, contentView);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getMatchParent()));

        kotlin.jvm.functions.Function1<Context, _FrameLayout> overlayFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        View overlayView = overlayFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(root), 0));
        _FrameLayout overlay = (_FrameLayout) overlayView;
        // The overlay fills the root with the write_progress_bg colour.
        this.progressContainer = overlay;
        CustomViewPropertiesKt.setBackgroundColorResource(overlay, R.color.write_progress_bg);
        // The overlay starts GONE. Being clickable, it consumes taps once shown, so they do not
        // fall through to the buttons and tabs beneath.
        overlay.setVisibility(8);
        overlay.setClickable(true);

        Context barContext = internals.wrapContextIfNeeded(internals.getContext(overlay), 0);
        // The smooth bar is constructed directly rather than through a factory, but it still uses
        // the overlay's wrapped context like the other views.
        SmoothProgressBar bar = new SmoothProgressBar(barContext);
        this.smoothProgress = bar;
        // A maximum of 10000 means progress is given in ten-thousandths: 2500 fills a quarter, and
        // 10000 fills the whole bar.
        bar.setMax(10000);
        bar.setVisibility(8);
        internals.addView(overlay, bar);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getWrapContent());
        // The bar spans the overlay's width minus 50dp margins on every side, and gravity 17
        // (Gravity.CENTER) places it in the vertical middle.
        CustomLayoutPropertiesKt.setMargin(barParams, DimensionsKt.dip(overlay.getContext(), 50));
        barParams.gravity = 17;
        bar.setLayoutParams(barParams);

        kotlin.jvm.functions.Function1<Context, ProgressBar> progressFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getPROGRESS_BAR();
        // The plain ProgressBar is wrap_content and centred. It is also GONE, so making only the
        // overlay visible shows a tinted screen with neither bar.
        View progressView = progressFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(overlay), 0));
        ProgressBar progressBar = (ProgressBar) progressView;
        this.progress = progressBar;
        progressBar.setVisibility(8);
        internals.addView(overlay, progressView);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent());
        progressParams.gravity = 17;
        progressBar.setLayoutParams(progressParams);

        internals.addView(root, overlayView);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getMatchParent()));
        // Finally the root is added to the AnkoContext and returned to the caller as a
        // FrameLayout.
        internals.addView(ui, rootView);
        return (FrameLayout) rootView;
    }

    /**
     * Fills the scrolling row with seven equal buttons, in this order: fit/minimize, speed, play
     * order, rotate reverse, rotate forward, horizontal inversion and vertical inversion. Each
     * button is a vertical LinearLayout, 65dp wide and as tall as the row. Its first child takes
     * the spare height by weight, and its second is a single-line white label.
     */
    private final void buildControlButtons(@NotNull _LinearLayout row, GifImageSelectFragment fragment) {
        AnkoInternals internals = AnkoInternals.INSTANCE;
        // All seven buttons share this one width, converted from 65dp to pixels for the row's
        // display density.
        int buttonWidth = DimensionsKt.dip(row.getContext(), 65);
        row.setGravity(17);
        CustomViewPropertiesKt.setBackgroundColorResource(row, R.color.black);

        // minimize / fit
        kotlin.jvm.functions.Function1<Context, _LinearLayout> minimizeFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View minimizeView = minimizeFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout minimize = (_LinearLayout) minimizeView;
        this.minimizeButton = minimize;
        minimize.setGravity(17);
        // Anko's coroutine onClick runs the handler on Dispatchers.Main. MinimizeClickAction
        // receives this holder and the fragment, and release later clears this listener through
        // minimizeButton.
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(minimize, kotlinx.coroutines.Dispatchers.getMain(), new MinimizeClickAction(null, this, fragment));
        // The icon is a tinted AppCompat image view. A height of 0 with weight 1 lets it fill
        // whatever height the label below leaves, and 5dp of padding keeps the drawable off the
        // button's edges.
        kotlin.jvm.functions.Function1<Context, ImageView> minimizeIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View minimizeIconView = minimizeIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(minimize), 0));
        ImageView minimizeImage = (ImageView) minimizeIconView;
        this.minimizeIcon = minimizeImage;
        Sdk27PropertiesKt.setImageResource(minimizeImage, R.drawable.gif_img_minimize);
        minimizeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int minimizePadding = DimensionsKt.dip(minimizeImage.getContext(), 5);
        minimizeImage.setPadding(minimizePadding, minimizePadding, minimizePadding, minimizePadding);
        internals.addView(minimize, minimizeIconView);
        minimizeImage.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> fitWrapFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View fitWrapView = fitWrapFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(minimize), 0));
        TextView fitWrap = (TextView) fitWrapView;
        // The fit-wrap label and the minimize icon above it are both kept in fields, unlike the
        // rotate and inversion labels, so code outside this method can still change them.
        this.fitWrapText = fitWrap;
        CustomViewPropertiesKt.setTextColorResource(fitWrap, R.color.white);
        Sdk27PropertiesKt.setSingleLine(fitWrap, true);
        fitWrap.setTextSize(12.0F);
        Sdk27PropertiesKt.setTextResource(fitWrap, R.string.gif_option_fit_wrap);
        internals.addView(minimize, fitWrapView);
        fitWrap.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, minimizeView);
        // The button is 65dp wide and matches the row's height, which the 50dp scroll view fixes.
        minimizeView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // speed
        kotlin.jvm.functions.Function1<Context, _LinearLayout> speedFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View speedView = speedFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout speed = (_LinearLayout) speedView;
        // The speed button puts a 14sp value text where the other buttons have an icon. Nothing
        // sets its text here, so it stays empty until some caller fills speedText.
        this.speedButton = speed;
        speed.setGravity(17);
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(speed, kotlinx.coroutines.Dispatchers.getMain(), new SpeedClickAction(null, this, fragment));
        kotlin.jvm.functions.Function1<Context, TextView> speedValueFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View speedValueView = speedValueFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(speed), 0));
        TextView speedValue = (TextView) speedValueView;
        this.speedText = speedValue;
        CustomViewPropertiesKt.setTextColorResource(speedValue, R.color.white);
        speedValue.setGravity(17);
        Sdk27PropertiesKt.setSingleLine(speedValue, true);
        speedValue.setTextSize(14.0F);
        internals.addView(speed, speedValueView);
        speedValue.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> speedLabelFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View speedLabelView = speedLabelFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(speed), 0));
        TextView speedLabel = (TextView) speedLabelView;
        CustomViewPropertiesKt.setTextColorResource(speedLabel, R.color.white);
        speedLabel.setTextSize(12.0F);
        Sdk27PropertiesKt.setSingleLine(speedLabel, true);
        // Only the smaller fixed label under the value comes from a string resource, and it is not
        // kept in a field.
        Sdk27PropertiesKt.setTextResource(speedLabel, R.string.gif_option_speed);
        internals.addView(speed, speedLabelView);
        speedLabel.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, speedView);
        speedView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // play order
        kotlin.jvm.functions.Function1<Context, _LinearLayout> orderFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View orderView = orderFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout order = (_LinearLayout) orderView;
        // The play-order button keeps its container, icon (starting as gif_img_right) and label
        // (starting as gif_option_order_forward) in fields. Those starting values can therefore be
        // replaced later through the getters.
        this.orderForwardButton = order;
        order.setGravity(17);
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(order, kotlinx.coroutines.Dispatchers.getMain(), new OrderClickAction(null, this, fragment));
        kotlin.jvm.functions.Function1<Context, ImageView> orderIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View orderIconView = orderIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(order), 0));
        ImageView orderIcon = (ImageView) orderIconView;
        this.orderForwardIcon = orderIcon;
        Sdk27PropertiesKt.setImageResource(orderIcon, R.drawable.gif_img_right);
        orderIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int orderPadding = DimensionsKt.dip(orderIcon.getContext(), 5);
        orderIcon.setPadding(orderPadding, orderPadding, orderPadding, orderPadding);
        internals.addView(order, orderIconView);
        orderIcon.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> orderTextFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View orderTextView = orderTextFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(order), 0));
        TextView orderText = (TextView) orderTextView;
        this.orderForwardText = orderText;
        CustomViewPropertiesKt.setTextColorResource(orderText, R.color.white);
        orderText.setTextSize(12.0F);
        Sdk27PropertiesKt.setSingleLine(orderText, true);
        Sdk27PropertiesKt.setTextResource(orderText, R.string.gif_option_order_forward);
        internals.addView(order, orderTextView);
        orderText.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, orderView);
        orderView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // rotate reverse
        kotlin.jvm.functions.Function1<Context, _LinearLayout> rotateReverseFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View rotateReverseView = rotateReverseFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout rotateReverse = (_LinearLayout) rotateReverseView;
        this.rotateReverseButton = rotateReverse;
        rotateReverse.setGravity(17);
        // RotateReverseClickAction, like the forward action below, receives the same holder and
        // fragment as every other button. Its listener is cleared in release through
        // rotateReverseButton.
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(rotateReverse, kotlinx.coroutines.Dispatchers.getMain(), new RotateReverseClickAction(null, this, fragment));
        kotlin.jvm.functions.Function1<Context, ImageView> rotateReverseIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View rotateReverseIconView = rotateReverseIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(rotateReverse), 0));
        ImageView rotateReverseIcon = (ImageView) rotateReverseIconView;
        Sdk27PropertiesKt.setImageResource(rotateReverseIcon, R.drawable.gif_ic_rotate_r);
        rotateReverseIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int rotateReversePadding = DimensionsKt.dip(rotateReverseIcon.getContext(), 5);
        rotateReverseIcon.setPadding(rotateReversePadding, rotateReversePadding, rotateReversePadding, rotateReversePadding);
        internals.addView(rotateReverse, rotateReverseIconView);
        rotateReverseIcon.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> rotateReverseTextFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View rotateReverseTextView = rotateReverseTextFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(rotateReverse), 0));
        TextView rotateReverseText = (TextView) rotateReverseTextView;
        CustomViewPropertiesKt.setTextColorResource(rotateReverseText, R.color.white);
        Sdk27PropertiesKt.setSingleLine(rotateReverseText, true);
        rotateReverseText.setTextSize(12.0F);
        Sdk27PropertiesKt.setTextResource(rotateReverseText, R.string.gif_option_rotate_reverse);
        internals.addView(rotateReverse, rotateReverseTextView);
        rotateReverseText.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, rotateReverseView);
        rotateReverseView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // rotate forward
        kotlin.jvm.functions.Function1<Context, _LinearLayout> rotateForwardFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View rotateForwardView = rotateForwardFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout rotateForward = (_LinearLayout) rotateForwardView;
        this.rotateForwardButton = rotateForward;
        rotateForward.setGravity(17);
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(rotateForward, kotlinx.coroutines.Dispatchers.getMain(), new RotateForwardClickAction(null, this, fragment));
        kotlin.jvm.functions.Function1<Context, ImageView> rotateForwardIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View rotateForwardIconView = rotateForwardIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(rotateForward), 0));
        ImageView rotateForwardIcon = (ImageView) rotateForwardIconView;
        Sdk27PropertiesKt.setImageResource(rotateForwardIcon, R.drawable.gif_ic_rotate_f);
        rotateForwardIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int rotateForwardPadding = DimensionsKt.dip(rotateForwardIcon.getContext(), 5);
        rotateForwardIcon.setPadding(rotateForwardPadding, rotateForwardPadding, rotateForwardPadding, rotateForwardPadding);
        internals.addView(rotateForward, rotateForwardIconView);
        rotateForwardIcon.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> rotateForwardTextFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View rotateForwardTextView = rotateForwardTextFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(rotateForward), 0));
        TextView rotateForwardText = (TextView) rotateForwardTextView;
        CustomViewPropertiesKt.setTextColorResource(rotateForwardText, R.color.white);
        rotateForwardText.setTextSize(12.0F);
        Sdk27PropertiesKt.setSingleLine(rotateForwardText, true);
        Sdk27PropertiesKt.setTextResource(rotateForwardText, R.string.gif_option_rotate_forward);
        internals.addView(rotateForward, rotateForwardTextView);
        rotateForwardText.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, rotateForwardView);
        rotateForwardView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // horizontal inversion
        kotlin.jvm.functions.Function1<Context, _LinearLayout> inversionHFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View inversionHView = inversionHFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout inversionH = (_LinearLayout) inversionHView;
        this.inversionHButton = inversionH;
        inversionH.setGravity(17);
        // The two inversion buttons take identical arguments and differ only in the action class.
        // The horizontal one uses SetFlagTrueLambda and the vertical one uses SetFlagFalseLambda.
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(inversionH, kotlinx.coroutines.Dispatchers.getMain(), new SetFlagTrueLambda(this, fragment));
        kotlin.jvm.functions.Function1<Context, ImageView> inversionHIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View inversionHIconView = inversionHIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(inversionH), 0));
        ImageView inversionHIcon = (ImageView) inversionHIconView;
        Sdk27PropertiesKt.setImageResource(inversionHIcon, R.drawable.gif_ic_inversion_h);
        inversionHIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int inversionHPadding = DimensionsKt.dip(inversionHIcon.getContext(), 5);
        inversionHIcon.setPadding(inversionHPadding, inversionHPadding, inversionHPadding, inversionHPadding);
        internals.addView(inversionH, inversionHIconView);
        inversionHIcon.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> inversionHTextFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View inversionHTextView = inversionHTextFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(inversionH), 0));
        TextView inversionHText = (TextView) inversionHTextView;
        CustomViewPropertiesKt.setTextColorResource(inversionHText, R.color.white);
        inversionHText.setTextSize(12.0F);
        Sdk27PropertiesKt.setSingleLine(inversionHText, true);
        Sdk27PropertiesKt.setTextResource(inversionHText, R.string.gif_option_inversion_horizontal);
        internals.addView(inversionH, inversionHTextView);
        inversionHText.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, inversionHView);
        inversionHView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));

        // vertical inversion
        kotlin.jvm.functions.Function1<Context, _LinearLayout> inversionVFactory = org.jetbrains.anko.$$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        View inversionVView = inversionVFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(row), 0));
        LinearLayout inversionV = (_LinearLayout) inversionVView;
        this.inversionVButton = inversionV;
        inversionV.setGravity(17);
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(inversionV, kotlinx.coroutines.Dispatchers.getMain(), new SetFlagFalseLambda(this, fragment));
        kotlin.jvm.functions.Function1<Context, ImageView> inversionVIconFactory = org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7View.INSTANCE.getTINTED_IMAGE_VIEW();
        View inversionVIconView = inversionVIconFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(inversionV), 0));
        ImageView inversionVIcon = (ImageView) inversionVIconView;
        Sdk27PropertiesKt.setImageResource(inversionVIcon, R.drawable.gif_ic_inversion_v);
        inversionVIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int inversionVPadding = DimensionsKt.dip(inversionVIcon.getContext(), 5);
        inversionVIcon.setPadding(inversionVPadding, inversionVPadding, inversionVPadding, inversionVPadding);
        internals.addView(inversionV, inversionVIconView);
        inversionVIcon.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> inversionVTextFactory = org.jetbrains.anko.$$Anko$Factories$Sdk27View.INSTANCE.getTEXT_VIEW();
        View inversionVTextView = inversionVTextFactory.invoke(internals.wrapContextIfNeeded(internals.getContext(inversionV), 0));
        TextView inversionVText = (TextView) inversionVTextView;
        CustomViewPropertiesKt.setTextColorResource(inversionVText, R.color.white);
        inversionVText.setTextSize(12.0F);
        Sdk27PropertiesKt.setSingleLine(inversionVText, true);
        Sdk27PropertiesKt.setTextResource(inversionVText, R.string.gif_option_inversion_vertical);
        internals.addView(inversionV, inversionVTextView);
        inversionVText.setLayoutParams(new LinearLayout.LayoutParams(CustomLayoutPropertiesKt.getWrapContent(), CustomLayoutPropertiesKt.getWrapContent()));
        internals.addView(row, inversionVView);
        inversionVView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, CustomLayoutPropertiesKt.getMatchParent()));
    }
}
