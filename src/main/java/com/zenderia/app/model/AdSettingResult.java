/*
 * Carries the two ad setting items of the ad_setting answer, each read through a getter that gives
 * null when the server left that set out.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The ad settings as the read screen's image ads read them (ad_setting.php, the same answer as
 * AdSettings2): the AdFit set, whose count is the share left to the others, and the charged script set.
 */
public final class AdSettingResult extends BaseResponse {

    @SerializedName("adfit_set")
    @Nullable
    private AdSettingItem adfitSet;

    @SerializedName("charge_ad_set")
    @Nullable
    private AdSettingItem chargeAdSet;

    @Nullable
    public final AdSettingItem getAdfitSet() {
        return adfitSet;
    }

    @Nullable
    public final AdSettingItem getChargeAdSet() {
        return chargeAdSet;
    }

    /** Like AdSettings2: any answer that parses is read, item by item. */
    @Override
    public boolean isSuccess() {
        // Since failure is never reported here, a caller must null-check each set instead.
        return true;
    }
}
