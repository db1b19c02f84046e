/*
 * Turns the member_icon value of replies, post details and list rows into GUEST or MEMBER, and
 * gives each type its icon: a drawable id for views and a drawable name for HTML. All three public
 * from overloads go through the private int version, so the rule that 0 means a guest lives in one
 * place.
 */
package com.zenderia.app.type;

import androidx.annotation.DrawableRes;

import com.zenderia.app.R;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.ReplyItem;

/**
 * Who wrote a post or reply, from its member_icon value: 0 a guest, anything else a member.
 */
public enum AuthorType {
    GUEST(0, null),
    MEMBER(R.drawable.icon_nick1, "icon_nick1");

    private final int iconRes;
    private final String iconName;

    AuthorType(@DrawableRes int iconRes, String iconName) {
        this.iconRes = iconRes;
        this.iconName = iconName;
    }

    /** 0 for a guest, who has no icon. */
    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    /** The icon's drawable name for HTML (file:///android_res/drawable/...), null for a guest. */
    public String iconName() {
        return iconName;
    }

    private static AuthorType from(int memberType) {
        // Every non-zero value, e.g. 1 or 3, maps to MEMBER and its single icon.
        return memberType == 0 ? GUEST : MEMBER;
    }

    public static AuthorType from(ReplyItem reply) {
        return from(reply.getMemberType());
    }

    public static AuthorType from(PostInfo post) {
        return from(post.getMemberType());
    }

    public static AuthorType from(PostItem item) {
        return from(item.getMemberType());
    }
}
