/*
 * Loads one interstitial ad from a prioritized list of ad networks and shows whichever one is
 * ready. load() releases any previous ads, empties pendingQueue and subscribes to the cached ad
 * setting. drainPendingQueue() then takes type codes from pendingQueue and starts the first loader
 * that is enabled in SettingsHolder and still has an activity. The readiness flags and nativeAd
 * become set only through the public setters. show() tries the close ad, Cauly, TNK, AdMob and
 * native ads in that order and reports to the owner's Handler with message 101, 102 or 103.
 * release() tears everything down and detaches the Handler and the activity.
 */
package com.zenderia.app.ad.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.zenderia.app.R;
import com.zenderia.app.base.ThemedActivity;
import com.zenderia.app.image.ImageExtensionsKt;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.SettingsHolder;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyInterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tnkfactory.ad.TnkAdInterstitialStyle;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import rx.Subscription;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class InterstitialAdController implements AdPresenter {

    /**
     * Owner's handler that receives the outcome messages and runs both timeouts; it is null after
     * release(), which turns every post and every drainPendingQueue call into a no-op.
     */
    private Handler handler;
    /**
     * Held weakly so the controller does not keep the activity alive; each loader and show()
     * return early once it has been cleared or collected.
     */
    @NotNull
    private WeakReference<ThemedActivity> activityRef;
    /**
     * Started by load() and unsubscribed in releaseAds, so a result from an earlier load is no
     * longer delivered after a reload.
     */
    private Subscription subscription;
    @Nullable
    private CaulyCloseAd closeAd;
    /**
     * Only ever cleared inside this class; it becomes true through setCloseAdReady, and show()
     * also requires the SDK module to report loaded.
     */
    private boolean closeAdReady;
    @Nullable
    private CaulyInterstitialAd caulyInterstitial;
    /**
     * Like closeAdReady, set true only through setCaulyReady; show() skips the Cauly interstitial
     * while it is false.
     */
    private boolean caulyReady;
    @Nullable
    private InterstitialAd admobInterstitial;
    /**
     * Stored by loadTnkInterstitial and reused by showTnk, so the prepare and show calls use the
     * same id.
     */
    @Nullable
    private String tnkLogicId;
    /**
     * Set true only through setTnkReady; it is cleared by releaseAds or when showing the TNK ad
     * throws.
     */
    private boolean tnkReady;
    /**
     * Ad type codes still to try, front first; loadAdOfType rejects any code other than 2 to 6.
     */
    @NotNull
    private final LinkedList<Integer> pendingQueue;
    /**
     * Set only through setNativeAd; it is the last provider show() tries, and clearNativeAd
     * destroys it.
     */
    @Nullable
    private UnifiedNativeAd nativeAd;
    /**
     * Kept after loadNativeInterstitial and reused as the media view's hierarchy-change listener;
     * clearNativeAd sets it to null.
     */
    @Nullable
    private NativeAdLoadListener nativeAdListener;
    /**
     * Inflated native layout, stored so clearNativeAd can detach it from its parent.
     */
    @Nullable
    private View nativeAdView;
    /**
     * Becomes true after the first successful show; load() does not reset it, so only
     * setShown(false) allows another show.
     */
    private boolean shown;

    /**
     * Posted 2000 ms after a close ad or a TNK ad is shown.
     */
    private Runnable nativeAdTimeout;
    /**
     * Posted 2000 ms after a close ad is requested.
     */
    private Runnable closeAdTimeout;

    /**
     * Clearing the queue first means any pending timeout is cancelled whenever a message is sent,
     * and only the newest message stays queued. With a null handler nothing is sent.
     */
    public final void sendHandlerMessage(int message) {

        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
            handler.sendEmptyMessage(message);
        }
    }

    /**
     * Maps a type code to its loader: 2 Cauly interstitial, 3 TNK, 4 AdMob, 5 native AdMob, 6
     * Cauly close ad. It returns false for an unknown code, a provider disabled in SettingsHolder
     * or a collected activity, and drainPendingQueue then moves on to the next code. True means
     * only that a request was started, not that an ad arrived.
     */
    private final boolean loadAdOfType(int type) {
        boolean result = false;

        switch (type) {
            case 2:
                if (SettingsHolder.INSTANCE.isCaulyInterstitialEnabled()) {
                    result = loadCaulyInterstitial();
                }

                break;

            case 3:
                if (SettingsHolder.INSTANCE.isTnkInterstitialEnabled()) {
                    result = loadTnkInterstitial();
                }

                break;

            case 4:
                if (SettingsHolder.INSTANCE.isAdmobInterstitialEnabled()) {
                    result = loadAdmobInterstitial();
                }

                break;

            case 5:
                if (SettingsHolder.INSTANCE.isNativeInterstitialEnabled()) {
                    result = loadNativeInterstitial();
                }

                break;

            case 6:
                if (SettingsHolder.INSTANCE.isCaulyCloseAdEnabled()) {
                    result = loadCaulyCloseAd();
                }

                break;

        }

        return result;
    }

    /**
     * Builds a Cauly interstitial from the ad code string and requests it; the instance is kept so
     * show() and releaseAds can reach it.
     */
    private final boolean loadCaulyInterstitial() {
        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        CaulyInterstitialAd interstitial = new CaulyInterstitialAd();
        String adCode = activity.getString(R.string.ad_cauly_interstitial);
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(adCode).build();

        interstitial.setAdInfo(adInfo);
        interstitial.setInterstialAdListener(new CaulyInterstitialListener(this));
        interstitial.requestInterstitialAd(activity);

        this.caulyInterstitial = interstitial;

        return true;
    }

    /**
     * Configures the Cauly close ad with the back key disabled, a localized title and two button
     * labels, then starts it with resume on the activity.
     */
    private final boolean loadCaulyCloseAd() {
        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        CaulyCloseAd closeAd = new CaulyCloseAd();
        String adCode = activity.getString(R.string.ad_cauly_floating);
        String desc = activity.getString(R.string.interstitial_ad_title);
        String leftButton = activity.getString(R.string.interstitial_ad_cancel);
        String rightButton = activity.getString(R.string.interstitial_ad_close);

        closeAd.disableBackKey();
        closeAd.setDescriptionText(desc);
        closeAd.setButtonText(leftButton, rightButton);
        closeAd.setAdInfo(new CaulyAdInfoBuilder(adCode).build());
        closeAd.setCloseAdListener(new CaulyCloseListener(this));
        closeAd.resume(activity);

        if (handler != null) {
            // closeAdTimeout fires 2000 ms later unless the handler's queue is cleared first by
            // sendHandlerMessage, a later drainPendingQueue or releaseAds.
            handler.postDelayed(closeAdTimeout, 2000L);
        }

        this.closeAd = closeAd;

        return true;
    }

    private final boolean loadAdmobInterstitial() {
        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        // The application context is passed here, not the activity itself.
        InterstitialAd interstitialAd = new InterstitialAd(activity.getApplicationContext());
        String adId = activity.getString(R.string.ad_admob_interstitial);

        interstitialAd.setAdUnitId(adId);
        interstitialAd.setAdListener(new LoaderAdListener(this));

        // Extras for the Appnext adapter used through AdMob mediation: the ad is muted and can be
        // closed with the back button.
        Bundle customEventBundle = new Bundle();
        InterstitialConfig interstitialConfig = new InterstitialConfig();

        interstitialConfig.setMute(true);
        interstitialConfig.backButtonCanClose = true;

        customEventBundle.putSerializable("AppnextConfiguration", interstitialConfig);

        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addCustomEventExtrasBundle(
            AppnextAdMobCustomEventInterstitial.class,
            customEventBundle
        );

        interstitialAd.loadAd(builder.build());

        admobInterstitial = interstitialAd;

        return true;
    }

    private final boolean loadTnkInterstitial() {
        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        // TnkStyle.AdInterstitial is a shared static style, so these settings change it for any
        // other user of that style too.
        TnkAdInterstitialStyle adInterstitialStyle = TnkStyle.AdInterstitial;

        adInterstitialStyle.closeButtonAlignTop = false;
        adInterstitialStyle.useWindowMode = false;

        tnkLogicId = activity.getString(R.string.ad_tnk_logic_id_app_exit);

        // Only prepares the ad; tnkReady stays false here, and showTnk later passes the same
        // tnkLogicId.
        TnkSession.prepareInterstitialAd(activity, tnkLogicId, new TnkAdLoadListener(this));

        return true;
    }

    /**
     * Requests a unified native ad with custom mute, landscape images and AdChoices at top right;
     * the same listener object receives both the native ad and the ad events.
     */
    private final boolean loadNativeInterstitial() {
        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        NativeAdLoadListener adLoadListener = new NativeAdLoadListener(this);
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
            .setRequestCustomMuteThisAd(true)
            .setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build();

        String adId = activity.getString(R.string.ad_admob_native_interstitial);

        AdLoader.Builder builder = new AdLoader.Builder(activity, adId)
            .forUnifiedNativeAd(adLoadListener)
            .withAdListener(adLoadListener)
            .withNativeAdOptions(adOptions);

        AdLoader loader = builder.build();

        loader.loadAd(new AdRequest.Builder().build());

        nativeAdListener = adLoadListener;

        return true;
    }

    /**
     * Undoes loadNativeInterstitial and showNativeAd: it drops the listener, detaches the inflated
     * view from whatever ViewGroup holds it and destroys the ad. Each step checks for null, so
     * calling it when nothing was loaded changes nothing.
     */
    private final void clearNativeAd() {

        nativeAdListener = null;

        View view = nativeAdView;

        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup group = (ViewGroup) ((parent instanceof ViewGroup ? parent : null));

            if (group != null) {
                group.removeView(view);
            }
        }

        this.nativeAdView = null;

        UnifiedNativeAd nativeAd = this.nativeAd;

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        this.nativeAd = null;
    }

    private final boolean showCauly(final CaulyInterstitialAd interstitialAd) {
        interstitialAd.show();
        // Message 101 is sent right after show; clearing the handler inside sendHandlerMessage
        // also cancels any pending timeout.
        sendHandlerMessage(101);
        return true;
    }

    private final boolean showAdmob(final InterstitialAd interstitialAd) {
        interstitialAd.show();
        sendHandlerMessage(101);
        return true;
    }

    /**
     * Inflates the native layout, binds the headline, body, media, icon and call to action into
     * the UnifiedNativeAdView, wires the buttons and adds the layout over the activity content. It
     * returns false when there is no content view or the inflated root is not a ViewGroup.
     */
    private final boolean showNativeAd(final UnifiedNativeAd unifiedAd, Activity activity) {
        ViewGroup content = ((ViewGroup) activity.findViewById(android.R.id.content));

        if (content == null) {
            return false;
        }

        String callToAction = unifiedAd.getCallToAction();
        String unifiedAdTitle = unifiedAd.getHeadline();

        // A missing headline or body is shown as empty text.
        if (unifiedAdTitle == null) {
            unifiedAdTitle = "";
        }

        NativeAd.Image unifiedAdIcon = unifiedAd.getIcon();
        String unifiedAdBody = unifiedAd.getBody();

        if (unifiedAdBody == null) {
            unifiedAdBody = "";
        }

        UnifiedNativeAdView adView = null;

        // Content is passed only for layout params; the view is attached at the end with addView,
        // after everything is bound.
        View root = LayoutInflater.from(activity).inflate(
            R.layout.view_interstitial_native_ad,
            content,
            false
        );

        ViewGroup rootGroup = (ViewGroup) ((root instanceof ViewGroup ? root : null));

        if (rootGroup != null) {
            adView = rootGroup.findViewById(R.id.ad_view);
            // Stored before binding so clearNativeAd can detach it later.
            nativeAdView = rootGroup;
        }

        if (rootGroup == null) {
            return false;
        }

        TextView titleView = adView.findViewById(R.id.ad_title);
        titleView.setText(unifiedAdTitle);
        adView.setHeadlineView(titleView);

        TextView bodyView = adView.findViewById(R.id.ad_desc);
        bodyView.setText(unifiedAdBody);
        adView.setBodyView(bodyView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The load listener also watches the media view's children.
        mediaView.setOnHierarchyChangeListener(nativeAdListener);
        adView.setMediaView(mediaView);

        ImageView iconView = adView.findViewById(R.id.ad_icon);

        // A missing icon or a failed load leaves the icon view cleared instead of failing the
        // whole ad.
        try {
            ImageExtensionsKt.load(iconView, unifiedAdIcon.getUri()).apply();
        } catch (Exception e) {
            ImageExtensionsKt.clear(iconView);
            iconView.setImageResource(0);
        }

        adView.setIconView(iconView);

        TextView actionView = adView.findViewById(R.id.ad_action);
        actionView.setText(callToAction);
        adView.setCallToActionView(actionView);

        adView.setNativeAd(unifiedAd);

        TextView positiveButton = adView.findViewById(R.id.ad_positive);
        // Positive, negative and background clicks each run a coroutine on the main dispatcher.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(positiveButton, kotlinx.coroutines.Dispatchers.getMain(), new ShowNative5Continuation(this, null));

        TextView negativeButton = adView.findViewById(R.id.ad_negative);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(negativeButton, kotlinx.coroutines.Dispatchers.getMain(), new ShowNative6Continuation(this, null));

        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(rootGroup, kotlinx.coroutines.Dispatchers.getMain(), new ShowNative7Continuation(this, null));

        // Limit the ad to 90% of the screen height and width
        ConstraintLayout adParent = adView.findViewById(R.id.ad_parent);
        // For a 1920 px high screen the cap is round(1728.0) = 1728 px.
        adParent.setMaxHeight(kotlin.math.MathKt.roundToInt((DisplayUtil.getScreenHeight() * 0.9F)));

        View container = rootGroup.getChildAt(0);
        ViewGroup.LayoutParams params = container.getLayoutParams();

        // For a 1080 px wide screen this gives 972 px, applied to the root's first child rather
        // than to adParent.
        params.width = kotlin.math.MathKt.roundToInt((DisplayUtil.getScreenWidth() * 0.9F));
        container.setLayoutParams(params);

        content.addView(rootGroup);

        // Sent only after the view has been added; message 102 also replaces anything queued on
        // the handler.
        sendHandlerMessage(102);

        return true;
    }

    /**
     * Used by showCloseAd and showTnk.
     */
    private final void scheduleNativeTimeout() {

        if (handler != null) {
            handler.postDelayed(nativeAdTimeout, 2000L);
        }
    }

    private final boolean showCloseAd(Activity activity, final CaulyCloseAd closeAd) {
        // Unlike Cauly and AdMob, no message is sent here; only the timeout is scheduled.
        scheduleNativeTimeout();
        closeAd.show(activity);
        return true;
    }

    private final boolean showTnk(Activity activity) {
        scheduleNativeTimeout();
        TnkSession.showInterstitialAd(activity, tnkLogicId, new TnkInterstitialListener(this));
        return true;
    }

    /**
     * Each listener is detached before its ad is cancelled, so callbacks from the cancel never
     * reach this controller. Clearing the handler drops both pending timeouts. caulyReady is
     * reset here as well.
     */
    private final void releaseAds() {
        clearNativeAd();

        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = null;
        closeAdReady = false;

        if (closeAd != null) {
            closeAd.setCloseAdListener(null);
        }

        if (closeAd != null) {
            closeAd.cancel();
        }

        closeAd = null;

        if (caulyInterstitial != null) {
            caulyInterstitial.setInterstialAdListener(null);
        }

        if (caulyInterstitial != null) {
            caulyInterstitial.cancel();
        }

        caulyInterstitial = null;
        caulyReady = false;
        tnkReady = false;

        if (admobInterstitial != null) {
            admobInterstitial.setAdListener(null);
        }

        admobInterstitial = null;
    }

    /**
     * Each load starts from nothing: previous ads, timeouts and the subscription are released and
     * the queue is emptied before the ad setting is fetched again. The result goes to
     * AdTypeSubscriber and errors go to ErrorLogger.
     */
    @Override
    public void load() {
        releaseAds();
        pendingQueue.clear();
        subscription = Apis.cachedAdSetting().map(AdItemFilter.INSTANCE).subscribe(new AdTypeSubscriber(this), ErrorLogger.INSTANCE);
    }

    /**
     * Tries each provider in a fixed priority and stops at the first that shows. A provider that
     * throws is dropped and the next one is tried; if none shows, message 103 is sent.
     */
    @Override
    public void show() {
        if (shown) {
            return;
        }

        ThemedActivity activity = activityRef.get();

        if (activity == null) {
            return;
        }

        // Cauly CloseAd
        if (closeAd != null) {
            CaulyCloseAd adInstance = this.closeAd;
            // Both the SDK's module flag and closeAdReady must hold.
            boolean ready = adInstance.isModuleLoaded() && closeAdReady;

            if (!ready) {
                adInstance = null;
            }

            if (adInstance != null) {
                try {
                    // If the call throws, the assignment never completes and shown stays false, so
                    // the next provider is tried.
                    shown = showCloseAd(activity, adInstance);
                } catch (Exception e) {
                    e.printStackTrace();
                    closeAd = null;
                }

                if (shown) {
                    return;
                }
            }
        }

        // Cauly
        if (caulyInterstitial != null) {
            CaulyInterstitialAd adInstance = this.caulyInterstitial;

            if (!caulyReady) {
                adInstance = null;
            }

            if (adInstance != null) {
                try {
                    shown = showCauly(adInstance);
                } catch (Exception e) {
                    e.printStackTrace();
                    caulyInterstitial = null;
                }

                if (shown) {
                    return;
                }
            }
        }

        // TNK
        if (tnkReady) {
            try {
                shown = showTnk(activity);
            } catch (Exception e) {
                e.printStackTrace();
                tnkReady = false;
            }

            if (shown) {
                return;
            }
        }

        // adMob
        if (admobInterstitial != null) {
            InterstitialAd adInstance = this.admobInterstitial;

            // AdMob readiness comes from the SDK's isLoaded rather than from a flag of this class.
            if (!adInstance.isLoaded()) {
                adInstance = null;
            }

            if (adInstance != null) {
                try {
                    shown = showAdmob(adInstance);
                } catch (Exception e) {
                    e.printStackTrace();
                    admobInterstitial = null;
                }

                if (shown) {
                    return;
                }
            }
        }

        UnifiedNativeAd nativeAd = this.nativeAd;

        // Native AdMob
        if (nativeAd != null) {
            try {
                shown = showNativeAd(nativeAd, activity);
            } catch (Exception e) {
                e.printStackTrace();
                // The failed ad is destroyed and set to null, so the next show skips it.
                nativeAd = this.nativeAd;

                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                this.nativeAd = null;
            }

            if (shown) {
                return;
            }
        }

        // No ad could be shown
        sendHandlerMessage(103);
    }

    /**
     * After release the controller stays inert: with no handler nothing is posted or drained, and
     * with the weak reference cleared every loader returns false and show() returns early.
     */
    @Override
    public void release() {
        releaseAds();
        handler = (Handler) null;
        activityRef.clear();
    }

    @NotNull
    public final WeakReference<ThemedActivity> getActivityRef() {
        return activityRef;
    }

    public final void setActivityRef(@NotNull WeakReference<ThemedActivity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * True when the activity has been collected or cleared, or when it reports itself not active.
     */
    public final boolean isActivityInactive() {
        ThemedActivity activity = activityRef.get();
        return activity == null || !activity.isActive();
    }

    @Nullable
    public final CaulyCloseAd getCloseAd() {
        return closeAd;
    }

    public final void setCloseAd(@Nullable CaulyCloseAd closeAd) {
        this.closeAd = closeAd;
    }

    public final boolean getCloseAdReady() {
        return closeAdReady;
    }

    public final void setCloseAdReady(boolean closeAdReady) {
        this.closeAdReady = closeAdReady;
    }

    @Nullable
    public final CaulyInterstitialAd getCaulyInterstitial() {
        return caulyInterstitial;
    }

    public final void setCaulyInterstitial(@Nullable CaulyInterstitialAd caulyInterstitial) {
        this.caulyInterstitial = caulyInterstitial;
    }

    public final boolean getCaulyReady() {
        return caulyReady;
    }

    public final void setCaulyReady(boolean caulyReady) {
        this.caulyReady = caulyReady;
    }

    @Nullable
    public final InterstitialAd getAdmobInterstitial() {
        return admobInterstitial;
    }

    public final void setAdmobInterstitial(@Nullable InterstitialAd admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }

    @Nullable
    public final String getTnkLogicId() {
        return tnkLogicId;
    }

    public final void setTnkLogicId(@Nullable String tnkLogicId) {
        this.tnkLogicId = tnkLogicId;
    }

    public final boolean getTnkReady() {
        return tnkReady;
    }

    public final void setTnkReady(boolean tnkReady) {
        this.tnkReady = tnkReady;
    }

    @NotNull
    public final LinkedList<Integer> getPendingQueue() {
        return pendingQueue;
    }

    /**
     * Takes codes from the front until loadAdOfType starts one request, so each call requests at
     * most one provider; rejected codes are discarded, not kept. With no handler the queue is left
     * untouched. Clearing the handler first cancels any timeout from an earlier attempt. Example:
     * for the queue [6, 2] with the close ad disabled, 6 is dropped, Cauly is started and the
     * queue ends empty.
     */
    public final void drainPendingQueue() {
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);

            int type;
            do {
                if (pendingQueue.size() <= 0) {
                    return;
                }

                Integer seq = pendingQueue.removeFirst();

                type = seq;
            } while (!loadAdOfType(type));
        }
    }

    @Nullable
    public final UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public final void setNativeAd(@Nullable UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Nullable
    public final NativeAdLoadListener getNativeAdListener() {
        return nativeAdListener;
    }

    public final void setNativeAdListener(@Nullable NativeAdLoadListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    @Nullable
    public final View getNativeAdView() {
        return nativeAdView;
    }

    public final void setNativeAdView(@Nullable View nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public final boolean getShown() {
        return shown;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * handler may be null, in which case no messages or timeouts are ever posted.
     */
    public InterstitialAdController(@NotNull ThemedActivity activity, @Nullable Handler handler) {
        super();

        this.handler = handler;
        pendingQueue = new LinkedList<>();
        activityRef = new WeakReference<>(activity);
        nativeAdTimeout = new CloseAdRunnable(this);
        closeAdTimeout = new CloseAdRequestTask(this);
    }


    /**
     * Static bridge that lets code outside this class run the private clearNativeAd.
     */
    public static final void clearNativeAdOf(final InterstitialAdController controller) {
        controller.clearNativeAd();
    }

}
