/*
 * Shows and controls a two-gang switch sub-device. It reads the device from the intent and sends
 * an A007 state query on the first window focus change. Tapping a switch or the all-on/all-off
 * buttons sends an A008 command. Replies arrive as EventBus messages: 1200 carries the query
 * result and 1017 carries a per-endpoint state. These update the images, the per-endpoint state
 * fields and the all-on/all-off flags. Every request goes through the shared hashMap and first
 * records an action code, so a token refresh can resend the last request. A six-second timer drops
 * the loading pop-up with a toast if no state arrives.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cc.belrania.lhzj.utils.MessageUtil;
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
public class TwoSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.oneName)
    TextView one_Name;
    @BindView(R.id.twoName)
    TextView two_Name;
    @BindView(R.id.switchOne)
    CustomImagView switchOne;
    @BindView(R.id.switchTwo)
    CustomImagView switchTwo;
    @BindView(R.id.openAll)
    ImageView openAll;
    @BindView(R.id.closeAll)
    ImageView closeAll;
    @BindView(R.id.right)
    ImageView right;
    private DeviceItem deviceItem;
    /**
     * Holds -1 until the first 1017 report for endpoint 1, and afterwards only 0 (off) or 1 (on).
     * While it is still -1, a tap on switchOne takes the else branch and sends action "0".
     */
    private int switchOneState=-1;
    private int switchTwoState=-1;
    private Bitmap switch_one;
    private Bitmap switch_two;
    private String[]names=null;
    /**
     * Both flags are set only from 1017 reports: isCloseAll when both endpoints are 0, isOpenAll
     * when both are 1. A true flag makes a tap on the matching button do nothing.
     */
    private boolean isCloseAll;
    private boolean isOpenAll;
    private String oneName;
    private String twoName;
    private String threeName;
    private String newName;
    private int endPoint;
    /**
     * Code of the last request, read by refreshTokenCallBack to resend it: 1 is the A007 query,
     * 2/3 endpoint 1 on/off, 4/5 endpoint 2 on/off, 6/7 all on/off, 8/9 rename endpoint 1/2.
     */
    private int action=-1;
    /**
     * Shared request parameters. Keys are only added or overwritten, never removed. So A008
     * commands still carry the targetMac, deviceType and childMac put there by the first A007
     * query, and an A007 resend also carries any leftover A008 keys.
     */
    private HashMap<String,String> hashMap=new HashMap<>();
    /**
     * Lets onWindowFocusChanged send the A007 query only once per activity instance.
     */
    private boolean isFirst=true;
    private MTimerTask mTimerTask;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_switch;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the locally stored record on every resume, so name and room changes saved while
        // another screen was open show up here. A missing record keeps the intent values. This
        // needs deviceItem, which initView sets.
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo!=null) {
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            // The literal string "null" marks an unnamed device, which gets the default title.
            title.setText("null".equals(subDeviceInfo.getDeviceName()) ? getString(R.string.home_tip103) : subDeviceInfo.getDeviceName());
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Reads the same "deviceItem" key that the settings and timing screens are given below.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        if (!TextUtils.isEmpty(deviceItem.getName())){
            // The limit -1 keeps trailing empty parts: "A," gives {"A",""}. names stays null when
            // the name is empty, and changeSubDeviceNameCallBack rebuilds it from the labels.
            names = deviceItem.getName().split(",", -1);
            one_Name.setText(names[0]);
            two_Name.setText(names[1]);
        }
        mTimerTask = new MTimerTask(this);
        // Starts a 6*1000 = 6000 ms timer. It is stopped by a matching onMessage report or by
        // onDestroy; otherwise OnTimerFinished reports the timeout.
        mTimerTask.postDelayed(6*1000,-1);
        if (deviceItem.getDeviceName().equals("null")){
            title.setText(R.string.home_tip103);
        }else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
         // Each switch view gets a touch checker built from its decoded open-state bitmap.
         switch_one= BitmapFactory.decodeResource(getResources(), R.drawable.twoswitch_one_open);
        switchOne.setTouchChecker(new BitmpTouchChecker(switch_one));
         switch_two = BitmapFactory.decodeResource(getResources(), R.drawable.twoswitch_two_open);
        switchTwo.setTouchChecker(new BitmpTouchChecker(switch_two));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst){
            isFirst=false;
            // The loading pop-up stays until a 1017 report, a non-"0" 1200 result, or the timer
            // ends.
            PromptPopUtil.getInstance().showLoad(this);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
            // Recording action 1 lets a 1303 reply resend this A007 query after the token refresh.
            action = 1;
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back,R.id.switchOne,R.id.switchTwo,R.id.oneName,R.id.twoName,R.id.timing,R.id.right,R.id.openAll,R.id.closeAll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                TwoSwitchActivity.this.finish();
                break;
            case R.id.switchOne:
                // Toggles from the last reported state: 0 sends "1" (action 2), anything else
                // sends "0" (action 3). The action code is set before the request so a token
                // refresh can resend it.
                if (switchOneState==0){
                    action = 2;
                    hashMap.put("action","1");
                }else {
                    action = 3;
                    hashMap.put("action","0");
                }
                hashMap.put("bizCode","A008");
                hashMap.put("CommandType","0106");
                // endpointId picks the gang: "1" for switchOne, "2" for switchTwo.
                hashMap.put("endpointId","1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.switchTwo:
                if (switchTwoState==0){
                    action = 4;
                    hashMap.put("action","1");
                }else {
                    action = 5;
                    hashMap.put("action","0");
                }
                hashMap.put("bizCode","A008");
                hashMap.put("CommandType","0106");
                hashMap.put("endpointId","2");
                mPresenter.subDevice(hashMap);
               break;
            case R.id.oneName:
                // The watcher copies each edit into oneName. The confirm button rejects empty text
                // and records newName, endPoint and action 8 before the request, because the
                // callback and a token-refresh resend read them.
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        oneName = editable.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(oneName)){
                            ToastUtils.showShort(R.string.device_add_tip55);
                        }else {
                            newName=oneName;
                            endPoint=1;
                            action=8;
                            mPresenter.changeSubDeviceName(deviceItem.getMac(),oneName,1);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    }
                });
                break;
            case R.id.twoName:
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        twoName = editable.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(twoName)){
                            ToastUtils.showShort(R.string.device_add_tip55);
                        }else {
                            newName=twoName;
                            endPoint=2;
                            action=9;
                            mPresenter.changeSubDeviceName(deviceItem.getMac(),twoName,2);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    }
                });
                break;
            case R.id.openAll:
                // Skipped when the last reports show both endpoints already on.
                if (!isOpenAll){
                    action = 6;
                    hashMap.put("action","1");
                    hashMap.put("bizCode","A008");
                    hashMap.put("CommandType","0106");
                    // The all-on and all-off commands send endpointId "255" instead of 1 or 2.
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.closeAll:
                if (!isCloseAll){
                    action = 7;
                    hashMap.put("action","0");
                    hashMap.put("bizCode","A008");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.right:
                Bundle deviceName=new Bundle();
                deviceName.putParcelable("deviceItem",deviceItem);
                // Passes deviceItem under the "deviceItem" key that initView reads.
                ActivityUtils.startActivity(deviceName, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle deviceItem=new Bundle();
                deviceItem.putParcelable("deviceItem",this.deviceItem);
                ActivityUtils.startActivity(deviceItem,ThreeSwitchTimingActivity.class);
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse result) {
        // Only the error code is checked here. On success nothing changes, because the switch
        // images wait for the 1017 report in onMessage.
        int statusCode = result.getErrorCode();
        switch (statusCode){
            case 0:
                break;
            case 1303:
                // The refresh reply lands in refreshTokenCallBack, which resends the request named
                // by action.
                mPresenter.refreshToken();
                break;
            default:
                CommonDateUtil.dealErrorCode(statusCode,CodeLine.getCaller());
                break;
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse result) {
        int statusCode = result.getErrorCode();
        if (result.getErrorCode()==0){
            if (names==null){
                // With no comma-separated name from the intent, the array starts from the labels
                // now on screen.
                names=new String[]{one_Name.getText().toString(),two_Name.getText().toString()};
            }
            if (endPoint==1){
                names[0]=newName;
                one_Name.setText(names[0]);
                // Rebuilds the comma-separated list kept in the local store from every part of
                // names. With "A,B,C" and "X" typed for endpoint 1, it stores "X,B,C".
                newName=TextUtils.join(",",names);
            }else if (endPoint==2){
                names[1]=newName;
                two_Name.setText(names[1]);
                newName=TextUtils.join(",",names);
            }
            // Stores the joined list when the rename was for endpoint 1 or 2.
            subDeviceInfoDao.upDateSubDeviceInfo(deviceItem.getMac(), newName);
        }else if (statusCode==1303){
            mPresenter.refreshToken();
        }else if (statusCode==1302||statusCode==1304){
            // 1302 and 1304 end the session through CommonUtil.exitApp. Other codes show their
            // message as a toast.
            CommonUtil.exitApp(statusCode,CodeLine.getCaller());
        }else {
            ToastUtils.showShort(MessageUtil.geterrormessage(result.getErrorCode()));
        }

    }

    @Override
    public void refreshTokenCallBack(DataResponse result) {
        switch (result.getErrorCode()){
            case 0:
                // Saves the new accessToken and then resends the request recorded in action.
                // Action 1 re-puts the same A007 keys as onWindowFocusChanged.
                final Map<String, String> map = (Map<String, String>) result.getData();
                String  accessToken = map.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);
                if (action==1){
                    hashMap.put("bizCode", "A007");
                    hashMap.put("targetMac", deviceItem.getGateWayMac());
                    hashMap.put("deviceType", deviceItem.getDeviceType());
                    hashMap.put("childMac", deviceItem.getMac());
                    mPresenter.subDevice(hashMap);
                }else if (action==2){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                }else if (action==3){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                }else if (action==4){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);
                }else if (action==5){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);
                }else if (action==6){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                }else if (action==7){
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                }else if (action==8){
                      // Resends the name last typed in the dialog, with the same endpoint as the
                      // original request.
                      mPresenter.changeSubDeviceName(deviceItem.getMac(),oneName,1);
                }else if (action==9){
                    mPresenter.changeSubDeviceName(deviceItem.getMac(),twoName,2);
                }
                break;
            // 1305 ends the session. Any other error code leaves the request unsent.
            case 1305:
                CommonUtil.exitApp(result.getErrorCode()
                        , CodeLine.getCaller());
                break;
        }
    }
    //接收数据进行处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Messages whose device MAC differs from deviceItem's are dropped by the checks below,
        // since events for every sub-device arrive here.
        switch (message.getCode()) {
            case 1200:
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) message.getData();
                if (!state.getChildMac().equals(deviceItem.getMac()))
                    return;
                // A stateCode other than "0" ends the wait with an error toast and stops the
                // timer.
                if (!state.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            case 1017:
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) message.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac()))
                    return;
                PromptPopUtil.getInstance().dismissPop();
                // Any 1017 report for this device counts as an answer, so the timeout is cancelled
                // even when its endpoint is neither 1 nor 2.
                mTimerTask.stopPostDelay();
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(),subDeviceInfo.getMac());
                if (subDeviceInfo.getEndPointId()==1){
                    if (!TextUtils.isEmpty(subDeviceInfo.getName()))
                      one_Name.setText(subDeviceInfo.getName());
                    switchOneState = subDeviceInfo.getState();
                    // Normalises the state. A reported 2, for example, is stored as 1 and shown
                    // with the open image.
                    if (subDeviceInfo.getState()==0){
                        switchOneState=0;
                        switchOne.setImageResource(R.drawable.twoswitch_one_close);
                    }else {
                        switchOneState=1;
                        switchOne.setImageResource(R.drawable.twoswitch_one_open);
                    }
                }else if (subDeviceInfo.getEndPointId()==2){
                    if (!TextUtils.isEmpty(subDeviceInfo.getName()))
                    two_Name.setText(subDeviceInfo.getName());
                    switchTwoState = subDeviceInfo.getState();
                    if (subDeviceInfo.getState()==0){
                        switchTwoState=0;
                        switchTwo.setImageResource(R.drawable.twoswitch_two_close);
                    }else {
                        switchTwoState=1;
                        switchTwo.setImageResource(R.drawable.twoswitch_two_open);
                    }
                }
                // Derives the all-on/all-off flags from both fields. With endpoint 1 at 1 and
                // endpoint 2 at 0, or one still at -1, both buttons show off and both flags are
                // false, so either button sends a command.
                if (switchOneState==0&&switchTwoState==0){
                    isCloseAll=true;
                    isOpenAll=false;
                    openAll.setImageResource(R.drawable.switch_all_off);
                    closeAll.setImageResource(R.drawable.switch_all_on);
                }else if (switchOneState==1&&switchTwoState==1){
                    isOpenAll=true;
                    isCloseAll=false;
                    openAll.setImageResource(R.drawable.switch_all_on);
                    closeAll.setImageResource(R.drawable.switch_all_off);
                }else {
                    isCloseAll=false;
                    isOpenAll=false;
                    openAll.setImageResource(R.drawable.switch_all_off);
                    closeAll.setImageResource(R.drawable.switch_all_off);
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps OnTimerFinished from firing after the activity is gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long l) {

    }
}
