package adserver;

import app.location.Codec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the in-house ad SDK's ad server (a plain stand-in: ad services are not rebuilt).
 * Serves on 127.0.0.1 the paths the SDK calls, decodes their m_i parameters with the SDK's Codec,
 * and answers from AdSeed in the JSON and VAST shapes the SDK's parsers read; the creatives are
 * placeholder images it draws and serves itself, and tracking pings are recorded.
 */
public class AdServer {
	private static final String[] AD_PATHS = {"/ssp.srv", "/sdk.srv", "/mansdk.srv", "/sdkinter.srv", "/flex.srv", "/movie.srv", "/get_ad.srv"};

	private final HttpServer server;
	private final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
	// Criteo's endpoints
	private final CriteoAds criteo;

	private AdServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		for (String path : AD_PATHS) server.createContext(path, e -> checked(e, this::ad));
		server.createContext("/init_info.srv", e -> checked(e, this::config));
		server.createContext("/pkg_ag_list.srv", e -> checked(e, this::packages));
		server.createContext("/creative/", this::creative);
		server.createContext("/track", e -> checked(e, this::track));
		// The SDK views' own images (logo, close buttons), for AdImageLoader.BaseUrls pointed at url() + "/sdkimage/"
		server.createContext("/sdkimage/", this::sdkImage);
		server.createContext("/landing/", e -> send(e, 200, "text/html", "<html><body>Landing page of " + e.getRequestURI().getPath() + "</body></html>"));
		criteo = new CriteoAds(this, server);
		server.start();
	}

	/** Starts a server on 127.0.0.1; port 0 takes a free one. */
	public static AdServer start(int port) throws IOException {
		return new AdServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	/** The base URL, e.g. http://127.0.0.1:8081, for ServerUrls.setMtagHost and setSspHost. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The tracking pings received, as "event section" (e.g. "imp banner1"), oldest first. */
	public List<String> hits() {
		return new ArrayList<String>(hits);
	}

	/** The Criteo ad requests received, as "kind zone" (e.g. "native 1001"), oldest first. */
	public List<String> criteoRequests() {
		return new ArrayList<String>(criteo.requests);
	}

	public static void main(String[] args) throws IOException {
		AdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("ad server stand-in on " + server.url());
	}

	/** The plain query of the request, and the m_i parameters decoded into it. */
	static Map<String, String> params(HttpExchange exchange) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		split(exchange.getRequestURI().getRawQuery(), params);
		if (params.containsKey("m_i")) split(Codec.decrypt(params.get("m_i")), params);
		return params;
	}

	private static void split(String query, Map<String, String> into) {
		if (query == null) return;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) into.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** A request whose m_i can't be decoded is answered 400. */
	private static void checked(HttpExchange e, HttpHandler handler) throws IOException {
		try {
			handler.handle(e);
		} catch (IllegalArgumentException bad) {
			send(e, 400, "text/plain", "bad m_i");
		}
	}

	private void config(HttpExchange e) throws IOException {
		if (params(e).get("d_adid") == null) {
			send(e, 400, "text/plain", "no d_adid");
			return;
		}
		send(e, 200, "application/json", AdSeed.configJson());
	}

	private void packages(HttpExchange e) throws IOException {
		Map<String, String> p = params(e);
		send(e, 200, "application/json", AdSeed.packagesJson(p.get("a_publisher"), p.get("a_media")));
	}

	private void ad(HttpExchange e) throws IOException {
		Map<String, String> p = params(e);
		AdSeed.Ad ad = AdSeed.find(p.get("a_publisher"), p.get("a_media"), p.get("a_section"));
		// The video player's requests (their m_vcode) are answered in VAST too
		if ("xml".equals(p.get("i_response_format")) || p.containsKey("m_vcode")) {
			send(e, 200, "text/xml", ad == null || !ad.video ? AdSeed.NO_VAST : ad.vast(url()));
		} else {
			send(e, 200, "application/json", ad == null || ad.video ? AdSeed.NO_AD_JSON : ad.json(url()));
		}
	}

	private void track(HttpExchange e) throws IOException {
		Map<String, String> p = params(e);
		hits.add(p.get("e") + " " + p.get("s"));
		send(e, 200, "application/json", "{\"code\":\"0\"}");
	}

	/** An image of the SDK's own (logo, close button): a dark grey 40 x 40 square. */
	private void sdkImage(HttpExchange e) throws IOException {
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x444444));
		g.fillRect(0, 0, 40, 40);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(e, 200, "image/png", png.toByteArray());
	}

	/** A placeholder creative: /creative/<rrggbb>_<w>x<h>.png, one solid colour. */
	private void creative(HttpExchange e) throws IOException {
		String name = e.getRequestURI().getPath().substring("/creative/".length());
		if (name.endsWith(".mp4")) {
			// A video creative is a placeholder file (an empty MP4 "ftyp" box); nothing decodes it under Robolectric
			send(e, 200, "video/mp4", new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
			return;
		}
		try {
			String[] parts = name.replace(".png", "").split("[_x]");
			BufferedImage image = new BufferedImage(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(new Color(Integer.parseInt(parts[0], 16)));
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(e, 200, "image/png", png.toByteArray());
		} catch (RuntimeException bad) {
			send(e, 404, "text/plain", "no creative " + name);
		}
	}

	private static void send(HttpExchange e, int status, String type, String body) throws IOException {
		send(e, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange e, int status, String type, byte[] body) throws IOException {
		e.getResponseHeaders().set("Content-Type", type);
		e.sendResponseHeaders(status, body.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(body);
		}
	}
}
