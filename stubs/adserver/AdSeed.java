package adserver;

/**
 * The ad server stand-in's seed: one publisher ("pub1") and media ("med1") with a banner, an
 * interstitial, an ending ad and a video ad, the SDK config and the package target list.
 */
final class AdSeed {
	static final String PUBLISHER = "pub1";
	static final String MEDIA = "med1";

	static final Ad[] ADS = {
			new Ad("banner1", "image", 320, 50, "3366cc", false),
			new Ad("inter1", "image", 320, 480, "cc6633", false),
			new Ad("ending1", "image", 300, 250, "339966", false),
			new Ad("video1", "video", 640, 360, "663399", true),
	};

	/** No ad for the request: code "1". */
	static final String NO_AD_JSON = "{\"code\":\"1\",\"empty_code\":\"0\",\"fail_code\":\"0\",\"ad_count\":\"0\"}";
	static final String NO_VAST = "<VAST version=\"3.0\"></VAST>";

	static final class Ad {
		final String section;
		final String type;
		final int width;
		final int height;
		final String color;
		final boolean video;

		Ad(String section, String type, int width, int height, String color, boolean video) {
			this.section = section;
			this.type = type;
			this.width = width;
			this.height = height;
			this.color = color;
			this.video = video;
		}

		private String track(String base, String event) {
			return base + "/track?e=" + event + "&s=" + section;
		}

		/** The ad answer: the flat fields JsonAdParser reads and the creatives of EventParser and SettingsParser. */
		String json(String base) {
			String image = color + "_" + width + "x" + height + ".png";
			String landing = base + "/landing/" + section;
			return "{\"code\":\"0\",\"empty_code\":\"0\",\"fail_code\":\"0\",\"ad_count\":\"1\",\"content_type\":\"" + (video ? "4" : "2") + "\","
					+ "\"code_type\":\"" + type + "\",\"ad_pd_attr\":\"1\",\"display_type\":\"1\",\"refresh_interval\":\"60\","
					+ "\"img_path\":\"" + base + "/creative/" + image + "\",\"landing_url\":\"" + landing + "\","
					+ "\"width\":\"" + width + "\",\"height\":\"" + height + "\","
					+ "\"ssp_imp\":\"" + track(base, "imp") + "\",\"dsp_imp\":\"" + track(base, "dspimp") + "\","
					+ "\"ssp_click\":\"" + track(base, "click") + "\",\"dsp_click\":\"" + track(base, "dspclick") + "\","
					+ "\"html\":\"\",\"adm\":\"\",\"bg_color\":\"ffffff\","
					+ "\"creatives\":[{\"id\":\"1\",\"image_url\":\"" + base + "/creative/" + image + "\",\"file_name\":\"" + image + "\","
					+ "\"landing_url\":\"" + landing + "\",\"impression_url\":\"" + track(base, "imp") + "\","
					+ "\"tracking_url\":\"" + track(base, "click") + "\",\"html\":\"\",\"ad_text\":\"\","
					+ "\"description\":\"Placeholder ad " + section + "\",\"expire_time\":\"\"}]}";
		}

		/** A VAST 3.0 answer with one linear ad. */
		String vast(String base) {
			StringBuilder tracking = new StringBuilder();
			for (String event : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip"}) {
				tracking.append("<Tracking event=\"").append(event).append("\">").append(xml(track(base, event))).append("</Tracking>");
			}
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"" + section + "\" sequence=\"1\"><InLine>"
					+ "<AdTitle>Placeholder video " + section + "</AdTitle>"
					+ "<Error>" + xml(track(base, "error")) + "</Error>"
					+ "<Impression>" + xml(track(base, "imp")) + "</Impression>"
					+ "<Creatives><Creative id=\"1\" sequence=\"1\"><Linear skipoffset=\"00:00:05\"><Duration>00:00:15</Duration>"
					+ "<TrackingEvents>" + tracking + "</TrackingEvents>"
					+ "<VideoClicks><ClickThrough>" + base + "/landing/" + section + "</ClickThrough>"
					+ "<ClickTracking>" + xml(track(base, "click")) + "</ClickTracking></VideoClicks>"
					+ "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"" + width + "\" height=\"" + height
					+ "\" bitrate=\"500\">" + base + "/creative/" + section + ".mp4</MediaFile></MediaFiles>"
					+ "</Linear></Creative></Creatives></InLine></Ad></VAST>";
		}
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;");
	}

	static Ad find(String publisher, String media, String section) {
		if (!PUBLISHER.equals(publisher) || !MEDIA.equals(media)) return null;
		for (Ad ad : ADS) {
			if (ad.section.equals(section)) return ad;
		}
		return null;
	}

	/** The config: it holds ten minutes, asks 30 seconds between ads, and targets packages until a day from now. */
	static String configJson() {
		return "{\"version\":\"1\",\"conf_period\":\"600000\",\"config_key\":\"30\",\"target_flag\":\"Y\","
				+ "\"target_period\":\"" + (System.currentTimeMillis() + 86400000L) + "\",\"target_info_version\":\"1\"}";
	}

	/** The package target list: for the banner, ad 7 when the app itself is installed, ad 9 when an absent app is not. */
	static String packagesJson(String publisher, String media) {
		if (!PUBLISHER.equals(publisher) || !MEDIA.equals(media)) return "{\"package_info\":\"\",\"groups\":[]}";
		return "{\"package_info\":\"seed\",\"groups\":[{\"group_name\":\"banner1\",\"items\":["
				+ "{\"id\":\"7\",\"flag_one\":\"Y\",\"key_one\":\"com.zenderia.app\",\"flag_zero\":\"N\",\"key_zero\":\"\",\"value\":\"\"},"
				+ "{\"id\":\"9\",\"flag_one\":\"N\",\"key_one\":\"\",\"flag_zero\":\"Y\",\"key_zero\":\"com.example.absent\",\"value\":\"\"}]}]}";
	}
}
