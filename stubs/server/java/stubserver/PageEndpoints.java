// The files, pages, SSO and feedback of the back-end stand-in: the files the store names under
// /static/ (app packages as placeholders, images as plain coloured squares), a plain page for
// every path under the H5 bases (/app/h5/, /www/), the SSO server's timestamp and the SSO calls
// signed with it, and saving feedback.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Request;

public final class PageEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    /** The SSO platforms' secrets, shared with the apps that sign their calls. */
    private static final Map<String, String> SSO_SECRETS = Map.of("trade-android", "YOUR_TRADE_SECRET",
            "cenpur-android", "YOUR_PURCHASE_SECRET", "logistics-android", "YOUR_LOGISTICS_SECRET");
    private static final long SIGN_WINDOW_MILLIS = 30_000;
    private static final Map<String, String> PAGE_TITLES = Map.of("help/VIPAgreement.html", "会员服务协议",
            "goods/share.html", "货源分享", "oilStation/index.html", "油站", "help/issue_bank.html", "银行卡常见问题",
            "help/driverQA.html", "司机常见问题", "help/addOilQA.html", "加油常见问题", "wallet/draw", "提现申请已提交",
            "lufeitong/sign", "电子签约", "oil/voucher", "加油凭证");
    private static final Map<Store, List<JsonObject>> FEEDBACK = Collections.synchronizedMap(new WeakHashMap<>());

    private PageEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        List<JsonObject> feedback = new ArrayList<>();
        FEEDBACK.put(store, feedback);

        server.on("/static/", r -> {
            String path = "/static/" + r.rest;
            for (Store.Version v : store.versions) {
                if (path.equals(v.downloadUrl)) {
                    return new Raw("application/vnd.android.package-archive",
                            ("placeholder package of " + v.project + " " + v.version).getBytes(StandardCharsets.UTF_8));
                }
            }
            List<String> images = new ArrayList<>();
            store.themes.forEach(t -> images.add(t.themeImage));
            store.banners.forEach(b -> images.add(b.picUrl));
            store.stations.forEach(s -> images.add(s.logo));
            store.users.forEach(u -> images.add(u.photo));
            if (!images.contains(path)) {
                throw new Failure(404, "no such file: " + path);
            }
            return new Raw("image/png", SeedImages.placeholder(path));
        });

        StubServer.Endpoint page = r -> {
            String title = r.param("title");
            if (title == null) {
                title = PAGE_TITLES.getOrDefault(r.rest, r.rest);
            }
            return html(title, r.params);
        };
        server.on("/app/h5/", page);
        server.on("/www/", page);

        server.on("/sso/v1/mobile/get/server/timestamp", r -> Collections.singletonMap("timestamp", System.currentTimeMillis()));

        // Signed SSO calls: body {"params": {...}, "signCode": "platform:code"}, the code made from
        // the platform's secret and the time (this window or the one before).
        server.on("/sso/", r -> {
            checkSignCode(r.param("signCode"));
            JsonObject params = r.json.has("params") && r.json.get("params").isJsonObject()
                    ? r.json.getAsJsonObject("params") : new JsonObject();
            switch (r.rest) {
                case "v1/mobile/get/sdk/dynamic/version": {
                    Store.Version newest = null;
                    String current = text(params, "version");
                    for (Store.Version v : store.versions) {
                        if (v.project.equals(text(params, "project"))
                                && (current.isEmpty() || Endpoints.compareVersions(v.version, current) > 0)
                                && (newest == null || Endpoints.compareVersions(v.version, newest.version) > 0)) {
                            newest = v;
                        }
                    }
                    return newest == null ? null : Collections.singletonMap("version", newest.version);
                }
                case "v1/mobile/user/logout/token":
                    // the token travels in the signed params (no app_token header goes to SSO)
                    store.sessions.remove(text(params, "token"));
                    return null;
                default:
                    throw new Failure(404, "no such endpoint: " + r.path);
            }
        });

        // Images (url1...) must have been uploaded to the image service.
        server.on(API + "v1/feedback/save", r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Failure(REFUSED, "反馈内容不能为空");
            }
            JsonObject saved = r.json.deepCopy();
            for (int i = 1; saved.has("url" + i); i++) {
                if (!store.images.containsKey(text(saved, "url" + i))) {
                    throw new Failure(REFUSED, "图片未上传：url" + i);
                }
            }
            feedback.add(saved);
            return "success";
        });
    }

    /**
     * Publishes a version of the project (its package under /static/app/) until the returned
     * handle is closed (for tests: the seeded versions are the newest the app knows).
     */
    public static AutoCloseable publishVersion(StubServer server, String project, String version, String description) {
        Store.Version v = new Store.Version();
        v.project = project;
        v.version = version;
        v.downloadUrl = "/static/app/" + project + "-" + version + ".apk";
        v.description = description;
        synchronized (server.store) {
            server.store.versions.add(v);
        }
        return () -> {
            synchronized (server.store) {
                server.store.versions.remove(v);
            }
        };
    }

    /** The feedback saved so far, oldest first (for tests). */
    public static List<JsonObject> feedback(StubServer server) {
        synchronized (server.store) {
            return new ArrayList<>(FEEDBACK.get(server.store));
        }
    }

    private static void checkSignCode(String signCode) throws Failure {
        int colon = signCode == null ? -1 : signCode.indexOf(':');
        String secret = colon < 0 ? null : SSO_SECRETS.get(signCode.substring(0, colon));
        long window = System.currentTimeMillis() / SIGN_WINDOW_MILLIS;
        for (long w = window; secret != null && w >= window - 1; w--) {
            if (signCode.substring(colon + 1).equals(String.valueOf(code(signCode.substring(0, colon) + secret, w)))) {
                return;
            }
        }
        throw new Failure(1001, "签名校验失败");
    }

    /**
     * The time-based code of a platform: the AES-CBC encryption (Base64) of its code and secret,
     * as UTF-16BE bytes, keys an HMAC-SHA512 of the 30-second window; six digits of it.
     */
    private static int code(String platformSecret, long window) {
        try {
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("B-16-Byte-String".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("A-16-Byte-String".getBytes(StandardCharsets.UTF_8)));
            String key = Base64.getEncoder().encodeToString(aes.doFinal(platformSecret.getBytes(StandardCharsets.UTF_8)));
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_16BE), "HmacSHA512"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(window).array());
            int offset = hash[hash.length - 1] & 0xF;
            return (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain page: the title, then one line "name: value" for each entry. */
    static Raw html(String title, Map<String, String> lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        lines.forEach((k, v) -> html.append("<p>").append(escape(k)).append(": ").append(escape(v)).append("</p>"));
        return new Raw("text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
