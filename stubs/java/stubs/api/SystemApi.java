// Stand-in for the app's API server: system endpoints (app config with its key exchange, server
// time, country list, attribution and device reports) and the file store that uploads and the
// config's image and page links point at.
package stubs.api;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Call;
import stubs.api.ApiServer.Raw;

/**
 * Serves the app's config with its key exchange, the server time, the country list, attribution
 * and device reports, and an S3-style object store under the bucket path; unlike Amazon S3, the
 * store answers PUT, GET and HEAD on any key without checking the request's signature or
 * credentials.
 */
final class SystemApi {

    /** The bucket the client's uploader writes to. */
    static final String BUCKET = "media-bucket";

    /** Country calling codes (the client's country "sid") with their ISO region. */
    private static final String[][] COUNTRIES = {
        {"1", "US"}, {"7", "RU"}, {"20", "EG"}, {"27", "ZA"}, {"33", "FR"}, {"34", "ES"}, {"39", "IT"},
        {"44", "GB"}, {"49", "DE"}, {"52", "MX"}, {"55", "BR"}, {"60", "MY"}, {"62", "ID"}, {"63", "PH"},
        {"66", "TH"}, {"81", "JP"}, {"82", "KR"}, {"84", "VN"}, {"86", "CN"}, {"90", "TR"}, {"91", "IN"},
        {"92", "PK"}, {"212", "MA"}, {"213", "DZ"}, {"216", "TN"}, {"234", "NG"}, {"254", "KE"},
        {"880", "BD"}, {"961", "LB"}, {"962", "JO"}, {"963", "SY"}, {"964", "IQ"}, {"965", "KW"},
        {"966", "SA"}, {"967", "YE"}, {"968", "OM"}, {"971", "AE"}, {"973", "BH"}, {"974", "QA"},
    };

    private static KeyPair serverKeys;
    private static String serverApiKey;
    private static String imAppKey;
    private static String s3AccessId;
    private static String s3AccessKey;

    private SystemApi() {
    }

    static void register() {
        ApiServer.on("POST", "api/user/sys/initSysConfig", SystemApi::config);
        ApiServer.on("GET", "api/user/sys/getTimeSeconds", c -> System.currentTimeMillis() / 1000);
        ApiServer.on("GET", "api/user/sys/alphabetArea", SystemApi::countries);
        ApiServer.on("POST", "api/user/appAdjustCallBack", SystemApi::adjust);
        ApiServer.on("POST", "api/user/report/appCloning", SystemApi::deviceReport);
        ApiServer.onPrefix("PUT", BUCKET + "/", SystemApi::putObject);
        ApiServer.onPrefix("GET", BUCKET + "/", SystemApi::getObject);
        ApiServer.onPrefix("HEAD", BUCKET + "/", SystemApi::getObject);
        ApiServer.onPrefix("GET", "files/ph/", SystemApi::placeholder);
        ApiServer.onPrefix("GET", "h5/", SystemApi::page);
    }

