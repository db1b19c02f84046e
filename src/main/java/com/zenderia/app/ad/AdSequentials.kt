/*
 * Builds and drives banner, native and script ad loaders, each an AdLoader2 with load, pause,
 * resume and cancel. AdPort maps a screen slot to its settings entry, its banner client id and the
 * loader its choice selects. The loaders hold their parent, context or result callback weakly, set
 * a destroyed flag in cancel that their callbacks check, and report problems through notifyFailed.
 * AdfitOrTnk and ScriptAd start from Apis.cachedAdSetting and post their failure reports to the
 * main thread with GlobalScope coroutines; ScriptAd also builds its view there. The two native
 * loaders skip a load while one is in flight or within two seconds of the last success.
 */
package com.zenderia.app.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.criteo.model.AdFormat
import com.criteo.b_2.b_3
import com.criteo.view.r
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.ad.banner.AdlibBannerLifecycle
import com.zenderia.app.ads.nativead.UnifiedNativeAdWrapper
import com.zenderia.app.ads.nativead.AdLifecycleObserver
import com.zenderia.app.ads.nativead.NativeAdWrapper
import com.zenderia.app.ads.nativead.NativeAdWrapperFactory
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.load4
import com.zenderia.app.model.AdSettingItem
import com.zenderia.app.model.AdSettings
import com.zenderia.app.model.AdSettings2
import com.zenderia.app.util.Apis
import com.zenderia.app.wv.AdHost
import com.zenderia.app.wv.ScriptAdHost
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.kakao.adfit.ads.ba.BannerAdView
import com.mocoplex.adlib.AdlibAdViewContainer
import com.tnkfactory.ad.NativeAdItem
import com.tnkfactory.ad.NativeAdListener
import com.tnkfactory.ad.TnkSession
import rx.Observable
import rx.Subscription
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The private constructor means this class is never instantiated; it only groups the nested types.
 */
class AdSequentials private constructor() {
    /**
     * Each slot maps to at most one AdSettings2 entry; NO_IMG and READ_TOP have none, so they are
     * never enabled and never get a choice-based loader.
     */
    enum class AdPort {
        MAIN,                           // 메인 광고
        LIST,                           // 리스트 광고
        REPLY,                          // 댓글 하단 광고
        NO_IMG,                         // 사진 자동 걸러주기 광고
        READ_TOP,                       // 게시글보기 상단 광고

        ;

        /**
         * A null result means the slot has no choice-based configuration, and both isEnabled and
         * createAd treat that as off.
         */
        private fun resolveSetting(setting: AdSettings2): AdSettingItem? = when (this) {
            MAIN -> setting.mainNewAdSet
            LIST -> setting.listOddNewAdSet
            REPLY -> setting.commentBottomNewAdSet
            NO_IMG -> null
            READ_TOP -> null
        }

        /**
         * Adfit uses this as the banner client id; the string is read from resources through the
         * application context on every call.
         */
        fun getBannerLabel(): String = when (this) {
            MAIN -> Application.context().getString(R.string.ad_adfit_banner_main)
            LIST -> Application.context().getString(R.string.ad_adfit_banner_list)
            REPLY -> Application.context().getString(R.string.ad_adfit_banner_reply)
            NO_IMG, READ_TOP -> ""
        }

        /**
         * The choice is trimmed and compared ignoring case, so " A " gives TnkAd and "b" gives
         * Adfit. Any other value, or a missing setting, gives null, which AdfitOrTnk reports as
         * unavailable. The loader is only constructed here, not loaded.
         */
        fun createAd(setting: AdSettings2, parent: ViewGroup): AdLoader2? {
            val choice = resolveSetting(setting)?.choice?.trim()

            return when {
                "a".equals(choice, ignoreCase = true) -> TnkAd(parent)
                "b".equals(choice, ignoreCase = true) -> Adfit(parent, this)
                else -> null
            }
        }

        /**
         * A slot with no entry is disabled; otherwise AdSettingItem.isActive decides.
         */
        fun isEnabled(setting: AdSettings2): Boolean {
            val item = resolveSetting(setting) ?: return false
            return AdSettingItem.isActive(item)
        }

