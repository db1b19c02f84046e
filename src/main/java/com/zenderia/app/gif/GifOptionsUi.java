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

import i.c.a.AnkoContext;
import i.c.a.Jb;
import i.c.a.Lb;
import i.c.a.Pb;
import i.c.a.bc;
import i.c.a.qc;
import i.c.a.uc;
import i.c.a.wc;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the views built by createView so other code can update them later. Every field is null
 * before createView runs and again after release, so callers must null-check each getter's result.
 */
public final class GifOptionsUi implements ReleasableItem {
    @Nullable
    private TextView captionText;
    @Nullable
    private TabLayout frameTabs;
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
    @Nullable
    private ImageView previewImage;
    @Nullable
    private View progressContainer;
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
    @Nullable
    private ProgressBar progress;

    public GifOptionsUi() {
    }

    @Override
    public void release() {
        RecyclerView frameList1 = this.frameList;
        if (frameList1 != null) {
            // With true as the second argument, the current item views are removed and recycled as
            // the adapter is detached, so no item view stays bound to the old adapter.
            frameList1.swapAdapter(null, true);
        }
        TabLayout tabs = this.frameTabs;
        if (tabs != null) {
            tabs.b();
        }
        View minimize = this.minimizeButton;
        if (minimize != null) {
            // Each cleared listener is one of the click actions built in buildControlButtons,
            // which hold this object and the fragment. Only the button containers are stored, so
            // only their listeners are cleared here.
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
            // Drops the preview's drawable so its bitmap is no longer held by this view.
            preview.setImageDrawable(null);
        }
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
    public FrameLayout createView(@NotNull AnkoContext<GifImageSelectFragment> ui) {
        i.c.a.g.a_2 internals = i.c.a.g.a_2.b;
        kotlin.jvm.functions.Function1<Context, qc> rootFactory = i.c.a.xa.t.d();
        View rootView = rootFactory.invoke(internals.a(internals.a(ui), 0));
        qc root = (qc) rootView;

        kotlin.jvm.functions.Function1<Context, wc> contentFactory = i.c.a.d_2.d.c();
        View contentView = contentFactory.invoke(internals.a(internals.a(root), 0));
        wc content = (wc) contentView;
        // 17 is Gravity.CENTER. The same value is used for every setGravity call and layout
        // gravity in this class.
        content.setGravity(17);
        bc.a((View) content, -16777216);

        kotlin.jvm.functions.Function1<Context, qc> previewFactory = i.c.a.xa.t.d();
        View previewContainerView = previewFactory.invoke(internals.a(internals.a(content), 0));
        qc previewContainer = (qc) previewContainerView;
        kotlin.jvm.functions.Function1<Context, ImageView> imageFactory = i.c.a.da.Y_2.r();
        View previewView = imageFactory.invoke(internals.a(internals.a(previewContainer), 0));
        ImageView preview = (ImageView) previewView;
        this.previewImage = preview;
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        internals.a(previewContainer, previewView);
        preview.setLayoutParams(new FrameLayout.LayoutParams(Jb.a(), Jb.a()));
        internals.a(content, previewContainerView);
        // The zero height with weight 1 gives the preview whatever height the fixed-height rows
        // below leave over.
        previewContainerView.setLayoutParams(new LinearLayout.LayoutParams(Jb.a(), 0, 1.0F));

        kotlin.jvm.functions.Function1<Context, wc> tabBarFactory = i.c.a.xa.t.j();
        View tabBarView = tabBarFactory.invoke(internals.a(internals.a(content), 0));
        wc tabBar = (wc) tabBarView;
        int tabBarPadding = Pb.b(tabBar.getContext(), 3);
        tabBar.setPadding(tabBarPadding, tabBarPadding, tabBarPadding, tabBarPadding);
        bc.a((View) tabBar, -1);
        tabBar.setGravity(17);

        kotlin.jvm.functions.Function1<Context, TextView> textFactory = i.c.a.da.Y_2.M();
        View captionView = textFactory.invoke(internals.a(internals.a(tabBar), 0));
        TextView caption = (TextView) captionView;
        // Only the caption view is created here; it gets no text in this method.
        this.captionText = caption;
        caption.setGravity(17);
        Lb.b(caption, R.attr.textTypeDefault);
        bc.e(caption, -16777216);
        internals.a(tabBar, captionView);
        caption.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));

