package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Criteo part of the ad server stand-in (Criteo's service is not rebuilt): its remote config, and its ad endpoint
 * answering the seeded zones (native zone 1001, banner zone 2001) with placeholder ads whose creatives, landing pages
 * and click pings are the stand-in's own; other zones get no ad (204). Ad requests are logged as "kind zone".
 */
final class CriteoAds {
	static final int NATIVE_ZONE = 1001;
	static final int BANNER_ZONE = 2001;

	private final AdServer server;
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	CriteoAds(AdServer server, HttpServer http) {
		this.server = server;
		http.createContext("/criteo/config", e -> send(e, 200, config()));
		http.createContext("/criteo/ad/", this::ad);
	}

	/** The config: its own ad endpoint, pause 60 s after 3 failures, answers cached 300 s, banners refreshed every 30 s. */
	private String config() {
		return "{\"request\":{\"endpoint\":\"" + server.url() + "/criteo/ad\"},"
				+ "\"filter\":{\"enabled\":true,\"try_max_requests\":\"3\",\"unknown_pause_period\":\"60\"},"
				+ "\"cache\":{\"raw_creative_cache\":{\"cache_period\":\"300\"}},"
				+ "\"banner\":{\"autorefresh\":true,\"autorefresh_period\":\"30\"},"
				+ "\"syncsdk\":{\"enabled\":false,\"integrationid\":\"\"},\"config_expires\":\"3600\"}";
	}

	private void ad(HttpExchange e) throws IOException {
		String kind = e.getRequestURI().getPath().substring("/criteo/ad/".length());
		Matcher zone = Pattern.compile("\"zone_id\"\\s*:\\s*(\\d+)").matcher(read(e.getRequestBody()));
		int id = zone.find() ? Integer.parseInt(zone.group(1)) : -1;
		requests.add(kind + " " + id);
		String base = server.url();
		String track = base + "/track?e=click&s=criteo-" + kind;
		if (kind.equals("native") && id == NATIVE_ZONE) {
			send(e, 200, "{\"native\":{\"title\":\"Placeholder native ad\",\"body\":\"A plain ad of the stand-in\","
					+ "\"image\":\"" + base + "/creative/cc3366_300x157.png\",\"cta\":\"Open\","
					+ "\"click_url\":\"" + base + "/landing/criteo-native\",\"info_url\":\"" + base + "/landing/criteo-info\","
					+ "\"privacy_url\":\"" + base + "/landing/criteo-privacy\",\"click_tracker\":\"" + track + "\"}}");
		} else if (kind.equals("banner") && id == BANNER_ZONE) {
			send(e, 200, "{\"banner\":{\"html\":\"<a href='" + base + "/landing/criteo-banner'>"
					+ "<img src='" + base + "/creative/3366cc_320x50.png'></a>\",\"click_tracker\":\"" + track + "\"}}");
		} else {
			e.sendResponseHeaders(204, -1);
			e.close();
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}

	private static void send(HttpExchange e, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		e.getResponseHeaders().set("Content-Type", "application/json");
		e.sendResponseHeaders(status, body.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(body);
		}
	}
}
