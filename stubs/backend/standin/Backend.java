/*
 * Each request is logged as its method, path and decoded query, refused with 500 when it contains
 * a registered failing part, and otherwise has its query and form-body parameters merged into one
 * map, where body values override query values of the same name. The last path segment picks the
 * action in answer, which dispatches further on parameters such as GetFor, Sc, Sec, InsertFor or
 * UploadFor and reads or changes the shared JSON state (ads, providers, users, contacts, uploads).
 * A null answer falls through to a stored upload, then to the fixed image for any image name, then
 * to 404. The handler and the state-changing methods are synchronized on the single instance, so
 * one request at a time touches that state, while requests and fail use copy-on-write lists and
 * skip the lock. start sets the proxy properties, so it has to run before the client makes its
 * calls, and reset restores the data file's state between tests.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Stand-in for the app's PHP backend: the /HOMEAPP/*.php endpoints and the images under /HOMEAPP/ on backend.example,
 * app-server.example, api.example, ads.example, listings.example and images-host.example (routed by path, the host is
 * ignored), and for the SMS gateway behind InsertUserData.php Sc=MSG (the code goes to an outbox a test reads).
 * A JDK HttpServer on 127.0.0.1 that the JVM reaches through http.proxyHost/http.proxyPort. Reference data come from
 * backend-data.json beside this class; users, ads, photos, favourites, likes, bookmarks and the contact log are kept
 * in memory. Images it does not hold are answered with placeholder.png.
 * Some app URLs carry raw spaces in the query: a small relay in front reads the request line up to its last space and
 * escapes them before the HttpServer (which stops at the first space) sees it.
 * Advertiser activation (AdsStatus "allow") and provider accounts (UserType "COM") are operator grants: only
 * grantAdvertiser/grantProvider, called by a test, give them.
 */
public class Backend implements HttpHandler {
    private static Backend instance;
    private final List<String> requests = new CopyOnWriteArrayList<>(), failing = new CopyOnWriteArrayList<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> advertisers = new HashSet<>(), companies = new HashSet<>();
    private final byte[] placeholder;
    private JSONObject data, users;
    private JSONArray ads, providers, services, contacts, devices;
    private long nextAdId;

