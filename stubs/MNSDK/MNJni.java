/*
 * Stand-in for the camera vendor's native P2P layer (device side of the SDK): each request reaches
 * the camera with that serial number in the in-memory MNCloud and answers at once, on the calling
 * thread, with the JSON the device would send: {"result":true,"code":0,"params":{...}} for
 * getConfig, {"result":true,"code":0} for setConfig. A camera that is unknown or offline does not
 * answer: the request returns "". The login's domain and area are only stored.
 */
package MNSDK;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class MNJni {

    /** Kinds of player task, reported by MNPlayControl's OnTaskStatus. */
    public static class MNTaskType {
        public enum MNAV_TASK_TYPE_t {MTT_P2P_REALPLAY, MTT_P2P_SD_PLAYBACK, MTT_CLOUD_ALARM}
    }

    /** States of a player task. */
    public static class MNTaskStatusCode {
        public enum MNTASK_STATUS_CODE_t {
            MNTS_READY, MNTS_CONNECTING, MNTS_RUNNING, MNTS_PAUSED, MNTS_STOPPED, MNTS_CANCELING,
            MNTS_DESTROYED, MNTS_DEVICE_OFFLINE, MNTS_CONNECT_FAILED
        }
    }

    public static int Login(String userId, String accessToken, String domain, String area) {
        synchronized (MNCloud.class) {
            MNCloud.jniUserId = userId;
            MNCloud.jniToken = accessToken;
            MNCloud.jniDomain = domain;
            MNCloud.jniArea = area;
        }
        return 0;
    }

    public static String RequestMotionDetect(String sn, String json, int timeout) {
        return request(sn, "MotionDetect", json);
    }

    public static String RequestVideoInOptions(String sn, String json, int timeout) {
        return request(sn, "VideoInOptions", json);
    }

    public static String RequestNTPConfig(String sn, String json, int timeout) {
        return request(sn, "NTP", json);
    }

    public static String RequestAudioOutputVolume(String sn, String json, int timeout) {
        return request(sn, "AudioOutput", json);
    }

    public static String RequestSound(String sn, String json, int timeout) {
        return request(sn, "Sound", json);
    }

    /** Record mode: AllDayRecord on records the TF card all the time, off only on events. */
    public static String RequestAlarmRecord(String sn, String json, int timeout) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        if (c == null) return "";
        synchronized (c) {
            boolean before = c.flag("AlarmRecord", "AllDayRecord");
            String answer = request(sn, "AlarmRecord", json);
            boolean after = c.flag("AlarmRecord", "AllDayRecord");
            long now = System.currentTimeMillis();
            if (before && !after) c.addLocalRecord(c.recordingSince, now, 1);
            if (!before && after) c.recordingSince = now;
            return answer;
        }
    }

    /** {"result":true,"code":0,"params":[{"Name","Status","TotalSpace","FreeSpace"}]}; no card: []. */
    public static String GetTFState(String sn, int timeout) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        if (c == null) return "";
        JsonArray params = new JsonArray();
        synchronized (c) {
            if (c.tfPresent) {
                params.add(MNCloud.json("Name", "sd0", "Status", c.tfStatus, "TotalSpace", c.tfTotal,
                        "FreeSpace", c.tfTotal - c.tfUsed()));
            }
        }
        return MNCloud.json("result", true, "code", 0, "params", params).toString();
    }

    /** Formats the card named in {"Name":..,"Part":0}: records are erased. */
    public static String SetTFStorageFormatting(String sn, String json, int timeout) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        if (c == null) return "";
        String name = "";
        try {
            name = JsonParser.parseString(json).getAsJsonObject().get("Name").getAsString().trim();
        } catch (RuntimeException e) {
            // no name: answered as a failure below
        }
        boolean ok = c.tfPresent && "sd0".equals(name);
        if (ok) c.formatTf();
        return MNCloud.json("result", ok, "code", ok ? 0 : -1).toString();
    }

    public static int SetDeviceReboot(String sn) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        if (c == null) return -1;
        synchronized (c) {
            c.reboots++;
            if (c.flag("AlarmRecord", "AllDayRecord")) {
                long now = System.currentTimeMillis();
                c.addLocalRecord(c.recordingSince, now, 1);
                c.recordingSince = now;
            }
        }
        return 0;
    }

    /** getConfig answers the stored settings; setConfig merges params, keys matched without case. */
    static String request(String sn, String name, String json) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        if (c == null) return "";
        JsonObject req;
        try {
            req = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return MNCloud.json("result", false, "code", -1).toString();
        }
        String method = req.has("method") ? req.get("method").getAsString() : "getConfig";
        synchronized (c) {
            JsonObject cfg = c.config.get(name);
            if ("setConfig".equals(method)) {
                if (!req.has("params") || !req.get("params").isJsonObject()) {
                    return MNCloud.json("result", false, "code", -1).toString();
                }
                for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("params").entrySet()) {
                    String key = e.getKey();
                    for (String k : cfg.keySet()) {
                        if (k.equalsIgnoreCase(key)) {
                            key = k;
                            break;
                        }
                    }
                    cfg.add(key, e.getValue());
                }
                return MNCloud.json("result", true, "code", 0).toString();
            }
            return MNCloud.json("result", true, "code", 0, "params", cfg.deepCopy()).toString();
        }
    }
}
