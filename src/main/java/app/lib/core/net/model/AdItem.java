/*
 * A flat holder of string fields that serves two shapes of data. A target-list entry uses id and
 * the flag and key pairs, while an ad uses the image, link, tracking, html, colour and expiry
 * fields. Every field starts as an empty string, so an unset value reads as "" and is null only if
 * a setter was passed null.
 */
package app.lib.core.net.model;

/**
 * An item: in the package target list, an ad number with its package checks (key installed when flagOne is "Y", key absent when flagZero is "Y"); in an ad list (AdverInfo), one ad.
 */
public class AdItem {
	/**
	 * The entry or ad number, kept as text and never parsed here.
	 */
	private String id = "";
	private String flagOne = "";
	private String keyOne = "";
	private String flagZero = "";
	private String keyZero = "";
	/**
	 * Free text with no rule placed on it by this class.
	 */
	private String value = "";
	private String imageUrl = "";
	private String imageName = "";
	private String clickUrl = "";
	private String clickLogUrl = "";
	private String impressionUrl = "";
	private String linkUrl = "";
	private String html = "";
	/**
	 * Stored as given; IdGenerator.normalizeColor accepts it with or without a leading '#'.
	 */
	private String backgroundColor = "";
	/**
	 * Kept as unparsed text like every field here, so any conversion to a number or a time falls
	 * to the reader.
	 */
	private String expireTime = "";

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getFlagOne() { return flagOne; }
	public void setFlagOne(String flagOne) { this.flagOne = flagOne; }
	public String getKeyOne() { return keyOne; }
	public void setKeyOne(String keyOne) { this.keyOne = keyOne; }
	public String getFlagZero() { return flagZero; }
	public void setFlagZero(String flagZero) { this.flagZero = flagZero; }
	public String getKeyZero() { return keyZero; }
	public void setKeyZero(String keyZero) { this.keyZero = keyZero; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public String getImageName() { return imageName; }
	public void setImageName(String imageName) { this.imageName = imageName; }
	public String getClickUrl() { return clickUrl; }
	public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
	public String getClickLogUrl() { return clickLogUrl; }
	public void setClickLogUrl(String clickLogUrl) { this.clickLogUrl = clickLogUrl; }
	public String getImpressionUrl() { return impressionUrl; }
	public void setImpressionUrl(String impressionUrl) { this.impressionUrl = impressionUrl; }
	public String getLinkUrl() { return linkUrl; }
	public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
	public String getHtml() { return html; }
	public void setHtml(String html) { this.html = html; }
	public String getBackgroundColor() { return backgroundColor; }
	public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
	public String getExpireTime() { return expireTime; }
	public void setExpireTime(String expireTime) { this.expireTime = expireTime; }
}
