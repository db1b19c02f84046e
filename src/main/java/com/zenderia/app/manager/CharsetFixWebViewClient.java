/*
 * Intercepts WebView resource loads whose URL matches the LinkUtils pattern, fetches them with the
 * app's shared OkHttp client and serves the body itself with a MIME type sniffed from its first
 * bytes. Any other URL, a pattern failure, an unsuccessful response, a missing body or an
 * exception falls back to default WebView handling. The timestamp field is only stored and
 * returned here.
 */
package com.zenderia.app.manager;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenderia.app.Application;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.LinkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedInputStream;
import java.io.InputStream;

import timber.log.Timber;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CharsetFixWebViewClient extends WebViewClient
{
    private long timestamp;
    
    public final long getTimestamp() {
        return this.timestamp;
    }
    
    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@NotNull final WebView webView, @Nullable final String s) {
        try {
            // Null or empty URLs skip the regex, and an exception from the pattern also counts as
            // no match.
            if (s == null || s.length() == 0 || !LinkUtils.INSTANCE.getDcImgHookPattern().matcher((CharSequence)s).find()) {
                return super.shouldInterceptRequest(webView, s);
            }
        }
        catch (Exception ex) {
            return super.shouldInterceptRequest(webView, s);
        }
        Response response = null;
        try {
            // execute() blocks until the response arrives; WebView calls this method off the UI
            // thread.
            response = Application.Companion.getHttpClient().newCall(new Request.Builder().url(s).build()).execute();
            Response response2;
            if (response.isSuccessful()) {
                response2 = response;
            }
            else {
                response2 = null;
            }
            InputStream byteStream;
            if (response2 != null) {
                final ResponseBody body = response2.body();
                if (body != null) {
                    byteStream = body.byteStream();
                }
                else {
                    byteStream = null;
                }
            }
            else {
                byteStream = null;
            }
            if (byteStream != null) {
                // peek at the first bytes to detect the mime type, then rewind
                final byte[] buf = new byte[8];
                final BufferedInputStream bufferedInputStream = new BufferedInputStream(byteStream);
                // mark(8) lets reset() rewind after the 8-byte read, so the WebView still receives
                // the full stream, including the sniffed bytes.
                bufferedInputStream.mark(8);
                final int read = bufferedInputStream.read(buf, 0, 8);
                bufferedInputStream.reset();
                String imageMimeType = null;
                // A single read may return fewer than 8 bytes; then no sniffing is done and the
                // MIME type stays null.
                if (read == 8) {
                    imageMimeType = FileUtils.getImageMimeType(buf, null);
                }
                // On this path the response stays open, because the returned stream still reads
                // from its body.
                return new WebResourceResponse(imageMimeType, "UTF-8", (InputStream)bufferedInputStream);
            }
        }
        catch (Exception ex) {
            Timber.w(ex);
        }
        // Reached only on the failure paths, where the response is closed before falling back.
        if (response != null) {
            try {
                response.close();
            }
            catch (Exception ex2) {
                // closing failures are ignored
            }
        }
        return super.shouldInterceptRequest(webView, s);
    }
    
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
}
