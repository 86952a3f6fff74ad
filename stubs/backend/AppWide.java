/*
 * Stand-in for the app's own server, for the endpoints the whole app shares (an area of
 * stubs/backend/Backend.java): the announcement (appNotice/queryOne: the newest of data "notices"
 * whose time window holds now) and subject 4 unlocked by sharing the first post
 * (app/userData/unlockKm4: the user's km4Lock set to "1" and a new token issued for them). A notice
 * is put out by the operator (no screen of the app does it: tests call publishNotice). It also
 * hosts the files its data names: each of data "packages" (the app's update package: a zip naming
 * its version, as no build of the app is here) and of data "pictures" (a PNG of the given size and
 * colour), served at oss/files/<name> like the uploads.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class AppWide implements Backend.Area {
    private final Backend backend;

    AppWide(Backend backend) {
        this.backend = backend;
        try {
            for (Map.Entry<String, JsonElement> each : backend.data.getAsJsonObject("packages").entrySet()) {
                backend.uploads.put(each.getKey(), updatePackage(each.getValue().getAsJsonObject()));
            }
            for (Map.Entry<String, JsonElement> each : backend.data.getAsJsonObject("pictures").entrySet()) {
                backend.uploads.put(each.getKey(), picture(each.getValue().getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The area of the server. */
    public static AppWide of(Backend backend) {
        return backend.area(AppWide.class);
    }

    /** A notice put out by the operator, in force from now for 30 days. */
    public synchronized void publishNotice(String title, String content) {
        long now = System.currentTimeMillis();
        JsonObject notice = new JsonObject();
        notice.addProperty("id", backend.data.getAsJsonArray("notices").size() + 1);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("state", 1);
        notice.addProperty("createTime", now);
        notice.addProperty("updateTime", now);
        notice.addProperty("expireStart", now);
        notice.addProperty("expireEnd", now + 30L * 24 * 3600 * 1000);
        backend.data.getAsJsonArray("notices").add(notice);
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "appNotice/queryOne":
                return user == null ? Backend.loggedOut() : Backend.ok(notice(System.currentTimeMillis()));
            case "app/userData/unlockKm4":
                return user == null ? Backend.loggedOut() : unlockKm4(user);
            default:
                return null;
        }
    }

    /** The newest notice in force at the time; null when none is. */
    synchronized JsonObject notice(long now) {
        JsonObject newest = null;
        for (JsonElement each : backend.data.getAsJsonArray("notices")) {
            JsonObject notice = each.getAsJsonObject();
            if (notice.get("state").getAsInt() == 1 && notice.get("expireStart").getAsLong() <= now && now < notice.get("expireEnd").getAsLong()
                    && (newest == null || notice.get("updateTime").getAsLong() > newest.get("updateTime").getAsLong())) {
                newest = notice;
            }
        }
        return newest;
    }

    /** Subject 4 opened for the user, who is given a new token with it. */
    JsonObject unlockKm4(JsonObject user) {
        user.getAsJsonObject("user").addProperty("km4Lock", "1");
        return Backend.ok(Backend.login(user, backend.issueToken(user), false));
    }

    /** A zip whose manifest names the package's version. */
    static byte[] updatePackage(JsonObject about) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + Backend.string(about, "versionName") + "\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A PNG of one colour. */
    static byte[] picture(JsonObject about) throws IOException {
        BufferedImage image = new BufferedImage(about.get("width").getAsInt(), about.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(Backend.string(about, "color")).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
