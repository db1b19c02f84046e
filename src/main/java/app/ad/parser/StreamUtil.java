/*
 * Drains an answer stream into memory and decodes it as UTF-8 for the JSON parsers.
 */
package app.ad.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads an answer whole as UTF-8 text.
 */
public class StreamUtil {
    public static String readStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Copies 4096-byte chunks until read returns -1; an IOException surfaces as an
            // unchecked IllegalStateException, which parse's signature does not declare.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
