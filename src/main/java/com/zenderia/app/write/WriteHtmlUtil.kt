/*
 * Builds HTML pieces for a post editor. It wraps the stored header and footer text in grey span
 * markup when a settings flag is on, and recognizes escaped copies of that markup. It also finds
 * which editor row holds focus, and flattens a list of ImageSizeConfig items into MemoData.
 * buildPostContent walks the items in order and adds at most one token per item to htmlTokens, so
 * token positions follow item order. Detail images record their token index in a SparseIntArray,
 * and local files get numbered placeholder names. reset and release do nothing.
 */
package com.zenderia.app.write

import android.app.Activity
import android.util.SparseIntArray
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.helper.text.StringUtils
import com.zenderia.app.realm.ImageSizeConfig
import com.zenderia.app.util.LinkUtils
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.voice.VoiceIframeParser
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object WriteHtmlUtil {
    private const val HEADER_OPEN_TAG = "<span id='dcappheader' style='color:#ABABAB;'>"
    private const val FOOTER_OPEN_TAG = "<span id='dcappfooter' style='color:#ABABAB;'>"
    private const val SPAN_CLOSE_TAG = "</span>"
    /**
     * The escaped prefixes are the header and footer open tags with '<' written as "&lt;" and the
     * colour value cut off, so a span with any colour matches.
     */
    private const val ESCAPED_HEADER_PREFIX = "&lt;span id='dcappheader' style='color:#"
    private const val ESCAPED_FOOTER_PREFIX = "&lt;span id='dcappfooter' style='color:#"

    @JvmStatic
    fun reset() = Unit

    @JvmStatic
    fun release() = Unit

    @JvmStatic
    fun buildFooterHtml(): String? {
        // Gives null when the setting is off or the footer text is blank, so callers only get
        // markup when there is text to show.
        if (!SettingsStore.isDcAppEnabled()) {
            return null
        }
        val footerText = SettingsStore.getFooter()
        return if (StringUtils.isNotBlank(footerText)) {
            buildString {
                append(FOOTER_OPEN_TAG)
                append(footerText)
                append(SPAN_CLOSE_TAG)
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun buildHeaderHtml(): String? {
        // Same rule as the footer: null when the setting is off or the header text is blank.
        if (!SettingsStore.isDcAppEnabled()) {
            return null
        }
        val headerText = SettingsStore.getHeader()
        return if (StringUtils.isNotBlank(headerText)) {
            buildString {
                append(HEADER_OPEN_TAG)
                append(headerText)
                append(SPAN_CLOSE_TAG)
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun isDcAppMarkup(text: String): Boolean {
        // An empty string is rejected before either prefix is checked.
        return StringUtils.isNotEmpty(text) && (
            text.startsWith(ESCAPED_HEADER_PREFIX) || text.startsWith(ESCAPED_FOOTER_PREFIX)
        )
    }

    @JvmStatic
    fun getFocusedItemPosition(rcvContent: RecyclerView): Int {
        // Walks from the focused EditText up to its FrameLayout parent and that view's holder, and
        // gives -1 as soon as any step is not the expected type.
        val activity = rcvContent.context as? Activity ?: return -1
        val editText = activity.currentFocus as? EditText ?: return -1
        val parent = editText.parent as? FrameLayout ?: return -1
        val holder = rcvContent.getChildViewHolder(parent) as? PostWriteTextHolder ?: return -1
        val adapterPosition = holder.adapterPosition
        // The result is one-based, so holder position 0 gives 1, while a negative position such as
        // NO_POSITION (-1) stays -1 rather than becoming 0.
        return if (adapterPosition >= 0) adapterPosition + 1 else -1
    }

    @JvmStatic
    fun buildPostContent(
        items: List<ImageSizeConfig>,
        imageStartNumber: Int
    ): MemoData {
        val htmlTokens = mutableListOf<String>()
        val imagePaths = mutableListOf<File>()
        val detailImages = SparseIntArray()
        var hasYoutubeVideo = false
        // The total adds String.length values, so it counts UTF-16 chars, not encoded bytes.
        var contentByteCount = 0

        items.forEach { item ->
            when {
                ImageSizeConfig.isText(item) -> {
                    val text = item.text
                    if (!text.isNullOrEmpty()) {
                        contentByteCount += text.length
                        htmlTokens.add(text)
                    }
                }

                ImageSizeConfig.isRichText(item) -> {
                    val text = item.text.orEmpty()
                    if (text.isNotEmpty()) {
                        contentByteCount += text.length
                        htmlTokens.add(text)
                    }
                }

                // Null or empty bodies add no token, and the length is counted from the raw text,
                // before the iframe is re-encoded and tags are rewritten.
                ImageSizeConfig.isHtmlBody(item) -> {
                    val text = item.text ?: return@forEach
                    if (text.isEmpty()) {
                        return@forEach
                    }
                    contentByteCount += text.length
                    val info = VoiceIframeParser.parse(
                        text,
                        VoiceIframeParser.DEFAULT_BASE,
                        true
                    )
                    // When the parser returns info, its prefix, encoded iframe and suffix are
                    // joined in that order, and null parts are left out; otherwise the text is
                    // used unchanged.
                    val prepared = if (info != null) {
                        buildString {
                            info.prefix?.let(::append)
                            info.iframe?.let { append(ToastUtils.encodeIframe(it)) }
                            info.suffix?.let(::append)
                        }
                    } else {
                        text
                    }

                    // 문단 태그를 div로 바꾸고 태그 뒤 줄바꿈을 정리한다
                    val matcher = Pattern.compile("(<br>\n|</div>\n|<p|</p>\n|</p>)").matcher(prepared)
                    val normalized = StringBuffer()
                    // Because "</p>\n" comes before "</p>" in the pattern, a newline after a
                    // closing tag is consumed with it. For example, "<p>a</p>\n" becomes "<div>a
                    // </div>".
                    while (matcher.find()) {
                        when (matcher.group(1)) {
                            "<p" -> matcher.appendReplacement(normalized, "<div")
                            "<br>\n" -> matcher.appendReplacement(normalized, "<br>")
                            "</p>\n", "</p>", "</div>\n" -> matcher.appendReplacement(normalized, " </div>")
                        }
                    }
                    matcher.appendTail(normalized)
                    val finalizedText = normalized.toString()
                    htmlTokens.add(finalizedText)
                    // Once one body has a YouTube link, later bodies are not checked again.
                    if (!hasYoutubeVideo && LinkUtils.hasYoutubeLink(finalizedText)) {
                        hasYoutubeVideo = true
                    }
                }

                ImageSizeConfig.isMedia(item) -> {
                    if (ImageSizeConfig.isUploadedImage(item)) {
                        if (ImageSizeConfig.hasDetailKey(item)) {
                            // The key is the index the detailKey token is about to take, which
                            // ties the detail index to that token's position.
                            detailImages.put(htmlTokens.size, item.detailIndex)
                            htmlTokens.add(item.detailKey.orEmpty())
                        } else {
                            // Without a detail key, only the first name from splitNames becomes a
                            // token, and null text or no names adds nothing.
                            item.text?.let { rawName ->
                                val names = ImageSizeConfig.splitNames(rawName)
                                if (names.isNotEmpty()) {
                                    htmlTokens.add(names[0])
                                }
                            }
                        }
                    } else {
                        // Paths that are empty, or whose file has length 0 (File.length() is also
                        // 0 for a missing file), are skipped without using an image number.
                        item.path?.takeIf { it.isNotEmpty() }?.let { path ->
                            File(path).takeIf { it.length() != 0L }?.let { file ->
                                imagePaths.add(file)
                                // The size is read after the add. With imageStartNumber 1 the
                                // first file is Dc_App_Img_1; with 5, two files become
                                // Dc_App_Img_5 and Dc_App_Img_6.
                                val imageNumber = imagePaths.size + imageStartNumber - 1
                                htmlTokens.add(String.format(Locale.ENGLISH, "Dc_App_Img_%d", imageNumber))
                            }
                        }
                    }
                }
            }
        }

        return MemoData(
            htmlTokens,
            imagePaths,
            detailImages,
            hasYoutubeVideo,
            contentByteCount
        )
    }
}
