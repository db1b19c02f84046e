/*
 * Singleton of the ad SDK: it holds the shared ad id, the current section/media/slot target,
 * device helpers and preference utilities. requestAd stores the target, then checkConfigPeriod
 * starts ConfigCheckTask on a worker thread. That task signals one of three handlers, which either
 * request the ad, run the second request path, or fall back to an interval check. The ad id flows
 * (loadAdId, fetchAdIdWithListener) read the stored id and fetch a new one, sharing adId and
 * adIdStore with the runnables and listeners that update them. loadConfig and loadAd send server
 * requests through ApiTask.
 */
package app.ads;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.data.AdDataReader;
import app.device.info.DeviceInfoCollector;
import app.location.AdLog;
import app.net.request.Request2;
import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import android.content.pm.PackageManager;
import android.os.Message;
import app.constants.AdCreative;
import app.constants.ApiTask;
import app.net.request.ConfigRequest;
import app.net.request.UserRequest;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AdManager {

    /**
     * App-facing listener of requestAd: onAdLoaded gets the ad request's status, and onCheckResult
     * gets the interval check's answer when the fallback path was taken.
     */
    public interface AdListener2 {
        void onAdLoaded(Request2.Status status);

        void onCheckResult(boolean passed);
    }


    public static final class TypeConstants {
        public static final String TYPE_HTML = "html";
        public static final String TYPE_JAVA = "java";
    }

    /**
     * Set on the first getInstance call and returned from then on.
     */
    private static AdManager instance = null;
    /**
     * In-memory ad id, read and written by the ad id runnables and listeners; it starts empty, so
     * getAdIdParam sends an empty value until an id is loaded.
     */
    public String adId = "";
    /**
     * Every ad id flow replaces this with a new reader, and the save steps use whichever reader
     * was installed last.
     */
    public AdDataReader adIdStore = null;

    /**
     * Target of the current request, set by requestAd and read at dispatch time by the request
     * handlers and by isIntervalPassed, so a later requestAd changes what an earlier pending
     * request uses.
     */
    public String media = "";
    public String slot = "";
    public String section = "";

    /**
     * Built on first use by readCache or readCacheByIndex.
     */
    public DeviceInfoCollector deviceInfo = null;
    /**
     * Bound to the main looper and handed to ApiTask by loadConfig and loadAd.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lowest SDK_INT that checkApiVersion accepts.
     */
    private final int minSdkVersion = 19;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Internal outcome of the config flow: onAdLoaded carries a finished request's status, and
     * onFallback hands the decision to the interval check in AdLoadCallback.
     */
    public static interface AdLoadListener {

        void onFallback();

        void onAdLoaded(Request2.Status status);

    }

    /**
     * In fetchAdIdWithListener this is always called through the handler passed there, so it runs
     * on that handler's thread.
     */
    public interface AdIdCallback {
        void onAdIdReceived(String adId);
    }

    /**
     * Delegates to a DeviceInfoCollector that is created once and reused; the menu name is passed
     * through unchanged.
     */
    public String readCache(Context context2, String menuname) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfoCollector();
        }
        return deviceInfo.buildRequestParams(context2, menuname);
    }
    
    /**
     * Fire-and-forget with no callback: the id lands in adId whenever either step finishes.
     */
    public void loadAdId(Context context) {
        // 1. AdDataReader에서 ad_id가 이미 있다면 vm에 가져온다.
        new Thread(new AdIdLoader(this, context)).start();
        
        // 2. 새로운 ad_id를 수급한다
        AdInfoTask task = new AdInfoTask(context, new AdIdFetchListener(this));
        task.execute();
    }
        
    /**
     * Returns "1" only when the "Loaction" preference holds exactly "1"; a missing or different
     * value gives "0".
     */
    public String getLocationFlag(Context context) {
        String tmpStr = getPrefString(context, "Loaction", "Loaction");
        if (tmpStr != null && "1".equals(tmpStr)) {
            return "1";
        }
        
        return "0";
    }
        
    /**
     * Reads the store on every call, on the calling thread, and replaces adIdStore; without a
     * stored "ad_id" it returns the in-memory value, which may still be "".
     */
    public String getAdId(Context context) {
        this.adIdStore = new AdDataReader(context);

        if (this.adIdStore != null && this.adIdStore.hasKey("ad_id")) {
            this.adId = this.adIdStore.getValue("ad_id");
        }
                
        return this.adId;
    }
        
    public void logVersion() {
        Log.d("MZ", "version : 105");
        Log.d("MZ", "release Date : 20180430");
    }
        
    /**
     * Logs the device's versions and returns true when SDK_INT is at least minSdkVersion, e.g.
     * SDK_INT 18 gives false and 19 gives true.
     */
    public boolean checkApiVersion() {
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        String releaseVersion = android.os.Build.VERSION.RELEASE;
        
        AdLog.log("★★★★★★★");
        AdLog.log("★ Release Version : 4.4이상에서만 구동 가능");
        AdLog.log("★ API Version : 19(KITKAT)이상에서만 구동 가능");
        AdLog.log("★ apiVersion : "+apiVersion);
        AdLog.log("★ releaseVersion : "+releaseVersion);
        AdLog.log("★★★★★★★");
        
        return apiVersion > 0 && apiVersion >= minSdkVersion;
    }
        
    /**
     * Build.MODEL with every space removed, e.g. "Model X 2" becomes "ModelX2".
     */
    public String getDeviceModel() {
        String rv = android.os.Build.MODEL;
        
        rv = rv.replaceAll(" ", "");
        return rv;
    }
    
    /**
     * Uses the same lazily built DeviceInfoCollector as readCache and passes the index straight to
     * it.
     */
    public String readCacheByIndex(int accIdx) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfoCollector();
        }
        return deviceInfo.responseFormatParam(accIdx);
    }
    
    
    /**
     * Goes through getAdId, so each call reads the store; an unset id gives "&d_adid=".
     */
    public String getAdIdParam(Context context) {

        String adid = getAdId(context);
        return "&d_adid=" + adid;
    }
    
    /**
     * Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so this blocks until the change
     * is on disk.
     */
    public void removePref(Context context, String pref, String key) {
        SharedPreferences settings = context.getSharedPreferences(pref, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }
    
    public void checkLogEnabled() {
        boolean initEnalbed = AdLog.enabled;
    }
    
    /**
     * Uses a new Random per call, and the value spans the whole int range, so it can be negative,
     * e.g. "&na=-42".
     */
    public String getRandomNonce() {
        Random rand = new Random();
        int r = rand.nextInt();
        return "&na=" + Integer.toString(r);
    }

    /**
     * Non-blocking: the stored-id check runs on a new thread, and the callback arrives on
     * uiHandler, either with the stored id or after a fresh id has been fetched and saved.
     */
    public void fetchAdIdWithListener(Handler uiHandler, Context context, AdIdCallback callback) {
        // 1. AdDataReader에 ad_id가 이미 있다면 그 값을 설정한다.
        // 2. ad_id 가 없다면 AdInfoTask를 호출해서 새로운 adid를 수급한다.
        AdIdResultListener listener = new AdIdResultListener(this, context, uiHandler, callback);
        // The task is built here but started, through AsyncTaskStarter, only when no stored id
        // exists.
        AdInfoTask task = new AdInfoTask(context, listener);
        
        new Thread(new AdIdCheckRunnable(this, context, uiHandler, callback, task)).start();
    }

    
    
    /**
     * Removes every key of the named preference file and commits synchronously.
     */
    public void clearPrefs(Context parentContext, String prefName) {

        SharedPreferences settings = parentContext.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();

    }
    
    /**
     * Wires the three outcomes of ConfigCheckTask by constructor position: bgReqHandler takes its
     * first handler slot (config period over or never set), bgfallbackHandler the second (package
     * list due, or an exception), and uiReqHandler the third (package list not due or not used).
     */
    public void checkConfigPeriod(Context context, int placement, String key, AdLoadListener callback) {
        AdRequester loader = new AdRequester();
        // 설정 주기와 패키지 타겟 리스트 사용 여부에 따라 ConfigCheckTask가 아래 핸들러 중 하나를 호출한다.
        Handler bgReqHandler = new AdRequestHandler(this, loader, context, placement, key, callback);
        
        Handler bgfallbackHandler = new FallbackRequestHandler(this, loader, context, key, callback);
        
        // Like the two handlers above, this one uses the no-argument Handler constructor, so it
        // binds to the calling thread's looper, which must exist, and its work runs there, not on
        // the worker thread.
        Handler uiReqHandler = new CallbackHandler2(this, callback);
        
        // Only the period check runs on the new thread; each handler does its work when it
        // dispatches on its own looper.
        new Thread(new ConfigCheckTask(this, loader, context, bgReqHandler, bgfallbackHandler, uiReqHandler)).start();
    }
    
    /**
     * False for null and ""; whitespace counts as content.
     */
    public boolean isNotEmpty(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns "" for a missing key.
     */
    public String getPrefString(Context context, String pref, String key) {
        SharedPreferences settings = context.getSharedPreferences(pref, 0);
        return settings.getString(key, "");
    }
    
    /**
     * Commits synchronously, like removePref.
     */
    public void putPref(Context context, String pref, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(pref, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public Account[] getAccounts2(Context context) {
        AccountManager mAccountManager = AccountManager.get(context);
        Account[] accounts = mAccountManager.getAccounts();
        
        return accounts;
    }
    
    /**
     * 광고를 수급한다.
     * 
     * @param context
     *            안드로이드 Context
     * @param section
     *            지면
     * @param media
     *            매체 ID
     * @param slot
     *            slot 정보
     * @param placement
     *            요청과 interval 확인에 쓰이는 값
     * @param key
     *            요청과 interval 확인에 쓰이는 키
     * @param listener
     *            콜백 리스너
     */
    public void requestAd(Context context ,String section, String media,String slot, int placement,String key, final AdListener2
                          listener) {
        this.section = section;
        this.media = media;
        this.slot = slot;
        
        // The BooleanResultHandler is created on the calling thread, which therefore needs a
        // looper; it delivers the interval check's answer to onCheckResult.
        AdLoadListener loadListener = new AdLoadCallback(this, listener, context, placement, key, new BooleanResultHandler(this, listener));
        
        checkConfigPeriod(context, placement, key, loadListener);
    }
    
    /**
     * Returns false only while the last passing request for this target is more recent than the
     * configured interval, and every normal pass restamps the target with the current time.
     * Example: with an interval of 60 and a stamp 30 s old, sectime 30 ≤ 60 gives false and logs
     * "(30)sec"; at 61 s the check passes and restamps.
     */
    boolean isIntervalPassed(Context context, int placement, String key) {
        // section, media, slot, placement, key 조합 정보가 interval에 걸리는지 검사해서 값을 반환한다.
        AdRequester loader = new AdRequester();
        try {
            
            // Stamps are stored as locale-dependent 12-hour text with an AM/PM marker and read
            // back with the same pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss", Locale.getDefault());
            String strNow = format.format(new Date());
            // One stamp per section/media/slot/placement/key, e.g. "ad_times1m1b_2_k" for s1, m1,
            // b, 2, k.
            String cacheName = "ad_time" + section + media + slot + "_" + placement + "_" + key;

            // With no stamp yet, the comparison is skipped and the first request passes after
            // being stamped.
            if(!"".equals(loader.getCacheValue(context, cacheName))){

                String cacheContent = loader.getCacheValue(context, cacheName);

                // A null value can reach this point because "".equals(null) is false; it is
                // stamped and passes.
                if (cacheContent == null || "".equals(cacheContent)) {
                    loader.setCacheValue(context, cacheName, strNow);
                    return true;
                }

                // A stamp that fails to parse gives null here and an exception, which the catch
                // turns into a pass without restamping.
                long intervalMilliSec = format.parse(cacheContent, new ParsePosition(0)).getTime();

                Calendar cal = Calendar.getInstance();
                long sectime = (cal.getTime().getTime() - intervalMilliSec) / 1000;

                AdLog.log("interval_sec : "+section+", "+media+", "+slot+", "+placement+", "+key);
                
                // A non-numeric interval throws here and also ends in a pass without restamping.
                int interval_sec = Integer.valueOf(loader.getIntervalValue(context, section, media, slot, placement, key));
                AdLog.log("interval_sec : " + interval_sec);

                // An interval of 0 or less turns the wait off.
                if (interval_sec > 0) {
                    if (sectime <= interval_sec) {
                        AdLog.logEvent("It need interval Time ("+(interval_sec - sectime)+")sec");
                        return false;
                    }
                    AdLog.logEvent("sectime : " + sectime);
                }else{
                    AdLog.logEvent("interval pass");
                }

            }
            // Reached only on a pass; a refused request keeps the old stamp, so the wait runs from
            // the last pass.
            loader.setCacheValue(context,cacheName, strNow);


        }catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }
    
    /**
     * Seconds past midnight for an "HH:mm:ss" string, e.g. "01:02:03" gives 3723; blank or
     * unparsable input gives -1, and both times are parsed in the same zone, so the zone cancels
     * out.
     */
    public long parseTimeDiffSec(String endTimeStr) {
        if (("".equals(endTimeStr.trim()))) {
            return -1L;
        }
        
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date startTime;
        Date endTime;
        try {
            startTime = sdf.parse("00:00:00");
            endTime = sdf.parse(endTimeStr);
        } catch (ParseException e) {

            e.printStackTrace();
            return -1L;
        }
        long diffMilli = endTime.getTime() - startTime.getTime();
        return (long) (diffMilli / 1000);
        
    }
    
    /**
     * Largest multiple of unit not above max, but never below unit: (320, 1080) steps 320, 640,
     * 960 and stops before 1280, giving 960, while (320, 200) never enters the loop and gives 320.
     */
    public float floorMultiple(int unit, int max) {
        float ret = unit;
        for (int i = 1; unit * i <= max; i++)
            ret = unit * i;
        return ret;
    }
    
    /**
     * Joins the space-free model, the OS release and a fixed SDK tag, e.g. model "ModelX2" and
     * release "R" give "ModelX2 R Android AdkitSDKVer=2.0".
     */
    public String getUserAgentInfo() {
        String deviecModel = getDeviceModel();
        String osVersion = android.os.Build.VERSION.RELEASE;
        return String.valueOf(deviecModel) + " " + osVersion + " " + "Android AdkitSDKVer=2.0";
    }

    // The SDK's own state and the config and package-list requests behind requestAd.

    /** The "yes" of the server's flags (targeting, package checks). */
    public static final String YES_VALUE = "Y";
    /**
     * Preference file behind putString, getString, putBoolean, getBoolean and the saved intervals.
     */
    private static final String PREFS = "ad_sdk";

    /** How a config or package-list request ends: done (go on), or a failure status. */
    public interface AdCallback {
        void onComplete();

        void onStatus(Request2.Status status);
    }

    /**
     * An ad answer (EventParser), and, as a request's message.obj, what the request was for:
     * placement (the section), type (the media) and format (the slot).
     */
    public static class AdResponse {
        public String placement;
        public String type;
        public String format;
        private String resultCode = "";
        private String emptyCode = "";
        private String failCode = "";
        private String adCount = "";
        private String contentType = "";
        private String creativeType = "";
        private String productAttr = "";
        /**
         * getCreatives returns this same list object, so callers fill it in place.
         */
        private final List<AdCreative> creatives = new ArrayList<>();

        public AdResponse() {
        }

        public AdResponse(String placement, String type, String format) {
            this.placement = placement;
            this.type = type;
            this.format = format;
        }

        public String getResultCode() { return resultCode; }
        public void setResultCode(String resultCode) { this.resultCode = resultCode; }
        /**
         * getRetCode, getFlag and getSubFlag are second names for resultCode, emptyCode and
         * failCode.
         */
        public String getRetCode() { return resultCode; }
        public String getEmptyCode() { return emptyCode; }
        public void setEmptyCode(String emptyCode) { this.emptyCode = emptyCode; }
        public String getFlag() { return emptyCode; }
        public String getFailCode() { return failCode; }
        public void setFailCode(String failCode) { this.failCode = failCode; }
        public String getSubFlag() { return failCode; }
        public String getAdCount() { return adCount; }
        public void setAdCount(String adCount) { this.adCount = adCount; }
        public String getContentType() { return contentType; }
        public void setContentType(String contentType) { this.contentType = contentType; }
        public String getCreativeType() { return creativeType; }
        public void setCreativeType(String creativeType) { this.creativeType = creativeType; }
        public String getProductAttr() { return productAttr; }
        public void setProductAttr(String productAttr) { this.productAttr = productAttr; }
        public List<AdCreative> getCreatives() { return creatives; }
    }

    public void putString(Context context, String key, String value) {
        putPref(context, PREFS, key, value);
    }

    public String getString(Context context, String key) {
        return getPrefString(context, PREFS, key);
    }

    /**
     * Written with commit(), like putString; an unset key reads back as false.
     */
    public void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(PREFS, 0).getBoolean(key, false);
    }

    /**
     * Joins section, media and slot with no separator between them, e.g. ("s1", "m1", "b", 2, "k")
     * gives "intervals1m1b_2_k".
     */
    private static String intervalKey(String section, String media, String slot, int placement, String key) {
        return "interval" + section + media + slot + "_" + placement + "_" + key;
    }

    /** Keeps the config's interval (seconds) for this section, media, slot, placement and key. */
    public void saveConfig(Context context, String configKey, String section, String media, String slot, int placement, String key) {
        putString(context, intervalKey(section, media, slot, placement, key), configKey);
    }

    /** The saved interval in seconds, "0" when none was saved. */
    public String getIntervalValue(Context context, String section, String media, String slot, int placement, String key) {
        String value = getString(context, intervalKey(section, media, slot, placement, key));
        return "".equals(value) ? "0" : value;
    }

    /** A package check: with flag "1" the package must be installed, with "0" it must not be. */
    public boolean checkPackage(Context context, String flag, String packageName, String value) {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // only that exception is caught.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        // Any flag other than "1" requires the package to be absent, e.g. flag "0" with the
        // package installed gives false.
        return "1".equals(flag) == installed;
    }

    /** Forgets the last request's target. */
    public void reset() {
        section = "";
        media = "";
        slot = "";
    }

    /** The largest multiple of base that fits in pixels, e.g. (320, 1080) gives 960. */
    public int scaleSize(int base, int pixels) {
        return (int) floorMultiple(base, pixels);
    }

    /** Fetches the config (/init_info.srv); ConfigRunnable stores it and signals the handlers. */
    public void loadConfig(Context context, String section, String media, String slot, int placement, String key, AdCallback callback) {
        try {
            Message message = new Message();
            // The request's message carries the target, so the response handling knows which
            // section, media and slot it belongs to.
            message.obj = new AdResponse(section, media, slot);
            Request2 request = new ConfigRequest(context, ServerUrls.getInstance().getInitInfoUrl(context)
                    + new AdRequestBuilder(context).buildInitInfoUrl(), message);
            request.setListener(new ConfigCallback(this, context, placement, key, callback, new CallbackHandler(this, callback),
                    new LoadHandler(this, context, key, callback), new ResultHandler(this, callback)));
            new ApiTask(context, mainHandler, false, false).execute(request);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the URL is reported synchronously as CODE_ERROR,
            // before any request is sent.
            callback.onStatus(Request2.Status.CODE_ERROR);
        }
    }

    /** Fetches the package target list (/pkg_ag_list.srv) of the current section and media. */
    public void loadAd(Context context, String key, AdCallback callback) {
        try {
            Message message = new Message();
            // Uses the shared section, media and slot as they are at call time.
            message.obj = new AdResponse(section, media, slot);
            Request2 request = new UserRequest(context, ServerUrls.getInstance().getPkgAgListUrl(context)
                    + new AdRequestBuilder(context).buildPkgListUrl(section, media), message);
            request.setListener(new PackageCallback(this, context, callback, new CloseHandler(this, callback), new ReceiveHandler(this, callback)));
            new ApiTask(context, mainHandler, false, false).execute(request);
        } catch (UnsupportedEncodingException e) {
            callback.onStatus(Request2.Status.CODE_ERROR);
        }
    }
}
