/*
 * Part of the cloud server stand-in (see CloudServer): the product catalogue, the Zigbee gateways and
 * their sub-devices with the state of each endpoint, and the gateway's part: a command (api/subDevice,
 * plain or with its AES-encrypted Directive) changes the stored state and the gateway's report is
 * pushed on the family topic /topic/fid/{familyId} in the envelope service.DealPushInfoUtil reads
 * (bean.AbReceiveFromCloud: bizCode A004 status, A005 a device joined, A007 state, A008 / "4" control,
 * A002 firmware update). A gateway put in pairing mode is joined by the sub-devices of the setting
 * lhzj.cloud.pairing. Device timers (api/timing) are run by the gateway at their time. A sensor that
 * senses something (CloudServer.sense, as a real one is tripped) reports its new state, and its alarm
 * is kept for api/alarmMessage (a humiture's readings for its readings page). A socket meters a load
 * while on (see meter).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Devices {

    /** The catalogue (data the server starts with): id, name, type, model, category, protocol (1 Zigbee, 2 Wi-Fi), endpoints. */
    private static final Object[][] PRODUCTS = {
            {1, "智能网关", "0001", "REXZG01", "网关", 1, 0},
            {2, "一路开关", "1101", "RH1101", "开关", 1, 1},
            {3, "二路开关", "1102", "RH1102", "开关", 1, 2},
            {4, "三路开关", "1103", "RH1103", "开关", 1, 3},
            {5, "四路开关", "1104", "RH1104", "开关", 1, 4},
            {6, "无线场景开关", "1318", "RH1318", "开关", 1, 2},
            {7, "场景面板", "1313", "RH1313", "开关", 1, 4},
            {8, "墙壁插座", "1001", "RH1001", "插座", 1, 1},
            {9, "USB墙壁插座", "1002", "RH1002", "插座", 1, 2},
            {10, "窗帘电机", "1304", "0423ac", "窗帘", 1, 1},
            {11, "窗帘开关", "1341", "RH1341", "窗帘", 1, 2},
            {12, "新风控制器", "1305", "RH1305", "环境", 1, 1},
            {13, "地暖控制器", "1306", "RH1306", "环境", 1, 1},
            {14, "空调控制器", "1307", "RH1307", "环境", 1, 1},
            {15, "门窗传感器", "1204", "RH3001", "传感器", 1, 1},
            {16, "人体传感器", "1205", "RH3002", "传感器", 1, 1},
            {17, "烟雾报警器", "1206", "RH3010", "传感器", 1, 1},
            {18, "燃气报警器", "1206", "RH3020", "传感器", 1, 1},
            {19, "水浸传感器", "1207", "RH3030", "传感器", 1, 1},
            {20, "温湿度传感器", "1302", "RH3040", "传感器", 1, 1},
            {21, "智能摄像机", "wa0101", "MNC01", "安防", 2, 1},
            {22, "智能门锁", "wb0101", "LHL01", "安防", 2, 1},
            {23, "红外遥控器", "wc0101", "LHIR01", "遥控", 2, 1},
            {24, "窗帘控制器", "1304", "TY0012", "窗帘", 1, 1},
            {25, "双键反控开关", "1113", "RH1113", "开关", 1, 2},
    };
    static final String GATEWAY_VERSION = "V1.2.0_b1";
    static final String GATEWAY_NEWEST = "1.3.0";

    private final CloudServer server;
    private final Store store;
    private final Random random = new Random();
    /** gateway id -> the end of its pairing window (ms); A005 with duration 0 closes it. */
    private final Map<Long, Long> pairingUntil = new java.util.HashMap<>();

    Devices(CloudServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getProducts", r -> CloudServer.ok(products()));
        server.route("getDeviceInfo", this::getDeviceInfo);
        server.route("bindGateway", this::bindGateway);
        server.route("deviceInfoDetail", this::deviceInfoDetail);
        server.route("changeZigbeeDeviceName", this::changeZigbeeDeviceName);
        server.route("addZigbeeDeviceToRoom", r -> toRoom(r, gateway(r.user, r.need("mac"))));
        server.route("versionCheck", this::versionCheck);
        server.open("/firmware/gateway.xml", r -> "<fixware><released newest=\"" + GATEWAY_NEWEST + "\"><file><id>13</id><version>"
                + GATEWAY_NEWEST + "</version><md5>" + md5(GATEWAY_NEWEST) + "</md5><location>" + server.base()
                + "firmware/gateway-" + GATEWAY_NEWEST + ".bin</location></file></released><stable/></fixware>");
        server.open("/firmware/app.xml", r -> {
            String[] app = CloudServer.setting("lhzj.cloud.appRelease", "1 1.0").split(" ");
            return "<android><released newest=\"" + app[1] + "\"><file><id>" + app[0] + "</id><version>" + app[1] + "</version><md5>"
                    + md5(app[1]) + "</md5><location>" + server.base() + "firmware/lhzj-" + app[1] + ".apk</location></file></released></android>";
        });
        // the release file itself (what the md5 above is of: its version)
        server.open("/firmware/lhzj-", r -> r.path.substring("/firmware/lhzj-".length(), r.path.length() - ".apk".length()).getBytes(StandardCharsets.UTF_8));
        server.open("/estat.html", r -> statPage(r, "用电统计"));
        server.open("/thstat.html", r -> statPage(r, "温湿度统计"));
        server.route("subDevice", this::subDevice);
        server.route("subDeviceLeave", this::subDeviceLeave);
        server.route("checkSubDeviceBindingState", this::checkSubDeviceBindingState);
        server.route("changeSubDeviceName", this::changeSubDeviceName);
        server.route("addSubDeviceToRoom", r -> toRoom(r, subDevice(r.user, r.need("mac"))));
        server.route("zigbeeSubDeviceRooms", this::zigbeeSubDeviceRooms);
        server.route("deviceStates", this::deviceStates);
        server.route("toppingAdd", r -> topping(r, 1));
        server.route("toppingDel", r -> topping(r, 2));
        server.route("timing", this::timing);
        server.route("uTiming", this::uTiming);
        server.route("timings", this::timings);
        server.route("deleteTiming", this::deleteTiming);
        server.syncTables.put("ZBDEV", (user, familyId) -> server.accounts.rows("gateways", familyId));
        server.syncTables.put("ZBSDEV", (user, familyId) -> server.accounts.rows("subDevices", familyId));
        server.syncTables.put("FMDEVLST", (user, familyId) -> familyDevices(familyId));
        server.every(20_000, this::runTimers);
    }

    // ---- catalogue

    static List<Rec> products() {
        List<Rec> list = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            String code = "LH" + p[2] + "-" + p[3];
            list.add(new Rec("id", p[0], "prodName", p[1], "prodType", p[2], "prodModels", p[3], "prodCode", code,
                    "prodIconSml", "images/products/" + p[3] + "_s.png", "prodIconMid", "images/products/" + p[3] + "_m.png",
                    "prodIconBig", "images/products/" + p[3] + "_b.png", "description", p[1], "guideText", "",
                    "categoryName", p[4], "prtcType", p[5], "endpoints", p[6]));
        }
        return list;
    }

    static Rec product(String deviceType, String modelId) {
        Rec first = null;
        for (Rec p : products()) {
            if (!p.s("prodType").equals(deviceType)) continue;
            if (p.s("prodModels").equals(modelId)) return p;
            if (first == null) first = p;
        }
        return first;
    }

    /** The catalogue by category; prtcType and isGateway narrow it (ChooseDeviceActivity). */
    private Object getDeviceInfo(Req r) {
        Map<String, Rec> categories = new LinkedHashMap<>();
        for (Rec p : products()) {
            if (r.has("prtcType") && p.l("prtcType") != r.l("prtcType")) continue;
            if (r.has("isGateway") && Boolean.parseBoolean(r.s("isGateway")) != p.s("prodType").equals("0001")) continue;
            categories.computeIfAbsent(p.s("categoryName"), c -> new Rec("categoryName", c, "products", new ArrayList<Rec>()));
            @SuppressWarnings("unchecked") List<Rec> list = (List<Rec>) categories.get(p.s("categoryName")).get("products");
            list.add(p);
        }
        return CloudServer.ok(new ArrayList<>(categories.values()));
    }

    // ---- gateways

    Rec gateway(Rec user, String mac) throws Req.Fail {
        Rec gateway = store.find("gateways", g -> g.s("mac").equalsIgnoreCase(mac));
        if (gateway == null) throw new Req.Fail(1107);
        server.accounts.family(user, gateway.l("familyId"));
        return gateway;
    }

    /** action 1 binds the gateway to the family (1701 when another family has it), 0 unbinds it with its sub-devices. */
    private Object bindGateway(Req r) throws Req.Fail {
        String mac = r.need("mac");
        Rec bound = store.find("gateways", g -> g.s("mac").equalsIgnoreCase(mac));
        if (r.l("action") == 0) {
            if (bound == null) throw new Req.Fail(1107);
            server.accounts.managed(r.user, bound.l("familyId"));
            for (Rec sub : store.all("subDevices", s -> s.s("gatewayMac").equals(bound.s("mac")))) store.delete(sub);
            store.delete(bound);
            return CloudServer.ok();
        }
        Rec family = server.accounts.managed(r.user, r.needId("familyId"));
        if (bound != null) {
            if (bound.l("familyId") != family.l("id")) throw new Req.Fail(1701);
            return CloudServer.ok(bound);
        }
        String deviceType = r.has("deviceType") ? r.s("deviceType") : "0001";
        Rec product = product(deviceType, r.s("modelId"));
        Rec gateway = store.add("gateways", new Rec("mac", mac, "userId", r.user.l("userId"), "familyId", family.l("id"),
                "roomId", 0, "roomName", "", "bindState", 1, "name", product.s("prodName"), "prodIcon", product.s("prodIconSml"),
                "deviceIcon", product.s("prodIconSml"), "deviceType", deviceType, "state", "1", "ip", "", "isOnline", 1,
                "modelId", r.has("modelId") ? r.s("modelId") : product.s("prodModels"), "prodCode", product.s("prodCode"),
                "deviceSecret", "", "deviceKey", "", "hwVersion", "H1.0", "swVersion", GATEWAY_VERSION,
                "toppingFlag", 2, "createTime", Accounts.now(), "creator", r.user.l("userId")));
        return CloudServer.ok(gateway);
    }

    private Object deviceInfoDetail(Req r) throws Req.Fail {
        long id = r.l("id");
        Rec gateway = store.byId("gateways", id);
        if (gateway == null) gateway = store.find("gateways", g -> g.s("mac").equalsIgnoreCase(String.valueOf(r.s("mac"))));
        if (gateway == null) throw new Req.Fail(1107);
        server.accounts.family(r.user, gateway.l("familyId"));
        return CloudServer.ok(gateway);
    }

    private Object changeZigbeeDeviceName(Req r) throws Req.Fail {
        Rec gateway = gateway(r.user, r.need("mac"));
        store.touch(gateway.with("name", r.need("deviceName")));
        return CloudServer.ok();
    }

    /** A device into a room of its family, or out of any room (roomId ""). */
    private Object toRoom(Req r, Rec device) throws Req.Fail {
        long roomId = r.l("roomId");
        Rec room = roomId == 0 ? null : server.accounts.room(r.user, roomId);
        if (room != null && room.l("familyId") != device.l("familyId")) throw new Req.Fail(1106);
        store.touch(device.with("roomId", roomId, "roomName", room == null ? "" : room.s("name")));
        return CloudServer.ok();
    }

    /** A room renamed or deleted: the devices in it follow. */
    void roomChanged(Rec room) {
        for (String table : List.of("gateways", "subDevices", "cameras", "locks", "irDevices")) {
            for (Rec d : store.all(table, d -> d.l("roomId") == room.l("id"))) {
                store.touch(d.with("roomId", room.live() ? room.l("id") : 0, "roomName", room.live() ? room.s("name") : ""));
            }
        }
    }

    /** The address of the newest app (type 0) or gateway firmware (type 1) descriptor. */
    private Object versionCheck(Req r) {
        return CloudServer.ok(server.base() + (r.l("type") == 0 ? "firmware/app.xml" : "firmware/gateway.xml"));
    }

    // ---- sub-devices

    /** The page of a sub-device's readings (ElectricActivity, setting lhzj.stat): ?accessToken=&mac=; those a humiture reported, newest first. */
    private Object statPage(Req r, String title) throws Req.Fail {
        Rec sub = subDevice(server.accounts.signedIn(r), r.need("mac"));
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>")
                .append(sub.s("deviceName")).append("</h1><table>");
        @SuppressWarnings("unchecked") List<Rec> readings = (List<Rec>) sub.get("readings");
        if (readings == null) {
            state(sub, 1).forEach((k, v) -> page.append("<tr><td>").append(k).append("</td><td>").append(v).append("</td></tr>"));
        } else {
            page.append("<tr><th>时间</th><th>温度</th><th>湿度</th></tr>");
            for (Rec x : readings) page.append("<tr><td>").append(x.s("time")).append("</td><td>").append(x.s("Temperature"))
                    .append("</td><td>").append(x.s("Humidity")).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    Rec subDevice(Rec user, String mac) throws Req.Fail {
        Rec sub = store.find("subDevices", s -> s.s("mac").equalsIgnoreCase(mac));
        if (sub == null) throw new Req.Fail(1107);
        server.accounts.family(user, sub.l("familyId"));
        return sub;
    }

    /**
     * A device command. Plain: bizCode (A004 gateway status, A005 pairing for command.duration
     * seconds, A007 state query, A008 control with command, A002 firmware update), targetMac,
     * childMac, endpointId, commandType. With a Directive: BusinessType (3 query, 4 control, 0 group
     * and scene tables of a device) and the AES-encrypted {"SdkCommand": {Address, EndpointId,
     * CommandType, Command}} (or {"OptInfo"}) that the gateway acts on.
     */
    private Object subDevice(Req r) throws Req.Fail {
        if (r.has("Directive")) return directive(r);
        String bizCode = r.need("bizCode");
        Rec gateway = gateway(r.user, r.need("targetMac"));
        if (gateway.i("isOnline") != 1) throw new Req.Fail(1702);
        JsonObject command = r.object("command");
        switch (bizCode) {
            case "A004":
                server.soon(200, () -> pushStatus(gateway));
                return CloudServer.ok();
            case "A005":
                long seconds = command.has("duration") ? Store.number(command.get("duration").getAsString()) : 60;
                pairing(gateway, r.user, seconds);
                return CloudServer.ok();
            case "A002":
                upgrade(gateway, command);
                return CloudServer.ok();
            case "A007":
            case "A008":
                Rec sub = subDevice(r.user, r.need("childMac"));
                int endpoint = (int) r.l("endpointId");
                if (bizCode.equals("A008")) {
                    int[] endpoints = endpoint == 255 ? range(sub.i("endPoints")) : new int[]{endpoint == 0 ? 1 : endpoint};
                    for (int e : endpoints) apply(sub, e, command, r.s("commandType"));
                    server.soon(200, () -> {
                        for (int e : endpoints) report(sub, "A008", e, r.s("commandType"));
                    });
                } else {
                    server.soon(200, () -> {
                        for (int e = 1; e <= Math.max(1, sub.i("endPoints")); e++) report(sub, "A007", e, "0000");
                    });
                }
                return CloudServer.ok();
            default:
                throw new Req.Fail(1712);
        }
    }

    private Object directive(Req r) throws Req.Fail {
        JsonObject directive = decrypt(r.need("Directive"));
        String businessType = r.s("BusinessType");
        if (directive.has("OptInfo")) {
            if (r.has("TargetMac")) gateway(r.user, r.s("TargetMac"));
            return CloudServer.ok();
        }
        JsonObject sdk = directive.has("SdkCommand") ? directive.getAsJsonObject("SdkCommand") : null;
        if (sdk == null || !sdk.has("Address")) throw new Req.Fail(1301);
        JsonObject recall = sdk.has("Command") && sdk.get("Command").isJsonObject() ? sdk.getAsJsonObject("Command") : new JsonObject();
        if (!"0".equals(businessType) && recall.has("SceneId") && r.has("TargetMac")) {
            recall(gateway(r.user, r.s("TargetMac")), recall);
            return CloudServer.ok();
        }
        Rec sub = subDevice(r.user, sdk.get("Address").getAsString());
        String commandType = sdk.has("CommandType") ? sdk.get("CommandType").getAsString() : "";
        int endpoint = sdk.has("EndpointId") ? (int) Store.number(sdk.get("EndpointId").getAsString()) : 1;
        JsonObject command = sdk.has("Command") && sdk.get("Command").isJsonObject() ? sdk.getAsJsonObject("Command") : new JsonObject();
        if ("0".equals(businessType)) {
            // group (0120) and scene (0121) tables kept in the device: Action A adds, D removes
            String key = commandType + ":" + endpoint + ":" + (command.has("GroupId") ? command.get("GroupId").getAsString() : "")
                    + ":" + (command.has("SceneId") ? command.get("SceneId").getAsString() : "");
            Map<String, Object> tables = sub.map("tables");
            if (command.has("Action") && command.get("Action").getAsString().equals("D")) tables.remove(key);
            else tables.put(key, command.toString());
            Rec reply = new Rec("DeviceType", sub.s("deviceType"), "Address", sub.s("mac"), "EndpointId", String.valueOf(endpoint),
                    "CommandType", commandType, "State", new Rec("Result", "00"));
            server.soon(200, () -> push(sub.l("familyId"), envelope("0", sub.s("gatewayMac"), sub.s("mac"), sub.s("deviceType"))
                    .with("sdkReport", reply)));
            return CloudServer.ok();
        }
        if ("4".equals(businessType)) {
            // a key of a wireless switch bound (0125) to a target: {action B, DstAddr, DstEndpointId}; no action, no binding
            if ("0125".equals(commandType) && !command.has("action")) throw new Req.Fail(1301);
            if ("0125".equals(commandType)) sub.map("bindings").put(String.valueOf(endpoint), command.toString());
            int[] endpoints = endpoint == 255 ? range(sub.i("endPoints")) : new int[]{endpoint};
            for (int e : endpoints) apply(sub, e, command, commandType);
            server.soon(200, () -> {
                for (int e : endpoints) report(sub, "4", e, commandType);
            });
        }
        return CloudServer.ok();
    }

    /** A Zigbee scene (GroupId, SceneId of the gateway, see api/createScene) recalled: each member endpoint takes its action. */
    private void recall(Rec gateway, JsonObject command) {
        long group = command.has("GroupId") ? Store.number(command.get("GroupId").getAsString()) : 0;
        long scene = Store.number(command.get("SceneId").getAsString());
        for (Rec z : store.all("zigbeeScenes", z -> z.s("gatewayMac").equals(gateway.s("mac")) && z.l("sceneSequence") == scene
                && (group == 0 || z.l("groupSequence") == group))) {
            Rec sub = store.find("subDevices", s -> s.s("mac").equalsIgnoreCase(z.s("mac")));
            if (sub == null) continue;
            try {
                int endpoint = (int) Math.max(1, z.l("endPointId"));
                apply(sub, endpoint, JsonParser.parseString(z.s("action")).getAsJsonObject(), null);
                server.soon(200, () -> report(sub, "4", endpoint, ""));
            } catch (RuntimeException e) {
                // an entry without a readable action does nothing
            }
        }
    }

    private static int[] range(int count) {
        int[] all = new int[Math.max(1, count)];
        for (int i = 0; i < all.length; i++) all[i] = i + 1;
        return all;
    }

    /** The stored state of an endpoint (bean.ZigbeeA007ChildState keys, all text). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> state(Rec sub, int endpoint) {
        Map<String, Object> state = (Map<String, Object>) sub.map("states").computeIfAbsent(String.valueOf(endpoint), e -> initialState(sub.s("deviceType")));
        if (state.containsKey("ActivePower")) meter(sub, endpoint, state);
        return state;
    }

    /** The load a socket reports while on (W, at its 220 V). */
    private static final double SOCKET_LOAD = 1000;

    /**
     * A socket's meter, read: while on it draws SOCKET_LOAD, and its consumption (kWh) adds up with
     * the time it was on since the last reading (the state read now held all that time).
     */
    private static void meter(Rec sub, int endpoint, Map<String, Object> state) {
        long now = System.currentTimeMillis();
        boolean on = "1".equals(state.get("State"));
        double[] meter = (double[]) sub.map("meters").computeIfAbsent(String.valueOf(endpoint), e -> new double[]{now, 0});
        if (on) meter[1] += SOCKET_LOAD * (now - meter[0]) / 3_600_000_000.0;
        meter[0] = now;
        state.put("ActivePower", String.format(java.util.Locale.ROOT, "%.1f", on ? SOCKET_LOAD : 0));
        state.put("Current", String.format(java.util.Locale.ROOT, "%.2f", on ? SOCKET_LOAD / 220 : 0));
        state.put("Consumption", String.format(java.util.Locale.ROOT, "%.2f", meter[1]));
    }

    private static Map<String, Object> initialState(String deviceType) {
        Rec s = new Rec("State", "0");
        switch (deviceType) {
            case "1001":
            case "1002":
                return s.with("Consumption", "0", "Current", "0", "ActivePower", "0", "Voltage", "220", "Metering", "0");
            case "1304":
            case "1341":
                return s.with("Level", "0");
            case "1305":
                return s.with("FanMode", "0");
            case "1306":
                return s.with("WorkMode", "0", "Temperature", "20", "TargetTemperature", "24");
            case "1307":
                return s.with("WorkMode", "0", "FanMode", "0", "Temperature", "26", "TargetTemperature", "26");
            case "1204":
            case "1205":
            case "1206":
            case "1207":
                return s.with("Alarm", "0", "Tamper", "0", "BatteryLevel", "30", "BatteryStatus", "0", "BatPercentage", "100");
            case "1302":
                return s.with("Temperature", "23.5", "Humidity", "45", "BatteryLevel", "30", "BatPercentage", "100");
            default:
                return s;
        }
    }

    /**
     * What the device does with a command: the command type names the attribute (0105/0106 on-off,
     * 010C level, 010D curtain operation, 011C target temperature, 011E fan, 011F mode), else the
     * command's own keys do. A curtain operation 0 opens (Level 1), 1 closes (2), 2 pauses (0); a
     * curtain motor (0423ac) keeps its opening in percent as Level: open 100, close 0, pause stays.
     */
    void apply(Rec sub, int endpoint, JsonObject command, String commandType) {
        Map<String, Object> state = state(sub, endpoint);
        Object before = state.get("State");
        for (Map.Entry<String, JsonElement> e : command.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String key = e.getKey();
            String value = e.getValue().getAsString();
            if ("011C".equals(commandType)) key = "Temperature";
            else if ("011E".equals(commandType)) key = "FanMode";
            else if ("011F".equals(commandType)) key = "WorkMode";
            switch (key) {
                case "Operate":
                    if (!sub.s("modelId").startsWith("0423ac")) state.put("Level", value.equals("0") ? "1" : value.equals("1") ? "2" : "0");
                    else if (!value.equals("2")) state.put("Level", value.equals("0") ? "100" : "0");
                    break;
                case "Temperature":
                    state.put("TargetTemperature", value);
                    break;
                case "State":
                case "Level":
                case "FanMode":
                case "WorkMode":
                case "RunMode":
                    state.put(key, value);
                    break;
                default:
                    break;
            }
        }
        store.touch(sub);
        if (state.get("State") != null && !state.get("State").equals(before)) server.smart.followed(sub, endpoint, state.get("State"));
    }

    /** A state report of one endpoint on the family topic (bizCode A007, A008 or "4"). */
    void report(Rec sub, String bizCode, int endpoint, String commandType) {
        if (!sub.live()) return;
        Rec report = new Rec("DeviceType", sub.s("deviceType"), "Address", sub.s("mac"), "EndpointId", String.valueOf(endpoint),
                "CommandType", commandType == null ? "" : commandType, "State", new Rec().with(flat(state(sub, endpoint))));
        push(sub.l("familyId"), envelope(bizCode, sub.s("gatewayMac"), sub.s("mac"), sub.s("deviceType")).with("sdkReport", report));
    }

    /**
     * A sensor senses something (a door opens, smoke, a leak, someone passing, a new reading): its
     * state takes the values and it reports them ("4"); an Alarm that goes to "1" is kept as an
     * alarm record (api/alarmMessage).
     */
    void sense(String mac, String... keyValues) {
        Rec sub = store.find("subDevices", s -> s.s("mac").equalsIgnoreCase(mac));
        if (sub == null) throw new IllegalArgumentException("no sub-device " + mac);
        Map<String, Object> state = state(sub, 1);
        boolean tripped = false;
        for (int i = 0; i < keyValues.length; i += 2) {
            tripped |= keyValues[i].equals("Alarm") && keyValues[i + 1].equals("1") && !"1".equals(state.get("Alarm"));
            state.put(keyValues[i], keyValues[i + 1]);
        }
        store.touch(sub);
        if (sub.s("deviceType").equals("1302")) {
            @SuppressWarnings("unchecked") List<Rec> readings = (List<Rec>) sub.computeIfAbsent("readings", k -> new ArrayList<Rec>());
            readings.add(0, new Rec("time", Accounts.now(), "Temperature", state.get("Temperature"), "Humidity", state.get("Humidity")));
        }
        if (tripped) {
            String type = sub.s("deviceType");
            String text = type.equals("1204") ? "门窗被打开" : type.equals("1205") ? "检测到有人经过" : type.equals("1207") ? "检测到漏水"
                    : type.equals("1206") && sub.s("modelId").equals("RH3010") ? "检测到烟雾" : type.equals("1206") ? "检测到燃气泄漏" : "报警";
            store.add("alarms", new Rec("mac", sub.s("mac"), "familyId", sub.l("familyId"), "deviceName", sub.s("deviceName"),
                    "deviceIcon", sub.s("deviceIconSml"), "alarmText", text, "createTime", Accounts.now()));
        }
        report(sub, "4", 1, "");
        server.smart.sensed(sub, state);
    }

    private static Object[] flat(Map<String, Object> map) {
        List<Object> kv = new ArrayList<>();
        map.forEach((k, v) -> {
            kv.add(k);
            kv.add(v);
        });
        return kv.toArray();
    }

    static Rec envelope(String bizCode, String sourceMac, String childMac, String deviceType) {
        return new Rec("bizStage", "2", "clientSide", "app", "originSide", "gateway", "bizCode", bizCode, "stateCode", "0",
                "childMac", childMac, "sourceMac", sourceMac, "deviceType", deviceType);
    }

    void push(long familyId, Rec envelope) {
        server.broker.publish("/topic/fid/" + familyId, envelope);
    }

    /** A004: the gateway is online and reports its sub-devices' presence. */
    private void pushStatus(Rec gateway) {
        List<Rec> children = new ArrayList<>();
        for (Rec s : store.all("subDevices", s -> s.s("gatewayMac").equals(gateway.s("mac")))) {
            children.add(new Rec("Mac", s.s("mac"), "Online", s.i("isOnline"), "Status", 0));
        }
        push(gateway.l("familyId"), envelope("A004", gateway.s("mac"), "", gateway.s("deviceType")).with("extras", children));
    }

    /** Pairing mode: the sub-devices of lhzj.cloud.pairing join one after another and are reported (A005). */
    private void pairing(Rec gateway, Rec user, long seconds) {
        pairingUntil.put(gateway.l("id"), System.currentTimeMillis() + 1000 * Math.max(0, seconds));
        if (seconds <= 0) return;
        String[] joining = CloudServer.setting("lhzj.cloud.pairing", "1101,1102,1001").split(",");
        for (int i = 0; i < joining.length; i++) {
            String[] typeAndModel = joining[i].trim().split(":");
            server.soon(1000L * (i + 1), () -> {
                Rec product = product(typeAndModel[0], typeAndModel.length > 1 ? typeAndModel[1] : null);
                if (product == null || !gateway.live() || System.currentTimeMillis() > pairingUntil.get(gateway.l("id"))) return;
                Rec sub = join(gateway, user, product);
                Rec envelope = envelope("A005", gateway.s("mac"), sub.s("mac"), sub.s("deviceType"))
                        .with("extras", new Rec("Mac", sub.s("mac"), "DeviceType", sub.s("deviceType")));
                push(gateway.l("familyId"), envelope);
                server.broker.publish("/topic/uid/" + user.l("userId"), envelope);
            });
        }
    }

    private Rec join(Rec gateway, Rec user, Rec product) {
        StringBuilder mac = new StringBuilder("00124B00");
        // The sub-device's address is made up here: a fixed prefix and eight random hex digits,
        // drawn each time a device joins. A real Zigbee device joins with its own fixed hardware
        // address, so here the same catalogue product gets a new MAC on every pairing.
        for (int i = 0; i < 8; i++) mac.append("0123456789ABCDEF".charAt(random.nextInt(16)));
        int endpoints = product.i("endpoints");
        List<String> labels = new ArrayList<>();
        for (int e = 1; e <= endpoints; e++) labels.add(endpoints == 1 ? product.s("prodName") : "开关" + e);
        Rec sub = store.add("subDevices", new Rec("mac", mac.toString(), "gatewayMac", gateway.s("mac"), "deviceType", product.s("prodType"),
                "modelId", product.s("prodModels"), "prodCode", product.s("prodCode"), "deviceName", product.s("prodName"),
                "name", String.join(",", labels), "deviceIconSml", product.s("prodIconSml"), "endPoints", endpoints,
                "roomId", 0, "roomName", "", "isOnline", 1, "familyId", gateway.l("familyId"), "bindState", 1,
                "createTime", Accounts.now(), "creator", user.l("userId"), "toppingFlag", 2,
                "zCLVersion", "3", "stackVersion", "2"));
        for (int e = 1; e <= endpoints; e++) state(sub, e);
        return sub;
    }

    /** A002: the gateway fetches the firmware, reports progress (Status 1) and the end (Status 4) with its new version. */
    private void upgrade(Rec gateway, JsonObject command) {
        String version = command.has("versionCode") ? command.get("versionCode").getAsString() : GATEWAY_NEWEST;
        Function<Integer, Rec> progress = status -> envelope("A002", gateway.s("mac"), "", gateway.s("deviceType"))
                .with("extras", new Rec("Mac", gateway.s("mac"), "Online", 1, "Status", status));
        // The stub fetches no firmware file. It pushes one progress report (Status 1) after 300
        // ms. After 3 s it sets the stored swVersion to "V" + version + "_b1", so "1.3.0" becomes
        // "V1.3.0_b1", and pushes Status 4. It never reports a failure.
        server.soon(300, () -> push(gateway.l("familyId"), progress.apply(1)));
        server.soon(3000, () -> {
            store.touch(gateway.with("swVersion", "V" + version + "_b1"));
            push(gateway.l("familyId"), progress.apply(4));
        });
    }

    /** The gateway lets the device go and forgets it. */
    private Object subDeviceLeave(Req r) throws Req.Fail {
        Rec sub = subDevice(r.user, r.need("childMac"));
        store.delete(sub);
        for (Rec t : store.all("timings", t -> t.s("sdevMac").equals(sub.s("mac")))) store.delete(t);
        return CloudServer.ok();
    }

    private Object checkSubDeviceBindingState(Req r) throws Req.Fail {
        List<Rec> devices = new ArrayList<>();
        for (JsonElement mac : r.array("macs")) {
            Rec sub = store.find("subDevices", s -> s.s("mac").equalsIgnoreCase(mac.getAsString()));
            if (sub != null && server.accounts.member(r.user, sub.l("familyId")) != null) {
                devices.add(new Rec("mac", sub.s("mac"), "deviceName", sub.s("deviceName"), "prodIconSml", sub.s("deviceIconSml")));
            }
        }
        return CloudServer.ok(devices);
    }

    /** With endPointId, the label of that endpoint (name = labels by endpoint, comma-separated); else the device name. */
    private Object changeSubDeviceName(Req r) throws Req.Fail {
        Rec sub = subDevice(r.user, r.need("mac"));
        String name = r.need("deviceName");
        int endpoint = (int) r.l("endPointId");
        if (endpoint > 0) {
            List<String> labels = new ArrayList<>(List.of(String.valueOf(sub.s("name")).split(",", -1)));
            while (labels.size() < Math.max(endpoint, sub.i("endPoints"))) labels.add("");
            labels.set(endpoint - 1, name);
            sub.put("name", String.join(",", labels));
        } else {
            sub.put("deviceName", name);
        }
        store.touch(sub);
        return CloudServer.ok();
    }

    /** macRooms: [{mac, roomId}]. */
    private Object zigbeeSubDeviceRooms(Req r) throws Req.Fail {
        for (JsonElement e : r.array("macRooms")) {
            JsonObject entry = e.getAsJsonObject();
            Rec sub = subDevice(r.user, entry.get("mac").getAsString());
            Rec room = server.accounts.room(r.user, Store.number(entry.get("roomId").getAsString()));
            store.touch(sub.with("roomId", room.l("id"), "roomName", room.s("name")));
        }
        return CloudServer.ok();
    }

    /** bean.DeviceState of each endpoint of the devices asked for. */
    private Object deviceStates(Req r) {
        List<Rec> states = new ArrayList<>();
        for (JsonElement mac : r.array("macs")) {
            Rec sub = store.find("subDevices", s -> s.s("mac").equalsIgnoreCase(mac.getAsString()));
            if (sub == null || server.accounts.member(r.user, sub.l("familyId")) == null) continue;
            for (int e = 1; e <= Math.max(1, sub.i("endPoints")); e++) {
                Map<String, Object> state = state(sub, e);
                states.add(new Rec("DeviceType", sub.s("deviceType"), "Address", sub.s("mac"), "EndpointId", String.valueOf(e),
                        "State", new Rec("State", state.get("State"), "WorkMode", state.get("WorkMode"), "FanMode", state.get("FanMode"))));
            }
        }
        return CloudServer.ok(states);
    }

    /** Any device of a family by its id (the sysId of FMDEVLST). */
    Rec anyDevice(Rec user, long id) throws Req.Fail {
        for (String table : List.of("gateways", "subDevices", "cameras", "locks", "irDevices")) {
            Rec d = store.byId(table, id);
            if (d != null) {
                server.accounts.family(user, d.l("familyId"));
                return d;
            }
        }
        throw new Req.Fail(1107);
    }

    /** toppingFlag 1 pins a device to the top of the list, 2 (the default) does not. */
    private Object topping(Req r, int flag) throws Req.Fail {
        Rec device = anyDevice(r.user, r.needId("id"));
        store.touch(device.with("toppingFlag", flag, "toppingTime", flag == 1 ? Accounts.now() : null));
        return CloudServer.ok();
    }

    /** Every device of a family as FMDEVLST sends it (bean.FamilyDevice). */
    private List<Rec> familyDevices(long familyId) {
        List<Rec> rows = new ArrayList<>();
        for (Rec g : server.accounts.rows("gateways", familyId)) {
            // a gateway has no endpoints: its label is its name (GatewayMainActivity shows it)
            rows.add(familyDevice(g, g.s("mac"), "", g.s("mac"), g.s("name"), g.s("name"), 0));
        }
        for (Rec s : server.accounts.rows("subDevices", familyId)) {
            rows.add(familyDevice(s, s.s("mac"), "", s.s("gatewayMac"), s.s("deviceName"), s.s("name"), s.i("endPoints")));
        }
        for (Rec c : server.accounts.rows("cameras", familyId)) {
            rows.add(familyDevice(c, c.s("deviceSn"), c.s("deviceSn"), "", c.s("name"), "", 1));
        }
        for (Rec l : server.accounts.rows("locks", familyId)) {
            rows.add(familyDevice(l, l.s("deviceSn"), l.s("deviceSn"), "", l.s("deviceName"), "", 1));
        }
        for (Rec i : server.accounts.rows("irDevices", familyId)) {
            rows.add(familyDevice(i, i.s("deviceMac"), i.s("deviceSn"), "", i.s("deviceName"), i.s("deviceName"), 1));
        }
        return rows;
    }

    private static Rec familyDevice(Rec d, String mac, String sn, String gatewayMac, String name, String labels, int endpoints) {
        long id = d.containsKey("sysId") ? d.l("sysId") : d.l("id");
        Rec product = product(d.s("deviceType"), d.s("modelId"));
        return new Rec("sysId", id, "prodCode", product == null ? "" : product.s("prodCode"), "deviceMac", mac, "deviceSn", sn,
                "gatewayMac", gatewayMac, "deviceType", d.s("deviceType"), "modelId", d.s("modelId"), "deviceName", name,
                "endptLabel", labels, "roomId", d.l("roomId"), "roomName", d.s("roomName"), "isOnline", d.i("isOnline"),
                "stamp", d.s("stamp"), "dataFlag", d.i("dataFlag"), "bindState", 1, "toppingFlag", d.containsKey("toppingFlag") ? d.i("toppingFlag") : 2,
                "toppingTime", d.s("toppingTime"), "createTime", d.s("createTime"), "updateTime", d.s("createTime"), "creator", d.s("creator"),
                "endptCount", endpoints, "prtcType", product == null ? "" : product.s("prtcType"),
                "prodIconSml", product == null ? "" : product.s("prodIconSml"), "prodIconMid", product == null ? "" : product.s("prodIconMid"),
                "prodIconBig", product == null ? "" : product.s("prodIconBig"), "familyId", d.l("familyId"));
    }

    // ---- timers of a device (TimingsetActivity): action is the command as JSON, date yyyyMMdd,
    // time HHmm, week the days (bit 0 Monday .. bit 6 Sunday; 0 = once, on date), enable "1"/"0"

    private Object timing(Req r) throws Req.Fail {
        Rec sub = subDevice(r.user, r.need("mac"));
        Rec t = store.add("timings", new Rec("sdevMac", sub.s("mac"), "endPoint", r.has("endpointId") ? r.s("endpointId") : "1",
                "deviceType", sub.s("deviceType"), "actionInfo", r.need("action"), "date", r.s("date"), "time", r.need("time"),
                "week", r.has("week") ? r.s("week") : "0", "enable", r.has("enable") ? r.s("enable") : "1", "familyId", sub.l("familyId")));
        return CloudServer.ok(new Rec("id", t.l("id")));
    }

    private Object uTiming(Req r) throws Req.Fail {
        Rec t = store.byId("timings", r.needId("timingId"));
        if (t == null) throw new Req.Fail(1107);
        server.accounts.family(r.user, t.l("familyId"));
        if (r.has("endpointId")) t.put("endPoint", r.s("endpointId"));
        if (r.has("action")) t.put("actionInfo", r.s("action"));
        for (String key : List.of("date", "time", "week", "enable")) if (r.has(key)) t.put(key, r.s(key));
        store.touch(t);
        return CloudServer.ok();
    }

    private Object deleteTiming(Req r) throws Req.Fail {
        Rec t = store.byId("timings", r.needId("timingId"));
        if (t == null) throw new Req.Fail(1107);
        server.accounts.family(r.user, t.l("familyId"));
        store.delete(t);
        return CloudServer.ok();
    }

    /** TIMELIST: a page of a family's timers as rows "1" id, "2" deleted, "3" stamp, "4" device, "5" endpoint, "6" action, "7" date, "8" time, "9" week, "10" enable. */
    private Object timings(Req r) throws Req.Fail {
        long familyId = r.needId("familyId");
        List<Rec> rows = server.accounts.member(r.user, familyId) == null ? List.of() : server.accounts.rows("timings", familyId);
        Rec page = Store.page(rows, r.s("stamp"), (int) r.l("dataLine"));
        List<Map<String, String>> timings = new ArrayList<>();
        @SuppressWarnings("unchecked") List<Rec> merged = (List<Rec>) page.get("mergedList");
        for (Rec t : merged) {
            Map<String, String> row = new LinkedHashMap<>();
            String[] keys = {"id", "dataFlag", "stamp", "sdevMac", "endPoint", "actionInfo", "date", "time", "week", "enable"};
            for (int i = 0; i < keys.length; i++) row.put(String.valueOf(i + 1), t.s(keys[i]));
            timings.add(row);
        }
        return CloudServer.ok(new Rec("oldest", page.s("oldest"), "timings", timings));
    }

    private final Map<Long, String> lastRun = new LinkedHashMap<>();

    /** The gateway's clock: runs each enabled timer once in its minute. */
    private void runTimers() {
        LocalDateTime now = LocalDateTime.now();
        String minute = now.format(DateTimeFormatter.ofPattern("yyyyMMdd HHmm"));
        int dayBit = 1 << (now.getDayOfWeek().getValue() - 1);
        for (Rec t : store.all("timings", t -> "1".equals(t.s("enable")))) {
            long week = Store.number(t.s("week"));
            boolean due = week == 0 ? minute.equals(t.s("date") + " " + t.s("time"))
                    : (week & dayBit) != 0 && minute.endsWith(" " + t.s("time"));
            if (!due || minute.equals(lastRun.get(t.l("id")))) continue;
            lastRun.put(t.l("id"), minute);
            Rec sub = store.find("subDevices", s -> s.s("mac").equals(t.s("sdevMac")));
            if (sub == null) continue;
            JsonObject command;
            try {
                command = JsonParser.parseString(t.s("actionInfo")).getAsJsonObject();
            } catch (RuntimeException e) {
                continue;
            }
            int endpoint = (int) Store.number(t.s("endPoint"));
            int[] endpoints = endpoint == 255 || endpoint == 0 ? range(sub.i("endPoints")) : new int[]{endpoint};
            for (int e : endpoints) {
                apply(sub, e, command, null);
                report(sub, "4", e, "");
            }
            if (week == 0) store.touch(t.with("enable", "0"));
        }
    }

    // ---- the AES of directives and lock passwords (utils.AESUtil: hex of AES/ECB/PKCS5 over text
    // already padded PKCS#7-style to 16 bytes)

    static JsonObject decrypt(String hex) throws Req.Fail {
        try {
            return JsonParser.parseString(decryptText(hex)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Req.Fail(1301);
        }
    }

    static String decryptText(String hex) throws Req.Fail {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CloudServer.aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(hex(hex));
            int pad = plain.length == 0 ? 0 : plain[plain.length - 1];
            int length = pad > 0 && pad <= 16 && pad <= plain.length ? plain.length - pad : plain.length;
            return new String(plain, 0, length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Req.Fail(1301);
        }
    }

    static String encrypt(String text) throws Req.Fail {
        try {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            int pad = 16 - bytes.length % 16;
            byte[] padded = java.util.Arrays.copyOf(bytes, bytes.length + pad);
            java.util.Arrays.fill(padded, bytes.length, padded.length, (byte) pad);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CloudServer.aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(padded)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            System.out.println("cloud stand-in: the AES key lhzj.aes.key must be 16, 24 or 32 bytes");
            throw new Req.Fail(1301);
        }
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
