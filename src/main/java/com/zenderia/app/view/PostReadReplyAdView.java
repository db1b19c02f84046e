package com.zenderia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.R;
import com.zenderia.app.ad.AdLoader2;
import com.zenderia.app.ad.AdChain;
import com.zenderia.app.ad.AdSequentials;
import com.zenderia.app.ad.AdTracker;
import com.zenderia.app.image.ImageExtensionsKt;
import com.zenderia.app.read.ReadLoaderNativeAd;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.wv.AdHost;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.Sdk27PropertiesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003B%\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u0012\b\b\u0002\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0006\u0010\u0013\u001a\u00020\u0010J\u0010\u0010\u0014\u001a\u00020\u00102\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016J\b\u0010\u0017\u001a\u00020\u000eH\u0016J\u001c\u0010\u0018\u001a\u00020\u00102\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001aH\u0016J\u001c\u0010\u001c\u001a\u00020\u00102\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001aH\u0016J\b\u0010\u001d\u001a\u00020\u0010H\u0016J\b\u0010\u001e\u001a\u00020\u0010H\u0016J\b\u0010\u001f\u001a\u00020\u0010H\u0016R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006 "}, d2 = {"Lcom/zenderia/app/view/PostReadReplyAdView;", "Landroid/widget/FrameLayout;", "Landroid/view/ViewGroup$OnHierarchyChangeListener;", "Lcom/zenderia/app/wv/ILifeCycle;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "adSequence", "Lcom/zenderia/app/ad/util/AdSequence;", "isDestroyed", "", "addInstallView", "", "ad", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;", "loadBanner", "loadNativeAd", "loaderNativeAd", "Lcom/zenderia/app/read/ReadLoaderNativeAd;", "onBackPressed", "onChildViewAdded", "parent", "Landroid/view/View;", "child", "onChildViewRemoved", "onDestroy", "onPause", "onResume", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class PostReadReplyAdView extends FrameLayout implements ViewGroup.OnHierarchyChangeListener, AdHost {
    private AdChain adSequence;
    private boolean isDestroyed;
    private HashMap viewCache;

    @JvmOverloads
    public PostReadReplyAdView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public PostReadReplyAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public PostReadReplyAdView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public PostReadReplyAdView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(CustomLayoutPropertiesKt.getMatchParent(), CustomLayoutPropertiesKt.getWrapContent());
        setLayoutParams(layoutParams);
    }

    public final void loadNativeAd(@Nullable ReadLoaderNativeAd loaderNativeAd) {
        if (this.isDestroyed) {
            return;
        }
        if (getChildCount() > 0) {
            return;
        }
        if (loaderNativeAd == null || !loaderNativeAd.isAdLoaded()) {
            loaderNativeAd = null;
        }
        if (loaderNativeAd != null) {
            UnifiedNativeAd nativeAd = loaderNativeAd.getNativeAd();
            if (nativeAd != null) {
                addInstallView(nativeAd);
            }
        }
    }

    public final void loadBanner() {
        String adlibKey = getContext().getString(R.string.ad_adlib_read_bottom);
        AdSequentials.AdPort port = AdSequentials.AdPort.REPLY;
        AdLoader2[] adLoaderArr = new AdLoader2[2];
        adLoaderArr[0] = new AdSequentials.AdfitOrTnk(this, port);
        Intrinsics.checkExpressionValueIsNotNull((Object) adlibKey, "adlibKey");
        adLoaderArr[1] = new AdSequentials.Adlib(adlibKey, this);
        List adLoaders = kotlin.collections.CollectionsKt.listOf(adLoaderArr);
        AdChain adSequence = new AdChain(adLoaders);
        adSequence.loadNext();
        this.adSequence = adSequence;
    }

    @Override // com.zenderia.app.wv.AdHost
    public boolean onBackPressed() {
        return false;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(@Nullable View parent, @Nullable View child) {
        ImageView imageView;
        ViewGroup viewGroup;
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        if (parent != null && (viewGroup = (ViewGroup) parent) != null) {
            viewGroup.setOnHierarchyChangeListener(null);
        }
        if (!(child instanceof ImageView)) {
            child = null;
        }
        if (child == null || (imageView = (ImageView) child) == null) {
            return;
        }
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(@Nullable View parent, @Nullable View child) {
    }

    @Override // com.zenderia.app.wv.AdHost
    public void onDestroy() {
        this.isDestroyed = true;
        AdChain adChain = this.adSequence;
        if (adChain != null) {
            adChain.onDestroy();
        }
        this.adSequence = null;
        AdTracker.attach(this);
    }

    @Override // com.zenderia.app.wv.AdHost
    public void onPause() {
        AdChain adChain = this.adSequence;
        if (adChain != null) {
            adChain.onPause();
        }
    }

    @Override // com.zenderia.app.wv.AdHost
    public void onResume() {
        AdChain adChain = this.adSequence;
        if (adChain != null) {
            adChain.onResume();
        }
    }

    private final void addInstallView(UnifiedNativeAd ad) {
        setVisibility(0);
        String callToAction = ad.getCallToAction();
        String headline = ad.getHeadline();
        if (headline == null) {
            headline = "";
        }
        NativeAd.Image icon = ad.getIcon();
        String body = ad.getBody();
        if (body == null) {
            body = "";
        }
        boolean isFAN = ToastUtils.isFacebookAdapter((CharSequence) ad.getMediationAdapterClassName());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_read_reply_native, (ViewGroup) this, false);
        if (!(inflate instanceof UnifiedNativeAdView)) {
            inflate = null;
        }
        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflate;
        if (adView == null) {
            return;
        }
        UnifiedNativeAdView unifiedNativeAdView = adView;
        ResizeTextView resizeTextView = (ResizeTextView) unifiedNativeAdView.findViewById(R.id.read_reply_native_title);
        resizeTextView.setText(headline);
        unifiedNativeAdView.setHeadlineView(resizeTextView);
        ResizeTextView resizeTextView2 = (ResizeTextView) unifiedNativeAdView.findViewById(R.id.read_reply_native_desc);
        resizeTextView2.setText(body);
        unifiedNativeAdView.setBodyView(resizeTextView2);
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.read_reply_native_media);
        mediaView.setOnHierarchyChangeListener(this);
        unifiedNativeAdView.setMediaView(mediaView);
        ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(R.id.read_reply_native_icon);
        try {
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "this");
            Intrinsics.checkExpressionValueIsNotNull((Object) icon, "icon");
            ImageExtensionsKt.load(imageView, icon.getUri()).apply();
        } catch (Exception e) {
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "this");
            ImageExtensionsKt.clear(imageView);
            imageView.setImageResource(0);
        }
        unifiedNativeAdView.setIconView(imageView);
        ResizeTextView resizeTextView3 = (ResizeTextView) unifiedNativeAdView.findViewById(R.id.read_reply_native_action);
        resizeTextView3.setText(callToAction);
        unifiedNativeAdView.setCallToActionView(resizeTextView3);
        if (isFAN) {
            TextView read_reply_native_hint = (TextView) unifiedNativeAdView.findViewById(R.id.read_reply_native_hint);
            Intrinsics.checkExpressionValueIsNotNull((Object) read_reply_native_hint, "adView.read_reply_native_hint");
            Sdk27PropertiesKt.setTextResource(read_reply_native_hint, R.string.native_fb_sponsored);
            ConstraintLayout constraintLayout = (ConstraintLayout) unifiedNativeAdView.findViewById(R.id.read_reply_native_parent);
            Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "adView.read_reply_native_parent");
            CustomViewPropertiesKt.setBackgroundColorResource(constraintLayout, R.color.fb_native_bg);
            View read_reply_native_top = unifiedNativeAdView.findViewById(R.id.read_reply_native_top);
            Intrinsics.checkExpressionValueIsNotNull((Object) read_reply_native_top, "adView.read_reply_native_top");
            read_reply_native_top.setVisibility(8);
            View read_reply_native_bottom = unifiedNativeAdView.findViewById(R.id.read_reply_native_bottom);
            Intrinsics.checkExpressionValueIsNotNull((Object) read_reply_native_bottom, "adView.read_reply_native_bottom");
            read_reply_native_bottom.setVisibility(8);
        }
        unifiedNativeAdView.setNativeAd(ad);
        addView(adView);
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
