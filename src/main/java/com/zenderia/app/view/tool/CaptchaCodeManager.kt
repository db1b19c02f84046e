/*
 * Drives a captcha block made of an optional container, input, image, guide text and refresh
 * button, deciding from post, gallery or login data whether a code must be typed. An applyCodeInfo
 * overload builds a CaptchaInfo through the companion factories, sets the input hint and calls
 * showOrHide, which either reveals the block and loads an image or hides it and clears the code.
 * Each image request carries a fresh random MD5 string kept in md5. Callers can read md5 and code
 * together, and release drops every view reference.
 */
package com.zenderia.app.view.tool

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenderia.app.R
import com.zenderia.app.image.ImageExtensionsKt.clear
import com.zenderia.app.image.ImageExtensionsKt.load as load4
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.Login
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.type.CaptchaType
import com.zenderia.app.util.Apis
import com.zenderia.app.util.ToastUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CaptchaCodeManager(
    vwContainer: View?,
    vwInput: TextView?,
    vwImage: ImageView?,
    vwGuide: TextView?,
    vwRefresh: View?,
) : RequestListener<Drawable> {
    /**
     * Takes layout ids instead of views; an id of 0 means that part is absent, which every later
     * null-safe call allows for.
     */
    constructor(
        view: View,
        containerViewId: Int,
        inputViewId: Int,
        imageViewId: Int,
        guideViewId: Int,
        refreshViewId: Int,
    ) : this(
        if (containerViewId == 0) null else view.findViewById<View>(containerViewId),
        if (inputViewId == 0) null else view.findViewById<TextView>(inputViewId),
        if (imageViewId == 0) null else view.findViewById<ImageView>(imageViewId),
        if (guideViewId == 0) null else view.findViewById<TextView>(guideViewId),
        if (refreshViewId == 0) null else view.findViewById<View>(refreshViewId),
    )

    private var vwContainer: View? = vwContainer
    private var vwInput: TextView? = vwInput
    private var vwImage: ImageView? = vwImage
    private var vwGuide: TextView? = vwGuide
    private var vwRefresh: View? = vwRefresh
    /**
     * Null until an applyCodeInfo overload runs; its count decides whether the block is shown.
     */
    private var captcha: CaptchaInfo? = null
    /**
     * Null means no image is currently loaded; it is reset on clear, failed load or a new post or
     * gallery captcha.
     */
    var md5: String? = null
        private set

    init {
        this.vwRefresh?.setOnClickListener(RefreshClickListener(this))
    }

    fun clearCode() {
        vwImage?.run { clear(this) }
        vwInput?.text = null
        md5 = null
    }

    /**
     * With no captcha the count falls back to 0, so this is false; otherwise it needs at least one
     * entry required and non-empty input.
     */
    val isCodeEnabled: Boolean
        get() = (captcha?.count ?: 0).let { cnt -> cnt > 0 && code.isNotEmpty() }

    val code: String
        get() = vwInput?.text?.toString().orEmpty()

    fun hide() {
        vwContainer?.visibility = View.GONE
        vwGuide?.visibility = View.GONE
        clearCode()
    }

    /**
     * Container visibility is the only signal that a code is requested; with no container this is
     * always false and refreshCodeImage never loads.
     */
    fun codeValidate(): Boolean = (vwContainer?.visibility == View.VISIBLE)

    /** The code is asked for: the block is shown (what the reply bar and the like buttons check). */
    fun isVisible(): Boolean = codeValidate()

    /**
     * After this every view-touching method becomes a no-op, while captcha and md5 are kept.
     */
    fun release() {
        vwImage?.run { clear(this) }
        vwContainer = null
        vwInput = null
        vwImage = null
        vwGuide = null
        vwRefresh = null
    }

    /**
     * Example: count 3 shows the container, fills the guide with R.string.code_guide formatted
     * with 3 and loads an image; count 0 or no captcha hides everything and wipes input and md5.
     */
    fun showOrHide() {
        val count: Int = (captcha?.count ?: 0)
        if (count > 0) {
            vwContainer?.visibility = View.VISIBLE
            vwGuide?.run {
                visibility = View.VISIBLE
                text =
                    this.context?.getString(R.string.code_guide, count)
            }
            refreshCodeImage()
        } else {
            hide()
        }
    }

    fun applyCodeInfo() {
        // Returns early only when the block is visible with an image loaded, so a repeated call
        // does not replace a code the user may be reading.
        if (codeValidate() && md5 != null) return
        // The login captcha always asks for one entry, so this path always shows the block.
        captcha = createCaptchaInfo()
        vwInput?.setHint(captcha?.hintResId ?: R.string.input_code_basic)
        showOrHide()
    }

    fun applyCodeInfo(
        info: PostInfo?,
        isReply: Boolean,
    ) {
        val type = if (isReply) CaptchaType.REPLY else CaptchaType.RECOMMEND
        // For the same type and gallery the old captcha is kept, except when the block is visible
        // but has no image; then it is rebuilt so the load is retried.
        if (captcha?.type == type) {
            if (captcha?.key == info?.galleryId) {
                if (!codeValidate() || md5 != null) return
            }
        }
        captcha = createCaptchaInfo(info, type)
        // Clearing md5 before showOrHide lets refreshCodeImage load a fresh image without force.
        md5 = null
        vwInput?.setHint(captcha?.hintResId ?: R.string.input_code_basic)
        showOrHide()
    }

    /**
     * Same reuse rule as the post overload, with the POST type and the count taken from the
     * gallery.
     */
    fun applyCodeInfo(info: GalleryInfo?) {
        val type = CaptchaType.POST
        if (captcha?.type == type) {
            if (captcha?.key == info?.galleryId) {
                if (!codeValidate() || md5 != null) return
            }
        }
        captcha = createCaptchaInfo(info, type)
        md5 = null
        vwInput?.setHint(captcha?.hintResId ?: R.string.input_code_basic)
        showOrHide()
    }

    /**
     * With force false an existing image is kept; true discards it, empties the input and requests
     * a new one.
     */
    fun refreshCodeImage(force: Boolean = false) {
        val currentCaptcha = captcha ?: return
        // 보이지 않을 경우 예외처리
        if (!codeValidate()) return
        // 강제로 새로고침 하지 않는 경우, 기존 코드가 있다면 스킵
        if (!force && md5 != null) return
        // 입력 초기화
        vwInput?.text = null
        // A new random string goes into the URL, so each refresh asks for a different address.
        md5 = createMD5()
        vwImage?.run {
            load4(
                this,
                Apis.captchaUrl(
                    currentCaptcha.type,
                    currentCaptcha.key,
                    currentCaptcha.required,
                    md5,
                ),
            )?.applySkipCache()?.listener(CaptchaLoadListener(this@CaptchaCodeManager))
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Clearing md5 lets a later non-forced refresh try again; returning false lets Glide
        // handle the failure on the target as usual.
        md5 = null
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false

    companion object {
        /**
         * Count is the number of required entries, with 0 meaning no code; hintResId is the input
         * hint.
         */
        class CaptchaInfo(
            var type: CaptchaType? = null,
            var key: String? = null,
            var required: Boolean = false,
            @IntRange(from = 0) var count: Int = 0,
            @StringRes var hintResId: Int = R.string.input_code_basic,
        )

        internal fun createCaptchaInfo(): CaptchaInfo? = CaptchaInfo(CaptchaType.LOGIN, "", false, 1, R.string.input_code_basic)

        internal fun createCaptchaInfo(
            info: PostInfo?,
            type: CaptchaType,
        ): CaptchaInfo? {
            info ?: return null

            val galleryId = info.galleryId
            val required = info.required
            /**
             * A non-empty user id keeps count at 0, so showOrHide hides the block for members.
             */
            val isUser = !Login.userId().isNullOrEmpty()
            var count = 0
            var hintResId = R.string.input_code_basic
            // 회원은 입력 횟수를 0으로 둔다
            if (!isUser) {
                when (type) {
                    CaptchaType.RECOMMEND -> {
                        count =
                            if (info.hasRecommendCodeCount()) info.recommendCodeCount else 0
                        // likeState "U" and "D" choose the like and dislike hints; any other value
                        // keeps the basic one.
                        hintResId =
                            when (info.likeState) {
                                "U" -> R.string.input_code_like
                                "D" -> R.string.input_code_dislike
                                else -> R.string.input_code_basic
                            }
                    }

                    CaptchaType.REPLY -> {
                        count = if (info.hasReplyCodeCount()) info.replyCodeCount else 0
                    }

                    else -> {}
                }
            }
            return CaptchaInfo(type, galleryId, required, count, hintResId)
        }

        internal fun createCaptchaInfo(
            info: GalleryInfo?,
            type: CaptchaType,
        ): CaptchaInfo? {
            info ?: return null

            val galleryId = info.galleryId
            val required = info.isRequired
            val isUser = !Login.userId().isNullOrEmpty()
            // Example: a guest on a gallery with count 2 gets 2; a member, or a gallery without a
            // count, gets 0.
            val count = if (isUser || !info.hasCount()) 0 else info.count
            val hintResId = R.string.input_code_basic
            return CaptchaInfo(type, galleryId, required, count, hintResId)
        }

        /**
         * Hashes a random whole number and returns 32 lowercase hex characters, or null when MD5
         * is unavailable.
         */
        internal fun createMD5(): String? {
            try {
                val md = MessageDigest.getInstance("MD5")
                val `val` = ToastUtils.random(1.0E6, 9999999.0).toLong()
                md.update(`val`.toString().toByteArray())
                val byteData = md.digest()
                val sb = StringBuilder()
                for (element in byteData) {
                    // Masking with 0xff maps a negative byte into 0..255; a single digit gets a
                    // leading zero, so 0x0a becomes "0a".
                    val hex = Integer.toHexString(0xff and element.toInt())
                    when (hex.length) {
                        0 -> sb.append("00")
                        1 -> sb.append("0").append(hex)
                        else -> sb.append(hex)
                    }
                }
                return sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                return null
            }
        }
    }
}
