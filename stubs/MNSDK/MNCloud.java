/*
 * Stand-in for the camera vendor's cloud and its cameras (no such class in the vendor SDK): one
 * in-memory registry of cameras keyed by serial number, each keeping its own settings in the
 * device's JSON keys, its pan/tilt position, favorite points, TF card and records. MNJni, MNKit,
 * MNOpenSDK and MNPlayControl read and change this state. The start and the tests may seed
 * cameras with add(...). Callers' answers go to the main looper through post/postDelayed.
 */
package MNSDK;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.FavoritePointBean;
import com.mn.bean.restfull.Record24Bean;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class MNCloud {

    /** One camera: what the device and the cloud know about it. */
    public static final class Camera {
        public final String sn;
        public final String id;
        public String name = "";
        public String model = "IPC-C1";
        public String ver = "V1.0.0";
        public boolean online = true;
        public boolean ptz = true;
        /** Cloud user id the camera is bound to, null while unbound. */
        public String owner;
        /** True while the camera listens for a sound-wave Wi-Fi set-up. */
        public boolean pairing;
        public String ssid = "";
        public String lastOfflineTime = "";
        public int authority = 1;
        public int ptzX, ptzY;
        /** Times the camera was told to restart. */
        public int reboots;
        public boolean tfPresent = true;
        public String tfStatus = "Normal";
        public long tfTotal = 32L * 1024 * 1024 * 1024;
        /** Continuous TF recording runs from this time while AllDayRecord is on. */
        public long recordingSince = System.currentTimeMillis();
        /** Closed TF records: {start ms, end ms, type}. */
        public final List<long[]> localRecords = new ArrayList<>();
        public final List<Record24Bean> cloudRecords = new ArrayList<>();
        public final List<FavoritePointBean> favorites = new ArrayList<>();
        /** Pan/tilt position {x, y} of each favorite point, by its position id. */
        final Map<String, int[]> favoritePositions = new LinkedHashMap<>();
        /** Device settings by request name, each in the keys the device speaks. */
        final Map<String, JsonObject> config = new LinkedHashMap<>();
        private int nextFavorite = 1;

        Camera(String sn, String id) {
            this.sn = sn;
            this.id = id;
            config.put("MotionDetect", json("MotionDetect", true, "Sensitivity", 50));
            config.put("VideoInOptions", json("Flip", false, "Mirror", false, "DayNightColor", 1));
            // the zone is a row of the app's time zone list: 26 is UTC+08:00
            config.put("NTP", json("TimeZone", 26));
            config.put("AudioOutput", json("AudioOutputVolume", 50));
            config.put("Sound", json("SilentMode", false, "VoiceEnable", true));
            config.put("AlarmRecord", json("AllDayRecord", true));
            config.put("MotionTrack", json("MotionTrack", false));
        }

        public synchronized boolean flag(String name, String key) {
            return config.get(name).get(key).getAsBoolean();
        }

        public synchronized int number(String name, String key) {
            return config.get(name).get(key).getAsInt();
        }

        public synchronized void addLocalRecord(long start, long end, int type) {
            localRecords.add(new long[]{start, end, type});
        }

        public synchronized void addCloudRecord(long start, long end, String videoUrl) {
            Record24Bean r = new Record24Bean("r" + sn + "-" + start, sn, 0, format(start), format(end), videoUrl);
            cloudRecords.add(r);
        }

        /** TF records overlapping [from, to], the running continuous one included, clipped. */
        public synchronized List<long[]> localRecords(long from, long to) {
            List<long[]> all = new ArrayList<>(localRecords);
            if (flag("AlarmRecord", "AllDayRecord")) {
                all.add(new long[]{recordingSince, System.currentTimeMillis(), 1});
            }
            List<long[]> out = new ArrayList<>();
            for (long[] r : all) {
                long start = Math.max(r[0], from), end = Math.min(r[1], to);
                if (end - start >= 1000) out.add(new long[]{start, end, r[2]});
            }
            return out;
        }

        /** Used TF space: 64 KiB for each recorded second. */
        public synchronized long tfUsed() {
            long seconds = 0;
            for (long[] r : localRecords(0, Long.MAX_VALUE)) {
                seconds += (r[1] - r[0]) / 1000;
            }
            return Math.min(tfTotal, seconds * 64 * 1024);
        }

        public synchronized void formatTf() {
            localRecords.clear();
            tfStatus = "Normal";
            recordingSince = System.currentTimeMillis();
        }

        public synchronized FavoritePointBean saveFavorite(String name, String postionId, String imageUrl) {
            deleteFavorite(null, postionId);
            FavoritePointBean p = new FavoritePointBean("f" + id + "-" + nextFavorite++, postionId, name, imageUrl);
            favorites.add(p);
            favoritePositions.put(postionId, new int[]{ptzX, ptzY});
            return p;
        }

        /** Turns the camera to a saved point; false when there is none. */
        public synchronized boolean gotoFavorite(String postionId) {
            int[] at = favoritePositions.get(postionId);
            if (at == null) return false;
            ptzX = at[0];
            ptzY = at[1];
            return true;
        }

        public synchronized boolean deleteFavorite(String pointId, String postionId) {
            List<FavoritePointBean> gone = new ArrayList<>();
            for (FavoritePointBean p : favorites) {
                if ((pointId == null || pointId.equals(p.getId())) && (postionId == null || postionId.equals(p.getPostion_id()))) {
                    gone.add(p);
                    favoritePositions.remove(p.getPostion_id());
                }
            }
            return favorites.removeAll(gone);
        }

        public synchronized DevicesBean toBean() {
            return new DevicesBean(id, sn, name, online ? 1 : 0, lastOfflineTime, authority, model, ver);
        }
    }

    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    private static final Map<String, String> passwords = new LinkedHashMap<>();
    private static final Random random = new Random();

    /** Session state of the SDK in this app. */
    static String appKey, appSecret, kitDomain = "", jniDomain, jniArea;
    static boolean p2pPreLink;
    static String kitUserId, kitToken, jniUserId, jniToken;
    static final List<String> linked = new ArrayList<>();
    /** Wi-Fi heard from the last sound-wave set-up, waiting for the user payload. */
    private static String[] heardWifi;

    private MNCloud() {
    }

    /** Registers a powered camera; unbound (owner null) cameras wait for a sound-wave set-up. */
    public static synchronized Camera add(String sn, String owner) {
        Camera c = cameras.get(sn);
        if (c == null) {
            c = new Camera(sn, String.valueOf(100000 + cameras.size() + 1));
            cameras.put(sn, c);
        }
        c.owner = owner;
        c.pairing = owner == null;
        return c;
    }

    public static synchronized Camera camera(String sn) {
        return sn == null ? null : cameras.get(sn);
    }

    public static synchronized Camera byId(String id) {
        for (Camera c : cameras.values()) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    /** The camera if it exists and is online, or null: a device that does not answer. */
    public static Camera reachable(String sn) {
        Camera c = camera(sn);
        return c != null && c.online ? c : null;
    }

    public static synchronized List<Camera> ownedBy(String... userIds) {
        List<Camera> out = new ArrayList<>();
        for (Camera c : cameras.values()) {
            for (String u : userIds) {
                if (u != null && u.equals(c.owner)) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }

    /** The cloud user id of an account: stable for a user name. */
    public static String userIdOf(String username) {
        UUID u = UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8));
        return Long.toString(u.getMostSignificantBits() & 0x7fffffffffffL);
    }

    /** Logs an account in; the first login of a user name sets its password. */
    static synchronized String login(String username, String password) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            return null;
        }
        String known = passwords.get(username);
        if (known == null) {
            passwords.put(username, password);
        } else if (!known.equals(password)) {
            return null;
        }
        kitUserId = userIdOf(username);
        kitToken = UUID.randomUUID().toString().replace("-", "");
        return kitUserId;
    }

    /** The user id of the account that the SDK's login gave this token, or null (the cloud's HTTP side asks). */
    public static synchronized String userOfToken(String token) {
        return token != null && token.equals(kitToken) ? kitUserId : null;
    }

    /**
     * What a camera in pairing mode hears from the phone's speaker: {"wifi", ssid, password} or
     * {"user", user id + four two-digit domain codes}. With both heard it joins the Wi-Fi, binds to
     * that user and asks the app, through MNBindDevProcessor, to bind it.
     */
    public static void hear(String[] payload) {
        if (payload == null) return;
        if ("wifi".equals(payload[0])) {
            heardWifi = payload;
            return;
        }
        if (!"user".equals(payload[0]) || heardWifi == null || payload[1].length() <= 8) return;
        String userId = payload[1].substring(0, payload[1].length() - 8);
        Camera c;
        int bindState;
        synchronized (MNCloud.class) {
            c = null;
            for (Camera k : cameras.values()) {
                if (k.pairing) {
                    c = k;
                    break;
                }
            }
            if (c == null) {
                c = add("MN" + UUID.randomUUID().toString().replace("-", "").substring(0, 14).toUpperCase(Locale.ROOT), null);
            }
            c.pairing = false;
            c.online = true;
            c.ssid = heardWifi[1];
            heardWifi = null;
            bindState = c.owner == null || c.owner.equals(userId) ? 0 : 3001;
            if (bindState == 0) c.owner = userId;
        }
        JsonObject info = json("deviceSn", c.sn, "bindState", bindState, "vn", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        postDelayed(() -> MNBindDevProcessor.getInstance().requestToBind(info.toString(), 0), 1500);
    }

    /** Forgets every camera, account and session (a new cloud, e.g. between tests). */
    public static synchronized void reset() {
        cameras.clear();
        passwords.clear();
        linked.clear();
        appKey = appSecret = jniDomain = jniArea = kitUserId = kitToken = jniUserId = jniToken = null;
        kitDomain = "";
        p2pPreLink = false;
        heardWifi = null;
    }

    static void post(Runnable r) {
        postDelayed(r, 0);
    }

    static void postDelayed(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    /** {"key": value, ...} from alternating keys and values. */
    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    /** Parses the SDK's time strings; -1 when the text is not a time. */
    public static long parse(String time) {
        if (time == null) return -1;
        String t = time.trim();
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMddHHmmss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
