/*
 * Captures a post screen in pieces through CaptureImg: the web view content, a footer built from
 * the view cache, the header view and the replies shown by the recycler. The footer, the header,
 * the gallery info and the URL are stored through the context, then the content and reply captures
 * are combined and the combined bitmap is saved. onResult is called on the main thread, with the
 * file and no exception after a normal run, or with no file and the caught exception after a
 * failure.
 */
package com.zenderia.app.read.capture

import android.content.Context
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.PostReadAdapter
import com.zenderia.app.type.ChannelIconResolver
import com.zenderia.app.util.Apis
import com.zenderia.app.view.PostReadHeaderView
import com.zenderia.app.wv.VideoEnabledWebView
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 글 화면을 이미지로 캡처해 파일로 저장하고, 결과를 메인 스레드에서 [onResult]로 알린다.
 */
class CapturePostReadJob(
    private val post: PostInfo,
    private val webView: VideoEnabledWebView,
    private val viewCache: SparseArray<*>,
    private val context: Context,
    private val headerView: PostReadHeaderView,
    private val readState: PostReadAdapter,
    private val recycler: RecyclerView,
    private val onResult: (File?, Exception?) -> Unit
) {
    suspend fun run() {
        try {
            // The URL is built from the post's gallery id and number and is stored later through
            // saveUrl.
            val url = Apis.postUrl(post.galleryId, post.postNumber)
            val gallName = post.gallName
            val galleryType = ChannelIconResolver.resolve(post)
            val bmpContentList = CaptureImg.captureContent(webView)
            // The footer comes from the post and the view cache, not from an on-screen view, and
            // is converted to a bitmap before saving.
            val footerPair = CaptureImg.buildFooter(post, viewCache)
            val bmpFooter = CaptureImg.toBitmap(footerPair)
            CaptureImg.saveBitmap(context, bmpFooter, "footer_view.jpeg")
            val bmpHeader = CaptureImg.captureView(headerView)
            CaptureImg.saveBitmap(context, bmpHeader, "header_capture.jpeg")
            CaptureImg.saveGalleryInfo(context, gallName, galleryType)
            CaptureImg.saveUrl(context, url)
            val listReply = CaptureImg.captureReplies(viewCache, readState, recycler)
            val bmpCombined = CaptureImg.combine(context, bmpContentList, listReply)
            // A null combined bitmap still ends as a normal result: onResult receives a null file
            // and a null exception.
            val result: File? = if (bmpCombined != null) CaptureImg.saveCombined(context, bmpCombined) else null
            withContext(Dispatchers.Main) { onResult(result, null) }
        } catch (e: Exception) {
            Timber.w(e)
            // The exception is passed on, so the caller can tell a failure from an empty result.
            withContext(Dispatchers.Main) { onResult(null, e) }
        }
    }
}
