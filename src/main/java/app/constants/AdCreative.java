/*
 * Plain holder for one creative's text, HTML, file name, expiry and URLs, filled by EventParser
 * from the matching JSON keys. Every field starts as "", so getters return null only if a setter
 * was given null.
 */
package app.constants;

/**
 * One creative of an ad answer (AdManager.AdResponse).
 */
public class AdCreative {
    /**
     * The "" defaults match what readField gives for absent keys, so a fresh creative and one
     * parsed from an empty object hold the same values.
     */
    private String adText = "";
    private String description = "";
    /**
     * Expiry is kept as the raw string from the answer; nothing in this class parses it.
     */
    private String expireTime = "";
    private String fileName = "";
    private String html = "";
    private String imageUrl = "";
    private String impressionUrl = "";
    private String landingUrl = "";
    private String trackingUrl = "";

    public String getAdText() { return adText; }
    public void setAdText(String adText) { this.adText = adText; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getExpireTime() { return expireTime; }
    public void setExpireTime(String expireTime) { this.expireTime = expireTime; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getHtml() { return html; }
    public void setHtml(String html) { this.html = html; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImpressionUrl() { return impressionUrl; }
    public void setImpressionUrl(String impressionUrl) { this.impressionUrl = impressionUrl; }
    public String getLandingUrl() { return landingUrl; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    public String getTrackingUrl() { return trackingUrl; }
    public void setTrackingUrl(String trackingUrl) { this.trackingUrl = trackingUrl; }
}
