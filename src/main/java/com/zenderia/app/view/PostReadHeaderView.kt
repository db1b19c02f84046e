/*
 * Renders the header of a post being read: subject, author caption with gallog link, date, view
 * and vote counts, the read text size buttons, and a row of manager actions (notice, recommend,
 * block, head selector). Once attached, it subscribes to the hosting PostReadActivity's postLoader
 * updates, and each emitted PostInfo flows through applyHeads, which fills the texts and then
 * calls onApply4thLineValues to lay out the manager row. Clicks create PostReadHeader*Job objects,
 * and the internal methods at the end are the entry points under those job names. The notice,
 * recommend and head-change actions share subsInfo, so only one of them can be pending at a time.
 * The view must be created with a PostReadActivity context.
 */
package com.zenderia.app.view

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.zenderia.app.PostReadActivity
import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.head.PostHeadManager
import com.zenderia.app.helper.text.StringUtils
import com.zenderia.app.intro.BrowserLauncher
import com.zenderia.app.manager.MinorExtActivity
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.Login
import com.zenderia.app.span.SpanBuilder
import com.zenderia.app.span.SpanStyle
import com.zenderia.app.type.AuthorType
import com.zenderia.app.type.TextSize
import com.zenderia.app.util.Apis
import com.zenderia.app.util.DisplayUtil
import com.zenderia.app.util.DisposableUtils
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.util.ThemeTintUtils
import com.zenderia.app.util.ToastUtils
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlin.math.max
import kotlin.math.min
import kr.better.widget.BetterTextView
import rx.Subscription

/**
 * [com.zenderia.app.view.PostReadHeaderView] 게시물 내용에서 게시물 제목/캡션 등을 표시하기 위한 뷰
 */
class PostReadHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DividerLinearLayout(context, attrs, defStyleAttr) {
    /** 게시물 변경시 이전 데이터 */
    private var oldPostInfo: PostInfo? = null
    // Read only by onCountClicked. While it is null, taps on the count do nothing.
    private var cnCountClick: OnCountClickListener? = null
    private var onTextSizeChange: OnReadTextSizeChangeListener? = null
    // Stays null until init applies the stored size, so that first call is never skipped by the
    // equality check.
    private var currentTextSize: TextSize? = null
    // Subscription to postLoader updates, made on every attach and released on detach.
    private var subsConfig: Subscription? = null
    // The pending notice, recommend or head-change work. Each of those handlers returns early
    // while DisposableUtils reports it still subscribed.
    private var subsInfo: Subscription? = null

    init {
        orientation = LinearLayout.VERTICAL
        View.inflate(context, R.layout.view_read_header, this)

        findViewById<LinearLayout>(R.id.read_header_gallog)
            .onClick { onGallogClicked() }
        findViewById<AppCompatImageView>(R.id.read_header_plus)
            .onClick { PostReadHeaderReloadJob(this@PostReadHeaderView)(this, it) }
        findViewById<AppCompatImageView>(R.id.read_header_minus)
            .onClick { PostReadHeaderClearJob(this@PostReadHeaderView)(this, it) }
        findViewById<TextView>(R.id.read_header_count)
            .onClick { PostReadHeaderRefreshJob(this@PostReadHeaderView)(this, it) }
        findViewById<TextView>(R.id.read_header_config_notice)
            .onClick { PostReadHeaderSyncJob(this@PostReadHeaderView)(this, it) }
        findViewById<TextView>(R.id.read_header_config_recom)
            .onClick { PostReadHeaderUpdateJob(this@PostReadHeaderView)(this, it) }
        findViewById<TextView>(R.id.read_header_config_block)
            .onClick { onBlockClicked() }

        // Applies the persisted size so the buttons get their enabled state and tint. No listener
        // can be registered yet, so no callback fires here.
        performOnReadTextSizeChanged(SettingsStore.getReadTextSize())
    }

    /**
     * 게시물 텍스트 사이즈 변경 리스너 등록
     */
    fun setOnReadTextSizeChangeListener(l: OnReadTextSizeChangeListener) {
        // Registering does not replay the current size. Only later changes reach l.
        onTextSizeChange = l
    }

