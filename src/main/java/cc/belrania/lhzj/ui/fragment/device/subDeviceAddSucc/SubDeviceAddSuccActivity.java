/*
 * Runs the search for sub-devices under one gateway, then lets the user rename each found device
 * and assign it a room. On first window focus a search command goes out through the presenter and
 * a progress popup opens. Each device that arrives on the event bus with code 1038 is added to
 * list unless its MAC is already there. When the progress bar reaches 100, or the user cancels,
 * the popup closes and the result card shows the collected devices. Presenter callbacks then fill
 * in names and icons, store renames, and store chosen rooms before returning to MainActivity.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.SubDeviceAddSuccAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Device;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.custom.circleProgressBar.CustomCircleProgressBar;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onMessage receives both found devices and room updates through the event bus. Positions in list
 * double as adapter positions and as keys of the adapter's room-selection map.
 */
@BindEventBus
public class SubDeviceAddSuccActivity extends BaseActivity<SubDeviceAddSuccPresenter> implements SubDeviceAddSuccContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cardview)
    CardView cardview;
    /**
     * Written only from server callbacks: after a rename or a room assignment succeeds.
     */
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SubDeviceAddSuccAdapter addSuccAdapter;
    /**
     * Shared parameters for every subDevice command. searchSubDevice puts duration, childMac and
     * bizCode here. The cancel and back paths overwrite only duration with "0", so their stop
     * command reuses the childMac and bizCode left by the last search.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Found devices in arrival order, at most one per MAC. The room-assignment code matches
     * entries to room choices by index, so this list must stay aligned with the adapter's
     * positions.
     */
    private List<SubDeviceInfo> list = new ArrayList<>(); // 子设备集合
    private PopupWindow popupWindow; //扫描子设备
    private CustomCircleProgressBar progressbar;
    private View view, viewEdit; // 弹窗的布局
    private LinearLayout bindFail, binding;
    private TextView tipText, hookTip1, hookTip2, cancel, promptCancel;
    private ImageView hook1, hook2;
    /**
     * Makes the search start once, on the first focus change, instead of on every later one.
     */
    private boolean isFirst = true;
    @Inject
    public RoomInfoDao roomInfoDao;
    /**
     * Room positions chosen in the adapter are indexes into this list. It is reloaded on event
     * 1210, and each found device holds a reference to it.
     */
    private ArrayList<RoomInfo> roomInfos = new ArrayList<>(); //房间集合
    private PopupWindow popupWindowEdit; //编辑设备名称
    private String gatewayMac; //网关mac
    /**
     * Kept trimmed by the TextWatcher, so an entry of only spaces becomes empty and the OK button
     * rejects it.
     */
    private String deviceName = "";
    /**
     * The device being renamed. Its name changes only when changeSubDeviceNameCallBack reports
     * success.
     */
    private SubDeviceInfo subDeviceInfo;
    private EditText editText;
    /**
     * Position of the device being renamed; the item at this position is redrawn after a
     * successful rename.
     */
    private int posi = -1; // 记录点击设备名的选中位置
    @BindView(R.id.layout)
    ViewGroup layout;
    private int roomPosi = -1; // 房间选中位置
    /**
     * Rebuilt from list each time a search completes, then sent to the binding-state query.
     */
    private List<String> macs = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subdevice_add_succ;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every search and stop command is addressed to this gateway MAC, and each found device is
        // stamped with it.
        gatewayMac = getIntent().getExtras().getString("gatewayMac"); // 获取网关mac
        title.setText(R.string.device_add);
        back.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);
        // Rooms for the current family and user; these populate each device's room choices.
        roomInfos = roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id()); // 获取房间数据
        addSuccAdapter = new SubDeviceAddSuccAdapter(R.layout.item_subdevice_addsucc, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(addSuccAdapter);
        // Tapping either the name text or the edit icon opens the same rename popup.
        addSuccAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.deviceName:  // 点击设备名称
                    case R.id.editName:
                        if (popupWindowEdit != null) {
                            posi = position; // 记录选中位置
                            subDeviceInfo = list.get(position);
                            // Clearing the field fires afterTextChanged, which resets deviceName
                            // to "". Without this, the previous device's name could be submitted
                            // unchanged.
                            editText.setText("");
                            popupWindowEdit.showAtLocation(viewEdit, Gravity.CENTER, 0, 0);
                        }
                        break;
                    case R.id.addRoom: // 添加新房间
                        Intent intent1 = new Intent(SubDeviceAddSuccActivity.this, RoomAddActivity.class);
                        // This screen reloads its rooms when event 1210 arrives, not when this
                        // activity returns.
                        intent1.putExtra("type", 5);
                        intent1.putParcelableArrayListExtra("roomInfoList", roomInfos);
                        startActivity(intent1);
                        break;
                }
            }
        });
        initPopWindow(); // 搜索子设备的弹窗
        initPopWindowEditName(); // 设备名编辑弹窗


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Showing a PopupWindow needs the activity window to be attached, so the search waits for
        // focus rather than starting in initView.
        if (isFirst) {
            searchSubDevice(); // 扫描子设备
            isFirst = false;
        }
    }


    private void initPopWindowEditName() {
        viewEdit = LayoutInflater.from(this).inflate(R.layout.popup_edit_device_name, null);
        viewEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the popup's root view closes the popups, without
                // consuming the event.
                dismissPop();
                return false;
            }
        });
        popupWindowEdit = null;
        popupWindowEdit = new PopupWindow(viewEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText can receive keyboard input.
        popupWindowEdit.setFocusable(true);
        editText = viewEdit.findViewById(R.id.name);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                deviceName = s.toString().trim();
            }
        });
        TextView btnOk = viewEdit.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(deviceName)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                } else {
                    // Nothing changes locally yet; the name is applied in
                    // changeSubDeviceNameCallBack.
                    mPresenter.changeSubDeviceName(subDeviceInfo.getMac(), deviceName); // 请求修改子设备名称
                    dismissPop();
                }
            }
        });
        promptCancel = viewEdit.findViewById(R.id.btn_cancel);
        promptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
    }

    /*
     * 搜索子设备弹窗
     */
    private void initPopWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.popup_bind_device, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow = null;
        // Full screen, but non-focusable, so the back key still reaches onKeyDown, which stops the
        // search.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_bg));
        }
        // Touches outside are ignored, so only cancel, back or the end of the progress closes this
        // popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends event 1212 and a stop command with duration "0". It then either
                // leaves the screen, if nothing was found, or shows the list. Unlike the normal
                // end of the search, it does not query binding state, so names and icons are not
                // filled in.
                SubDeviceInfo subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setType(1);
                EventBus.getDefault().post(new EventMessage<SubDeviceInfo>(1212, subDeviceInfo));
                map.put("duration", "0");
                mPresenter.subDevice(gatewayMac, "ffff", map);
                dismissPop();
                if (list.size() == 0) {
                    finish();
                } else {
                    cardview.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    addSuccAdapter.setNewData(list);
                    addSuccAdapter.setData(list);
                }
            }
        });
        tipText = view.findViewById(R.id.tip);
        hookTip1 = view.findViewById(R.id.hookTip1);
        hookTip2 = view.findViewById(R.id.hookTip2);
        hook1 = view.findViewById(R.id.hook1);
        hook2 = view.findViewById(R.id.hook2);
        binding = view.findViewById(R.id.binding);
        bindFail = view.findViewById(R.id.bindFail);
        progressbar = view.findViewById(R.id.progressbar);
    }

    /*
     *  关闭弹窗
     */
    private void dismissPop() {
        progressbar.setFinish();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindowEdit != null && popupWindowEdit.isShowing()) {
            popupWindowEdit.dismiss();
        }
    }

    /*
     * 发送扫描子设备命令到网关
     */
    private void searchSubDevice() {
        SubDeviceInfo subDeviceInfo = new SubDeviceInfo();
        subDeviceInfo.setType(1);
        // Event 1211 is posted as the search starts; every path that ends a search posts 1212.
        EventBus.getDefault().post(new EventMessage<SubDeviceInfo>(1211, subDeviceInfo));
        map.put("duration", "60");
        map.put("childMac", "0000000000000000");
        map.put("bizCode", "A005");
        mPresenter.subDevice(gatewayMac, "ffff", map);
        if (popupWindow != null) {
            // The remaining setup runs each time the popup opens. A retry therefore replaces the
            // progress listener rather than adding a second one.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            progressbar.setProgress(100);
            progressbar.setProgressTextColor(0xffff0000); // 设置显示色
            progressbar.setProgressTextSize(getResources().getDimension(R.dimen.popup));
            progressbar.setProgressListener(new CustomCircleProgressBar.onProgressListener() {
                @Override
                public void getProgress(int num) {
                    // The search ends here, with no stop command sent. An empty result offers a
                    // retry that runs this whole method again. Otherwise the found MACs go to
                    // checkSubDeviceBindingState, whose callback fills in names and icons.
                    if (num == 100) {
                        SubDeviceInfo subDeviceInfo = new SubDeviceInfo();
                        subDeviceInfo.setType(1);
                        EventBus.getDefault().post(new EventMessage<SubDeviceInfo>(1212, subDeviceInfo));
                        dismissPop();
                        if (list.size() == 0) {
                            PromptPopUtil.getInstance().showNullSubDevice(SubDeviceAddSuccActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    searchSubDevice();
                                    PromptPopUtil.getInstance().dismissPop();
                                }
                            });
                        } else {
                            // Cleared so MACs from an earlier search are not sent twice.
                            macs.clear();
                            cardview.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                            for (SubDeviceInfo subDeviceInfo1 : list) {
                                macs.add(subDeviceInfo1.getMac());
                            }
                            mPresenter.checkSubDeviceBindingState(macs); // 查询子设备的绑定状态
                        }
                    }
                }
            });
        }
    }

    /*
     *  发送扫描子设备命令回调
     */
    @Override
    public void subDeviceCallBack(DataResponse response) {
        // Code 0 only ticks the first hook in the popup. 1303 refreshes the token, 1302 and 1304
        // exit the app, and any other code shows its message. Every non-zero code closes the
        // popup.
        int code = response.getErrorCode();
        switch (code) {
            case 0:
                hook1.setVisibility(View.VISIBLE);
                hookTip1.setTextColor(getResources().getColor(R.color.color28));
                break;
            case 1303:
                mPresenter.refreshToken();
                dismissPop();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(code, CodeLine.getCaller());
                dismissPop();
                break;
            default:
                dismissPop();
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    /*
     * 修改设备名称回调
     */
    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
        // Follows the same error-code handling as subDeviceCallBack, except that no popup is
        // closed.
        int code = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            // The in-memory item, the database row and the visible row are updated only after the
            // server accepts the new name.
            subDeviceInfo.setDeviceName(deviceName);
            subDeviceInfoDao.upDateSubDeviceName(subDeviceInfo.getMac(), deviceName); // 修改数据库子设备名称
            addSuccAdapter.notifyItemChanged(posi);
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void zigbeeSubDeviceRoomsCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            // Maps adapter position to an index into roomInfos, with -1 meaning no room was
            // chosen. For example, {0:2, 1:-1} stores roomInfos[2] for device 0 and leaves device
            // 1 unchanged.
            HashMap<Integer, Integer> map = addSuccAdapter.getMap();
            for (int i = 0; i < list.size(); i++) {
                if (map.get(i) != -1) {
                    roomPosi = map.get(i);
                    subDeviceInfoDao.upDateSubDeviceRoomId(list.get(i).getMac(), roomInfos.get(roomPosi));
                }
            }
            // Success leaves the screen. onDestroy then closes the loading prompt, while each
            // failure branch closes it immediately.
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (code == 1303) {
            PromptPopUtil.getInstance().dismissPop();
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            PromptPopUtil.getInstance().dismissPop();
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            PromptPopUtil.getInstance().dismissPop();
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void checkSubDeviceBindingStateCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            List<Device> devices = (List<Device>) response.getData();
            for (SubDeviceInfo subDeviceInfo : list) {
                for (Device device : devices) {
                    // Matches each found device to the response by MAC. A device absent from the
                    // response keeps the name and icon it arrived with.
                    if (subDeviceInfo.getMac().equals(device.getMac())) {
                        subDeviceInfo.setDeviceName(device.getDeviceName());
                        subDeviceInfo.setDeviceIconSml(device.getProdIconSml());
                    }
                }
            }
            // The list is refreshed only when this query succeeds; on failure the earlier list
            // stays on screen.
            addSuccAdapter.setNewData(list);
            addSuccAdapter.setData(list);
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @OnClick({R.id.finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                try {
                    List<Map<String, String>> maps = new ArrayList<>();
                    HashMap<Integer, Integer> map = addSuccAdapter.getMap();
                    // Collects one {mac, roomId} pair per device with a chosen room. For example,
                    // with three devices and the map {0:2, 1:-1, 2:0}, two pairs are sent: device
                    // 0 with roomInfos[2]'s id and device 2 with roomInfos[0]'s id.
                    for (int i = 0; i < list.size(); i++) {
                        if (map.get(i) != -1) {
                            roomPosi = map.get(i);
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("mac", list.get(i).getMac());
                            map2.put("roomId", roomInfos.get(roomPosi).getId() + "");
                            maps.add(map2);
                        }
                    }
                    if (maps.size() != 0) {
                        mPresenter.zigbeeSubDeviceRooms(maps); // 提交子设备房间信息
                        // The loading prompt is closed by the callback on failure, or in onDestroy
                        // after the success callback finishes the activity.
                        PromptPopUtil.getInstance().showLoad(this);
                    } else {
                        // No rooms were chosen, so the screen goes straight to MainActivity
                        // without a server call or database writes.
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception is only logged, and the user stays on this screen.
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading prompt that onClick may have left open when a successful submission
        // finished the activity.
        PromptPopUtil.getInstance().dismissPop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends the same stop as cancel but does not show the list. Because
                // super.onKeyDown is still called, normal back handling follows.
                SubDeviceInfo subDeviceInfo = new SubDeviceInfo();
                subDeviceInfo.setType(1);
                EventBus.getDefault().post(new EventMessage<SubDeviceInfo>(1212, subDeviceInfo));
                map.put("duration", "0");
                mPresenter.subDevice(gatewayMac, "ffff", map);
                dismissPop();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        int code = message.getCode();
        switch (code) {
            case 1038: // 搜索到的新子设备
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) message.getData();
                for (SubDeviceInfo s : list) {
                    if (s.getMac().equals(subDeviceInfo.getMac())) {
                        // A duplicate MAC ends the whole handler, so the first report of a device
                        // is the one kept.
                        return;
                    }
                }
                subDeviceInfo.setGatewayMac(gatewayMac);
                subDeviceInfo.setFamilyId(MyApplication.getInstance().getFamilyId());
                subDeviceInfo.setUsername(MyApplication.getInstance().getU_id());
                subDeviceInfo.setRoomInfos(roomInfos);
                subDeviceInfo.setIsOnline(1);
                // The adapter is not refreshed here. Found devices appear only once the search
                // ends.
                list.add(subDeviceInfo);
                break;
            case 1210: // 更新房间数据
                // Rooms are reloaded and reattached to every found device, so new rooms become
                // choices without a new search.
                roomInfos = roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
                for (SubDeviceInfo subDeviceInfo1 : list) {
                    subDeviceInfo1.setRoomInfos(roomInfos);
                }
                addSuccAdapter.setNewData(list);
                addSuccAdapter.setData(list);
                break;
        }
    }
}
