/*
 * Builds absolute server endpoint URLs by joining a host with a fixed service path. Every getter
 * except getSspUrl uses the main tag host, and getSspUrl uses the SSP host; both hosts are static
 * and can be replaced through the setters, which changes every URL built afterwards. While
 * useMainHost keeps its initial value of true, the configurable hosts are used rather than the
 * fixed defaults. Callers reach the getters through the single instance from getInstance.
 */
package ad.request;

import android.content.Context;

import app.ads.AdManager;

public class ServerUrls {
	private static ServerUrls instance;
	/**
	 * Chooses between the configurable hosts and the fixed defaults in getMainHost and
	 * getSspBaseHost; because it is static, it applies to all callers.
	 */
	private static boolean useMainHost = true;

	private static final String DEFAULT_HOST = "http://203.0.113.1";
	private static final String DEFAULT_SSP_HOST = "http://203.0.113.2";

	private static final String FLEX_PATH = "/flex.srv";
	private static final String GET_AD_PATH = "/get_ad.srv";
	private static final String SDK_PATH = "/sdk.srv";
	private static final String SDK_INTER_PATH = "/sdkinter.srv";
	private static final String INIT_INFO_PATH = "/init_info.srv";
	private static final String PKG_AG_LIST_PATH = "/pkg_ag_list.srv";
	private static final String MANSDK_PATH = "/mansdk.srv";
	private static final String SSP_PATH = "/ssp.srv";
	/**
	 * Static and mutable through setSspHost, so a change applies to every later getSspUrl call.
	 */
	private static String sspHost = "https://ssp.ads.example";

	private static String mtagHost = "https://tag.ads.example";
	private static final String MOVIE_PATH = "/movie.srv";
	private ServerUrls() {
	}
	
	/**
	 * The current ad id is appended as the aid query value.
	 */
	public static String getOptBridgeUrl(Context context){
		return "http://www.ads.example/Service/opt/opt_bridge?aid="+AdManager.getInstance().getAdId(context);
	}
	
	/**
	 * Created lazily on the first call; later calls return the same object.
	 */
	public static ServerUrls getInstance() {
		if (instance == null) {
			instance = new ServerUrls();
		}
		return instance;
	}
	
	/**
	 * Only useMainHost decides which host is returned; the context argument plays no part in the
	 * choice.
	 */
	private String getMainHost(Context context) {
		if (useMainHost) {
			return getMtagHost();
		}else{
			return DEFAULT_HOST;
		}
	}
	
	private String getSspBaseHost(Context context) {
		if (useMainHost) {
			return getSspHost();
		}else{
			return DEFAULT_SSP_HOST;
		}
	}
	
	/**
	 * Each endpoint getter is the chosen host followed directly by its path, so a host set with a
	 * trailing slash produces a double slash.
	 */
	public String getFlexUrl(Context context) {
		return new StringBuilder(getMainHost(context)).append(FLEX_PATH).toString();
	}
	public String getSdkUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(SDK_PATH).toString();
	}
	public String getSdkInterUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(SDK_INTER_PATH).toString();
	}
	public String getInitInfoUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(INIT_INFO_PATH).toString();
	}
	public String getPkgAgListUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(PKG_AG_LIST_PATH).toString();
	}
	public String getMansdkUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(MANSDK_PATH).toString();
	}
	public String getSspUrl(Context context) {
		return new StringBuilder(getSspBaseHost(context)).append(SSP_PATH).toString();
	}
	
	public String getMovieUrl(Context context){
		return new StringBuilder(getMainHost(context)).append(MOVIE_PATH).toString();
	}
	
	public static String getMtagHost() {
		return mtagHost;
	}
	
	public static String getSspHost() {
		return sspHost;
	}
	

	/**
	 * Replaces the host for flex, sdk, init, package-list, mansdk, movie and get-ad URLs at once.
	 */
	public static void setMtagHost(String mtagHost) {
		ServerUrls.mtagHost = mtagHost;
	}
	/**
	 * <pre>
	 * Get Ad Request Url
	 * </pre>
	 */
	public String getAdUrl(Context context) {
		return new StringBuilder(getMainHost(context)).append(GET_AD_PATH).toString();
	}
	public static void setSspHost(String host) {
		sspHost = host;
	}
}
