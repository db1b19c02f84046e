/*
 * Builds a PackageData from the package target list: each element of "groups" becomes an AdGroup
 * holding one AdItem per element of its "items" array, both in array order. The answer is accepted
 * only when "groups" exists, and each accepted parse replaces the previous result.
 */
package app.ad.parser;

import android.content.Context;

import app.lib.core.net.model.AdGroup;
import app.lib.core.net.model.AdItem;
import app.lib.core.net.model.PackageData;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the package target list (/pkg_ag_list.srv) into a PackageData.
 */
public class UserParser extends AdParser {
    private PackageData packageData;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        JSONObject json = readJson(inputStream);
        if (!json.has("groups")) {
            return false;
        }
        packageData = new PackageData();
        packageData.setPackageInfo(readField(json, "package_info"));
        // Unlike the optional arrays, groups is read with getJSONArray, so a "groups" value that
        // is present but not an array throws JSONException instead of being skipped.
        JSONArray groups = json.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            AdGroup group = new AdGroup();
            group.setGroupName(readField(g, "group_name"));
            JSONArray items = g.optJSONArray("items");
            // A group without an items array is still added, just empty.
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject it = items.getJSONObject(j);
                AdItem item = new AdItem();
                // The item's flag and key pairs and its value are copied as strings, "" when
                // absent.
                item.setId(readField(it, "id"));
                item.setFlagOne(readField(it, "flag_one"));
                item.setKeyOne(readField(it, "key_one"));
                item.setFlagZero(readField(it, "flag_zero"));
                item.setKeyZero(readField(it, "key_zero"));
                item.setValue(readField(it, "value"));
                group.getItems().add(item);
            }
            packageData.getGroups().add(group);
        }
        return true;
    }

    @Override
    public Object getResult() {
        return packageData;
    }
}
