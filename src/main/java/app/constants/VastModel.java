/*
 * Collects the parsed VAST ads with their version, plus the play flag and sub code the video
 * player reads, and derives the playback length from the first ad.
 */
package app.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * A VAST answer: its version and its ads.
 */
public class VastModel {
    private String vastVersion = "";
    private List<AdInfo> ads = new ArrayList<>();

    public String getVastVersion() { return vastVersion; }
    public void setVastVersion(String vastVersion) { this.vastVersion = vastVersion; }
    public List<AdInfo> getAds() { return ads; }

    public void addAd(AdInfo ad) { ads.add(ad); }

    // What the video player reads. The play flag "1" (with sub code "4" when an ad is
    // there) asks it to load the video list instead; a VAST answer carries neither.
    private String playFlag = "";
    private String subCode = "";

    public String getPlayFlag() { return playFlag; }
    public void setPlayFlag(String playFlag) { this.playFlag = playFlag; }
    public String getSubCode() { return subCode; }
    public void setSubCode(String subCode) { this.subCode = subCode; }

    /** The first ad's Duration (hh:mm:ss[.mmm]) in whole seconds; 0 without an ad or a duration. */
    public int getDuration() {
        if (ads.isEmpty()) return 0;
        int seconds = 0;
        try {
            for (String part : ads.get(0).getDuration().trim().split(":")) {
                // For "00:01:30.500" the parts are 0, 1 and 30.5, so seconds goes 0, then 1, then
                // 60 + 30 = 90, the fraction dropped by the int cast; an empty duration or a part
                // that isn't a number throws here and gives 0.
                seconds = seconds * 60 + (int) Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /**
     * Clears the version and the ads but leaves playFlag and subCode as they were.
     */
    public void clear() {
        vastVersion = "";
        ads.clear();
    }

    @Override
    public String toString() {
        return "VastModel[version=" + vastVersion + " ads=" + ads.size() + "]";
    }
}
