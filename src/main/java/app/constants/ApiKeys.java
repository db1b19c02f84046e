/*
 * Groups fixed string keys into nested classes, one per kind of payload: snake-case field names
 * for ads, init settings, packages and response status, the mixed-case element and attribute names
 * of a VAST document, and lower-case forms of those VAST names. Each field is a compile-time
 * constant, so Java copies its value into every class that uses it, and changing a value means
 * recompiling those classes. Several classes repeat the same value under the same name with
 * nothing linking them, so an edit in one class leaves the others unchanged.
 */
package app.constants;

public final class ApiKeys {

    /**
     * A bare line feed rather than the platform line separator, so text joined with it comes out
     * the same on every system.
     */
    public static final String LINE_BREAK = "\n";

    /**
     * Holds the same names and values as AdResponseKeys, constant for constant, so a value changed
     * in only one of the two makes them disagree.
     */
    public static final class AdDisplayKeys {
        /**
         * Unlike most keys here, this value has no underscore, and it has to be matched exactly as
         * written.
         */
        public final static String ADS_INFO = "adsinfo";
        public static final String CLOSE_LOCATION = "close_location";
        public static final String LOGO_LOCATION = "logo_location";
        public static final String RESPONSE_TIME = "response_time";

        public static final String REQUEST_ID = "request_id";
        public static final String AD_TYPE = "ad_type";
        public static final String USE_SSP = "use_ssp";
        public static final String PRODUCT_TYPE = "product_type";
        public static final String PRODUCT_ATTR= "product_attr";
        public static final String PRODUCT = "product";
        public static final String AD_COUNT = "ad_count";

        public static final String AD = "ad";
        public static final String CMP_NO = "cmp_no";
        public static final String AD_GROUP_NO = "ad_group_no";
        public static final String AD_NO = "ad_no";
        public static final String IMG_PATH = "img_path";
        public static final String IMG_NAME = "img_name";
        public static final String CLICK_OPTION = "click_option";
        public static final String CLICK_ACTION_TYPE = "click_action_type";
        public static final String LANDING_URL = "landing_url";
        public static final String BG_COLOR = "bg_color";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String END_DATETIME = "end_datetime";

        public static final String IMPRESSION_API = "impression_api";
        public static final String CLICK_API = "click_api";
        public static final String CLICK_TRACKING_API = "click_tracking_api";

        public static final String HTML = "html";
    }

    /**
     * Names spelled as they appear in a VAST document, an XML format where case counts. Element
     * names such as VAST, InLine and MediaFile start with a capital letter, while attribute names
     * such as version, id and skipoffset are lower case.
     */
    public static final class VastTagKeys {
        public final static String MEDIA_FILE ="MediaFile";
        public final static String DELIVERY ="delivery";
        public final static String TYPE ="type";
        public static final String BREAKAWAY = "Breakaway";
        public static final String LINEAR_TYPE = "LinearType";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String BITRATE = "bitrate";

        /**
         * The root element name, which VastKeys.VAST holds in lower case.
         */
        public final static String VAST ="VAST";
        public final static String VERSION ="version";

        public final static String AD ="Ad";
        public final static String ID ="id";
        public final static String SEQUENCE ="sequence";

        public final static String IN_LINE ="InLine";
        public final static String ADSYSTEM ="adsystem";
        public final static String AD_TITLE ="AdTitle";

        public final static String EXTENSIONS ="Extensions";
        /**
         * Mixed case with a capital ID, whereas REQUEST_ID in the ad classes is request_id, so a
         * case-sensitive match on one never finds the other.
         */
        public final static String REQUEST_ID ="requestID";

        public final static String ERROR ="Error";

        public final static String IMPRESSION ="Impression";

        public final static String CREATIVES ="Creatives";
        public final static String CREATIVE ="Creative";

        public final static String LINEAR ="Linear";
        public final static String SKIP_OFFSET ="skipoffset";
        public final static String DURATION ="Duration";

        public final static String TRACKING_EVENTS ="TrackingEvents";
        public final static String TRACKING ="Tracking";
        public final static String EVENT ="event";
        public final static String OFFSET ="offset";

        public final static String VIDEO_CLICKS ="VideoClicks";
        /**
         * Differs from OFFSET only in the case of its first letter, so with case-sensitive
         * matching each constant finds only its own spelling.
         */
        public final static String OFFSET_TAG ="Offset";
        public final static String CLICK_THROUGH ="ClickThrough";
        public final static String CLICK_TRACKING ="ClickTracking";
        public final static String MEDIA_FILES ="MediaFiles";
    }


    /**
     * Lower-case counterparts of many VastTagKeys names; for example, InLine becomes inline and
     * AdTitle becomes adtitle. AD_TYPE and USE_SSP carry the same values as in the ad key classes,
     * and MEDIA_FILE_SRC has no counterpart in VastTagKeys.
     */
    public static final class VastKeys {
        public final static String CLICK_TRACKING = "clicktracking";
        public final static String MEDIA_FILES = "mediafiles";
        public final static String MEDIA_FILE = "mediafile";
        public final static String DELIVERY = "delivery";
        public final static String TYPE = "type";
        public final static String WIDTH = "width";
        public final static String HEIGHT = "height";
        public final static String BITRATE = "bitrate";
        public final static String MEDIA_FILE_SRC = "mediafile_src";

        public static final String VAST = "vast";
        public final static String VERSION = "version";
        public final static String AD = "ad";
        public final static String AD_TYPE = "ad_type";
        public final static String USE_SSP = "use_ssp";
        public static final String ID = "id";
        public final static String SEQUENCE = "sequence";
        public final static String INLINE = "inline";
        public final static String ADSYSTEM = "adsystem";
        public final static String AD_TITLE = "adtitle";
        public final static String EXTENSIONS = "extensions";
        public final static String REQUEST_ID = "requestid";

