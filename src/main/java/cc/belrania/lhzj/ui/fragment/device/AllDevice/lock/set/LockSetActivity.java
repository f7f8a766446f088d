/*
 * Shows the settings screen for one lock and sends each setting to a follow-up screen, a volume
 * picker or a server call. initView reads the device, the lock and the name from the launching
 * Intent. initLayout then fills the labels and the volume list, and initPop builds the picker
 * popup, which needs that list to be filled first. The presenter sends the volume and
 * disassociation requests and answers through voiceCallBack and disassociationCallBack. EventBus
 * messages update the name and room in place, or on code 1102 ask for confirmation before
 * disassociating.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.lockInfo.LockInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.LockStressSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marked with BindEventBus; onMessage below is the class's only Subscribe method.
 */
@BindEventBus
public class LockSetActivity extends BaseActivity<LockSetPresenter> implements LockSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deviceName)
    TextView name;
    @BindView(R.id.roomName)
    TextView roomName;
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public LockDao lockDao;
    /**
     * Read from the Intent extras in initView and passed to every child screen; the room event
     * updates its room name and id in place.
     */
    private DeviceItem deviceItem;
    /**
     * Its system id is the key for the volume request, the disassociation request and the local
     * delete.
     */
    private Lock lock;
    private String deviceName;
    private PopupWindow popupWindow;
    /**
     * Labels from the volume string array; volumes copies them into the list the LoopView shows,
     * and the selected position is sent as the volume level.
     */
    private String[] volume;
    private ArrayList<String> volumes = new ArrayList<>();
    private LoopView volumeView;//音量设置
    /**
     * Looked up by family id at startup; its user role decides whether delete is allowed.
     */
    private MemberInfo memberInfo;
    /**
     * Content of the volume popup, inflated once in initPop.
     */
    private View view;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the extras are present and hold a deviceItem, since its room name is read right
        // away.
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        lock = bundle.getParcelable("lock");
        deviceName = bundle.getString("deviceName");
        // The room label keeps its layout text when the room name is empty or is the literal text
        // "null".
        if(!TextUtils.isEmpty(deviceItem.getRoomName()) && !deviceItem.getRoomName().equals("null")){
            roomName.setText(deviceItem.getRoomName());
        }
        initLayout();
        // Order matters: initPop hands the volumes list filled by initLayout to the LoopView.
        initPop();
    }

    private void initLayout(){
        title.setText(R.string.device_add_tip553);
        right.setVisibility(View.INVISIBLE);
        name.setText(deviceName);
        volume = getResources().getStringArray(R.array.volume);
        for(int i = 0; i < volume.length; i++){
            volumes.add(volume[i]);
        }
        memberInfo = memberInfoDao.queryMemberInfoByUserId(MyApplication.getInstance().getFamilyId());
    }

    private void initPop(){
        view = LayoutInflater.from(this).inflate(R.layout.popup_lock_volume, null);
        // Returns false, so touches on the popup content are not consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        volumeView = (LoopView) view.findViewById(R.id.volumeView);
        volumeView.setItems(volumes);
        volumeView.setNotLoop();
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        TextView ok = (TextView) view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected position is the level sent, so picking the third label sends 2.
                ToastUtils.showShort(volumes.get(volumeView.getSelectedItem()));
                int index = volumeView.getSelectedItem();
                mPresenter.voice(lock.getSysId(), index);
                // Dismissed at once; the server result arrives later through voiceCallBack.
                popupWindow.dismiss();
            }
        });
        // The popup is created only once and fills the whole window.
        if(popupWindow == null){
            popupWindow = new PopupWindow(view,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }

    }

    @OnClick({R.id.editName,R.id.roomLay,R.id.stress,R.id.volume, R.id.info,R.id.delete,R.id.back})
    public void onClick(View view){
        // Every click builds the same bundle with deviceItem and lock, so each child screen gets
        // both; back and volume ignore it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceItem", deviceItem);
        bundle.putParcelable("lock", lock);
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.editName:
                ActivityUtils.startActivity(bundle, CameraNameActivity.class);
                break;
            case R.id.roomLay:
                ActivityUtils.startActivity(bundle, DeviceLocationActivity.class);
                break;
            case R.id.stress:
                ActivityUtils.startActivity(bundle, LockStressSetActivity.class);
                break;
            case R.id.volume:
                // Shown centered, and only when it is not already showing.
                if(popupWindow != null && !popupWindow.isShowing()){
                    popupWindow.showAtLocation(view, Gravity.CENTER, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }
                break;
            case R.id.info:
                ActivityUtils.startActivity(bundle, LockInfoActivity.class);
                break;
            case R.id.delete:
                // A user role of 0 is refused with a toast. Any other role opens the password
                // check with type 4; the disassociation itself starts from onMessage on code 1102.
                if(memberInfo.getUserRole() != 0){
                    bundle.putInt("type", 4);
                    ActivityUtils.startActivity(bundle, PwdCheckActivity.class);
                }else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event){
        switch (event.getCode()){
            // Code 1093 carries the new device name as a String.
            case 1093:
                String sname = (String) event.getData();
                name.setText(sname);
                break;
            // Code 1100 carries a RoomInfo; deviceItem is updated too, so child screens opened
            // later get the new room.
            case 1100:
                RoomInfo roomInfo = (RoomInfo) event.getData();
                deviceItem.setRoomName(roomInfo.getName());
                deviceItem.setRoomId(roomInfo.getId());
                roomName.setText(roomInfo.getName());
                break;
            case 1102:
                // On confirm the prompt closes and the request is sent. A loading prompt then
                // stays up until disassociationCallBack or showFaild dismisses it.
                PromptPopUtil.getInstance().showRemoveLock(this, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        mPresenter.disassociation(lock.getSysId());
                        PromptPopUtil.getInstance().showLoad(LockSetActivity.this);
                    }
                });
                break;
        }
    }

    @Override
    public void voiceCallBack(DataResponse dataResponse) {
        int ret = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            ToastUtils.showShort(R.string.device_add_tip321);
        } else if (ret == 1303) {
            mPresenter.refreshToken();
        } else if (ret == 1302 || ret == 1304) {
            CommonUtil.exitApp(ret, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    @Override
    public void disassociationCallBack(DataResponse dataResponse) {
        int ret = dataResponse.getErrorCode();
        // The loading prompt is dismissed first, whatever the result.
        PromptPopUtil.getInstance().dismissPop();
        if (dataResponse.getErrorCode() == 0) {
            // On success the lock row is deleted locally and a device sync is started for the
            // family. MainActivity is then opened and this screen finishes.
            lockDao.delLockByIds(lock.getSysId());
            ToastUtils.showShort(R.string.device_add_tip738);
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (ret == 1303) {
            mPresenter.refreshToken();
        } else if (ret == 1302 || ret == 1304) {
            CommonUtil.exitApp(ret, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    @Override
    public void showFaild(String msg) {
        super.showFaild(msg);
        PromptPopUtil.getInstance().dismissPop();
    }
}
