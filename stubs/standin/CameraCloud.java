/*
 * Part of the cloud server stand-in (see CloudServer): the camera vendor's cloud (the app's
 * utils.Constant.CAMERA_HOST, setting lhzj.camera, and RetrofitManager.create(cls, CAMERA_HOST)):
 * sign-in with a family's camera account (api/cameraLogin), a camera's push settings, its alarms,
 * the account's cameras and a camera's name (the camera's own, in MNSDK.MNCloud, too). Answers are
 * {"code": 2000, "msg": ...} (bean.camera.BaseBean) with the data beside; requests carry app_key, app_secret and access_token headers.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CameraCloud {

    private final CloudServer server;
    private final Store store;
    /** camera cloud access token -> family id. */
    private final Map<String, Long> tokens = new HashMap<>();

    CameraCloud(CloudServer server) {
        this.server = server;
        this.store = server.store;
        server.open("/api/cameraLogin", this::login);
        server.open("/api/v3/push_config", r -> {
            Rec camera = camera(r, r.s("sn"));
            return camera == null ? refused() : answer().with("pushconfig", pushConfig(camera));
        });
        server.open("/api/v3/push_config/set", this::setPushConfig);
        server.open("/api/v3/alarms/list", this::alarms);
        server.open("/api/v1/sort/devices", r -> {
            Long familyId = family(r);
            if (familyId == null) return refused();
            List<Rec> devices = new ArrayList<>();
            for (Rec c : store.all("cameras", c -> c.l("familyId") == familyId)) devices.add(device(c));
            return answer().with("devices", devices);
        });
        server.open("/api/v1/devices/", this::device);
        // cameras powered and not yet bound, known to the camera cloud from the start of the run
        for (String sn : CloudServer.setting("lhzj.cloud.cameras", "").split(",")) {
            if (!sn.trim().isEmpty()) MNSDK.MNCloud.add(sn.trim(), null);
        }
    }

    private static Rec answer() {
        return new Rec("code", 2000, "msg", "OK");
    }

    private static Rec refused() {
        return new Rec("code", 3000, "msg", "unauthorized");
    }

    /** A new camera cloud session for a family's camera account. */
    Rec signIn(Rec family) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, family.l("id"));
        return new Rec("access_token", token, "user_id", family.s("mnUsername"), "idmToken", token.substring(0, 16));
    }

    /** app_key, app_secret, username and password of a family's camera account (bean.camera.LoginBean). */
    private Object login(Req r) {
        Rec family = store.find("families", f -> f.s("appKey").equals(r.s("app_key")) && f.s("appSecret").equals(r.s("app_secret"))
                && f.s("mnUsername").equals(r.s("username")) && f.s("password").equals(r.s("password")));
        if (family == null) return new Rec("code", 3001, "msg", "wrong account or password");
        Rec answer = answer();
        answer.putAll(signIn(family));
        return answer;
    }

    /** The family of the session that the request's credentials name (headers, or body keys as a rename sends them): this cloud's or the camera SDK's (MNKit login). */
    private Long family(Req r) {
        String token = r.header("access_token") != null ? r.header("access_token") : r.s("access_token");
        Long familyId = token == null ? null : tokens.get(token);
        String kitUser = familyId == null ? MNSDK.MNCloud.userOfToken(token) : null;
        Rec kitFamily = kitUser == null ? null : store.find("families", f -> kitUser.equals(MNSDK.MNCloud.userIdOf(f.s("mnUsername"))));
        if (kitFamily != null) familyId = kitFamily.l("id");
        Rec family = familyId == null ? null : store.byId("families", familyId);
        String appKey = r.header("app_key") != null ? r.header("app_key") : r.s("app_key");
        return family != null && family.s("appKey").equals(appKey) ? familyId : null;
    }

    private Rec camera(Req r, String sn) {
        Long familyId = family(r);
        return familyId == null || sn == null ? null : store.find("cameras", c -> c.l("familyId") == familyId && c.s("deviceSn").equals(sn));
    }

    private static Object pushConfig(Rec camera) {
        Object config = camera.get("pushconfig");
        if (config != null) return config;
        List<Rec> types = List.of(new Rec("alarmType", 1, "subAlarmType", List.of(1, 2)), new Rec("alarmType", 2, "subAlarmType", List.of()));
        return new Rec("pushenable", 1, "level", 1, "sleepenable", 0, "push_list", types,
                "sleep_time_range", List.of(new Rec("bsleeptime", "22:00", "esleeptime", "07:00")));
    }

    private Object setPushConfig(Req r) {
        Rec camera = camera(r, r.s("sn"));
        if (camera == null) return refused();
        Rec config = new Rec();
        JsonObject body = r.body;
        for (String key : List.of("pushenable", "level", "sleepenable", "push_list", "sleep_time_range")) {
            if (body.has(key)) config.put(key, body.get(key));
        }
        Object old = pushConfig(camera);
        if (old instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> merged = new HashMap<>((Map<String, Object>) old);
            merged.putAll(config);
            camera.put("pushconfig", merged);
        } else {
            camera.put("pushconfig", config);
        }
        return answer();
    }

    /** The family's alarms of the cameras asked for (deviceSns) and types, in [startTime, endTime], newest first, a page (pageStart, pageSize). */
    private Object alarms(Req r) {
        if (family(r) == null) return refused();
        String sns = String.valueOf(r.array("deviceSns")), types = String.valueOf(r.array("types"));
        List<Rec> alarms = store.all("cameraAlarms", a -> sns.contains("\"" + a.s("deviceSn") + "\"") && camera(r, a.s("deviceSn")) != null
                && a.l("alarmTime") >= r.l("startTime") && a.l("alarmTime") <= r.l("endTime") && types.contains("\"alarmType\":" + a.i("alarmType")));
        alarms.sort((a, b) -> Long.compare(b.l("alarmTime"), a.l("alarmTime")));
        int size = (int) r.l("pageSize"), start = Math.min((int) r.l("pageStart") * size, alarms.size());
        return answer().with("alarms", alarms.subList(start, Math.min(start + size, alarms.size())));
    }

    /** A bound camera that sees motion while its motion detection is on sends its cloud an alarm (type 8) with a snapshot and a clip, kept as a cloud recording. */
    void motion(String sn) {
        MNSDK.MNCloud.Camera device = MNSDK.MNCloud.reachable(sn);
        if (device == null || device.owner == null || !device.flag("MotionDetect", "MotionDetect")) return;
        long now = System.currentTimeMillis();
        String name = "alarm-" + sn + "-" + now, file = server.base() + "files/" + name;
        store.add("cameraAlarms", new Rec("deviceSn", sn, "channelNo", 0, "alarmType", 8, "alarmTime", now,
                "imageUrl", file + ".jpg", "videoUrl", file + ".mp4", "vStartTime", now - 5000, "vEndTime", now + 10000));
        // its snapshot: a plain picture
        server.accounts.files.put(name + ".jpg", Smart.cover(0x5a6e82));
        // the clip is kept as the camera's cloud recording too (cloud playback)
        device.addCloudRecord(now - 5000, now + 10000, file + ".mp4");
    }

    private static Rec device(Rec c) {
        return new Rec("id", String.valueOf(c.l("id")), "sn", c.s("deviceSn"), "dev_name", c.s("name"), "online", c.i("isOnline"),
                "last_offline_time", "", "authority", 0, "model", c.s("modelId"), "ver", c.s("vn"));
    }

    /** GET api/v1/devices/{sn}: the camera; POST api/v1/devices/{sn}/modify {dev_name}: renames it. */
    private Object device(Req r) {
        String rest = r.path.substring("/api/v1/devices/".length());
        boolean modify = rest.endsWith("/modify");
        String sn = modify ? rest.substring(0, rest.length() - "/modify".length()) : rest;
        Rec camera = camera(r, sn);
        if (camera == null) return refused();
        if (!modify) return answer().with("device", device(camera));
        String name = r.s("dev_name") != null ? r.s("dev_name") : r.s("name");
        if (name == null || name.trim().isEmpty()) return new Rec("code", 3002, "msg", "no name");
        store.touch(camera.with("name", name.trim()));
        // the camera's own name too (MNKit's device list: the preview's and live's title)
        MNSDK.MNCloud.Camera device = MNSDK.MNCloud.camera(sn);
        if (device != null) device.name = name.trim();
        return answer();
    }
}
