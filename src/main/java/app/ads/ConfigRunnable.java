/*
 * Runs the config step: for a successful response it saves, through the AdManager, the config
 * version, an absolute expiry time, the ad config and the package-targeting state, then messages
 * successHandler or nextHandler. A timeout goes to timeoutHandler with the status, and any other
 * status goes to successHandler. putString and putBoolean use the request's context, while
 * saveConfig uses the context held by ConfigCallback.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.location.AdLog;
import app.lib.core.net.model.ConfigData;
import app.net.request.Request2;

import java.util.Calendar;

/**
 * Stores the configuration returned by the server and signals the matching handler.
 */
class ConfigRunnable implements Runnable {
    final ConfigCallback owner;
    private final Request2.Status result;
    private final Message message;
    private final Request2 info;
    private final Context context;
    private final Context appContext;
    private final int slot;
    private final String key;
    private final AdManager.AdCallback listener;
    private final Handler successHandler;
    private final Handler nextHandler;
    private final Handler timeoutHandler;

    ConfigRunnable(ConfigCallback callback, Request2.Status result, Message message, Request2 info, Context context,
                   Context appContext, int slot, String key, AdManager.AdCallback listener, Handler successHandler, Handler nextHandler, Handler timeoutHandler) {
        this.owner = callback;
        this.result = result;
        this.message = message;
        this.info = info;
        this.context = context;
        this.appContext = appContext;
        this.slot = slot;
        this.key = key;
        this.listener = listener;
        this.successHandler = successHandler;
        this.nextHandler = nextHandler;
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public void run() {
        Request2.Status status = this.result;
        AdManager.AdResponse response = null;
        if (status == Request2.Status.NETWORK_SUCCESS) {
            // On success message.obj must be an AdResponse and the request tag a ConfigData, or
            // the casts throw.
            response = (AdManager.AdResponse) this.message.obj;
            ConfigData config = (ConfigData) this.info.getTag();
            this.owner.owner.putString(this.context, "version", config.getVersion());
            long expiry = Calendar.getInstance().getTimeInMillis();
            AdLog.e("config : data.getConf_period() : " + config.getConfPeriod());
            long period;
            // Null, empty and "0" all take the default; any other text goes to Long.parseLong,
            // which throws on non-numeric input and ends run before the expiry is saved.
            if ((config.getConfPeriod() != null) && (!"".equals(config.getConfPeriod())) && (!"0".equals(config.getConfPeriod()))) {
                period = Long.parseLong(config.getConfPeriod());
                AdLog.e("config : conf_period : " + period);
                // The stored value is an absolute time, not a duration: if the clock reads
                // 1,000,000 ms and the period is "60000", the result is 1,060,000.
                expiry = period + Calendar.getInstance().getTimeInMillis();
            } else {
                // Without a period from the server the config expires after ten minutes
                expiry += 600000L;
            }
            this.owner.owner.putString(this.context, "conf_period", String.valueOf(expiry));
            this.owner.owner.saveConfig(this.appContext, config.getConfigKey(), response.placement, response.type, response.format, this.slot, this.key);
            // Cleared first so it stays empty unless the target branch below sets it.
            this.owner.owner.putString(this.context, "pkg_target_period", "");
            // The test is YES_VALUE.equals, so a null target flag takes this branch.
            if (!AdManager.YES_VALUE.equals(config.getTargetFlag())) {
                this.owner.owner.putBoolean(this.context, "pkg_flag", false);
                AdLog.e("pkg_target_not");
                if (this.listener != null) {
                    this.successHandler.sendEmptyMessage(0);
                }
            } else {
                this.owner.owner.putString(this.context, "pkg_target_period", config.getTargetPeriod());
                String savedVersion = this.owner.owner.getString(this.context, "pkg_target_info_ver");
                // pkg_flag, pkg_target_use and the version are written only when no version was
                // saved or it differs, so an unchanged version leaves the earlier values in place.
                if (("".equals(savedVersion)) || (!savedVersion.equals(config.getTargetInfoVersion()))) {
                    this.owner.owner.putBoolean(this.context, "pkg_flag", true);
                    this.owner.owner.putString(this.context, "pkg_target_use", config.getTargetFlag());
                    this.owner.owner.putString(this.context, "pkg_target_info_ver", config.getTargetInfoVersion());
                }
                // Sent even when listener is null, unlike the other signals here.
                this.nextHandler.sendEmptyMessage(0);
            }
        } else if (status == Request2.Status.TIMEOUT) {
            if (this.listener != null) {
                Message timeoutMessage = new Message();
                // obj carries the TIMEOUT status so the receiving handler can read it.
                timeoutMessage.obj = this.result;
                this.timeoutHandler.sendMessage(timeoutMessage);
            }
        } else if (this.listener != null) {
            this.successHandler.sendEmptyMessage(0);
        }
    }
}
