package ad.request;

/**
 * 
 * 광고 요청 시 필요한 파라미터 정보
 * 
 * */
public final class RequestParams {
	
	/**
	 * 광고에서 사용할 단말동영상 가로크기
	 * 
	 * */
	public final static String VIDEO_WIDTH = "i_video_w";
	/**
	 * 광고에서 사용할 단말동영상 세로크기
	 * 
	 * */
	public final static String VIDEO_HEIGHT = "i_video_h";
	
	/**
	 * 스크린 사이즈 정보
	 * 
	 * */
	public final static String SCREEN = "d_screen";
	
	/**
	 * 단말 제조사
	 * 
	 * */
	public final static String MAKER = "d_maker";
	
	/**
	 * 단말 모델명
	 * 
	 * */
	public final static String MODEL = "d_model";
	
	/**
	 * 네트워크구분
	 * 
	 * */
	public final static String NETWORK_INDEX = "d_network_index";
	
	/**
	 * 단말 네트워크
	 * 
	 * */
	public final static String NETWORK = "d_network";
	
	/**
	 * 단말 통신사
	 * 
	 * */
	public final static String CARRIER = "d_carrier";
	
	/**
	 * 단말 운영체제
	 * 
	 * */
	public final static String OS = "d_os";
	
	/**
	 * 단말 운영체제 버전
	 * 
	 * */
	public final static String OS_VERSION = "d_osv";
	
	/**
	 * 단말 해상도 가로
	 * 
	 * */
	public final static String SCREEN_WIDTH = "d_w";
	
	/**
	 * 단말 해상도 세로
	 * 
	 * */
	public final static String SCREEN_HEIGHT = "d_h";
	
	/**
	 * 단말 density 값
	 * 
	 * */
	public final static String DENSITY = "d_densty";
	
	/**
	 * 단말 화면 방향
	 * 
	 * */
	public final static String ORIENTATION = "d_orientation";
	
	/**
	 * 단말 언어 정보
	 * 
	 * */
	public final static String LANGUAGE = "d_language";
	
	/**
	 * 단말 mcc 정보
	 * 
	 * */
	public final static String MCC = "d_mcc";
	
	/**
	 * 단말 mnc 정보
	 * 
	 * */
	public final static String MNC = "d_mnc";
	
	/**
	 * sdk 버전 정보
	 * 
	 * */
	public final static String SDK_VERSION = "d_sdk_v";
	
	/**
	 * 단말 사용 타입
	 * 
	 * */
	public final static String USED_TYPE = "d_used_type";
	
	
	/**
	 * 유저 gps 정보 설정 여부
	 * 
	 * */
	public final static String GPS_FLAG = "u_gps_flag";
	
	/**
	 * 유저 광고 식별자
	 * 
	 * */
	public final static String ADID = "d_adid";
	
	/**
	 * 광고식별자 타입
	 * 
	 * */
	public final static String OS_INDEX = "d_os_index";
	
	/**
	 * 유저연령대 정보
	 * 
	 * */
	public final static String AGE = "u_age";
	
	/**
	 * 유저 이메일 정보
	 * 
	 * */
	public final static String ML_EMAIL = "m2_ml_email";
	
	/**
	 * 유저 아이디
	 * 
	 * */
	public final static String ML_ID = "u_ml_id";
	
	/**
	 * 유저 성별
	 * 
	 * */
	public final static String GENDER = "u_gender";
	
	/**
	 * gps 위치 위도 좌표
	 * 
	 * */
	public final static String GEO_LAT = "d_geo_lat";
	
	/**
	 * gps 위치 경도 좌표
	 * 
	 * */
	public final static String GEO_LON = "d_geo_lon";
	
	/**
	 * 광고 요청 단위
	 * 
	 * */
	public final static String REQUEST_ID = "i_request_id";
	
	/**
	 * 패키지 광고 그룹 리스트 전달 여부
	 * "0" or "1"
	 * 
	 * */
	public final static String PKG_AG_FLAG = "i_pkg_ag_flag";
	
	/**
	 * 리치미디어 사용 여부
	 * 
	 * */
	public final static String RICH_FLAG = "i_rich_flag";
	
	/**
	 * 요청한 전면광고가 멀티가 포함한경우
	 * "Y" or "N"
	 * 
	 * */
	public final static String INTER_MULTI = "i_inter_multi";
	
	/**
	 * 패키지 광고 그룹 리스트
	 * 
	 * */
	public final static String PKG_AG_LIST = "i_pkg_ag_list";
	
	/**
	 * 퍼블리셔 정보
	 * 
	 * */
	public final static String PUBLISHER = "a_publisher";
	
	/**
	 * 매체 정보
	 * 
	 * */
	public final static String MEDIA = "a_media";
	
	/**
	 * 섹션정보 영역정보
	 * 
	 * */
	public final static String SECTION = "a_section";
	
	/**
	 * api 버전 정보
	 * 
	 * */
	public final static String VERSION = "e_version";
	
	/**
	 * 동영상 리스트 카테고리
	 * 
	 * */
	public final static String VIDEO_CATEGORY = "i_video_category";
	
	/**
	 * vcode 정보
	 * 
	 * */
	public final static String VCODE = "m_vcode";
	
	/**
	 * 응답 포맷
	 * 
	 * */
	public final static String RESPONSE_FORMAT = "i_response_format";
	
	/**
	 * 파라미터 키
	 * 
	 * */
	public final static String M_I = "m_i";
	
	/**
	 * 배너 사이즈
	 * 
	 * */
	public final static String BANNER_WIDTH = "i_banner_w";
	
	/**
	 * 배너 사이즈
	 * 
	 * */
	public final static String BANNER_HEIGHT = "i_banner_h";
	
	/**
	 * 어플리케이션 이름 정보
	 * 
	 * */
	public final static String APP_NAME = "d_app_name";
	
	/**
	 * 어플리케이션 아이디 정보
	 * 
	 * */
	public final static String APP_ID = "d_app_id";
	
	/**
	 * 어플리케이션 버젼 정보
	 * 
	 * */
	public final static String APP_VER = "d_app_ver";
	
	

}
