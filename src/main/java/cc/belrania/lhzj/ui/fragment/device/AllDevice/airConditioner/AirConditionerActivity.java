/*
 * Controls one air-conditioner sub-device from an Android screen: it shows the reported mode, room
 * temperature, target temperature and fan speed, and sends mode, power, temperature and fan
 * commands through the presenter's subDevice call. Every request is built in the shared hashMap,
 * first as an A007 request on the first window focus and then as A008 commands carrying an action
 * value and a CommandType. The field action records which command was sent last, so
 * refreshTokenCallBack can rebuild and resend it after an error 1303 leads to a token refresh.
 * Device state arrives as EventBus events in onMessage, which filters by MAC, updates workMode,
 * tempValue and fanMode and redraws the controls through setView. A timer started in initView
 * shows a toast if no matching state stops it first, and the mode picker is a bottom PopupWindow
 * whose highlighted icon follows workMode.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class tied to AirConditionPresenter through BaseActivity; it receives the presenter's
 * contract callbacks, receives EventBus messages in onMessage and is the listener for its own
 * mTimerTask.
 */
@BindEventBus
public class AirConditionerActivity extends BaseActivity<AirConditionPresenter> implements AirConditionContract.View, MTimerTask.OnTimerListener {
    /**
     * topHidden and middleHidden are shown or hidden by setView for each mode; both are VISIBLE in
     * the off state "0".
     */
    @BindView(R.id.topHidden)
    View topHidden;
    @BindView(R.id.middleHidden)
    View middleHidden;
    @BindView(R.id.currentTemp)
    TextView currentTemp;//当前温度
    @BindView(R.id.powerImg)
    ImageView powerImg;
    @BindView(R.id.workModeImg)
    ImageView workModeImg;
    @BindView(R.id.airModel)
    ImageView airModel;
    @BindView(R.id.windSpeed)
    ImageView windSpeed;
    @BindView(R.id.tempView)
    LinearLayout tempView;
    @BindView(R.id.windSpeedLevel)
    ImageView windSpeedLevel;
    @BindView(R.id.tempText)
    TextView tempText;
    @BindView(R.id.tempTextSec)
    TextView tempTextSec;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.workModeText)
    TextView workModeText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.chushiImg)
    ImageView chushiImg;
    @BindView(R.id.songfengImg)
    ImageView songfengImg;
    /**
     * Room temperature as whole-number text, rounded half up from the reported value in onMessage.
     */
    private String temperature;
    //设备对象
    private DeviceItem deviceItem;
    //子设备详细信息
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    private View view;
    //选择工作模式界面
    private PopupWindow popupWindow;
    private ImageView hotView, coldView, chushiView, songfengView;
    private LinearLayout one, two, three, four;
    //0:关 3:制冷 4:制热 7:送风 8:除湿 10:开机
    private String workMode = "";
    /**
     * Last reported mode other than "0" and "10"; setView reads it when the device reports "10" to
     * decide whether middleHidden is hidden (after "3" or "4") or shown.
     */
    private String oldWorkMode = "";
    /**
     * Code of the last command sent, read by refreshTokenCallBack to rebuild it: 1 to 4 are the
     * popup modes cold, hot, chushi and songfeng, 5 is power on, 6 power off, 7 fan speed, 8
     * temperature down, 9 temperature up and 10 the initial A007 request.
     */
    private int action = -1;
    private SubDeviceInfo subDeviceInfo;
    //空调风速设置值。1：低档，2：中档，3：高档。
    private int fanMode;
    /**
     * Target temperature rounded to whole-number text; tempValue holds the same number as an int.
     */
    private String targetTemperature;
    //目标温度值
    private int tempValue;
    private String humidity;
    /**
     * One LayoutParams instance shared by every setView call; each mode case overwrites its
     * margins and gravity before applying it to workModeText.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Single request map reused for every subDevice call; keys are overwritten but never removed,
     * so the targetMac, deviceType and childMac put in by the first A007 request stay in every
     * later A008 request.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Created in initView and stopped by a matching 1017 state event, by a non-zero A007
     * stateCode, or in onDestroy.
     */
    private MTimerTask mTimerTask;
    //首次获得焦点时查询设备状态
    private boolean isFirst = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must put a DeviceItem Parcelable under "deviceItem"; this screen passes it on
        // under the same key when opening the timing and settings screens.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // A device name equal to the text "null" is shown as a default string instead.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip91);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        //空调初始不知道当前是工作状态还是关闭状态,为了进页面时获取初始状态,这里先设置为10
        action = 10;
        mTimerTask = new MTimerTask(this);
        // Armed for 6000 ms (1000 * 6); if no matching 1017 event or failing 1200 event stops it
        // first, OnTimerFinished hides the loading prompt and shows a toast.
        mTimerTask.postDelayed(1000 * 6, -1);
        // Created once here with WRAP_CONTENT sizes and then mutated by setView on each mode
        // change.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirst limits the request to the first focus change; later focus changes, such as
        // coming back from another screen, send nothing.
        if (isFirst) {
            isFirst = false;
            // The loading prompt stays up until onMessage gets a matching event or the timer
            // finishes.
            PromptPopUtil.getInstance().showLoad(AirConditionerActivity.this);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            // Sends the A007 request with the gateway MAC as targetMac and the device's own MAC as
            // childMac; the resulting state arrives later through onMessage.
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void initInjector() {
        // subDeviceInfoDao stays null until this injection has run, and onResume depends on it.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从数据库获取设备名称和房间信息
        SubDeviceInfo dbSubDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        // Null when the database holds no row for this MAC, and the title then keeps what initView
        // set; doing this in onResume lets a name or room changed on another screen show on
        // return.
        if (dbSubDeviceInfo != null) {
            deviceItem.setDeviceName(dbSubDeviceInfo.getDeviceName());
            deviceItem.setRoomName(dbSubDeviceInfo.getRoomName());
            deviceItem.setRoomId(dbSubDeviceInfo.getRoomId());
            if ("null".equals(dbSubDeviceInfo.getDeviceName())) {
                title.setText(R.string.device_add_tip91);
            } else {
                title.setText(dbSubDeviceInfo.getDeviceName());
            }
        }
    }

    /**
     * Inflates a fresh full-screen PopupWindow on every call, wires the four mode rows and the
     * cancel button, preselects the current mode and shows it at the bottom.
     */
    private void showChooseAirModel() {
        view = LayoutInflater.from(this).inflate(R.layout.popup_choose_airmodel, null);
        // A touch that reaches the popup root dismisses it; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.actionSheetDialogAnimation);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Each mode row highlights its icon at once, records action 1 to 4 and sends A008 with
        // CommandType 011F while the popup stays open; row to sent value: cold 3, hot 4, chushi 8,
        // songfeng 7.
        one = view.findViewById(R.id.cold);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus(1);
                action = 1;
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "3");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
            }
        });
        two = view.findViewById(R.id.hot);
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus(2);
                action = 2;
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "4");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
            }
        });
        three = view.findViewById(R.id.chushi);
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus(3);
                action = 3;
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "8");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
            }
        });
        four = view.findViewById(R.id.songfeng);
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus(4);
                action = 4;
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "7");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
            }
        });
        hotView = view.findViewById(R.id.hotImg);
        coldView = view.findViewById(R.id.coldImg);
        chushiView = view.findViewById(R.id.chushiImg);
        songfengView = view.findViewById(R.id.songfengImg);

        // Preselects the icon for the current workMode: "3" gives index 0 and setFocus(1) on the
        // cold icon, "4" the hot icon, "8" chushi and "7" songfeng; an empty workMode or "10"
        // preselects nothing.
        int index = -1;
        if (!TextUtils.isEmpty(workMode)) {
            switch (workMode) {
                case "3":
                    index = 0;
                    break;
                case "4":
                    index = 1;
                    break;
                case "8":
                    index = 2;
                    break;
                case "7":
                    index = 3;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    setFocus(1);
                    break;
                case 1:
                    setFocus(2);
                    break;
                case 2:
                    setFocus(3);
                    break;
                case 3:
                    setFocus(4);
                    break;
                default:
                    break;
            }
        }

        // The cancel button only closes the popup and sends no command.
        ImageView imageView = view.findViewById(R.id.btn_cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置点击的图标
     */
    private void setFocus(int index) {
        // All four icons are cleared first so exactly one is selected for index 1 to 4 (1 cold, 2
        // hot, 3 chushi, 4 songfeng) and none for any other index.
        hotView.setSelected(false);
        coldView.setSelected(false);
        chushiView.setSelected(false);
        songfengView.setSelected(false);

        switch (index) {
            case 1:
                coldView.setSelected(true);
                break;
            case 2:
                hotView.setSelected(true);
                break;
            case 3:
                chushiView.setSelected(true);
                break;
            case 4:
                songfengView.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void dismissPop() {
        // Does nothing when the popup is absent or already hidden, so both the touch and cancel
        // handlers can call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Each command branch sets action before sending so a token refresh can replay it; workMode
     * itself is not changed here and only moves when the next state event arrives.
     */
    @OnClick({R.id.middleView, R.id.model, R.id.tempDown, R.id.tempUp, R.id.powerImg, R.id.windSpeed, R.id.right, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.middleView:
                Bundle middleBundle = new Bundle();
                middleBundle.putParcelable("deviceItem", deviceItem);
                // Opens the timing list screen with the same deviceItem key.
                ActivityUtils.startActivity(middleBundle, ThreeSwitchTimingActivity.class);
                break;
            case R.id.model:
                //关机模式的时候不可选择工作模式
                if (!workMode.equals("0")) {
                    // workMode is "" until the first state event, so the picker also opens before
                    // any state is known.
                    showChooseAirModel();
                }
                break;
            case R.id.tempDown:
                //关机||(除湿||风扇模式)状态不可操作
                if (workMode.equals("0") || workMode.equals("7") || workMode.equals("8")) {
                    return;
                }
                //温度范围是16-32
                if (tempValue > 16 && tempValue <= 32) {
                    // Lowers by one only from 17 to 32, so 16 is the floor; tempValue is 0 until a
                    // target temperature arrives, which blocks both buttons. Example: at 24 this
                    // sends action "23" with CommandType 011C.
                    tempValue = --tempValue;
                    action = 8;
                    hashMap.put("bizCode", "A008");
                    hashMap.put("action", tempValue + "");
                    hashMap.put("CommandType", "011C");
                    hashMap.put("endpointId", "1");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.tempUp:
                //关机||(除湿||风扇模式)状态不可操作
                if (workMode.equals("0") || workMode.equals("7") || workMode.equals("8")) {
                    return;
                }
                //温度范围是16-32
                if (tempValue >= 16 && tempValue < 32) {
                    // Raises by one only from 16 to 31, so 32 is the ceiling: at 31 it sends "32"
                    // and a further tap sends nothing.
                    tempValue = ++tempValue;
                    action = 9;
                    hashMap.put("bizCode", "A008");
                    hashMap.put("action", tempValue + "");
                    hashMap.put("CommandType", "011C");
                    hashMap.put("endpointId", "1");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.powerImg:
                // Toggles from the last reported mode: "0" sends "10" as action 5, while any other
                // value, including "" before the first state event, sends "0" as action 6.
                if (workMode.equals("0")) {
                    action = 5;
                    hashMap.put("action", "10");
                } else {
                    action = 6;
                    hashMap.put("action", "0");
                }
                hashMap.put("bizCode", "A008");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.windSpeed://空调风速设置值。1：低档，2：中档，3：高档。
                //关机模式（除湿 ）状态不可操作
                if (workMode.equals("0") || workMode.equals("8")) {
                    return;
                }
                //高 1->2->3->1循环
                if (fanMode < 3) {
                    // Fan speed stays available in mode "7" although the temperature buttons do
                    // not. fanMode is 0 until a state event sets it, so the first tap then sends
                    // 1; from 2 the taps send 3, then 1, then 2.
                    fanMode = ++fanMode;
                } else if (fanMode == 3) {
                    fanMode = 1;
                }
                action = 7;
                hashMap.put("bizCode", "A008");
                hashMap.put("action", fanMode + "");
                hashMap.put("CommandType", "011E");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.right:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                // Opens the settings screen with the same deviceItem key.
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // 1303 starts a token refresh whose callback resends the last command; every other code
        // goes to CommonDateUtil.dealErrorCode along with the caller location from CodeLine.
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // Only errorCode 0 stores the new token and retries; any other result leaves the last
        // command unsent.
        if (dataResponse.getErrorCode() == 0) {
            Map data = (Map) dataResponse.getData();
            String accessToken = (String) data.get("accessToken");
            // Stored under "accessToken" in the default SPUtils store before the retry is sent.
            SPUtils.getInstance().put("accessToken", accessToken);
            // Rebuilds the map for the last action with the values the first send used; for 8 and
            // 9 tempValue was already stepped, so the retry repeats that value instead of stepping
            // again. Example: a down tap from 24 then a refresh resends 23.
            if (action == 1) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "3");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 2) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "4");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 3) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "8");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 4) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "7");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 5) {
                hashMap.put("action", "10");
                hashMap.put("bizCode", "A008");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 6) {
                hashMap.put("action", "0");
                hashMap.put("bizCode", "A008");
                hashMap.put("CommandType", "011F");
                hashMap.put("endpointId", "1");
            } else if (action == 7) {
                //空调风速设置值。1：低档，2：中档，3：高档。
                hashMap.put("bizCode", "A008");
                hashMap.put("action", fanMode + "");
                hashMap.put("CommandType", "011E");
                hashMap.put("endpointId", "1");
            } else if (action == 8) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", tempValue + "");
                hashMap.put("CommandType", "011C");
                hashMap.put("endpointId", "1");
            } else if (action == 9) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", tempValue + "");
                hashMap.put("CommandType", "011C");
                hashMap.put("endpointId", "1");
            } else if (action == 10) {
                // Action 10 rebuilds the initial A007 request; an action outside 1 to 10 resends
                // the map as it stands.
                hashMap.put("bizCode", "A007");
                hashMap.put("targetMac", deviceItem.getGateWayMac());
                hashMap.put("deviceType", deviceItem.getDeviceType());
                hashMap.put("childMac", deviceItem.getMac());
            }
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {
    }

    /**
     * @param model 空调工作模式(0：关闭；3：制冷；4：制热；7：送风；8：除湿；10：开机)
     */
    private void setView(String model) {
        // Maps the sent mode to a case: "0" to 0, "3" to 1, "4" to 2, "7" to 3, "8" to 4, "10" to
        // 5; any other value leaves the screen as it is.
        int modelIndex = -1;
        switch (model) {
            case "3":
                modelIndex = 1;
                break;
            case "4":
                modelIndex = 2;
                break;
            case "7":
                modelIndex = 3;
                break;
            case "8":
                modelIndex = 4;
                break;
            case "10":
                modelIndex = 5;
                break;
            case "0":
                modelIndex = 0;
                break;
            default:
                break;
        }
        switch (modelIndex) {
            // Off state: both overlays shown and the power icon set to air_close, while
            // workModeImg and workModeText keep their previous content.
            case 0:
                topHidden.setVisibility(View.VISIBLE);
                middleHidden.setVisibility(View.VISIBLE);
                windSpeedLevel.setVisibility(View.VISIBLE);
                tempView.setVisibility(View.VISIBLE);
                chushiImg.setVisibility(View.GONE);
                powerImg.setImageResource(R.drawable.air_close);
                airModel.setImageResource(R.drawable.air_model);
                windSpeed.setImageResource(R.drawable.wind_speed);
                tempText.setVisibility(View.VISIBLE);
                tempTextSec.setVisibility(View.VISIBLE);
                songfengImg.setVisibility(View.GONE);
                break;
            // Cooling and heating (cases 1 and 2) hide both overlays and show the mode icon, with
            // a 10 px left margin on the mode text.
            case 1:
                topHidden.setVisibility(View.GONE);
                middleHidden.setVisibility(View.GONE);
                windSpeedLevel.setVisibility(View.VISIBLE);
                tempView.setVisibility(View.VISIBLE);
                chushiImg.setVisibility(View.GONE);
                workModeImg.setImageResource(R.drawable.cold_img);
                workModeImg.setVisibility(View.VISIBLE);
                workModeText.setText(R.string.device_add_tip79);
                params.setMargins(10, 0, 0, 0);
                params.gravity = Gravity.CENTER;
                workModeText.setLayoutParams(params);
                airModel.setImageResource(R.drawable.air_model);
                windSpeed.setImageResource(R.drawable.wind_speed);
                tempText.setVisibility(View.VISIBLE);
                tempTextSec.setVisibility(View.VISIBLE);
                songfengImg.setVisibility(View.GONE);
                break;
            case 2:
                topHidden.setVisibility(View.GONE);
                middleHidden.setVisibility(View.GONE);
                windSpeedLevel.setVisibility(View.VISIBLE);
                tempView.setVisibility(View.VISIBLE);
                chushiImg.setVisibility(View.GONE);
                workModeImg.setImageResource(R.drawable.hot_img);
                workModeImg.setVisibility(View.VISIBLE);
                workModeText.setText(R.string.device_add_tip80);
                params.setMargins(10, 0, 0, 0);
                params.gravity = Gravity.CENTER;
                workModeText.setLayoutParams(params);
                airModel.setImageResource(R.drawable.air_model);
                windSpeed.setImageResource(R.drawable.wind_speed);
                tempText.setVisibility(View.VISIBLE);
                tempTextSec.setVisibility(View.VISIBLE);
                songfengImg.setVisibility(View.GONE);
                break;
            // Fan-only mode shows songfengImg and hides the target temperature texts but keeps the
            // fan level icon visible.
            case 3:
                topHidden.setVisibility(View.GONE);
                middleHidden.setVisibility(View.VISIBLE);
                windSpeedLevel.setVisibility(View.VISIBLE);
                tempView.setVisibility(View.VISIBLE);
                chushiImg.setVisibility(View.GONE);
                workModeImg.setVisibility(View.GONE);
                workModeText.setText(R.string.device_add_tip82);
                params.setMargins(0, 0, 0, 0);
                params.gravity = Gravity.CENTER;
                workModeText.setLayoutParams(params);
                airModel.setImageResource(R.drawable.air_model);
                windSpeed.setImageResource(R.drawable.wind_speed);
                tempText.setVisibility(View.GONE);
                tempTextSec.setVisibility(View.GONE);
                songfengImg.setVisibility(View.VISIBLE);
                break;
            // Dehumidify hides the fan level and temperature controls and shows chushiImg, in line
            // with onClick ignoring temperature and fan taps in "8".
            case 4:
                topHidden.setVisibility(View.GONE);
                middleHidden.setVisibility(View.VISIBLE);
                windSpeedLevel.setVisibility(View.GONE);
                tempView.setVisibility(View.GONE);
                chushiImg.setVisibility(View.VISIBLE);
                workModeImg.setVisibility(View.GONE);
                workModeText.setText(R.string.device_add_tip81);
                params.setMargins(0, 0, 0, 0);
                params.gravity = Gravity.CENTER;
                workModeText.setLayoutParams(params);
                airModel.setImageResource(R.drawable.air_model);
                windSpeed.setImageResource(R.drawable.wind_speed);
                tempText.setVisibility(View.VISIBLE);
                tempTextSec.setVisibility(View.VISIBLE);
                songfengImg.setVisibility(View.GONE);
                break;
            // Power-on only changes the power icon and the overlays, and oldWorkMode decides
            // middleHidden. Example: "3", then "0", then "10" leaves oldWorkMode at "3", so
            // middleHidden is hidden as in cooling.
            case 5:
                topHidden.setVisibility(View.GONE);
                powerImg.setImageResource(R.drawable.air_open);
                if (oldWorkMode.equals("3") || oldWorkMode.equals("4")) {
                    middleHidden.setVisibility(View.GONE);
                } else {
                    middleHidden.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread so it can update views directly; events for other devices are
     * dropped by comparing MACs with deviceItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            //子设备状态
            case 1017:
                // Code 1017 must carry a SubDeviceInfo and code 1200 a ReceiveFromCloudA007State,
                // or the casts throw.
                subDeviceInfo = (SubDeviceInfo) event.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }
                // A matching state ends the wait: the loading prompt closes and the timer is
                // stopped before it can reach OnTimerFinished.
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // Each field updates only when non-empty, so a partial report keeps the other
                // values.
                if (!TextUtils.isEmpty(subDeviceInfo.getWorkMode())) {
                    workMode = subDeviceInfo.getWorkMode();
                    setView(workMode);
                    // "0" and "10" are left out of oldWorkMode so it keeps the last running mode
                    // for setView case 5.
                    if (!workMode.equals("0") && !workMode.equals("10")) {
                        oldWorkMode = workMode;
                    }
                    Log.i("AirCondition", workMode);
                }
                if (!TextUtils.isEmpty(subDeviceInfo.getTemperature())) {
                    // setScale(0, 4) rounds half up to a whole number: "23.5" shows "24" and
                    // "23.4" shows "23".
                    temperature = new BigDecimal(subDeviceInfo.getTemperature()).setScale(0, 4).toString();
                    currentTemp.setText(temperature);
                }
                if (!TextUtils.isEmpty(subDeviceInfo.getTargetTemperature())) {
                    targetTemperature = new BigDecimal(subDeviceInfo.getTargetTemperature()).setScale(0, 4).toString();
                    // tempValue follows the rounded target and is the base for the next up or down
                    // tap; "25.5" becomes 26.
                    tempValue = Integer.valueOf(targetTemperature);
                    tempText.setText(targetTemperature);
                }
                if (!TextUtils.isEmpty(subDeviceInfo.getFanMode())) {
                    // A fanMode outside "1" to "3" is stored but leaves the level icon unchanged.
                    fanMode = Integer.valueOf(subDeviceInfo.getFanMode());
                    //根据风速档位显示图标
                    if (subDeviceInfo.getFanMode().equals("1")) {
                        windSpeedLevel.setImageResource(R.drawable.wind_one);
                    } else if (subDeviceInfo.getFanMode().equals("2")) {
                        windSpeedLevel.setImageResource(R.drawable.wind_two);
                    } else if (subDeviceInfo.getFanMode().equals("3")) {
                        windSpeedLevel.setImageResource(R.drawable.wind_three);
                    }
                }
                break;
            //A007查询结果状态
            case 1200:
                ReceiveFromCloudA007State result = (ReceiveFromCloudA007State) event.getData();
                if (!result.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                // A non-zero stateCode for this device ends the wait with the same toast the timer
                // uses; "0" changes nothing and the wait goes on until a 1017 event.
                if (!result.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed whether or not it is showing, and the timer is stopped as the
        // screen closes.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long millisUntilFinished) {

    }
}
