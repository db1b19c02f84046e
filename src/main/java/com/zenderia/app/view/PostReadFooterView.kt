/*
 * Footer for the post-reading screen: it shows like, member-like and dislike counts, a nick-search
 * link, a captcha input, a share button and a search-ad container. Every action reads the post
 * from the hosting PostReadActivity, so the view's context must be that activity. Like and dislike
 * clicks go through sendLikeRequest, which checks the rules and the captcha state, then subscribes
 * to the Apis.like request with ModelConsumer and LikeErrorHandler. Share and the like requests
 * keep their work in the one subscription field, so only one of them runs at a time, and detaching
 * cancels it. The displayed state is refreshed from postInfo each time the view is attached.
 */
package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zenderia.app.PostReadActivity
import com.zenderia.app.R
import com.zenderia.app.ad.naver.SearchAdBinder
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.list.PostSearchActivity
import com.zenderia.app.model.LikeResult
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.SearchAdLine
import com.zenderia.app.realm.LikeRule
import com.zenderia.app.type.SearchType
import com.zenderia.app.util.Apis
import com.zenderia.app.util.DisplayUtil
import com.zenderia.app.util.DisposableUtils
import com.zenderia.app.util.KeyboardUtils
import com.zenderia.app.util.ThemeTintUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.CaptchaCodeManager
import org.jetbrains.anko.sdk27.coroutines.onClick
import rx.Observable
import rx.Subscription

class PostReadFooterView : LinearLayout {

    private lateinit var captchaCodeManager: CaptchaCodeManager

    /**
     * Hash of the last ad list that was bound, with 0 standing for a null or empty list; because
     * it starts at 0, a first call with null or an empty list binds nothing.
     */
    private var adHash: Int = 0

