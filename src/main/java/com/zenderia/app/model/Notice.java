package com.zenderia.app.model;

public final class Notice {

    @c.d.b.a.c_2("memo")
    @i.c.b.f_2
    private String memo;

    @c.d.b.a.c_2("notice")
    @i.c.b.f_2
    private String notice;

    public Notice(@i.c.b.f_2 String notice, @i.c.b.f_2 String memo) {
        this.notice = notice;
        this.memo = memo;
    }

    public final void setNotice(@i.c.b.f_2 String str) {
        this.notice = str;
    }

    public final void setMemo(@i.c.b.f_2 String str) {
        this.memo = str;
    }

    @i.c.b.f_2
    public final String getNotice() {
        return this.notice;
    }

    @i.c.b.f_2
    public final String getMemo() {
        return this.memo;
    }

    // Set bits of mask leave the matching argument at its default of null.
    public Notice(String str, String str2, int mask, f.l.b.v marker) {
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : str2);
    }

    public Notice() {
        // Mask 3 sets both bits, so notice and memo both start null.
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
        // Builds a new Notice and leaves source unchanged. Example: mask 2 keeps source.memo and
        // takes the passed notice.
        return source.copy(notice, memo);
    }

    /**
     * Always returns a new instance, and both arguments may be null.
     */
    @i.c.b.e_2
    public final Notice copy(@i.c.b.f_2 String str, @i.c.b.f_2 String str2) {
        return new Notice(str, str2);
    }

    /**
     * Returns the same field as getNotice.
     */
    @i.c.b.f_2
    public final String getNoticeText() {
        return this.notice;
    }

    @i.c.b.f_2
    public final String getMemoText() {
        return this.memo;
    }

    /**
     * Equal when the same instance, or when both notice and memo match.
     */
    @Override
    public boolean equals(@i.c.b.f_2 Object obj) {
        if (this != obj) {
            if (!(obj instanceof Notice)) {
                return false;
            }
            Notice notice = (Notice) obj;
            if (!f.l.b.I.a((Object) this.notice, (Object) notice.notice) || !f.l.b.I.a((Object) this.memo, (Object) notice.memo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null fields count as 0. For example, notice hash 5 and memo hash 2 give 5*31+2 = 157, and
     * two nulls give 0.
     */
    @Override
    public int hashCode() {
        String str = this.notice;
        int i = 0;
        int hashField = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.memo;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashField + i;
    }

    @Override
    @i.c.b.e_2
    public String toString() {
        StringBuilder append = new StringBuilder().append("Notice(enable=");
        StringBuilder append2 = append.append(this.notice).append(", memo=");
        return append2.append(this.memo).append(")").toString();
    }
}
