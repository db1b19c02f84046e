/*
 * Handles the package-info response. On success it saves the package info string, then for each ad
 * group saves a "$"-separated list of the item ids whose package checks pass, keyed by placement,
 * type and group name. It then sets pkg_flag from whether the saved info is non-empty and messages
 * successHandler. A timeout sends the status to nextHandler, and any other status goes to
 * successHandler. Storage uses context (PackageCallback's own), while checkPackage uses appContext
 * (the request's).
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.location.AdLog;
import app.lib.core.net.model.AdGroup;
import app.lib.core.net.model.AdItem;
import app.lib.core.net.model.PackageData;
import app.net.request.Request2;

/**
 * Stores the package targeting info and, per group, the ad numbers whose package checks pass.
 */
class PackageRunnable implements Runnable {
    final PackageCallback owner;
    private final Request2.Status result;
    private final Message message;
    private final Request2 info;
    private final Context context;
    private final Context appContext;
    private final AdManager.AdCallback listener;
    private final Handler successHandler;
    private final Handler nextHandler;

    PackageRunnable(PackageCallback callback, Request2.Status result, Message message, Request2 info, Context context,
                    Context appContext, AdManager.AdCallback listener, Handler successHandler, Handler nextHandler) {
        this.owner = callback;
        this.result = result;
        this.message = message;
        this.info = info;
        this.context = context;
        this.appContext = appContext;
        this.listener = listener;
        this.successHandler = successHandler;
        this.nextHandler = nextHandler;
    }

    @Override
    public void run() {
        if (this.result == Request2.Status.NETWORK_SUCCESS) {
            // On success message.obj must be an AdResponse and the request tag a PackageData, or
            // the casts throw.
            AdManager.AdResponse response = (AdManager.AdResponse) this.message.obj;
            String placement = response.placement;
            String type = response.type;
            PackageData packageData = (PackageData) this.info.getTag();
            this.owner.owner.putString(this.context, "package_info", packageData.getPackageInfo());
            AdLog.e("result = " + packageData.getPackageInfo());
            int groupCount = packageData.getGroups().size();
            String groupName;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                AdGroup group = (AdGroup) packageData.getGroups().get(groupIndex);
                groupName = group.getGroupName();
                int itemCount = group.getItems().size();
                String groupNumbers = "";
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    AdItem item = (AdItem) group.getItems().get(itemIndex);
                    // A check counts as passed unless its flag equals YES_VALUE, in which case
                    // checkPackage decides; an item needs both checks to pass.
                    boolean matchOne = true;
                    if (AdManager.YES_VALUE.equals(item.getFlagOne())) {
                        matchOne = this.owner.owner.checkPackage(this.appContext, "1", item.getKeyOne(), item.getValue());
                    }
                    boolean matchZero = true;
                    if (AdManager.YES_VALUE.equals(item.getFlagZero()))
                        matchZero = this.owner.owner.checkPackage(this.appContext, "0", item.getKeyZero(), item.getValue());
                    // Each passing id is appended with a trailing "$", so ids 11 and 12 give
                    // "11$12$".
                    if ((matchOne) && (matchZero))
                        groupNumbers = new StringBuilder(String.valueOf(groupNumbers)).append(item.getId()).append("$").toString();
                    AdLog.e("ad_group_no : " + groupNumbers);
                }
                // Drop the trailing "$" separator
                int lastIndex = groupNumbers.length() - 1;
                // For "11$12$" lastIndex is 5 and "11$12" is stored; with no passing items the
                // string is empty, lastIndex is -1 and "" is stored.
                if (lastIndex > 0) {
                    // With placement "P1", type "B" and group "g" the key is "ad_group_noP1Bg".
                    this.owner.owner.putString(this.context, "ad_group_no" + placement + type + groupName, groupNumbers.substring(0, lastIndex));
                } else {
                    this.owner.owner.putString(this.context, "ad_group_no" + placement + type + groupName, groupNumbers);
                }
                AdLog.e("ad_group_no" + placement + type + groupName + " : " + this.owner.owner.getString(this.context, "ad_group_no" + placement + type + groupName));
            }
            // Reads back the stored package_info rather than the response value, so pkg_flag
            // follows what was saved.
            if (this.owner.owner.getString(this.context, "package_info").length() > 0) {
                this.owner.owner.putBoolean(this.context, "pkg_flag", true);
            } else {
                this.owner.owner.putBoolean(this.context, "pkg_flag", false);
            }
            // With a null listener nothing is signalled on success.
            if (this.listener != null) {
                this.successHandler.sendEmptyMessage(0);
            }
            return;
        }
        if (this.result == Request2.Status.TIMEOUT) {
            if (this.listener != null) {
                Message timeoutMessage = new Message();
                timeoutMessage.obj = this.result;
                // Timeouts go to nextHandler here, with the status in obj.
                this.nextHandler.sendMessage(timeoutMessage);
            }
        } else if (this.listener != null) {
            this.successHandler.sendEmptyMessage(0);
        }
    }
}
