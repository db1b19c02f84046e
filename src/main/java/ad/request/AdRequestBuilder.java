/*
 * Builds the relative path and encrypted query for each kind of ad server call. Every builder
 * starts a parameter string with the d_adid pair, adds its own fields, encrypts the whole string
 * through encryptParams and returns it as "/?m_i=<encrypted>&e_version=2", or with a custom path
 * in buildAdUrl. The ad-type builders hand their partial builder to buildRequestUrl, which appends
 * the shared user, location, package-group and section fields. The stored Context must be set
 * before any builder runs, because each builder reads the ad id and cached values through it.
 */
package ad.request;

import android.content.Context;

import app.ads.AdConstants;
import app.ads.AdManager;
import app.ads.AdRequestKeys;
import app.ads.AdRequester;
import app.location.AdLog;
import app.location.Codec;
import app.location.IdGenerator;
import app.location.LocationHelper;

import java.io.UnsupportedEncodingException;

public class AdRequestBuilder implements AdConstants, AdRequestKeys {

	/**
	 * Set by the constructor or setContext; every ad id lookup and cache read made by the builders
	 * uses whatever context is stored here at call time.
	 */
	private Context context;

	public AdRequestBuilder(Context context) {
		setContext(context);
	}

	/**
	 * Returns only Codec.encrypt(input); the decrypt call exists just to log a round trip, so the
	 * plain input, its encrypted form and its decryption all reach the debug log before the value
	 * is returned.
	 */
	public String encryptParams(String input)
			throws UnsupportedEncodingException {
		AdLog.debug(">>>암호화 적용 전 :" + input + "\n\n");
		String enParams = Codec.encrypt(input);
		AdLog.debug(">>>암호화 :" + enParams + "\n\n");
		AdLog.debug(">>>복호화 :" + Codec.decrypt(enParams) + "\n\n");
		return enParams;
	}

	/**
	 * 광고 init 데이터를 호출하기 위한 url 을 생성
	 */
	public String buildInitInfoUrl() throws UnsupportedEncodingException {
		AdLog.debug("getParamInitInfo");
		StringBuilder sb = new StringBuilder("");
		sb.append(adIdParam());
		sb.append("&d_os_index=3");
		// The cached entry at index 0 is appended verbatim after "&", so it must already be in
		// key=value form for the query to stay well formed.
		sb.append("&" + AdManager.getInstance().readCacheByIndex(0));
		// The server receives the whole parameter string as the single encrypted m_i value;
		// e_version sits outside the encryption.
		StringBuilder buffer = new StringBuilder("/?m_i=");
		buffer.append(encryptParams(sb.toString()));
		buffer.append("&e_version=2");
		return buffer.toString();
	}

