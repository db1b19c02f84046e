/*
 * Mutable holder for one ad answer's values, all strings defaulting to "" except the item type,
 * which is null until set. Several getters are aliases that return one field under names other
 * code reads: the code type, HTML, script, impression and click URLs each have two or three names.
 * clear resets every answer field, so one instance can be reused between reads.
 */
package app.constants;

/**
 * One ad answer (JsonAdParser): its code and, for code "0", the creative and its tracking URLs.
 */
public class AdData {
    /**
     * AdParser.isValid stores the answer's code here; getResultCode reads the same field.
     */
    private String code = "";
    private String adPdAttr = "";
    private String codeType = "";
    private String imgPath = "";
    private String landingUrl = "";
    private String width = "";
    private String height = "";
    private String sspImp = "";
    private String dspImp = "";
    private String sspClick = "";
    private String dspClick = "";
    private String html = "";
    private String adm = "";
    private String bgColor = "";
    /**
     * Null until set, and null again after clear, so readers must handle a missing item type.
     */
    private AdItemType adItemType;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getAdPdAttr() { return adPdAttr; }
    public void setAdPdAttr(String adPdAttr) { this.adPdAttr = adPdAttr; }
    public String getCodeType() { return codeType; }
    public void setCodeType(String codeType) { this.codeType = codeType; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public String getLandingUrl() { return landingUrl; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getSspImp() { return sspImp; }
    public void setSspImp(String sspImp) { this.sspImp = sspImp; }
    public String getDspImp() { return dspImp; }
    public void setDspImp(String dspImp) { this.dspImp = dspImp; }
    public String getSspClick() { return sspClick; }
    public void setSspClick(String sspClick) { this.sspClick = sspClick; }
    public String getDspClick() { return dspClick; }
    public void setDspClick(String dspClick) { this.dspClick = dspClick; }
    public String getHtml() { return html; }
    public void setHtml(String html) { this.html = html; }
    public String getAdm() { return adm; }
    public void setAdm(String adm) { this.adm = adm; }
    public String getBgColor() { return bgColor; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public AdItemType getAdItemType() { return adItemType; }
    public void setAdItemType(AdItemType adItemType) { this.adItemType = adItemType; }

    /**
     * getImageUrl returns imgPath, so the image URL and the image path are one value, and the
     * other aliases here likewise read the fields above.
     */
    public String getResultCode() { return code; }
    public String getProductAttr() { return adPdAttr; }
    public String getImageUrl() { return imgPath; }
    public String getBackgroundColor() { return bgColor; }
    public AdItemType getItemType() { return adItemType; }

    // The names the SDK's views read: the type code, the HTML of each kind and the tracking URLs.
    public String getAdType() { return codeType; }
    public String getHtmlCode() { return html; }
    public String getDspHtml() { return adm; }
    public String getSspImpUrl() { return sspImp; }
    public String getDspImpUrl() { return dspImp; }
    /**
     * getClickTrackingUrl and getRequestUrl both return sspClick, while getClickApiUrl returns
     * dspClick.
     */
    public String getClickTrackingUrl() { return sspClick; }
    public String getClickApiUrl() { return dspClick; }
    public String getType() { return codeType; }
    /**
     * getClickUrl returns the landing URL, not a tracking URL.
     */
    public String getClickUrl() { return landingUrl; }
    public String getScript() { return adm; }
    /**
     * getImpressionUrl and getDspImpressionUrl repeat getSspImpUrl and getDspImpUrl, so setting
     * sspImp changes every one of its names at once.
     */
    public String getImpressionUrl() { return sspImp; }
    public String getDspImpressionUrl() { return dspImp; }
    public String getRequestUrl() { return sspClick; }
    // The interstitial launcher's check of the SSP click
    private String checkSspClick = "";
    /**
     * Set apart from the answer fields and not touched by clear, so it keeps its value when the
     * instance is reused.
     */
    public String getCheckSspClick() { return checkSspClick; }
    public void setCheckSspClick(String checkSspClick) { this.checkSspClick = checkSspClick; }

    /** Back to an empty answer, for the parser's next read. */
    public void clear() {
        // Each field in the chain is set to the same "" literal.
        code = adPdAttr = codeType = imgPath = landingUrl = width = height = "";
        sspImp = dspImp = sspClick = dspClick = html = adm = bgColor = "";
        adItemType = null;
    }

    /**
     * The kinds an item can have; a null adItemType means none was chosen.
     */
    public enum AdItemType {
        IMAGE, NO_TRACKING
    }
}
