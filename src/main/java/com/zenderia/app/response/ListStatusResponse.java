/*
 * Decodes two DetailItem lists, use_list and unuse_list, on top of BaseResponse, and replaces its
 * success test.
 */
package com.zenderia.app.response;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.helper.text.StringUtils;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class ListStatusResponse extends BaseResponse {
    @SerializedName("use_list")
    @Nullable
    private ArrayList<DetailItem> useList;

    @SerializedName("unuse_list")
    @Nullable
    private ArrayList<DetailItem> unuseList;

    @Override
    public boolean isSuccess() {
        // Success needs StringUtils.isEmpty to hold for both result and cause from BaseResponse;
        // either one failing that test makes the response a failure.
        return StringUtils.isEmpty(getResult()) && StringUtils.isEmpty(getCause());
    }

    @Nullable
    public final ArrayList<DetailItem> getUnuseList() {
        return unuseList;
    }

    @Nullable
    public final ArrayList<DetailItem> getUseList() {
        return useList;
    }
}
