/*
 * Shared constants: integer error, state, delay, view-type, position and layout codes, boolean
 * flags, text strings, and nested holders for type codes, yes/no flag strings, status codes,
 * action and extra names, and response key names. Interface fields are implicitly public static
 * final and nested classes implicitly public static, so any class can reach them by name.
 * Primitive and String fields here are compile-time constants that get inlined into the classes
 * using them, so a changed value only takes effect once those classes are recompiled.
 */
package app.ads;

public interface AdConstants {
    /**
     * SUCCESS_CODE is 1 while ERROR_OK and ERROR_NONE are 0, so a success test has to compare
     * against the same constant the producing code returns.
     */
    int SUCCESS_CODE = 1;
    int ERROR_OK = 0;
    /**
     * Error codes are negative: hundreds from -100 to -900, then thousands from -1000 to -6000,
     * with ERROR_GENERIC at -1.
     */
    int ERROR_NETWORK = -100;
    int ERROR_TIMEOUT = -200;
    int ERROR_PARSE = -300;
    int ERROR_AUTH = -400;
    int ERROR_SERVER = -500;
    int ERROR_QUOTA = -600;
    int ERROR_CONFIG = -700;
    int ERROR_CACHE = -800;
    int ERROR_IO = -900;
    int ERROR_UNKNOWN = -1000;
    int ERROR_INVALID = -2000;
    int ERROR_DENIED = -3000;
    int ERROR_LIMIT = -4000;
    int ERROR_FATAL = -5000;
    int ERROR_ABORT = -6000;
    int ERROR_GENERIC = -1;
    /**
     * Same value as ERROR_OK, so a switch cannot list both as separate case labels.
     */
    int ERROR_NONE = 0;
    String ERROR_CODE_KEY = "error_code";
    int DELAY_NONE = 0;
    int DELAY_ONE = 1;
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_READY = 2;
    int STATE_FAILED = 3;
    String SDK_VERSION = "105";
    String BUILD_DATE = "20180430";
    boolean FLAG_ENABLED = true;
    boolean FLAG_SKIP = false;
    boolean FLAG_CLOSED = false;
    boolean FLAG_MUTED = false;
    boolean FLAG_VISIBLE = true;
    boolean FLAG_CACHED = true;
    boolean FLAG_RETRY = false;
    int TIMEOUT_SHORT = 3000;
    int TIMEOUT_LONG = 4000;
    String BASE_TAG = "BASE";
    /**
     * Equal to STATE_READY, so a stored state of 2 cannot tell ready from done.
     */
    int STATE_DONE = 2;
    /**
     * VIEW_TYPE_POPUP and VIEW_TYPE_WALL share 7 and 8 with AdTypes.ViewTypes.VIEW_CODE_B and
     * VIEW_CODE_C, so a field that may hold a value from either set is ambiguous.
     */
    int VIEW_TYPE_BANNER = 2;
    int VIEW_TYPE_FULL = 3;
    int VIEW_TYPE_NATIVE = 4;
    int VIEW_TYPE_VIDEO = 5;
    int VIEW_TYPE_POPUP = 7;
    int VIEW_TYPE_WALL = 8;
    String MESSAGE_1 = "\uad11\uace0 \uac74\ub108\ub6f0\uae30";
    String MESSAGE_2 = "\uc7a0\uc2dc \ud6c4 \uad11\uace0\uac00 \uc885\ub8cc\ub429\ub2c8\ub2e4";
    String MESSAGE_3 = "\ucd08 \ud6c4 \uad11\uace0\uac00 \uc885\ub8cc\ub429\ub2c8\ub2e4";
    String MESSAGE_4 = "\uad11\uace0\uc815\ubcf4 \ub354\ubcf4\uae30";
    String MESSAGE_5 = "\uad11\uace0 ";
    String MESSAGE_6 = "\ucd08";
    /**
     * POS_ codes run 0 to 4 and LAYOUT_ codes 0 to 3; the same number means something different in
     * each set.
     */
    int POS_TOP_LEFT = 0;
    int POS_TOP_RIGHT = 1;
    int POS_BOTTOM_LEFT = 2;
    int POS_BOTTOM_RIGHT = 3;
    int POS_CENTER = 4;
    int LAYOUT_TOP = 0;
    int LAYOUT_BOTTOM = 1;
    int LAYOUT_LEFT = 2;
    int LAYOUT_RIGHT = 3;
    String VERSION_TWO = "2";
    String VERSION_THREE = "3";

    /**
     * Only static members, reached as AdConstants.AdTypes.ViewTypes.VIEW_CODE_A and so on.
     */
    class AdTypes {
        public static class ViewTypes {
            public static final int VIEW_CODE_A = 6;
            public static final int VIEW_CODE_B = 7;
            public static final int VIEW_CODE_C = 8;
        }

        public static class ImageTypes {
            public static final int IMAGE_CODE_A = 4;
            public static final int IMAGE_CODE_B = 5;
        }

        public static class FormatTypes {
            public static final int FORMAT_CODE_A = 1;
            public static final int FORMAT_CODE_B = 2;
            public static final int FORMAT_CODE_C = 3;
        }
    }

    enum HttpMethod {
        GET, POST
    }

    final class FlagValues {
        public static final String FLAG_YES = "y";
        public static final String FLAG_NO = "n";
    }

    final class StatusCodes {
        public static final int STATUS_OK = 0;
        public static final int STATUS_ERROR = 1;
    }

    final class AdActions {
        public static final String ACTION_FINISH = "com.dorretec.android.action.FINISH";
        public static final int RESULT_FINISH_CODE = 0;
        public static final int RESULT_FINISH_ALT = 1;
        public static final String EXTRA_FINISH_VALUE = "adfinish_value";
        public static final String ACTION_CLICK = "com.dorretec.android.action.ADCLICK";
        public static final String ACTION_ERROR = "com.dorretec.android.action.ADERROR";
        public static final String ACTION_CHARGEABLE = "com.dorretec.android.action.CHARGEABLE";
        public static final String EXTRA_ERROR_TYPE = "aderror_type";
    }

    final class AdKeys {
        public static final String KEY_MEDIA_TYPE = "mediatype";
        public static final String KEY_VIEW_INFO = "viewinfo";
        public static final String KEY_SSP_IMP = "sspimp";
        public static final String KEY_DSP_IMP = "dspimp";
        public static final String KEY_LANDING_URL = "landingurl";
        public static final String KEY_DSP_CLICK = "dspclick";
        public static final String KEY_SSP_CLICK = "sspclick";
        public static final String KEY_CHK_SSP_CLICK = "chksspclick";
        public static final String KEY_BG_COLOR = "bgcolor";
        public static final String KEY_PRODUCT_ATTR = "product_attr";
        public static final String KEY_CLOSE_POSITION = "closePostion";
        public static final String KEY_LOGO_POSITION = "logoposition";
        public static final String KEY_RESPONSE_TIME = "response_time";
        public static final String KEY_WIDTH = "width";
        public static final String KEY_HEIGHT = "height";
        public static final String KEY_IS_DIALOG = "isdialog";
    }
}