        /**
         * Reads the older AdSettings model, not AdSettings2; REPLY and READ_TOP have no item and
         * return null.
         */
        fun getItems(setting: AdSettings) = when (this) {
            MAIN -> setting.mainCenterAd
            LIST -> setting.listTopAd
            REPLY -> null
            NO_IMG -> setting.autoPictureAd
            READ_TOP -> null
        }
    }

    /**
     * Adds an AdlibAdViewContainer to the parent and hands it to AdlibBannerLifecycle, which then
     * receives pause, resume and destroy.
     */
    internal class Adlib(val key: String, parent: ViewGroup) : AdLoader2() {
        private val parentRef: WeakReference<ViewGroup> = WeakReference(parent)
        private var adController: AdHost? = null
        private var destroyed: Boolean = false

        /**
         * Does nothing after cancel or once the parent has been collected; the container fills the
         * parent's width and wraps its height.
         */
        override fun load() {
            if (destroyed) return

            val parent = parentRef.get() ?: return
            AdTracker.attach(parent)
            val container = AdlibAdViewContainer(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            parent.addView(container)
            adController = AdlibBannerLifecycle(container, key)
        }

        override fun pause() {
            adController?.onPause()
        }

        override fun resume() {
            adController?.onResume()
        }

        /**
         * destroyed is set first so a later load returns early, then the host is destroyed and the
         * parent reference dropped.
         */
        override fun cancel() {
            destroyed = true
            adController?.onDestroy()
            adController = null
            parentRef.clear()
        }
    }

    /**
     * Reads the cached settings, then lets the port's choice pick TnkAd or Adfit; any step that
     * yields no inner loader becomes a failure of this loader.
     */
    internal class AdfitOrTnk(parent: ViewGroup, private val adPort: AdPort) : AdLoader2() {
        private val parentRef: WeakReference<ViewGroup> = WeakReference(parent)
        private var subscription: Subscription? = null
        private var adLoader: AdLoader2? = null
        /**
         * The pending main-thread failure report; each new error cancels the previous job, so at
         * most one report is waiting.
         */
        private var errorJob: Job? = null
        private var destroyed: Boolean = false
        // Held here: the inner loader keeps its failure callback only weakly.
        private val innerFailure: (String?) -> Unit = { message -> onError(IllegalStateException(message)) }

        override fun load() {
            if (destroyed) return

            // The subscription is kept so that cancel can unsubscribe before the settings arrive.
            subscription = Apis.cachedAdSetting()
                .subscribe({ setting -> onSettingLoaded(setting) }, { throwable -> onError(throwable) })
        }

        /**
         * Forwarded only once onSettingLoaded has created an inner loader; before that, adLoader
         * is null and nothing happens.
         */
        override fun pause() {
            adLoader?.pause()
        }

        override fun resume() {
            adLoader?.resume()
        }

        /**
         * With destroyed set first, any report still queued on the main thread returns without
         * notifying.
         */
        override fun cancel() {
            destroyed = true
            errorJob?.cancel()
            errorJob = null

            subscription?.unsubscribe()
            subscription = null

            adLoader?.cancel()
            adLoader = null
            parentRef.clear()
        }

        /**
         * There are three outcomes. An enabled slot with a known choice stores the inner loader
         * and routes its failures through innerFailure. An enabled slot with an unknown choice, or
         * a disabled slot, reports an IllegalStateException with its own message. adLoader is
         * assigned even when the result is null.
         */
        private fun onSettingLoaded(setting: AdSettings2) {
            if (destroyed) return
            val parent = parentRef.get() ?: return

            if (adPort.isEnabled(setting)) {
                val loader = adPort.createAd(setting, parent)
                adLoader = loader
                if (loader != null) {
                    loader.setFailureCallback(innerFailure)
                } else {
                    onError(IllegalStateException("adfit or tnk not available"))
                }
            } else {
                onError(IllegalStateException("adfit or tnk disabled"))
            }
        }

