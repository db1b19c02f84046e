/*
 * Turns an ad list answer into an AdverInfo with one AdItem per creative, copying the code,
 * display type and refresh interval from the top level. It accepts the answer only with a "code",
 * and each accepted parse replaces the last AdverInfo.
 */
package app.ad.parser;

import android.content.Context;

import app.lib.core.net.model.AdItem;
import app.lib.core.net.model.AdverInfo;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an ad list answer (a banner's ads and how it refreshes) into an AdverInfo.
 */
public class SettingsParser extends AdParser {
    private AdverInfo info;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        JSONObject json = readJson(inputStream);
        if (!json.has("code")) {
            return false;
        }
        info = new AdverInfo();
        info.setResultCode(readField(json, "code"));
        info.setDisplayType(readField(json, "display_type"));
        info.setRefreshInterval(readField(json, "refresh_interval"));
        JSONArray items = json.optJSONArray("creatives");
        // A missing "creatives" array gives an AdverInfo with no items; a non-object element
        // throws JSONException.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject c = items.getJSONObject(i);
            AdItem item = new AdItem();
            item.setId(readField(c, "id"));
            item.setImageUrl(readField(c, "image_url"));
            // file_name goes to the image name, and landing_url and tracking_url become the click
            // and click log URLs.
            item.setImageName(readField(c, "file_name"));
            item.setClickUrl(readField(c, "landing_url"));
            item.setClickLogUrl(readField(c, "tracking_url"));
            item.setImpressionUrl(readField(c, "impression_url"));
            item.setHtml(readField(c, "html"));
            // Read from the answer's top level, not from the creative, so every item gets the same
            // background color, or "" when the answer has none.
            item.setBackgroundColor(readField(json, "bg_color"));
            item.setExpireTime(readField(c, "expire_time"));
            info.getAdItems().add(item);
        }
        return true;
    }

    @Override
    public Object getResult() {
        return info;
    }
}
