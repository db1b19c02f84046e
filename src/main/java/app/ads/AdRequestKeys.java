/*
 * Shared string constants: request parameter names, "1"/"0" flags, ad type names, and level and
 * tier values; classes that implement the interface can use them unqualified.
 */
package app.ads;

public interface AdRequestKeys {
    String USER_AGENT_PREFIX = "Android OS AdkitSDKVer=2.0";

    String MEDIA_KEY = "media";
    String SECTION_KEY = "section";
    String SLOT_KEY = "slot";
    String ADVERID_KEY = "adverid";
    String DEVICE_KEY = "device";
    String OS_KEY = "os";
    String AGE_KEY = "age";
    String GENDER_KEY = "gender";
    String REGION_KEY = "region";
    String LATITUDE_KEY = "ratitude";
    String LONGITUDE_KEY = "longitude";

    String FLAG_TRUE = "1";
    String FLAG_FALSE = "0";

    String BANNER_TYPE = "Banner";
    String INTER_TYPE = "Inter";
    String ENDING_TYPE = "Endinng";

    /**
     * LEVEL_* and TIER_* share the values "1" to "3", so a stored value alone does not show which
     * scale it came from.
     */
    String LEVEL_ONE = "1";
    String LEVEL_TWO = "2";
    String LEVEL_THREE = "3";

    String TIER_ONE = "1";
    String TIER_TWO = "2";
    String TIER_THREE = "3";
    String LEVEL_FOUR = "4";
    String LEVEL_FIVE = "5";
    String LEVEL_SIX = "6";
}
