/*
 * Web view client that, once a page finishes loading, hides the progress indicator of a
 * ThemedActivity and, only if that activity reports itself active, opens a print job for the web
 * view. The job name comes from a string resource formatted with the gallery name and post number.
 */
package com.zenderia.app.read.capture

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenderia.app.R
import com.zenderia.app.base.ThemedActivity
import com.zenderia.app.util.ProgressHelper
import com.zenderia.app.wv.VideoEnabledWebView

/**
 * 페이지 로드가 끝났을 때 화면이 활성 상태면 시스템 print 다이얼로그를 연다.
 */
internal class PrintPageClient(
    private val context: Context?,
    private val gallName: String?,
    private val postNumber: String?,
    private val webView: VideoEnabledWebView?
) : WebViewClient() {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onPageFinished(view: WebView?, url: String?) {
        // This stays false unless the context is a ThemedActivity, so other contexts print nothing
        // and hide no progress.
        var isActive = false
        (context as? ThemedActivity)?.let {
            ProgressHelper.hideProgress(it)
            isActive = it.isActive
        }
        if (isActive) {
            // context cannot be null here, because isActive only becomes true inside the
            // successful cast.
            val fileName = context!!.getString(R.string.capture_pdf_file_name, gallName, postNumber)
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            // From API 21 the adapter takes the document name, on API 19 and 20 the no-argument
            // form is used, and below 19 nothing is printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val printAdapter = webView!!.createPrintDocumentAdapter(fileName)
                printManager.print(fileName, printAdapter, null)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val printAdapter = webView!!.createPrintDocumentAdapter()
                printManager.print(fileName, printAdapter, null)
            }
        }
    }
}
