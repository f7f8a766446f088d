/*
 * Stand-in for the smart-home cloud server the app talks to (net.ApiServer through
 * net.RetrofitManager, setting lhzj.api), for the camera vendor's cloud (utils.Constant.CAMERA_HOST,
 * setting lhzj.camera: cameraLogin, push settings, alarms, device names) and for the weather service
 * (setting lhzj.weather) and its shop page (setting lhzj.shop). The real server commands the gateways, locks, IR hubs and cameras of its
 * users; this one is a plain stand-in that lets the app run: one HTTP server on 127.0.0.1 that keeps
 * what the app posts in memory, answers reads from that, plays the devices' part (a command changes
 * the stored state) and pushes their reports on the MQTT broker the way a gateway would.
 *
 * Settings (Java system properties) and their defaults:
 *   lhzj.cloud.port      18800           the HTTP port (main; start(int) takes it as an argument)
 *   lhzj.mqtt.host       127.0.0.1       the broker handed to the app (api/mqtt) and used for pushes
 *   lhzj.mqtt.port       18830
 *   lhzj.mqtt.user       lhzj
 *   lhzj.mqtt.password   lhzj-broker
 *   lhzj.aes.key         YOUR_AES_KEY    the AES key of device directives and lock passwords, the
 *                                        app's utils.Constant.AES_KEY (must be set to 16, 24 or 32 bytes)
 *   lhzj.cloud.tokenSeconds 7200         how long an access token lives
 *   lhzj.cloud.refreshSeconds 2592000    how long a refresh token lives
 *   lhzj.cloud.appRelease "1 1.0"        the newest app release offered (versionCode versionName),
 *                                        its file served under firmware/lhzj-{versionName}.apk
 *   lhzj.cloud.captcha   (random)        the verification code to hand out, for scripted starts
 *   lhzj.cloud.pairing   1101,1102,1001  the sub-devices that join a gateway put in pairing mode
 *                                        (device type[:model], one each time)
 * Run by hand: java -cp target/classes:$(cat cp.txt) standin.CloudServer [port]
 * Verification codes are printed on standard output ("captcha for <account>: <code>").
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

public final class CloudServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static String setting(String name, String fallback) {
        return System.getProperty(name, fallback);
    }

    static String aesKey() {
        return setting("lhzj.aes.key", "YOUR_AES_KEY");
    }

    interface Handler {
        Object handle(Req r) throws Req.Fail;
    }

    final Store store = new Store();
    final Broker broker;
    final Accounts accounts;
    final Devices devices;
    final Smart smart;
    final WifiDevices wifi;
    final CameraCloud camera;
    private final HttpServer http;
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-stand-in-devices");
        t.setDaemon(true);
        return t;
    });
    private final java.util.concurrent.ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "cloud-stand-in-http");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** syncTag -> the records of a family (retrieveData), tombstones included. */
    final Map<String, BiFunction<Rec, Long, List<Rec>>> syncTables = new HashMap<>();

    private CloudServer(int port) throws IOException {
        broker = new Broker(setting("lhzj.mqtt.host", "127.0.0.1"), Integer.parseInt(setting("lhzj.mqtt.port", "18830")),
                setting("lhzj.mqtt.user", "lhzj"), setting("lhzj.mqtt.password", "lhzj-broker"));
        accounts = new Accounts(this);
        devices = new Devices(this);
        smart = new Smart(this);
        wifi = new WifiDevices(this);
        camera = new CameraCloud(this);
        open("/shop", r -> shop());
        open("/agreement.html", r -> page("用户协议", "本协议说明您使用本应用及其云服务的条件：账号由您本人保管，设备与家庭数据仅用于为您提供服务。"));
        open("/privacy.html", r -> page("隐私政策", "我们只收集提供服务所需的信息：账号、昵称、头像、家庭与设备数据，不向第三方出售。"));
        open("/s6/weather", r -> weather(r, false));
        open("/s6/air/now", r -> weather(r, true));
        route("retrieve", this::retrieve);
        route("retrieveData", this::retrieveData);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.setExecutor(workers);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a stand-in with no data on 127.0.0.1:port. */
    public static CloudServer start(int port) {
        try {
            CloudServer server = new CloudServer(port);
            System.out.println("cloud stand-in on http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in: port " + port + ": " + e.getMessage(), e);
        }
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        later.shutdownNow();
        broker.close();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The verification code last sent to an account, or null (what its owner reads in the log). */
    public String captcha(String account) {
        synchronized (store) {
            return accounts.captcha(account);
        }
    }

    /** A sensor of a gateway senses something, as a real one is tripped: its state takes the values (key, value, ...) and it reports. */
    public void sense(String mac, String... keyValues) {
        synchronized (store) {
            devices.sense(mac, keyValues);
        }
    }

    /** A camera sees motion, as a real one does (see CameraCloud.motion). */
    public void motion(String sn) {
        synchronized (store) {
            camera.motion(sn);
        }
    }

    /** The account signs in on another phone: the first phone's session ends and it gets the push of a forced log-out. */
    public void elsewhere(String account) {
        synchronized (store) {
            accounts.elsewhere(account);
        }
    }

    /** Every camera bound to a family sees motion. */
    public void motion() {
        synchronized (store) {
            for (Rec c : store.all("cameras", c -> true)) camera.motion(c.s("deviceSn"));
        }
    }

    /** A lock raises an alarm, as a real one does (kind: see WifiDevices.LOCK_ALARMS). */
    public void lockAlarm(String sn, int kind) {
        synchronized (store) {
            wifi.alarm(sn, kind);
        }
    }

    /** The MAC of the sensor or lock that the user sees under that name, or null. */
    public String macOf(String name) {
        synchronized (store) {
            Rec sub = store.find("subDevices", s -> name.equals(s.s("deviceName")));
            Rec lock = sub != null ? null : store.find("locks", l -> name.equals(l.s("deviceName")));
            return sub != null ? sub.s("mac") : lock != null ? lock.s("deviceSn") : null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(setting("lhzj.cloud.port", "18800"));
        start(port);
    }

    /** A call of the app's API under api/name that needs a valid access token. */
    void route(String name, Handler handler) {
        routes.put("/api/" + name, handler);
    }

    /** A call answered without an access token (any path). */
    void open(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    static Rec ok(Object data) {
        Rec answer = new Rec("errorCode", 0);
        if (data != null) answer.put("data", data);
        return answer;
    }

    static Rec ok() {
        return ok(null);
    }

    /** This server's own address, for the links it hands out. */
    String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Runs work now and then (a gateway's clock). */
    void every(long millis, Runnable work) {
        later.scheduleAtFixedRate(() -> {
            try {
                synchronized (store) {
                    work.run();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, millis, millis, TimeUnit.MILLISECONDS);
    }

    /** Runs a device's part a little later, after the HTTP answer, as a gateway's report comes. */
    void soon(long millis, Runnable work) {
        later.schedule(() -> {
            try {
                synchronized (store) {
                    work.run();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        try {
            Req r = new Req(exchange);
            String path = r.path;
            Handler handler = routes.get(path);
            if (handler == null) {
                if (path.startsWith("/api/v1/devices/")) {
                    handler = routes.get("/api/v1/devices/");
                } else if (path.startsWith("/files/")) {
                    handler = routes.get("/files/");
                } else if (path.startsWith("/firmware/lhzj-") && path.endsWith(".apk")) {
                    handler = routes.get("/firmware/lhzj-");
                }
            }
            if (handler == null) {
                status = 404;
                answer = new Rec("errorCode", 404, "msg", "no such call: " + path);
            } else {
                synchronized (store) {
                    try {
                        if (!open.contains(path) && routes.containsKey(path)) r.user = accounts.signedIn(r);
                        answer = handler.handle(r);
                    } catch (Req.Fail fail) {
                        answer = new Rec("errorCode", fail.code);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = new Rec("errorCode", 500, "msg", String.valueOf(e));
        }
        byte[] bytes;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            type = "application/octet-stream";
        } else if (answer instanceof String) {
            bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
            String text = (String) answer;
            type = text.startsWith("<!DOCTYPE html") ? "text/html;charset=UTF-8" : text.startsWith("<") ? "text/xml;charset=UTF-8" : "text/plain;charset=UTF-8";
        } else {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain page of the service's documents (user agreement, privacy policy). */
    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    /** The camera vendor's shop page (setting lhzj.shop): the catalogue's products, as a page. */
    private static String shop() {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>商城</title></head><body><h1>商城</h1><ul>");
        for (Rec p : Devices.products()) page.append("<li>").append(p.s("prodName")).append(" (").append(p.s("prodModels")).append(")</li>");
        return page.append("</ul></body></html>").toString();
    }

    /**
     * The weather service (HeWeather v6 shape, all values text): today's weather of a location, from
     * the day and the place, or its air quality now.
     */
    private static Object weather(Req r, boolean air) {
        String location = String.valueOf(r.s("location"));
        java.util.Random day = new java.util.Random(location.hashCode() * 31L + java.time.LocalDate.now().toEpochDay());
        String[][] conditions = {{"100", "晴"}, {"101", "多云"}, {"104", "阴"}, {"305", "小雨"}};
        String[] condition = conditions[day.nextInt(conditions.length)];
        int pm25 = 10 + day.nextInt(140);
        Rec report = new Rec("status", "ok", "basic", new Rec("location", location));
        if (air) {
            report.put("air_now_city", new Rec("pm25", String.valueOf(pm25), "aqi", String.valueOf(pm25 + 15),
                    "qlty", pm25 < 35 ? "优" : pm25 < 75 ? "良" : "轻度污染"));
        } else {
            report.put("now", new Rec("cond_code", condition[0], "cond_txt", condition[1], "tmp", String.valueOf(5 + day.nextInt(25)),
                    "hum", String.valueOf(30 + day.nextInt(60)), "wind_sc", String.valueOf(1 + day.nextInt(5))));
            report.put("daily_forecast", List.of(new Rec("date", java.time.LocalDate.now().toString(), "cond_code_d", condition[0],
                    "cond_txt_d", condition[1], "uv_index", String.valueOf(1 + day.nextInt(9)))));
        }
        return new Rec("HeWeather6", List.of(report));
    }

    /** FMLST (and GT001): the families of the signed-in user, a page of 20 after the stamp. */
    private Object retrieve(Req r) {
        return ok(Store.page(accounts.familyViews(r.user), r.s("stamp"), (int) r.l("dataline")));
    }

    /** RMLST, MMLST, ZBDEV, ZBSDEV, CMLST, LCLST, LULST, IRLST, MSNLST, MLKLST, FMDEVLST of one family. */
    private Object retrieveData(Req r) throws Req.Fail {
        BiFunction<Rec, Long, List<Rec>> table = syncTables.get(r.need("syncTag"));
        if (table == null) throw new Req.Fail(1301);
        long familyId = r.l("familyId");
        List<Rec> rows = accounts.member(r.user, familyId) == null ? List.of() : table.apply(r.user, familyId);
        return ok(Store.page(rows, r.s("stamp"), (int) r.l("dataline")));
    }
}
