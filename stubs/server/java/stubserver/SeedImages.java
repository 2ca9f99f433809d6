// The images that the seed data names by key (certificate photos, signatures, receipts: a value
// such as "cert/13600001111/id-front.jpg" in any data file) are not shipped: each key gets a small
// plain placeholder, one solid colour per key, made here when the server starts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

final class SeedImages {

    private SeedImages() {
    }

    /** Stores a placeholder PNG under every image key of the data files that holds no image yet. */
    static void put(Map<String, byte[]> images) {
        for (String key : keys()) {
            images.computeIfAbsent(key, SeedImages::placeholder);
        }
    }

    private static Set<String> keys() {
        Set<String> keys = new TreeSet<>();
        URL dir = Store.class.getClassLoader().getResource("data");
        File[] files = dir != null && "file".equals(dir.getProtocol()) ? new File(dir.getPath()).listFiles() : null;
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().endsWith(".json")) {
                try (InputStream in = file.toURI().toURL().openStream()) {
                    collect(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)), keys);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
        }
        return keys;
    }

    /** Keys are relative paths ending in an image type; "/static/..." paths are not image keys. */
    private static void collect(JsonElement e, Set<String> keys) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> collect(entry.getValue(), keys));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(item -> collect(item, keys));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("[\\w-]+(/[\\w.-]+)+\\.(jpg|jpeg|png)")) {
            keys.add(e.getAsString());
        }
    }

    /** A 160 x 100 PNG in a light colour taken from the key. */
    static byte[] placeholder(String key) {
        int hash = key.hashCode();
        int rgb = (0x80 + (hash & 0x7f)) << 16 | (0x80 + (hash >> 8 & 0x7f)) << 8 | (0x80 + (hash >> 16 & 0x7f));
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
