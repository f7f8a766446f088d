/*
 * Part of the cloud server stand-in (see CloudServer): accounts (verification codes, which it prints
 * instead of sending them by SMS or mail, passwords, tokens), the profile, families with their rooms
 * and members, the broker settings and the area code list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {

    private final CloudServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** account -> {code, serviceType, until}. */
    private final Map<String, Rec> captchas = new HashMap<>();
    /** access token -> {userId, until, refreshToken}; refresh token -> {userId, until}. */
    private final Map<String, Rec> sessions = new HashMap<>();
    private final Map<String, Rec> refreshTokens = new HashMap<>();
    /** Access tokens of sessions that a later sign-in of the same account ended (answered 1302). */
    private final java.util.Set<String> signedInElsewhere = new java.util.HashSet<>();
    /** Uploaded pictures (avatars, scene covers) and camera alarm snapshots by file name, served under files/. */
    final Map<String, byte[]> files = new HashMap<>();

    Accounts(CloudServer server) {
        this.server = server;
        this.store = server.store;
        server.open("/api/getCaptcha", this::getCaptcha);
        server.open("/api/verification", this::verification);
        server.open("/api/login", this::login);
        server.open("/api/pwdLogin", this::pwdLogin);
        server.open("/api/setPwd", this::setPwd);
        server.open("/api/fgPwd", this::fgPwd);
        server.open("/api/refreshToken", this::refreshToken);
        server.open("/api/verifyPassword", this::verifyPassword);
        server.open("/api/getAreaCode", r -> areaCodes());
        server.open("/files/", r -> files.getOrDefault(r.path.substring("/files/".length()), new byte[0]));
        server.route("changePassword", this::changePassword);
        server.route("quit", this::quit);
        server.route("mqtt", r -> CloudServer.ok(new Rec("mqttHost", server.broker.host, "mqttPort", String.valueOf(server.broker.port),
                "mqttUsername", server.broker.user, "mqttPassword", server.broker.password)));
        server.route("language", r -> {
            r.user.put("language", r.need("language"));
            return CloudServer.ok();
        });
        server.route("getUserInfo", r -> CloudServer.ok(profile(r.user)));
        server.route("userInfo", this::userInfo);
        server.route("upload", this::upload);
        server.route("getFamilys", r -> CloudServer.ok(live(familyViews(r.user))));
        server.route("addFamily", this::addFamily);
        server.route("uFamily", this::uFamily);
        server.route("rFamily", this::rFamily);
        server.route("getMemberList", r -> CloudServer.ok(live(rows("members", familyOf(r).l("id")))));
        server.route("addMember", this::addMember);
        server.route("setAdmin", this::setAdmin);
        server.route("deleteMember", this::deleteMember);
        server.route("getRoomList", r -> CloudServer.ok(live(rows("rooms", familyOf(r).l("id")))));
        server.route("addRoom", this::addRoom);
        server.route("changeRoomName", this::changeRoomName);
        server.route("deleteRoom", this::deleteRoom);
        server.route("problemFeedback", r -> {
            store.add("feedback", new Rec("userId", r.user.l("userId"), "contact", r.s("contact"), "feedback", r.need("feedback"),
                    "devId", r.s("devId"), "deviceType", r.s("deviceType")));
            return CloudServer.ok();
        });
        server.syncTables.put("RMLST", (user, familyId) -> rows("rooms", familyId));
        server.syncTables.put("MMLST", (user, familyId) -> rows("members", familyId));
    }

    /** Every record of a family in a table, tombstones included (sync). */
    List<Rec> rows(String table, long familyId) {
        List<Rec> rows = new ArrayList<>();
        for (Rec r : store.table(table)) if (r.l("familyId") == familyId) rows.add(r);
        return rows;
    }

    // ---- verification codes, passwords, tokens

    String captcha(String account) {
        Rec c = captchas.get(account);
        return c == null ? null : c.s("code");
    }

    Rec user(String account) {
        return store.find("users", u -> u.s("account").equalsIgnoreCase(account));
    }

    /** serviceType 0 = register, 1 = forgotten password, 2 = log in, 3 = confirm the signed-in account. */
    private Object getCaptcha(Req r) throws Req.Fail {
        String account = r.need("account");
        String serviceType = r.need("serviceType");
        Rec user = user(account);
        if (serviceType.equals("0") && user != null) throw new Req.Fail(1102);
        if (!serviceType.equals("0") && user == null) throw new Req.Fail(1108);
        String code = CloudServer.setting("lhzj.cloud.captcha", String.format("%06d", random.nextInt(1_000_000)));
        captchas.put(account, new Rec("code", code, "serviceType", serviceType, "until", System.currentTimeMillis() + 10 * 60_000));
        System.out.println("captcha for " + account + ": " + code);
        return CloudServer.ok();
    }

    private void checkCaptcha(String account, String captcha, String serviceType) throws Req.Fail {
        Rec c = captchas.get(account);
        if (c == null || !c.s("code").equals(captcha) || !c.s("serviceType").equals(serviceType)
                || c.l("until") < System.currentTimeMillis()) throw new Req.Fail(1104);
    }

    private Object verification(Req r) throws Req.Fail {
        checkCaptcha(r.need("account"), r.need("captcha"), r.need("serviceType"));
        return CloudServer.ok();
    }

    /** Log in with a code (serviceType 2). */
    private Object login(Req r) throws Req.Fail {
        String account = r.need("account");
        checkCaptcha(account, r.need("captcha"), "2");
        Rec user = user(account);
        if (user == null) throw new Req.Fail(1108);
        captchas.remove(account);
        return CloudServer.ok(signIn(user, r));
    }

    /** Log in with the password (MD5, as SetPwdPresenter sends it). */
    private Object pwdLogin(Req r) throws Req.Fail {
        Rec user = user(r.need("account"));
        if (user == null) throw new Req.Fail(1101);
        if (!r.need("password").equalsIgnoreCase(user.s("password"))) throw new Req.Fail(1103);
        return CloudServer.ok(signIn(user, r));
    }

    /** Registration: the code of serviceType 0, then the password; a new account gets a family and a room. */
    private Object setPwd(Req r) throws Req.Fail {
        String account = r.need("account");
        String password = r.need("password");
        if (!password.equals(r.s("repeatPassword"))) throw new Req.Fail(1301);
        checkCaptcha(account, r.need("captcha"), "0");
        if (user(account) != null) throw new Req.Fail(1102);
        captchas.remove(account);
        long userId = store.newId();
        Rec user = store.add("users", new Rec("userId", userId, "account", account, "password", password,
                "nickName", account, "portrait", "", "createTime", now()));
        Rec family = newFamily(user, "我的家");
        store.add("rooms", new Rec("name", "客厅", "creator", userId, "familyId", family.l("id"), "orderNumber", 1));
        return CloudServer.ok(signIn(user, r));
    }

    /** Forgotten password: the code of serviceType 1, then the new password. */
    private Object fgPwd(Req r) throws Req.Fail {
        String account = r.need("account");
        String password = r.need("password");
        if (!password.equals(r.s("repeatPassword"))) throw new Req.Fail(1301);
        checkCaptcha(account, r.need("captcha"), "1");
        Rec user = user(account);
        if (user == null) throw new Req.Fail(1101);
        captchas.remove(account);
        user.put("password", password);
        return CloudServer.ok(signIn(user, r));
    }

    /** The signed-in user's new password, confirmed by a code of serviceType 3; signs every session out. */
    private Object changePassword(Req r) throws Req.Fail {
        String account = r.user.s("account");
        checkCaptcha(account, r.need("captcha"), "3");
        String password = r.need("password");
        if (r.has("repeatPassword") && !password.equals(r.s("repeatPassword"))) throw new Req.Fail(1301);
        captchas.remove(account);
        r.user.put("password", password);
        sessions.values().removeIf(s -> s.l("userId") == r.user.l("userId"));
        refreshTokens.values().removeIf(s -> s.l("userId") == r.user.l("userId"));
        return CloudServer.ok();
    }

    private Object verifyPassword(Req r) throws Req.Fail {
        Rec user = user(r.need("account"));
        if (user == null) throw new Req.Fail(1101);
        if (!r.need("password").equalsIgnoreCase(user.s("password"))) throw new Req.Fail(1103);
        return CloudServer.ok();
    }

    /**
     * One device per account: a sign-in ends the account's other sessions, and a phone that held them
     * gets the push of a forced log-out. r is null for a sign-in on another phone (elsewhere).
     */
    private Rec signIn(Rec user, Req r) {
        boolean ended = sessions.entrySet().removeIf(s -> {
            if (s.getValue().l("userId") != user.l("userId")) return false;
            signedInElsewhere.add(s.getKey());
            refreshTokens.remove(s.getValue().s("refreshToken"));
            return true;
        });
        String phone = user.s("regId");
        if (ended && phone != null && (r == null || !phone.equals(r.s("regId")))) {
            cn.jpush.android.api.CustomMessage push = new cn.jpush.android.api.CustomMessage();
            push.messageId = String.valueOf(System.currentTimeMillis());
            push.title = "下线通知";
            push.message = "账号已在其他设备登录，请重新登录";
            push.contentType = "accountLoginout";
            cn.jpush.android.api.JPushInterface.send(phone, push);
        }
        if (r == null) return null;
        if (r.has("regId")) user.put("regId", r.s("regId"));
        if (r.has("language")) user.put("language", r.s("language"));
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        sessions.put(access, new Rec("userId", user.l("userId"), "until", until(), "refreshToken", refresh));
        refreshTokens.put(refresh, new Rec("userId", user.l("userId"), "until", until("lhzj.cloud.refreshSeconds", "2592000")));
        JsonArray families = CloudServer.GSON.toJsonTree(live(familyViews(user))).getAsJsonArray();
        return profile(user).with("accessToken", access, "refreshToken", refresh, "userFamily", families);
    }

    private static long until() {
        return until("lhzj.cloud.tokenSeconds", "7200");
    }

    private static long until(String setting, String seconds) {
        return System.currentTimeMillis() + 1000L * Long.parseLong(CloudServer.setting(setting, seconds));
    }

    /** The account signs in on another phone: this phone's session ends (1302) and it gets the push. */
    void elsewhere(String account) {
        Rec user = user(account);
        if (user == null) throw new IllegalArgumentException("no account " + account);
        signIn(user, null);
    }

    /** The user of the call's access token; 1302 when another sign-in ended it, 1303 when it is unknown or expired. */
    Rec signedIn(Req r) throws Req.Fail {
        String token = r.s("accessToken");
        if (token == null) token = r.header("accessToken");
        Rec session = token == null ? null : sessions.get(token);
        if (session == null && signedInElsewhere.contains(token)) throw new Req.Fail(1302);
        if (session == null || session.l("until") < System.currentTimeMillis()) throw new Req.Fail(1303);
        Rec user = store.find("users", u -> u.l("userId") == session.l("userId"));
        if (user == null) throw new Req.Fail(1304);
        return user;
    }

    /** A new access token for a known refresh token that has not expired; 1305 otherwise. */
    private Object refreshToken(Req r) throws Req.Fail {
        String refresh = r.need("refreshToken");
        Rec known = refreshTokens.get(refresh);
        if (known == null || known.l("until") < System.currentTimeMillis()) throw new Req.Fail(1305);
        String access = UUID.randomUUID().toString().replace("-", "");
        sessions.values().removeIf(s -> refresh.equals(s.s("refreshToken")));
        sessions.put(access, new Rec("userId", known.l("userId"), "until", until(), "refreshToken", refresh));
        return CloudServer.ok(new Rec("accessToken", access));
    }

    private Object quit(Req r) {
        Rec session = sessions.remove(r.s("accessToken"));
        if (session != null) refreshTokens.remove(session.s("refreshToken"));
        return CloudServer.ok();
    }

    // ---- profile

    private static Rec profile(Rec user) {
        return new Rec("userId", user.l("userId"), "account", user.s("account"), "nickName", user.s("nickName"),
                "realName", user.s("realName"), "portrait", user.s("portrait"));
    }

    /** New nick name and/or picture (file = a fileUri of upload). */
    private Object userInfo(Req r) {
        if (r.has("nickName")) r.user.put("nickName", r.s("nickName"));
        if (r.has("file")) r.user.put("portrait", r.s("file"));
        for (Rec m : store.all("members", m -> m.l("userId") == r.user.l("userId"))) {
            store.touch(m.with("nickName", r.user.s("nickName"), "portrait", r.user.s("portrait")));
        }
        return CloudServer.ok(profile(r.user));
    }

    /** A picture (multipart part "file"), kept and served under files/; answers its fileUri. */
    private Object upload(Req r) throws Req.Fail {
        byte[] file = r.parts.get("file");
        if (file == null || file.length == 0) throw new Req.Fail(1301);
        String name = store.newId() + ".jpg";
        files.put(name, file);
        return CloudServer.ok(new Rec("fileUri", "files/" + name));
    }

    // ---- families, members, rooms

    /** A family's camera cloud account is made with it (CameraCloud logs it in). */
    private Rec newFamily(Rec owner, String name) {
        long id = store.newId();
        Rec family = store.add("families", new Rec("id", id, "name", name, "creator", owner.l("userId"), "createTime", now(),
                "icon", "", "firmId", "1", "appKey", "mnkey" + id, "appSecret", UUID.randomUUID().toString().replace("-", ""),
                "mnUsername", "lhzj" + id, "password", UUID.randomUUID().toString().substring(0, 8)));
        store.add("members", new Rec("userId", owner.l("userId"), "userRole", 2, "creator", owner.l("userId"), "createTime", now(),
                "nickName", owner.s("nickName"), "account", owner.s("account"), "portrait", owner.s("portrait"), "familyId", id));
        return family;
    }

    /**
     * The user's families as FMLST sends them: one per membership, tombstones included, stamped with
     * the later of the family's and the membership's change, deleted when either is.
     */
    List<Rec> familyViews(Rec user) {
        List<Rec> views = new ArrayList<>();
        for (Rec m : store.table("members")) {
            if (m.l("userId") != user.l("userId")) continue;
            for (Rec f : store.table("families")) {
                if (f.l("id") != m.l("familyId")) continue;
                Rec view = f.copy();
                view.put("stamp", String.valueOf(Math.max(Store.number(f.s("stamp")), Store.number(m.s("stamp")))));
                view.put("dataFlag", f.live() && m.live() ? 0 : 1);
                views.add(view);
            }
        }
        return views;
    }

    private static List<Rec> live(List<Rec> rows) {
        List<Rec> live = new ArrayList<>();
        for (Rec r : rows) if (r.live()) live.add(r);
        return live;
    }

    /** The user's live membership of a family, or null. */
    Rec member(Rec user, long familyId) {
        return store.find("members", m -> m.l("familyId") == familyId && m.l("userId") == user.l("userId"));
    }

    /** The family of the call's familyId, which the user must belong to (1106), or 1107. */
    Rec familyOf(Req r) throws Req.Fail {
        return family(r.user, r.needId("familyId"));
    }

    Rec family(Rec user, long familyId) throws Req.Fail {
        Rec family = store.byId("families", familyId);
        if (family == null) throw new Req.Fail(1107);
        if (member(user, familyId) == null) throw new Req.Fail(1106);
        return family;
    }

    /** The family, where the user must be its owner or an administrator (1106). */
    Rec managed(Rec user, long familyId) throws Req.Fail {
        Rec family = family(user, familyId);
        if (member(user, familyId).i("userRole") == 0) throw new Req.Fail(1106);
        return family;
    }

    private Object addFamily(Req r) throws Req.Fail {
        Rec family = newFamily(r.user, r.need("name"));
        for (JsonElement room : r.array("rooms")) {
            store.add("rooms", new Rec("name", room.getAsString(), "creator", r.user.l("userId"), "familyId", family.l("id"),
                    "orderNumber", rows("rooms", family.l("id")).size() + 1));
        }
        return CloudServer.ok(family);
    }

    /** New name and/or picture (file) of a family. */
    private Object uFamily(Req r) throws Req.Fail {
        Rec family = managed(r.user, r.needId("familyId"));
        if (r.has("name")) family.put("name", r.s("name"));
        if (r.has("file")) family.put("icon", r.s("file"));
        store.touch(family);
        return CloudServer.ok();
    }

    /** The owner deletes the family (with what it holds); anyone else leaves it. The last family stays. */
    private Object rFamily(Req r) throws Req.Fail {
        Rec family = family(r.user, r.needId("familyId"));
        if (live(familyViews(r.user)).size() < 2) throw new Req.Fail(1712);
        Rec own = member(r.user, family.l("id"));
        if (own.i("userRole") != 2) {
            store.delete(own);
            return CloudServer.ok();
        }
        for (String table : List.of("members", "rooms", "gateways", "subDevices", "cameras", "locks", "lockUsers", "irDevices",
                "scenes", "linkages", "timings", "pcGroups", "multiControls")) {
            for (Rec row : rows(table, family.l("id"))) if (row.live()) store.delete(row);
        }
        store.delete(family);
        return CloudServer.ok();
    }

    /** Adds a registered account (1108 otherwise) as a member (userRole 0) or administrator (1). */
    private Object addMember(Req r) throws Req.Fail {
        Rec family = managed(r.user, r.needId("familyId"));
        Rec invited = user(r.need("account"));
        if (invited == null) throw new Req.Fail(1108);
        if (member(invited, family.l("id")) != null) throw new Req.Fail(1102);
        int role = r.l("userRole") == 1 ? 1 : 0;
        Rec old = null;
        for (Rec m : rows("members", family.l("id"))) if (m.l("userId") == invited.l("userId")) old = m;
        Rec fields = new Rec("userId", invited.l("userId"), "userRole", role, "creator", r.user.l("userId"), "createTime", now(),
                "nickName", invited.s("nickName"), "account", invited.s("account"), "portrait", invited.s("portrait"),
                "familyId", family.l("id"));
        if (old != null) {
            old.putAll(fields);
            old.put("dataFlag", 0);
            store.touch(old);
        } else {
            store.add("members", fields);
        }
        return CloudServer.ok(store.all("members", m -> m.l("familyId") == family.l("id")));
    }

    private Rec memberOf(Req r, long familyId) throws Req.Fail {
        long memberId = r.needId("memberId");
        Rec m = store.find("members", x -> x.l("familyId") == familyId && (x.l("id") == memberId || x.l("userId") == memberId));
        if (m == null) throw new Req.Fail(1107);
        return m;
    }

    /** Makes an ordinary member an administrator, or an administrator an ordinary member again. */
    private Object setAdmin(Req r) throws Req.Fail {
        Rec family = managed(r.user, r.needId("familyId"));
        Rec m = memberOf(r, family.l("id"));
        if (m.i("userRole") == 2) throw new Req.Fail(1106);
        store.touch(m.with("userRole", m.i("userRole") == 1 ? 0 : 1));
        return CloudServer.ok(new Rec("memberId", m.l("id"), "userRole", m.i("userRole")));
    }

    /** The owner or an administrator removes a member; anyone but the owner may remove himself (leave). */
    private Object deleteMember(Req r) throws Req.Fail {
        Rec family = family(r.user, r.needId("familyId"));
        Rec m = memberOf(r, family.l("id"));
        if (m.l("userId") != r.user.l("userId")) managed(r.user, family.l("id"));
        if (m.i("userRole") == 2) throw new Req.Fail(1106);
        store.delete(m);
        return CloudServer.ok();
    }

    private Object addRoom(Req r) throws Req.Fail {
        Rec family = managed(r.user, r.needId("familyId"));
        String name = r.need("name");
        if (store.find("rooms", x -> x.l("familyId") == family.l("id") && x.s("name").equals(name)) != null) throw new Req.Fail(1105);
        return CloudServer.ok(store.add("rooms", new Rec("name", name, "creator", r.user.l("userId"), "familyId", family.l("id"),
                "orderNumber", rows("rooms", family.l("id")).size() + 1)));
    }

    Rec room(Rec user, long roomId) throws Req.Fail {
        Rec room = store.byId("rooms", roomId);
        if (room == null) throw new Req.Fail(1107);
        family(user, room.l("familyId"));
        return room;
    }

    private Object changeRoomName(Req r) throws Req.Fail {
        Rec room = room(r.user, r.needId("roomId"));
        String name = r.has("roomName") ? r.need("roomName") : r.need("name");
        if (store.find("rooms", x -> x != room && x.l("familyId") == room.l("familyId") && x.s("name").equals(name)) != null) {
            throw new Req.Fail(1105);
        }
        store.touch(room.with("name", name));
        server.devices.roomChanged(room);
        return CloudServer.ok();
    }

    private Object deleteRoom(Req r) throws Req.Fail {
        Rec room = room(r.user, r.needId("roomId"));
        managed(r.user, room.l("familyId"));
        store.delete(room);
        server.devices.roomChanged(room);
        return CloudServer.ok();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The dial codes (data it starts with): the hot ones, and all (bean.AreaCode). */
    private static Object areaCodes() {
        String[][] rows = {{"中国", "CN", "China", "86"}, {"中国香港", "HK", "Hong Kong", "852"}, {"中国澳门", "MO", "Macao", "853"},
                {"中国台湾", "TW", "Taiwan", "886"}, {"美国", "US", "United States", "1"}, {"英国", "GB", "United Kingdom", "44"},
                {"德国", "DE", "Germany", "49"}, {"法国", "FR", "France", "33"}, {"日本", "JP", "Japan", "81"},
                {"韩国", "KR", "Korea", "82"}, {"新加坡", "SG", "Singapore", "65"}, {"澳大利亚", "AU", "Australia", "61"}};
        List<Rec> all = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            all.add(new Rec("id", i + 1, "chAbbr", rows[i][0], "countryCode", rows[i][1], "enAbbr", rows[i][2], "areaCode", "+" + rows[i][3]));
        }
        return new Rec("errorCode", 0, "data", all, "hotCountries", all.subList(0, 4), "allCountries", all);
    }
}