    /** Makes this run's key pair and credentials. */
    static void started(Store store) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"));
            serverKeys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        serverApiKey = store.hex(16);
        imAppKey = "im" + store.hex(8);
        s3AccessId = "AK" + store.hex(8).toUpperCase(Locale.ROOT);
        s3AccessKey = store.hex(20);
    }

    /**
     * The app config. The client sends its secp256r1 public key (uncompressed point, hex); the
     * answer carries the server's key, and the IM key and upload credentials AES-encrypted with the
     * key derived from the shared secret, as the client's ConfigManager decrypts them.
     */
    private static Object config(Call c) throws ApiError {
        String secret;
        try {
            secret = sharedSecret(c.str("publicKey"));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(400, "Invalid publicKey");
        }
        String base = c.base();
        String version = c.header("appVersionName");
        Map<String, Object> h5 = Json.obj();
        for (String name : new String[]{"unionManageUrl", "cpUrl", "pkRankUrl", "fansRuleUrl", "liveStreaming",
                "personal", "dynamicState", "familyUrl", "familyInfoUrl", "storyShareUrl", "anchorTransfer",
                "associationAudit", "weekRankingUrl", "bdOrBdAdminUrl", "activityCenterUrl"}) {
            h5.put(name, base + "h5/" + name);
        }
        h5.put("endpointUrl", base);
        for (String name : new String[]{"famousGiftUrl", "unionAppFormUrl", "vipUrl", "anchorAppFormUrl"}) {
            h5.put(name, base + "h5/" + name);
        }
        Map<String, Object> tabs = Json.obj("indexBackground", "", "indexTabCheckBackground", "");
        for (int k = 1; k <= 5; k++) {
            tabs.put("indexTabNormal" + k, "");
            tabs.put("indexTabCheck" + k, "");
        }
        return Json.obj(
            "userProtocol", base + "h5/userProtocol",
            "privacyPolicyUrl", base + "h5/privacyPolicy",
            "refundProtocol", base + "h5/refundProtocol",
            "giftWallRule", base + "h5/giftWallRule",
            "splashUrl", base + "files/ph/splash.png",
            "globalChatRoomId", "global",
            "personalCollect", base + "h5/personalCollect",
            "customerServicePhone", null,
            "versionManagement", SettingsApi.version(c.store, version),
            "authManagement", Json.obj(
                "serverApiKey", serverApiKey,
                "serverApiTimeout", 300,
                "publicKey", publicKeyHex((ECPublicKey) serverKeys.getPublic()),
                "rongAppKey", encrypt(imAppKey, secret),
                "s3AccessKey", encrypt(s3AccessKey, secret),
                "s3AccessId", encrypt(s3AccessId, secret),
                "agoraAppId", "",
                "voiceVideoType", 1),
            "h5Management", h5,
            "switchManagement", Json.obj("boolHomeContactOpen", false, "boolTranslate", c.store.translate),
            "dynamicViewConfig", Json.obj("uploadIntervalTime", 3600, "exposureThreshold", 10, "exposureTime", 2),
            "boolFacebookLogin", true,
            "boolVPNRecharge", false,
            "storyDisplayLimit", 20,
            "eventShow", false,
            "roomConfig", Json.obj(
                "live", size(720, 1280),
                "pk", size(360, 640),
                "boMic", size(240, 240),
                "party", Json.obj("seat4", size(360, 360), "seat6", size(240, 240), "seat9", size(240, 240)),
                "teamPk", Json.obj("multiAnchor", size(240, 320))),
            "serverTime", System.currentTimeMillis() / 1000,
            "indexSpecialTheme", false,
            "indexSpecialThemeConfig", tabs);
    }

    private static Map<String, Object> size(int width, int height) {
        return Json.obj("width", width, "height", height);
    }

    /** ECDH on secp256r1 with the client's uncompressed point; the secret is the hex of the x coordinate. */
    private static String sharedSecret(String clientKeyHex) throws GeneralSecurityException {
        byte[] p = hexBytes(clientKeyHex);
        if (p.length != 65 || p[0] != 4) throw new IllegalArgumentException("uncompressed point expected");
        ECPoint w = new ECPoint(new BigInteger(1, slice(p, 1, 33)), new BigInteger(1, slice(p, 33, 65)));
        ECPublicKey own = (ECPublicKey) serverKeys.getPublic();
        PublicKey client = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, own.getParams()));
        KeyAgreement ka = KeyAgreement.getInstance("ECDH");
        ka.init(serverKeys.getPrivate());
        ka.doPhase(client, true);
        return hex(ka.generateSecret());
    }

    /** AES/CBC/PKCS5 with the secret's first 16 hex characters as key, Base64 text (client's AesDecryptUtils). */
    static String encrypt(String plain, String secret) {
        try {
            String key = (secret + "ffffffffffffffff").substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("ExampleIvExample".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String publicKeyHex(ECPublicKey key) {
        return "04" + hex(fixed(key.getW().getAffineX())) + hex(fixed(key.getW().getAffineY()));
    }

    private static byte[] fixed(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    /** The country list grouped by initial, names in the request's "language". */
    private static Object countries(Call c) {
        Locale locale = Locale.forLanguageTag(c.header("language").isEmpty() ? "en" : c.header("language"));
        Collator collator = Collator.getInstance(locale);
        TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<>(collator);
        TreeMap<String, String[]> byName = new TreeMap<>(collator);
        for (String[] country : COUNTRIES) byName.put(countryName(country[1], locale), country);
        for (Map.Entry<String, String[]> e : byName.entrySet()) {
            String initial = Normalizer.normalize(e.getKey().substring(0, 1), Normalizer.Form.NFD)
                .substring(0, 1).toUpperCase(locale);
            groups.computeIfAbsent(initial, k -> new ArrayList<>()).add(Json.obj(
                "sid", Integer.parseInt(e.getValue()[0]),
                "names", e.getKey(),
                "pic", flag(c.base(), e.getValue()[1])));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            list.add(Json.obj("alphabet", g.getKey(), "areaList", g.getValue()));
        }
        return list;
    }

    static String countryName(String iso, Locale locale) {
        return new Locale("", iso).getDisplayCountry(locale);
    }

    static String flag(String base, String iso) {
        return base + "files/ph/flag-" + iso + ".png";
    }

    /** The ISO region of a calling code; "" when unknown. */
    static String isoOf(String callingCode) {
        for (String[] country : COUNTRIES) if (country[0].equals(callingCode)) return country[1];
        return "";
    }

    private static Object adjust(Call c) throws ApiError {
        Map<String, Object> report = Json.obj("deviceId", c.header("deviceId"), "data", c.json());
        c.store.adjustReports.add(report);
        return null;
    }

    private static Object deviceReport(Call c) throws ApiError {
        Store.Account a = c.store.byToken(c.header("token"));
        c.store.deviceReports.add(Json.obj(
            "deviceId", c.header("deviceId"),
            "uid", a == null ? null : a.uid,
            "detectInfo", c.str("detectInfo")));
        return null;
    }

    /** S3-style object upload (path-style bucket/key); aws-chunked bodies are unwrapped. */
    private static Object putObject(Call c) {
        String key = c.path.substring(BUCKET.length() + 1);
        byte[] data = c.body;
        String sha = c.header("x-amz-content-sha256");
        // The per-chunk signatures are skipped here without being read, whereas S3 verifies each
        // chunk's signature and rejects the upload on a mismatch.
        if (sha.startsWith("STREAMING-") || c.header("Content-Encoding").contains("aws-chunked")) {
            data = unchunk(data);
        }
        String type = c.header("Content-Type");
        c.store.objects.put(key, new Store.StoredObject(data, type.isEmpty() ? "application/octet-stream" : type));
        Raw r = new Raw(200, "text/plain", new byte[0]);
        r.headers.put("ETag", "\"" + hex(md5(data)) + "\"");
        return r;
    }

    private static Object getObject(Call c) {
        Store.StoredObject o = c.store.objects.get(c.path.substring(BUCKET.length() + 1));
        // A missing key gets a plain-text body here, unlike S3, which answers 404 with an XML
        // error document whose Code is NoSuchKey.
        if (o == null) return new Raw(404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        Raw r = new Raw(200, o.contentType, o.data);
        r.headers.put("ETag", "\"" + hex(md5(o.data)) + "\"");
        return r;
    }

    /** The full URL of an uploaded object key; other values are kept as they are. */
    static String objectUrl(Store store, String base, String keyOrUrl) {
        if (keyOrUrl == null) return "";
        String key = keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl;
        return store.objects.containsKey(key) ? base + BUCKET + "/" + key : keyOrUrl;
    }

    /** Body of "size;chunk-signature=...\r\n data \r\n" chunks ending with a zero-size chunk. */
    private static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            int semi = head.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? head : head.substring(0, semi)).trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** A plain one-colour PNG for a name under files/ph/ (splash, flags); the colour follows the name. */
    private static Object placeholder(Call c) {
        String name = c.path.substring("files/ph/".length());
        boolean splash = name.startsWith("splash");
        int w = splash ? 360 : name.startsWith("flag-") ? 48 : 64;
        int h = splash ? 640 : name.startsWith("flag-") ? 32 : 64;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        return new Raw(200, "image/png", png(w, h, rgb));
    }

    private static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
            .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A bare page titled with its name, for the config's web links. */
    private static Object page(Call c) {
        String name = c.path.substring("h5/".length()).replace("<", "").replace("&", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
            + "<body><h1>" + name + "</h1></body></html>";
        return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static byte[] hexBytes(String s) {
        if (s.length() % 2 != 0) throw new IllegalArgumentException("odd hex");
        byte[] b = new byte[s.length() / 2];
        for (int k = 0; k < b.length; k++) b[k] = (byte) Integer.parseInt(s.substring(2 * k, 2 * k + 2), 16);
        return b;
    }

    private static byte[] slice(byte[] b, int from, int to) {
        byte[] out = new byte[to - from];
        System.arraycopy(b, from, out, 0, out.length);
        return out;
    }
}