	/**
	 * 배너 광고 요청 url 을 생성 <br>
	 * /i_banner_w/ 배너 광고의 가로 폭 <br>
	 * /i_banner_h/ 배너 광고의 세로 폭 <br>
	 */
	public String buildBannerUrl(String age, String email, String mlId,
			String gender, String publisher, String media, String section, String richFlag, String buildVer,
			String bannerWidth, String bannerHeight) throws UnsupportedEncodingException {
	
		StringBuilder paramsBuilder = new StringBuilder();
		paramsBuilder.append(adIdParam());
		paramsBuilder.append("&i_banner_w=" + bannerWidth);
		paramsBuilder.append("&i_banner_h=" + bannerHeight);
		
		
		// Banner requests use request type "6" and a rich flag supplied by the caller; deviceType
		// 0 selects cache index 0 in buildRequestUrl.
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "6", richFlag, buildVer, 0);
	}

	/**
	 * 동영상 광고 요청 url 을 생성 <br>
	 * /i_video_category/ 동영상 광고의 카테고리 <br>
	 * /m_vcode/ vcode 정보 <br>
	 */
	public String buildVideoUrl(String age, String email, String mlId,
			String gender, String categoryKey, String categoryValue, String vcode,
			String publisher, String media, String section, String buildVer) throws UnsupportedEncodingException {
			String param = "";
			// With categoryKey "k" and categoryValue "v", param becomes "&k=v" and the line below
			// yields "&i_video_category=v&k=v"; with an empty key only i_video_category is sent.
			if (!"".equals(categoryKey)) {
				param = "&" + categoryKey + "=" + categoryValue;
			}
		
			StringBuilder paramsBuilder = new StringBuilder();
			paramsBuilder.append(adIdParam());
			paramsBuilder.append("&i_video_category=" + categoryValue + param);
			paramsBuilder.append("&m_vcode=" + vcode);
		
		// Passing an empty rich flag keeps i_rich_flag out of the query, and deviceType 1 makes
		// buildRequestUrl append cache index 1 instead of index 0.
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "4", "", buildVer, 1);
	}
	

	/**
	 * 동영상 리스트 광고 요청 url 을 생성 <br>
	 * /i_video_category/ 동영상 광고의 카테고리 <br>
	 * /m_vcode/ vcode 정보 <br>
	 */
	public String buildVideoListUrl(String age, String email, String mlId,
			String gender, String categoryKey, String categoryValue, String vcode,
			String publisher, String media, String section, String buildVer) throws UnsupportedEncodingException {

			String param = "";
			if (!"".equals(categoryKey)) {
				param = "&" + categoryKey + "=" + categoryValue;
			}
		    
			StringBuilder paramsBuilder = new StringBuilder();
			paramsBuilder.append(adIdParam());
			paramsBuilder.append("&i_video_category=" + categoryValue + param);
			paramsBuilder.append("&m_vcode=" + vcode);
		
		// Same parameters as buildVideoUrl except deviceType 0, so the only difference in the
		// query is which cached index entry is appended.
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "4", "", buildVer, 0);
	}
	
	/**
	 * adid 파라미터 생성
	 */
	private String adIdParam() {
		// Reads the ad id anew on each call through the stored context rather than caching it.
		return "d_adid=" + AdManager.getInstance().getAdId(getContext());
	}
	/**
	 * Sends no user or location fields: only ad id, OS index, cache index 0 and the publisher and
	 * media pair, encrypted the same way as the init request.
	 */
	public String buildPkgListUrl(String publisher, String media) throws UnsupportedEncodingException {
		
		AdLog.debug("getParamPkgList");
		StringBuilder paramsBuilder = new StringBuilder();
		paramsBuilder.append(adIdParam());
		paramsBuilder.append("&d_os_index=3");
		paramsBuilder.append("&" + AdManager.getInstance().readCacheByIndex(0));
		paramsBuilder.append("&a_publisher=" + publisher);
		paramsBuilder.append("&a_media=" + media);
		
		StringBuilder buffer = new StringBuilder("/?m_i=");
		buffer.append(encryptParams(paramsBuilder.toString()));
		buffer.append("&e_version=2");
		return buffer.toString();
	}
	
	/**
	 * 네트워크 전면광고 요청 url 을 생성 <br>
	 *	/i_banner_w/ 네트워크 광고 요청시 광고의 가로 폭 <br>
	 *	/i_banner_h/ 네트워크 광고 요청시 광고의 세로 폭 <br>
	 */
	public String buildInterstitialUrl(String age, String email, String mlId, String gender, String publisher, String media, String section,
			String richFlag, String buildVer, String bannerWidth, String bannerHeight) throws UnsupportedEncodingException {
		
		StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(adIdParam());
		paramsBuilder.append("&i_banner_w=" + bannerWidth);
		paramsBuilder.append("&i_banner_h=" + bannerHeight);
		
		// Interstitial requests use request type "3"; apart from that code they match the banner
		// query.
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "3", richFlag, buildVer, 0);
		
	}
	
	/**
	 * basePath 가 빈값일 때만 e_version 에 2 를 전달한다.
	 */
	public String buildAdUrl(String basePath, String subPath, String videoCategory, String publisher, String media, String section) throws UnsupportedEncodingException {
		
		// The generated id and the build version cached under key "4" are joined with no separator
		// into one i_request_id value.
		String requestId = IdGenerator.generateId();
		String buildVer = AdManager.getInstance().readCache(getContext(), "4");

		StringBuilder paramsBuilder = new StringBuilder();
		paramsBuilder.append(adIdParam());
		paramsBuilder.append("&d_os_index=3");
		paramsBuilder.append("&i_video_category=" + videoCategory);
		paramsBuilder.append("&i_request_id=" +requestId+ buildVer);
		paramsBuilder.append("&a_publisher=" + publisher);
		paramsBuilder.append("&a_media=" + media);
		paramsBuilder.append("&a_section=" + section);
		paramsBuilder.append("&" + AdManager.getInstance().readCacheByIndex(0));
		
		StringBuilder buffer = new StringBuilder("/" + basePath + subPath + "/?m_i=");
		buffer.append(encryptParams(paramsBuilder.toString()));
		// A basePath that is empty or only whitespace gives "e_version=2"; any other basePath
		// still sends the e_version key, but with an empty value. For example, basePath "" and
		// subPath "x" give "/x/?m_i=...&e_version=2".
		buffer.append("&e_version=" + ("".equals(basePath.trim()) ? "2" : ""));
		return buffer.toString();
	}
	
	public String buildMultiInterUrl(String age, String email, String mlId, String gender, String publisher, String media, String section,
			String buildVer, String bannerWidth, String bannerHeight, boolean isAllin) throws UnsupportedEncodingException {
		
		StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(adIdParam());
		paramsBuilder.append("&i_banner_w=" + bannerWidth);
		paramsBuilder.append("&i_banner_h=" + bannerHeight);
		
		// The isAllin choice is sent as i_inter_multi=Y or N; the fixed rich flag "0" passed below
		// is never empty, so i_rich_flag is always sent for this request.
		if(isAllin){
			paramsBuilder.append("&i_inter_multi=Y");
		}else{
			paramsBuilder.append("&i_inter_multi=N");
		}
		
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "2", "0", buildVer, 0);
	}
	/**
	 * 스플레쉬 광고 요청 url 을 생성 <br>
	 * /i_banner_w/ 광고의 가로 폭 <br>
	 * /i_banner_h/ 광고의 세로 폭 <br>
	 */
	public String buildSplashUrl(String age, String email, String mlId, String gender, String publisher, String media, String section,
			String richFlag, String buildVer, String bannerWidth, String bannerHeight) throws UnsupportedEncodingException {
		
		StringBuilder paramsBuilder = new StringBuilder();
		paramsBuilder.append(adIdParam());
		paramsBuilder.append("&i_banner_w=" + bannerWidth);
		paramsBuilder.append("&i_banner_h=" + bannerHeight);
		
		
		// Splash requests use request type "1"; popup requests below use type "5" and carry no
		// size fields.
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "1", richFlag, buildVer, 0);
	}
	
	
	public String buildPopupUrl(String age, String email, String mlId, String gender, String publisher, String media, String section, String richFlag,
			String buildVer) throws UnsupportedEncodingException {
		
		StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(adIdParam());
		
		return buildRequestUrl(paramsBuilder, age, email, mlId, gender, publisher, media, section, "5", richFlag, buildVer, 0);
	}
	
	/***
	 * 광고 요청 파라미터 만들기
	 */
	private String buildRequestUrl(StringBuilder paramsBuilder, String age, String email, String mlId, String gender, String publisher, String media,
			String section, String reqType, String richFlag, String buildVer, int deviceType) throws UnsupportedEncodingException {

		// The caller's paramsBuilder is appended to in place, so it must already start with the
		// d_adid pair and must not be reused for another request.
		AdRequester requester = new AdRequester();

		boolean pkgFlag = requester.getBoolean(getContext(),"pkg_flag");

		// 패키지 플래그가 false면, 해당 광고 그룹 특정 번호 비워준다.
		if (!pkgFlag){
			// The stored group is cleared under a key built from publisher, media and section, so
			// "p1", "m1", "s1" clears "ad_group_nop1m1s1"; other sections keep their values.
			requester.putString(getContext(),"ad_group_no" + publisher + media + section, "");
		}

		String params = "";

			AdLog.debug("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605");
			AdLog.debug("★ pub ★ " + publisher);
			AdLog.debug("★ med ★ " + media);
			AdLog.debug("★ sec ★ " + section);
			AdLog.debug("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605");

	        AdLog.debug("★ pkgflag  ★ " + pkgFlag );
			AdLog.debug("★ ad_group_no  ["+publisher+" , "+media+" , "+section+"] ★ " + requester.getString(getContext(),"ad_group_no"+publisher+media+section) );

			AdLog.debug("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605");

			//패키지 플래그가 true이면 저장된 광고 그룹 값을 가져온다.
			if(pkgFlag){
				// With pkgFlag true, a stored value of "" still yields i_pkg_ag_flag=0, because
				// the flag needs both the preference and a non-empty stored list.
				params = requester.getString(getContext(), "ad_group_no" + publisher + media + section);
			}else{
				params = "";
			}

			//패키지 플래그가 true이고, 앱리스트가 빈값이 아니면, i_pkg_ag_flag파라미터에 1로 보내준다. 그 외에는 0으로 보내준다.
			String flag = pkgFlag && params.length() > 0  ? "1" : "0";

			
			// Read using this request's reqType. i_pkg_ag_list appends it straight after the stored
			// group value, with no separator.
			String dev = AdManager.getInstance().readCache(getContext(),reqType);

			// Field order here is the order inside the encrypted string; the cached value read for
			// reqType is appended right after the stored group value, so an empty group sends only
			// that cached value.
			paramsBuilder.append("&d_os_index=3");
			paramsBuilder.append("&u_age=" + age);
			paramsBuilder.append("&m2_ml_email=" + email);
			paramsBuilder.append("&u_ml_id=" + mlId);
			paramsBuilder.append("&u_gender=" + gender);
			paramsBuilder.append("&d_geo_lat=" + LocationHelper.primaryText);
			paramsBuilder.append("&d_geo_lon=" + LocationHelper.secondaryText);
			paramsBuilder.append("&i_request_id=" + IdGenerator.generateId());
			paramsBuilder.append("&i_pkg_ag_flag=" + flag);
			paramsBuilder.append("&i_pkg_ag_list=" + params + dev);
			//richFlag가 빈값이면 보내지 않는다.
			if(!richFlag.equals(""))
				paramsBuilder.append("&i_rich_flag=" + richFlag );
			// The deviceType argument picks which cached index entry is appended, and, like index
			// 0 elsewhere, it must already be a key=value pair.
			paramsBuilder.append("&" + AdManager.getInstance().readCacheByIndex(deviceType));
			paramsBuilder.append("&" + RequestParams.PUBLISHER + "=" + publisher);
			paramsBuilder.append("&" + RequestParams.MEDIA + "=" + media);
			paramsBuilder.append("&" + RequestParams.SECTION + "=" + section);
			
			StringBuilder buffer = new StringBuilder("/?m_i=");
			buffer.append(encryptParams(paramsBuilder.toString()));
			buffer.append("&e_version=2");
			return buffer.toString();
	}
	
	
	public Context getContext() {
		return context;
	}

	/**
	 * Replacing the context affects every later request from this builder, including the
	 * package-flag and group reads in buildRequestUrl.
	 */
	public void setContext(Context context) {
		this.context = context;
	}
}
