/*
 * Static helpers for the app's device screens and requests. They build JSON bodies and parameter
 * maps for scene and device calls, turn stored action JSON into display text, and map device types
 * and scene values to command codes, action keys and endpoint ids. They also copy device state
 * from several message shapes into SubDeviceInfo and list air-conditioner infrared libraries by
 * brand. getAction writes one action key and value into a map, getCommandType looks for that key,
 * and controlDevice reads the key matching CommandType to build the Command object it encrypts
 * into Directive. Shared state is the click timestamp used by isFastClick, the GSON instance, and
 * the entries read from or cleared in SPUtils storage and MyApplication.
 */
package cc.belrania.lhzj.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.Ac_libs;
import cc.belrania.lhzj.bean.DeviceState;
import cc.belrania.lhzj.bean.DeviceStateDetail;
import cc.belrania.lhzj.bean.IrCode;
import cc.belrania.lhzj.bean.SceneDetail;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.ZigbeeA007ChildState;
import cc.belrania.lhzj.bean.ZigbeeA007State;
import cc.belrania.lhzj.bean.ZigbeeA007StateJSON;
import cc.belrania.lhzj.bean.camera.IrCodeDetail;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtil {
    /**
     * Time of the most recent isFastClick call, in epoch milliseconds. It starts at 0, so the
     * first call is always accepted, and every caller in the process shares it.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted isFastClick calls.
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Shared Gson that maps Java field names to UpperCamelCase JSON keys, so a field deviceType
     * reads and writes the key DeviceType. getObject uses it, while getBody and getObjectList
     * create plain Gson instances that keep field names as written.
     */
    public static Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();


    /**
     * Serializes the map with a default Gson into a JSON request body whose keys are the map keys
     * exactly as given, with no renaming policy applied.
     */
    public static RequestBody getBody(Map<String, Object> map) {
        String str = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);
    }

    /**
     * Returns true when the call is allowed, that is when at least 2000 ms have passed since the
     * previous call. Example: calls at 10000, 11500 and 13600 ms give true (the timestamp starts
     * at 0), false (gap 1500) and true (gap 2100).
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        // The timestamp is updated on every call, rejected ones included, so repeated taps with
        // gaps under 2000 ms keep returning false until the taps pause for the full delay.
        lastClickTime = currentTime;
        return isAllowClick;
    }


    /**
     * 比较版本号的大小（只比较前三位）
     *
     * @param version1 待比较的版本号
     * @param version2 基准版本号
     * @return true表示version2版本号小，否则false
     */

    public static boolean isOldVersion(String version1, String version2) {
        // Null or empty inputs return false before any parsing.
        if (version1 == null || "".equals(version1)) return false;
        if (version2 == null || "".equals(version2)) return false;
        // The arrays are crossed relative to the parameter names: version1Array holds the parts of
        // version2 and version2Array holds the parts of version1. As a result, each branch below
        // returns true only when version1 is greater than version2.
        String[] version1Array = version2.trim().split("\\.");
        String[] version2Array = version1.trim().split("\\.");
        // 依次判断每位的大小
        if (Integer.parseInt(version2Array[0]) > Integer.parseInt(version1Array[0])) {
            return true;
        } else if (Integer.parseInt(version2Array[0]) == Integer.parseInt(version1Array[0])) {

            // Parts are compared as integers, not as text, so "1.10.0" against "1.9.0" returns
            // true here because 10 > 9.
            if (Integer.parseInt(version2Array[1]) > Integer.parseInt(version1Array[1])) {
                return true;
            } else if (Integer.parseInt(version2Array[1]) == Integer.parseInt(version1Array[1])) {

                // Example: isOldVersion("1.2.10", "1.2.9") reaches this comparison with 10 > 9 and
                // returns true, while isOldVersion("1.2.9", "1.2.10") returns false.
                if (Integer.parseInt(version2Array[2]) > Integer.parseInt(version1Array[2])) {
                    return true;
                } else if (Integer.parseInt(version2Array[2]) == Integer.parseInt(version1Array[2])) {
                    // Equal versions return false, so true always means that version1 is strictly
                    // greater in its first three parts.
                    return false;
                } else {
                    return false;
                }

            } else {
                return false;
            }

        } else {
            return false;
        }
    }


    /**
     * Builds a display line for one stored device action. deviceType selects how A_OUT, a single
     * JSON object string, is read, and recognised keys become localized status text. Unrecognised
     * types or missing keys leave the builder empty. A null deviceType throws NullPointerException
     * from the string switch.
     */
    public static SpannableStringBuilder dealAction(String equipNames, String deviceType, String A_OUT, String endpointValue) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        JSONObject result;
        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                // fastjson parses A_OUT as one object. Only the wc0101 case catches parse errors,
                // so a malformed A_OUT for these types throws out of this method.
                result = JSONObject.parseObject(A_OUT);
                // For switch-like types nothing at all is appended unless the action has a State
                // key, so the name only ever appears together with an on/off text.
                if (result.containsKey("State")) {
                    // A non-empty name without commas is used for every endpoint. A
                    // comma-separated list is indexed by endpoint instead.
                    if (!TextUtils.isEmpty(equipNames) && !equipNames.contains(",")) {
                        builder.append(equipNames);
                    } else {
                        if (!TextUtils.isEmpty(equipNames)) {
                            // Endpoints 1 to 4 pick list entries 0 to 3, so the list must hold at
                            // least as many names as the endpoint number or the index throws. For
                            // example, "Hall,Porch" with endpoint "2" appends "Porch". Endpoint
                            // 255 uses the home_tip105 text, and any other endpoint appends no
                            // name.
                            String[] values = equipNames.split(",");
                            switch (endpointValue) {
                                case "1":
                                    builder.append(values[0]);
                                    break;
                                case "2":
                                    builder.append(values[1]);
                                    break;
                                case "3":
                                    builder.append(values[2]);
                                    break;
                                case "4":
                                    builder.append(values[3]);
                                    break;
                                case "255":
                                    builder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                    break;
                            }
                        } else {
                            // With no names at all, the endpoint is shown as S1 to S4.
                            switch (endpointValue) {
                                case "1":
                                    builder.append("S1");
                                    break;
                                case "2":
                                    builder.append("S2");
                                    break;
                                case "3":
                                    builder.append("S3");
                                    break;
                                case "4":
                                    builder.append("S4");
                                    break;
                                case "255":
                                    builder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                    break;
                            }
                        }
                    }
                    // Worked result: equipNames "Hall,Porch", endpoint "1" and A_OUT {"State":"1"}
                    // give "Hall " followed by the device_add_tip134 text. Any State other than
                    // "1" selects device_add_tip135 instead.
                    builder.append(" ");
                    if (result.getString("State").equals("1")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    } else {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    }
                }
                break;
            case "1304":
                result = JSONObject.parseObject(A_OUT);
                if (result.containsKey("Operate")) {
                    // Operate "0" and any other Operate value choose between two texts. Level is
                    // read only when Operate is absent and is shown as a percentage, so
                    // {"Level":"40"} gives "40%".
                    if (result.getString("Operate").equals("0")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                    } else {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                    }
                } else if (result.containsKey("Level")) {
                    builder.append(result.getString("Level") + "%");
                }
                break;
            case "1305":
                result = JSONObject.parseObject(A_OUT);
                if (result.containsKey("FanMode")) {
                    // FanMode 0, 1 and 3 each have their own text. Every other value, 2 included,
                    // falls to the device_add_tip134 text.
                    if (result.getString("FanMode").equals("0")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    } else if (result.getString("FanMode").equals("1")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                    } else if (result.getString("FanMode").equals("3")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                    } else {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                break;
            case "1306":
                result = JSONObject.parseObject(A_OUT);
                if (result.containsKey("WorkMode")) {
                    if (result.getString("WorkMode").equals("0")) {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    } else {
                        builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                // Temperature follows the mode text with no separator:
                // {"WorkMode":"1","Temperature":"26"} gives the device_add_tip134 text immediately
                // followed by "26℃".
                if (result.containsKey("Temperature")) {
                    builder.append(result.getString("Temperature") + "℃");
                }
                break;
            case "1307":
                result = JSONObject.parseObject(A_OUT);
                if (result.containsKey("WorkMode")) {
                    // WorkMode values other than 0, 3, 4, 7, 8 and 10 add nothing. The texts for
                    // 3, 4 and 7 carry a trailing space that separates them from the fan text that
                    // follows.
                    switch (result.getString("WorkMode")) {
                        case "0":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                            break;
                        case "7":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip82) + " ");
                            break;
                        case "4":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip80) + " ");
                            break;
                        case "3":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip79) + " ");
                            break;
                        case "8":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip81));
                            break;
                        case "10":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                            break;
                    }
                }
                if (result.containsKey("FanMode")) {
                    // Only FanMode 1 to 3 add text; 0 or any other value adds nothing.
                    switch (result.getString("FanMode")) {
                        case "1":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                            break;
                        case "2":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip138));
                            break;
                        case "3":
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                            break;
                    }

                }
                if (result.containsKey("Temperature")) {
                    // For this type the temperature gets a leading space and no unit, unlike the ℃
                    // suffix used for type 1306.
                    builder.append(" " + result.getString("Temperature"));
                }
                break;
            case "wc0101":
                try {
                    // This case alone parses with org.json and catches failures, so a malformed
                    // A_OUT here yields an empty builder instead of an exception.
                    org.json.JSONObject jsonW = new org.json.JSONObject(A_OUT);
                    if (jsonW.has("kClose")) {
                        // getBoolean accepts a JSON boolean or the strings "true" and "false". Any
                        // other value throws, is caught below, and leaves the text empty.
                        if (jsonW.getBoolean("kClose")) {
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                        } else {
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip185));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return builder;
    }

    /**
     * Uses the same text rules as dealAction, with two differences. For 1304 to 1307, A_OUT is a
     * JSON array of action objects whose texts are appended in array order. The whole switch also
     * runs inside one try, so any error, a null deviceType included, returns the text built up to
     * that point instead of throwing.
     */
    public static SpannableStringBuilder dealTimingAction(String equipNames, String deviceType, String A_OUT, String endpointValue) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            switch (deviceType) {
                case "1001":
                case "1002":
                case "1101":
                case "1102":
                case "1103":
                case "1104":
                case "1341":
                    // The object is parsed before any name is appended, so a malformed A_OUT
                    // returns an empty builder.
                    org.json.JSONObject result = new org.json.JSONObject(A_OUT);
                    // As in dealAction, a single name with no comma is used whatever the endpoint;
                    // with a comma list the name is picked by endpoint. The name is
                    // appended whether or not State exists.
                    if (!TextUtils.isEmpty(equipNames) && !equipNames.contains(",")) {
                        builder.append(equipNames);
                    } else if (!TextUtils.isEmpty(equipNames)) {
                        String[] values = equipNames.split(",");
                        switch (endpointValue) {
                            case "1":
                                builder.append(values[0]);
                                break;
                            case "2":
                                builder.append(values[1]);
                                break;
                            case "3":
                                builder.append(values[2]);
                                break;
                            case "4":
                                builder.append(values[3]);
                                break;
                            case "255":
                                builder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                break;
                        }
                    } else {
                        switch (endpointValue) {
                            case "1":
                                builder.append("S1");
                                break;
                            case "2":
                                builder.append("S2");
                                break;
                            case "3":
                                builder.append("S3");
                                break;
                            case "4":
                                builder.append("S4");
                                break;
                            case "255":
                                builder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                break;
                        }
                    }
                    builder.append(" ");
                    // Unlike in dealAction, a missing State still leaves the name and the trailing
                    // space in the result.
                    if (result.has("State")) {
                        if (result.getString("State").equals("1")) {
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                        } else {
                            builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                        }
                    }
                    break;
                case "1304":
                    JSONArray resultsJSON = new JSONArray(A_OUT);
                    // Example: A_OUT [{"Operate":"0"},{"Level":"60"}] appends the device_add_tip65
                    // text and then "60%", with no separator between the entries.
                    for (int a = 0; a < resultsJSON.length(); a++) {
                        org.json.JSONObject result1 = resultsJSON.getJSONObject(a);
                        if (result1.has("Operate")) {
                            if (result1.getString("Operate").equals("0")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                            } else {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                            }
                        } else if (result1.has("Level")) {
                            builder.append(result1.getString("Level") + "%");
                        }
                    }
                    break;
                case "1305":
                    JSONArray resultsJSON1 = new JSONArray(A_OUT);
                    // Each element is read like the single object in dealAction. An element that
                    // is not a JSON object throws, and the result ends with the text of the
                    // previous element.
                    for (int a = 0; a < resultsJSON1.length(); a++) {
                        org.json.JSONObject result1 = resultsJSON1.getJSONObject(a);
                        if (result1.has("FanMode")) {
                            if (result1.getString("FanMode").equals("0")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                            } else if (result1.getString("FanMode").equals("1")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                            } else if (result1.getString("FanMode").equals("3")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                            } else {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                            }
                        }
                    }
                    break;
                case "1306":
                    JSONArray resultsJSON2 = new JSONArray(A_OUT);
                    // For [{"WorkMode":"1","Temperature":"24"}] the result is the
                    // device_add_tip134 text immediately followed by "24℃".
                    for (int a = 0; a < resultsJSON2.length(); a++) {
                        org.json.JSONObject result1 = resultsJSON2.getJSONObject(a);
                        if (result1.has("WorkMode")) {
                            if (result1.getString("WorkMode").equals("0")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                            } else {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                            }
                        }
                        if (result1.has("Temperature")) {
                            builder.append(result1.getString("Temperature") + "℃");
                        }
                    }
                    break;
                case "1307":
                    JSONArray resultsJSON3 = new JSONArray(A_OUT);

                    // With several elements, their mode, fan and temperature texts are
                    // concatenated in array order.
                    for (int a = 0; a < resultsJSON3.length(); a++) {
                        org.json.JSONObject result3 = resultsJSON3.getJSONObject(a);
                        if (result3.has("WorkMode")) {
                            switch (result3.getString("WorkMode")) {
                                case "0":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                                    break;
                                case "7":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip82) + " ");
                                    break;
                                case "4":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip80) + " ");
                                    break;
                                case "3":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip79) + " ");
                                    break;
                                case "8":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip81));
                                    break;
                                case "10":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                                    break;
                            }
                        }

                        if (result3.has("FanMode")) {
                            switch (result3.getString("FanMode")) {
                                case "1":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                                    break;
                                case "2":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip138));
                                    break;
                                case "3":
                                    builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                                    break;
                            }

                        }
                        if (result3.has("Temperature")) {
                            builder.append(" " + result3.getString("Temperature"));
                        }
                    }
                    break;
                case "wc0101":
                    // A wc0101 parse failure is caught by this inner handler, so the outer handler
                    // never sees it; the result is the empty builder either way.
                    try {
                        org.json.JSONObject jsonW = new org.json.JSONObject(A_OUT);
                        if (jsonW.has("kClose")) {
                            if (jsonW.getBoolean("kClose")) {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                            } else {
                                builder.append(MyApplication.getAppContext().getString(R.string.device_add_tip185));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }


    /**
     * Builds the parameter map for a scene request: the appCode value, the stored access token,
     * and seven values copied from the input map, with gatewayMac taken from the input's TargetMac
     * key. Keys missing from the input are stored as null values.
     */
    public static Map<String, Object> getCreateScene(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call, so it is the most recently stored one;
        // after exitApp it is the empty string.
        params.put("accessToken",(String) SPUtils.getInstance().getString("accessToken"));
        params.put("gatewayMac", map.get("TargetMac"));
        params.put("mac", map.get("mac"));
        params.put("endPointId", map.get("endPointId"));
        params.put("groupSequence", map.get("groupSequence"));
        params.put("sceneSequence", map.get("sceneSequence"));
        params.put("action", map.get("action"));
        return params;
    }

    /**
     * Parameter map for a single device action: appCode, the stored access token, and deviceId,
     * familyId and action copied from the input.
     */
    public static Map<String, Object> getDeviceAction(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken",(String) SPUtils.getInstance().getString("accessToken"));
        params.put("deviceId", map.get("deviceId"));
        params.put("familyId", map.get("familyId"));
        params.put("action", map.get("action"));
        return params;
    }


    /**
     * Chooses the command type for a scene item from its device type and, for multi-function
     * devices, from which action key the map holds. getAction writes exactly one such key (State,
     * Operate, Level, FanMode, WorkMode or Temperature). Types not listed, such as 1104 and 1341,
     * return "", and so do 1304, 1306 and 1307 when none of their keys is present.
     */
    public static String getCommandType(Map<String, Object> map, SceneDetail item2) {
        String commandType = "";
        switch (item2.getDeviceType()) {
            case "1001":
            case "1002":
                commandType = "0105";
                break;
            case "1101":
            case "1102":
            case "1103":
                commandType = "0106";
                break;
            case "1304":
                // Operate is checked before Level, so a map holding both yields the Operate
                // command type.
                if (map.containsKey("Operate")) {
                    commandType = "010D";

                } else if (map.containsKey("Level")) {
                    commandType = "010C";
                } else {
                    commandType = "";
                }
                break;
            case "1305":
                commandType = "011E";
                break;
            case "1306":
                if (map.containsKey("WorkMode")) {
                    commandType = "011F";
                } else {
                    if (map.containsKey("Temperature")) {
                        commandType = "011C";
                    } else {
                        commandType = "";
                    }
                }
                break;
            case "1307":
                // For 1307 the precedence is WorkMode, then FanMode, then Temperature; a map
                // holding FanMode and Temperature yields "011E".
                if (map.containsKey("WorkMode")) {
                    commandType = "011F";
                } else {
                    if (map.containsKey("FanMode")) {
                        commandType = "011E";
                    } else {
                        if (map.containsKey("Temperature")) {
                            commandType = "011C";
                        } else {
                            commandType = "";
                        }
                    }
                }
                break;

        }
        return commandType;
    }

    /**
     * 组装控制指令，SdkCommand经AES加密后放入Directive
     */
    public static Map<String, Object> controlDevice(Map<String, Object> map) {
        // Builds the request params. appCode, the stored access token, BusinessType, TargetMac and
        // DeviceType are copied in plainly. The command goes into a JSON object {"SdkCommand":
        // {...}}, which is AES-encrypted with Constant.AES_KEY and stored as Directive. Each
        // branch below fills that structure differently, and if none matches the params are
        // returned without a Directive.
        Map<String, Object> params = new HashMap<>();
        org.json.JSONObject sdkCommand = null;
        org.json.JSONObject command = null;
        org.json.JSONObject base = null;
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("BusinessType", map.get("BusinessType"));
        params.put("TargetMac", map.get("TargetMac"));
        params.put("DeviceType", map.get("DeviceType"));
        try {
            command = new org.json.JSONObject();
            sdkCommand = new org.json.JSONObject();
            base = new org.json.JSONObject();
            // BusinessType and CommandType must be present, because equals is called on the map
            // values; a missing key throws NullPointerException, which the JSONException handler
            // below does not catch. Branch order matters: BusinessType "0" with 0120 or 0121 is
            // handled here or two branches down whatever the Action, so the Action "D" branches
            // further down only apply to other business types.
            if (map.get("BusinessType").equals("0") && map.get("CommandType").equals("0120")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                base.put("SdkCommand", sdkCommand);
                // Command holds Action and GroupId, and SdkCommand holds Address, EndpointId and
                // CommandType. This branch sets no GroupId at the SdkCommand level.
                params.put("Directive", AESUtil.encryptString2String(base.toString(), Constant.AES_KEY));
                LogUtils.i("receiver__[[sendGroup]]_" + map.get("Address") + "__" + map.get("EndpointId"));

            } else if (map.get("BusinessType").equals("4")) {
                // DeviceType selects which action key is copied into Command. For 1304, 1306 and
                // 1307, the CommandType chosen by getCommandType decides which of the keys is
                // read.
                switch (map.get("DeviceType").toString()) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                        command.put("State", map.get("State"));
                        break;
                    case "1304":
                        switch (map.get("CommandType").toString()) {
                            case "010D":
                                command.put("Operate", map.get("Operate"));
                                // The copied key is removed from the caller's map. After this call
                                // the map no longer holds it, so a later getCommandType on the
                                // same map would not find it.
                                map.remove("Operate");
                                break;
                            case "010C":
                                command.put("Level", map.get("Level"));
                                map.remove("Level");
                                break;
                        }
                        break;
                    case "1305":
                        command.put("FanMode", map.get("FanMode"));
                        break;
                    case "1306":
                        switch (map.get("CommandType").toString()) {
                            case "011F":
                                command.put("WorkMode", map.get("WorkMode"));
                                map.remove("WorkMode");
                                break;
                            case "011C":
                                command.put("Temperature", map.get("Temperature"));
                                map.remove("Temperature");
                                break;
                        }
                        break;
                    case "1307":
                        switch (map.get("CommandType").toString()) {
                            case "011F":
                                command.put("WorkMode", map.get("WorkMode"));
                                map.remove("WorkMode");
                                break;
                            case "011E":
                                command.put("FanMode", map.get("FanMode"));
                                map.remove("FanMode");
                                break;
                            case "011C":
                                command.put("Temperature", map.get("Temperature"));
                                map.remove("Temperature");
                                break;
                        }
                        break;
                }
                // State is written for every device type after the switch. org.json's put with a
                // null value removes the key, so Command carries State only when the input map has
                // one. For switch types this rewrites the same State set above.
                command.put("State", map.get("State"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                // Unlike the group and scene branches, this branch also places GroupId at the
                // SdkCommand level, next to Address and EndpointId.
                sdkCommand.put("GroupId", map.get("GroupId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                base.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(base.toString(), Constant.AES_KEY));

            } else if (map.get("BusinessType").equals("0") && map.get("CommandType").equals("0121")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                // Same shape as the group branch, with SceneId added inside Command.
                command.put("SceneId", map.get("SceneId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                base.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(base.toString(), Constant.AES_KEY));
            } else if (map.get("CommandType").equals("0120") && map.get("Action").equals("D")) {
                // Reached only when BusinessType is neither "4" nor "0" with this CommandType.
                // Action must then be "D", and the directive has the same shape as the first group
                // branch.
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                base.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(base.toString(), Constant.AES_KEY));
            } else if (map.get("CommandType").equals("0121") && map.get("Action").equals("D")) {
                // The scene counterpart: Action "D" with GroupId and SceneId, for business types
                // other than "0".
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                command.put("SceneId", map.get("SceneId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                base.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(base.toString(), Constant.AES_KEY));
            }
        } catch (JSONException e) {
            // Only org.json building errors are caught here; the params are returned as filled so
            // far, possibly without a Directive.
            e.printStackTrace();
        }
        return params;
    }


    /**
     * Turns a scene item's stored group and child values into one action key and value and puts
     * them into map. The key names match the ones getCommandType and controlDevice look for. Both
     * values are narrowed with an int cast before they are compared.
     */
    public static void getAction(SceneDetail sceneDetail, Map<String, Object> map) {
        int actionValue = (int) sceneDetail.getGroupValue();
        int childValue = (int) sceneDetail.getChildValue();
        String action = "";
        String action_value = "";
        switch (sceneDetail.getDeviceType()) {
            case "1101":
                // For 1101 the group value decides, and the mapping is inverted: 0 becomes State
                // "1" and every other value becomes State "0".
                if (actionValue == 0) {
                    action_value = "1";
                } else {
                    action_value = "0";
                }
                action = "State";
                break;
            case "1002":
            case "1102":
            case "1103":
                // These types use the child value with the same inversion: childValue 0 gives
                // State "1", and childValue 2 gives State "0".
                if (childValue == 0) {
                    action_value = "1";
                } else {
                    action_value = "0";
                }
                action = "State";
                break;
            case "1001":
                if (childValue == 0) {
                    action_value = "1";
                } else {
                    action_value = "0";
                }
                action = "State";
                break;
            case "1304":
                // Model TY0011 uses group value 0 or 1 directly as the Operate value and otherwise
                // reads Level from the item's action JSON. Other models send the child value as
                // Operate, so childValue 2 gives Operate "2". getModelId must not return null
                // here.
                if (sceneDetail.getModelId().equals("TY0011")) {
                    if (actionValue == 0) {
                        action_value = "0";
                        action = "Operate";
                    } else if (actionValue == 1) {
                        action_value = "1";
                        action = "Operate";
                    } else {
                        try {
                            org.json.JSONObject js = new org.json.JSONObject(sceneDetail.getAction());
                            action_value = js.getString("Level");
                            action = "Level";
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the action JSON lacks Level or cannot be parsed, the key becomes
                            // "" and the value stays "", so the map gets an entry under the empty
                            // key.
                            action = "";
                        }
                    }
                } else {
                    action = "Operate";
                    action_value = "" + childValue;
                }
                break;
            case "1305":
                // Group value 0 maps to FanMode "4" and 1 to "0". Value 2 uses the child value: 0
                // gives "1", anything else gives "3". Any other group value leaves "" under
                // FanMode.
                if (actionValue == 0) {
                    action_value = "4";
                } else if (actionValue == 1) {
                    action_value = "0";
                } else if (actionValue == 2) {
                    if (childValue == 0) {
                        action_value = "1";
                    } else {
                        action_value = "3";
                    }
                }
                action = "FanMode";
                break;
            case "1306":
                // Group value 0 gives WorkMode "10" and 1 gives WorkMode "0". Anything else reads
                // Temperature from the action JSON, so {"Temperature":"26"} gives Temperature
                // "26".
                if (actionValue == 0) {
                    action_value = "10";
                    action = "WorkMode";
                } else if (actionValue == 1) {
                    action = "WorkMode";
                    action_value = "0";
                } else {
                    try {
                        org.json.JSONObject js = new org.json.JSONObject(sceneDetail.getAction());
                        action_value = js.getString("Temperature");
                        action = "Temperature";
                    } catch (Exception e) {
                        e.printStackTrace();
                        action = "";
                    }
                }
                break;
        }
        // Device types not handled above, such as 1104 or 1307, reach this put with both key and
        // value still "". The map therefore always gains an entry, possibly under the empty key.
        map.put(action, action_value);
    }

    /**
     * Parses jsonString as a JSON array and converts each element to cls with a default Gson, so
     * JSON keys must match the Java field names as written, not the UpperCamelCase form used by
     * GSON. Failures are caught: a malformed or non-array string gives an empty list, and an
     * element that fails conversion ends the loop with the earlier elements kept.
     */
    public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray arry = new JsonParser().parse(jsonString).getAsJsonArray();
            for (JsonElement jsonElement : arry) {
                list.add(gson.fromJson(jsonElement, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Converts a Gson tree to cls through the UpperCamelCase GSON, so the JSON key DeviceType
     * fills a field deviceType. Returns null when conversion fails.
     */
    public static <T> T getObject(JsonObject object, Class<T> cls) {
        T t = null;
        try {
            Gson gson = GSON;
            t = gson.fromJson(object, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Ends the session. It notifies EventBus subscribers with message code 1069, clears the stored
     * session entries below, and resets the user and family ids held by MyApplication. It then
     * finishes the tracked activities, opens LoginActivity and stops JPush.
     */
    public static void exitApp(int code, String token) {
        SPUtils.getInstance().getString("accessToken");
        // The event is posted before the stored values are cleared, so subscribers delivered on
        // the posting thread run while the old entries still exist.
        EventBus.getDefault().post(new EventMessage(1069));
        SPUtils.getInstance().put("accessToken", "");
        SPUtils.getInstance().put("refreshToken", "");
        SPUtils.getInstance().put("account", "");
        SPUtils.getInstance().put("familyId", 0L);
        SPUtils.getInstance().put("username", 0L);
        SPUtils.getInstance().put("mqttHost", "");
        SPUtils.getInstance().put("mqttPort", "");
        SPUtils.getInstance().put("mqttUsername", "");
        SPUtils.getInstance().put("mqttPassword", "");
        SPUtils.getInstance().put("APP_KEY", "");
        SPUtils.getInstance().put("APP_SECRET", "");
        SPUtils.getInstance().put("idmToken", "");
        SPUtils.getInstance().put("cameraAccessToken", "");
        SPUtils.getInstance().put("userId", "");
        MyApplication.getInstance().setU_id(0L);
        MyApplication.getInstance().setFamilyId(0L);
        MyApplication.startFlag = true;
        MyApplication.initManniu = true;
        // Activities are finished before LoginActivity is started, so that call cannot close the
        // newly opened login screen.
        AppManager.getAppManager().finishAllActivity();
        Bundle bundle = new Bundle();
        // Code 1302 passes FLAG 1 to LoginActivity, and any other code passes 0.
        if (code == 1302) {
            bundle.putInt("FLAG", 1);
        } else {
            bundle.putInt("FLAG", 0);
        }
        ActivityUtils.startActivity(bundle, LoginActivity.class);
        SPUtils.getInstance().put("accountLoginout", false);
        JPushInterface.stopPush(MyApplication.getAppContext());

    }

    /**
     * Returns whether the top activity of the first task returned by getRunningTasks(1) has the
     * same class name as cls. Newer Android releases limit that call to the caller's own tasks, so
     * the check reflects the app's own task. An empty result throws IndexOutOfBoundsException.
     */
    public static boolean isMainActivityTop(Class cls) {
        ActivityManager am = (ActivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentActivity = cn.getClassName();
        return (currentActivity.equals(cls.getName()));
    }


    /**
     * Maps a device type and a zero-based position pp to an endpoint id string. Single-endpoint
     * types return "1" whatever pp is. 1002 and 1102 return "1" or "2" for pp 0 or 1 and "0" for
     * any other pp. 1103 and 1104 return "1" to "3" for pp 0 to 2 and "4" for every other pp,
     * negatives included. Unknown types return "0".
     */
    public static String getEndPint(String feature, int pp) {
        String endpoingId = "0";
        switch (feature) {
            case "1001":
            case "1101":
            case "1304":
            case "1305":
            case "1306":
            case "1307":
                endpoingId = "1";
                break;
            case "1002":
            case "1102":
                if (pp == 0) {
                    endpoingId = "1";
                } else if (pp == 1) {
                    endpoingId = "2";
                }
                break;
            case "1103":
            case "1104":
                if (pp == 0) {
                    endpoingId = "1";
                } else if (pp == 1) {
                    endpoingId = "2";
                } else if (pp == 2) {
                    endpoingId = "3";
                } else {
                    endpoingId = "4";
                }
                break;
        }
        return endpoingId;
    }

    /**
     * Endpoint count per device type: 1 for 1001 and 1101, 2 for 1002 and 1102, 3 for 1103, and 0
     * for every other type, 1104 included.
     */
    public static int getEndPoints(String feature) {
        int endpoints = 0;
        switch (feature) {
            case "1001":
            case "1101":
                endpoints = 1;
                break;
            case "1002":
            case "1102":
                endpoints = 2;
                break;
            case "1103":
                endpoints = 3;
                break;
        }
        return endpoints;
    }


    /**
     * Copies state fields from a parsed message into item and returns the same instance. Address
     * and EndpointId come from head and the rest from json. Most fields are set only when their
     * key is present, so earlier values on a reused item survive.
     */
    public static SubDeviceInfo getSubInfo(org.json.JSONObject head, org.json.JSONObject json, SubDeviceInfo item) {
        try {
            if (head.has("Address")) {
                item.setMac(head.getString("Address"));
            }
            if (head.has("EndpointId")) {
                // EndpointId and State go through Integer.valueOf. A non-numeric value throws, the
                // catch below ends the copy, and only the fields set before that point are
                // updated.
                item.setEndPointId(Integer.valueOf(head.getString("EndpointId")));
            }
            if (json.has("State")) {
                item.setState(Integer.valueOf(json.getString("State")));
            }
            if (json.has("Result")) {
                item.setResult(json.getString("Result"));
            }
            if (json.has("StateType")) {
            }
            if (json.has("Level")) {
                item.setLevel(json.getString("Level"));
            }
            if (json.has("Consumption")) {
                item.setConsumption(json.getString("Consumption"));
            }
            if (json.has("Current")) {
                item.setCurrent(json.getString("Current"));
            }
            if (json.has("ActivePower")) {
                item.setActivePower(json.getString("ActivePower"));
            }
            if (json.has("Voltage")) {
                item.setVoltage(json.getString("Voltage"));
            }
            if (json.has("Metering")) {
                item.setMetering(json.getString("Metering"));
            }
            if (json.has("WorkMode")) {
                item.setWorkMode(json.getString("WorkMode"));
            }
            if (json.has("FanMode")) {
                item.setFanMode(json.getString("FanMode"));
            }
            if (json.has("Temperature")) {
                item.setTemperature(json.getString("Temperature"));
            }
            if (json.has("Humidity")) {
                item.setHumidity(json.getString("Humidity"));
            }
            if (json.has("TargetTemperature")) {
                item.setTargetTemperature(json.getString("TargetTemperature"));
            }
            if (json.has("Alarm")) {
                // Alarm and Tamper are the exceptions: when absent they are reset to "", so a
                // reused item does not keep an old alarm or tamper value.
                item.setAlarm(json.getString("Alarm"));
            } else {
                item.setAlarm("");
            }
            if (json.has("Tamper")) {
                item.setTamper(json.getString("Tamper"));
            } else {
                item.setTamper("");
            }
            if (json.has("BatteryLevel")) {
                item.setBatteryLevel(json.getString("BatteryLevel"));
            }
            if (json.has("BatteryStatus")) {
                item.setBatteryStatus(json.getString("BatteryStatus"));
            }
            if (json.has("BatPercentage")) {
                item.setBatPercentage(json.getString("BatPercentage"));
            }
            if (json.has("ZCLVersion")) {
                item.setzCLVersion(json.getString("ZCLVersion"));
            }
            if (json.has("StackVersion")) {
                item.setStackVersion(json.getString("StackVersion"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Builds a new SubDeviceInfo from a DeviceState. It sets only the non-empty address, endpoint
     * and type, plus the fan mode, on/off state and work mode from the nested state, which may be
     * null. Nothing is caught here, so a non-numeric endpoint or state throws
     * NumberFormatException to the caller.
     */
    public static SubDeviceInfo getAnyDeviceState(DeviceState data) {
        SubDeviceInfo item = new SubDeviceInfo();
        if (!TextUtils.isEmpty(data.getAddress())) {
            item.setMac(data.getAddress());
        }
        if (!TextUtils.isEmpty(data.getEndpointId())) {
            item.setEndPointId(Integer.valueOf(data.getEndpointId()));
        }
        if (!TextUtils.isEmpty(data.getDeviceType())) {
            item.setDeviceType(data.getDeviceType());
        }
        DeviceStateDetail state = data.getState();
        if (state != null) {
            if (!TextUtils.isEmpty(state.getFanMode())) {
                item.setFanMode(state.getFanMode());
            }
            if (!TextUtils.isEmpty(state.getState())) {
                item.setState(Integer.valueOf(state.getState()));
            }
            if (!TextUtils.isEmpty(state.getWorkMode())) {
                item.setWorkMode(state.getWorkMode());
            }
        }

        return item;
    }

    /**
     * Fills item from a ZigbeeA007State and returns the same instance. Most fields are copied only
     * when non-empty, so an empty value keeps the item's earlier one.
     */
    public static SubDeviceInfo getSubInfo(ZigbeeA007State data, SubDeviceInfo item) {
        try {
            if (!TextUtils.isEmpty(data.getAddress())) {
                item.setMac(data.getAddress());
            }
            if (!TextUtils.isEmpty(data.getEndpointId())) {
                item.setEndPointId(Integer.valueOf(data.getEndpointId()));
            }
            item.setDeviceType(data.getDeviceType());
            // A null nested state throws at the next line. The catch then returns item with only
            // the address, endpoint and device type updated.
            ZigbeeA007ChildState state = data.getState();
            if (!TextUtils.isEmpty(state.getState())) {
                item.setState(Integer.valueOf(state.getState()));
            }
            if (!TextUtils.isEmpty(state.getResult())) {
                item.setResult(state.getResult());
            }
            if (!TextUtils.isEmpty(state.getLevel())) {
                item.setLevel(state.getLevel());
            }
            if (!TextUtils.isEmpty(state.getConsumption())) {
                item.setConsumption(state.getConsumption());
            }
            if (!TextUtils.isEmpty(state.getCurrent())) {
                item.setCurrent(state.getCurrent());
            }
            if (!TextUtils.isEmpty(state.getActivePower())) {
                item.setActivePower(state.getActivePower());
            }
            if (!TextUtils.isEmpty(state.getVoltage())) {
                item.setVoltage(state.getVoltage());
            }
            if (!TextUtils.isEmpty(state.getMetering())) {
                item.setMetering(state.getMetering());
            }
            if (!TextUtils.isEmpty(state.getWorkMode())) {
                item.setWorkMode(state.getWorkMode());
            }
            if (!TextUtils.isEmpty(state.getRunMode())) {
                item.setRunMode(state.getRunMode());
            }
            if (!TextUtils.isEmpty(state.getFanMode())) {
                item.setFanMode(state.getFanMode());
            }
            if (!TextUtils.isEmpty(state.getTemperature())) {
                item.setTemperature(state.getTemperature());
            }
            if (!TextUtils.isEmpty(state.getHumidity())) {
                item.setHumidity(state.getHumidity());
            }
            if (!TextUtils.isEmpty(state.getTargetTemperature())) {
                item.setTargetTemperature(state.getTargetTemperature());
            }
            if (!TextUtils.isEmpty(state.getTamper())) {
                item.setTamper(state.getTamper());
            }
            if (!TextUtils.isEmpty(state.getBatteryLevel())) {
                item.setBatteryLevel(state.getBatteryLevel());
            }
            // These five are copied unconditionally, so null or empty values overwrite whatever
            // the item held; the device type above is copied the same way.
            item.setBatteryStatus(state.getBatteryStatus());
            item.setBatPercentage(state.getBatPercentage());
            item.setzCLVersion(state.getzCLVersion());
            item.setStackVersion(state.getStackVersion());
            item.setResponseType(state.getResponseType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Fills item from a ZigbeeA007StateJSON whose state is a Gson tree. Besides address, endpoint
     * and device type, only the Value of entries in its Attributes array is used, and each one is
     * written to level.
     */
    public static SubDeviceInfo getSubInfoJSON(ZigbeeA007StateJSON data, SubDeviceInfo item) {
        try {
            if (!TextUtils.isEmpty(data.getAddress())) {
                item.setMac(data.getAddress());
            }
            if (!TextUtils.isEmpty(data.getEndpointId())) {
                item.setEndPointId(Integer.valueOf(data.getEndpointId()));
            }
            item.setDeviceType(data.getDeviceType());
            JsonObject stateJSON = data.getState();
            if (stateJSON.has("Attributes")) {
                JsonArray arrts = stateJSON.getAsJsonArray("Attributes");
                // Every entry with a Value overwrites level, so the last one wins: Attributes
                // [{"Value":"10"},{"Value":"35"}] leave level at "35". A Value that is a JSON
                // object makes getAsString throw, and the catch keeps whatever was set before.
                for (int i = 0; i < arrts.size(); i++) {
                    JsonObject item2 = arrts.get(i).getAsJsonObject();
                    if (item2.has("Value")) {
                        item.setLevel(item2.get("Value").getAsString());
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Appends one IrCode per brand entry present in data and skips null entries. The brands are
     * checked in a fixed order, so the list order follows the order of these checks. The list
     * passed in is extended, not cleared, and the same instance is returned.
     */
    public static List<IrCode> analyIrCode(List<IrCode> irlistNew, Ac_libs data, CharacterParser instant) {

        if (data.getAirWell() != null) {
            analyIrCode("AirWell", data.getAirWell(), irlistNew, instant);
        }
        if (data.getAUCMA() != null) {
            analyIrCode("AUCMA", data.getAUCMA(), irlistNew, instant);
        }
        if (data.getAUX() != null) {
            analyIrCode("AUX", data.getAUX(), irlistNew, instant);
        }
        if (data.getCarrier() != null) {
            analyIrCode("Carrier", data.getCarrier(), irlistNew, instant);
        }
        if (data.getCHANGHONG() != null) {
            analyIrCode("CHANGHONG", data.getCHANGHONG(), irlistNew, instant);
        }
        if (data.getCHIGO() != null) {
            analyIrCode("CHIGO", data.getCHIGO(), irlistNew, instant);
        }
        if (data.getChunlan() != null) {
            analyIrCode("Chunlan", data.getChunlan(), irlistNew, instant);
        }
        if (data.getDAIKIN() != null) {
            analyIrCode("DAIKIN", data.getDAIKIN(), irlistNew, instant);
        }
        if (data.getDEAOXI() != null) {
            analyIrCode("DEAOXI", data.getDEAOXI(), irlistNew, instant);
        }
        if (data.getFrestec() != null) {
            analyIrCode("Frestec", data.getFrestec(), irlistNew, instant);
        }
        if (data.getGalanZ() != null) {
            analyIrCode("GalanZ", data.getGalanZ(), irlistNew, instant);
        }
        if (data.getGREE() != null) {
            analyIrCode("GREE", data.getGREE(), irlistNew, instant);
        }
        if (data.getHaier() != null) {
            analyIrCode("Haier", data.getHaier(), irlistNew, instant);
        }
        if (data.getHisense() != null) {
            analyIrCode("Hisense", data.getHisense(), irlistNew, instant);
        }

        if (data.getHITACHI() != null) {
            analyIrCode("HITACHI", data.getHITACHI(), irlistNew, instant);
        }
        if (data.getKELON() != null) {
            analyIrCode("KELON", data.getKELON(), irlistNew, instant);
        }
        if (data.getKONKA() != null) {
            analyIrCode("KONKA", data.getKONKA(), irlistNew, instant);
        }
        if (data.getLG() != null) {
            analyIrCode("LG", data.getLG(), irlistNew, instant);
        }
        if (data.getMIDEA() != null) {
            analyIrCode("MIDEA", data.getMIDEA(), irlistNew, instant);
        }
        if (data.getMitsubishi() != null) {
            analyIrCode("Mitsubishi", data.getMitsubishi(), irlistNew, instant);
        }
        if (data.getOthers() != null) {
            analyIrCode("Others", data.getOthers(), irlistNew, instant);
        }
        if (data.getPanasonic() != null) {
            analyIrCode("Panasonic", data.getPanasonic(), irlistNew, instant);
        }
        if (data.getSAMSUNG() != null) {
            analyIrCode("SAMSUNG", data.getSAMSUNG(), irlistNew, instant);
        }
        if (data.getSANYO() != null) {
            analyIrCode("SANYO", data.getSANYO(), irlistNew, instant);
        }
        if (data.getSHARP() != null) {
            analyIrCode("SHARP", data.getSHARP(), irlistNew, instant);
        }
        if (data.getShinco() != null) {
            analyIrCode("Shinco", data.getShinco(), irlistNew, instant);
        }
        if (data.getSIEMENS() != null) {
            analyIrCode("SIEMENS", data.getSIEMENS(), irlistNew, instant);
        }
        if (data.getSkyworth() != null) {
            analyIrCode("Skyworth", data.getSkyworth(), irlistNew, instant);
        }
        if (data.getTCL() != null) {
            analyIrCode("TCL", data.getTCL(), irlistNew, instant);
        }
        if (data.getTOSHIBA() != null) {
            analyIrCode("TOSHIBA", data.getTOSHIBA(), irlistNew, instant);
        }
        if (data.getWhirlpool() != null) {
            analyIrCode("Whirlpool", data.getWhirlpool(), irlistNew, instant);
        }
        if (data.getXIAOMI() != null) {
            analyIrCode("XIAOMI", data.getXIAOMI(), irlistNew, instant);
        }
        if (data.getYAIR() != null) {
            analyIrCode("YAIR", data.getYAIR(), irlistNew, instant);
        }
        if (data.getYORK() != null) {
            analyIrCode("YORK", data.getYORK(), irlistNew, instant);
        }
        return irlistNew;
    }


    /**
     * Builds one IrCode for a brand from the brand label, the display name, an index letter and
     * the model list when it is an array. The index letter is the upper-cased first character of
     * instant.getSelling applied to the display name. If getSelling returns an empty string,
     * substring(0, 1) throws StringIndexOutOfBoundsException.
     */
    private static void analyIrCode(String name, IrCodeDetail irCode, List<IrCode> irlistNew, CharacterParser instant) {
        IrCode item = new IrCode();
        item.setPpName(name);
        item.setName(irCode.getShow_name());
        String quanpin = instant.getSelling((irCode.getShow_name())).substring(0, 1).toUpperCase();
        item.setQuanpin(quanpin);
        // When Gson reads a field declared as Object, a JSON array arrives as ArrayList and a JSON
        // object as LinkedTreeMap, so the type check below decides whether a model list is kept.
        Object objA = irCode.getXh_list();
        // 只有数组形式的型号列表才保存，对象形式的忽略
        if (objA instanceof LinkedTreeMap) {
        } else {
            if (objA instanceof ArrayList) {
                item.setXh_list((ArrayList) objA);
            }
        }
        // The item is added even when no model list was stored.
        irlistNew.add(item);
    }
}
