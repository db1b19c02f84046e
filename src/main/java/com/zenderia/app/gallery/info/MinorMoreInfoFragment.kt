/*
 * Shows a gallery's info screen inside a MinorMoreActivity. Once the activity is created, the
 * fragment sets the title and subscribes to the activity's info stream. Each MinorInfo that
 * arrives comes back through bindMinorInfo into showMinorInfo, which fills every view. The
 * subscription lives in a field and is dropped in onDestroyView. Taps on the rank text or the
 * "all" view ask the activity to open the hot ranking.
 */
package com.zenderia.app.gallery.info

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.model.ManagerItem
import com.zenderia.app.model.MinorInfo
import com.zenderia.app.span.SpanBuilder
import com.zenderia.app.util.ThemeTintUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.glide.GlideFacade
import org.jetbrains.anko.sdk27.coroutines.onClick
import rx.Subscription
import kr.better.widget.BetterTextView

class MinorMoreInfoFragment : Fragment() {

    /**
     * Set by subscribeMinorInfo and cleared in onDestroyView. Its callbacks reach showMinorInfo,
     * which needs a live view.
     */
    private var subscription: Subscription? = null

    /**
     * Holds the last info bound. It is written only in showMinorInfo.
     */
    private var info: MinorInfo? = null

    private fun subscribeMinorInfo() {
        // Does nothing when the host is not a MinorMoreActivity, so no info is ever delivered in
        // that case.
        val activity = activity as? MinorMoreActivity ?: return
        subscription = activity.observeMinorInfo().subscribe(MinorInfoConsumer<Any>(this), EntrustErrorConsumer<Any>(this, activity))
    }

    private fun reloadMinorActivity() {
        val activity = activity as? MinorMoreActivity
        activity?.openHotRanking()
    }

    /**
     * Subscribing here, after onViewCreated, matters because showMinorInfo calls requireView,
     * which throws before a view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as? MinorMoreActivity ?: return
        activity.setTitle(R.string.gallery_info_minor_title)
        subscribeMinorInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance and its info field survive activity recreation, but the view is still
        // rebuilt, so onActivityCreated runs and subscribes again.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_minor_info, container, false)
    }

    override fun onDestroyView() {
        // Unsubscribing before the view goes away keeps later emissions from calling requireView
        // on a destroyed view.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.minor_hot_rank).onClick { reloadMinorActivity() }
        requireView().findViewById<BetterTextView>(R.id.minor_hot_all).onClick { reloadMinorActivity() }
    }

    private fun showMinorInfo(info: MinorInfo) {
        this.info = info

        // Icon and tint chosen by the gallery's hot status text
        val (drawableStart, tintColor) = when {
            // A null rank gives no icon and tint 0, and a tint of 0 is skipped below.
            info.hotRank == null -> Pair(0, 0)

            // Order matters here. This pattern contains the next one as a substring, so if the sun
            // check came first, this text would get the sun icon.
            info.hotRank?.contains("안흥한갤") == true -> {
                Pair(R.drawable.hot_gall_rainy, ThemeTintUtils.resolveData(context!!, R.attr.icTintNormal))
            }

            info.hotRank?.contains("흥한갤") == true -> {
                Pair(R.drawable.hot_gall_sun, ContextCompat.getColor(context!!, R.color.caution))
            }

            info.hotRank?.contains("정전갤") == true -> {
                Pair(R.drawable.hot_gall_moon, ThemeTintUtils.resolveData(context!!, R.attr.icTintNormal))
            }

            else -> Pair(0, 0)
        }

        requireView().findViewById<TextView>(R.id.minor_hot_rank).run {
            // A resource id of 0 removes any start icon left from an earlier bind.
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)

            // When the tint is 0, no tint is applied and the view keeps whatever tint it already
            // had.
            if (tintColor != 0) {
                ThemeTintUtils.tintViews(ColorStateList.valueOf(tintColor), this)
            }

            text = info.hotRank
        }

        requireView().findViewById<TextView>(R.id.minor_title).run {
            text = info.title
        }

        requireView().findViewById<ImageView>(R.id.minor_img).run {
            // If the image fails to load, the fly640 drawable is shown instead.
            GlideFacade.getRequestManager(this)
                .load(info.imageUrl)
                .error(R.drawable.fly640)
                .fitCenter()
                .into(this)
        }

        requireView().findViewById<TextView>(R.id.minor_desc).run {
            text = ToastUtils.toDisplayText(info.description)
        }

        requireView().findViewById<TextView>(R.id.minor_manager_m_value).run {
            text = SpanBuilder.buildManagerList(this, -1, ManagerItem(info.managerId, info.managerName))
        }

        requireView().findViewById<TextView>(R.id.minor_manager_s_value).run {
            // A null sub-manager list becomes an empty array, so the spread call gets zero items.
            val managers = info.subManagers?.toTypedArray() ?: arrayOf<ManagerItem>()
            text = SpanBuilder.buildManagerList(this, -1, *managers)
        }

        requireView().findViewById<TextView>(R.id.minor_date_value).run {
            text = info.createdDate
        }
    }

    companion object {
        /** The info's consumer (MinorInfoConsumer) binds it through here. */
        @JvmStatic
        fun bindMinorInfo(fragment: MinorMoreInfoFragment, info: MinorInfo) = fragment.showMinorInfo(info)

        /** Retrying after an error (EntrustConfirmConsumer) subscribes anew. */
        @JvmStatic
        fun reload(fragment: MinorMoreInfoFragment) = fragment.subscribeMinorInfo()
    }
}
