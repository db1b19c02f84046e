/*
 * Reads the whole stream into one string, parses it as a JSON object and copies its fields into a
 * single AdData holder, which getResult returns. The holder is created on the first parse and
 * cleared on later ones, so a reference obtained earlier shows the latest parse. Fields are copied
 * only when isValid accepts the object and the holder's code equals "0", ignoring case.
 */
package app.ad.parser;

import android.content.Context;

import app.location.AdLog;
import app.constants.AdData;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAdParser extends AdParser {

    private AdData adData;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        if (adData == null) {
            adData = new AdData();
        } else {
            adData.clear();
        }

        String jsonToString = StreamUtil.readStream(inputStream);

        AdLog.debug("jsonToString : " + jsonToString);

        // Malformed text makes the JSONObject constructor throw JSONException, which propagates
        // out of parse.
        JSONObject jsonObject = new JSONObject(jsonToString);

        if (isValid(jsonObject, adData)) {

            if (adData.getCode().equalsIgnoreCase("0")) {
                adData.setAdPdAttr(readField(jsonObject, "ad_pd_attr"));
                adData.setCodeType(readField(jsonObject, "code_type"));
                adData.setImgPath(readField(jsonObject, "img_path"));
                adData.setLandingUrl(readField(jsonObject, "landing_url"));
                adData.setWidth(readField(jsonObject, "width"));
                adData.setHeight(readField(jsonObject, "height"));
                adData.setSspImp(readField(jsonObject, "ssp_imp"));
                adData.setDspImp(readField(jsonObject, "dsp_imp"));
                adData.setSspClick(readField(jsonObject, "ssp_click"));
                // The item type is always set to IMAGE, whatever code_type holds.
                adData.setAdItemType(AdData.AdItemType.IMAGE);
                adData.setDspClick(readField(jsonObject, "dsp_click"));
                adData.setHtml(readField(jsonObject, "html"));
                adData.setAdm(readField(jsonObject, "adm"));
                adData.setBgColor(readField(jsonObject, "bg_color"));
            }
            // Also reached for a non-"0" code, leaving only what isValid put in the holder.
            return true;
        }
        return false;
    }

    @Override
    public Object getResult() {
        return adData;
    }
}
