// Stand-in for waynejo's android-ndk-gif encoder (com.waynejo.androidndkgif), which Maven Central doesn't
// serve: writes an animated GIF file that loops, frame by frame, through Glide's served AnimatedGifEncoder.
// The encoding type picks the palette sampling (faster types sample fewer pixels); dithering and the thread
// count are not offered by that encoder.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST(20),
        ENCODING_TYPE_FAST(10),
        ENCODING_TYPE_NORMAL_LOW_MEMORY(5),
        ENCODING_TYPE_STABLE_HIGH_MEMORY(1);

        // AnimatedGifEncoder's sampling step: 1 looks at every pixel
        private final int quality;

        EncodingType(int quality) {
            this.quality = quality;
        }
    }

    private AnimatedGifEncoder encoder;
    private OutputStream out;

    // AnimatedGifEncoder neither dithers nor splits its work
    public void setDither(boolean dither) {
    }

    public void setThreadCount(int threadCount) {
    }

    public boolean init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        out = new FileOutputStream(path);
        encoder = new AnimatedGifEncoder();
        encoder.setSize(width, height);
        encoder.setRepeat(0);
        encoder.setQuality(encodingType.quality);
        return encoder.start(out);
    }

    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        encoder.setDelay(delayMs);
        return encoder.addFrame(bitmap);
    }

    public void close() {
        if (encoder != null) {
            encoder.finish();
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            encoder = null;
        }
    }
}
