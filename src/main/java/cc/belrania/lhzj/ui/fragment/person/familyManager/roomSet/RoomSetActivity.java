/*
 * Shows one room's devices in two lists, those inside the room and those outside it, and lets the
 * user move a device between them or rename the room. A tap in either list picks a presenter
 * request from the device's type string, records which device and direction were used, and locks
 * both lists with roomRequestPending. The matching callback unlocks the lists and, on error code
 * 0, writes the new room to the local DAO for that device kind. It then rebuilds both lists
 * through refreshLayout and passes them to the adapters. Renaming goes through a prompt dialog and
 * changeRoomNameCallBack, which closes the screen on success.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RoomSetInRoomAdapter;
import cc.belrania.lhzj.adapter.RoomSetOutRoomAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 房间设置
 */
public class RoomSetActivity extends BaseActivity<RoomSetPresenter> implements RoomSetContract.View {

    /**
     * Local stores, one per device kind, written only after the server reports success so the
     * re-read lists match it; RoomSetActivity_MembersInjector fills these fields through
     * initInjector.
     */
    @Inject
    protected DeviceInfoDao deviceInfoDao;
    /**
     * Used only to save the new room name once the rename request returns code 0.
     */
    @Inject
    public RoomInfoDao roomInfoDao;
    /**
     * Source of both lists in refreshLayout, and the store updated for devices that fall through
     * to the sub-device branch.
     */
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @Inject
    public CameraDao cameraDao;
    @Inject
    public LockDao lockDao;
    @Inject
    public IrDeviceDao irDeviceDao;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.name)
    TextView name;
    /**
     * recycler lists the devices in the room and recyclerNot those outside it; inRoom and outRoom
     * are texts shown in place of a list when it is empty.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerNot)
    RecyclerView recyclerNot;
    @BindView(R.id.inRoom)
    TextView inRoom;
    /**
     * The room being edited. Its id and familyId select what both lists contain, and its id, as
     * text, is the target sent when a device is added.
     */
    private RoomInfo roomInfo;
    private RoomSetInRoomAdapter roomSetInRoomAdapter;
    private RoomSetOutRoomAdapter roomSetOutRoomAdapter;
    /**
     * refreshLayout replaces these list objects rather than refilling them, so after each refresh
     * the adapters must be handed the new lists with setNewData.
     */
    private List<DeviceItem> deviceItems = new ArrayList<>();
    private List<DeviceItem> deviceItemsOut = new ArrayList<>();
    @BindView(R.id.outRoom)
    TextView outRoom;

    /**
     * Last text reported by the rename dialog's watcher. It is null until the user edits, and the
     * confirm button treats that the same as empty text.
     */
    private String roomName;
    /**
     * Set to 1 by the add listener; the callbacks treat any value other than 0 as an add.
     */
    private int setModel = -1;//0-从房间delete

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires a "roomInfo" parcelable extra: with no extras, getExtras() returns null and
        // this line throws.
        roomInfo = getIntent().getExtras().getParcelable("roomInfo");
        name.setText(roomInfo.getName());
        // Runs before the adapters are built so they start with the loaded lists and not the empty
        // initial ones.
        refreshLayout();
        title.setText(R.string.family_roomtip3);

        right.setVisibility(View.INVISIBLE);

        roomSetInRoomAdapter = new RoomSetInRoomAdapter(R.layout.item_set_room_in, deviceItems);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(roomSetInRoomAdapter);
        recycler.setNestedScrollingEnabled(false);
        // A child click in any row of the in-room list removes that device. The empty room id
        // means "no room" and matches the empty or zero ids the callbacks store on removal.
        roomSetInRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (roomRequestPending) {
                    return;
                }
                // Kept for the callback, which needs it to find the local record. The type string
                // then picks the call and the identifier sent: gateway MAC for "0001", MAC for
                // "wa0101" and the fallback, and the numeric id as text for "wb0101" and "wc0101".
                deviceItem = deviceItems.get(position);
                // Set before the request so a second tap during it is dropped by the check above.
                roomRequestPending = true;

                //从房间移除
                if (deviceItem.getDeviceType().equals("0001")) {
                    mPresenter.addZigbeeDeviceToRoom(deviceItem.getGateWayMac(), "");
                } else if (deviceItem.getDeviceType().equals("wa0101")) {
                    mPresenter.addCameraToRoom(deviceItem.getMac(), "");
                } else if (deviceItem.getDeviceType().equals("wb0101")) {
                    mPresenter.addLockToRoom(deviceItem.getId() + "", "");
                } else if (deviceItem.getDeviceType().equals("wc0101")) {
                    mPresenter.addIrAirToRoom(deviceItem.getId() + "", "");

                } else {
                    // Any type not matched above is sent as a sub-device, keyed by MAC.
                    mPresenter.addSubDeviceToRoom(deviceItem.getMac(), "");
                }
                // Tells whichever callback answers that this request was a removal.
                setModel = 0;

            }
        });

        // The out-of-room list reuses the same row layout as the in-room list; only this list gets
        // a divider between rows.
        roomSetOutRoomAdapter = new RoomSetOutRoomAdapter(R.layout.item_set_room_in, deviceItemsOut);
        recyclerNot.setLayoutManager(new LinearLayoutManager(this));
        recyclerNot.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerNot.setAdapter(roomSetOutRoomAdapter);
        recyclerNot.setNestedScrollingEnabled(false);
        // Mirror of the in-room listener with the same lock and the same type dispatch. It sends
        // this room's id so the device joins the room, and it marks setModel as 1.
        roomSetOutRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (roomRequestPending) {
                    return;
                }
                deviceItem = deviceItemsOut.get(position);
                roomRequestPending = true;

                //加入房间
                if (deviceItem.getDeviceType().equals("0001")) {
                    mPresenter.addZigbeeDeviceToRoom(deviceItem.getGateWayMac(), roomInfo.getId() + "");
                } else if (deviceItem.getDeviceType().equals("wa0101")) {
                    mPresenter.addCameraToRoom(deviceItem.getMac(), roomInfo.getId() + "");
                } else if (deviceItem.getDeviceType().equals("wb0101")) {
                    mPresenter.addLockToRoom(deviceItem.getId() + "",
                            roomInfo.getId() + "");
                } else if (deviceItem.getDeviceType().equals("wc0101")) {
                    mPresenter.addIrAirToRoom(deviceItem.getId() + "",
                            roomInfo.getId() + "");
                } else {
                    mPresenter.addSubDeviceToRoom(deviceItem.getMac(),
                            roomInfo.getId() + "");
                }
                setModel = 1;

            }
        });
    }

    /**
     * Re-reads both lists for this room and family, then shows each list or its placeholder text.
     * For example, 0 devices inside and 3 outside hide recycler, show inRoom, show recyclerNot and
     * hide outRoom. The adapters are not touched here.
     */
    private void refreshLayout() {
        deviceItems = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(roomInfo.getId(), roomInfo.getFamilyId());
        deviceItemsOut = subDeviceInfoDao.getMainFrameDeviceItemsOutByRoomId(roomInfo.getId(), roomInfo.getFamilyId());

        if (deviceItems.size() != 0) {
            recycler.setVisibility(View.VISIBLE);
            inRoom.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.GONE);
            inRoom.setVisibility(View.VISIBLE);
        }

        if (deviceItemsOut.size() != 0) {
            recyclerNot.setVisibility(View.VISIBLE);
            outRoom.setVisibility(View.GONE);
        } else {
            recyclerNot.setVisibility(View.GONE);
            outRoom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and the six DAO fields; refreshLayout in initView needs
        // subDeviceInfoDao to be set already.
        mActivityComponent.inject(this);
    }

    /**
     * Device of the latest accepted tap. On success, each room callback reads it to know which
     * local record to change.
     */
    private DeviceItem deviceItem;
    // True from a list tap until its room callback or a failure arrives, or the screen resumes;
    // further taps are ignored meanwhile.
    private boolean roomRequestPending;

    @Override
    protected void onResume() {
        super.onResume();
        roomRequestPending = false;
    }

    @Override
    public void showFaild(String messErr) {
        // A failed room change frees the lists for the next tap.
        roomRequestPending = false;
        super.showFaild(messErr);
    }

    /**
     * back closes the screen. Tapping the name or rightPoint opens the rename dialog, prefilled
     * with the current name.
     */
    @OnClick({R.id.back, R.id.name, R.id.rightPoint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.name:
            case R.id.rightPoint:
                PromptPopUtil.getInstance().showEditRoomName(this, roomInfo.getName(), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Saved on every edit, so the confirm button sees the text as it was at
                        // its last change.
                        roomName = editable.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty or never-edited text shows a name error and an unchanged name
                        // shows a different toast. Only a new, non-empty name is sent to the
                        // presenter.
                        if (TextUtils.isEmpty(roomName)) {
                            ToastUtils.showShort(R.string.family_room_nameerror);
                        } else {
                            if (roomName.equals(roomInfo.getName())) {
                                ToastUtils.showShort(R.string.device_add_tip125);
                            } else {
                                mPresenter.changeRoomName(roomName, roomInfo.getId());
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * On code 0, saves the name locally under the room id and the current user's id, shows it and
     * finishes. Codes 1302 and 1304 call CommonUtil.exitApp, 1303 calls refreshToken, and any
     * other code shows a toast with the text from MessageUtil. The pending flag is not touched
     * here; only the device callbacks, showFaild and onResume clear it.
     */
    @Override
    public void changeRoomNameCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0:
                roomInfoDao.upDateRoomInfo(roomInfo.getId(), MyApplication.getInstance().getU_id(), roomName);
                name.setText(roomName);
                finish();
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * Clears the lock first, so every outcome frees the lists. On code 0 it stores the device's
     * room, with "" for a removal, keyed by gateway MAC, then rebuilds the lists. Other codes are
     * handled as in changeRoomNameCallBack.
     */
    @Override
    public void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse) {
        roomRequestPending = false;
        switch (dataResponse.getErrorCode()) {
            case 0:
                if (setModel == 0) {
                    deviceInfoDao.upDateDeviceRoomId(deviceItem.getGateWayMac(), "");
                } else {
                    deviceInfoDao.upDateDeviceRoomId(deviceItem.getGateWayMac(), roomInfo.getId() + "");
                }
                refreshLayout();
                // refreshLayout swapped the list objects. Without these two calls the adapters
                // would keep showing the old rows while taps index the new lists.
                roomSetInRoomAdapter.setNewData(deviceItems);
                roomSetOutRoomAdapter.setNewData(deviceItemsOut);
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * Same flow as the zigbee callback, keyed by MAC. A removal passes null in place of a room,
     * and an add passes the whole roomInfo.
     */
    @Override
    public void addSubDeviceToRoomCallBack(DataResponse dataResponse) {
        roomRequestPending = false;
        switch (dataResponse.getErrorCode()) {
            case 0:
                if (setModel == 0) {
                    subDeviceInfoDao.upDateSubDeviceRoomId(deviceItem.getMac(), null);
                } else {
                    subDeviceInfoDao.upDateSubDeviceRoomId(deviceItem.getMac(), roomInfo);
                }
                refreshLayout();
                roomSetInRoomAdapter.setNewData(deviceItems);
                roomSetOutRoomAdapter.setNewData(deviceItemsOut);
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * Same flow, keyed by MAC. The room name is passed in both branches; only the room id differs,
     * either "" or this room's id.
     */
    @Override
    public void addCameraToRoomCallBack(DataResponse dataResponse) {
        roomRequestPending = false;
        switch (dataResponse.getErrorCode()) {
            case 0:
                if (setModel == 0) {
                    cameraDao.upDateCameraBeanRoomId(roomInfo.getName(), deviceItem.getMac(), "");
                } else {
                    cameraDao.upDateCameraBeanRoomId(roomInfo.getName(), deviceItem.getMac(), roomInfo.getId() + "");
                }
                refreshLayout();
                roomSetInRoomAdapter.setNewData(deviceItems);
                roomSetOutRoomAdapter.setNewData(deviceItemsOut);
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * Same flow, keyed by the item's numeric id. A removal blanks both the room id and the name,
     * and an add stores the id as text plus the room name.
     */
    @Override
    public void addLockToRoomCallBack(DataResponse dataResponse) {
        roomRequestPending = false;
        switch (dataResponse.getErrorCode()) {
            case 0:
                if (setModel == 0) {
                    lockDao.upDateLockRoomId(deviceItem.getId(), "", "");
                } else {
                    lockDao.upDateLockRoomId(deviceItem.getId(), roomInfo.getId() + "", roomInfo.getName());
                }
                refreshLayout();
                roomSetInRoomAdapter.setNewData(deviceItems);
                roomSetOutRoomAdapter.setNewData(deviceItemsOut);
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * Same flow, but the local row is found by getDeviceSn while the request sent the item's id. A
     * removal stores room id 0L and an empty name, and an add stores the numeric room id and the
     * name.
     */
    @Override
    public void addIrAirToRoomCallBack(DataResponse dataResponse) {
        roomRequestPending = false;
        switch (dataResponse.getErrorCode()) {
            case 0:
                if (setModel == 0) {
                    irDeviceDao.updateIrDeviceRoomId(deviceItem.getDeviceSn(), 0L, "");
                } else {
                    irDeviceDao.updateIrDeviceRoomId(deviceItem.getDeviceSn(), roomInfo.getId(), roomInfo.getName());
                }
                refreshLayout();
                roomSetInRoomAdapter.setNewData(deviceItems);
                roomSetOutRoomAdapter.setNewData(deviceItemsOut);
                break;
            case 1302:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }
}