    /**
     * 게시물 읽기 텍스트 사이즈 적용
     */
    private fun performOnReadTextSizeChanged(textSize: TextSize) {
        // Skips re-saving, re-tinting and re-notifying when a clamped plus or minus lands on the
        // same size.
        if (currentTextSize == textSize) {
            return
        }

        currentTextSize = textSize

        val countButtonLeft: AppCompatImageView = findViewById(R.id.read_header_minus)
        val countButtonRight: AppCompatImageView = findViewById(R.id.read_header_plus)
        // The size is persisted before the buttons are updated and before the listener hears of
        // the change.
        SettingsStore.setReadTextSize(textSize)
        val index = textSize.ordinal
        val lastIndex = TextSize.values().size - 1

        // Example with three sizes: lastIndex is 2. At ordinal 0 only plus is enabled, at ordinal
        // 2 only minus, and at ordinal 1 both are enabled.
        countButtonLeft.isEnabled = index != 0
        countButtonRight.isEnabled = index != lastIndex

        // The two conditions are written in opposite order but map the same way: a disabled button
        // gets icTintNormal and an enabled one gets colorPrimary.
        val countSelectorLeft = if (!countButtonLeft.isEnabled)
            R.attr.icTintNormal
        else
            R.attr.colorPrimary
        val countSelectorRight = if (countButtonRight.isEnabled)
            R.attr.colorPrimary
        else
            R.attr.icTintNormal

        ThemeTintUtils.tintViewsFromAttr(countSelectorLeft, countButtonLeft)
        ThemeTintUtils.tintViewsFromAttr(countSelectorRight, countButtonRight)

        onTextSizeChange?.onReadTextSizeChanged(this, textSize)
    }

    /**
     * 게시물 읽기 텍스트 사이즈 축소
     */
    private fun onReadTextSizeMinus() {
        val textSizes = TextSize.values()
        val currentIndex = ToastUtils.indexOf(textSizes, currentTextSize)
        // Clamped at the smallest size. At index 0, max(-1, 0) is 0, the same size is passed, and
        // the equality check turns the call into a no-op.
        val newTextSizeIndex = max(currentIndex - 1, 0)
        performOnReadTextSizeChanged(textSizes[newTextSizeIndex])
    }

