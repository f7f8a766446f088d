/*
 * Binds each scene step in a list to a row with a device icon, a device name, an action text and a
 * status icon that reflects a check run. convert chooses between two paths by item type. Type 4
 * rows build their text from the raw action value and look up a fallback name through DeployDao.
 * Other rows go through dealAction, which parses the action JSON according to the device type.
 * Both paths write into the shared stringBuilder, which convert then sets on the action view, so
 * the text must be built before that setText in the same bind. Callers drive the check flag and
 * the two result maps, keyed by device id and endpoint id, and each setter redraws all rows.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.dao.DeployDao;
import cc.belrania.lhzj.utils.Constant;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneCheckAdapter extends BaseQuickAdapter<MultiSceneDetail, BaseViewHolder> {
    private DeployDao deployDao;
    private RequestOptions requestOptions;
    /**
     * Holds whichever action dealAction parsed last; its content only matters inside that call.
     */
    private JSONObject object;
    /**
     * One builder is reused by every row bind and is cleared at the start of each, so a row's text
     * is rebuilt on every bind and never carried over.
     */
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    /**
     * Keys are "devId_endpointId" and values are endpoint ids; a row shows the success icon only
     * when the stored value equals its own endpoint id, for example key "12_2" holding 2.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Keyed the same way as map, but marks steps that failed; a matching entry shows the error
     * icon and the timeout label.
     */
    private Map<String, Integer> errorMap = new HashMap<>();
    /**
     * While false, no row shows the status view, whatever the two maps contain.
     */
    private boolean isCheck = false;

    public SceneCheckAdapter(int layoutResId, List<MultiSceneDetail> data, Context context) {
        super(layoutResId, data);

        deployDao = new DeployDao(context);
        requestOptions = new RequestOptions();
        // A pending or failed icon load shows the default icon in both cases.
        requestOptions.placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
    }

    /**
     * The caller's map is stored as given, not copied, and every visible row is rebound; it must
     * not be null because convert calls containsKey on it.
     */
    public void setMap(Map<String, Integer> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    public void setErrorMap(Map<String, Integer> errorMap) {
        this.errorMap = errorMap;
        notifyDataSetChanged();
    }

    /**
     * Turning checking on shows the status view on rows of every type except wc0101; turning it
     * off hides it on all rows.
     */
    public void startCheck(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    /**
     * Leaves stringBuilder empty for a null or unlisted device type, and for a listed type whose
     * action lacks the expected keys; otherwise it parses getAction as JSON and appends the text
     * for that device family.
     */
    private void dealAction(MultiSceneDetail sceneDetail) {
        stringBuilder.clear();
        if (sceneDetail.getDeviceType() == null) {
            return;
        }
        switch (sceneDetail.getDeviceType()) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
                // These six types share one format: an endpoint label, a space, then an on or off
                // text chosen by State; with no label, endpoint 2 and State "1" this gives "S2 "
                // followed by device_add_tip134.
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                if (object.containsKey("State")) {
                    if (!TextUtils.isEmpty(sceneDetail.getLabel())) {
                        if (sceneDetail.getLabel().contains(",")) {
                            // One label per endpoint, comma separated. The endpoint id is 1-based,
                            // so label "A,B,C" with endpoint 2 gives "B". An id outside the label
                            // count shows the all-endpoints text for 255 and otherwise nothing.
                            String[] strings = sceneDetail.getLabel().split(",");
                            int index = sceneDetail.getEndpointId() - 1;
                            if (index >= 0 && index < strings.length) {
                                stringBuilder.append(strings[index]);
                            } else if (sceneDetail.getEndpointId() == 255) {
                                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                            }
                        } else {
                            stringBuilder.append(sceneDetail.getLabel());
                        }
                    } else {
                        // Without a label, endpoints 1 to 4 map to "S1" to "S4" and 255 maps to
                        // the all-endpoints text; any other id adds no prefix, but the space is
                        // still appended.
                        switch (sceneDetail.getEndpointId()) {
                            case 1:
                                stringBuilder.append("S1");
                                break;
                            case 2:
                                stringBuilder.append("S2");
                                break;
                            case 3:
                                stringBuilder.append("S3");
                                break;
                            case 4:
                                stringBuilder.append("S4");
                                break;
                            case 255:
                                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                break;
                        }
                    }
                    stringBuilder.append(" ");
                    // Only "1" picks device_add_tip134, and any other State value picks
                    // device_add_tip135; types 1305 and 1306 below reuse these two strings.
                    if (object.getString("State").equals("1")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    }
                }
                break;
            case "1304":
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                // Operate takes precedence over Level, so Level is shown only when Operate is
                // absent; Operate "0" gives home_tip45, any other value gives home_tip46, and
                // Level "40" gives "40%".
                if (object.containsKey("Operate")) {
                    if (object.getString("Operate").equals("0")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip45));

                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip46));

                    }
                } else {
                    if (object.containsKey("Level")) {
                        stringBuilder.append(object.getString("Level") + "%");
                    }
                }
                break;
            case "1305":
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                // FanMode "0", "1" and "3" each have their own text; any other value, for example
                // "2", falls through to device_add_tip134.
                if (object.containsKey("FanMode")) {
                    String mode = object.getString("FanMode");
                    if (mode.equals("0")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    } else if (mode.equals("1")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                    } else if (mode.equals("3")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                break;
            case "1306":
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                // WorkMode "0" gives device_add_tip135 and any other value gives
                // device_add_tip134; with Temperature "26" this reads device_add_tip135 followed
                // by "26℃".
                if (object.containsKey("WorkMode")) {
                    if (object.getString("WorkMode").equals("0")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                // Appended straight after the WorkMode text with no separator, with "℃" added.
                if (object.containsKey("Temperature")) {
                    stringBuilder.append(object.getString("Temperature") + "℃");
                }
                break;
            case "1307":
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                // Up to three parts are appended in order: WorkMode, FanMode, Temperature. Mode
                // values not listed add nothing. Only modes 3, 4 and 7 add a trailing space.
                // WorkMode "3", FanMode "2" and Temperature "24" give device_add_tip79, a space,
                // device_add_tip138, then " 24", with no unit.
                if (object.containsKey("WorkMode")) {
                    String mode = object.getString("WorkMode");
                    switch (mode) {
                        case "0":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                            break;
                        case "3":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip79) + " ");
                            break;
                        case "4":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip80) + " ");
                            break;
                        case "7":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip82) + " ");
                            break;
                        case "8":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip81));
                            break;
                        case "10":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                            break;
                    }
                }
                if (object.containsKey("FanMode")) {
                    String mode = object.getString("FanMode");
                    switch (mode) {
                        case "1":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                            break;
                        case "2":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip138));
                            break;
                        case "3":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                            break;
                    }
                }
                if (object.containsKey("Temperature")) {
                    stringBuilder.append(" " + object.getString("Temperature"));
                }
                break;
            case "wc0101":
                object = JSONObject.parseObject(sceneDetail.getAction());
                stringBuilder.clear();
                // kClose is read as a boolean: true gives web_close and false gives
                // device_add_tip185.
                if (object.containsKey("kClose")) {
                    if (object.getBoolean("kClose")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.web_close));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip185));
                    }
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiSceneDetail item) {
        // Type 4 rows never call dealAction. An action of "0" gives home_tip122, any other
        // non-empty action gives home_tip123, and the icon is a fixed local drawable rather than a
        // network image.
        if (item.getType() == 4) {
            stringBuilder.clear();
            // An empty action leaves the action text empty; the other steps below still apply.
            if ("0".equals(item.getAction())) {
                stringBuilder.append(MyApplication.getAppContext().getText(R.string.home_tip122));
            } else if (!TextUtils.isEmpty(item.getAction())) {
                stringBuilder.append(MyApplication.getAppContext().getText(R.string.home_tip123));
            }
            if (TextUtils.isEmpty(item.getDeviceName())) {
                // With no device name on the item, the name comes from deployDao.selDeployById for
                // the item's device id.
                helper.setText(R.id.deviceName, deployDao.selDeployById(item.getDevId()));
            } else {
                helper.setText(R.id.deviceName, item.getDeviceName());
            }
            helper.setImageResource(R.id.deviceImg, R.drawable.scene_deploy_icon_sml);
        } else {
            dealAction(item);
            helper.setText(R.id.deviceName, item.getDeviceName());
            // The icon URL is Constant.IMAGE_HOST followed by the item's small icon path.
            Glide.with(mContext).load(Constant.IMAGE_HOST + item.getProdIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.deviceImg));
        }
        // Both branches above filled the same builder, so this sets whatever text this bind
        // produced, including an empty one.
        helper.setText(R.id.action, stringBuilder);

        if (isCheck) {
            // Rows whose type is null or empty count as not wc0101, so they show the status view
            // while checking.
            if (!TextUtils.isEmpty(item.getDeviceType()) && item.getDeviceType().equals("wc0101")) {
                helper.setVisible(R.id.state, false);
            } else {
                helper.setVisible(R.id.state, true);
            }
        } else {
            helper.setVisible(R.id.state, false);
        }

        // A recycled row drops the result icon of the row it showed before.
        ((ImageView) helper.getView(R.id.state)).setImageDrawable(null);
        // The timeout label is hidden first so that a recycled row shows it only when the error
        // check below sets it again.
        helper.setVisible(R.id.timeOut, false);
        // For device id 12 and endpoint 2 the key is "12_2".
        String key0 = item.getDevId() + "_" + item.getEndpointId();
        if (errorMap.containsKey(key0)) {
            // A key alone is not enough; the stored value must also equal this row's endpoint id.
            if (errorMap.get(key0) == item.getEndpointId()) {
                // Rows with an empty type or type wc0101 never get the error icon or the timeout
                // label.
                if (!TextUtils.isEmpty(item.getDeviceType()) && !item.getDeviceType().equals("wc0101")) {
                    helper.setImageResource(R.id.state, R.drawable.scene_device_error).setVisible(R.id.timeOut, true);
                }
            }
        }
        // map is checked after errorMap, so a key present in both ends with the success icon while
        // the timeout label stays visible.
        String key1 = item.getDevId() + "_" + item.getEndpointId();
        if (map.containsKey(key1)) {
            if (map.get(key1) == item.getEndpointId()) {
                helper.setImageResource(R.id.state, R.drawable.scene_device_up);
            }
        }
    }
}