        /**
         * Delivers the failure on the main thread whatever thread the error came from; a null
         * message is passed on as an empty string.
         */
        private fun onError(e: Throwable) {
            errorJob?.cancel()
            errorJob = GlobalScope.launch(Dispatchers.Main) {
                if (destroyed) return@launch
                notifyFailed(e.message ?: "")
            }
        }
        // The Java Rx callbacks (ModelSuccessConsumer, ModelErrorConsumer) reach the loader through these.
        companion object {
            @JvmStatic fun onSettingsLoaded(ad: AdfitOrTnk, setting: AdSettings2) = ad.onSettingLoaded(setting)
            @JvmStatic fun onSettingsFailed(ad: AdfitOrTnk, e: Throwable) = ad.onError(e)
        }
    }

    /**
     * Creates a BannerAdView, labels it with the port's client id, starts its load and adds it to
     * the parent; only failures are acted on.
     */
    internal class Adfit(parent: ViewGroup, private val adPort: AdPort) : AdLoader2() {
        private val parentRef: WeakReference<ViewGroup?> = WeakReference(parent)
        /**
         * Held weakly, so pause, resume and destroy do nothing once the view has been collected.
         */
        private var adViewRef: WeakReference<BannerAdView>? = null
        private var destroyed: Boolean = false

        override fun load() {
            if (destroyed) return

            val parent = parentRef.get() ?: return

            AdTracker.attach(parent)
            val bannerView = BannerAdView(parent.context)
            bannerView.setAdListener(object : com.kakao.adfit.ads.AdListener {
                override fun onAdLoaded() {
                }

                // Ignored after cancel; otherwise the numeric code is put into the failure
                // message.
                override fun onAdFailed(errorCode: Int) {
                    if (destroyed) return
                    notifyFailed("adfit no error code, code : $errorCode")
                }

                override fun onAdClicked() {
                }
            })
            bannerView.setClientId(adPort.getBannerLabel())
            bannerView.loadAd()
            parent.addView(bannerView)
            adViewRef = WeakReference(bannerView)
        }

        override fun pause() {
            adViewRef?.get()?.pause()
        }

        override fun resume() {
            adViewRef?.get()?.resume()
        }

        /**
         * Marks the loader destroyed before destroying the view, so a failure callback arriving
         * afterwards is dropped.
         */
        override fun cancel() {
            destroyed = true

            adViewRef?.get()?.destroy()
            adViewRef?.clear()
            adViewRef = null
            parentRef.clear()
        }
        // The Java listener AdfitListener reaches the loader through this.
        companion object {
            @JvmStatic fun isDestroyed(ad: Adfit) = ad.destroyed
        }
    }

    /**
     * Chains the cached settings into the cached script list, picks the script at sequenceIndex
     * for this port and key, and shows it in a ScriptAdHost on the main thread.
     */
    internal class ScriptAd(private val adKey: String?, private val sequenceIndex:Int, group: ViewGroup?, private val adPort: AdPort) : AdLoader2() {
        /**
         * group may be null; startScriptLoad then finds no parent and shows nothing, without
         * reporting a failure.
         */
        private val parentRef: WeakReference<ViewGroup?> = WeakReference(group)
        private var subscription: Subscription? = null
        /**
         * Shared by script display and failure reporting: whichever is launched last cancels the
         * other if it is still pending.
         */
        private var loadJob: Job? = null
        private var adController: AdHost? = null
        private var destroyed: Boolean = false

        override fun load() {
            if (destroyed) return

            // flatMap turns a disabled setting or a missing script into a stream error, so each of
            // these cases ends in onError.
            subscription = Apis.cachedAdSetting()
                .flatMap { setting -> createScriptObservable(setting) }
                .subscribe({ script -> startScriptLoad(script) }, { throwable -> onError(throwable) })
        }

        override fun pause() {
            adController?.onPause()
        }

        override fun resume() {
            adController?.onResume()
        }

        /**
         * Cancelling loadJob stops a display or report that has not run yet; the destroyed flag
         * covers one that is already queued.
         */
        override fun cancel() {
            destroyed = true
            loadJob?.cancel()
            loadJob = null

            adController?.onDestroy()
            adController = null
            parentRef.clear()
        }

        /**
         * Runs on the main thread; an existing host is destroyed before a new ScriptAdHost
         * replaces it.
         */
        private fun startScriptLoad(script: String) {
            loadJob?.cancel()
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                if (destroyed) return@launch
                val parent = parentRef.get() ?: return@launch
                AdTracker.attach(parent)
                adController?.onDestroy()
                adController = ScriptAdHost(parent, script)
            }
        }