        LayoutInflater inflater = LayoutInflater.from(tabBar.getContext());
        // Because attachToRoot is true, inflate returns tabBar itself rather than the inflated
        // layout, so the TabLayout has to be looked up by id. The layout must contain
        // gif_frame_tab, or tabLayout is null and the next line throws.
        inflater.inflate(R.layout.include_gif_frame_tab_layout, tabBar, true);
        TabLayout tabLayout = (TabLayout) tabBar.findViewById(R.id.gif_frame_tab);
        // 1 is TabLayout.GRAVITY_CENTER for the gravity and TabLayout.MODE_FIXED for the mode, so
        // all tabs share the bar without scrolling.
        tabLayout.setTabGravity(1);
        tabLayout.setTabMode(1);
        // One tab is made per entry, in array order. An empty array yields no tabs, with the
        // listener still attached.
        String[] texts = tabBar.getContext().getResources().getStringArray(R.array.frame_select);
        ArrayList<TabLayout.h_2> tabs = new ArrayList<>(texts.length);
        int index = 0;
        for (String text : texts) {
            int nextIndex = index + 1;
            // Inflated without attaching, so the item does not become a direct child of tabLayout;
            // it is handed to the tab instead.
            View tabView = inflater.inflate(R.layout.include_gif_frame_tab_item, tabLayout, false);
            // the divider is hidden after the last tab
            int dividerVisibility = index == texts.length - 1 ? 8 : 0;
            View divider = tabView.findViewById(R.id.gif_frame_div);
            divider.setVisibility(dividerVisibility);
            TabLayout.h_2 tab = tabLayout.g();
            tab.b(text);
            tab.a(tabView);
            tabs.add(tab);
            index = nextIndex;
        }
        Iterator<TabLayout.h_2> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            tabLayout.a(iterator.next());
        }
        tabLayout.a(new FrameTabSelectedAction(ui, this));
        this.frameTabs = tabLayout;
        internals.a(content, tabBarView);
        tabBarView.setLayoutParams(new LinearLayout.LayoutParams(Jb.a(), Pb.b(content.getContext(), 32)));

        kotlin.jvm.functions.Function1<Context, i.c.a.i.a.d_2> recyclerFactory = i.c.a.i.a.b_2.b.a();
        View recyclerView = recyclerFactory.invoke(internals.a(internals.a(content), 0));
        i.c.a.i.a.d_2 recycler = (i.c.a.i.a.d_2) recyclerView;
        this.frameList = recycler;
        recycler.setAdapter(new GifFrameAdapter());
        int recyclerPadding = Pb.b(recycler.getContext(), 1);
        recycler.setPadding(recyclerPadding, recyclerPadding, recyclerPadding, recyclerPadding);
        // Lets items draw into the padding while the list scrolls, instead of being cut off at its
        // inner edge.
        recycler.setClipToPadding(false);
        RecyclerSetup.setup(recycler, 0, false, 2, null);
        internals.a(content, recyclerView);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(Jb.a(), Pb.b(content.getContext(), 60)));

        kotlin.jvm.functions.Function1<Context, uc> scrollFactory = i.c.a.xa.t.h();
        View scrollView = scrollFactory.invoke(internals.a(internals.a(content), 0));
        uc scroll = (uc) scrollView;
        kotlin.jvm.functions.Function1<Context, wc> buttonRowFactory = i.c.a.xa.t.j();
        View buttonRowView = buttonRowFactory.invoke(internals.a(internals.a(scroll), 0));
        buildControlButtons((wc) buttonRowView, ui.getOwner());
        internals.a(scroll, buttonRowView);
        // The row's width is left to its content inside the scrolling container. Seven buttons of
        // buttonWidth each can be wider than the screen, and the excess is scrolled.
        buttonRowView.setLayoutParams(new FrameLayout.LayoutParams(Jb.b(), Jb.a()));
        internals.a(content, scrollView);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(Jb.a(), Pb.b(content.getContext(), 50)));

        internals.a(root, contentView);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(Jb.a(), Jb.a()));

        // Built after the content and attached to root second. In a FrameLayout, later children
        // draw on top, so this overlay covers the editing controls whenever it is shown.
        kotlin.jvm.functions.Function1<Context, qc> overlayFactory = i.c.a.xa.t.d();
        View overlayView = overlayFactory.invoke(internals.a(internals.a(root), 0));
        qc overlay = (qc) overlayView;
        this.progressContainer = overlay;
        Lb.a(overlay, R.color.write_progress_bg);
        // 8 is View.GONE. The overlay and both bars below start hidden, so showing progress means
        // making the overlay visible and also one of the two bars.
        overlay.setVisibility(8);
        // A clickable view consumes the touches that reach it, so while the overlay is visible,
        // taps do not fall through to the buttons and frame list underneath.
        overlay.setClickable(true);

        Context barContext = internals.a(internals.a(overlay), 0);
        SmoothProgressBar bar = new SmoothProgressBar(barContext);
        this.smoothProgress = bar;
        // Progress on this bar runs from 0 to 10000 rather than 0 to 100, giving hundredths of a
        // percent. For example, 37.5% is 3750 and a full bar is 10000.
        bar.setMax(10000);
        bar.setVisibility(8);
        internals.a(overlay, bar);
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(Jb.a(), Jb.b());
        Jb.b(barParams, Pb.b(overlay.getContext(), 50));
        barParams.gravity = 17;
        bar.setLayoutParams(barParams);

        kotlin.jvm.functions.Function1<Context, ProgressBar> progressFactory = i.c.a.da.Y_2.w();
        View progressView = progressFactory.invoke(internals.a(internals.a(overlay), 0));
        ProgressBar progressBar = (ProgressBar) progressView;
        this.progress = progressBar;
        progressBar.setVisibility(8);
        internals.a(overlay, progressView);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(Jb.b(), Jb.b());
        progressParams.gravity = 17;
        progressBar.setLayoutParams(progressParams);

        internals.a(root, overlayView);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(Jb.a(), Jb.a()));
        internals.a(ui, rootView);
        return (FrameLayout) rootView;
    }

    /**
     * Fills row with seven fixed-width buttons in this order: minimize, speed, order, rotate
     * reverse, rotate forward, horizontal inversion, vertical inversion. Each button is a
     * container with its click action attached. The minimize and order icon and label, and the
     * speed value, are kept in fields so they can be changed later. The rotate and inversion icons
     * and labels are not stored and stay as built here.
     */
    private final void buildControlButtons(@NotNull wc row, GifImageSelectFragment fragment) {
        i.c.a.g.a_2 internals = i.c.a.g.a_2.b;
        int buttonWidth = Pb.b(row.getContext(), 65);
        row.setGravity(17);
        Lb.a(row, R.color.black);

        // minimize / fit
        kotlin.jvm.functions.Function1<Context, wc> minimizeFactory = i.c.a.d_2.d.c();
        View minimizeView = minimizeFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout minimize = (wc) minimizeView;
        this.minimizeButton = minimize;
        minimize.setGravity(17);
        i.c.a.j.a.Ra.a(minimize, null, new MinimizeClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> minimizeIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View minimizeIconView = minimizeIconFactory.invoke(internals.a(internals.a(minimize), 0));
        ImageView minimizeImage = (ImageView) minimizeIconView;
        this.minimizeIcon = minimizeImage;
        bc.a(minimizeImage, R.drawable.gif_img_minimize);
        minimizeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int minimizePadding = Pb.b(minimizeImage.getContext(), 5);
        minimizeImage.setPadding(minimizePadding, minimizePadding, minimizePadding, minimizePadding);
        internals.a(minimize, minimizeIconView);
        // The zero height with weight 1 gives the icon the button's height left after the label
        // beneath it. The same pattern is used for every icon and for the speed value.
        minimizeImage.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> fitWrapFactory = i.c.a.da.Y_2.M();
        View fitWrapView = fitWrapFactory.invoke(internals.a(internals.a(minimize), 0));
        TextView fitWrap = (TextView) fitWrapView;
        this.fitWrapText = fitWrap;
        Lb.c(fitWrap, R.color.white);
        bc.a(fitWrap, true);
        fitWrap.setTextSize(12.0F);
        bc.f(fitWrap, R.string.gif_option_fit_wrap);
        internals.a(minimize, fitWrapView);
        fitWrap.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, minimizeView);
        minimizeView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // speed
        kotlin.jvm.functions.Function1<Context, wc> speedFactory = i.c.a.d_2.d.c();
        View speedView = speedFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout speed = (wc) speedView;
        this.speedButton = speed;
        speed.setGravity(17);
        i.c.a.j.a.Ra.a(speed, null, new SpeedClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, TextView> speedValueFactory = i.c.a.da.Y_2.M();
        View speedValueView = speedValueFactory.invoke(internals.a(internals.a(speed), 0));
        TextView speedValue = (TextView) speedValueView;
        // No text is set on the speed value here; it stays empty until something writes to
        // speedText.
        this.speedText = speedValue;
        Lb.c(speedValue, R.color.white);
        speedValue.setGravity(17);
        bc.a(speedValue, true);
        speedValue.setTextSize(14.0F);
        internals.a(speed, speedValueView);
        speedValue.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> speedLabelFactory = i.c.a.da.Y_2.M();
        View speedLabelView = speedLabelFactory.invoke(internals.a(internals.a(speed), 0));
        TextView speedLabel = (TextView) speedLabelView;
        Lb.c(speedLabel, R.color.white);
        speedLabel.setTextSize(12.0F);
        bc.a(speedLabel, true);
        bc.f(speedLabel, R.string.gif_option_speed);
        internals.a(speed, speedLabelView);
        speedLabel.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, speedView);
        speedView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // play order
        kotlin.jvm.functions.Function1<Context, wc> orderFactory = i.c.a.d_2.d.c();
        View orderView = orderFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout order = (wc) orderView;
        this.orderForwardButton = order;
        order.setGravity(17);
        i.c.a.j.a.Ra.a(order, null, new OrderClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> orderIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View orderIconView = orderIconFactory.invoke(internals.a(internals.a(order), 0));
        ImageView orderIcon = (ImageView) orderIconView;
        this.orderForwardIcon = orderIcon;
        bc.a(orderIcon, R.drawable.gif_img_right);
        orderIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int orderPadding = Pb.b(orderIcon.getContext(), 5);
        orderIcon.setPadding(orderPadding, orderPadding, orderPadding, orderPadding);
        internals.a(order, orderIconView);
        orderIcon.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> orderTextFactory = i.c.a.da.Y_2.M();
        View orderTextView = orderTextFactory.invoke(internals.a(internals.a(order), 0));
        TextView orderText = (TextView) orderTextView;
        this.orderForwardText = orderText;
        Lb.c(orderText, R.color.white);
        orderText.setTextSize(12.0F);
        bc.a(orderText, true);
        bc.f(orderText, R.string.gif_option_order_forward);
        internals.a(order, orderTextView);
        orderText.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, orderView);
        orderView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // rotate reverse
        kotlin.jvm.functions.Function1<Context, wc> rotateReverseFactory = i.c.a.d_2.d.c();
        View rotateReverseView = rotateReverseFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout rotateReverse = (wc) rotateReverseView;
        this.rotateReverseButton = rotateReverse;
        rotateReverse.setGravity(17);
        i.c.a.j.a.Ra.a(rotateReverse, null, new RotateReverseClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> rotateReverseIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View rotateReverseIconView = rotateReverseIconFactory.invoke(internals.a(internals.a(rotateReverse), 0));
        ImageView rotateReverseIcon = (ImageView) rotateReverseIconView;
        bc.a(rotateReverseIcon, R.drawable.gif_ic_rotate_r);
        rotateReverseIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int rotateReversePadding = Pb.b(rotateReverseIcon.getContext(), 5);
        rotateReverseIcon.setPadding(rotateReversePadding, rotateReversePadding, rotateReversePadding, rotateReversePadding);
        internals.a(rotateReverse, rotateReverseIconView);
        rotateReverseIcon.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> rotateReverseTextFactory = i.c.a.da.Y_2.M();
        View rotateReverseTextView = rotateReverseTextFactory.invoke(internals.a(internals.a(rotateReverse), 0));
        TextView rotateReverseText = (TextView) rotateReverseTextView;
        Lb.c(rotateReverseText, R.color.white);
        bc.a(rotateReverseText, true);
        rotateReverseText.setTextSize(12.0F);
        bc.f(rotateReverseText, R.string.gif_option_rotate_reverse);
        internals.a(rotateReverse, rotateReverseTextView);
        rotateReverseText.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, rotateReverseView);
        rotateReverseView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // rotate forward
        kotlin.jvm.functions.Function1<Context, wc> rotateForwardFactory = i.c.a.d_2.d.c();
        View rotateForwardView = rotateForwardFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout rotateForward = (wc) rotateForwardView;
        this.rotateForwardButton = rotateForward;
        rotateForward.setGravity(17);
        i.c.a.j.a.Ra.a(rotateForward, null, new RotateForwardClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> rotateForwardIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View rotateForwardIconView = rotateForwardIconFactory.invoke(internals.a(internals.a(rotateForward), 0));
        ImageView rotateForwardIcon = (ImageView) rotateForwardIconView;
        bc.a(rotateForwardIcon, R.drawable.gif_ic_rotate_f);
        rotateForwardIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int rotateForwardPadding = Pb.b(rotateForwardIcon.getContext(), 5);
        rotateForwardIcon.setPadding(rotateForwardPadding, rotateForwardPadding, rotateForwardPadding, rotateForwardPadding);
        internals.a(rotateForward, rotateForwardIconView);
        rotateForwardIcon.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> rotateForwardTextFactory = i.c.a.da.Y_2.M();
        View rotateForwardTextView = rotateForwardTextFactory.invoke(internals.a(internals.a(rotateForward), 0));
        TextView rotateForwardText = (TextView) rotateForwardTextView;
        Lb.c(rotateForwardText, R.color.white);
        rotateForwardText.setTextSize(12.0F);
        bc.a(rotateForwardText, true);
        bc.f(rotateForwardText, R.string.gif_option_rotate_forward);
        internals.a(rotateForward, rotateForwardTextView);
        rotateForwardText.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, rotateForwardView);
        rotateForwardView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // horizontal inversion
        kotlin.jvm.functions.Function1<Context, wc> inversionHFactory = i.c.a.d_2.d.c();
        View inversionHView = inversionHFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout inversionH = (wc) inversionHView;
        this.inversionHButton = inversionH;
        inversionH.setGravity(17);
        i.c.a.j.a.Ra.a(inversionH, null, new InversionHorizontalClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> inversionHIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View inversionHIconView = inversionHIconFactory.invoke(internals.a(internals.a(inversionH), 0));
        ImageView inversionHIcon = (ImageView) inversionHIconView;
        bc.a(inversionHIcon, R.drawable.gif_ic_inversion_h);
        inversionHIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int inversionHPadding = Pb.b(inversionHIcon.getContext(), 5);
        inversionHIcon.setPadding(inversionHPadding, inversionHPadding, inversionHPadding, inversionHPadding);
        internals.a(inversionH, inversionHIconView);
        inversionHIcon.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> inversionHTextFactory = i.c.a.da.Y_2.M();
        View inversionHTextView = inversionHTextFactory.invoke(internals.a(internals.a(inversionH), 0));
        TextView inversionHText = (TextView) inversionHTextView;
        Lb.c(inversionHText, R.color.white);
        inversionHText.setTextSize(12.0F);
        bc.a(inversionHText, true);
        bc.f(inversionHText, R.string.gif_option_inversion_horizontal);
        internals.a(inversionH, inversionHTextView);
        inversionHText.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, inversionHView);
        inversionHView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));

        // vertical inversion
        kotlin.jvm.functions.Function1<Context, wc> inversionVFactory = i.c.a.d_2.d.c();
        View inversionVView = inversionVFactory.invoke(internals.a(internals.a(row), 0));
        LinearLayout inversionV = (wc) inversionVView;
        this.inversionVButton = inversionV;
        inversionV.setGravity(17);
        i.c.a.j.a.Ra.a(inversionV, null, new InversionVerticalClickAction(null, this, fragment), 1, null);
        kotlin.jvm.functions.Function1<Context, ImageView> inversionVIconFactory = org.jetbrains.anko.appcompat.v7.y.y.q();
        View inversionVIconView = inversionVIconFactory.invoke(internals.a(internals.a(inversionV), 0));
        ImageView inversionVIcon = (ImageView) inversionVIconView;
        bc.a(inversionVIcon, R.drawable.gif_ic_inversion_v);
        inversionVIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int inversionVPadding = Pb.b(inversionVIcon.getContext(), 5);
        inversionVIcon.setPadding(inversionVPadding, inversionVPadding, inversionVPadding, inversionVPadding);
        internals.a(inversionV, inversionVIconView);
        inversionVIcon.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), 0, 1.0F));
        kotlin.jvm.functions.Function1<Context, TextView> inversionVTextFactory = i.c.a.da.Y_2.M();
        View inversionVTextView = inversionVTextFactory.invoke(internals.a(internals.a(inversionV), 0));
        TextView inversionVText = (TextView) inversionVTextView;
        Lb.c(inversionVText, R.color.white);
        inversionVText.setTextSize(12.0F);
        bc.a(inversionVText, true);
        bc.f(inversionVText, R.string.gif_option_inversion_vertical);
        internals.a(inversionV, inversionVTextView);
        inversionVText.setLayoutParams(new LinearLayout.LayoutParams(Jb.b(), Jb.b()));
        internals.a(row, inversionVView);
        inversionVView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, Jb.a()));
    }
}