        public final static String ERROR = "error";
        public final static String IMPRESSION = "impression";
        public final static String CREATIVES = "creatives";
        public final static String CREATIVE = "creative";
        public final static String LINEAR = "linear";
        public final static String SKIP_OFFSET = "skipoffset";
        public final static String DURATION = "duration";
        public final static String TRACKING_EVENTS = "trackingevents";
        public final static String TRACKING = "tracking";
        public final static String EVENT = "event";
        public final static String EVENT_TRACKING = "event_traking";
        public final static String OFFSET = "offset";
        public final static String VIDEO_CLICKS = "videoclicks";
        public final static String CLICK_THROUGH = "clickthrough";
    }

    /**
     * Only the names are fixed here; the type and unit of each value, such as the periods and
     * AB_INTERVAL, are left to the code that reads them.
     */
    public static final class InitKeys {

        public static final String INIT_INFO = "init_info";
        public static final String PKG_TARGET_USE = "pkg_target_use";
        public static final String PKG_TARGET_INFO_VER = "pkg_target_info_ver";
        public static final String PKG_TARGET_PERIOD = "pkg_target_period";
        public static final String CONF_PERIOD = "conf_period";
        public static final String AB_INTERVAL = "ab_interval";
    }

    /**
     * PKG_INFO, like ADS_INFO, has no underscore, while the rest are snake case. AD_COUNT, AD and
     * AD_GROUP_NO carry the same values as in the ad key classes.
     */
    public static final class PackageKeys {
        public final static String PKG_INFO = "pkginfo";
        public final static String SECTION_COUNT = "section_count";
        public final static String SECTION = "section";

        public final static String PUBLISHER_NO = "publisher_no";
        public final static String MEDIA_NO = "media_no";
        public final static String SECTION_NO = "section_no";
        public final static String AD_COUNT = "ad_count";
        public final static String AD = "ad";

        public final static String AD_GROUP_NO = "ad_group_no";
        public final static String PKG_TARGET = "pkg_target";
        public final static String PKG_TARGET_LIST = "pkg_target_list";
        public final static String PKG_FILTER = "pkg_filter";
        public final static String PKG_FILTER_LIST = "pkg_filter_list";
        public final static String AND_YN = "and_yn";
    }

    /**
     * Lacks CLOSE_LOCATION, LOGO_LOCATION and RESPONSE_TIME. ROTATE_TIME, written without an
     * underscore, is the only key here that AdDisplayKeys and AdResponseKeys do not have.
     */
    public final static class AdKeys {
        public static final String ADS_INFO = "adsinfo";
        public static final String ROTATE_TIME = "rotatetime";

        public static final String REQUEST_ID = "request_id";
        public static final String AD_TYPE = "ad_type";
        public static final String USE_SSP = "use_ssp";
        public static final String PRODUCT_TYPE = "product_type";
        public static final String PRODUCT_ATTR = "product_attr";
        public static final String PRODUCT = "product";
        public static final String AD_COUNT = "ad_count";

        public static final String AD = "ad";
        public static final String CMP_NO = "cmp_no";
        public static final String AD_GROUP_NO = "ad_group_no";
        public static final String AD_NO = "ad_no";
        public static final String IMG_PATH = "img_path";
        public static final String IMG_NAME = "img_name";
        public static final String CLICK_OPTION = "click_option";
        public static final String CLICK_ACTION_TYPE = "click_action_type";
        public static final String LANDING_URL = "landing_url";
        public static final String BG_COLOR = "bg_color";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String END_DATETIME = "end_datetime";

        public static final String IMPRESSION_API = "impression_api";
        public static final String CLICK_API = "click_api";
        public static final String CLICK_TRACKING_API = "click_tracking_api";

        public static final String HTML = "html";

    }

    /**
     * Its values equal those of AdDisplayKeys, so a payload keyed with one set can be read with
     * the other, but only while both classes are changed together.
     */
    public static final class AdResponseKeys {

        public final static String ADS_INFO = "adsinfo";
        public static final String CLOSE_LOCATION = "close_location";
        public static final String LOGO_LOCATION = "logo_location";
        public static final String RESPONSE_TIME = "response_time";

        public static final String REQUEST_ID = "request_id";
        public static final String AD_TYPE = "ad_type";
        public static final String USE_SSP = "use_ssp";
        public static final String PRODUCT_TYPE = "product_type";
        public static final String PRODUCT_ATTR= "product_attr";
        public static final String PRODUCT = "product";
        public static final String AD_COUNT = "ad_count";

        public static final String AD = "ad";
        public static final String CMP_NO = "cmp_no";
        public static final String AD_GROUP_NO = "ad_group_no";
        public static final String AD_NO = "ad_no";
        public static final String IMG_PATH = "img_path";
        public static final String IMG_NAME = "img_name";
        public static final String CLICK_OPTION = "click_option";
        public static final String CLICK_ACTION_TYPE = "click_action_type";
        public static final String LANDING_URL = "landing_url";
        public static final String BG_COLOR = "bg_color";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String END_DATETIME = "end_datetime";

        public static final String IMPRESSION_API = "impression_api";
        public static final String CLICK_API = "click_api";
        public static final String CLICK_TRACKING_API = "click_tracking_api";

        public static final String HTML = "html";

    }

    /**
     * VERSION has the same value as VastTagKeys.VERSION and VastKeys.VERSION, and none of the
     * three refers to another.
     */
    public final static class ResponseStatusKeys {
        public static final String VERSION = "version";
        public static final String ERROR_CODE = "error_code";
    }

}
