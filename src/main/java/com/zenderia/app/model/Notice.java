/*
 * Value type pairing two nullable strings, filled by Gson from the notice and memo keys or built
 * directly. It supports copying with selected fields replaced and compares by both fields, so two
 * instances with equal text are equal and hash alike.
 */
package com.zenderia.app.model;

public final class Notice {

    @com.google.gson.annotations.SerializedName("memo")
    @org.jetbrains.annotations.Nullable
    private String memo;

    @com.google.gson.annotations.SerializedName("notice")
    @org.jetbrains.annotations.Nullable
    private String notice;

    /**
     * Both arguments are stored as given; either may be null.
     */
    public Notice(@org.jetbrains.annotations.Nullable String notice, @org.jetbrains.annotations.Nullable String memo) {
        this.notice = notice;
        this.memo = memo;
    }

    public final void setNotice(@org.jetbrains.annotations.Nullable String str) {
        this.notice = str;
    }

    public final void setMemo(@org.jetbrains.annotations.Nullable String str) {
        this.memo = str;
    }

    @org.jetbrains.annotations.Nullable
    public final String getNotice() {
        return this.notice;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMemo() {
        return this.memo;
    }

    // Set bits of mask leave the matching argument at its default of null.
    public Notice(String str, String str2, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : str2);
    }

    /**
     * Mask 3 drops both arguments, so a default Notice holds a null notice and a null memo.
     */
    public Notice() {
        this(null, null, 3, null);
    }

    // Set bits of mask keep the source's value for the matching field.
    public static Notice copy(Notice source, String notice, String memo, int mask, Object any) {
        if ((mask & 1) != 0) {
            notice = source.notice;
        }
        if ((mask & 2) != 0) {
            memo = source.memo;
        }
        // For example mask 1 with memo "b" keeps the source's notice and sets memo to "b",
        // returning a new object and leaving the source unchanged.
        return source.copy(notice, memo);
    }

    @org.jetbrains.annotations.NotNull
    public final Notice copy(@org.jetbrains.annotations.Nullable String str, @org.jetbrains.annotations.Nullable String str2) {
        return new Notice(str, str2);
    }

    /**
     * Returns the same field as getNotice.
     */
    @org.jetbrains.annotations.Nullable
    public final String getNoticeText() {
        return this.notice;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMemoText() {
        return this.memo;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        // The same reference counts as equal at once; otherwise both fields must match, with two
        // nulls treated as equal.
        if (this != obj) {
            if (!(obj instanceof Notice)) {
                return false;
            }
            Notice notice = (Notice) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.notice, (Object) notice.notice) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.memo, (Object) notice.memo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.notice;
        int i = 0;
        // Null fields hash as 0, so with only memo null the result is notice.hashCode() * 31.
        int hashField = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.memo;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashField + i;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // A null field prints as the word null, as StringBuilder.append does.
        StringBuilder append = new StringBuilder().append("Notice(enable=");
        StringBuilder append2 = append.append(this.notice).append(", memo=");
        return append2.append(this.memo).append(")").toString();
    }
}
