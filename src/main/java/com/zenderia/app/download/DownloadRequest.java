/*
 * Collects the parameters of one download in a mutable object built by chaining. Each setter
 * stores its argument, null included, and returns the same instance, so calls such as
 * setUrl(u).setReferer(r).setRetryCount(2) fill one request. Getters return exactly what was last
 * stored, with no defaults, copying or checks, so a reader must handle null for every reference
 * field. Besides four text fields, it carries a source address, a referer, a target file and three
 * related objects whose meaning lies with the code that reads the request.
 */
package com.zenderia.app.download;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.ReplyMode;
import com.zenderia.app.response.ReplyItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class DownloadRequest {
    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    /**
     * Primitive, so it starts at 0 rather than null; setRetryCount accepts any int, negatives
     * included, and nothing here counts attempts down.
     */
    private int retryCount;
    @Nullable
    private String message;
    @Nullable
    private String footer;
    @Nullable
    private ReplyItem handler;
    @Nullable
    private ReplyMode reader;
    @Nullable
    private PostInfo model;
    @Nullable
    private String url;
    @Nullable
    private String referer;
    @Nullable
    private File cacheFile;

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getSubtitle() {
        return subtitle;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final File getCacheFile() {
        return cacheFile;
    }

    @Nullable
    public final String getFooter() {
        return footer;
    }

    @Nullable
    public final ReplyMode getReader() {
        return reader;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    @Nullable
    public final PostInfo getModel() {
        return model;
    }

    @Nullable
    public final String getReferer() {
        return referer;
    }

    @Nullable
    public final ReplyItem getHandler() {
        return handler;
    }

    /**
     * Every setter follows this pattern of assigning and returning this, so a later call on the
     * same field simply overwrites the earlier value.
     */
    @NotNull
    public final DownloadRequest setHandler(@Nullable ReplyItem replyItem) {
        handler = replyItem;
        return this;
    }

    @NotNull
    public final DownloadRequest setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @NotNull
    public final DownloadRequest setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    @NotNull
    public final DownloadRequest setFooter(@Nullable String footer) {
        this.footer = footer;
        return this;
    }

    @NotNull
    public final DownloadRequest setUrl(@Nullable String url) {
        this.url = url;
        return this;
    }

    @NotNull
    public final DownloadRequest setReferer(@Nullable String referer) {
        this.referer = referer;
        return this;
    }

    @NotNull
    public final DownloadRequest setReader(@Nullable ReplyMode replyMode) {
        reader = replyMode;
        return this;
    }

    @NotNull
    public final DownloadRequest setModel(@Nullable PostInfo postInfo) {
        model = postInfo;
        return this;
    }

    @NotNull
    public final DownloadRequest setTitle(@Nullable String str) {
        title = str;
        return this;
    }

    @NotNull
    public final DownloadRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Stores the File reference only; no file is created, checked or opened here.
     */
    @NotNull
    public final DownloadRequest setCacheFile(@Nullable File cacheFile) {
        this.cacheFile = cacheFile;
        return this;
    }
}
