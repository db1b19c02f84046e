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

	public void clear() {
		vastVersion = "";
		ads.clear();
	}

	@Override
	public String toString() {
		return "VastModel[version=" + vastVersion + " ads=" + ads.size() + "]";
	}
}
