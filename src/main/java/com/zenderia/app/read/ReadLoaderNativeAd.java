package com.zenderia.app.read;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.R;
import com.zenderia.app.view.PostReadReplyAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\u0013\u001a\u00020\bJ\u0006\u0010\u0014\u001a\u00020\u0015J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0010\u0010\u0017\u001a\u00020\u00152\u0006\u0010\u0004\u001a\u00020\u0005H\u0002J\b\u0010\u0018\u001a\u00020\u0015H\u0002J\u0006\u0010\u0019\u001a\u00020\u0015R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\"\u0010\r\u001a\u0004\u0018\u00010\f2\b\u0010\u000b\u001a\u0004\u0018\u00010\f@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0016\u0010\u0010\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0012\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/zenderia/app/read/ReadLoaderNativeAd;",
        "", "context", "Landroid/content/Context;", "adapter", "Lcom/zenderia/app/read/ContentAdapter;",
        "(Landroid/content/Context;Lcom/zenderia/app/read/ContentAdapter;)V", "isReleased", "", "loadState", "",
        "<set-?>", "Lcom/google/android/gms/ads/formats/UnifiedNativeAd;", "nativeAd", "getNativeAd",
        "()Lcom/google/android/gms/ads/formats/UnifiedNativeAd;", "refAdapter", "Ljava/lang/ref/WeakReference;",
        "refContext", "isAdLoaded", "load", "", "loadBasic", "onChangeNativeAd", "refreshAdHolder", "release",
        "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ReadLoaderNativeAd {
    private static final int STATE_COMPLETE = 2;
    private static final int STATE_LOADING = 1;
    private static final int STATE_WAIT = 0;
    public static final Companion Companion = new Companion(null);
    private int loadState;
    @Nullable
    private UnifiedNativeAd nativeAd;
    private boolean released;
    private WeakReference<PostReadAdapter> refAdapter;
    private WeakReference<Context> refContext;

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001:\u0001\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/zenderia/app/read/ReadLoaderNativeAd$Companion;",
            "", "()V", "STATE_COMPLETE", "", "STATE_LOADING", "STATE_WAIT", "NativeAdCallback",
            "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {

        private static final class NativeAdCallback extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            private final WeakReference<ReadLoaderNativeAd> refAds;

            public NativeAdCallback(@NotNull ReadLoaderNativeAd ads) {
                Intrinsics.checkParameterIsNotNull(ads, "ads");
                this.refAds = new WeakReference<>(ads);
            }

            @Override
            public void onUnifiedNativeAdLoaded(@Nullable UnifiedNativeAd nativeAd) {
                ReadLoaderNativeAd ads = (ReadLoaderNativeAd) this.refAds.get();
                if (ads != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ads, "refAds.get() ?: return");
                    if (ReadLoaderNativeAd.isReleased(ads)) {
                        this.refAds.clear();
                        if (nativeAd != null) {
                            try {
                                nativeAd.destroy();
                                Unit unit = Unit.INSTANCE;
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        return;
                    }
                    ReadLoaderNativeAd.setNativeAd(ads, nativeAd);
                }
            }

            @Override
            public void onAdLoaded() {
                ReadLoaderNativeAd ads = (ReadLoaderNativeAd) this.refAds.get();
                if (ads != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ads, "refAds.get() ?: return");
                    if (ReadLoaderNativeAd.isReleased(ads)) {
                        this.refAds.clear();
                        return;
                    }
                    ReadLoaderNativeAd.setLoadState(ads, ReadLoaderNativeAd.STATE_COMPLETE);
                    ReadLoaderNativeAd.refreshAdHolder(ads);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ReadLoaderNativeAd ads = (ReadLoaderNativeAd) this.refAds.get();
                if (ads != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ads, "refAds.get() ?: return");
                    if (ReadLoaderNativeAd.isReleased(ads)) {
                        this.refAds.clear();
                        return;
                    }
                    ReadLoaderNativeAd.setLoadState(ads, ReadLoaderNativeAd.STATE_WAIT);
                    ReadLoaderNativeAd.refreshAdHolder(ads);
                }
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ReadLoaderNativeAd(@Nullable Context context, @Nullable PostReadAdapter adapter) {
        this.refContext = new WeakReference(context);
        this.refAdapter = new WeakReference(adapter);
    }

    public static final int getLoadState(ReadLoaderNativeAd owner) {
        return owner.loadState;
    }

    public static final UnifiedNativeAd getNativeAd(ReadLoaderNativeAd owner) {
        return owner.nativeAd;
    }

    public static final boolean isReleased(ReadLoaderNativeAd owner) {
        return owner.released;
    }

    public static final void refreshAdHolder(ReadLoaderNativeAd owner) {
        owner.refreshAdHolder();
    }

    private final void refreshAdHolder() {
        PostReadAdapter adapter = (PostReadAdapter) this.refAdapter.get();
        if (adapter != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) adapter, "refAdapter.get() ?: return");
            adapter.postToRecycler(new RefreshAdHolderTask(this, adapter));
        }
    }

    public static final void onChangeNativeAd(ReadLoaderNativeAd owner, PostReadAdapter adapter) {
        owner.onChangeNativeAd(adapter);
    }

    public final boolean isAdLoaded() {
        return this.loadState == STATE_COMPLETE;
    }

    public final void load() {
        if (!this.released && this.loadState == STATE_WAIT) {
            Context context = (Context) this.refContext.get();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "refContext.get() ?: return");
                this.loadState = STATE_LOADING;
                loadBasic(context);
            }
        }
    }

    public final void release() {
        this.released = true;
        UnifiedNativeAd unifiedNativeAd = this.nativeAd;
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        this.nativeAd = null;
        this.refContext.clear();
        this.refAdapter.clear();
    }

    public static final void setLoadState(ReadLoaderNativeAd owner, int state) {
        owner.loadState = state;
    }

    public static final void setNativeAd(ReadLoaderNativeAd owner, UnifiedNativeAd ad) {
        owner.nativeAd = ad;
    }

    public static final void setReleased(ReadLoaderNativeAd owner, boolean released) {
        owner.released = released;
    }

    @Nullable
    public final UnifiedNativeAd getNativeAd() {
        return this.nativeAd;
    }

    private final void loadBasic(Context context) {
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).setImageOrientation(2).setAdChoicesPlacement(1);
        Companion.NativeAdCallback adCallback = new Companion.NativeAdCallback(this);
        new AdLoader.Builder(context, context.getString(R.string.ad_admob_native_reply)).forUnifiedNativeAd(adCallback).withAdListener(adCallback).withNativeAdOptions(builder.build()).build().loadAd(new AdRequest.Builder().build());
    }

    private final void onChangeNativeAd(PostReadAdapter adapter) {
        try {
            ReadItemManager items = adapter.getItems();
            if (items != null) {
                int position = items.getPositionWeb();
                if (position >= 0) {
                    if (adapter.getItemCount() > position) {
                        ReadItem item = adapter.getItem(position);
                        Intrinsics.checkExpressionValueIsNotNull((Object) item, "adapter.getItem(position)");
                        // Only the reply ad row hosts the native ad view.
                        if (item.getViewType() == 10000014) {
                            WeakReference<RecyclerView> recyclerRef = adapter.recyclerRef;
                            if (recyclerRef != null) {
                                RecyclerView recyclerView = recyclerRef.get();
                                if (recyclerView != null) {
                                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                    LinearLayoutManager manager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
                                    if (manager != null) {
                                        View view = manager.findViewByPosition(position);
                                        PostReadReplyAdView adView = (PostReadReplyAdView) (!(view instanceof PostReadReplyAdView) ? null : view);
                                        if (adView != null) {
                                            adView.loadNativeAd(this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException((Throwable) e);
        }
    }
}
