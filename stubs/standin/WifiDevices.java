/*
 * Part of the cloud server stand-in (see CloudServer): the Wi-Fi devices the cloud commands directly,
 * with their part played here: cameras (binding; pictures and settings are the camera SDK's, see
 * CameraCloud), smart locks (binding, users with AES-encrypted passwords, cards and fingerprints
 * enrolled on the lock, remote unlock, the open/close log; the lock's reports are pushed as JSON with
 * "Mac", "Type" and "ResponseCode"; a new lock holds its administrator password, ADMIN_PASSWORD, as
 * user 1, lock-side user ids 1-3 being kept for administrators; an alarm it raises, CloudServer.lockAlarm,
 * is kept and reported with Type "alarm") and infrared hubs for air conditioners (code library, firmware
 * update, state pushed as an envelope with deviceType wc0101 and the IrDevice as extras).
 */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class WifiDevices {
    static final String ADMIN_PASSWORD = "12345678";

    private final CloudServer server;
    private final Store store;

    WifiDevices(CloudServer server) {
        this.server = server;
        this.store = server.store;
        server.route("cameraUser", r -> CloudServer.ok(server.accounts.familyOf(r)));
        server.route("cameraConfig", this::cameraConfig);
        server.route("bindCamera", this::bindCamera);
        server.route("cameraBindingInfo", r -> boundElsewhere(r, store.find("cameras", c -> c.s("deviceSn").equals(r.s("sn")))));
        server.route("cameraRoom", r -> toRoom(r, camera(r)));
        server.route("unBindCamera", r -> {
            store.delete(camera(r));
            return CloudServer.ok();
        });
        server.route("bindingInfo", this::bindingInfo);
        server.route("relation", this::relation);
        server.route("lockDetail", r -> CloudServer.ok(lock(r)));
        server.route("lockName", r -> {
            Rec lock = lock(r);
            store.touch(lock.with("deviceName", r.need("name")));
            return CloudServer.ok();
        });
        server.route("lockRoom", r -> toRoom(r, lock(r)));
        server.route("disassociation", this::disassociation);
        server.route("voice", r -> {
            Rec lock = lock(r);
            store.touch(lock.with("volume", r.l("high")));
            return CloudServer.ok();
        });
        server.route("registeredId", r -> {
            lock(r).put("regId", r.user.s("regId"));
            return CloudServer.ok();
        });
        server.route("remoteUnlock", this::remoteUnlock);
        server.route("oneLockOnOffState", r -> lockLog(r, "open"));
        server.route("oneLockAlarm", r -> lockLog(r, "alarm"));
        server.route("commonPasswordUser", r -> passwordUser(r, 1));
        server.route("timePasswordUser", r -> passwordUser(r, 2));
        server.route("offlinePasswordUser", this::offlinePasswordUser);
        server.route("password", this::password);
        server.route("cardUser", r -> enrol(r, 3, "card"));
        server.route("fingerUser", r -> enrol(r, 1, "finger"));
        server.route("nickname", r -> {
            Rec user = lockUser(r, "id");
            store.touch(user.with("lockUserNickname", r.need("nickname")));
            return CloudServer.ok();
        });
        server.route("rUserById", r -> {
            Rec user = store.byId("lockUsers", r.needId("lockUserPrimaryKey"));
            if (user == null) throw new Req.Fail(1107);
            server.accounts.family(r.user, user.l("familyId"));
            store.delete(user);
            Rec lock = store.byId("locks", user.l("wifiLockId"));
            if (lock != null) log(lock, "open", 8, user.s("lockUserNickname"), user.i("lockUserType"));
            return CloudServer.ok();
        });
        server.route("forceUser", this::forceUser);
        server.route("alarmMessage", this::alarmMessage);
        server.route("binding", this::binding);
        server.route("irDetail", r -> CloudServer.ok(ir(r)));
        server.route("irName", r -> {
            Rec ir = ir(r);
            store.touch(ir.with("deviceName", r.need("name")));
            return CloudServer.ok();
        });
        server.route("irRoom", r -> toRoom(r, ir(r)));
        server.route("irUnbinding", r -> {
            store.delete(ir(r));
            return CloudServer.ok();
        });
        server.route("irLibs", r -> CloudServer.ok(new Rec("ac_libs", codeLibrary())));
        server.route("irLib", this::irLib);
        server.route("irTestMode", r -> {
            ir(r);
            return CloudServer.ok();
        });
        server.route("irFunctions", r -> CloudServer.ok(new Rec("mode", modes())));
        server.route("irSet", this::irSet);
        server.route("irUpgradeCheck", r -> irUpgrade(ir(r)));
        server.route("irUpgradeStart", r -> {
            Rec ir = ir(r);
            if (!ir.s("fwVersion").equals(IR_NEWEST) && !ir.containsKey("upgradeUntil")) ir.put("upgradeUntil", System.currentTimeMillis() + 2000);
            return irUpgrade(ir);
        });
        server.syncTables.put("CMLST", (user, familyId) -> server.accounts.rows("cameras", familyId));
        server.syncTables.put("LCLST", (user, familyId) -> server.accounts.rows("locks", familyId));
        server.syncTables.put("LULST", (user, familyId) -> server.accounts.rows("lockUsers", familyId));
        server.syncTables.put("IRLST", (user, familyId) -> server.accounts.rows("irDevices", familyId));
    }

    private Object toRoom(Req r, Rec device) throws Req.Fail {
        long roomId = r.l("roomId");
        Rec room = roomId == 0 ? null : server.accounts.room(r.user, roomId);
        if (room != null && room.l("familyId") != device.l("familyId")) throw new Req.Fail(1106);
        store.touch(device.with("roomId", roomId, "roomName", room == null ? "" : room.s("name")));
        return CloudServer.ok();
    }

    /** The account that has bound a device (to show who), or nothing when it is free. */
    private Object boundElsewhere(Req r, Rec device) {
        if (device == null) return CloudServer.ok();
        Rec owner = store.find("users", u -> u.l("userId") == device.l("creator"));
        return CloudServer.ok(new Rec("account", owner == null ? "" : owner.s("account")));
    }

    private Rec owned(Req r, Rec device) throws Req.Fail {
        if (device == null) throw new Req.Fail(1107);
        server.accounts.family(r.user, device.l("familyId"));
        return device;
    }

    // ---- cameras

    private Rec camera(Req r) throws Req.Fail {
        String sn = r.need("sn");
        return owned(r, store.find("cameras", c -> c.s("deviceSn").equals(sn)));
    }

    /** The camera cloud account of the user's first family, signed in (bean.CameraBean). */
    private Object cameraConfig(Req r) throws Req.Fail {
        Rec family = null;
        for (Rec f : server.accounts.familyViews(r.user)) if (f.live() && family == null) family = f;
        if (family == null) throw new Req.Fail(1107);
        Rec session = server.camera.signIn(family);
        return CloudServer.ok(new Rec("appKey", family.s("appKey"), "appSecret", family.s("appSecret"), "idmToken", session.s("idmToken"),
                "accessToken", session.s("access_token"), "userId", session.s("user_id"), "familyId", family.l("id")));
    }

    private Object bindCamera(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        String sn = r.need("sn");
        Rec bound = store.find("cameras", c -> c.s("deviceSn").equals(sn));
        if (bound != null && bound.l("familyId") != family.l("id")) throw new Req.Fail(1701);
        if (bound != null) return CloudServer.ok();
        // only a camera that the camera cloud knows (lhzj.cloud.cameras, or set up once by sound wave) binds
        MNSDK.MNCloud.Camera device = MNSDK.MNCloud.camera(sn);
        if (device == null) throw new Req.Fail(1107);
        String deviceType = r.has("deviceType") ? r.s("deviceType") : "wa0101";
        Rec product = Devices.product(deviceType, r.s("modelId"));
        Rec camera = store.add("cameras", new Rec("deviceSn", sn, "vn", r.s("vn"), "userId", String.valueOf(r.user.l("userId")),
                "name", product == null ? sn : product.s("prodName"), "roomId", 0, "roomName", "", "deviceType", deviceType,
                "modelId", r.has("modelId") ? r.s("modelId") : "", "familyId", family.l("id"), "isOnline", 1, "topFlag", 0,
                "toppingFlag", 2, "creator", r.user.l("userId"), "createTime", Accounts.now()));
        camera.put("sysId", camera.l("id"));
        // a camera bound by its serial (no sound wave) joins the family's camera account
        if (device.owner == null) MNSDK.MNCloud.add(sn, MNSDK.MNCloud.userIdOf(family.s("mnUsername")));
        return CloudServer.ok();
    }

    // ---- locks (deviceSn = the lock's Wi-Fi MAC)

    private Rec lock(Req r) throws Req.Fail {
        return owned(r, store.byId("locks", r.needId("id")));
    }

    private Rec lockUser(Req r, String key) throws Req.Fail {
        return owned(r, store.byId("lockUsers", r.needId(key)));
    }

    /** A lock report, as the lock sends it: on its own topic and the family's. */
    private void lockReport(Rec lock, Rec report, boolean ownTopicOnly) {
        report.put("Mac", lock.s("deviceSn"));
        if (ownTopicOnly) server.broker.publish("/topic/" + lock.s("deviceSn"), report);
        else server.broker.publish("/topic/fid/" + lock.l("familyId"), report);
    }

    /** Before binding: 1701 with the owner's account when another family has the lock; else the lock, now on Wi-Fi, reports in. */
    private Object bindingInfo(Req r) throws Req.Fail {
        String mac = r.need("mac");
        Rec bound = store.find("locks", l -> l.s("deviceSn").equalsIgnoreCase(mac));
        if (bound != null && server.accounts.member(r.user, bound.l("familyId")) == null) {
            Rec owner = store.find("users", u -> u.l("userId") == bound.l("creator"));
            return new Rec("errorCode", 1701, "data", new Rec("account", owner == null ? "" : owner.s("account")));
        }
        Rec unbound = new Rec("deviceSn", mac, "familyId", 0L);
        server.soon(1500, () -> lockReport(unbound, new Rec("Type", "online", "ResponseCode", 0), true));
        return CloudServer.ok();
    }

    /** Binds the lock to the family: the lock (host) and its id (bean.User<Lock>). */
    private Object relation(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        String mac = r.need("mac");
        Rec bound = store.find("locks", l -> l.s("deviceSn").equalsIgnoreCase(mac));
        if (bound != null && bound.l("familyId") != family.l("id")) {
            Rec owner = store.find("users", u -> u.l("userId") == bound.l("creator"));
            return new Rec("errorCode", 1701, "data", new Rec("account", owner == null ? "" : owner.s("account")));
        }
        Rec lock = bound;
        if (lock == null) {
            String deviceType = r.has("deviceType") ? r.s("deviceType") : "wb0101";
            Rec product = Devices.product(deviceType, r.s("modelId"));
            long roomId = r.l("roomId");
            Rec room = roomId == 0 ? null : store.byId("rooms", roomId);
            lock = store.add("locks", new Rec("deviceSn", mac, "deviceName", product == null ? "门锁" : product.s("prodName"),
                    "deviceType", deviceType, "modelId", r.has("modelId") ? r.s("modelId") : "", "wifiSignal", 80, "battery", 100,
                    "isOnline", 1, "wakeSource", 0, "equipmentId", mac, "roomId", room == null ? 0 : roomId,
                    "roomName", room == null ? "" : room.s("name"), "protocolVersion", "1.0", "firmwareVersion", "1.0.0",
                    "familyId", family.l("id"), "creator", r.user.l("userId"), "createTime", Accounts.now(), "toppingFlag", 2));
            lock.put("sysId", lock.l("id"));
            newLockUser(lock, 2, 1, "管理员", Devices.encrypt(ADMIN_PASSWORD)).put("lockUserId", 1);
        }
        return CloudServer.ok(new Rec("id", lock.l("id"), "host", lock));
    }

    private Object disassociation(Req r) throws Req.Fail {
        Rec lock = lock(r);
        server.accounts.managed(r.user, lock.l("familyId"));
        for (Rec u : store.all("lockUsers", u -> u.l("wifiLockId") == lock.l("id"))) store.delete(u);
        store.delete(lock);
        return CloudServer.ok();
    }

    private Rec log(Rec lock, String kind, int state, String nickname, int userType) {
        return store.add("lockLog", new Rec("lockId", lock.l("id"), "kind", kind, "familyId", lock.l("familyId"),
                "deviceType", lock.s("deviceType"), "modelId", lock.s("modelId"), "deviceName", lock.s("deviceName"),
                "createTime", Accounts.now(), "reportTime", Accounts.now(), "data", state, "state", state,
                "battery", lock.i("battery"), "wifiSignal", lock.i("wifiSignal"), "lockUserNickname", nickname, "lockUserType", userType));
    }

    /** The alarms a lock raises, by their bit (1 tamper .. 128 loitering), as the app names them (CommonDateUtil.getLockAlarmByType). */
    static final String[] LOCK_ALARMS = {"防撬报警", "胁迫报警", "低电量报警", "密码错误次数过多", "门未关好", "机械钥匙开锁", "门锁已反锁", "有人在门前徘徊"};

    /** The lock raises an alarm (kind: one bit of LOCK_ALARMS): kept as its alarm (oneLockAlarm, api/alarmMessage) and reported. */
    void alarm(String sn, int kind) {
        Rec lock = store.find("locks", l -> l.s("deviceSn").equalsIgnoreCase(sn));
        if (lock == null) throw new IllegalArgumentException("no lock " + sn);
        log(lock, "alarm", kind, "", 0).put("alarmText", LOCK_ALARMS[Integer.numberOfTrailingZeros(kind)]);
        lockReport(lock, new Rec("Type", "alarm", "ResponseCode", 0, "Alarm", kind), false);
    }

    /** The lock opens at the app's word and reports it. */
    private Object remoteUnlock(Req r) throws Req.Fail {
        Rec lock = lock(r);
        log(lock, "open", 1, r.user.s("nickName"), 4);
        server.soon(800, () -> lockReport(lock, new Rec("Type", "unlock", "ResponseCode", 0), false));
        return CloudServer.ok();
    }

    /** A page (start, limit) of the lock's open/close log or alarms, newest first (bean.LockBean). */
    private Object lockLog(Req r, String kind) throws Req.Fail {
        Rec lock = lock(r);
        Rec family = store.byId("families", lock.l("familyId"));
        long type = r.has("type") ? r.l("type") : 4;
        List<Integer> types = type == 4 ? null : type == 2 ? List.of(0, 2, 5, 6) : List.of((int) type);
        List<Rec> rows = store.all("lockLog", x -> x.l("lockId") == lock.l("id") && x.s("kind").equals(kind)
                        && (types == null || types.contains(x.i("lockUserType")))).stream()
                .sorted(Comparator.comparingLong((Rec x) -> x.l("id")).reversed())
                .skip(Math.max(0, r.l("start"))).limit(r.has("limit") ? r.l("limit") : 20)
                .map(x -> x.copy().with("familyName", family == null ? "" : family.s("name"))).collect(Collectors.toList());
        return CloudServer.ok(new Rec("results", rows));
    }

    private Rec newLockUser(Rec lock, int userType, int passwordType, String nickname, String password) {
        // 1-3 are the lock's administrators: a new user is numbered above them
        int number = 1 + (int) Math.max(3, store.all("lockUsers", u -> u.l("wifiLockId") == lock.l("id")).stream().mapToLong(u -> u.l("lockUserId")).max().orElse(3));
        return store.add("lockUsers", new Rec("wifiLockId", lock.l("id"), "lockUserType", userType, "lockUserId", number,
                "passwordType", passwordType, "lockUserNickname", nickname == null ? "" : nickname, "mac", lock.s("deviceSn"),
                "password", password == null ? "" : password, "start", "", "end", "", "effectiveTime", "", "usedTime", 0, "state", 0,
                "familyId", lock.l("familyId")));
    }

    /**
     * A password user: permanent (lockUserType 2, passwordType 1), or from startStamp to endStamp for times uses:
     * one use (5, 3) or any (6, 4).
     */
    private Object passwordUser(Req r, int passwordType) throws Req.Fail {
        Rec lock = lock(r);
        String password = r.need("password");
        Devices.decryptText(password);
        int userType = passwordType == 1 ? 2 : r.l("times") == 1 ? 5 : 6;
        Rec user = newLockUser(lock, userType, passwordType == 1 ? 1 : userType == 5 ? 3 : 4, r.s("nickname"), password);
        if (passwordType == 2) user.with("start", time(r.l("startStamp")), "end", time(r.l("endStamp")), "effectiveTime", r.s("times"));
        log(lock, "open", 4, user.s("lockUserNickname"), userType);
        return CloudServer.ok();
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** An offline password (lockUserType 0, passwordType 2) the lock can check without the network, made from its admin password and the hour. */
    private Object offlinePasswordUser(Req r) throws Req.Fail {
        Rec lock = lock(r);
        String admin = Devices.decryptText(r.need("adminPassword"));
        if (!store.all("lockUsers", u -> u.l("wifiLockId") == lock.l("id") && u.l("lockUserId") <= 3 && u.l("passwordType") == 1)
                .stream().anyMatch(u -> admin.equals(decrypted(u.s("password"))))) throw new Req.Fail(1103);
        String digest = Devices.md5(admin + lock.s("deviceSn") + System.currentTimeMillis() / 3_600_000L);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; digits.length() < 10; i++) digits.append(Character.digit(digest.charAt(i), 16) % 10);
        String password = Devices.encrypt(digits.toString());
        newLockUser(lock, 0, 2, r.has("nickname") ? r.s("nickname") : "离线密码", password);
        log(lock, "open", 4, "离线密码", 0);
        return CloudServer.ok(password);
    }

    private static String decrypted(String hex) {
        try {
            return Devices.decryptText(hex);
        } catch (Req.Fail e) {
            return null;
        }
    }

    private Object password(Req r) throws Req.Fail {
        Rec user = lockUser(r, "lockUserPrimaryKey");
        String password = r.need("password");
        Devices.decryptText(password);
        store.touch(user.with("password", password));
        log(store.byId("locks", user.l("wifiLockId")), "open", 16, user.s("lockUserNickname"), user.i("lockUserType"));
        return CloudServer.ok();
    }

    /** The lock waits for a card (lockUserType 3) or four touches of a finger (1), and reports each step. */
    private Object enrol(Req r, int userType, String type) throws Req.Fail {
        Rec lock = lock(r);
        int steps = type.equals("finger") ? 4 : 1;
        for (int step = 1; step <= steps; step++) {
            int num = step;
            server.soon(1500L * step, () -> {
                Rec report = new Rec("Type", type, "ResponseCode", 0, "Num", num);
                if (num == steps) report.put("Id", newLockUser(lock, userType, 0, "", "").l("id"));
                if (num == steps) log(lock, "open", 4, "", userType);
                lockReport(lock, report, false);
            });
        }
        return CloudServer.ok();
    }

    /** Who is told when a duress user opens the lock (uIds); none removes the duress mark. */
    private Object forceUser(Req r) throws Req.Fail {
        Rec user = lockUser(r, "id");
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : r.array("uIds")) ids.add(Store.number(e.getAsString()));
        if (ids.isEmpty() && r.has("uIds") && !r.s("uIds").startsWith("[")) {
            for (String id : r.s("uIds").split(",")) if (!id.trim().isEmpty()) ids.add(Store.number(id));
        }
        // the members told (LockUser.userId, comma-separated); none: no longer a duress user
        if (ids.isEmpty()) user.remove("userId");
        else user.put("userId", ids.stream().map(String::valueOf).collect(Collectors.joining(",")));
        store.touch(user);
        return CloudServer.ok();
    }

    /** Alarm records (bean.AlarmMessage) of the sensors and locks, of one device (mac) or all the user's families, newest first. */
    private Object alarmMessage(Req r) {
        String mac = r.s("mac");
        List<Long> families = server.accounts.familyViews(r.user).stream().filter(Rec::live).map(f -> f.l("id")).collect(Collectors.toList());
        List<Rec> alarms = store.all("alarms", x -> families.contains(x.l("familyId")));
        for (Rec x : store.all("lockLog", x -> x.s("kind").equals("alarm") && families.contains(x.l("familyId")))) {
            Rec lock = store.byId("locks", x.l("lockId"));
            alarms.add(x.copy().with("mac", lock == null ? "" : lock.s("deviceSn"), "deviceIcon", ""));
        }
        List<Rec> rows = alarms.stream()
                .filter(x -> mac == null || mac.equalsIgnoreCase(x.s("mac")))
                .sorted(Comparator.comparingLong((Rec x) -> x.l("id")).reversed())
                .skip(Math.max(0, r.l("start"))).limit(r.has("limit") ? r.l("limit") : 20)
                .map(x -> new Rec("createTime", x.s("createTime"), "familyName", familyName(x.l("familyId")), "deviceName", x.s("deviceName"),
                        "deviceIcon", x.s("deviceIcon"), "alarmText", x.s("alarmText")))
                .collect(Collectors.toList());
        return CloudServer.ok(rows);
    }

    private String familyName(long familyId) {
        Rec family = store.byId("families", familyId);
        return family == null ? "" : family.s("name");
    }

    // ---- infrared hubs

    private Rec ir(Req r) throws Req.Fail {
        return owned(r, store.byId("irDevices", r.needId("id")));
    }

    /** The hub, on Wi-Fi after Esptouch, is bound to the family (answers its id). */
    private Object binding(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        String sn = r.has("sn") ? r.s("sn") : r.need("mac");
        Rec bound = store.find("irDevices", i -> i.s("deviceSn").equals(sn));
        if (bound != null && bound.l("familyId") != family.l("id")) throw new Req.Fail(1701);
        if (bound != null) return CloudServer.ok(new Rec("id", bound.l("id")));
        long roomId = r.l("roomId");
        Rec room = roomId == 0 ? null : store.byId("rooms", roomId);
        String deviceType = r.has("deviceType") ? r.s("deviceType") : "wc0101";
        Rec product = Devices.product(deviceType, r.s("modelId"));
        Rec ir = store.add("irDevices", new Rec("fwVersion", "1.0.0", "ssid", "", "type", r.l("type"), "deviceSn", sn,
                "deviceMac", r.has("mac") ? r.s("mac") : sn, "roomId", room == null ? 0 : roomId, "roomName", room == null ? "" : room.s("name"),
                "deviceType", deviceType, "modelId", r.has("modelId") ? r.s("modelId") : "", "mode", 0, "irStudy", 0, "stdType", 0,
                "rssi", -50, "temp", 26, "lxPpYk", "", "irLibPp", "", "irLibXh", "", "relayCd", 0, "version", 1, "isClosed", 1,
                "isOnline", 1, "deviceName", product == null ? "红外遥控器" : product.s("prodName"), "password", "",
                "familyId", family.l("id"), "creator", r.user.l("userId"), "createTime", Accounts.now(), "toppingFlag", 2));
        return CloudServer.ok(new Rec("id", ir.l("id")));
    }

    static final String IR_NEWEST = "1.1.0";

    /**
     * The hub's firmware (bean.User info): upgradeStatus 1 with the newest version when it has an
     * older one, 2 while it fetches and flashes the newest (two seconds), 0 with its version after.
     */
    private Object irUpgrade(Rec ir) {
        if (ir.containsKey("upgradeUntil") && System.currentTimeMillis() >= ir.l("upgradeUntil")) {
            ir.remove("upgradeUntil");
            store.touch(ir.with("fwVersion", IR_NEWEST));
        }
        int status = ir.containsKey("upgradeUntil") ? 2 : ir.s("fwVersion").equals(IR_NEWEST) ? 0 : 1;
        return CloudServer.ok(new Rec("info", List.of(new Rec("upgradeStatus", status, "fw", status == 0 ? ir.s("fwVersion") : IR_NEWEST))));
    }

    /** The air conditioner's brand (pp) and model (xh) code set the hub uses. */
    private Object irLib(Req r) throws Req.Fail {
        Rec ir = ir(r);
        store.touch(ir.with("irLibPp", r.need("pp"), "irLibXh", r.need("xh"), "lxPpYk", r.s("pp") + "_" + r.s("xh")));
        return CloudServer.ok();
    }

    /**
     * The hub sends the code for mode (the app's packed decimal); kClose true switches off, false on.
     * Without a code set (irLib) it has no code to send: 1712.
     */
    private Object irSet(Req r) throws Req.Fail {
        Rec ir = ir(r);
        if (String.valueOf(ir.s("irLibPp")).isEmpty()) throw new Req.Fail(1712);
        if (r.has("mode")) ir.put("mode", (int) Store.number(r.s("mode")));
        if (r.has("kClose")) ir.put("isClosed", Boolean.parseBoolean(r.s("kClose")) ? 1 : 0);
        store.touch(ir);
        server.soon(300, () -> server.broker.publish("/topic/fid/" + ir.l("familyId"),
                Devices.envelope("A008", ir.s("deviceSn"), ir.s("deviceSn"), ir.s("deviceType")).with("extras", ir)));
        return CloudServer.ok();
    }

    /** The code library (data the server starts with): a few brands, each with its models (bean.Ac_libs). */
    private static Rec codeLibrary() {
        Rec libs = new Rec();
        String[][] brands = {{"GREE", "格力"}, {"MIDEA", "美的"}, {"Haier", "海尔"}, {"AUX", "奥克斯"}, {"DAIKIN", "大金"}};
        for (String[] b : brands) {
            libs.put(b[0], new Rec("search_info", b[0].toLowerCase() + " " + b[1], "show_name", b[1],
                    "xh_list", List.of(b[0] + "_01", b[0] + "_02", b[0] + "_03")));
        }
        return libs;
    }

    /** What the air conditioners of the library can do in each mode (bean.Mode). */
    private static Rec modes() {
        Rec features = new Rec("features", new Rec("maxTemperature", 30, "minTemperature", 16, "upDownSwing", true,
                "fanSpeedAuto", true, "fanSpeedLow", true, "fanSpeedHigh", true, "fanSpeedMedium", true));
        return new Rec("auto", features, "cool", features, "dry", features, "heat", features, "wind", features);
    }
}
