/*
 * Mutable holder for what a reply's context menu needs: identity and text fields, flags and
 * Runnable callbacks. It has only getters and setters, so every field stays null or false until a
 * setter is called, and readers must handle those defaults. ReasonSelectFunction reads the title
 * from it for its dialog.
 */
package com.zenderia.app.read.actor;

import com.zenderia.app.model.PostInfo;

import org.jetbrains.annotations.Nullable;

public final class ReplyMenuState {
    @Nullable
    private String ip;
    /**
     * content is stored as given; nothing here trims it or checks its length.
     */
    @Nullable
    private String content;
    /**
     * blocked, enabled and owner are plain flags that default to false; nothing here derives them
     * from the other fields.
     */
    private boolean blocked;
    /**
     * Each callback slot is null until it is set, so any reader must check it before calling
     * run().
     */
    @Nullable
    private Runnable onModify;
    @Nullable
    private Runnable onBlock;
    @Nullable
    private PostInfo replyModel;
    @Nullable
    private String author;
    /**
     * title may be null or empty, and SetBuilderTextFunction treats both cases as no dialog title.
     */
    @Nullable
    private String title;
    @Nullable
    private String reason;
    /**
     * userId, nick, ip and author are stored independently; setting one does not fill in or clear
     * another.
     */
    @Nullable
    private String userId;
    @Nullable
    private Runnable onCopy;
    @Nullable
    private String nick;
    private boolean enabled;
    private boolean owner;
    @Nullable
    private String gallery;
    /**
     * Boxed so that an unset reason id stays null and is never confused with a numeric id.
     */
    @Nullable
    private Integer reasonId;
    /** Reply under the reply, and delete it (onModify modifies it). */
    @Nullable
    private Runnable onReply;
    @Nullable
    private Runnable onDelete;

    @Nullable
    public final Runnable getOnReply() {
        return this.onReply;
    }

    /**
     * Replaces any earlier callback, and passing null clears it.
     */
    public final void setOnReply(@Nullable Runnable onReply) {
        this.onReply = onReply;
    }

    @Nullable
    public final Runnable getOnDelete() {
        return this.onDelete;
    }

    public final void setOnDelete(@Nullable Runnable onDelete) {
        this.onDelete = onDelete;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(@Nullable String author) {
        this.author = author;
    }

    @Nullable
    public final String getGallery() {
        return this.gallery;
    }

    public final void setGallery(@Nullable String gallery) {
        this.gallery = gallery;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * The dialog uses whatever title is stored when SetBuilderTextFunction runs, not the value at
     * set time.
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getNick() {
        return this.nick;
    }

    public final void setNick(@Nullable String nick) {
        this.nick = nick;
    }

    @Nullable
    public final String getIp() {
        return this.ip;
    }

    public final void setIp(@Nullable String ip) {
        this.ip = ip;
    }

    public final boolean isOwner() {
        return this.owner;
    }

    public final void setOwner(boolean owner) {
        this.owner = owner;
    }

    public final boolean isBlocked() {
        return this.blocked;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public final String getReason() {
        return this.reason;
    }

    public final void setReason(@Nullable String reason) {
        this.reason = reason;
    }

    @Nullable
    public final Integer getReasonId() {
        return this.reasonId;
    }

    public final void setReasonId(@Nullable Integer reasonId) {
        this.reasonId = reasonId;
    }

    @Nullable
    public final PostInfo getReplyModel() {
        return this.replyModel;
    }

    public final void setReplyModel(@Nullable PostInfo replyModel) {
        this.replyModel = replyModel;
    }

    @Nullable
    public final Runnable getOnCopy() {
        return this.onCopy;
    }

    public final void setOnCopy(@Nullable Runnable onCopy) {
        this.onCopy = onCopy;
    }

    @Nullable
    public final Runnable getOnModify() {
        return this.onModify;
    }

    public final void setOnModify(@Nullable Runnable onModify) {
        this.onModify = onModify;
    }

    @Nullable
    public final Runnable getOnBlock() {
        return this.onBlock;
    }

    public final void setOnBlock(@Nullable Runnable onBlock) {
        this.onBlock = onBlock;
    }
}
