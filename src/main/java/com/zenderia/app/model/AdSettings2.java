package com.zenderia.app.model;

/**
 * Each field is a nullable AdSettingItem read from the JSON key in its annotation, and a missing
 * key leaves it null. Pass getter results straight to AdSettingItem.isActive, which returns false
 * for null.
 */
public final class AdSettings2 extends BaseResponse {
    @c.d.b.a.c_2("exit_ad_set")
    @i.c.b.f_2
    private AdSettingItem exitAdSet;

    @c.d.b.a.c_2("middle_swipe_ad_set")
    @i.c.b.f_2
    private AdSettingItem middleSwipeAdSet;

    @c.d.b.a.c_2("right_swipe_ad_set")
    @i.c.b.f_2
    private AdSettingItem rightSwipeAdSet;

    @c.d.b.a.c_2("quick_top_ad_set")
    @i.c.b.f_2
    private AdSettingItem quickTopAdSet;

    @c.d.b.a.c_2("middle_keyword_ad_set")
    @i.c.b.f_2
    private AdSettingItem middleKeywordAdSet;

    @c.d.b.a.c_2("chat_front_ad_set")
    @i.c.b.f_2
    private AdSettingItem chatFrontAdSet;

    @c.d.b.a.c_2("chat_bottom_ad_set")
    @i.c.b.f_2
    private AdSettingItem chatBottomAdSet;

    @c.d.b.a.c_2("view_auto_ad_set")
    @i.c.b.f_2
    private AdSettingItem viewAutoAdSet;

    @c.d.b.a.c_2("charge_ad_set")
    @i.c.b.f_2
    private AdSettingItem chargeAdSet;

    @c.d.b.a.c_2("list_facebook_ad_set")
    @i.c.b.f_2
    private AdSettingItem listFacebookAdSet;

    @c.d.b.a.c_2("main_new_ad_set")
    @i.c.b.f_2
    private AdSettingItem mainNewAdSet;

    @c.d.b.a.c_2("list_odd_new_ad_set")
    @i.c.b.f_2
    private AdSettingItem listOddNewAdSet;

    @c.d.b.a.c_2("comment_bottom_new_ad_set")
    @i.c.b.f_2
    private AdSettingItem commentBottomNewAdSet;

    /**
     * Read from its own key, separate from view_auto_ad_set. The two values are independent and
     * either may be null.
     */
    @c.d.b.a.c_2("view_auto_ad_set2")
    @i.c.b.f_2
    private AdSettingItem viewAutoAdSet2;

    public AdSettings2() {
    }

    @i.c.b.f_2
    public final AdSettingItem getChatBottomAdSet() {
        return this.chatBottomAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getChatFrontAdSet() {
        return this.chatFrontAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getExitAdSet() {
        return this.exitAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getListOddNewAdSet() {
        return this.listOddNewAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getListFacebookAdSet() {
        return this.listFacebookAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getMainNewAdSet() {
        return this.mainNewAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getMiddleKeywordAdSet() {
        return this.middleKeywordAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getMiddleSwipeAdSet() {
        return this.middleSwipeAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getViewAutoAdSet() {
        return this.viewAutoAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getViewAutoAdSet2() {
        return this.viewAutoAdSet2;
    }

    @i.c.b.f_2
    public final AdSettingItem getQuickTopAdSet() {
        return this.quickTopAdSet;
    }

    /**
     * Always true, so any response that parses counts as success whatever its result text says.
     * Check the individual items rather than this flag.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    @i.c.b.f_2
    public final AdSettingItem getCommentBottomNewAdSet() {
        return this.commentBottomNewAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getRightSwipeAdSet() {
        return this.rightSwipeAdSet;
    }

    @i.c.b.f_2
    public final AdSettingItem getChargeAdSet() {
        return this.chargeAdSet;
    }
}
