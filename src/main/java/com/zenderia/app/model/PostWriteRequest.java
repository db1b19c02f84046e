/*
 * Mutable holder for everything a post submission needs. It holds the target gallery, the author
 * nickname and password, category, title, content, tags and selected ids, the attached files with
 * their upload parts and an index map, the captcha answer and its image hash, and an optional
 * PostHead. Every field starts null. No setter checks or copies its argument, so the request keeps
 * references to the caller's arrays and collections. Nothing requires the setters to be called in
 * any order; the object only gathers state for whatever reads the getters.
 */
package com.zenderia.app.model;

import android.util.SparseIntArray;

import com.zenderia.app.http.upload.UploadPart;
import com.zenderia.app.response.PostHead;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PostWriteRequest {

    @Nullable
    private String galleryId;

    @Nullable
    private String nickname;

    @Nullable
    private String category;

    @Nullable
    private String password;

    @Nullable
    private String title;

    @Nullable
    private String content;

    /**
     * Stored by reference, so changing the array after setTags also changes the request.
     */
    @Nullable
    private String[] tags;

    /**
     * A HashSet, so duplicate ids collapse into one entry.
     */
    @Nullable
    private HashSet<String> selectedIds;

    /**
     * Declared with a wildcard so that setFiles accepts lists of any File subtype.
     */
    @Nullable
    private List<? extends File> files;

    @Nullable
    private UploadPart[] uploads;

    /**
     * SparseIntArray maps int keys to int values without boxing.
     */
    @Nullable
    private SparseIntArray indexMap;

    @Nullable
    private String captcha;

    @Nullable
    private PostHead head;

    @Nullable
    public final String getGalleryId() {
        return galleryId;
    }

    @Nullable
    public final String getNickname() {
        return nickname;
    }

    @Nullable
    public final String getCategory() {
        return category;
    }

    @Nullable
    public final String getPassword() {
        return password;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getContent() {
        return content;
    }

    @Nullable
    public final String[] getTags() {
        return tags;
    }

    @Nullable
    public final HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    @Nullable
    public final List<File> getFiles() {
        // Unchecked cast of the stored wildcard list. It returns the same list object, not a copy,
        // so reads also see later changes to the caller's list.
        return (List<File>) files;
    }

    @Nullable
    public final UploadPart[] getUploads() {
        return uploads;
    }

    @Nullable
    public final SparseIntArray getIndexMap() {
        return indexMap;
    }

    public final void setGalleryId(@Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setPassword(@Nullable String password) {
        this.password = password;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setTags(@Nullable String[] tags) {
        this.tags = tags;
    }

    public final void setSelectedIds(@Nullable HashSet<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public final void setFiles(@Nullable List<? extends File> files) {
        this.files = files;
    }

    public final void setUploads(@Nullable UploadPart[] uploads) {
        this.uploads = uploads;
    }

    public final void setIndexMap(@Nullable SparseIntArray indexMap) {
        this.indexMap = indexMap;
    }

    @Nullable
    public final PostHead getHead() {
        return this.head;
    }

    public final void setHead(@Nullable PostHead head) {
        this.head = head;
    }

    @Nullable
    public final String getCaptcha() {
        return this.captcha;
    }

    public final void setCaptcha(@Nullable String captcha) {
        this.captcha = captcha;
    }

    /** The md5 of the captcha image the code was read from (CaptchaCodeManager.md5). */
    @Nullable
    private String captchaMd5;

    @Nullable
    public final String getCaptchaMd5() {
        return this.captchaMd5;
    }

    public final void setCaptchaMd5(@Nullable String captchaMd5) {
        this.captchaMd5 = captchaMd5;
    }
}
