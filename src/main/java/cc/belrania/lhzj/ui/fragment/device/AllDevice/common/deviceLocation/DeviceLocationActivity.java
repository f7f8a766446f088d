/*
 * Reads the device from the extras and lists the rooms of the current family and user from the
 * local database, with the device's room marked. A tap on another room sends the request that
 * matches the device type. Each answer lands in one of five callbacks and passes through succeeded
 * first; only on success does the callback change the local row and post events. The tapped room
 * is held in chosen from the tap through the answer and any retry after a token refresh.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DeviceLocationAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备位置: picks the room of one device ("deviceItem"; lock screens add "lock", IR screens
 * "irDevice"). Once the server accepts, the local row changes and the screens of that device
 * kind hear of the new room: gateway 1050/1051, camera 1091/1092, lock 1100/1101, IR 1109/1108,
 * any sub-device 1023; the device lists reload on 1044.
 */
public class DeviceLocationActivity extends BaseActivity<DeviceLocationPresenter> implements DeviceLocationContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Injected by DeviceLocationActivity_MembersInjector; roomInfoDao fills the list, and the
     * other DAOs are written only after a successful answer.
     */
    @Inject
    public RoomInfoDao roomInfoDao;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @Inject
    public DeviceInfoDao deviceInfoDao;
    @Inject
    public CameraDao cameraDao;
    @Inject
    public LockDao lockDao;
    @Inject
    public IrDeviceDao irDeviceDao;

    /**
     * Must be in the extras, because initView reads its room id at once.
     */
    private DeviceItem deviceItem;
    /**
     * Null unless the caller passed it; when it is present, its sysId replaces deviceItem's id for
     * locks, in both the request and the local update.
     */
    private Lock lock;
    /**
     * Null unless the caller passed it; when it is present, its id goes in the request and its
     * serial in the local update.
     */
    private IrDevice irDevice;
    /**
     * Replaced in initView by the DAO's result; the adapter shows this same list, so one position
     * indexes both.
     */
    private List<RoomInfo> rooms = new ArrayList<>();
    private DeviceLocationAdapter adapter;
    /**
     * The room asked for, kept for the callbacks and the retry after a token refresh.
     */
    private RoomInfo chosen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_location;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        lock = bundle.getParcelable("lock");
        irDevice = bundle.getParcelable("irDevice");
        title.setText(R.string.fam_device_location);
        right.setVisibility(View.INVISIBLE);
        rooms = roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
        adapter = new DeviceLocationAdapter(R.layout.item_device_location, rooms);
        // Marks the room the device is in now.
        adapter.setRoomId(deviceItem.getRoomId());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the current room sends nothing and leaves chosen as it was.
                if (rooms.get(position).getId() == deviceItem.getRoomId()) {
                    return;
                }
                chosen = rooms.get(position);
                // The tapped row shows as chosen before the server answers; succeeded clears the
                // mark on failure.
                adapter.setPosition(position);
                send();
            }
        });
    }

    private void send() {
        // Most requests take the room id as a string; only the sub-device call takes the int.
        String roomId = chosen.getId() + "";
        // Example: type "wb0101", with a lock whose sysId is 57, and room 3 sends
        // addLockToRoom("57", "3"); a type that matches no case is sent as a sub-device and
        // addressed by its mac.
        switch (String.valueOf(deviceItem.getDeviceType())) {
            case "0001":
                mPresenter.addZigbeeDeviceToRoom(deviceItem.getGateWayMac(), roomId);
                break;
            case "wa0101":
                mPresenter.addCameraToRoom(deviceItem.getMac(), roomId);
                break;
            case "wb0101":
                mPresenter.addLockToRoom((lock != null ? lock.getSysId() : deviceItem.getId()) + "", roomId);
                break;
            case "wc0101":
                mPresenter.addIrAirToRoom((irDevice != null ? irDevice.getId() : deviceItem.getId()) + "", roomId);
                break;
            default:
                mPresenter.addSubDeviceToRoom(deviceItem.getMac(), chosen.getId());
                break;
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Back closes the screen without posting any event.
        finish();
    }

    /**
     * Handles the error codes; true when the room was set.
     */
    private boolean succeeded(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            return true;
        }
        // The old room shows as chosen again.
        adapter.setPosition(-1);
        // 1303 refreshes the token, and refreshTokenCallBack then sends the same request again;
        // 1302 and 1304 end the session through exitApp; any other code shows its message.
        if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
        return false;
    }

    /**
     * Posts one event per code carrying the new room, then 1044 with no payload so the device
     * lists reload, then closes; done(1091, 1092) posts three events in that order.
     */
    private void done(int... codes) {
        for (int code : codes) {
            EventBus.getDefault().post(new EventMessage<>(code, chosen));
        }
        EventBus.getDefault().post(new EventMessage<>(1044));
        finish();
    }

    @Override
    public void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // The gateway row is found by the gateway mac, the same key the request used.
            deviceInfoDao.upDateDeviceRoomId(deviceItem.getGateWayMac(), chosen.getId() + "");
            done(1050, 1051);
        }
    }

    @Override
    public void addSubDeviceToRoomCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            subDeviceInfoDao.upDateSubDeviceRoomId(deviceItem.getMac(), chosen);
            done(1023);
        }
    }

    @Override
    public void addCameraToRoomCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // The camera row gets the room's name as well as its id.
            cameraDao.upDateCameraBeanRoomId(chosen.getName(), deviceItem.getMac(), chosen.getId() + "");
            done(1091, 1092);
        }
    }

    @Override
    public void addLockToRoomCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // Keyed the same way as the lock request: by sysId when a lock was passed.
            lockDao.upDateLockRoomId(lock != null ? lock.getSysId() : deviceItem.getId(), chosen.getId() + "", chosen.getName());
            done(1100, 1101);
        }
    }

    @Override
    public void addIrAirToRoomCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // The request named the IR device by its id, but the local row is found by its serial.
            irDeviceDao.updateIrDeviceRoomId(irDevice != null ? irDevice.getDeviceSn() : deviceItem.getDeviceSn(), chosen.getId(), chosen.getName());
            done(1109, 1108);
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // A retry needs both a successful refresh and a room already chosen; a failed refresh
        // leaves the screen as it is and shows no message.
        if (dataResponse.getErrorCode() == 0 && chosen != null) {
            // The data is cast to a map that holds the new accessToken, which is stored before the
            // request is sent again.
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            send();
        }
    }
}
