// Part of the community server stand-in (see CommunityServer): one request, its parameters (the query,
// and for a POST the multipart form, parsed here) and the login session it carries.
package community.server;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Call {

    /** A file part of the form. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Store store;
    private final Map<String, List<String>> params = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final String session;
    String newSession;

    Call(Store store, HttpExchange exchange, byte[] body) throws Status {
        this.store = store;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    add(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        String found = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("session")) {
                    found = pair[1];
                }
            }
        }
        session = found;
    }

    /** The first value of the parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    /** The parameter, or a 400 answer when it is missing or empty. */
    public String require(String name) throws Status {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new Status(400);
        }
        return value;
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    public Upload upload(String name) {
        return uploads.get(name);
    }

    /** The user id of the call's login session, or null. */
    public String user() {
        return session == null ? null : store.sessions.get(session);
    }

    /** The logged-in user, or a 401 answer (the app then asks for a login). */
    public String requireUser() throws Status {
        String user = user();
        if (user == null) {
            throw new Status(401);
        }
        return user;
    }

    /** Opens a login session for the user; its cookie goes out with the answer. */
    public void startSession(String userId) {
        newSession = UUID.randomUUID().toString();
        store.sessions.put(newSession, userId);
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] body, String boundary) throws Status {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        if (start < 0) {
            throw new Status(400);
        }
        while (true) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                return;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                throw new Status(400);
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd < 0 || headersEnd > next) {
                throw new Status(400);
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF before the delimiter
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    String contentType = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                    uploads.put(name, new Upload(decode(fileName), contentType.equals(headers) ? null : contentType.trim(), data));
                } else {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
