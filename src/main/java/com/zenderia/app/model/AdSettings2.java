/*
 * Gson-mapped response holding one ad placement setting per JSON key, each an AdSettingItem with
 * choice, count and result strings. Callers fetch a placement with its getter and pass it to
 * AdSettingItem.isActive. That method returns false for a null item, so a key missing from the
 * JSON simply turns that placement off. The class adds only these settings to BaseResponse and
 * overrides isSuccess so the response is always accepted.
 */
package com.zenderia.app.model;

/**
 * Each field stays null until Gson fills it by reflection; the public no-arg constructor gives
 * Gson a plain way to create the instance before it sets fields.
 */
public final class AdSettings2 extends BaseResponse {
    @com.google.gson.annotations.SerializedName("exit_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem exitAdSet;

    @com.google.gson.annotations.SerializedName("middle_swipe_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem middleSwipeAdSet;

    @com.google.gson.annotations.SerializedName("right_swipe_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem rightSwipeAdSet;

    @com.google.gson.annotations.SerializedName("quick_top_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem quickTopAdSet;

    @com.google.gson.annotations.SerializedName("middle_keyword_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem middleKeywordAdSet;

    @com.google.gson.annotations.SerializedName("chat_front_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem chatFrontAdSet;

    @com.google.gson.annotations.SerializedName("chat_bottom_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem chatBottomAdSet;

    @com.google.gson.annotations.SerializedName("view_auto_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem viewAutoAdSet;

    @com.google.gson.annotations.SerializedName("charge_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem chargeAdSet;

    @com.google.gson.annotations.SerializedName("list_facebook_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem listFacebookAdSet;

    @com.google.gson.annotations.SerializedName("main_new_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem mainNewAdSet;

    @com.google.gson.annotations.SerializedName("list_odd_new_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem listOddNewAdSet;

    @com.google.gson.annotations.SerializedName("comment_bottom_new_ad_set")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem commentBottomNewAdSet;

    /**
     * Mapped from its own key, separate from view_auto_ad_set, so the two settings can differ and
     * neither getter falls back to the other.
     */
    @com.google.gson.annotations.SerializedName("view_auto_ad_set2")
    @org.jetbrains.annotations.Nullable
    private AdSettingItem viewAutoAdSet2;

    public AdSettings2() {
    }

    /**
     * Getters hand back the parsed object itself, so callers share the instance Gson created;
     * every one of them may return null.
     */
    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getChatBottomAdSet() {
        return this.chatBottomAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getChatFrontAdSet() {
        return this.chatFrontAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getExitAdSet() {
        return this.exitAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getListOddNewAdSet() {
        return this.listOddNewAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getListFacebookAdSet() {
        return this.listFacebookAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getMainNewAdSet() {
        return this.mainNewAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getMiddleKeywordAdSet() {
        return this.middleKeywordAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getMiddleSwipeAdSet() {
        return this.middleSwipeAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getViewAutoAdSet() {
        return this.viewAutoAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getViewAutoAdSet2() {
        return this.viewAutoAdSet2;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getQuickTopAdSet() {
        return this.quickTopAdSet;
    }

    /**
     * Returns true whatever the inherited result and cause hold, unlike GalleryList and
     * ImageResult, which test them; a body without those keys still counts as success.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getCommentBottomNewAdSet() {
        return this.commentBottomNewAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getRightSwipeAdSet() {
        return this.rightSwipeAdSet;
    }

    @org.jetbrains.annotations.Nullable
    public final AdSettingItem getChargeAdSet() {
        return this.chargeAdSet;
    }
}
