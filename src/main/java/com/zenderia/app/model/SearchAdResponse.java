/*
 * Search ad list that Gson fills from the "ads" key. isSuccess always returns true, but it may
 * replace ads with a new empty list. Calling it therefore changes state, and later getAds calls
 * see the result.
 */
package com.zenderia.app.model;

import com.zenderia.app.helper.text.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SearchAdResponse extends Result {

    @SerializedName("ads")
    @Nullable
    private List<SearchAdLine> ads;

    public final void setAds(@Nullable List<SearchAdLine> ads) {
        this.ads = ads;
    }

    @Nullable
    public final List<SearchAdLine> getAds() {
        return ads;
    }

    /**
     * Drops the ads when no usable first line is present; always reports success.
     */
    @Override
    public boolean isSuccess() {
        String result = getResult();
        SearchAdLine adLine;
        Collection<SearchAdLine> collection;
        List<SearchAdLine> list;
        // The first ad is examined only when result is null or blank and ads is non-empty. Any
        // non-blank result, such as "false", leaves adLine null.
        if ((result == null || StringsKt.isBlank(result)) && (collection = ads) != null && !collection.isEmpty()
                && (list = ads) != null) {
            adLine = list.get(0);
        } else {
            adLine = null;
        }

        String url = adLine != null ? adLine.getUrl() : null;
        // When StringUtils reports the url as empty, ads becomes a new empty list. A null adLine
        // passes a null url into that check.
        if (StringUtils.companion.isEmpty(url)) {
            ads = new ArrayList<>();
        }

        return true;
    }
}