    /**
     * 게시물 읽기 텍스트 사이즈 확대
     */
    private fun onReadTextSizePlus() {
        val textSizes = TextSize.values()
        val currentIndex = ToastUtils.indexOf(textSizes, currentTextSize)
        // Clamped at the largest size. At the last index, min(last + 1, last) keeps the same size.
        val newTextSizeIndex = min(currentIndex + 1, textSizes.size - 1)
        performOnReadTextSizeChanged(textSizes[newTextSizeIndex])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws ClassCastException if the view's context is not a PostReadActivity.
        val activity = context as PostReadActivity

        // Every emission re-renders the whole header from the new PostInfo.
        subsConfig = activity.postLoader.updates()
            .subscribe { applyHeads(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dropping subsInfo also drops its success and error callbacks, so a pending request no
        // longer touches the progress state after detach.
        subsConfig?.unsubscribe()
        subsInfo?.unsubscribe()
    }

    fun setOnCountClickListener(onCountClickListener: OnCountClickListener) {
        this.cnCountClick = onCountClickListener
    }

    /**
     * 기본 게시물 정보 적용
     *
     * @param postInfo 게시물 정보
     */
    private fun applyHeads(postInfo: PostInfo) {
        val context = context
        val galleryId = postInfo.galleryId
        val userId = postInfo.userId
        val readSubject: TextView = findViewById(R.id.read_header_subject)
        val date: TextView = findViewById(R.id.read_header_date)
        val count: TextView = findViewById(R.id.read_header_count)
        val authorGallog: LinearLayout = findViewById(R.id.read_header_gallog)
        val caption: ResizeTextView = findViewById(R.id.read_header_name)

        // 게시물 제목 적용
        readSubject.text = SpanBuilder.buildListSubject(readSubject,
                ToastUtils.joinTags(postInfo.tags),
                postInfo.subject, 0, 0, null, null, null, null, null)

        // 작성자와 말머리 적용 부분
        val writerName = StringUtils.replace(postInfo.writerName, "**", "*")
        // The author type is derived from the whole PostInfo. Its iconRes is passed into the
        // caption span style, with a size of 10dp converted to pixels.
        val type = AuthorType.from(postInfo)
        val spanStyle = SpanStyle(type.iconRes, null, DisplayUtil.dpToPx(10))
        val captionText = SpanBuilder.buildCaption(context,
                null,
                postInfo.caption,
                writerName,
                postInfo.captionSuffix,
                spanStyle,
                null,
                galleryId,
                userId)
        // 게시물 작성 날짜 적용부
        date.text = postInfo.date
        // 작성자 아이디가 없으면 갤로그 버튼을 숨김
        authorGallog.visibility = if (userId.isNullOrBlank()) View.GONE else View.VISIBLE

        // The caption built above is assigned here, after the gallog button's visibility is set.
        caption.text = captionText

        val viewCount = postInfo.viewCount
        val voteCount = postInfo.recommendCount
        // post_info_counts is formatted with the view count first and the recommend count second,
        // then passed through ToastUtils.normalizeText.
        val readCount = context.getString(R.string.post_info_counts, viewCount, voteCount)

        count.text = ToastUtils.normalizeText(readCount)

        // A new PostInfo always leaves the manager row out of the progress state. This call may
        // also rebuild the head selector.
        onApply4thLineValues(postInfo, false)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 뷰 클릭 이벤트 처리 부분
    ///////////////////////////////////////////////////////////////////////////
    private fun onCountClicked() {
        // With no listener registered, the click does nothing.
        cnCountClick?.onCountClick()
    }

    private fun onGallogClicked() {
        val activity = context as PostReadActivity
        // Does nothing until the activity has a PostInfo. The gallog URL is built from the post's
        // userId, and applyHeads hides this button when that id is blank.
        activity.postInfo?.let {
            val gallogUrl = Apis.gallogUrl(it.userId)
            BrowserLauncher.open(activity, gallogUrl)
        }
    }

    private fun onBlockClicked() {
        val activity = context as PostReadActivity
        activity.postInfo?.let {
            // Opens MinorExtActivity for this post's gallery id and post number.
            MinorExtActivity.start(activity, it.galleryId, it.postNo)
        }
    }

    private fun onConfigNotice() {
        // 새로 등록하거나 해제 요청을 보내지 않은 상태에서만 동작
        if (!DisposableUtils.isUnsubscribed(subsInfo)) {
            return
        }

        val activity = context as PostReadActivity
        activity.postInfo?.let { postInfo ->
            val galleryId = postInfo.galleryId
            val postId = postInfo.postNo
            val selected = postInfo.isNoticeSet
            // subsInfo holds the dialog chain itself, so the gate above also covers an open
            // dialog. The message depends on the current isNoticeSet. filter drops a cancel, so
            // only a confirm reaches the request, and both success and error reset the progress
            // state. The labels only change when a new PostInfo arrives through updates.
            subsInfo = ConfirmDialogBuilder.with(activity)
                    .customize { it.setMessage(if (selected) R.string.notice_unset_confirm else R.string.notice_set_confirm) }
                    .positive(android.R.string.ok)
                    .negative(android.R.string.cancel)
                    .show()
                    .filter { it }
                    .flatMap {
                        // Progress is shown once the user has confirmed, before the request
                        // starts.
                        onApply4thLineValues(postInfo, true)
                        Apis.postAction(galleryId, postId, "notice")
                    }
                    .subscribe({ onApply4thLineValues(postInfo, false) },
                            { onApply4thLineValues(postInfo, false) })
        }
    }

    private fun onConfigRecommend() {
        if (!DisposableUtils.isUnsubscribed(subsInfo)) {
            return
        }

        val activity = context as PostReadActivity
        activity.postInfo?.let { postInfo ->
            val galleryId = postInfo.galleryId
            val postId = postInfo.postNo

            // Unlike notice, recommend sends at once without a confirmation dialog.
            onApply4thLineValues(postInfo, true)

            val postApi = Apis.postAction(galleryId, postId, "recommend")
            // Success and error both hide the progress bar and show the buttons again.
            subsInfo = postApi.subscribe({ onApply4thLineValues(postInfo, false) },
                    { onApply4thLineValues(postInfo, false) })
        }
    }

    /**
     * 게시물 설정 변경 버튼이 표시되는 상태를 이미 저장된 정보에 따라 변경
     *
     * @param postInfo 게시물 정보
     * @param progress 요청 진행 중 여부
     */
    private fun onApply4thLineValues(postInfo: PostInfo?, progress: Boolean) {
        val id = Login.userId()
        val noticeButton: TextView = findViewById(R.id.read_header_config_notice)
        val recommButton: TextView = findViewById(R.id.read_header_config_recom)
        val blockButton: TextView = findViewById(R.id.read_header_config_block)
        val headButton: BetterTextView = findViewById(R.id.read_header_config_head)
        val configProgress: ProgressBar = findViewById(R.id.read_header_config_progress)
        val loginId = Login.userId()
        // The head selector button needs a non-empty managers list. A null postInfo counts as
        // none.
        val isAvailableManager = postInfo?.managers?.isNotEmpty() ?: false
        // True only when someone is logged in and their id equals the post's userId, ignoring
        // case. Authors do not get the block button.
        val isAuthor = postInfo?.userId?.let {
            StringUtils.isNotEmpty(loginId) && StringUtils.equalsIgnoreCase(loginId, it)
        } ?: false

        // The row appears only for a manager of the logged-in id. In progress it returns INVISIBLE
        // for the buttons, which keeps their space, and VISIBLE for the bar. Otherwise it returns
        // VISIBLE and GONE. Anyone else gets GONE for both.
        val (configAreaVisibility, progVisibility) = when {
            postInfo?.isManagerOf(id) == true -> {
                // The labels come from the flags stored in postInfo, so they show the opposite
                // action of the current state.
                noticeButton.text = underline(if (postInfo.isNoticeSet)
                    R.string.manager_notice_unregister
                else
                    R.string.manager_notice_register)
                recommButton.text = underline(if (postInfo.isRecommSet)
                    R.string.manager_recom_unregister
                else
                    R.string.manager_recom_register)
                blockButton.text = underline(R.string.minor_action_block)

                // The head selector is rebuilt only when PostInfo is unequal to the last one
                // handled. Progress toggles on the same object do not recreate it.
                if (oldPostInfo != postInfo) {
                    onChangePostInfo(postInfo)
                    oldPostInfo = postInfo
                }

                if (progress)
                    View.INVISIBLE to View.VISIBLE
                else
                    View.VISIBLE to View.GONE
            }
            else -> View.GONE to View.GONE
        }

        noticeButton.visibility = configAreaVisibility
        recommButton.visibility = configAreaVisibility
        // Block is hidden along with the row, and also for the post's own author.
        blockButton.visibility = if (configAreaVisibility == View.GONE || isAuthor) View.GONE else View.VISIBLE
        // The head button appears only when the row is visible and the post lists managers.
        headButton.visibility = if (configAreaVisibility == View.GONE || !isAvailableManager) View.GONE else View.VISIBLE
        configProgress.visibility = progVisibility
    }

    /**
     * 게시물 설정 변경 부분의 글자에 밑줄을 부여
     *
     * @param resId String Resource ID
     * @return 밑줄이 추가된 Spannable 객체
     */
    private fun underline(@StringRes resId: Int): Spannable {
        // Resolves the string in the view's context before it is underlined.
        val content = context.getString(resId)
        return SpanBuilder.underline(content)
    }

    /**
     *
     * 말머리 선택창을 화면에 표시하기 위한 메서드
     * @param postInfo 게시물 정보
     */
    private fun onChangePostInfo(postInfo: PostInfo) {
        val activity = context as PostReadActivity
        // Closes the previously registered selector before a new one replaces it.
        activity.dismissPendingDialog()

        val galleryId = postInfo.galleryId
        val postNo = postInfo.postNo
        val noHead = postInfo.subject
        // The default head is looked up from the managers list using the subject.
        val defaultHead = PostHeadManager.findHead(postInfo.managers, noHead)

        // The selector is bound to the head button and formats its labels with underlines.
        val selector = PostHeadManager.createHeadView(activity,
                postInfo,
                findViewById<BetterTextView>(R.id.read_header_config_head),
                defaultHead,
                { SpanBuilder.underline(it) })
        // Returns false without sending while subsInfo is still pending. Otherwise it shows
        // progress, starts changeHead and returns true. Only success releases the selector; an
        // error just hides the progress bar.
        selector.setComparator { _, head ->
            if (!DisposableUtils.isUnsubscribed(subsInfo)) {
                return@setComparator false
            }
            onApply4thLineValues(postInfo, true)
            subsInfo = Apis.changeHead(galleryId, postNo, head)
                    .subscribe({ selector.release(); onApply4thLineValues(postInfo, false) },
                            { onApply4thLineValues(postInfo, false) })
            true
        }

        // Registered with the activity, so the next rebuild's dismissPendingDialog can close it.
        activity.setPendingDialog(selector)
    }

    // The click handlers as the PostReadHeader*Job classes name them
    internal fun reloadHeader() = onReadTextSizePlus()
    // clearHeader steps the text size down, while reloadHeader above steps it up.
    internal fun clearHeader() = onReadTextSizeMinus()
    // Forwards to the registered count click listener.
    internal fun refreshHeader() = onCountClicked()
    // Starts the notice toggle, which asks for confirmation first.
    internal fun syncHeader() = onConfigNotice()
    // Sends the recommend action right away.
    internal fun updateHeader() = onConfigRecommend()

    // Implemented by the host to react to taps on the view and recommend counts.
    interface OnCountClickListener {
        fun onCountClick()
    }

    // Called after a new size has been saved, with this view as the sender.
    interface OnReadTextSizeChangeListener {
        fun onReadTextSizeChanged(sender: PostReadHeaderView, textSize: TextSize)
    }
}
