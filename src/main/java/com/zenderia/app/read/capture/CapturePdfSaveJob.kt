/*
 * Builds one HTML page from the read adapter's current page range and several ReadHtmlBuilder
 * fragments, converts it with HtmlExporter, and loads the result into the given web view on the
 * main thread. The class is itself a suspending function type, so it can be launched directly as a
 * coroutine block, and invoke only delegates to run. The page is assembled in a fixed order:
 * message, title, post header, the caller's header HTML, like bar, then the items. Any failure is
 * logged, and the progress indicator is hidden when the context is an AppCompatActivity.
 */
package com.zenderia.app.read.capture

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.PostReadAdapter
import com.zenderia.app.util.ProgressHelper
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.HtmlExporter
import com.zenderia.app.wv.VideoEnabledWebView
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 글과 댓글 HTML을 합쳐 HtmlExporter로 변환한 뒤 [webView]에 로드한다.
 */
class CapturePdfSaveJob(
    private val readState: PostReadAdapter,
    private val context: android.content.Context?,
    private val galleryId: String?,
    private val postNumber: String?,
    private val post: PostInfo,
    private val headerHtml: String?,
    private val webView: VideoEnabledWebView?
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine (ReadHtmlBuilder.createPostView launches it). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Both ends of the range are inclusive, so a range of 3 to 5 visits three items, and
            // if start is greater than end no items are added.
            val (start, end) = readState.getPageRange()
            val replyList = mutableListOf<String>()
            for (i in start..end) {
                val viewType = readState.getItemViewType(i)
                // Items with this view type are left out of the page.
                if (viewType == 10000014) continue
                val itemHtml = ReadHtmlBuilder.itemHtml(ReadHtmlBuilder.INSTANCE, context, readState, i)
                replyList.add(itemHtml)
            }
            val html = StringBuilder()
            html.append(ReadHtmlBuilder.messageHtml(ReadHtmlBuilder.INSTANCE, galleryId))
            html.append(ReadHtmlBuilder.titleHtml(ReadHtmlBuilder.INSTANCE, context, postNumber))
            html.append(ReadHtmlBuilder.headerHtml(ReadHtmlBuilder.INSTANCE, context, post))
            html.append(headerHtml)
            html.append(ReadHtmlBuilder.likeBarHtml(ReadHtmlBuilder.INSTANCE, context, post))
            for (item in replyList) html.append(item)

            // The joined string is parsed by ToastUtils.parseHtml before export, and the exported
            // document's string form is what gets loaded.
            val document = HtmlExporter.export(context, ToastUtils.parseHtml(html.toString()), true, false, true)
            val result = document.toString()
            // WebView calls must run on the main thread, so only the load switches dispatchers and
            // the HTML building stays on the caller's.
            withContext(Dispatchers.Main) {
                webView!!.loadDataWithBaseURL(null, result, "text/html; charset=UTF-8", "utf-8", null)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Other context types get no cleanup here beyond the log entry.
            if (context is AppCompatActivity) {
                ProgressHelper.hideProgress(context)
            }
        }
    }
}
