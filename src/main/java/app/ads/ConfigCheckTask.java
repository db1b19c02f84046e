/*
 * Worker-thread step of the config flow. It compares the current time with the stored config and
 * package-list deadlines and sends an empty message to at most one of three handlers. The first
 * handler is signalled when the config period is over or absent. The second is signalled when the
 * package target list is due or has no deadline, or when the check throws. The third is signalled
 * when the list is not due or not in use, and nothing is sent while the manager's section or media
 * is empty.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import app.location.AdLog;

import java.util.Calendar;

class ConfigCheckTask implements Runnable {
    final AdManager manager;
    private final AdRequester loader;
    private final Context context;
    private final Handler finishHandler;
    private final Handler requestHandler;
    private final Handler skipHandler;

    ConfigCheckTask(AdManager manager, AdRequester loader, Context context, Handler finishHandler, Handler requestHandler, Handler skipHandler) {
        this.manager = manager;
        this.loader = loader;
        this.context = context;
        this.finishHandler = finishHandler;
        this.requestHandler = requestHandler;
        this.skipHandler = skipHandler;
    }

    @Override
    public void run() {
        try {

            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Without a stored conf_period this stays equal to currentTime, so the full request
            // runs.
            long currentTimeSumPeriod = currentTime;
            // conf_period is compared with the current epoch milliseconds as a deadline; a
            // non-numeric value throws and lands in the catch.
            if(loader.getCacheValue(context,"conf_period") != null && !"".equals(loader.getCacheValue(context,"conf_period")) && loader.getCacheValue(context,"conf_period").length() > 0){
                currentTimeSumPeriod = Long.parseLong(loader.getCacheValue(context,"conf_period"));
            }
            AdLog.logEvent("config : currentTime : "+currentTime);
            AdLog.logEvent("config : currentTimeSumPeriod : "+currentTimeSumPeriod);


            // With no section or media the task ends here, and no listener is ever called.
            if (!"".equals(manager.section) && !"".equals(manager.media)) {
                // E.g. a stored deadline of 1000 with the current time at 1500 sends the full
                // request; with the current time at 900, the package checks below decide.
                if (currentTime >= currentTimeSumPeriod) {

                    finishHandler.sendEmptyMessage(0);
                    return;
                }
                boolean pakgFlag = false;
                AdLog.log("pkg_target_period : " + loader.getCacheValue(context, "pkg_target_period"));
                // pkg_flag is read only when a package-list deadline exists; otherwise the list
                // counts as not in use.
                if (loader.getCacheValue(context, "pkg_target_period") != null && !"".equals(loader.getCacheValue(context, "pkg_target_period"))) {
                    AdLog.log("pkg_flag : " + loader.isFlagSet(context, "pkg_flag"));
                    pakgFlag = loader.isFlagSet(context, "pkg_flag");
                }

                if (pakgFlag) {
                    AdLog.logEvent("패키지 타겟 리스트사용");

                    Calendar calendar = Calendar.getInstance();

                    if(loader.getCacheValue(context,"pkg_target_period") != null && !"".equals(loader.getCacheValue(context,"pkg_target_period"))){

                        long currentMille = calendar.getTimeInMillis();
                        // Long.valueOf throws on a non-numeric deadline, and the catch turns that
                        // into the second handler's message.
                        long saveMille = Long.valueOf(loader.getCacheValue(context,"pkg_target_period"));

                        AdLog.logEvent("currentMille : "+currentMille);
                        AdLog.logEvent("saveMille : "+saveMille);


                        // Strictly later: when currentMille equals saveMille, the list is not
                        // requested yet.
                        if(currentMille > saveMille){
                            AdLog.logEvent("패키지 타겟 리스트 요청");
                            requestHandler.sendEmptyMessage(0);
                        }else{
                            AdLog.logEvent("패키지 타겟 리스트 요청할 시간이 아님");
                            skipHandler.sendEmptyMessage(0);
                        }
                    }else{
                        AdLog.logEvent("아무값도 없어 패키지 타겟 리스트 요청");
                        requestHandler.sendEmptyMessage(0);
                    }


                } else {
                    AdLog.logEvent("패키지 타겟 리스트 미사용");
                    skipHandler.sendEmptyMessage(0);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            AdLog.logEvent("Exception :패키지 타겟 리스트 요청");
            // Any failure above, including an unparsable stored period, ends with the second
            // handler rather than no signal.
            requestHandler.sendEmptyMessage(0);
        }
    }
}