        /**
         * When chargeAdSet is inactive, the stream fails at once without reading the scripts.
         * Otherwise find(adPort, adKey) gives a list, and getOrNull returns null for a null list
         * or an out-of-range index. For example, with two scripts, index 2 gives null and the
         * stream fails with "script ad empty".
         */
        private fun createScriptObservable(setting: AdSettings2): Observable<String> = if (AdSettingItem.isActive(setting.chargeAdSet)) Apis.cachedAdScript()
            .map { script -> script.find(adPort, adKey) }
            .map { scripts -> scripts?.getOrNull(sequenceIndex) }
            .flatMap { text ->
                if (text != null) Observable.just(text)
                else Observable.error<String>(IllegalStateException("script ad empty"))
            }
        else Observable.error(IllegalStateException("script ad disabled"))

        /**
         * A null message is passed on as an empty string; a newer launch cancels any pending one.
         */
        private fun onError(e: Throwable) {
            loadJob?.cancel()
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                if (destroyed) return@launch
                notifyFailed(e.message ?: "")
            }
        }
        // The Java Rx callbacks (ModelToTitleMapper, TitleSuccessConsumer, TitleErrorConsumer) reach the loader through these.
        companion object {
            @JvmStatic fun createScriptObservableFor(ad: ScriptAd, setting: AdSettings2) = ad.createScriptObservable(setting)
            @JvmStatic fun onScriptLoaded(ad: ScriptAd, script: String) = ad.startScriptLoad(script)
            @JvmStatic fun onScriptFailed(ad: ScriptAd, e: Throwable) = ad.onError(e)
            @JvmStatic fun portOf(ad: ScriptAd) = ad.adPort
        }
    }

    /**
     * Requests a native ad from TnkSession and, when it arrives, inflates view_tnk_native_ad,
     * loads the cover image and attaches the item to that layout.
     */
    internal class TnkAd(parent: ViewGroup) : AdLoader2() {

        private val parentRef: WeakReference<ViewGroup?> = WeakReference(parent)

        /**
         * Kept so that cancel can detach the layout and clear the item's listener.
         */
        private var nativeAd: NativeAdItem? = null

        private var adController: AdHost? = null

        private var destroyed: Boolean = false
        private var job: Job? = null

        /**
         * Uses the application context and the app-banner logic id from resources, so no parent is
         * needed until the ad arrives.
         */
        override fun load() {
            if (destroyed) return
            val context = Application.context()
            nativeAd = TnkSession.prepareNativeAd(
                context,
                context.getString(R.string.ad_tnk_logic_id_app_banner),
                26,
                object : NativeAdListener {
                    override fun onFailure(errCode: Int) {
                        if (destroyed) return
                        notifyFailed("tnk native failure, error : $errCode")
                    }

                    // The destroyed and parent checks are made inside renderNativeAd.
                    override fun onLoad(adItem: NativeAdItem) {
                        renderNativeAd(adItem)
                    }

                    override fun onClick() {
                    }

                    override fun onShow() {
                    }
                }
            )
        }

        override fun pause() {
            adController?.onPause()
        }

        override fun resume() {
            adController?.onResume()
        }

        /**
         * The layout is detached and the listener cleared before destroyed is set; after cancel,
         * onFailure and renderNativeAd return early.
         */
        override fun cancel() {
            nativeAd?.detachLayout()
            nativeAd?.setListener(null)
            nativeAd = null

            destroyed = true
            job?.cancel()
            job = null

            adController?.onDestroy()
            adController = null
            parentRef.clear()
        }

        /**
         * Returns without showing anything after cancel, when the parent is gone, or when the
         * inflated root is not a FrameLayout. The layout is inflated with attachToRoot false so it
         * can be added explicitly below.
         */
        private fun renderNativeAd(item: NativeAdItem) {
            if (destroyed) return
            val parent = parentRef.get() ?: return
            AdTracker.attach(parent)

            val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_tnk_native_ad, parent, false) as? FrameLayout
                ?: return

            // The image view is optional in the layout. If loading the cover throws, the view is
            // cleared and left without an image, and the ad is still shown.
            val cusImage: ImageView? = layout.findViewById(R.id.tnk_native_image)
            if (cusImage != null) {
                try {
                    cusImage.load4(item.coverImageUrl).apply()
                } catch (e: Exception) {
                    ImageLoader.clear(cusImage)
                    cusImage.setImageResource(0)
                }
            }

            // The layout is added to the parent before the item is attached to it;
            // AdLifecycleObserver then receives pause, resume and destroy.
            parent.addView(layout)
            item.attachLayout(layout)
            adController = AdLifecycleObserver(layout, item)
        }
        // The Java listener TnkListener reaches the loader through these.
        companion object {
            @JvmStatic fun callOnAdLoaded(ad: TnkAd, item: NativeAdItem) = ad.renderNativeAd(item)
            @JvmStatic fun isDestroyed(ad: TnkAd) = ad.destroyed
        }
    }

    /**
     * Implements b_3 and passes itself to the r it creates. Its c override hands the result on to
     * onAdLoaded, d and b report failure, and the other callbacks are empty.
     */
    internal class NativeCriteo(
        context: Context, private val zoneId: Int,
        adLoaded: (NativeAdWrapper<*, *>) -> Unit) : AdLoader2(), b_3 {

        /**
         * The context and result callback are held weakly, so the caller must keep the lambda
         * strongly reachable or the result is silently dropped.
         */
        private val contextRef = WeakReference(context)
        private val adLoadedRef = WeakReference(adLoaded)

        private var adViewRef: WeakReference<r>? = null
        private var adItem: NativeAdWrapper<*, *>? = null

        private var destroyed = false
        private var loading = false
        /**
         * Only c updates this, so the two-second wait counts from the last delivered ad, not from
         * the last request.
         */
        private var lastLoadTime = 0L

        /**
         * Acts only while a load is in flight, so a repeated callback is ignored. If the weakly
         * held r has been collected, onAdLoaded gets null and reports "unknown native ad".
         */
        override fun c(adFormat: AdFormat?) {
            if (loading) {
                loading = false
                lastLoadTime = System.currentTimeMillis()

                val view = adViewRef?.get()
                val item = if (view != null) NativeAdWrapperFactory.createWrapper(view) else null
                onAdLoaded(item)
            }
        }

        /**
         * loading is cleared even after cancel so the flag cannot stick; only the failure report
         * is skipped.
         */
        override fun d(adFormat: AdFormat?) {
            if (loading) {
                loading = false

                if (destroyed) return
                notifyFailed("Criteo ads failed: ${adFormat?.name ?: "null"}")
            }
        }

        override fun a(adFormat: AdFormat?) {

        }

        override fun e(adFormat: AdFormat?) {
        }

        override fun f(adFormat: AdFormat?) {
        }

        override fun g(adFormat: AdFormat?) {
        }

        override fun h(adFormat: AdFormat?) {
        }

        /**
         * Handled the same way as d.
         */
        override fun b(adFormat: AdFormat?) {
            if (loading) {
                loading = false

                if (destroyed) return
                notifyFailed("Criteo ads failed: ${adFormat?.name ?: "null"}")
            }
        }

        override fun pause() {

        }

        override fun resume() {

        }

        /**
         * Example: with the last success at 10,000 ms, a call at 11,500 is skipped because 1,500 <
         * 2,000, and a call at 12,000 proceeds. abs also skips calls when the clock has moved back
         * by less than two seconds.
         */
        override fun load() {
            if (destroyed) return
            if (loading) return
            // skip reloads requested within 2 seconds of the last load
            if (abs(System.currentTimeMillis() - lastLoadTime) < 2000) return
            loading = true

            val context = contextRef.get() ?: return
            val adView = r(context, zoneId, this)
            adViewRef = WeakReference(adView)
            adView.c()
        }

        /**
         * Destroys the item held now; an ad that arrives after this is destroyed in onAdLoaded
         * instead of being delivered.
         */
        override fun cancel() {
            destroyed = true

            adItem?.destroy()
            adItem = null

            adViewRef?.clear()
            adViewRef = null

            contextRef.clear()
            adLoadedRef.clear()
        }

        /**
         * Any item delivered earlier is destroyed before the new one is stored and passed on, so
         * the loader owns at most one item at a time.
         */
        private fun onAdLoaded(ad: NativeAdWrapper<*, *>?) {
            if (ad == null) {
                if (destroyed) return
                notifyFailed("unknown native ad")
                return
            }

            if (destroyed) {
                ad.destroy()
                return
            }

            adItem?.destroy()

            adItem = ad
            adLoadedRef.get()?.invoke(ad)
        }
    }

    /**
     * Loads a unified native ad through the Google Mobile Ads AdLoader; imageOrientation is passed
     * to NativeAdOptions unchanged.
     */
    internal class NativeAdmob(
        context: Context,
        private val nativeKey: String,
        adLoaded: (NativeAdWrapper<*, *>) -> Unit,
        private val imageOrientation: Int = 2) : AdLoader2() {

        private val contextRef = WeakReference(context)
        private val adLoadedRef = WeakReference(adLoaded)

        private var adItem: NativeAdWrapper<*, *>? = null

        private var destroyed = false
        private var loading = false
        private var lastLoadTime = 0L

        /**
         * Uses the same throttle as NativeCriteo, but lastLoadTime also moves when the ad is
         * opened, so a reload within two seconds of that is skipped as well.
         */
        override fun load() {
            if (destroyed) return
            if (loading) return
            // skip reloads requested within 2 seconds of the last load
            if (abs(System.currentTimeMillis() - lastLoadTime) < 2000) return
            loading = true

            val context = contextRef.get() ?: return
            val options = NativeAdOptions.Builder()
                .setImageOrientation(imageOrientation)
                .build()

            with(AdLoader.Builder(context, nativeKey)) {
                withNativeAdOptions(options)
                // The ad itself arrives here, wrapped before onAdLoaded; the AdListener below only
                // tracks loading state and failures.
                forUnifiedNativeAd { unifiedNativeAd -> onAdLoaded(UnifiedNativeAdWrapper(unifiedNativeAd)) }
                withAdListener(object : AdListener() {
                    // Clears loading and records the time without a destroyed check, since it
                    // changes no views.
                    override fun onAdLoaded() {
                        loading = false
                        lastLoadTime = System.currentTimeMillis()
                    }

                    // loading is cleared before the destroyed check, so the flag cannot block a
                    // later load.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        loading = false

                        if (destroyed) return

                        notifyFailed("admob native failure, error : $errorCode")
                    }

                    override fun onAdOpened() {
                        lastLoadTime = System.currentTimeMillis()
                    }
                })
                // A new AdLoader is built on every load and no reference to it is kept.
                build().loadAd(AdRequest.Builder().build())
            }
        }

        override fun pause() {

        }

        override fun resume() {

        }

        /**
         * Destroys the current item and drops both weak references, so later results are neither
         * delivered nor kept.
         */
        override fun cancel() {
            destroyed = true

            adItem?.destroy()
            adItem = null

            contextRef.clear()
            adLoadedRef.clear()
        }

        /**
         * A null wrapper reports a failure, and an ad arriving after cancel is destroyed;
         * otherwise the previous item is destroyed and replaced before the callback runs.
         */
        private fun onAdLoaded(ad: NativeAdWrapper<*, *>?) {
            if (ad == null) {
                if (destroyed) return
                notifyFailed("unknown native ad")
                return
            }

            if (destroyed) {
                ad.destroy()
                return
            }

            adItem?.destroy()

            adItem = ad
            adLoadedRef.get()?.invoke(ad)
        }
        // The Java listeners (AdmobListener, UnifiedNativeLoadedListener) reach the loader through these.
        companion object {
            @JvmStatic fun setLoading(ad: NativeAdmob, loading: Boolean) { ad.loading = loading }
            @JvmStatic fun setLastLoadTime(ad: NativeAdmob, time: Long) { ad.lastLoadTime = time }
            @JvmStatic fun isDestroyed(ad: NativeAdmob) = ad.destroyed
            @JvmStatic fun callOnAdLoaded(ad: NativeAdmob, wrapper: NativeAdWrapper<*, *>?) = ad.onAdLoaded(wrapper)
        }
    }
}