    /** Starts the stand-in once (a free port of 127.0.0.1) and points the JVM's HTTP proxy at it. */
    public static synchronized Backend start() throws IOException {
        if (instance != null) return instance;
        Backend backend = new Backend();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", backend);
        server.start();
        ServerSocket front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = front.accept();
                daemon(() -> relay(client, server.getAddress().getPort()));
            }
        });
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(front.getLocalPort()));
        return instance = backend;
    }

    private Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        reset();
    }

    /** Back to the data file's state; outbox, uploads and request log cleared. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ads = data.getJSONArray("Ads");
            providers = data.getJSONArray("Providers");
            services = data.getJSONArray("Services");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        users = new JSONObject();
        contacts = new JSONArray();
        devices = new JSONArray();
        outbox.clear();
        uploads.clear();
        advertisers.clear();
        companies.clear();
        requests.clear();
        failing.clear();
        nextAdId = 1;
        for (int i = 0; i < ads.length(); i++) nextAdId = Math.max(nextAdId, Long.parseLong(ads.optJSONObject(i).optString("ID")) + 1);
    }

    /** The last SMS code sent to that mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return outbox.get(mobile);
    }

    public synchronized void grantAdvertiser(String mobile) {
        advertisers.add(mobile);
    }

    public synchronized void grantProvider(String mobile) {
        companies.add(mobile);
    }

    /** Until reset, answers 500 to each request whose line (as requests() logs it) contains part. */
    public void fail(String part) {
        failing.add(part);
    }

    /** Request lines received, "GET /HOMEAPP/x.php?..." with the query decoded. */
    public List<String> requests() {
        return requests;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), raw = ex.getRequestURI().getRawQuery();
        String line = ex.getRequestMethod() + " " + path + (raw == null ? "" : "?" + decode(raw));
        requests.add(line);
        if (failing.stream().anyMatch(line::contains)) {
            send(ex, 500, "text/plain", "Failing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> q = form(raw);
        q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String file = path.substring(path.lastIndexOf('/') + 1);
        Object answer;
        try {
            answer = file.endsWith(".php") ? answer(file, q) : null;
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer instanceof JSONObject || answer instanceof JSONArray) {
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (answer != null) {
            send(ex, 200, "text/plain; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.contains("/Uploads/") && uploads.containsKey(file)) {
            send(ex, 200, file.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(file));
        } else if (file.matches("(?i).+\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", placeholder);
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String file, Map<String, String> q) throws JSONException {
        switch (file) {
            case "GetMasterData.php": return master(q);
            case "InsertUserData.php": return userData(q);
            case "ControlInstalledDevices.php": devices.put(new JSONObject(q)); return new JSONArray();
            case "GetServiceProviders.php": return providers(q);
            case "InsertDataFile.php": return insert(q);
            case "ControlGetComData.php": contacts.put(new JSONObject(q)); return new JSONObject();
            case "ControlGetProveiders.php": return "GetDaildDetailsCom".equals(q.get("Sec")) ? contactLog(q.get("ProviderID")) : null;
            case "upload.php": return upload(q);
            case "AndroidUploadAdsImage.php": {
                JSONObject ad = ads.optJSONObject(at(ads, "ID", q.get("AdId")));
                String name = q.get("ImageName");
                if (ad == null || name == null) return null;
                uploads.put(name, Base64.getMimeDecoder().decode(q.getOrDefault("image", "")));
                if ("out".equals(q.get("Ind"))) ad.put("MainImageName", name);
                else mark(ad, "Photos", name, true);
                return "OK";
            }
            case "delScripts.php": {
                int i = at(ads, "ID", q.get("AdID"));
                if ("DelUserAD".equals(q.get("SC"))) { if (i >= 0) ads.remove(i); }
                else if ("RePost".equals(q.get("SC"))) { if (i >= 0) ads.optJSONObject(i).put("AdsDate", q.get("AdDate")); }
                else return null;
                return new JSONObject();
            }
            default: return null;
        }
    }

    private Object master(Map<String, String> q) throws JSONException {
        String getFor = q.getOrDefault("GetFor", ""), viewer = q.get("UserID");
        String lang = "ar".equals(q.get("lang")) ? "ar" : "en";
        switch (getFor) {
            case "AdsDetails": {
                boolean first = "AND200".equals(q.get("DeviceType"));
                long last = first ? 0 : Long.parseLong(q.getOrDefault("lastID", "0"));
                return ads(a -> Long.parseLong(a.optString("ID")) > last, first ? 200 : Integer.MAX_VALUE, lang, viewer);
            }
            case "AdsDetailsSRH":
                return ads(a -> matches(a, q, "AdTypeID") && matches(a, q, "RsTypeID") && matches(a, q, "AreaID"), Integer.MAX_VALUE, lang, viewer);
            case "AdsDetailsFavAds":
                return new JSONObject().put("AdsData", ads(a -> has(a.optJSONArray("Favs"), viewer), Integer.MAX_VALUE, lang, viewer));
            case "AdsDetailsMyAds":
                return new JSONObject().put("AdsData", ads(a -> a.optString("UserID").equals(viewer), Integer.MAX_VALUE, lang, viewer));
            case "AdsImagesAndroid": {
                JSONObject ad = ads.optJSONObject(at(ads, "ID", q.get("AdsID")));
                JSONArray photos = ad == null ? new JSONArray() : ad.getJSONArray("Photos"), out = new JSONArray();
                for (int i = 0; i < photos.length(); i++) out.put(new JSONObject().put("ImageName", photos.getString(i)));
                return new JSONObject().put("AdImage", out);
            }
            case "RsTypes": case "RsTypesSearchRsAds": return new JSONObject().put("RsTypes", choices("RsTypes", "Name", lang, getFor.contains("Search")));
            case "Areas": case "AreasSearchRsADS": return new JSONObject().put("Areas", choices("Areas", "AreaName", lang, getFor.contains("Search")));
            case "ServicesIds": {
                JSONArray out = new JSONArray();
                for (int i = 0; i < services.length(); i++) {
                    JSONObject s = services.getJSONObject(i);
                    out.put(new JSONObject().put("SerNameAr", s.getString("SerNameAr")).put("SerNameEn", s.getString("SerNameEn")).put("ID", s.getString("ID")));
                }
                return out;
            }
            default: return null;
        }
    }

    /** Ads in id order as the lists read them: type, property type and area as names in lang, Fav "0" or the viewer. */
    private JSONArray ads(Predicate<JSONObject> filter, int limit, String lang, String viewer) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ads.length() && out.length() < limit; i++) {
            JSONObject a = ads.getJSONObject(i), row = new JSONObject();
            if (!filter.test(a)) continue;
            for (String k : new String[] {"ID", "UserID", "MainImageName", "Price", "Notes", "AdsDate"}) row.put(k, a.optString(k));
            for (String k : new String[] {"AdTypeID", "RsTypeID", "AreaID"}) {
                JSONArray names = data.getJSONArray(k.replace("ID", "s"));
                JSONObject ref = names.optJSONObject(at(names, "Id", a.optString(k)));
                row.put(k, ref == null ? a.optString(k) : ref.getString(lang));
            }
            out.put(row.put("Fav", has(a.optJSONArray("Favs"), viewer) ? viewer : "0"));
        }
        return out;
    }

    private JSONArray choices(String list, String nameKey, String lang, boolean search) throws JSONException {
        JSONArray src = data.getJSONArray(list), out = new JSONArray();
        String all = data.getJSONObject("All").getString(lang);
        if (search) out.put(new JSONObject().put(nameKey, all).put("Id", all));
        for (int i = 0; i < src.length(); i++) out.put(new JSONObject().put(nameKey, src.getJSONObject(i).getString(lang)).put("Id", src.getJSONObject(i).getString("Id")));
        return out;
    }

    private Object userData(Map<String, String> q) throws JSONException {
        JSONObject u = user(q.get("mo"));
        if ("MSG".equals(q.get("Sc")) || "INSERT".equals(q.get("Sc"))) {
            // MSG sends the code by SMS; INSERT, sent once the code matched, registers the user
            u.put("UserName", q.get("usernam")).put("DevID", q.get("DevID")).put("ImageName", q.get("ImageName"));
            if ("MSG".equals(q.get("Sc"))) outbox.put(q.get("mo"), q.get("co"));
            return new JSONArray();
        }
        if (!"UPDATE".equals(q.get("Sc"))) return null;
        u.put("DevID", q.get("DevID"));
        return new JSONArray().put(new JSONObject().put("UserType", type(q.get("mo"))).put("AdsStatus", advertisers.contains(q.get("mo")) ? "allow" : "deny")
                .put("MaxRepostDays", data.getJSONObject("Settings").getString("MaxRepostDays")));
    }

    private JSONObject providers(Map<String, String> q) throws JSONException {
        boolean fav = "GetFavPro".equals(q.get("Sec"));
        if (!fav && !"GetAllProv".equals(q.get("Sec"))) return null;
        String viewer = q.get("ViewerID"), service = q.getOrDefault("SerID", q.get("ID"));
        String base = data.getJSONObject("Settings").getString("ViewImagesUrl");
        JSONArray out = new JSONArray();
        for (int i = 0; i < providers.length(); i++) {
            JSONObject p = providers.getJSONObject(i), gallery = p.getJSONObject("Gallery");
            if (!gallery.has(service) || fav && !has(p.optJSONArray("Fans"), viewer)) continue;
            StringBuilder images = new StringBuilder();
            JSONArray names = gallery.getJSONArray(service);
            for (int j = 0; j < names.length(); j++) images.append(j == 0 ? "" : ",").append(base).append(names.getString(j));
            JSONArray likes = p.optJSONArray("Likes");
            out.put(new JSONObject().put("ComName", p.getString("ComName")).put("ComNumber", p.getString("ComNumber"))
                    .put("ImageName", p.optString("ImageName")).put("ComArea", p.optString("ComArea"))
                    .put("LikeS", String.valueOf(likes == null ? 0 : likes.length())).put("BookMarkS", has(p.optJSONArray("Fans"), viewer) ? viewer : "0")
                    .put("LikeStatus", has(likes, viewer) ? "1" : "0").put("ComDeviceID", p.optString("ComDeviceID")).put("ViewImages", images.toString()));
        }
        return new JSONObject().put("Providers", out);
    }

    private Object insert(Map<String, String> q) throws JSONException {
        String status = q.getOrDefault("FavStatus", ""), user = q.get("UserID");
        JSONObject provider = providers.optJSONObject(at(providers, "ComNumber", q.get("FavID")));
        switch (q.getOrDefault("InsertFor", "")) {
            case "AdsFav": {
                JSONObject ad = ads.optJSONObject(at(ads, "ID", q.get("FavID")));
                if (ad != null) mark(ad, "Favs", user, status.equals("Save_AD"));
                return new JSONObject();
            }
            case "ComLike": if (provider != null) mark(provider, "Likes", user, status.equals("Like")); return new JSONObject();
            case "ComFav": if (provider != null) mark(provider, "Fans", user, status.equals("Fav")); return new JSONObject();
            case "AdsAndroid": {
                JSONObject ad = new JSONObject().put("ID", String.valueOf(nextAdId++));
                for (String k : new String[] {"UserID", "AdTypeID", "RsTypeID", "AreaID", "Price", "Notes", "AdsDate"}) ad.put(k, q.getOrDefault(k, ""));
                ads.put(ad.put("MainImageName", "").put("Photos", new JSONArray()).put("Favs", new JSONArray()));
                return ad.getString("ID");
            }
            default: return null;
        }
    }

    private Object upload(Map<String, String> q) throws JSONException {
        String what = q.getOrDefault("UploadFor", ""), mobile = q.get("MobileNumber"), service = q.get("SerId");
        if (!what.equals("DelImages") && !what.equals("ComViewsAnd")) return null;
        JSONObject p = providers.optJSONObject(at(providers, "ComNumber", mobile));
        if (p == null) {
            JSONObject u = user(mobile);
            providers.put(p = new JSONObject().put("ComNumber", mobile).put("ComName", u.optString("UserName", mobile)).put("ComArea", "")
                    .put("ImageName", "").put("ComDeviceID", u.optString("DevID")).put("Gallery", new JSONObject()));
        }
        JSONObject gallery = p.getJSONObject("Gallery");
        if (what.equals("DelImages") || !gallery.has(service)) gallery.put(service, new JSONArray());
        if (what.equals("DelImages")) {
            if (!q.getOrDefault("PlaceName", "").isEmpty()) p.put("ComName", q.get("PlaceName"));
        } else {
            String name = mobile + "_" + service + "_" + q.getOrDefault("UploadDate", "").replaceAll("\\D", "") + "_" + q.get("ImageName");
            uploads.put(name, Base64.getMimeDecoder().decode(q.getOrDefault("image", "")));
            gallery.getJSONArray(service).put(name);
        }
        return "OK";
    }

    /** The contacts made with that provider, newest first. */
    private JSONObject contactLog(String provider) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject p = providers.optJSONObject(at(providers, "ComNumber", provider));
        for (int i = contacts.length() - 1; i >= 0; i--) {
            JSONObject c = contacts.getJSONObject(i);
            if (!c.optString("ComNum").equals(provider)) continue;
            JSONObject u = users.optJSONObject(c.optString("UserNumber")), s = services.optJSONObject(at(services, "ID", c.optString("SerID")));
            out.put(new JSONObject().put("UserName", u == null ? c.optString("UserNumber") : u.optString("UserName"))
                    .put("UserID", c.optString("UserNumber")).put("ContactTime", c.optString("DateTimeS")).put("ContatctType", c.optString("CallType"))
                    .put("UserType", type(c.optString("UserNumber"))).put("ComNumber", provider)
                    .put("ComName", p == null ? "" : p.optString("ComName")).put("ComSer", s == null ? c.optString("SerID") : s.optString("SerNameAr")));
        }
        return new JSONObject().put("ProvidersData", out);
    }

    private JSONObject user(String mobile) throws JSONException {
        JSONObject u = users.optJSONObject(mobile);
        if (u == null) users.put(mobile, u = new JSONObject());
        return u;
    }

    private String type(String mobile) {
        return companies.contains(mobile) ? "COM" : "USER";
    }

    private static boolean matches(JSONObject ad, Map<String, String> q, String key) {
        String wanted = q.getOrDefault(key, "");
        return wanted.isEmpty() || wanted.equals(ad.optString(key));
    }

    private static int at(JSONArray list, String key, String value) {
        for (int i = 0; i < list.length(); i++) if (list.optJSONObject(i).optString(key).equals(value)) return i;
        return -1;
    }

    private static boolean has(JSONArray list, String value) {
        for (int i = 0; list != null && i < list.length(); i++) if (list.optString(i).equals(value)) return true;
        return false;
    }

    /** Takes value out of the object's list, and puts it back at the end when on. */
    private static void mark(JSONObject o, String key, String value, boolean on) throws JSONException {
        JSONArray list = o.optJSONArray(key);
        if (list == null) o.put(key, list = new JSONArray());
        for (int i = list.length() - 1; i >= 0; i--) if (list.optString(i).equals(value)) list.remove(i);
        if (on) list.put(value);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** One connection: its request line (up to the last space) with raw spaces escaped, then everything else as is. */
    private static void relay(Socket client, int port) throws IOException {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = client.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int b; (b = in.read()) != -1 && b != '\n'; ) if (b != '\r') line.append((char) b);
            int first = line.indexOf(" "), last = line.lastIndexOf(" ");
            String fixed = last > first ? line.substring(0, first + 1) + line.substring(first + 1, last).replace(" ", "%20") + line.substring(last) : line.toString();
            OutputStream up = server.getOutputStream();
            up.write((fixed + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> {
                in.transferTo(up);
                server.shutdownOutput();
            });
            server.getInputStream().transferTo(client.getOutputStream());
        }
    }

    private interface Job { void run() throws Exception; }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (Exception ignored) {
                // a closed connection ends its relay
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
