/*
 * Holds one ad list answer with every value as text. Its ads go into a list that starts empty and
 * is filled through the getter, since there is no setter.
 */
package app.lib.core.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad list answer (SettingsParser): its code, display type, refresh interval in seconds and ads.
 */
public class AdverInfo {
	private String resultCode = "";
	private String displayType = "";
	/**
	 * Seconds as unparsed text, so a reader must handle the empty default before parsing it.
	 */
	private String refreshInterval = "";
	private List<AdItem> adItems = new ArrayList<>();

	public String getResultCode() { return resultCode; }
	public void setResultCode(String resultCode) { this.resultCode = resultCode; }
	public String getDisplayType() { return displayType; }
	public void setDisplayType(String displayType) { this.displayType = displayType; }
	public String getRefreshInterval() { return refreshInterval; }
	public void setRefreshInterval(String refreshInterval) { this.refreshInterval = refreshInterval; }
	public List<AdItem> getAdItems() { return adItems; }
}
