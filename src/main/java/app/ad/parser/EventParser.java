/*
 * Builds an AdManager.AdResponse from an ad answer: the top-level codes and attributes first, then
 * one AdCreative per element of the "creatives" array, appended in array order. The answer counts
 * only if it has a "code", and each accepted parse starts a fresh response, so getResult reflects
 * the latest accepted answer.
 */
package app.ad.parser;

import android.content.Context;

import app.ads.AdManager;
import app.constants.AdCreative;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an ad answer with its creatives into an AdManager.AdResponse.
 */
public class EventParser extends AdParser {
    private AdManager.AdResponse response;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        JSONObject json = readJson(inputStream);
        // A rejected answer leaves the previous response, or null, as the result.
        if (!json.has("code")) {
            return false;
        }
        response = new AdManager.AdResponse();
        response.setResultCode(readField(json, "code"));
        response.setEmptyCode(readField(json, "empty_code"));
        response.setFailCode(readField(json, "fail_code"));
        response.setAdCount(readField(json, "ad_count"));
        response.setContentType(readField(json, "content_type"));
        // The creative type is taken from the "code_type" key.
        response.setCreativeType(readField(json, "code_type"));
        response.setProductAttr(readField(json, "ad_pd_attr"));
        // A missing or non-array "creatives" value gives null, which the loop condition turns into
        // zero creatives rather than an error; an element that is not an object makes
        // getJSONObject throw JSONException.
        JSONArray creatives = json.optJSONArray("creatives");
        for (int i = 0; creatives != null && i < creatives.length(); i++) {
            JSONObject c = creatives.getJSONObject(i);
            AdCreative creative = new AdCreative();
            creative.setAdText(readField(c, "ad_text"));
            creative.setDescription(readField(c, "description"));
            creative.setExpireTime(readField(c, "expire_time"));
            creative.setFileName(readField(c, "file_name"));
            creative.setHtml(readField(c, "html"));
            creative.setImageUrl(readField(c, "image_url"));
            creative.setImpressionUrl(readField(c, "impression_url"));
            creative.setLandingUrl(readField(c, "landing_url"));
            creative.setTrackingUrl(readField(c, "tracking_url"));
            response.getCreatives().add(creative);
        }
        return true;
    }

    @Override
    public Object getResult() {
        return response;
    }
}
