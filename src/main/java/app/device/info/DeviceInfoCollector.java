/*
 * Gathers app, display, network, carrier and SIM details from Android system services and turns
 * them into an ad request query string. buildRequestParams fills each public field only while it
 * is still empty, so values a caller sets beforehand win. It then hands off to buildRequestQuery,
 * which appends the fields in a fixed order. The lookup helpers return "0" or "" on most failures
 * instead of throwing. Fields persist between calls, so later calls reuse earlier values, except
 * orientation and gpsFlag, which are recomputed each time.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import app.ads.AdConstants;
import app.ads.AdManager;
import app.ads.AdRequestKeys;
import app.location.AdLog;
import app.location.LocationHelper;
import app.common.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** 
 * AD 요청시 필요한 Device 정보 수집.
 */
public class DeviceInfoCollector implements AdConstants,
							AdRequestKeys {
	
	/** 응답 포맷 */
	public String responseFormats[] = { 
			"json", 
			"xml",
			"html",
			"js"
	};
	/** 비디오 MIME 타입 */
	public String[] videoMimeTypes = { "video/mp4", "video/x-ms-wmv", "video/x-flv" };
	/**
	 * Fields start as "" so buildRequestParams can test for emptiness to decide whether to look a
	 * value up.
	 */
	public String appName = "";
	public String appVersion = "";
	public String appId = "";
	public String appCategory = "";
	public String appReserved = "";
	public String displayMode = "";
	public String adFormat = "";
	public String videoMime = "";
	public String videoReserved = "";
	public String videoReservedExtra = "";
	public String mediaId = "";
	public String mediaUrl = "";
	public String mediaCategory = "";
	public String videoWidth = "";
	public String videoHeight = "";
	public String userAgent = "";
	public String userId = "";
	public String userAge = "";
	public String userReserved = "";
	public String userReservedExtra = "";
	public String userReservedTag = "";
	public String userReservedInfo = "";
	public String userReservedData = "";
	public String userReservedValue = "";
	public String videoCodec = "";
	public String videoBitrate = "";
	public String videoContainer = "";
	public String gpsFlag = "";
	public String screenSize = "";
	public String deviceMaker = "";
	public String deviceModel = "";
	public String networkName = "";
	/** 광고 요청시 네트워크 타입 */
	public String networkType = "";
	public String networkReserved = "";
	public String carrierName = "";
	public String osName = "Android";
	public String osVersion = "";
	public String screenWidth = "";
	public String screenHeight = "";
	/**
	 * Zero means not yet read; buildRequestParams reads the display density only while it is still
	 * zero.
	 */
	public int densityDpi = 0;
	public String orientation = "";
	public String languageCode = "";
	public String deviceFlag = "1";
	/** 현재 SIM의 MCC 코드 */
	public String mcc = "";
	/** 현재 SIM의 MNC 코드 */
	public String mnc = "";
	public String simReserved = "";
	public String simReservedExtra = "";
	/** 광고 요청시 전달할 파라미터 리스트 */
	private List<String> paramList;
	
	/**
	 * Creating the list here lets joinParamList on a fresh object return an empty string.
	 */
	public DeviceInfoCollector() { 
		if (paramList == null) 
			paramList = new ArrayList<String>();
	}

	/**
	 * Every pair starts with "&", so the result begins with "&" and is meant to follow other
	 * parameters. Values are appended as stored, and only appName has been URL-encoded by
	 * getAppName.
	 */
	private String buildRequestQuery(Context mContext, String adFormat) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("&d_app_name=").append(appName);
		buffer.append("&d_app_id=").append(appId);
		buffer.append("&d_app_ver=").append(appVersion);
		
		// For example, adFormat "4" with stored sizes 1080 and 1920 adds
		// "&i_video_w=1080&i_video_h=1920"; any other format omits both.
		if("4".equals(adFormat)) { //비디오일 경우 사이즈 값 세팅 
			buffer.append("&i_video_w=").append(videoWidth);
			buffer.append("&i_video_h=").append(videoHeight);
		}
		
		buffer.append("&d_screen=").append(screenSize);
		buffer.append("&d_maker=").append(deviceMaker);
		buffer.append("&d_model=").append(deviceModel);
		
		buffer.append("&d_network_index=").append(networkType);
		buffer.append("&d_network=").append(networkName);
		buffer.append("&d_carrier=").append(carrierName);
		buffer.append("&d_os=").append(osName);
		buffer.append("&d_osv=").append(osVersion);
		buffer.append("&d_w=").append(screenWidth);
		buffer.append("&d_h=").append(screenHeight);
		buffer.append("&d_densty=").append(densityDpi);
		buffer.append("&d_orientation=").append(orientation);
		buffer.append("&d_language=").append(languageCode);
		buffer.append("&d_mcc=").append(mcc);
		buffer.append("&d_mnc=").append(mnc);
		buffer.append("&d_sdk_v=").append("105");
		buffer.append("&d_used_type=and_sdk");
		buffer.append("&u_gps_flag=").append(gpsFlag);

		return buffer.toString().trim();
	}

	/**
	 * 서버로 전달할 응답 포맷 request param 생성<br>
	 * ex) i_response_format=xml
	 */
	public String responseFormatParam(final int adFormatIndex) {
		// Indexes responseFormats, so 0 gives "i_response_format=json" and 3 gives "js". An index
		// outside 0 to 3 throws ArrayIndexOutOfBoundsException. Unlike the query builder, no
		// leading "&" is added.
		StringBuffer buffer = new StringBuffer();
		buffer.append("i_response_format=")
						.append(responseFormats[adFormatIndex]);
		return buffer.toString();
	}

	/**
	 * Maps the telephony network type to the request's code, for example LTE (13) to "6". Any
	 * exception while reading it, or any unlisted type, yields "0".
	 */
	public String getNetworkTypeCode(Context mContext) {
		TelephonyManager tm = null;
		int dataNetworkType = 0;
		
		try {
			tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			dataNetworkType = tm.getNetworkType(); 					// 네트워크 타입
		} catch (Exception e) {
			return "0";
		}
		
		if(dataNetworkType == 15) { // HSPAP
			return "5";
		} else if (dataNetworkType == 13) { // LTE
			return "6";
		} else if (dataNetworkType == 11) { // iDEN
			return "4";
		}else {
			return "0";
		}
	}

	//Orientation 정리 > d_orientation
	//Portrait >> 1, Landscape >> 2
	public String getOrientationCode(Context mContext) {
		// getOrientation reports rotation from the display's natural position, so the code
		// reflects rotation rather than the actual width-to-height shape.
		WindowManager windowManager =  (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display getOrient = windowManager.getDefaultDisplay();
		int ori = getOrient.getOrientation();

		// 회전 값 0, 2 >> 1 / 1, 3 >> 2
		switch (ori) {
		case 0:
			return "1";
		case 1:
			return "2";
		case 2:
			return "1";
		case 3:
			return "2";
		default:
			return "1";
		}
	}
	
	/** 서버 request에 사용할 parameters 최종적으로 생성 */
	public String buildRequestParams(Context mContext, String adFormat) {
		
		// Set up device info parameters
		if (StringUtil.isEmpty(appName))
			appName = getAppName(mContext).trim();
		// The app version and package name come from the package manager; appName above arrives
		// already URL-encoded.
		if (StringUtil.isEmpty(appVersion))
			appVersion = getAppInfo(mContext, 0);
		if (StringUtil.isEmpty(appId))
			appId = getAppInfo(mContext, 1);
		if (StringUtil.isEmpty(appCategory))
			appCategory = "";
		// Format "4" gets display mode "2", every other format "1", unless a mode was preset.
		if (StringUtil.isEmpty(displayMode)) {
				if("4".equals(adFormat)){
					displayMode = "2";
				} else {
					displayMode = "1";
				}
		}
		// The field keeps the first non-empty format it sees, but the query is always built from
		// the parameter.
		if (StringUtil.isEmpty(this.adFormat)) {
			this.adFormat = adFormat;
		}
		if (StringUtil.isEmpty(videoMime)) {
			videoMime = videoMimeTypes[0];
		}
		if (StringUtil.isEmpty(mediaId))
			mediaId = "";
		if (StringUtil.isEmpty(mediaUrl))
			mediaUrl = "";
		if (StringUtil.isEmpty(mediaCategory))
			mediaCategory = "";
		// If either video dimension is empty, both video and screen sizes are overwritten with the
		// display's current pixel size, which follows rotation. If both video sizes were preset,
		// screenWidth and screenHeight stay as they were, "" by default.
		if (StringUtil.isEmpty(videoWidth) || StringUtil.isEmpty(videoHeight)) {
			WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			if (display != null) {
				int width = display.getWidth();
				int height = display.getHeight();
				videoWidth = Integer.toString(width);
				videoHeight = Integer.toString(height);
				screenWidth = Integer.toString(width);
				screenHeight = Integer.toString(height);
				AdLog.log("i_video_w : " + videoWidth);
				AdLog.log("i_video_h : " + videoHeight);
			}
		}
		
		// Set up user info parameters
		if (StringUtil.isEmpty(userAgent))
			userAgent = "";
		if (StringUtil.isEmpty(userId))
			userId = "";
		if (StringUtil.isEmpty(userAge))
			userAge = "";
		
		// 위치 정보 정책 설정에 따른 위치 정보 수집 여부 
		if ("1".equals(AdManager.getInstance()
				.getLocationFlag(mContext))) {
			if (StringUtil.isEmpty(videoCodec))
				videoCodec = LocationHelper.primaryText;
			if (StringUtil.isEmpty(videoBitrate))
				videoBitrate = LocationHelper.secondaryText;
			if (StringUtil.isEmpty(videoContainer))
				videoContainer = LocationHelper.tertiaryText;
			gpsFlag = "1";
		} else {
			gpsFlag = "0";
		}
		// Set up device and network parameters
		if (StringUtil.isEmpty(screenSize))
			screenSize = "1";
		// Spaces are stripped, so a model "X 10 Pro" is sent as "X10Pro".
		if (StringUtil.isEmpty(deviceMaker))
			deviceMaker = Build.MANUFACTURER.replaceAll(" ", "");
		if (StringUtil.isEmpty(deviceModel))
			deviceModel = Build.MODEL.replaceAll(" ", "");
		
		// Wi-Fi is checked first and mobile second. When both are connected or connecting, the
		// mobile values overwrite the Wi-Fi ones. When neither is, networkType and networkName
		// keep their previous values.
		ConnectivityManager conectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conectivityManager != null) {
		    //Check Wifi
		    NetworkInfo netInfo = conectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		    NetworkInfo.State states = netInfo != null ? netInfo.getState() : null;
		    if (states == NetworkInfo.State.CONNECTED
					|| states == NetworkInfo.State.CONNECTING) {
		    	//wifi접속
		    	networkType = "2";
		    	networkName = conectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getTypeName();
		    }
		    // The try block keeps a failure such as a missing mobile network entry from aborting
		    // the build; the Wi-Fi result, if any, stands.
		    try {
		        NetworkInfo netInfo2 = conectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		        NetworkInfo.State states2 = netInfo2.getState();
		        if (states2 == NetworkInfo.State.CONNECTED
						|| states2 == NetworkInfo.State.CONNECTING) {
		        	//모바일 네트워크 접속
		        	networkType = getNetworkTypeCode(mContext);
			    	networkName = conectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
		        }
		    } catch (Exception e) {
		    	// 모바일 네트워크 정보가 없으면 무시
		    }
		}
		if (StringUtil.isEmpty(carrierName))
			carrierName = getCarrierName(mContext);
		if (StringUtil.isEmpty(languageCode))
			languageCode = mContext.getResources().getConfiguration().locale
					.getLanguage();
		if (StringUtil.isEmpty(osVersion))
			osVersion = android.os.Build.VERSION.RELEASE;
		// The SIM operator string is split into its leading three characters and the next two, so
		// "12345" gives mcc "123" and mnc "45".
		if (StringUtil.isEmpty(mcc))
			mcc = getSimOperatorPart(mContext, 0);
		if (StringUtil.isEmpty(mnc))
			mnc = getSimOperatorPart(mContext, 1);
		
		if (densityDpi == 0)
			densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
		// Orientation is always refreshed, unlike the other device fields, so rotation between
		// requests is reflected.
		orientation = getOrientationCode(mContext);
		
		return buildRequestQuery(mContext, adFormat);
	}

	/**
	 * Joins the entries with "&" and drops the trailing separator, so ["a=1","b=2"] gives
	 * "a=1&b=2" and an empty list gives "".
	 */
	public String joinParamList() {
		StringBuilder sb = new StringBuilder();
		for (String param : paramList)
			sb.append(param).append("&");
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Spaces are removed and the name is uppercased in the default locale. A missing service, an
	 * empty name or any exception gives "".
	 */
	public String getCarrierName(Context mContext) {
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				String carrierName = manager.getNetworkOperatorName();
				if (carrierName != null && carrierName.length() > 0) {
					return carrierName.replaceAll(" ", "").toUpperCase(
							Locale.getDefault());
				}
			}
		} catch (Exception e) {
			//do nothing
		}
		return "";
	}

	/**
	 * Part 0 returns characters 0 to 3 and part 1 characters 3 to 5. Any other part, or an
	 * exception such as a string too short for the substring, falls through to "".
	 */
	public String getSimOperatorPart(Context mContext, int part) {
		try {
			TelephonyManager manager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = manager.getSimOperator();
			if (part == 0)
				return simOperator.substring(0, 3);
			else if (part == 1)
				return simOperator.substring(3, 5);
		} catch (Exception e) {
			// do nothing
		}
		return "";
	}

	/**
	 * If the package isn't found, the name stays "", which encodes to "". Otherwise the label is
	 * trimmed and URL-encoded, so "My App" becomes "My+App".
	 */
	public String getAppName(Context mContext) {
		String appName = "";
		try {
			appName = (String) mContext.getPackageManager().getApplicationLabel(
					mContext.getPackageManager().getApplicationInfo(
								mContext.getPackageName(), 
								8192));
		} catch (final PackageManager.NameNotFoundException ne) {
			// do nothing
		}
		return urlEncode(appName.trim());
	}
	
	public String generateUuid() {
		return UUID.randomUUID().toString();
	}

	/** 가져온 앱 정보 파싱
	 * @param index : 버전정보 == 0, 앱아이디 == 1
	 *  */
	public String getAppInfo(Context mContext, int index) {
		// Index 0 returns versionName and any other index the package name; if the package isn't
		// found, the stack trace is printed and "" is returned.
		try {	
			if (index == 0) {
				return mContext.getPackageManager().getPackageInfo(
								mContext.getPackageName(), 0).versionName;
			} else { 
				return mContext.getPackageManager().getPackageInfo(
						mContext.getPackageName(), 0).packageName;	// app package name
			}
		} catch (final PackageManager.NameNotFoundException ne) {
			ne.printStackTrace();
		}
		return "";
	}
	
	//URL Single encoding
	public String urlEncode(String url) {
		// Uses form encoding in UTF-8: spaces become "+" and reserved or non-ASCII characters
		// become percent escapes, so "a b&c" becomes "a+b%26c". An unsupported charset returns "".
		try {
			String encode_url = URLEncoder.encode(url.trim(), "UTF-8");
			encode_url = encode_url.trim();
			return encode_url;
		} catch (UnsupportedEncodingException e) {
			
		}
		
		return "";
	}
}
