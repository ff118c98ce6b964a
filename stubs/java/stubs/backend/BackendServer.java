/*
 * Every request is answered under one lock on this object, so the in-memory maps need no other
 * guarding and requests run one at a time. A route returns a payload or throws Fail, and handle
 * wraps either in the envelope. All state lives in maps filled from deep copies of the seed, so
 * each server starts from the file and nothing persists after stop. A device points to its open
 * order through orderId, and stateOf lets that order's state stand for the device's.
 */
package stubs.backend;

/*
 * Stand-in for the app's install backend, which can't be had: a small HTTP server on a free
 * loopback port serving every endpoint the app calls, with in-memory state seeded from
 * stubs/backend-data.json (read from the working directory, the project root). Every answer is
 * HTTP 200 in the envelope {"code":"0","isSuccess":true,"msg":"...","result":payload}; a refusal
 * has a non-0 code, isSuccess false, the message for the user and a null result.
 *
 * It does the work itself: accounts and passwords, tokens with an expiry (setTokenLifetime) that
 * refresh-token renews within a grace window after it (setRefreshGrace), plates bound to ESNs,
 * install orders moving 3 (waiting) -> 4/5 (check passed/failed) -> 6/7 (data added) -> 0/1
 * (installed/failed) with a version bumped on every save, uploaded photos served back under
 * /files/, the history, the OBD terminal's features, faults and firmware, and readings computed
 * on every read.
 *
 * Also here, as plain stand-ins: the command service that InstallViewModel posts to for devices
 * that are not OBD terminals (a server that commands other machines): its route answers code 0
 * for a known ESN. proxyHttpHere() points plain-http requests for other hosts at this server
 * through the JVM's proxy settings, so Global.Bsl.BSL_URL reaches it unchanged. Recognition: see
 * Recognizer.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final String DATA_FILE = "stubs/backend-data.json";
    static final String COMMAND_PATH = "/openApi/cmd/sendCommands.json";

    /** Each detection item of the install template and the flag it sets (0 = passed). */
    static final String[][] DETECTION = {
            {"vin", "vinFlag"}, {"speed", "speedState"}, {"rotate", "rotateState"}, {"position", "positionState"},
            {"nox", "noxFlag"}, {"k", "kFlag"}, {"exhaust", "exhaustFlag"}, {"reagentAllowance", "reagentFlag"},
            {"coolantTemp", "coolantFlag"}, {"engineFuelFlow", "engineFuelFlag"}, {"milStatus", "milStatusFlag"},
            {"engineTorquePercent", "engineTorqueFlag"}, {"airPressure", "airPressureFlag"},
            {"obdProtocol", "obdProtocolFlag"}, {"oilSenseVolume", "oilSenseVolumeFlag"},
            {"tempSenseTemp", "tempSenseTempFlag"}, {"accMileage", "accMileageFlag"},
            {"accFuelConsumption", "accFuelConsumptionFlag"}, {"accelerator", "acceleratorFlag"},
            {"torqueModel", "torqueModelFlag"}, {"ureaTankTemp", "ureaTankTempFlag"},
            {"ureaInjection", "ureaInjectionFlag"}, {"ureaConsumption", "ureaConsumptionFlag"},
            {"dpfExhaustTemp", "dpfExhaustTempFlag"},
            {"instantaneousFuelConsumption", "instantaneousFuelConsumptionFlag"},
            {"engineWorkTime", "engineWorkTimeFlag"}};

    /** Keys a request body never writes into an order: the server's own and the envelope's. */
    static final Set<String> PROTECTED = new TreeSet<>(Arrays.asList("id", "esn", "state", "version", "account",
            "createTime", "orgName", "plateNumber", "auth", "imgList", "detected", "oilSenseConfInfo",
            "tempSenseConfInfo", "oilSenseMatch", "tempSenseMatch", "bsjToken", "vehicleType", "code", "isSuccess",
            "msg", "result"));

    private static final String PLATE = "[\\u4E00-\\u9FA5][A-Z][A-Z_0-9]{5,6}";
    private static final String VIN = "[A-HJ-NPR-Z0-9]{17}";

    interface Route {
        JsonElement answer(Req r);
    }

    /** A refusal: its code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Session {
        final String account;
        final long expireAt;

        Session(String account, long expireAt) {
            this.account = account;
            this.expireAt = expireAt;
        }
    }

    /** One request: query, form and multipart fields in params, a JSON body in json, files by part name. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject json = new JsonObject();
        String token;
        Session session;

        String str(String name) {
            String value = params.get(name);
            return value != null ? value : BackendServer.str(json, name);
        }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Volatile because the setters take no lock while handler threads read these fields. A new
     * lifetime applies only to tokens issued afterwards; a new grace applies at the next refresh
     * check.
     */
    private volatile long tokenLifetime = 2 * 3600 * 1000L;
    private volatile long refreshGrace = 24 * 3600 * 1000L;
    private int lastOrderId;
    private int lastFileId;
    private boolean proxying;
    private final AtomicInteger active = new AtomicInteger();

    public static BackendServer start() {
        try {
            File data = new File(DATA_FILE);
            if (!data.isFile()) {
                throw new IllegalStateException(data.getAbsolutePath() + " not found: start from the project root");
            }
            BackendServer server = new BackendServer(JsonParser.parseString(
                    new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in on its own: prints its base URL and serves until the process ends. */
    public static void main(String[] args) {
        BackendServer server = start();
        server.proxyHttpHere();
        System.out.println(server.baseUrl());
    }

    private BackendServer(JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.put(str(account.getAsJsonObject(), "account"), account.getAsJsonObject().deepCopy());
        }
        for (JsonElement device : seed.getAsJsonArray("devices")) {
            devices.put(str(device.getAsJsonObject(), "esn"), device.getAsJsonObject().deepCopy());
        }
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            orders.put(str(order, "id"), order);
            // Seeding lastOrderId with the highest seeded id makes bind number new orders after
            // it.
            lastOrderId = Math.max(lastOrderId, Integer.parseInt(str(order, "id")));
            JsonObject device = devices.get(str(order, "esn"));
            if (isOpen(order)) {
                device.addProperty("orderId", str(order, "id"));
                device.addProperty("plateNumber", str(order, "plateNumber"));
            }
            order.addProperty("orgName", str(device, "orgName"));
        }
        // Port 0 lets the system pick a free port, which baseUrl and proxyHttpHere read back.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        routes();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (proxying) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
    }

    /** Sends the JVM's plain-http requests for other hosts here (127.0.0.1 stays direct by default). */
    public void proxyHttpHere() {
        // These are the JDK's standard proxy properties, read by HttpURLConnection when it
        // connects; stop clears them only if this server set them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        proxying = true;
    }

    /** Requests being answered now (the phone launcher waits for none). */
    public int activeRequests() {
        return active.get();
    }

    /** How long a token issued from now on is valid. */
    public void setTokenLifetime(long millis) {
        tokenLifetime = millis;
    }

    /** How long after its expiry a token can still be renewed by refresh-token. */
    public void setRefreshGrace(long millis) {
        refreshGrace = millis;
    }

    /** The version that the upgrade check offers, e.g. "1.6.0" to make 1.5.1 outdated. */
    public synchronized void setLatestVersion(String version) {
        seed.getAsJsonObject("app").addProperty("latestVersion", version);
    }

    /** Versions below minVersion must update (updateType 1); downloadType 1 sends the user to the market, else to downLoadUrl. */
    public synchronized void setUpgrade(String minVersion, int downloadType, String downLoadUrl) {
        JsonObject app = seed.getAsJsonObject("app");
        app.addProperty("minVersion", minVersion);
        app.addProperty("downloadType", downloadType);
        app.addProperty("downLoadUrl", downLoadUrl);
    }

    /** A login done by the caller itself: the login payload (userId, account, token, expireTime). */
    public synchronized Map<String, String> login(String account, String password) {
        Req r = new Req();
        r.params.put("account", account);
        r.params.put("password", password);
        Map<String, String> model = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : login(r).getAsJsonObject().entrySet()) {
            model.put(entry.getKey(), entry.getValue().getAsString());
        }
        return model;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        open("/api/auth/login", this::login);
        open("/api/auth/refresh-token", this::refreshToken);
        open("/api/auth/logout", r -> {
            sessions.remove(r.token);
            return null;
        });
        open("/api/app/upgrade", this::upgrade);
        secured("/api/auth/permissions", r -> object("permissions", accounts.get(r.session.account).get("permissions")));
        secured("/api/personal/detail", r -> {
            JsonObject account = accounts.get(r.str("account"));
            if (account == null) {
                throw fail("用户不存在");
            }
            JsonObject p = object("name", account.get("name"));
            p.add("serviceProvider", account.get("serviceProvider"));
            return p;
        });
        secured("/oba3/api/member/change-pwd", this::changePassword);

        secured("/api/obdsetup/auth", r -> {
            device(r.str("esn"));
            return seed.get("auth").deepCopy();
        });
        secured("/api/common/findVehicleClass", r -> object("vehicleClass", search(seed.getAsJsonArray("vehicleClasses"), "vehicleClassName", r.str("vehicleClass"))));
        secured("/api/common/findVehicleBrand", r -> object("vehicleBrand", search(seed.getAsJsonArray("brands"), "brandName", r.str("brandName"))));
        secured("/api/region/getAllRegion", r -> object("region", seed.get("region").deepCopy()));

        secured("/api/carinfo/esninfo", r -> view(device(r.str("esn")), true));
        secured("/api/obdsetup/vehiclebindstate", r -> {
            String holder = plateHolder(r.str("plateNumber"));
            return holder == null || holder.equals(r.str("esn")) ? null : new JsonPrimitive(holder);
        });
        secured("/api/obdsetup/bind", this::bind);
        secured("/api/obdsetup/validatevin", r -> {
            validVin(r.str("vin"));
            return null;
        });
        secured("/api/obdsetup/vin", this::vin);
        secured("/api/obdsetup/oilsenseconf", this::oilSenseConf);
        secured("/api/obdsetup/tempsenseconf", this::tempSenseConf);
        secured("/api/obdsetup/detection", this::detection);
        secured("/api/carinfo/setupsave", this::setupSave);
        secured("/api/carinfo/savevehicleinfo", this::saveVehicleInfo);
        secured("/api/obdsetup/delete_order", r -> {
            JsonObject order = openOrder(r.str("id"), r.str("esn"));
            orders.remove(str(order, "id"));
            free(devices.get(str(order, "esn")));
            return null;
        });
        secured("/api/carinfo/unbind", r -> {
            JsonObject device = device(r.str("esn"));
            int state = stateOf(device);
            if (state != 2 && state != 8) {
                throw fail(state == 0 ? "设备未绑定车辆" : "设备当前状态不能解绑");
            }
            free(device);
            return null;
        });
        secured("/api/record/list", this::recordList);
        secured("/api/record/detail", r -> {
            JsonObject order = orders.get(r.str("id"));
            if (order == null) {
                throw fail("记录不存在");
            }
            JsonObject p = order.deepCopy();
            p.add("auth", seed.get("auth").deepCopy());
            return p;
        });

        secured("/api/file/upload", this::upload);
        secured("/api/file/ocr/carno", r -> {
            String text = recognize(r);
            String plate = Recognizer.fields(text).containsKey("plateNum") ? Recognizer.fields(text).get("plateNum") : text.trim();
            return object("plateNum", new JsonPrimitive(plate));
        });
        secured("/api/file/ocr/licensefont", r -> recognizeFields(r, "vin", "owner", "vehicleModel", "engine", "registerDate"));
        secured("/api/file/ocr/licenseback", r -> recognizeFields(r, "plateNum", "legalCapacity", "baseQuality"));
        secured("/api/file/ocr/text", r -> object("text", new JsonPrimitive(recognize(r))));

        secured("/api/obdconf/detail", r -> {
            JsonObject device = device(r.str("esn"));
            JsonObject obd = obd(device);
            JsonObject version = object("currentVersion", obd.get("version"));
            version.addProperty("newest", str(obd, "version").equals(str(seed, "obdFirmware")) ? 0 : 1);
            JsonObject p = object("obdVersion", version);
            p.add("obdProtocol", obd.get("protocol"));
            p.addProperty("faultCodeNum", str(obd, "faults"));
            p.add("terminalConfItems", confItems(obd));
            return p;
        });
        secured("/api/obdconf/info", r -> {
            JsonObject obd = obd(device(r.str("esn")));
            JsonObject p = object("terminalConfItems", confItems(obd));
            p.addProperty("faultCodeNum", str(obd, "faults"));
            return p;
        });
        secured("/api/obdconf/rule", r -> object("terminalConfItems", confRule(ints(r.json.get("itemValues")))));
        secured("/api/obdconf/write", this::writeConf);
        secured("/api/obdconf/faults", r -> object("faultCodeNum", new JsonPrimitive(str(obd(device(r.str("esn"))), "faults"))));
        secured("/api/obdconf/clearfaults", r -> {
            command(device(r.str("esn"))).addProperty("faults", 0);
            return null;
        });
        secured("/api/obdconf/detectstatus", r -> {
            command(device(r.str("esn")));
            return null;
        });
        secured("/api/obdconf/upgrade", r -> {
            JsonObject obd = command(device(r.str("esn")));
            if (str(obd, "version").equals(str(seed, "obdFirmware"))) {
                throw fail("终端已是最新版本");
            }
            obd.add("version", seed.get("obdFirmware"));
            return null;
        });
    }

    private void open(String path, Route route) {
        routes.put(path, route);
    }

    private void secured(String path, final Route route) {
        routes.put(path, r -> {
            Session session = r.token == null ? null : sessions.get(r.token);
            // A missing, unknown or expired token gives code 1001 before the route runs.
            // refresh-token is registered as open so that it can still renew an expired token.
            if (session == null || System.currentTimeMillis() > session.expireAt) {
                throw new Fail("1001", "登录已过期，请重新登录");
            }
            r.session = session;
            return route.answer(r);
        });
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement login(Req r) {
        JsonObject account = accounts.get(r.str("account"));
        if (account == null || !str(account, "password").equals(r.str("password"))) {
            throw fail("账号或密码错误");
        }
        return issueToken(account);
    }

    private JsonObject issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expireAt = System.currentTimeMillis() + tokenLifetime;
        sessions.put(token, new Session(str(account, "account"), expireAt));
        JsonObject p = object("userId", account.get("userId"));
        p.add("account", account.get("account"));
        p.addProperty("token", token);
        p.addProperty("expireTime", String.valueOf(expireAt));
        return p;
    }

    private JsonElement refreshToken(Req r) {
        Session session = r.token == null ? null : sessions.get(r.token);
        // With the defaults, a token issued at 0 h expires at 2 h and can be renewed until 26 h;
        // the old token is removed, so each token renews only once.
        if (session == null || System.currentTimeMillis() > session.expireAt + refreshGrace) {
            throw new Fail("1001", "登录已失效，请重新登录");
        }
        sessions.remove(r.token);
        return issueToken(accounts.get(session.account));
    }

    private JsonElement changePassword(Req r) {
        JsonObject account = accounts.get(r.session.account);
        if (!str(account, "userId").equals(r.str("memberId"))) {
            throw fail("用户不存在");
        }
        if (!str(account, "password").equals(r.str("oldPassword"))) {
            throw fail("原密码错误");
        }
        String password = r.str("newPassword");
        if (password == null || password.length() < 6) {
            throw fail("新密码至少6位");
        }
        account.addProperty("password", password);
        return null;
    }

    private JsonElement upgrade(Req r) {
        JsonObject app = seed.getAsJsonObject("app");
        String version = r.str("appVer");
        JsonObject p = new JsonObject();
        // For example, latestVersion 1.6.0 against appVer 1.5.1 differs by 1 in the second part,
        // so isNew is 1. A missing appVer compares as all zeros, so it counts as below any nonzero
        // minVersion.
        p.addProperty("isNew", compareVersions(str(app, "latestVersion"), version) > 0 ? 1 : 0);
        p.addProperty("updateType", compareVersions(version, str(app, "minVersion")) < 0 ? 1 : 0);
        p.add("content", app.get("content"));
        p.add("downloadType", app.get("downloadType"));
        p.add("downLoadUrl", app.get("downLoadUrl"));
        return p;
    }

    /**
     * Compares part by part with missing parts as 0, so 1.5 equals 1.5.0 and 1.10 is above 1.9. A
     * non-numeric part throws, and handle turns that into HTTP 500.
     */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i].trim()) : 0) - (i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- devices and orders

    private JsonObject device(String esn) {
        JsonObject device = esn == null ? null : devices.get(esn.trim());
        if (device == null) {
            throw fail("设备不存在");
        }
        return device;
    }

    private static boolean isOpen(JsonObject order) {
        int state = order.get("state").getAsInt();
        return state >= 3 && state <= 7;
    }

    private JsonObject openOrder(JsonObject device) {
        String id = str(device, "orderId");
        return id == null ? null : orders.get(id);
    }

    /** The open order with this id on this ESN. */
    private JsonObject openOrder(String id, String esn) {
        JsonObject order = id == null ? null : orders.get(id);
        if (order == null || !isOpen(order) || !str(order, "esn").equals(esn)) {
            throw fail("工单不存在");
        }
        return order;
    }

    /**
     * A device with an open order reports that order's state (3 to 7). Otherwise it reports its
     * own state, which free sets to 0 and an install sets to 8.
     */
    private int stateOf(JsonObject device) {
        JsonObject order = openOrder(device);
        return (order != null ? order : device).get("state").getAsInt();
    }

    private void free(JsonObject device) {
        device.addProperty("state", 0);
        device.remove("orderId");
        device.remove("plateNumber");
    }

    private String plateHolder(String plate) {
        for (JsonObject device : devices.values()) {
            if (plate != null && plate.equalsIgnoreCase(str(device, "plateNumber"))) {
                return str(device, "esn");
            }
        }
        return null;
    }

    /** What the app sees of a device: its open order's fields, its state and, once bound, live readings. */
    private JsonObject view(JsonObject device, boolean live) {
        JsonObject p = deviceFields(device);
        JsonObject order = openOrder(device);
        if (order != null) {
            copy(order, p);
        }
        int state = stateOf(device);
        if (live && (state == 2 || state == 8)) {
            copy(readings(device), p);
        }
        p.addProperty("state", state);
        return p;
    }

    /** The device's own fields that the app reads (its type among them); a look-up or a record row lays its order's over them. */
    private static JsonObject deviceFields(JsonObject device) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"esn", "vehicleType", "orgName", "bsjToken", "eid", "plateNumber", "lat", "lng"}) {
            if (device.has(key)) {
                p.add(key, device.get(key));
            }
        }
        return p;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            to.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    /** A body's fields onto an order, but for the server's own keys, nulls and unset (0) times. */
    private static void merge(JsonObject body, JsonObject order) {
        // For example, {"remarks":"x","installTime":0,"state":6} writes only remarks: state is
        // protected, and a numeric 0 time is skipped so that it never blanks a saved time.
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            boolean unsetTime = entry.getKey().endsWith("Time") && value.isJsonPrimitive()
                    && value.getAsJsonPrimitive().isNumber() && value.getAsLong() == 0;
            if (!PROTECTED.contains(entry.getKey()) && !value.isJsonNull() && !unsetTime) {
                order.add(entry.getKey(), value.deepCopy());
            }
        }
    }

    private static JsonObject bump(JsonObject order) {
        order.addProperty("version", String.valueOf(Integer.parseInt(str(order, "version")) + 1));
        return object("version", order.get("version"));
    }

    private JsonElement bind(Req r) {
        JsonObject device = device(r.str("esn"));
        int state = stateOf(device);
        if (state != 0) {
            throw fail(state == 1 ? "设备不可用" : "设备已绑定车辆");
        }
        // The plate is upper-cased before the pattern check, and plateHolder compares plates
        // ignoring case, so a lower-case duplicate is still refused.
        String plate = r.str("plateNumber") == null ? "" : r.str("plateNumber").toUpperCase(Locale.ROOT);
        if (!plate.matches(PLATE)) {
            throw fail("车牌号格式错误");
        }
        if (plateHolder(plate) != null) {
            throw fail("车辆【" + plate + "】已被其他设备绑定");
        }
        if (r.str("emissionStage") == null || r.str("emissionStage").isEmpty()) {
            throw fail("请先选择排放阶段");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(++lastOrderId));
        order.add("esn", device.get("esn"));
        order.addProperty("plateNumber", plate);
        order.addProperty("account", r.session.account);
        order.addProperty("createTime", System.currentTimeMillis() / 1000);
        order.addProperty("emissionStage", r.str("emissionStage"));
        order.add("orgName", device.get("orgName"));
        order.addProperty("version", "1");
        order.addProperty("state", 3);
        orders.put(str(order, "id"), order);
        device.addProperty("orderId", str(order, "id"));
        device.addProperty("plateNumber", plate);
        return view(device, false);
    }

    private static String validVin(String vin) {
        if (vin == null || !vin.toUpperCase(Locale.ROOT).matches(VIN)) {
            throw fail("vin码格式错误");
        }
        return vin.toUpperCase(Locale.ROOT);
    }

    private JsonElement vin(Req r) {
        JsonObject device = device(r.str("esn"));
        JsonObject order = openOrder(device);
        if (order == null) {
            throw fail("设备没有进行中的安装工单");
        }
        String vin = validVin(r.str("vin"));
        // vehicleVin is set only by a VIN-carrying command to sendCommands; until then, any
        // well-formed VIN is accepted.
        String read = str(device, "vehicleVin");
        if (read != null && !read.equalsIgnoreCase(vin)) {
            throw fail("vin码与终端读取的不一致");
        }
        order.addProperty("vin", vin);
        bump(order);
        return null;
    }

    private JsonElement oilSenseConf(Req r) {
        JsonObject order = openOrder(r.str("id"), r.str("esn"));
        JsonObject conf = new JsonObject();
        for (String key : new String[]{"interfaceType", "oilTankShape", "oilTankHeight", "oilTankVolume"}) {
            if (r.str(key) == null || r.str(key).isEmpty()) {
                throw fail("油感配置不完整");
            }
            conf.addProperty(key, r.str(key));
        }
        try {
            Double.parseDouble(r.str("oilTankHeight"));
            Double.parseDouble(r.str("oilTankVolume"));
        } catch (NumberFormatException e) {
            throw fail("油箱高度和容量须为数字");
        }
        order.add("oilSenseConfInfo", conf);
        bump(order);
        return null;
    }

    private JsonElement tempSenseConf(Req r) {
        JsonObject order = openOrder(r.str("id"), r.str("esn"));
        JsonObject names = seed.getAsJsonObject("tempProbes");
        JsonArray probes = new JsonArray();
        Set<String> seen = new TreeSet<>();
        for (int i = 1; i <= 5; i++) {
            String no = r.str("probeNo" + i);
            if (no == null || no.isEmpty()) {
                continue;
            }
            if (!names.has(no) || !seen.add(no)) {
                throw fail("温感探头编号错误");
            }
            JsonObject probe = object("pName", names.get(no));
            probe.addProperty("pNo", no);
            probe.addProperty("pTemp", "");
            probes.add(probe);
        }
        if (probes.size() == 0) {
            throw fail("至少选择安装1个温感探头");
        }
        JsonObject conf = object("interfaceType", new JsonPrimitive(r.str("interfaceType") == null ? "" : r.str("interfaceType")));
        conf.add("tempSenseProbes", probes);
        order.add("tempSenseConfInfo", conf);
        bump(order);
        return null;
    }

    /** The terminal's readings, computed afresh on each read; those it can't read are left out. */
    private JsonObject readings(JsonObject device) {
        // n counts this device's reads and drives every value, so successive reads differ and
        // repeat in cycles. For example, read 3 gives speed 30+21%50 = 51 and rotate 800+339%1600
        // = 1139.
        int n = device.has("reads") ? device.get("reads").getAsInt() + 1 : 1;
        device.addProperty("reads", n);
        JsonObject v = new JsonObject();
        v.addProperty("speed", String.valueOf(30 + n * 7 % 50));
        v.addProperty("rotate", String.valueOf(800 + n * 113 % 1600));
        v.addProperty("coolantTemp", String.valueOf(75 + n % 15));
        v.addProperty("engineFuelFlow", decimal(8 + n * 3 % 20 / 10.0));
        v.addProperty("nox", String.valueOf(200 + n * 17 % 300));
        v.addProperty("k", decimal(0.2 + n % 10 / 20.0));
        v.addProperty("exhaust", String.valueOf(10 + n % 20));
        v.addProperty("reagentAllowance", String.valueOf(80 - n % 30));
        v.addProperty("milStatus", "0");
        v.addProperty("engineTorquePercent", String.valueOf(30 + n * 11 % 60));
        v.addProperty("airPressure", String.valueOf(100 + n % 3));
        v.addProperty("obdProtocol", "2");
        v.addProperty("accMileage", decimal(12000 + n * 0.5));
        v.addProperty("accFuelConsumption", decimal(3000 + n * 0.2));
        v.addProperty("accelerator", String.valueOf(n * 9 % 100));
        v.addProperty("torqueModel", String.valueOf(n % 4));
        v.addProperty("ureaTankTemp", String.valueOf(20 + n % 10));
        v.addProperty("ureaInjection", String.valueOf(60 - n % 20));
        v.addProperty("ureaConsumption", decimal(n % 50 / 10.0));
        v.addProperty("dpfExhaustTemp", String.valueOf(250 + n * 13 % 200));
        v.addProperty("instantaneousFuelConsumption", decimal(15 + n % 30 / 3.0));
        v.addProperty("engineWorkTime", String.valueOf(1500 + n / 10));
        if (device.has("vehicleVin")) {
            v.add("vin", device.get("vehicleVin"));
        }
        if (device.has("unreadable")) {
            for (JsonElement key : device.getAsJsonArray("unreadable")) {
                v.remove(key.getAsString());
            }
        }
        v.addProperty("lat", device.get("lat").getAsDouble() + n % 10 * 0.0001);
        v.addProperty("lng", device.get("lng").getAsDouble() + n % 10 * 0.0001);
        return v;
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private JsonElement detection(Req r) {
        JsonObject device = device(r.str("esn"));
        JsonObject order = openOrder(device);
        if (order == null || order.get("state").getAsInt() != 3) {
            throw fail("设备没有待检测的安装工单");
        }
        if (!str(order, "plateNumber").equalsIgnoreCase(r.str("plateNumber"))) {
            throw fail("车牌号与安装工单不符");
        }
        JsonObject v = readings(device);
        for (String[] item : DETECTION) {
            String reading = str(v, item[0]);
            v.addProperty(item[1], reading == null || reading.isEmpty() ? 1 : 0);
        }
        String vin = str(order, "vin");
        String read = str(device, "vehicleVin");
        if (read == null && vin != null) {
            v.addProperty("vin", vin);
        }
        // vinFlag passes only when the order has a VIN and the terminal either read none or read
        // the same one.
        v.addProperty("vinFlag", vin != null && (read == null || read.equalsIgnoreCase(vin)) ? 0 : 1);
        v.addProperty("milStatusFlag", "0".equals(str(v, "milStatus")) ? 0 : 1);
        v.addProperty("positionState", 0);
        int n = device.get("reads").getAsInt();
        JsonObject oil = order.getAsJsonObject("oilSenseConfInfo");
        v.addProperty("oilSenseMatch", oil != null ? 1 : 0);
        v.addProperty("oilSenseVolumeFlag", oil != null ? 0 : 1);
        if (oil != null) {
            // For example, a tank volume of 200 on read 10 gives 200*(30+10)/100 = 80.0.
            v.addProperty("oilSenseVolume", decimal(oil.get("oilTankVolume").getAsDouble() * (30 + n % 50) / 100));
        }
        JsonObject temp = order.getAsJsonObject("tempSenseConfInfo");
        v.addProperty("tempSenseMatch", temp != null ? 1 : 0);
        v.addProperty("tempSenseTempFlag", temp != null ? 0 : 1);
        if (temp != null) {
            temp = temp.deepCopy();
            int i = 0;
            for (JsonElement probe : temp.getAsJsonArray("tempSenseProbes")) {
                // Each probe gets -18 plus its index, plus 0 or 0.5 depending on the read count;
                // for example, the second probe on read 1 gives -18+1+0.5 = -16.5.
                probe.getAsJsonObject().addProperty("pTemp", decimal(-18 + i++ + n % 3 / 2.0));
            }
            v.add("tempSenseConfInfo", temp);
            v.addProperty("tempSenseTemp", str(temp.getAsJsonArray("tempSenseProbes").get(0).getAsJsonObject(), "pTemp"));
        }
        v.addProperty("isInstallSmokeSensor", "1".equals(r.str("isInstallSmokeSensor")) ? 1 : 0);
        copy(v, order);
        // setupSave refuses the check step until this flag is set, so detection must run first.
        order.addProperty("detected", true);
        return view(device, false);
    }

    /** Passed when every detection item that the install template asks for has a 0 flag. */
    private boolean passed(JsonObject order) {
        JsonObject asked = seed.getAsJsonObject("auth").getAsJsonObject("detectionInfo");
        for (String[] item : DETECTION) {
            String on = str(asked, item[0]);
            // Only items with a non-empty template entry count, and an asked item with no flag in
            // the order fails.
            if (on != null && !on.isEmpty() && (!order.has(item[1]) || order.get(item[1]).getAsInt() != 0)) {
                return false;
            }
        }
        return true;
    }

    private JsonElement setupSave(Req r) {
        JsonObject order = orders.get(r.str("id") == null ? "" : r.str("id"));
        if (order == null || !isOpen(order)) {
            throw fail("工单不存在或已完成");
        }
        int state = order.get("state").getAsInt();
        JsonObject device = devices.get(str(order, "esn"));
        // In state 3 this call is the check step and moves the order to 4 or 5. In later open
        // states it closes the order: 0 only if the request says 0 and the check passed (4 or 6),
        // else 1. The device then becomes 8 or is freed.
        if (state == 3) {
            if (!order.has("detected")) {
                throw fail("请先完成详细检测");
            }
            merge(r.json, order);
            order.addProperty("state", passed(order) ? 4 : 5);
            return bump(order);
        }
        JsonArray images = new JsonArray();
        // imgsUrl holds ';'-separated code#path pieces, so "1#a.jpg;2#b.jpg" gives codes 1 and 2.
        // A piece with no '#' after its first character is skipped, and a non-numeric code throws.
        for (String piece : (r.str("imgsUrl") == null ? "" : r.str("imgsUrl")).split(";")) {
            int hash = piece.indexOf('#');
            if (hash > 0) {
                JsonObject image = object("imgPath", new JsonPrimitive(piece.substring(hash + 1)));
                image.addProperty("code", Integer.parseInt(piece.substring(0, hash).trim()));
                images.add(image);
            }
        }
        order.add("imgList", images);
        order.addProperty("remarks", r.str("remarks"));
        order.addProperty("authId", r.str("authId"));
        boolean installed = "0".equals(r.str("state")) && (state == 4 || state == 6);
        order.addProperty("state", installed ? 0 : 1);
        device.remove("orderId");
        if (installed) {
            device.addProperty("state", 8);
        } else {
            free(device);
        }
        return bump(order);
    }

    private JsonElement saveVehicleInfo(Req r) {
        if (r.str("id") == null) {
            throw fail("缺少工单id");
        }
        JsonObject order = orders.get(r.str("id"));
        int state = order == null ? -1 : order.get("state").getAsInt();
        if (state < 4 || state > 7) {
            throw fail("工单不存在或不在信息补充阶段");
        }
        merge(r.json, order);
        // the state the app sends: the submit's 6 or 7, or a background save's current one
        String sent = r.str("state");
        // With no state sent, 4 or 6 becomes 6 and 5 or 7 becomes 7, keeping the check's result.
        order.addProperty("state", sent != null ? Integer.parseInt(sent) : state == 4 || state == 6 ? 6 : 7);
        return bump(order);
    }

    private JsonElement recordList(Req r) {
        String account = r.str("account") == null ? r.session.account : r.str("account");
        if (!account.equals(r.session.account)) {
            throw fail("无权查看该账号的记录");
        }
        // createTime is in seconds, as bind stores it, so the filter matches the 86400 seconds
        // from the given start; state 2 matches every state.
        long day = r.json.has("createTime") ? r.json.get("createTime").getAsLong() : 0;
        int state = r.json.has("state") ? r.json.get("state").getAsInt() : 2;
        String plate = r.str("plateNumber") == null ? "" : r.str("plateNumber").toUpperCase(Locale.ROOT);
        int page = Math.max(1, r.json.has("pageNum") ? r.json.get("pageNum").getAsInt() : 1);
        int size = Math.max(1, r.json.has("pageSize") ? r.json.get("pageSize").getAsInt() : 20);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            long created = order.get("createTime").getAsLong();
            if (account.equals(str(order, "account")) && (day == 0 || created >= day && created < day + 86400)
                    && (state == 2 || order.get("state").getAsInt() == state)
                    && str(order, "plateNumber").toUpperCase(Locale.ROOT).contains(plate)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        // For example, 45 matches with pageSize 20 make page 3 hold items 40 to 44 with
        // hasNextPage false; a page past the end is empty.
        for (JsonObject order : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            JsonObject row = deviceFields(devices.get(str(order, "esn")));
            copy(order, row);
            list.add(row);
        }
        JsonObject p = object("list", list);
        p.addProperty("hasNextPage", found.size() > page * size);
        return p;
    }

    // ---------------------------------------------------------------- files and recognition

    private JsonElement upload(Req r) {
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) {
            throw fail("请选择要上传的图片");
        }
        String id = r.str("id") == null ? "" : r.str("id");
        if (!id.isEmpty() && !orders.containsKey(id)) {
            throw fail("工单不存在");
        }
        String original = r.fileNames.get("file");
        String ext = original != null && original.lastIndexOf('.') > 0 ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        // The running counter keeps repeated uploads for the same order and index from overwriting
        // each other.
        String name = (id.isEmpty() ? "0" : id) + "-" + r.str("imgIndex") + "-" + (++lastFileId) + ext;
        files.put(name, data);
        return object("path", new JsonPrimitive(baseUrl() + "files/" + name));
    }

    private String recognize(Req r) {
        byte[] image = r.files.get("file");
        String text = image == null ? null : Recognizer.read(image);
        if (text == null || text.trim().isEmpty()) {
            throw fail("识别失败");
        }
        return text;
    }

    private JsonElement recognizeFields(Req r, String... keys) {
        Map<String, String> fields = Recognizer.fields(recognize(r));
        JsonObject p = new JsonObject();
        for (String key : keys) {
            if (fields.containsKey(key)) {
                p.addProperty(key, fields.get(key));
            }
        }
        if (p.size() == 0) {
            throw fail("识别失败");
        }
        return p;
    }

    // ---------------------------------------------------------------- OBD terminal

    private static JsonObject obd(JsonObject device) {
        if (device.get("vehicleType").getAsInt() != 2 || !device.has("obd")) {
            throw fail("该设备不是OBD终端");
        }
        return device.getAsJsonObject("obd");
    }

    /** The terminal's features for a command to it, which an unusable terminal doesn't take. */
    private JsonObject command(JsonObject device) {
        JsonObject obd = obd(device);
        if (stateOf(device) == 1) {
            throw fail("终端不可用，指令下发失败");
        }
        return obd;
    }

    private JsonArray confItems(JsonObject obd) {
        List<Integer> configured = ints(obd.get("confs"));
        JsonArray items = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("obdItems")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("selected", configured.contains(item.get("value").getAsInt()) ? 2 : 1);
            items.add(item);
        }
        return items;
    }

    private List<Integer> ruleList(int item, String kind) {
        for (JsonElement rule : seed.getAsJsonArray("obdRules")) {
            if (rule.getAsJsonObject().get("item").getAsInt() == item) {
                return ints(rule.getAsJsonObject().get(kind));
            }
        }
        return new ArrayList<>();
    }

    /**
     * The states for a selection: an item required by a kept one is checked (2); one excluded by
     * a kept one is disabled (4), or unchecked (1) if it was selected; the rest keep theirs (3).
     * Selected items are kept in ascending order, each unless an earlier kept one excludes it.
     */
    private JsonArray confRule(List<Integer> selection) {
        Set<Integer> excluded = new TreeSet<>();
        Set<Integer> required = new TreeSet<>();
        // Values are visited in ascending order, so with 1 excluding 2, selecting both keeps 1.
        // Item 2 then comes back as 1 (unchecked), and any other item that 1 excludes comes back
        // as 4.
        for (int value : new TreeSet<>(selection)) {
            if (!excluded.contains(value)) {
                excluded.addAll(ruleList(value, "excludes"));
                required.addAll(ruleList(value, "requires"));
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("obdItems")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            int value = item.get("value").getAsInt();
            item.addProperty("selected", required.contains(value) ? 2
                    : excluded.contains(value) ? (selection.contains(value) ? 1 : 4) : 3);
            items.add(item);
        }
        return items;
    }

    private JsonElement writeConf(Req r) {
        JsonObject obd = command(device(r.str("esn")));
        List<Integer> chosen = ints(r.json.get("terminalConfs"));
        Map<Integer, String> names = new HashMap<>();
        for (JsonElement item : seed.getAsJsonArray("obdItems")) {
            names.put(item.getAsJsonObject().get("value").getAsInt(), str(item.getAsJsonObject(), "key"));
        }
        if (chosen.isEmpty()) {
            throw fail("请选择终端特性，再操作下发");
        }
        for (int value : chosen) {
            if (!names.containsKey(value)) {
                throw fail("终端特性不存在");
            }
            // The first broken rule decides the message; the stored list is sorted with duplicates
            // dropped.
            for (int other : ruleList(value, "excludes")) {
                if (chosen.contains(other)) {
                    throw fail("【" + names.get(value) + "】与【" + names.get(other) + "】不能同时选择");
                }
            }
            for (int other : ruleList(value, "requires")) {
                if (!chosen.contains(other)) {
                    throw fail("【" + names.get(value) + "】需要同时选择【" + names.get(other) + "】");
                }
            }
        }
        JsonArray confs = new JsonArray();
        for (int value : new TreeSet<>(chosen)) {
            confs.add(value);
        }
        obd.add("confs", confs);
        return null;
    }

    // ---------------------------------------------------------------- the command service stand-in

    private JsonObject sendCommands(Req r) {
        JsonObject device = r.str("localNos") == null ? null : devices.get(r.str("localNos"));
        JsonObject answer = new JsonObject();
        if (device == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "设备不存在");
            return answer;
        }
        Matcher vin = Pattern.compile("<SPBSJ\\*P:BSJGPS\\*6D:(" + VIN + ")>").matcher(
                r.str("commandMsg") == null ? "" : r.str("commandMsg").toUpperCase(Locale.ROOT));
        if (vin.matches()) {
            device.addProperty("vehicleVin", vin.group(1));
            JsonObject order = openOrder(device);
            if (order != null) {
                order.addProperty("vin", vin.group(1));
            }
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.add("data", device.get("esn"));
        return answer;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            // The body is read before the lock is taken, so a slow upload does not hold up other
            // requests.
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    String name = path.substring(7);
                    exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
                    send(exchange, 200, files.get(name));
                    return;
                }
                Req r = request(exchange, body);
                // The command service answers in its own shape, without the envelope and without
                // any token check.
                if (COMMAND_PATH.equals(path)) {
                    sendJson(exchange, 200, sendCommands(r));
                    return;
                }
                Route route = routes.get(path);
                if (route == null) {
                    sendJson(exchange, 404, envelope("404", false, "接口不存在", null));
                    return;
                }
                try {
                    sendJson(exchange, 200, envelope("0", true, "成功", route.answer(r)));
                } catch (Fail f) {
                    sendJson(exchange, 200, envelope(f.code, false, f.getMessage(), null));
                }
            }
        } catch (RuntimeException e) {
            // Anything else a route throws becomes HTTP 500 with the exception text, while Fail is
            // caught inside and stays a 200.
            sendJson(exchange, 500, envelope("500", false, "服务器错误：" + e, null));
        } finally {
            exchange.close();
            active.decrementAndGet();
        }
    }

    private static Req request(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        Req r = new Req();
        r.token = exchange.getRequestHeaders().getFirst("token");
        fields(exchange.getRequestURI().getRawQuery(), r.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            // The boundary is cut from the original header rather than the lower-cased copy,
            // because boundaries are case-sensitive.
            multipart(body, exchange.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/x-www-form-urlencoded") && !text.trim().startsWith("{")) {
            fields(text, r.params);
        } else if (text.trim().startsWith("{")) {
            r.json = JsonParser.parseString(text).getAsJsonObject();
        }
        return r;
    }

    private static void fields(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            // Skips the delimiter and its CRLF. A part's data ends two bytes before the next
            // delimiter, which drops the CRLF in front of it. The closing delimiter has no blank
            // line after it, so the loop stops there.
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(body, blank, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd);
            if (next < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), data);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonObject envelope(String code, boolean success, String msg, JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("isSuccess", success);
        envelope.addProperty("msg", msg);
        envelope.add("result", payload);
        return envelope;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(exchange, status, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        // Gives null for a missing key, a JSON null, an object or an array; numbers and booleans
        // come back as their text.
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static List<Integer> ints(JsonElement array) {
        List<Integer> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement value : array.getAsJsonArray()) {
                values.add(value.getAsInt());
            }
        }
        return values;
    }

    private static JsonArray search(JsonArray all, String key, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement element : all) {
            // A null text returns every entry; otherwise an entry matches when its field contains
            // the trimmed text.
            if (text == null || str(element.getAsJsonObject(), key).contains(text.trim())) {
                found.add(element.deepCopy());
            }
        }
        return found;
    }
}
