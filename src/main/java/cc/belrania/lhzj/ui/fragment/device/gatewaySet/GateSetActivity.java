/*
 * Settings screen for one gateway: it shows the gateway's name, room and version, and opens
 * screens for renaming, choosing a room, feedback, firmware update and removal. The device comes
 * from the intent either as deviceInfo or as deviceItem, chosen by action, and gateWayMac is taken
 * from whichever was given. Presenter requests answer through the View callbacks. A 1303 reply
 * records failedRequest and asks for a token refresh, and refreshTokenCallBack then resends that
 * request. Name and room changes and removal results arrive as EventBus messages in onMessage, and
 * a successful unbind deletes the local record, returns to MainActivity and closes this screen.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AbReceiveFromCloud;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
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

/**
 * Implements the contract's View callbacks for the presenter, and the timer listener that limits
 * the wait for an unbind reply; its onMessage receives EventBus messages on the main thread.
 */
@BindEventBus
public class GateSetActivity extends BaseActivity<GateSetPresenter> implements GateSetContract.View, MTimerTask.OnTimerListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    private DeviceInfo deviceInfo;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.roomName)
    TextView roomName;
    private DeviceItem deviceItem;
    /**
     * MAC of this gateway; events 1119 and 1030 are ignored unless their MAC equals it.
     */
    private String gateWayMac="";
    /**
     * Set from the "action" extra. All branches treat 1 as "read deviceInfo" and anything else as
     * "read deviceItem".
     */
    private int action=-1;
    /**
     * Room name extra, read only when action is 1; otherwise the room name comes from deviceItem.
     */
    private String room_Name;
    @Inject
    public DeviceInfoDao deviceInfoDao;
    @Inject
    public MemberInfoDao memberInfoDao;
    /**
     * Current member record, read in the remove click to check the user role.
     */
    private MemberInfo memberInfo;
    /**
     * Fields of the last unbind request built by event 1082. refreshTokenCallBack resends this
     * map when the unbind request failed with an expired token.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * Request that last failed with an expired token: 1 detail, 2 password check, 3 unbind.
     * refreshTokenCallBack sends it again.
     */
    private int failedRequest = 0;
    private final static int CALL_BACK_TIMEOUT = 1001;
    /**
     * Timer started with each unbind request; OnTimerFinished runs if no reply stopped it first.
     */
    private MTimerTask mTimerTask;
    @BindView(R.id.version)
    TextView version;
    /**
     * Firmware version from the last detail reply, cut down by deviceInfoDetailCallBack; it stays
     * empty until such a reply arrives, and while empty the update button only shows a toast.
     */
    private String swVersion="";
    /**
     * Device data from the last successful detail reply, or null.
     */
    private DeviceInfo info=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gate_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks up the member by the family id; memberInfo is needed later only for the remove
        // role check.
        memberInfo = memberInfoDao.queryMemberInfoByUserId(MyApplication.getInstance().getFamilyId());
        mTimerTask = new MTimerTask(this);
        right.setVisibility(View.INVISIBLE);
        title.setText(R.string.person_set);
        Bundle extras = getIntent().getExtras();
        deviceInfo = extras.getParcelable("deviceInfo");
        deviceItem = extras.getParcelable("deviceItem");
        // getInt returns 0 when the extra is missing, which selects the deviceItem branch
        // everywhere below.
        action = extras.getInt("action");
        room_Name = extras.getString("roomName");
        // With action 1 the extras must hold deviceInfo, otherwise deviceItem; getParcelable gives
        // null for the one that was not passed.
        if (action == 1) {
            gateWayMac = deviceInfo.getMac();
            if (!TextUtils.isEmpty(deviceInfo.getName())) {
                deviceName.setText(deviceInfo.getName());
            } else{
                deviceName.setText(R.string.device_add_tip57);
            }
            if (!TextUtils.isEmpty(room_Name)) {
                roomName.setText(room_Name);
            }else {
                roomName.setText(R.string.device_add_tip58);
            }
        } else {
            // Uses the item's gateway MAC, the same value that quit and the rename screen use for
            // this branch.
            gateWayMac = deviceItem.getGateWayMac();
            // Only this branch shows a version at load; for action 1 the version view keeps its
            // layout text.
            if (!TextUtils.isEmpty(deviceItem.getzCLVersion())){
                version.setText(deviceItem.getzCLVersion());
            }
            if (!TextUtils.isEmpty(deviceItem.getName())) {
                deviceName.setText(deviceItem.getName());
            } else {
                deviceName.setText(R.string.device_add_tip57);
            }
            // The literal string "null" is treated like no room and shows the placeholder text.
            if (!deviceItem.getRoomName().equals("null")) {
                roomName.setText(deviceItem.getRoomName());
            } else {
                roomName.setText(R.string.device_add_tip58);
            }
        }
        initPopWindow();
    }


    @BindView(R.id.point)
    ImageView point;
    private View viewPop;
    private PopupWindow popupWindow;
    private EditText username;
    private EditText password;

    /**
     * Builds the admin check popup: its OK button sends verifyPassword with the entered user name,
     * password and the family id as text, and both buttons close it. The two EditText fields stay
     * in fields so retryFailedRequest can read the same input again.
     */
    private void initPopWindow() {
        viewPop = LayoutInflater.from(this).inflate(R.layout.popup_check_admin, null);
        viewPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the popup's own views still
                // handle it.
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(viewPop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        username = viewPop.findViewById(R.id.username);
        password = viewPop.findViewById(R.id.password);
        TextView enter = viewPop.findViewById(R.id.btn_ok);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = username.getText().toString().trim();
                String passWord = password.getText().toString().trim();
                if (TextUtils.isEmpty(passWord)) {
                    ToastUtils.showShort(R.string.login_pass_enpty);
                } else {
                    mPresenter.verifyPassword(userName, passWord, MyApplication.getInstance().getFamilyId() + "");
                }
                // Runs for an empty password too, so the popup closes after the warning toast.
                dismissPop();
            }
        });
        TextView close = viewPop.findViewById(R.id.btn_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });
    }

    private void dismissPop() {
        // Does nothing if the popup is missing or not showing.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the detail on every resume, so swVersion is read again after returning from
        // another screen such as the update screen.
        if(action==1){
            mPresenter.deviceInfoDetail(deviceInfo.getId(),"REXZG01");
        }else{
            mPresenter.deviceInfoDetail(deviceItem.getId(),"REXZG01");
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.editDeviceName, R.id.setRoom, R.id.feedback, R.id.remove, R.id.update})
    public void onClick(View view) {
        // One Bundle per click; each case fills only its own keys before starting its screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.editDeviceName:
            // Sends type 3 with the MAC and current name to the nickname screen; event 1021 is
            // what changes the shown name.
            bundle.putInt("type",3);
            if(action==1){
                bundle.putString("mac",deviceInfo.getMac());
                bundle.putString("deviceName",deviceInfo.getName());
            }else{
                bundle.putString("mac",deviceItem.getGateWayMac());
                bundle.putString("deviceName",deviceItem.getName());
            }
                ActivityUtils.startActivity(bundle,NicknameActivity.class);
                break;
            case R.id.setRoom:
                // DeviceLocationActivity takes a DeviceItem, so for action 1 one is built from
                // deviceInfo's MAC, type and room id. It replaces deviceItem, and event 1050 then
                // writes into this copy.
                if(action==1){
                    deviceItem = new DeviceItem();
                    deviceItem.setGateWayMac(deviceInfo.getMac());
                    deviceItem.setDeviceType(deviceInfo.getDeviceType());
                    deviceItem.setRoomId(deviceInfo.getRoomId());
                }
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle,DeviceLocationActivity.class);
                break;
            case R.id.feedback:
                // Feedback also takes a DeviceItem; for action 1 one is built with only id and
                // type, replacing any item built earlier for the room screen.
                if (action == 1) {
                    deviceItem = new DeviceItem();
                    deviceItem.setId(deviceInfo.getId());
                    deviceItem.setDeviceType(deviceInfo.getDeviceType());
                }
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, FeedbackActivity.class);
            break;
            case R.id.remove:
                // Role 0 may not remove the gateway and gets a toast; other roles go to the
                // password check with type 2. The unbind request itself is sent only when event
                // 1082 arrives.
                if (memberInfo.getUserRole() != 0) {
                    bundle.putInt("type", 2);
                    ActivityUtils.startActivity(bundle, PwdCheckActivity.class);
                } else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
            case R.id.update:
                // The update screen gets both the item and the info together with action, so it
                // can pick its source the same way this screen does.
                if(TextUtils.isEmpty(swVersion)){
                    ToastUtils.showShort(R.string.device_add_tip318);
                }else{
                    bundle.putInt("action",action);
                    bundle.putString("swVersion",swVersion);
                    bundle.putParcelable("deviceItem", deviceItem);
                    bundle.putParcelable("deviceInfo", deviceInfo);
                    ActivityUtils.startActivity(bundle, GatewayUpdateActivity.class);
                }
            break;
        }
    }


    /**
     * Ends the removal: deletes the local record by the MAC of the action's source, shows a toast,
     * opens MainActivity and closes this screen. Called from a successful unbind reply and from
     * events 1119 and 1030.
     */
    private void quit() {
        if(action!=1){
            deviceInfoDao.delDeviceInfoByMac(deviceItem.getGateWayMac());
        } else {
            deviceInfoDao.delDeviceInfoByMac(deviceInfo.getMac());
        }
        ToastUtils.showShort(R.string.device_add_tip738);
        ActivityUtils.startActivity(MainActivity.class);
        this.finish();
    }

    @Override
    public void controlDeviceCallBack(DataResponse<DeviceInfo> response) {
        int errorCode = response.getErrorCode();
        switch (errorCode) {
            // 1303 asks for a new token but leaves failedRequest as it is, so the retry resends
            // whichever request set it last.
            case 1303:
                mPresenter.refreshToken();
                break;
            case 0:
                break;
            default:
                // 1302 and 1304 go to exitApp with the caller; any other code shows its message as
                // a toast.
                if (errorCode == 1302 || errorCode == 1304) {
                    CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                } else {
                    ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                }
                break;
        }
    }

    @Override
    public void verifyPasswordCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        switch (errorCode) {
            // Success needs no action here; the popup was already closed on OK.
            case 0:
                break;
            case 1303:
                failedRequest = 2;
                mPresenter.refreshToken();
                break;
            default:
                if (errorCode == 1302 || errorCode == 1304) {
                    CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                } else {
                    ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                }
                break;
        }
    }

    @Override
    public void bindGatewayCallBack(DataResponse<DeviceInfo> response) {
        int errorCode = response.getErrorCode();
        // The loading popup and timer are closed before the branch, so every reply ends the wait.
        PromptPopUtil.getInstance().dismissPop();
        mTimerTask.stopPostDelay();
        if (errorCode == 0) {
            quit();
        } else if (errorCode == 1303) {
            // Marks the unbind for resending; hashMap still holds its fields from event 1082.
            failedRequest = 3;
            mPresenter.refreshToken();
        }else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void deviceInfoDetailCallBack(DataResponse<DeviceInfo> response) {
        int errorCode = response.getErrorCode();
        switch (errorCode) {
            case 0:
                // The reply data is kept in info, and swVersion is overwritten only when data is
                // present.
                info = response.getData();
                if(info!=null){
                    swVersion = info.getSwVersion();
                    if(!TextUtils.isEmpty(swVersion)){
                        // Keeps the text between the first character and the first underscore: for
                        // "V1.2.3_20", indexOf gives 6 and substring(1, 6) yields "1.2.3".
                        int start = swVersion.indexOf("_");
                        swVersion = swVersion.substring(1,start);
                    }
                }
                break;
            case 1303:
                // Marks the detail call for resending after the refresh.
                failedRequest = 1;
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
                break;
        }
    }

    @Override
    public void showFaild(String faild) {
        super.showFaild(faild);
        // Also closes the loading popup that the unbind flow shows, so a failed request does not
        // leave it on screen.
        PromptPopUtil.getInstance().dismissPop();
    }

    @Override
    public void refreshTokenCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // The new access token is stored before the failed request is sent again. Only 1305
        // exits the app; other failures are ignored.
        if (errorCode == 0) {
            Map<String,Object> map = (Map<String, Object>) response.getData();
            String accessToken= (String) map.get("accessToken");
            SPUtils.getInstance().put("accessToken",accessToken);
            retryFailedRequest();
        }else if (errorCode == 1305) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        }
    }

    /**
     * Resends the request named by failedRequest using current data: 1 repeats the detail call
     * from the same source as onResume, 2 reads the popup's fields again, and 3 repeats the unbind
     * with the stored map and restarts the timer and loading popup just as event 1082 does. Any
     * other value sends nothing.
     */
    private void retryFailedRequest() {
        if (failedRequest == 1) {
            if (action == 1) {
                mPresenter.deviceInfoDetail(deviceInfo.getId(), "REXZG01");
            } else {
                mPresenter.deviceInfoDetail(deviceItem.getId(), "REXZG01");
            }
        } else if (failedRequest == 2) {
            mPresenter.verifyPassword(username.getText().toString().trim(), password.getText().toString().trim(), MyApplication.getInstance().getFamilyId() + "");
        } else if (failedRequest == 3) {
            mPresenter.bindGateway(hashMap);
            mTimerTask.postDelayed(10000, -1);
            PromptPopUtil.getInstance().showLoad(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message_) {
        switch (message_.getCode()) {
            case 1119:
                // Cloud reply; a message from another MAC returns early and leaves the wait
                // running.
                AbReceiveFromCloud abReceiveFromCloud = (AbReceiveFromCloud) message_.getData();
                if (!abReceiveFromCloud.getSourceMac().equals(gateWayMac)) {
                    return;
                }
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // Only state code "0" removes the device; any other state just ends the wait with
                // no message.
                if(abReceiveFromCloud.getStateCode().equals("0")){
                    quit();
                }
                break;
            case 1050:
                // A chosen room is shown and written into deviceItem's room id and name.
                RoomInfo info = (RoomInfo) message_.getData();
                roomName.setText(info.getName());
                deviceItem.setRoomId(info.getId());
                deviceItem.setRoomName(info.getName());
                break;
            case 1030:
                // A MAC string equal to this gateway's closes the screen the same way a successful
                // unbind does.
                if (((String) message_.getData()).equals(gateWayMac)) {
                    quit();
                }
                break;
            case 1021:
                String nickName = (String) message_.getData();
                deviceName.setText(nickName);
                // The new name is stored in whichever object this screen was opened with, so a
                // later rename click passes it on.
                if(action==1){
                    deviceInfo.setName(nickName);
                }else{
                    deviceItem.setName(nickName);
                }
                break;
            case 1082:
                // Fills hashMap with the MAC, type and model id of the action's source, plus
                // action 0, then sends the unbind; the same map is kept for a token retry. The
                // reply arrives at bindGatewayCallBack or as event 1119, and either one stops the
                // timer.
                if(action!=1){
                    hashMap.put("mac",deviceItem.getGateWayMac());
                    hashMap.put("deviceType", deviceItem.getDeviceType());
                    hashMap.put("modelId", deviceItem.getModelId());
                }else{
                    hashMap.put("mac",deviceInfo.getMac());
                    hashMap.put("deviceType", deviceInfo.getDeviceType());
                    hashMap.put("modelId", deviceInfo.getModelId());
                }
                hashMap.put("action", 0);
                mPresenter.bindGateway(hashMap);
                // Starts the timer and the loading popup; OnTimerFinished handles the case where
                // no reply stops them.
                mTimerTask.postDelayed(10000, -1);
                PromptPopUtil.getInstance().showLoad(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so OnTimerFinished cannot close a popup or show a toast after the
        // screen is gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long remainTime) {

    }

    /**
     * The timer ran out with no reply: the loading popup closes and a toast appears, and nothing
     * is retried.
     */
    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip338);
    }
}
