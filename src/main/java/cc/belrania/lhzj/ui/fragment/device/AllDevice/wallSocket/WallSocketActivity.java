/*
 * Drives one wall-socket sub-device: it shows the on/off state, power and consumption, sends state
 * queries and toggle commands through ThreeSwitchPresenter, and opens the settings, timing and
 * electricity screens. Every request is built in one shared hashMap, and action records which
 * request went out last, so a token-expired reply can refresh the token and resend it. Replies
 * arrive as EventBus messages in onMessage, which filters them by device MAC, stores the state
 * through the DAO, updates the views and dismisses the loading popup. A countdown started in
 * initView shows a timeout toast if no matching message stops it first.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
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
import cc.belrania.lhzj.ui.custom.BitmpTouchChecker;
import cc.belrania.lhzj.ui.custom.CustomImagView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchContract;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WallSocketActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.switchOne)
    CustomImagView switchOne;
    @BindView(R.id.activePower)
    TextView activePower;
    @BindView(R.id.consumption)
    TextView Consumption;
    /**
     * Holds the latest record received in a 1017 message. The locals of the same name in onResume
     * and onClick are separate DAO reads.
     */
    private SubDeviceInfo subDeviceInfo=null;
    /**
     * One builder is reused, first for the power text and then for the consumption text, so each
     * text is cleared before it is rebuilt.
     */
    private SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
    /**
     * Stays -1 until the first 1017 message for endpoint 1 arrives, and is 0 or 1 after that.
     */
    private int switchOneState=-1;
    /**
     * Read by refreshTokenCallBack to rebuild the request: 1 means the A007 state query, 2 a
     * switch command with action "1", and 3 a switch command with action "0".
     */
    private int action=-1;
    /**
     * The map is never cleared, so keys accumulate. A toggle request still carries the targetMac,
     * deviceType and childMac put by the first query, and only bizCode and the toggle keys are
     * overwritten.
     */
    private HashMap<String, String> hashMap = new HashMap();
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    private DeviceItem deviceItem;
    private Bitmap switch_one;
    private MTimerTask mTimerTask;




    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the intent must carry a DeviceItem under "deviceItem", because every later
        // request and DAO lookup reads its MACs and type.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        //初始化进行6秒倒计时
        mTimerTask=new MTimerTask(this);
        // The countdown is started only here. It is stopped when a matching state message or a
        // failing stateCode arrives, or on destroy; otherwise OnTimerFinished runs.
        mTimerTask.postDelayed(6000,-1);

        // The literal string "null" counts as having no name and gets the default title.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip72);
        } else {
            title.setText(deviceItem.getDeviceName());
        }

        right.setImageResource(R.drawable.set_more);
        // Decoded only to build the touch checker for switchOne. The image actually shown is later
        // set from drawables according to the state.
        switch_one = BitmapFactory.decodeResource(getResources(), R.drawable.socket_close);

        switchOne.setTouchChecker(
                new BitmpTouchChecker(switch_one)
        );
    }

    //只在第一次获取二级设备状态
    private boolean isFirst=true;
    /**
     * Sends the A007 state query and shows the loading popup the first time the window gains
     * focus. Later focus changes, such as returning from another screen, do not query again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst=false;
            PromptPopUtil.getInstance().showLoad(this);
            action = 1;
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    /**
     * 通知界面更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored record by MAC so that name and room edits made on the settings screen
        // reach both the title and the deviceItem handed to the next screen. When there is no
        // record, the title set in initView stays.
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo != null) {
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            title.setText("null".equals(subDeviceInfo.getDeviceName()) ? getString(R.string.device_add_tip72) : subDeviceInfo.getDeviceName());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall_socket;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.right, R.id.timing, R.id.switchOne, R.id.electric})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle1, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchTimingActivity.class);
                break;
            case R.id.electric:
                //跳转到电量统计
                Bundle bundle = new Bundle();
                // The electricity screen opens only when the DAO holds a record for this MAC. It
                // gets that stored record, not the latest one from a 1017 message.
                SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
                if (subDeviceInfo != null){
                    bundle.putParcelable("subDeviceInfo",subDeviceInfo);
                    ActivityUtils.startActivity(bundle,ElectricActivity.class);
                }
                break;
            case R.id.switchOne:
                // While switchOneState is still -1 the else branch runs, so a tap before any state
                // has arrived sends action "0" and sets action to 3.
                if (switchOneState == 0) {
                    action = 2;
                    hashMap.put("action", "1");
                } else {
                    action = 3;
                    hashMap.put("action", "0");
                }
                // Only these four keys change here; the device addressing comes from the keys left
                // in the map by the A007 query.
                hashMap.put("bizCode", "A008");
                hashMap.put("CommandType", "0105");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                // The loading popup is shown again but the countdown is not restarted. So the
                // popup is dismissed only by a matching event, an error reply, or a countdown that
                // is still pending.
                PromptPopUtil.getInstance().showLoad(this);
                break;
        }


    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        //token过期
        if (errorCode == 1303) {
            // The loading popup stays up because refreshTokenCallBack resends the same request.
            mPresenter.refreshToken();
        } else {
            // Every code except 1303 dismisses the popup and is passed to dealErrorCode together
            // with CodeLine.getCaller().
            PromptPopUtil.getInstance().dismissPop();
        //其它错误码
            CommonDateUtil.dealErrorCode(errorCode,CodeLine.getCaller());
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
//        token刷新成功
        if (code == 0) {
            // The response data must be a Map holding the new token under "accessToken"; any other
            // shape fails with a ClassCastException here.
            String accessToken = (String) (((Map) dataResponse.getData()).get("accessToken"));
            //更新accessToken
            SPUtils.getInstance().put("accessToken", accessToken);
            //重新调用刷新失败的接口
            if (action==1) {
                // Re-putting the keys for the recorded action restores the request. For example,
                // after a tap that set action to 3, the map again holds bizCode A008 and action
                // "0" before it is resent.
                hashMap.put("bizCode", "A007");
                hashMap.put("targetMac", deviceItem.getGateWayMac());
                hashMap.put("deviceType", deviceItem.getDeviceType());
                hashMap.put("childMac", deviceItem.getMac());
            }else if (action==2){
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "1");
                hashMap.put("CommandType", "0105");
                hashMap.put("endpointId", "1");
            }else if (action==3){
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "0");
                hashMap.put("CommandType", "0105");
                hashMap.put("endpointId", "1");
            }
            mPresenter.subDevice(hashMap);
        } else if (code == 1305) {
            // Code 1305 exits the app. Any other nonzero code neither resends the request nor
            // dismisses the popup.
            CommonUtil.exitApp(code,CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {

    }




    /**
     * Runs on the main thread, so views can be updated directly. A message for another device's
     * MAC returns early and leaves both the popup and the countdown untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1017:
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                //更新数据库的状态
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                //第一路
                if (subDeviceInfo.getEndPointId() == 1) {
                    // State 0 shows the closed icon. Any other value is stored as 1 and shows the
                    // open icon.
                    switchOneState=subDeviceInfo.getState();
                    if (subDeviceInfo.getState() == 0) {
                        switchOneState = 0;
                        switchOne.setImageResource(R.drawable.socket_close);
                    } else {
                        switchOneState = 1;
                        switchOne.setImageResource(R.drawable.socket_open);
                    }
                    // Example: activePower "12.5" becomes "12.5" at size 50 in color1, followed by
                    // "w" at size 30 over span 4..5. An empty value, or exactly "0.0", shows the
                    // dash placeholder instead.
                    if (!TextUtils.isEmpty(subDeviceInfo.getActivePower())&&!subDeviceInfo.getActivePower().equals("0.0")){
                        stringBuilder.clear();
                        stringBuilder.append(subDeviceInfo.getActivePower());
                        int defaultSize = stringBuilder.length();
                        stringBuilder.setSpan(new AbsoluteSizeSpan(50), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1)), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append("w");
                        stringBuilder.setSpan(new AbsoluteSizeSpan(30), defaultSize, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        stringBuilder.clear();
                        stringBuilder.append("——");
                    }
                    activePower.setText(stringBuilder);


                }
                // Consumption is updated for every matching message, whatever its endpoint. "3.20"
                // becomes "3.20" at size 50 in color75 plus "kwh" at size 30 over span 4..7, while
                // an empty value or exactly "0.00" shows the dashes.
                if (!TextUtils.isEmpty(subDeviceInfo.getConsumption())&&!subDeviceInfo.getConsumption().equals("0.00")){
                    stringBuilder.clear();
                    stringBuilder.append(subDeviceInfo.getConsumption());
                    int defaultSize = stringBuilder.length();
                    stringBuilder.setSpan(new AbsoluteSizeSpan(50), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color75)), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append("kwh");
                    stringBuilder.setSpan(new AbsoluteSizeSpan(30), defaultSize, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    stringBuilder.clear();
                    stringBuilder.append("——");
                }
                Consumption.setText(stringBuilder);
                break;
            case 1200:
                ReceiveFromCloudA007State receiveFromCloudA007State= (ReceiveFromCloudA007State) eventMessage.getData();
                if (!receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())){
                    return;
                }
                // A stateCode of "0" does nothing here and leaves the popup and countdown to the
                // next 1017 message. Any other code ends the wait at once, with the same toast as
                // a timeout.
                String stateCode = receiveFromCloudA007State.getStateCode();
                if (!stateCode.equals("0")){
                    //状态码都不对，直接超时处理
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    //关掉倒计时
                    mTimerTask.stopPostDelay();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭倒计时
        mTimerTask.stopPostDelay();
    }

    //状态超时处理
    @Override
    public void OnTimerRun(long millisUntilFinished) {
        //do nothing
    }

    @Override
    public void OnTimerFinished() {
        // Runs when the countdown ends before any matching message has stopped it. A failing
        // stateCode in onMessage uses the same toast.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
