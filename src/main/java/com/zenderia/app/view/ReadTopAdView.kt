/*
 * A LinearLayout that shows a native ad at the top of the reading screen. updateAd picks
 * visibility from ItemOptions. When the ad is shown, it builds one AdChain from an AdMob native
 * source and an Adlib source. When hidden, it destroys the chain and collapses to a 1dp strip.
 * Loaded ads arrive through invoke and are bound into a freshly inflated layout, while AdHost
 * lifecycle calls are forwarded to the chain. A separate id-to-view map caches child lookups.
 */
package com.zenderia.app.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.ad.AdChain
import com.zenderia.app.ad.AdSequentials
import com.zenderia.app.ad.AdTracker
import com.zenderia.app.ads.nativead.NativeAdWrapper
import com.zenderia.app.ads.nativead.UnifiedNativeAdWrapper
import com.zenderia.app.image.clear
import com.zenderia.app.image.load
import com.zenderia.app.read.ItemOptions
import com.zenderia.app.util.DisplayUtil
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.AdHost
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textResource
import java.util.HashMap

class ReadTopAdView(context: Context) : LinearLayout(context), AdHost, Function1<NativeAdWrapper<*, *>, Unit> {
    
    /**
     * Created lazily by findChildView. Ids that are not found are stored as null, so they are
     * looked up again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Non-null only while the ad is wanted, so its presence makes updateAd build the chain only
     * once.
     */
    private var adController: AdChain? = null

    init {
        gravity = Gravity.CENTER
    }

    fun updateAd(options: ItemOptions?) {
        // Null options, blocked options or forced options all hide the ad.
        val isGone = options == null || options.blocked || options.forced

        if (!isGone) {
            // Repeated calls while the ad is visible keep the existing chain and start no new
            // load.
            if (adController == null) {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Reserves 65dp of height before any ad has been bound.
                minimumHeight = DisplayUtil.dpToPx(65)

                val keyNative = context.getString(R.string.ad_admob_native_read_top)
                val keyAdlib = context.getString(R.string.ad_adlib_read_top)

                adController = AdChain(listOf(
                        AdSequentials.NativeAdmob(context, keyNative, this),
                        AdSequentials.Adlib(keyAdlib, this)))

                adController?.loadNext()
            }
        } else {
            adController?.onDestroy()
            adController = null

            AdTracker.attach(this)

            // Stays in layout as a full-width strip 1dp high instead of being removed.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1))
            minimumHeight = 0
        }
    }

    /**
     * Function1 entry point that hands each loaded ad to onAdLoaded.
     */
    override fun invoke(p1: NativeAdWrapper<*, *>) {
        onAdLoaded(p1)
    }

    /**
     * Never consumes back presses.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        adController?.onDestroy()
        adController = null
    }

    override fun onPause() {
        adController?.onPause()
    }

    override fun onResume() {
        adController?.onResume()
    }

    fun onAdLoaded(ad: NativeAdWrapper<*, *>) {
        AdTracker.attach(this)

        // Wrappers of other types are attached to AdTracker but are not shown in this view.
        if (ad is UnifiedNativeAdWrapper) {
            bindNativeAd(ad)
        }
    }

    private fun bindNativeAd(wrapper: UnifiedNativeAdWrapper) {
        val nativeAd = wrapper.ad as UnifiedNativeAd
        // Missing text assets become empty strings.
        val callToAction = nativeAd.callToAction ?: ""
        val headline = nativeAd.headline ?: ""
        val body = nativeAd.body ?: ""
        val isFacebook = ToastUtils.isFacebookAdapter(nativeAd.mediationAdapterClassName)

        // Each loaded ad inflates a new ad view and appends it to this layout.
        val adView = wrapper.createView(this, R.layout.view_read_top_native)!! as UnifiedNativeAdView
        addView(adView)

        val titleView = adView.findViewById<TextView>(R.id.read_top_native_title)
        titleView?.text = headline
        // Registering asset views with UnifiedNativeAdView lets the SDK attribute clicks on them.
        adView.headlineView = titleView

        val descView = adView.findViewById<TextView>(R.id.read_top_native_desc)
        descView?.text = body
        adView.bodyView = descView

        val icon = nativeAd.icon
        val iconView = adView.findViewById<ImageView>(R.id.read_top_native_icon)

        // A ready drawable is set directly, otherwise a URI is loaded. With neither, the icon is
        // hidden and not registered as iconView.
        if (icon != null && icon.drawable != null) {
            iconView.visibility = View.VISIBLE
            iconView.clear()
            iconView.setImageDrawable(icon.drawable)
            adView.iconView = iconView
        } else if (icon != null && icon.uri != null) {
            iconView.visibility = View.VISIBLE
            iconView.load(icon.uri)
                    .apply()
            adView.iconView = iconView
        } else {
            iconView.visibility = View.GONE
            iconView.clear()
            iconView.setImageDrawable(null)
        }

        val actionView = adView.findViewById<TextView>(R.id.read_top_native_action)
        actionView.text = callToAction
        adView.callToActionView = actionView

        // Facebook-mediated ads get a sponsored label and their own background, and the bottom
        // section is hidden.
        if (isFacebook) {
            // Facebook 광고 표시
            adView.findViewById<TextView>(R.id.read_top_native_hint)?.let { it.textResource = R.string.native_fb_sponsored }

            adView.findViewById<View>(R.id.read_top_native_parent)?.let { it.backgroundColorResource = R.color.fb_native_bg }

            adView.findViewById<View>(R.id.read_top_native_bottom)?.visibility = View.GONE
        }

        // Assigned last, after every asset view is registered, as UnifiedNativeAdView expects.
        adView.nativeAd = nativeAd
    }

    /**
     * findViewById 호출을 최소한으로 한다.
     */
    fun findChildView(id: Int): View? {
        // lazy-init viewCache
        viewCache = viewCache ?: HashMap()
        // On a miss, the view is found once and stored, so the second call for the same id returns
        // it straight from the map.
        return viewCache?.get(id)
                ?: // 캐싱이 안되어 있는 경우
                findViewById<View>(id).apply {  // findViewById 호출한 후 캐싱
                    viewCache!![id] = this
                }
    }

    /**
     * Drops all cached lookups, so the next findChildView call searches the hierarchy again.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
