/*
 * Shows a gallery's manager details, fed by a host that provides the data. onAttach keeps the host
 * as the listener. Once the activity is created, and only when the host is a MajorMoreActivity,
 * loadInfo subscribes to the host's observable and shows a progress bar until a gallery and
 * manager pair arrives. onInfoReceived then fills the manager, sub-manager, date and entrust views
 * and stores the gallery id that the entrust button later passes to navigation. The single
 * subscription is replaced on each load and dropped in onDestroyView, and a load error offers a
 * retry or closes the activity.
 */
package com.zenderia.app.gallery.info

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenderia.app.R
import com.zenderia.app.cache.Optional
import com.zenderia.app.cache.OptionalKt
import com.zenderia.app.realm.Login
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.model.ManagerItem
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.ManagerInfo
import com.zenderia.app.span.SpanBuilder
import com.zenderia.app.util.PostNavigator
import com.zenderia.app.util.ToastUtils
import kr.bhbfhfb.designcompat.DesignCompat
import org.jetbrains.anko.sdk27.coroutines.onClick
import rx.Observable
import rx.Subscription

/**
 * A simple [Fragment] subclass.
 * Activities that create an instance of this fragment must implement
 * [MajorInfoFragment.OnFragmentInteractionListener] interface
 */
class MajorInfoFragment : Fragment() {

    /**
     * The host must implement this, or onAttach throws a RuntimeException. Within this class only
     * getInfoObservable is read.
     */
    interface OnFragmentInteractionListener {
        fun getInfoObservable(): Observable<Optional<Pair<GalleryInfo, ManagerInfo>>>
        val realm: io.realm.Realm?
    }

    /**
     * Holds the current load. loadInfo unsubscribes the previous one before replacing it, and
     * onDestroyView clears it.
     */
    private var subscription: Subscription? = null
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Set from the received GalleryInfo, so it stays null until the first successful load.
     * onClickEntrust sends it as the galleryId argument.
     */
    private var galleryId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so onPrepareOptionsMenu and onOptionsItemSelected are called for the toolbar.
        setHasOptionsMenu(true)

        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_major_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loading is skipped for any other host, because onLoadInfoError needs a MajorMoreActivity
        // to show its dialog and to finish.
        if (activity !is MajorMoreActivity) return

        loadInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops emissions once the view is gone, since every handler calls requireView, which
        // throws when there is no view.
        subscription?.unsubscribe()
        subscription = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        DesignCompat.prepareOptionsMenu(activity as? AppCompatActivity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Treats the toolbar up arrow like back and returns true to consume the event.
                activity?.onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.major_manager_entrust).onClick {
            onClickEntrust()
        }
    }

    /**
     * 불러오기 반복 시도
     */
    private fun loadInfo() {
        // With no listener, before attach or after detach, nothing is loaded and the progress
        // state is left unchanged.
        val i = listener ?: return

        progress(true)

        subscription?.unsubscribe()
        // Each emitted pair hides the progress bar and redraws every view, and any error goes to
        // onLoadInfoError.
        subscription = OptionalKt.asThrowNullObservable(i.getInfoObservable())
                .subscribe({
                    progress(false)
                    onInfoReceived(it.first, it.second)
                }, {
                    onLoadInfoError(it)
                })
    }

    /**
     * 에러처리
     */
    private fun onLoadInfoError(e: Throwable) {
        // Without a MajorMoreActivity host no dialog is shown. Retry calls loadInfo again, which
        // replaces the failed subscription, while cancel closes the whole activity.
        val a = activity as? MajorMoreActivity ?: return
        ConfirmDialogBuilder.with(a)
            .customize { it.setMessage(e.message) }
            .positive(R.string.retry)
            .negative(android.R.string.cancel).show().subscribe { if (it) loadInfo() else a.finish() }
    }

    /** The entrust button's click for its coroutine action (MajorInfoViewCreatedAction). */
    internal fun callOnClickEntrust() = onClickEntrust()

    private fun onClickEntrust() {
        val uid = Login.userId()
        // A null user id means nobody is logged in, so a dialog offers the login screen. The
        // filter drops the cancel answer, and the empty error handler swallows failures.
        if (uid == null) {
            val a = activity as? AppCompatActivity ?: return
            ConfirmDialogBuilder.with(a)
                .customize { it.setMessage(R.string.login) }
                .positive(R.string.login)
                .negative(android.R.string.cancel).show().filter { it }
                .subscribe(
                    { startActivity(LoginActivity.newIntent(a)) },
                    { })
        } else {
            val navController = findNavController()
            // Navigates only while this fragment is the current destination. The Navigation
            // library throws if an action is invoked from another destination, for example on a
            // second quick tap after the first tap has already navigated.
            navController.currentDestination?.let {
                when (it.id) {
                    R.id.majorInfoFragment -> {
                        navController.navigate(
                            R.id.action_majorInfo_to_majorEntrust, bundleOf(
                                "galleryId" to galleryId
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 정보 가져오기 성공
     */
    private fun onInfoReceived(info: GalleryInfo, managerInfo: ManagerInfo) {
        // Stored first, so an entrust click from now on carries the loaded id.
        galleryId = info.id

        requireView().findViewById<TextView>(R.id.major_manager_m_value).let {
            it.text = getManagerText(managerInfo, it)
        }

        requireView().findViewById<TextView>(R.id.major_manager_m_desc).let {
            applyManagerMessage(managerInfo, it)
        }

        requireView().findViewById<TextView>(R.id.major_manager_s_value).let {
            it.text = getSubManagerText(managerInfo, it)
        }


        // Each date row hides its title and value together when the date is absent.
        requireView().findViewById<TextView>(R.id.major_create_date_title).let { title ->
            requireView().findViewById<TextView>(R.id.major_create_date_value).let { value ->
                applyDate(title, value, managerInfo.createDate)
            }
        }

        requireView().findViewById<TextView>(R.id.major_change_date_title).let { title ->
            requireView().findViewById<TextView>(R.id.major_change_date_value).let { value ->
                applyDate(title, value, managerInfo.changeDate)
            }
        }

        // The help text and the entrust button share one visibility, derived from canEntrust.
        val entrustVisibility = getEntrustVisibility(managerInfo)
        requireView().findViewById<TextView>(R.id.major_manager_help).let {
            it.visibility = entrustVisibility
        }

        requireView().findViewById<TextView>(R.id.major_manager_entrust).let {
            it.visibility = entrustVisibility
        }

        requireView().findViewById<LinearLayout>(R.id.major_manager_entrust_list).let {
            applyEntrustList(managerInfo, it, info.id)
        }
    }

    private fun applyEntrustList(managerInfo: ManagerInfo, group: ViewGroup, galleryId: String?) {
        // Cleared first because onInfoReceived runs again on every emission or retry, and would
        // otherwise append duplicate rows.
        if (group.childCount > 0) {
            group.removeAllViews()
        }

        val inflater = LayoutInflater.from(group.context)

        val a = activity as? AppCompatActivity

        val entrustList = managerInfo.entrustList

        // Rows are built only when there is a host activity, a gallery id and a non-empty list.
        // Otherwise the group stays empty and is hidden below.
        if (a != null
            && galleryId != null
            && entrustList != null
            && entrustList.isNotEmpty()
        ) {
            // The description text is computed once and reused for every row.
            val entrustItemDesc =
                ToastUtils.toDisplayText(a.getString(R.string.gallery_info_entrust_item_desc))
            for (info in entrustList) {
                val entrustPosition = info.position
                val entrustName = info.name

                val v = inflater.inflate(R.layout.view_entrust_item, group, false)
                val title = v.findViewById<TextView>(R.id.entrust_item_title)
                val desc = v.findViewById<TextView>(R.id.entrust_item_desc)

                title.text = entrustName
                desc.text = entrustItemDesc
                // A tap hands the gallery id and this entry's position to
                // PostNavigator.openPostReadAt.
                desc.onClick {
                    PostNavigator.openPostReadAt(a, galleryId, entrustPosition)
                }

                group.addView(v)
            }
        }

        // For example, three entries give three visible rows, while a null or empty list leaves no
        // children and the group becomes GONE.
        group.visibility = if (group.childCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * 시간 적용
     */
    private fun applyDate(title: TextView, value: TextView, date: String?) {
        val d = date?.let {
            // An all-zero date is treated like null, so 0000.00.00 hides the row just as a missing
            // date does.
            if (it == "0000.00.00") {
                null
            } else {
                it
            }
        }

        if (d != null) {
            title.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            value.text = d
        } else {
            title.visibility = View.GONE
            value.visibility = View.GONE
        }
    }

    /**
     * 매니저 메세지 적용
     */
    private fun applyManagerMessage(managerInfo: ManagerInfo, v: TextView) {
        val desc = managerInfo.managerMessage

        // A null or empty message hides the view. Otherwise the message is formatted into the
        // string resource.
        if (desc != null && desc.isNotEmpty()) {
            v.visibility = View.VISIBLE
            v.text = getString(R.string.gallery_info_manager_m_desc, desc)
        } else {
            v.visibility = View.GONE
        }
    }

    /**
     * 업무위임 보이기
     */
    private fun getEntrustVisibility(managerInfo: ManagerInfo): Int {
        return if (managerInfo.canEntrust) View.VISIBLE else View.GONE
    }

    /**
     * 부매니저 스팬 생성
     */
    private fun getSubManagerText(managerInfo: ManagerInfo, v: TextView): Spannable {
        // A null sub-manager list becomes an empty array, so the builder always receives an array
        // to spread.
        val items = managerInfo.subManagers?.toTypedArray() ?: arrayOf()

        return SpanBuilder.buildManagerList(v, -1, *items)
    }

    /**
     * 매니저 스팬 생성
     */
    private fun getManagerText(managerInfo: ManagerInfo, v: TextView): Spannable {
        // The single manager is wrapped as one ManagerItem so it goes through a list builder like
        // the sub-managers, with the caution color added.
        val items = arrayOf(
            ManagerItem(
                id = managerInfo.managerId,
                name = managerInfo.managerNickName,
                type = managerInfo.managerType,
                pick = managerInfo.managerPick
            )
        )

        return SpanBuilder.buildManagerListStyled(
            v,
            -1,
            R.color.caution,
            *items
        )
    }

    /**
     * The content becomes INVISIBLE rather than GONE while loading, so it keeps its layout space.
     * The progress bar is removed with GONE once loading ends.
     */
    private fun progress(show: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.major_info_views).let {
            it.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
        requireView().findViewById<ProgressBar>(R.id.major_info_progress).let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
