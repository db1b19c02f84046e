// Part of the community server stand-in (see CommunityServer): the posts' and the DC-cons' images under /img/<name>.<jpg|png|gif>.
// Each is a plain placeholder made on request: one solid colour from its name, 1600x1200 for an original
// ("_orig" in its name), 640x480 for the copy a post shows.
package community.server;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class ImageFiles {

    private ImageFiles() {
    }

    static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        String format = name.substring(name.lastIndexOf('.') + 1).replace("jpg", "jpeg");
        byte[] body = null;
        if (!name.contains("/") && (format.equals("jpeg") || format.equals("png") || format.equals("gif"))) {
            boolean original = name.contains("_orig");
            BufferedImage image = new BufferedImage(original ? 1600 : 640, original ? 1200 : 480, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.replace("_orig", "").hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            body = out.toByteArray();
            exchange.getResponseHeaders().add("Content-Type", "image/" + format);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
