/*
 * Parses the configuration answer into a ConfigData, accepting it only when a "version" key is
 * present, with every other field falling back to "". getResult returns the object built by the
 * last accepted parse.
 */
package app.ad.parser;

import android.content.Context;

import app.lib.core.net.model.ConfigData;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the SDK configuration (/init_info.srv) into a ConfigData.
 */
public class ConfigParser extends AdParser {
    private ConfigData config;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        JSONObject json = readJson(inputStream);
        // The config field is only replaced on success, so after a rejected answer getResult still
        // returns the previous config, or null if none was ever read.
        if (!json.has("version")) {
            return false;
        }
        config = new ConfigData();
        config.setVersion(readField(json, "version"));
        config.setConfPeriod(readField(json, "conf_period"));
        config.setConfigKey(readField(json, "config_key"));
        config.setTargetFlag(readField(json, "target_flag"));
        config.setTargetPeriod(readField(json, "target_period"));
        config.setTargetInfoVersion(readField(json, "target_info_version"));
        return true;
    }

    @Override
    public Object getResult() {
        return config;
    }
}
