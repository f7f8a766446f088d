/*
 * Part of the cloud server stand-in (see CloudServer): scenes (multi-device scenes, a scene panel's
 * keys, the Zigbee scene and group numbers of a gateway), automations (linkages: a device trigger
 * that a sensed state meets runs their actions), security groups (pcGroup: armed or not) and
 * multi-control groups (switch endpoints that follow each other, which the gateway carries out),
 * with the cover pictures the server offers (a plain colour each).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Smart {

    private final CloudServer server;
    private final Store store;

    Smart(CloudServer server) {
        this.server = server;
        this.store = server.store;
        for (String name : List.of("images", "sceneImages")) server.route(name, r -> CloudServer.ok(images("scene", 8)));
        for (String name : List.of("linkageImages", "linkAgeImages")) server.route(name, r -> CloudServer.ok(images("linkage", 8)));
        for (String kind : List.of("scene", "linkage")) {
            for (int i = 1; i <= 8; i++) {
                byte[] cover = cover(Color.HSBtoRGB((i - 1) / 8f + (kind.equals("scene") ? 0 : 1 / 16f), 0.45f, 0.85f));
                server.open("/images/" + kind + "/" + i + ".jpg", r -> cover);
            }
        }
        server.route("nameRepeat", r -> nameFree(r, "scenes"));
        server.route("checkSceneName", r -> nameFree(r, "scenes"));
        server.route("multiScene", this::multiScene);
        server.route("multiSceneM", this::multiSceneM);
        server.route("multiSceneD", r -> deleteWithChildren(scene(r, "id"), "sceneDetails", "sceneId"));
        server.route("multiSceneDetails", r -> CloudServer.ok(children("sceneDetails", "sceneId", scene(r, "id").l("id"))));
        server.route("getSceneDetail", r -> {
            Rec scene = scene(r, "sceneId");
            return CloudServer.ok(scene.copy().with("multiSceneDetails", children("sceneDetails", "sceneId", scene.l("id"))));
        });
        server.route("updateSceneNameAndIcon", this::updateSceneNameAndIcon);
        server.route("sceneAssociate", r -> {
            Rec scene = scene(r, "sceneId");
            store.touch(scene.with("associatedDn", r.s("associatedDn") == null ? "" : r.s("associatedDn")));
            return CloudServer.ok();
        });
        server.route("multiSceneAssociated", this::multiSceneAssociated);
        server.route("multiSceneExec", this::multiSceneExec);
        server.route("deviceAction", this::deviceAction);
        server.route("getSIdAndGId", this::getSIdAndGId);
        server.route("createScene", this::createScene);
        server.route("rSceneAndGroup", this::rSceneAndGroup);
        server.route("linkAgeNameRepeat", r -> nameFree(r, "linkages"));
        server.route("multiLinkage", this::multiLinkage);
        server.route("linkage", this::gatewayLinkage);
        server.route("multilinkageM", this::multilinkageM);
        server.route("multiLinkageD", r -> deleteLinkage(r));
        server.route("rLinkage", r -> deleteLinkage(r));
        server.route("conditions", r -> CloudServer.ok(children("linkConditions", "linkageId", linkage(r).l("id"))));
        server.route("actions", r -> CloudServer.ok(children("linkActions", "linkageId", linkage(r).l("id"))));
        server.route("pcGroupCreate", this::pcGroupCreate);
        server.route("pcGroupModify", this::pcGroupModify);
        server.route("pcGroupDelete", r -> deleteWithChildren(pcGroup(r), "pcDetails", "groupId"));
        server.route("pcGroupDetails", r -> CloudServer.ok(children("pcDetails", "groupId", pcGroup(r).l("id"))));
        server.route("pcGroupDetailsByFamilyId", r -> {
            long familyId = server.accounts.familyOf(r).l("id");
            return CloudServer.ok(store.all("pcDetails", d -> d.l("familyId") == familyId));
        });
        server.route("pcGroupGroups", r -> {
            long familyId = server.accounts.familyOf(r).l("id");
            return CloudServer.ok(store.all("pcGroups", g -> g.l("familyId") == familyId));
        });
        server.route("create", this::createMultiControl);
        server.route("modify", this::modifyMultiControl);
        server.route("delete", r -> deleteWithChildren(multiControl(r), "multiPoints", "groupId"));
        server.route("multipointCtrlGroupContainThisDevice", this::groupOfEndpoint);
        server.route("deviceBindingState", this::deviceBindingState);
        server.syncTables.put("MSNLST", (user, familyId) -> server.accounts.rows("scenes", familyId));
        server.syncTables.put("MLKLST", (user, familyId) -> server.accounts.rows("linkages", familyId));
    }

    /** The cover pictures the server offers (bean.SceneImage). */
    private static List<Rec> images(String kind, int count) {
        List<Rec> images = new ArrayList<>();
        for (int i = 1; i <= count; i++) images.add(new Rec("id", i, "imagePath", "images/" + kind + "/" + i + ".jpg"));
        return images;
    }

    /** A preset cover: a plain picture of one colour (JPEG). */
    static byte[] cover(int rgb) {
        BufferedImage picture = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < picture.getWidth(); x++) for (int y = 0; y < picture.getHeight(); y++) picture.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 0 when no scene (linkage) of the family has the name, else 1105. */
    private Object nameFree(Req r, String table) throws Req.Fail {
        long familyId = server.accounts.familyOf(r).l("id");
        String name = r.need("name");
        if (store.find(table, x -> x.l("familyId") == familyId && name.equals(x.s("name"))) != null) throw new Req.Fail(1105);
        return CloudServer.ok();
    }

    private List<Rec> children(String table, String parentKey, long parentId) {
        return store.all(table, c -> c.l(parentKey) == parentId);
    }

    private Object deleteWithChildren(Rec parent, String childTable, String parentKey) {
        for (Rec c : children(childTable, parentKey, parent.l("id"))) store.delete(c);
        store.delete(parent);
        return CloudServer.ok();
    }

    private Rec owned(Req r, String table, String key) throws Req.Fail {
        Rec rec = store.byId(table, r.needId(key));
        if (rec == null) throw new Req.Fail(1107);
        server.accounts.family(r.user, rec.l("familyId"));
        return rec;
    }

    /**
     * Rows sent with a modifyType (0 add, 1 delete, 2 change; multi-control points use flag 1 add,
     * 2 delete): applied to the children of a parent record, stored with flag 0 (the app marks its
     * own new and changed rows with flag 1 and 2 until they are saved).
     */
    private void applyRows(JsonArray rows, String table, String parentKey, Rec parent, String kindKey, int add, int delete) {
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) continue;
            Rec row = Rec.of(e.getAsJsonObject());
            int kind = row.i(kindKey);
            Rec old = row.l("id") == 0 ? null : store.find(table, c -> c.l("id") == row.l("id") && c.l(parentKey) == parent.l("id"));
            if (kindKey.equals("flag") && old == null && row.l("devId") != 0) {
                old = store.find(table, c -> c.l(parentKey) == parent.l("id") && c.l("devId") == row.l("devId")
                        && c.l("endpointId") == row.l("endpointId"));
            }
            if (kind == delete) {
                if (old != null) store.delete(old);
            } else if (kind == add || old == null) {
                row.remove("id");
                store.add(table, row.with(parentKey, parent.l("id"), "familyId", parent.l("familyId"), "flag", 0, kindKey, 0));
            } else {
                old.putAll(row);
                store.touch(old.with("flag", 0, kindKey, 0));
            }
        }
    }

    // ---- scenes

    private Rec scene(Req r, String key) throws Req.Fail {
        return owned(r, "scenes", key);
    }

    private Object multiScene(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        String name = r.need("name");
        if (store.find("scenes", x -> x.l("familyId") == family.l("id") && name.equals(x.s("name"))) != null) throw new Req.Fail(1105);
        Rec scene = store.add("scenes", new Rec("name", name, "icon", r.has("icon") ? r.s("icon") : "images/scene/1.jpg",
                "associatedDn", r.has("associatedDn") ? r.s("associatedDn") : "", "creator", r.user.l("userId"), "flag", 0,
                "familyId", family.l("id"), "OnOff", 1));
        JsonArray details = r.array("multiSceneDetails");
        for (JsonElement e : details) if (e.isJsonObject()) e.getAsJsonObject().addProperty("modifyType", 0);
        applyRows(details, "sceneDetails", "sceneId", scene, "modifyType", 0, 1);
        return CloudServer.ok(new Rec("sceneId", scene.l("id"), "id", scene.l("id")));
    }

    private Object multiSceneM(Req r) throws Req.Fail {
        Rec scene = scene(r, "id");
        if (r.l("deleteFlag") == 1) return deleteWithChildren(scene, "sceneDetails", "sceneId");
        for (String key : List.of("name", "icon", "associatedDn")) if (r.has(key)) scene.put(key, r.s(key));
        applyRows(r.array("multiSceneDetails"), "sceneDetails", "sceneId", scene, "modifyType", 0, 1);
        store.touch(scene);
        return CloudServer.ok();
    }

    private Object updateSceneNameAndIcon(Req r) throws Req.Fail {
        Rec scene = scene(r, "sceneId");
        if (r.has("name")) scene.put("name", r.s("name"));
        if (r.has("file")) scene.put("icon", r.s("file"));
        store.touch(scene);
        return CloudServer.ok();
    }

    /**
     * The scenes of the family of the scene panel with this device id, each with the key
     * ("<mac>_<key>") it is tied to, if any (ScenePanelActivity picks those of its panel).
     */
    private Object multiSceneAssociated(Req r) throws Req.Fail {
        Rec panel = server.devices.anyDevice(r.user, r.needId("id"));
        return CloudServer.ok(store.all("scenes", s -> s.l("familyId") == panel.l("familyId")));
    }

    /** Runs a scene: every detail's action on its device; a security action (type 4) arms ("0", pcFlag 0) or disarms ("1") its group. */
    private Object multiSceneExec(Req r) throws Req.Fail {
        Rec scene = scene(r, "id");
        for (Rec detail : children("sceneDetails", "sceneId", scene.l("id"))) runAction(scene.l("familyId"), detail);
        return CloudServer.ok();
    }

    private void runAction(long familyId, Rec detail) {
        Rec group = detail.i("type") != 4 ? null : store.find("pcGroups", g -> g.l("id") == detail.l("devId") && g.l("familyId") == familyId);
        if (group != null) store.touch(group.with("pcFlag", "0".equals(detail.s("action")) ? 0 : 1));
        else run(familyId, detail.l("devId"), detail.s("deviceType"), (int) detail.l("endpointId"), detail.s("action"), detail.s("expand"));
    }

    /** Runs one action (JSON {State | Operate | Level | FanMode | WorkMode | Temperature, EndPoint}) on a device now. */
    private Object deviceAction(Req r) throws Req.Fail {
        Rec device = server.devices.anyDevice(r.user, r.needId("deviceId"));
        run(device.l("familyId"), device.l("id"), device.s("deviceType"), 0, r.need("action"), null);
        return CloudServer.ok();
    }

    private void run(long familyId, long devId, String deviceType, int endpoint, String action, String expand) {
        Rec sub = store.find("subDevices", s -> s.l("id") == devId && s.l("familyId") == familyId);
        if (sub == null || action == null) return;
        JsonObject command;
        try {
            command = JsonParser.parseString(action).getAsJsonObject();
            if (expand != null && expand.startsWith("[")) {
                for (JsonElement step : JsonParser.parseString(expand).getAsJsonArray()) {
                    if (step.isJsonObject()) step.getAsJsonObject().entrySet().forEach(e -> command.add(e.getKey(), e.getValue()));
                }
            }
        } catch (RuntimeException e) {
            return;
        }
        if (endpoint == 0) endpoint = command.has("EndPoint") ? (int) Store.number(command.get("EndPoint").getAsString()) : 1;
        int target = endpoint;
        server.devices.apply(sub, target, command, null);
        server.soon(200, () -> server.devices.report(sub, "4", target, ""));
    }

    /** The next free Zigbee scene and group numbers of a gateway (bean.GroupScene). */
    private Object getSIdAndGId(Req r) throws Req.Fail {
        Rec gateway = server.devices.gateway(r.user, r.need("gatewayMac"));
        long scene = 1, group = 1;
        for (Rec z : store.all("zigbeeScenes", z -> z.s("gatewayMac").equals(gateway.s("mac")))) {
            scene = Math.max(scene, z.l("sceneSequence") + 1);
            group = Math.max(group, z.l("groupSequence") + 1);
        }
        return CloudServer.ok(new Rec("sceneSequence", scene, "groupSequence", group));
    }

    /** A device endpoint's entry in a gateway's Zigbee scene (panel scenes). */
    private Object createScene(Req r) throws Req.Fail {
        Rec gateway = server.devices.gateway(r.user, r.need("gatewayMac"));
        Rec z = store.add("zigbeeScenes", new Rec("gatewayMac", gateway.s("mac"), "mac", r.need("mac"), "endPointId", r.l("endPointId"),
                "groupSequence", r.l("groupSequence"), "sceneSequence", r.l("sceneSequence"), "action", r.s("action"),
                "familyId", gateway.l("familyId")));
        return CloudServer.ok(new Rec("sceneId", z.l("id")));
    }

    private Object rSceneAndGroup(Req r) throws Req.Fail {
        String mac = r.need("mac");
        for (Rec z : store.all("zigbeeScenes", z -> z.s("mac").equalsIgnoreCase(mac) && z.l("endPointId") == r.l("endPointId")
                && z.l("groupSequence") == r.l("groupSequence") && z.l("sceneSequence") == r.l("sceneSequence"))) {
            server.accounts.family(r.user, z.l("familyId"));
            store.delete(z);
        }
        return CloudServer.ok();
    }

    // ---- automations

    private Rec linkage(Req r) throws Req.Fail {
        return owned(r, "linkages", "id");
    }

    private Object deleteLinkage(Req r) throws Req.Fail {
        Rec linkage = linkage(r);
        for (Rec c : children("linkConditions", "linkageId", linkage.l("id"))) store.delete(c);
        return deleteWithChildren(linkage, "linkActions", "linkageId");
    }

    private Rec newLinkage(Req r, Rec family, String name, String icon) throws Req.Fail {
        if (store.find("linkages", x -> x.l("familyId") == family.l("id") && name.equals(x.s("name"))) != null) throw new Req.Fail(1105);
        return store.add("linkages", new Rec("name", name, "icon", icon == null ? "images/linkage/1.jpg" : icon,
                "onOff", r.has("onOff") ? r.l("onOff") : 1, "logicType", r.has("logicType") ? r.s("logicType") : "1",
                "creator", String.valueOf(r.user.l("userId")), "flag", 0, "familyId", family.l("id")));
    }

    private void addAll(JsonArray rows, String table, Rec linkage) {
        for (JsonElement e : rows) if (e.isJsonObject()) e.getAsJsonObject().addProperty("modifyType", 0);
        applyRows(rows, table, "linkageId", linkage, "modifyType", 0, 1);
    }

    /** An automation: conditions (bean.MultiLinkageCondition) and actions (bean.MultiLinkageAction). */
    private Object multiLinkage(Req r) throws Req.Fail {
        Rec linkage = newLinkage(r, server.accounts.familyOf(r), r.need("name"), r.s("icon"));
        addAll(r.array("conditions"), "linkConditions", linkage);
        addAll(r.array("actions"), "linkActions", linkage);
        return CloudServer.ok(new Rec("id", linkage.l("id")));
    }

    /** The older form of an automation on one gateway: triggers and thresholds are its conditions. */
    private Object gatewayLinkage(Req r) throws Req.Fail {
        Rec linkage = newLinkage(r, server.accounts.familyOf(r), r.need("name"), r.s("file"));
        linkage.put("gatewayMac", r.s("gatewayMac"));
        addAll(r.array("lTriggers"), "linkConditions", linkage);
        addAll(r.array("lThresholds"), "linkConditions", linkage);
        addAll(r.array("lActions"), "linkActions", linkage);
        return CloudServer.ok(linkage.copy().with("linkageId", linkage.l("id")));
    }

    private Object multilinkageM(Req r) throws Req.Fail {
        Rec linkage = linkage(r);
        for (String key : List.of("name", "icon")) if (r.has(key)) linkage.put(key, r.s(key));
        if (r.has("onOff")) linkage.put("onOff", r.l("onOff"));
        applyRows(r.array("conditionDtos"), "linkConditions", "linkageId", linkage, "modifyType", 0, 1);
        applyRows(r.array("actionDtos"), "linkActions", "linkageId", linkage, "modifyType", 0, 1);
        store.touch(linkage);
        return CloudServer.ok();
    }

    /**
     * A device reported a sensed state (Devices.sense): each enabled automation of its family with a
     * trigger on that device which the state meets, within its effective period, runs its actions
     * as a scene's.
     */
    void sensed(Rec sub, Map<String, Object> state) {
        for (Rec trigger : store.all("linkConditions", c -> c.l("devId") == sub.l("id") && c.l("familyId") == sub.l("familyId"))) {
            Rec linkage = store.byId("linkages", trigger.l("linkageId"));
            if (linkage == null || linkage.l("onOff") != 1 || !meets(trigger, state) || !inPeriod(linkage)) continue;
            for (Rec action : children("linkActions", "linkageId", linkage.l("id"))) runAction(linkage.l("familyId"), action);
        }
    }

    /**
     * propertyType 11 compares the temperature, 12 the humidity, the others the alarm state;
     * compareType 2 higher, 3 lower, 4 not higher, else equal.
     */
    private static boolean meets(Rec trigger, Map<String, Object> state) {
        int type = trigger.i("propertyType");
        Object value = state.get(type == 11 ? "Temperature" : type == 12 ? "Humidity" : "Alarm");
        try {
            double now = Double.parseDouble(String.valueOf(value)), wanted = Double.parseDouble(trigger.s("propertyOne"));
            int compare = trigger.i("compareType");
            return compare == 2 ? now > wanted : compare == 3 ? now < wanted : compare == 4 ? now <= wanted : now == wanted;
        } catch (RuntimeException notANumber) {
            return false;
        }
    }

    /** Whether now lies within the automation's effective period (its propertyType 2 condition, HHmmss to HHmmss), if any. */
    private boolean inPeriod(Rec linkage) {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HHmmss"));
        for (Rec c : children("linkConditions", "linkageId", linkage.l("id"))) {
            if (c.i("propertyType") == 2 && (now.compareTo(c.s("propertyOne")) < 0 || now.compareTo(c.s("propertyTwo")) > 0)) return false;
        }
        return true;
    }

    // ---- security groups: pcFlag 0 armed, 1 not (the app's values)

    private Rec pcGroup(Req r) throws Req.Fail {
        return owned(r, "pcGroups", "id");
    }

    private Object pcGroupCreate(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        String name = r.need("name");
        if (store.find("pcGroups", x -> x.l("familyId") == family.l("id") && name.equals(x.s("name"))) != null) throw new Req.Fail(1105);
        Rec group = store.add("pcGroups", new Rec("familyId", family.l("id"), "name", name, "icon", "", "pcFlag", r.l("pcFlag")));
        addDetails(r.array("preventControls"), group);
        return CloudServer.ok(new Rec("id", group.l("id")));
    }

    private void addDetails(JsonArray rows, Rec group) {
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) continue;
            Rec row = Rec.of(e.getAsJsonObject());
            if (row.i("modifyType") == 1) {
                Rec old = store.find("pcDetails", d -> d.l("groupId") == group.l("id") && (d.l("id") == row.l("id") || d.l("devId") == row.l("devId")));
                if (old != null) store.delete(old);
                continue;
            }
            row.remove("id");
            store.add("pcDetails", row.with("groupId", group.l("id"), "familyId", group.l("familyId"), "flag", 0, "modifyType", 0));
        }
    }

    /** Arms or disarms (pcFlag), renames, and adds (modifyType 0) or removes (1) devices. */
    private Object pcGroupModify(Req r) throws Req.Fail {
        Rec group = pcGroup(r);
        if (r.has("name")) group.put("name", r.s("name"));
        if (r.has("pcFlag")) group.put("pcFlag", r.l("pcFlag"));
        addDetails(r.array("preventControlModifies"), group);
        store.touch(group);
        return CloudServer.ok();
    }

    // ---- multi-control groups (bean.MultipointCtrlGroup points: devId, endpointId)

    private Rec multiControl(Req r) throws Req.Fail {
        return owned(r, "multiControls", "id");
    }

    private void fill(Rec group) {
        for (Rec p : children("multiPoints", "groupId", group.l("id"))) {
            Rec sub = store.find("subDevices", s -> s.l("id") == p.l("devId"));
            if (sub != null) p.with("mac", sub.s("mac"), "deviceName", sub.s("deviceName"), "deviceType", sub.s("deviceType"),
                    "modelId", sub.s("modelId"), "prodIconSml", sub.s("deviceIconSml"), "name", sub.s("name"));
            p.put("groupName", group.s("name"));
        }
    }

    private Object createMultiControl(Req r) throws Req.Fail {
        Rec family = server.accounts.familyOf(r);
        Rec group = store.add("multiControls", new Rec("familyId", family.l("id"), "name", r.need("name"), "onOff", r.l("onOff")));
        JsonArray points = r.array("multiPoints");
        for (JsonElement e : points) if (e.isJsonObject()) e.getAsJsonObject().addProperty("flag", 1);
        applyRows(points, "multiPoints", "groupId", group, "flag", 1, 2);
        fill(group);
        return CloudServer.ok(new Rec("id", group.l("id")));
    }

    private Object modifyMultiControl(Req r) throws Req.Fail {
        Rec group = multiControl(r);
        if (r.has("name")) group.put("name", r.s("name"));
        if (r.has("onOff")) group.put("onOff", r.l("onOff"));
        applyRows(r.array("multiPointModifies"), "multiPoints", "groupId", group, "flag", 1, 2);
        fill(group);
        store.touch(group);
        return CloudServer.ok();
    }

    /** The group holding this endpoint of the device, with its points (as a bean.User: id, name, onOff, details), or none. */
    private Object groupOfEndpoint(Req r) throws Req.Fail {
        Rec device = server.devices.anyDevice(r.user, r.needId("devId"));
        Rec point = store.find("multiPoints", p -> p.l("devId") == device.l("id") && p.l("endpointId") == r.l("endpointId"));
        if (point == null) return CloudServer.ok();
        Rec group = store.byId("multiControls", point.l("groupId"));
        if (group == null) return CloudServer.ok();
        fill(group);
        return CloudServer.ok(group.copy().with("details", children("multiPoints", "groupId", group.l("id"))));
    }

    /** The endpoints of the device that are in a group already. */
    private Object deviceBindingState(Req r) throws Req.Fail {
        Rec device = server.devices.anyDevice(r.user, r.needId("devId"));
        List<Rec> points = store.all("multiPoints", p -> p.l("devId") == device.l("id"));
        for (Rec p : points) {
            Rec group = store.byId("multiControls", p.l("groupId"));
            if (group != null) fill(group);
        }
        return CloudServer.ok(points);
    }

    /** The gateway makes the other endpoints of an enabled multi-control group follow an on/off change. */
    void followed(Rec sub, int endpoint, Object state) {
        for (Rec p : store.all("multiPoints", p -> p.l("devId") == sub.l("id") && p.l("endpointId") == endpoint)) {
            Rec group = store.byId("multiControls", p.l("groupId"));
            if (group == null || group.l("onOff") != 1) continue;
            for (Rec other : children("multiPoints", "groupId", group.l("id"))) {
                if (other == p) continue;
                Rec target = store.find("subDevices", s -> s.l("id") == other.l("devId"));
                if (target == null) continue;
                int e = other.i("endpointId");
                if (state.equals(Devices.state(target, e).get("State"))) continue;
                Devices.state(target, e).put("State", state);
                store.touch(target);
                server.soon(300, () -> server.devices.report(target, "4", e, "0106"));
            }
        }
    }
}