    /**
     * Shared by share() and sendLikeRequest(); while it is not unsubscribed, both refuse a new
     * action with an in-progress toast.
     */
    private var subscription: Subscription? = null


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.view_read_footer, this)

        // setCompoundDrawables uses the bounds already set on the drawable, so the icon gets
        // explicit 11dp bounds before it is attached.
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nick1)
        val size = DisplayUtil.dpToPx(11)
        drawable?.setBounds(0, 0, size, size)
        findViewById<TextView>(R.id.read_footer_like_mem_text).setCompoundDrawables(drawable, null, null, null)

        // Hands the captcha's container, input, image, guide and refresh view ids to the manager,
        // which the captcha checks in sendLikeRequest query later.
        captchaCodeManager = CaptchaCodeManager(
            this,
            R.id.read_footer_code,
            R.id.read_footer_code_input,
            R.id.read_footer_code_image,
            R.id.read_footer_code_guide,
            R.id.read_footer_code_refresh
        )

        findViewById<TextView>(R.id.read_footer_search_nick)
            .onClick { searchNick() }

        // Tapping the captcha input focuses it and opens the keyboard through scrollToView.
        findViewById<ClearableEditText>(R.id.read_footer_code_input)
            .onClick { it?.scrollToView() }

        // The like icon and its text group both send a like; the dislike icon and text below do
        // the same for a dislike.
        findViewById<ImageView>(R.id.read_footer_like_ic)
            .onClick { like() }

        findViewById<LinearLayout>(R.id.read_footer_like_texts)
            .onClick { like() }

        findViewById<AppCompatImageView>(R.id.read_footer_dislike_ic)
            .onClick { dislike() }

        findViewById<TextView>(R.id.read_footer_dislike_text)
            .onClick { dislike() }

        findViewById<AppCompatImageView>(R.id.read_footer_share)
            .onClick { share() }
    }

    private fun searchNick() {
        // A cast to any other host activity throws; with no postInfo loaded, the click does
        // nothing.
        val activity = context as PostReadActivity
        activity.postInfo?.let {
            PostSearchActivity.start(activity, it.galleryId, SearchType.NAME, it.nick)
        }
    }

    private fun share() {
        if (DisposableUtils.isUnsubscribed(subscription).not()) {
            ToastUtils.showToast(context, R.string.in_progress)
            return
        }

        val activity = context as PostReadActivity
        // Stored so the busy check above and onDetachedFromWindow can see and cancel the share
        // work.
        subscription = ConfirmDialogBuilder.with(activity)
            .perform(ReadActivitySubscriberFactory(activity))
            .subscribe()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val activity = context as PostReadActivity
        val post = activity.postInfo

        val icLike = findViewById<ImageView>(R.id.read_footer_like_ic)

        // A liked post shows the activity icon untinted; otherwise the plain icon gets the theme's
        // colorPrimary tint.
        if (PostInfo.isLiked(post)) {
            icLike.setImageResource(R.drawable.btn_like_activity)
        } else {
            icLike.setImageResource(R.drawable.btn_like)
            ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary, icLike)
        }

        // Indices 0, 1 and 2 feed the like, member-like and dislike texts; with no post loaded,
        // all three show 0.
        val likes = post?.likeCounts ?: intArrayOf(0, 0, 0)
        findViewById<TextView>(R.id.read_footer_like_text).text = likes[0].toString()
        findViewById<TextView>(R.id.read_footer_like_mem_text).text = likes[1].toString()
        findViewById<TextView>(R.id.read_footer_dislike_text).text = likes[2].toString()

        // A null nick formats the search text with an empty nick.
        val searchText = activity.getString(R.string.search_nick_tagged, post?.nick ?: "")
        findViewById<TextView>(R.id.read_footer_search_nick).apply {
            visibility = View.VISIBLE
            text = ToastUtils.toDisplayText(searchText)
        }

        captchaCodeManager.applyCodeInfo(post, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any share or like request still running, so its callbacks don't reach a detached
        // view.
        DisposableUtils.unsubscribe(subscription)
    }

    fun setSearchAdList(list: List<SearchAdLine>?) {
        // For example, binding the same list twice gives the same hashCode the second time, so the
        // call returns without rebinding the container.
        val hash = if (list.isNullOrEmpty()) 0 else list.hashCode()
        if (adHash == hash)
            return
        adHash = hash

        val container = findViewById<LinearLayout>(R.id.read_footer_ad_container)
        SearchAdBinder.bind(container, list, 2)
    }

    /** A view of the footer's layout, as the like handlers look it up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    private fun dislike() = sendLikeRequest(false, PostDislikeHandler(this))

    private fun like() = sendLikeRequest(true, PostLikeHandler(this))

    /** Lets the clicked view take focus inside the footer's grandparent, then blocks descendant focus again and shows the keyboard. */
    private fun View.scrollToView() {
        (this@PostReadFooterView.parent?.parent as? ViewGroup)?.let { scrollView ->
            scrollView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Descendant focus is allowed only around requestFocus, so the target can take focus
            // while other descendants stay blocked afterwards.
            requestFocus()
            scrollView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun sendLikeRequest(like: Boolean, callback: Function3<PostInfo, LikeResult, CaptchaCodeManager?, Any?>) {
        // A pending share or like request blocks this one.
        if (DisposableUtils.isUnsubscribed(subscription).not()) {
            ToastUtils.showToast(context, R.string.in_progress)
            return
        }

        val post = (context as PostReadActivity).postInfo
        // With no post loaded yet, the click is refused with the same in-progress toast.
        if (post == null) {
            ToastUtils.showToast(context, R.string.in_progress)
            return
        }

        if (like) {
            // LikeRule decides whether this post may still be liked or disliked; a refusal shows
            // the matching once-only toast.
            if (LikeRule.canLike(post).not()) {
                ToastUtils.showToast(context, R.string.like_only_once)
                return
            }
        } else {
            if (LikeRule.canDislike(post).not()) {
                ToastUtils.showToast(context, R.string.dislike_only_once)
                return
            }
        }

        // The captcha code is only sent when its input is shown and applies to this action.
        val manager = captchaCodeManager.takeIf { it.isVisible() && isLikeActive(post, like) }

        // A visible and applicable captcha with no usable code stops the request here instead of
        // sending it without one. first holds the typed code and second the captcha's md5.
        val codeAndMd5: Pair<String?, String?>? = if (manager != null) {
            // A code the manager reports as usable is sent with its md5; otherwise the user is
            // asked to enter a code and nothing is sent.
            if (manager.isCodeEnabled) {
                manager.code to manager.md5
            } else {
                ToastUtils.showToast(context, R.string.please_code_input)
                return
            }
        } else {
            null
        }

        // The callback and the manager go to ModelConsumer with the post, and errors go to
        // LikeErrorHandler with this view.
        subscription = buildLikeRequest(like, post, codeAndMd5)
            .subscribe(
                ModelConsumer<Any>(callback, post, manager),
                LikeErrorHandler(this)
            )
    }

    // The footer's click handlers as the coroutine classes name them.
    companion object {
        @JvmStatic fun likeFromView(view: PostReadFooterView) = view.like()
        @JvmStatic fun dislikeFromView(view: PostReadFooterView) = view.dislike()
        @JvmStatic fun searchNickFromView(view: PostReadFooterView) = view.searchNick()
        /**
         * Runs share(), the same path as the share button.
         */
        @JvmStatic fun loadCaptchaFromView(view: PostReadFooterView) = view.share()
        @JvmStatic fun scrollToViewFrom(view: PostReadFooterView, target: View) = with(view) { target.scrollToView() }
    }

    private fun buildLikeRequest(
        like: Boolean,
        post: PostInfo,
        codeAndMd5: Pair<String?, String?>?
    ): Observable<LikeResult> {
        // For example, a pair of md5 "x" and code "" still takes the plain branch below, because
        // the code is empty.
        val galleryId = post.galleryId
        val postNo = post.postNo
        val code = codeAndMd5?.first
        // An empty or null code falls back to the request without a captcha. Otherwise the md5 and
        // the code are passed in that order.
        return if (codeAndMd5 == null || code.isNullOrEmpty()) {
            Apis.like(like, galleryId, postNo)
        } else {
            Apis.like(like, galleryId, postNo, codeAndMd5.second, code)
        }
    }

    /** Whether the captcha code applies to this action, given the post's like state:
     *  "D" applies only to dislike, "U" only to like, anything else to both. */
    private fun isLikeActive(post: PostInfo, like: Boolean): Boolean = when (post.likeState) {
        "A" -> true
        "D" -> !like
        "U" -> like
        else -> true
    }
}
