/*
 * Shows the result screen after a device has been added, where the user can rename the device and
 * assign it to a room. initView reads an "action" extra that chooses which device object drives
 * the screen: 1 uses deviceInfo, 2 uses subDeviceInfo, 3 uses deviceSn, 4 uses lock and 5 uses
 * irDevice. Rename and room requests go through the presenter, and the matching ...CallBack
 * methods update the local DAO and the label, then navigate away. Error code 1303 triggers a token
 * refresh, and refreshTokenCallBack replays the request recorded in ACTION. The room list is read
 * from roomInfoDao and reloaded when an EventBus message with code 1009 arrives.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.camera.DevListSortBean;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewayMain.GatewayMainActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mn.bean.restfull.DevicesBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备添加成功
 */
@BindEventBus
public class DeviceAddSuccActivity extends BaseActivity<DeviceAddSuccPresenter> implements DeviceAddSuccContract.View {

    /**
     * Device icon, loaded through Glide from Constant.IMAGE_HOST plus an icon path, with
     * requestOptions as the fallback.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.deviceName)
    TextView deviceName;
    /**
     * Room tags built from rooms; tapping a tag sets roomInfo, which the finish button needs
     * before it will send a room request.
     */
    @BindView(R.id.flow_room)
    TagFlowLayout flow_room;
    /**
     * Shows the title of the selected room, either picked from the tags or received through
     * onMessage.
     */
    @BindView(R.id.roomName)
    TextView roomName;

    /**
     * Local DAOs are written only after the server confirms a rename or room change, so the local
     * data follows the server.
     */
    @Inject
    public DeviceInfoDao deviceInfoDao;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;

    @Inject
    public RoomInfoDao roomInfoDao;

    @Inject
    public LockDao lockDao;

    @Inject
    public IrDeviceDao irDeviceDao;

    /**
     * Shows default_icon both while an icon loads and when it fails to load.
     */
    private RequestOptions requestOptions;
    private TagAdapter<String> tagAdapter;

    //用于接收上个页面传过来的设备信息
    private Product product = null;
    /**
     * Selected room. It stays null until a tag is tapped or a 1009 event arrives, and null sends
     * the finish button down its no-room branch.
     */
    private RoomInfo roomInfo = null;
    /**
     * Parallel to rooms: index i of both lists is the same room, and onTagClick relies on that.
     */
    private ArrayList<RoomInfo> roomInfos = new ArrayList<>();
    /**
     * Backing list handed to tagAdapter. initFlowLayout clears and refills this same instance so
     * the adapter keeps seeing it.
     */
    private ArrayList<String> rooms = new ArrayList<>();
    private DeviceInfo deviceInfo = null;
    private IrDevice irDevice;
    private SubDeviceInfo subDeviceInfo = null;
    private Lock lock = null;
    /**
     * Camera serial from the extras. It is also the key used for the infrared-device DAO updates.
     */
    private String deviceSn = "";
    /**
     * Assigned only in getCameraBeanCallBack, and only when the response code is 2000.
     */
    private DevicesBean devicesBean;

    //编辑后的设备名称
    private String name;
    //我的房间item position
    private int posi = -1;

    /**
     * 判断用户点击动作
     * 1：网关外接添加成功
     * 2：网关内接蓝牙设备添加成功
     */
    private int action;
    /**
     * Records which request is pending so refreshTokenCallBack can replay it: 1 gateway rename, 2
     * sub-device rename, 3 gateway room, 4 sub-device room, -1 none. Only action 1 and 2 requests
     * set it.
     */
    private int ACTION = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_add_succ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the intent carries extras; getInt on the bundle returns 0 when "action" is
        // absent, and 0 matches no branch below.
        Bundle bundle = getIntent().getExtras();
        action = bundle.getInt("action");
        product = bundle.getParcelable("product");
        deviceSn = bundle.getString("deviceSn");

        //智能网关 Bean
        deviceInfo = bundle.getParcelable("deviceInfo");
        //通用红外设备
        irDevice = bundle.getParcelable("irDevice");
        //默认设备在线
        if (deviceInfo != null) {
            // The device object passed in is marked online (1) before it is shown or passed on.
            deviceInfo.setIsOnline(1);
        }

        requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_icon);
        requestOptions.placeholder(R.drawable.default_icon);

        //蓝牙子设备 Bean
        subDeviceInfo = bundle.getParcelable("subDeviceInfo");

        //设置设备图标和昵称
        if (action == 1) {
            // Action 1 checks deviceInfo for null, and action 2 checks product. Actions 3 to 5
            // dereference product, and action 4 also dereferences lock, without a check.
            if (deviceInfo != null) {
                deviceName.setText(deviceInfo.getName());
                Glide.with(this).load(Constant.IMAGE_HOST + deviceInfo.getDeviceIcon())
                        .apply(requestOptions)
                        .into(img);
            }
        } else if (action == 2) {
            if (product != null) {
                Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml())
                        .apply(requestOptions)
                        .into(img);
                deviceName.setText(product.getProdName());
            }
        } else if (action == 3) {
            deviceName.setText(product.getProdName());
            Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml())
                    .apply(requestOptions)
                    .into(img);
        } else if (action == 4) {
            //锁
            lock = bundle.getParcelable("lock");
            // A lock keeps its own name when set; otherwise the product name is shown.
            if (!TextUtils.isEmpty(lock.getDeviceName())) {
                deviceName.setText(lock.getDeviceName());
            } else {
                deviceName.setText(product.getProdName());
            }
            Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml())
                    .apply(requestOptions)
                    .into(img);
        } else if (action == 5) {
            //红外设备
            deviceName.setText(product.getProdName());
            Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml())
                    .apply(requestOptions)
                    .into(img);
        }


        // Must run before the adapter is built so the adapter starts with the rooms already
        // loaded.
        initFlowLayout();

        // Each tag is inflated afresh. The one at index posi gets the selected style (login_shape,
        // white text) and the rest get home_bg_shape with color36.
        tagAdapter = new TagAdapter<String>(rooms) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.item_textview_common, null);
                tv.setText(t);
                // Example: tapping the third tag sets posi to 2, and after notifyDataChanged only
                // position 2 is drawn as selected.
                if (posi == position) {
                    tv.setBackground(getResources().getDrawable(R.drawable.login_shape));
                    tv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.home_bg_shape));
                    tv.setTextColor(getResources().getColor(R.color.color36));
                }
                return tv;
            }
        };

        flow_room.setAdapter(tagAdapter);
        flow_room.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The same position indexes rooms for the title and roomInfos for the object, so
                // both lists must stay aligned.
                String roomTitle = rooms.get(position);
                posi = position;
                roomName.setText(roomTitle);
                roomInfo = roomInfos.get(position);
                // Redraws the tags so the highlight moves to the newly tapped position.
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * 初始化房间选择器
     */
    private void initFlowLayout() {
        //数据库查询房间信息
        roomInfos = roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
        // roomInfos is replaced by a fresh query, while rooms is cleared and refilled in place
        // because tagAdapter holds that exact list.
        rooms.clear();
        for (int i = 0; i < roomInfos.size(); i++) {
            rooms.add(roomInfos.get(i).getName());
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.editName, R.id.addRoom, R.id.finish, R.id.deviceName})
    public void onClick(View view) {
        // Handles four views; editName and deviceName both open the rename popup.
        switch (view.getId()) {
            case R.id.finish:
                //完成
                if (roomInfo != null) {
                    // A room is chosen, so the assignment is sent to the server. Navigation waits
                    // for the matching ...CallBack.
                    if (action == 1) {
                        //把房间id保存至设备
                        ACTION = 3;
                        // ACTION is set before the call so that a 1303 reply can be retried with
                        // the same mac and room id.
                        mPresenter.addZigbeeDeviceToRoom(deviceInfo.getMac(), roomInfo.getId() + "");
                    } else if (action == 2) {
                        //智能网关内的蓝牙设备-把房间id保存至设备
                        ACTION = 4;
                        mPresenter.addSubDeviceToRoom(subDeviceInfo.getMac(), roomInfo.getId() + "");
                    } else if (action == 3) {
                        //添加摄像头
                        mPresenter.addCameraToRoom(deviceSn, roomInfo.getId() + "");
                    } else if (action == 4) {
                        //锁 addLockToRoom
                        mPresenter.addLockToRoom(lock.getSysId() + "", roomInfo.getId() + "");
                    } else if (action == 5) {
                        //通用红外 addIrAirToRoom
                        mPresenter.addIrAirToRoom(irDevice.getId() + "", roomInfo.getId() + "");
                    }
                } else {
                    // No room chosen: the user leaves right away without any room request.
                    if (action == 1) {
                        // 刷新网关和子设备
                        GatewayDeviceSynManage.getInstance().beginDeviceSync(
                                "FMDEVLST",
                                MyApplication.getInstance().getFamilyId(),
                                null,
                                null);

                        //跳转网关控制页面
                        Bundle bundle = new Bundle();
                        // The gateway screen receives the device under the lowercase key
                        // "deviceinfo" together with the current action.
                        bundle.putParcelable("deviceinfo", deviceInfo);
                        bundle.putInt("action", action);
                        ActivityUtils.startActivity(bundle, GatewayMainActivity.class);
                        finish();
                    } else if (action == 2) {

                        ActivityUtils.startActivity(MainActivity.class);
                        finish();

                    } else if (action == 3) {
                        // For a camera this screen is not finished, so it stays under
                        // ConfigCameraSetActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceSn", deviceSn);
                        ActivityUtils.startActivity(bundle, ConfigCameraSetActivity.class);
                    } else {
                        // Locks, infrared devices and any other action show the added tip and
                        // return to MainActivity.
                        ToastUtils.showShort(R.string.device_add_tip740);
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                }

                break;

            case R.id.addRoom:
                //添加房间
                Intent intent = new Intent(DeviceAddSuccActivity.this, RoomAddActivity.class);
                // Opens room creation with type 3 and the current rooms. The new room comes back
                // as an EventBus message with code 1009 and is handled in onMessage.
                intent.putExtra("type", 3);
                intent.putParcelableArrayListExtra("roomInfoList", roomInfos);
                startActivity(intent);
                break;

            case R.id.editName:
            case R.id.deviceName:
                // The TextWatcher keeps name equal to the latest text in the popup. If the user
                // never types, name stays null when the confirm listener runs.
                PromptPopUtil.getInstance().showEditDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        name = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picks the rename request by action. Only actions 1 and 2 record ACTION
                        // for a token-refresh replay.
                        if (action == 1) {
                            //更新智能网关名称
                            ACTION = 1;
                            mPresenter.changeZigbeeDeviceName(deviceInfo.getMac(), name);
                        } else if (action == 2) {
                            //更新智能网关里面的子设备名称
                            ACTION = 2;
                            mPresenter.changeSubDeviceName(subDeviceInfo.getMac(), name);
                        } else if (action == 3) {
                            //更新摄像头名称
                            mPresenter.setNewDevName(deviceSn, name);
                        } else if (action == 4) {
                            //更新锁名称
                            mPresenter.changeLockName(lock.getSysId() + "", name);
                        } else if (action == 5) {
                            //更新通用红外名称
                            mPresenter.changeIrAirName(irDevice.getId() + "", name);
                        }

                        // The popup closes as soon as the request is sent, before any result
                        // arrives.
                        PromptPopUtil.getInstance().dismissPop();
                    }

                });
                break;

        }
    }

    /**
     * 设置监听
     *
     * @param messageEvent cc.belrania.lhzj.eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage messageEvent) {
        // Runs on the main thread, so it can touch the views directly.
        int code = messageEvent.getCode();

        // After a room is added elsewhere, the list is reloaded and the new room becomes the
        // selection. posi is left unchanged, so the tag highlight is not moved to it.
        if (code == 1009) {
            //房间添加或编辑成功，刷新房间下拉框
            initFlowLayout();
            tagAdapter.notifyDataChanged();

            roomInfo = (RoomInfo) messageEvent.getData();
            roomName.setText(roomInfo.getName());
        }
    }


    /**
     * 更新智能网关名称
     *
     * @param dataResponse
     */
    @Override
    public void changeZigbeeDeviceNameCallBack(DataResponse dataResponse) {
        // Every callback below follows one pattern: 0 applies the change, 1303 refreshes the
        // token, 1302 or 1304 leave the app through CommonUtil.exitApp, and any other code shows
        // the message from MessageUtil.
        int error_code = dataResponse.getErrorCode();

        // On success the in-memory device, the label and the local row keyed by mac all take the
        // name sent in the request.
        if (dataResponse.getErrorCode() == 0) {
            //更新名称
            deviceInfo.setName(name);
            deviceName.setText(name);

            //更新名字至数据库
            deviceInfoDao.upDateDeviceInfo(deviceInfo.getMac(), name);
        } else if (error_code == 1303) {
            // The new token arrives in refreshTokenCallBack, which resends the rename because
            // ACTION is 1.
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302:AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 用于更新智能网关里面子设备的名称
     *
     * @param dataResponse
     */
    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // The sub-device name is updated in memory, on screen and in the database by its mac.
        if (dataResponse.getErrorCode() == 0) {
            //更新名称
            subDeviceInfo.setName(name);
            deviceName.setText(name);

            //更新名字至数据库
            subDeviceInfoDao.upDateSubDeviceName(subDeviceInfo.getMac(), name);
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 更新锁名称
     *
     * @param dataResponse
     */
    @Override
    public void changeLockNameCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // Only the name is changed here; the lock row is found by its sysId.
        if (dataResponse.getErrorCode() == 0) {
            //更新名称
            lock.setDeviceName(name);
            deviceName.setText(name);

            //更新名字至数据库
            lockDao.upDateLockName(lock.getSysId(), name);
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 修改通用红外设备
     * @param dataResponse
     */
    @Override
    public void changeIrAirNameCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // The label and the infrared device row change, with the row found by deviceSn. irDevice
        // is not changed.
        if (dataResponse.getErrorCode() == 0) {
            //更新名称
            deviceName.setText(name);
            //更新名字至数据库
            irDeviceDao.upDateIrDeviceName(name, deviceSn);
        } else if (error_code == 1303) {

            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 把房间id保存至智能网关
     *
     * @param dataResponse
     */
    @Override
    public void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // On success the room id is stored on the device and in the local row, a FMDEVLST sync for
        // the family starts, and the gateway screen opens.
        if (dataResponse.getErrorCode() == 0) {
            //更新房间id
            deviceInfo.setRoomId(roomInfo.getId());
            //更新id至数据库
            deviceInfoDao.upDateDeviceRoomId(deviceInfo.getMac(), roomInfo.getId() + "");

            // 刷新网关和子设备
            GatewayDeviceSynManage.getInstance().beginDeviceSync(
                    "FMDEVLST",
                    MyApplication.getInstance().getFamilyId(),
                    null,
                    null);

            //跳转网关控制页面
            Bundle bundle = new Bundle();
            bundle.putParcelable("deviceinfo", deviceInfo);
            // roomInfo has already been dereferenced above; this check guards only the optional
            // "roomName" extra.
            if (roomInfo != null) {
                bundle.putString("roomName", roomInfo.getName());
            }
            // Opens the gateway screen with action 1, matching the no-room path in onClick.
            bundle.putInt("action", 1);//传递进入网关模式
            ActivityUtils.startActivity(bundle, GatewayMainActivity.class);
            finish();
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 把房间id保存至智能网关之下的子设备
     *
     * @param dataResponse
     */
    @Override
    public void addSubDeviceToRoomCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // Writes the whole RoomInfo to the sub-device row, then starts a ZBSDEV sync instead of
        // FMDEVLST before going to MainActivity.
        if (dataResponse.getErrorCode() == 0) {
            //更新数据库
            subDeviceInfoDao.upDateSubDeviceRoomId(subDeviceInfo.getMac(), roomInfo);

            // 刷新网关和子设备
            GatewayDeviceSynManage.getInstance().beginDeviceSync(
                    "ZBSDEV",
                    MyApplication.getInstance().getFamilyId(),
                    null,
                    null);

            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 把房间id保存至摄像头
     *
     * @param dataResponse
     */
    @Override
    public void addCameraToRoomCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // On success the camera settings screen opens and this screen stays in the stack.
        if (dataResponse.getErrorCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceSn", deviceSn);
            ActivityUtils.startActivity(bundle, ConfigCameraSetActivity.class);

        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 把房间id保存至锁
     *
     * @param dataResponse
     */
    @Override
    public void addLockToRoomCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        if (dataResponse.getErrorCode() == 0) {
            // The added tip is shown first, then the room id and name are stored against the
            // lock's sysId before going home.
            ToastUtils.showShort(R.string.device_add_tip740);
            //把房间id保存至数据库
            lockDao.upDateLockRoomId(lock.getSysId(), roomInfo.getId() + "", roomInfo.getName());
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 把房间id保存至通用红外设备
     *
     * @param dataResponse
     */
    @Override
    public void addIrAirToRoomCallBack(DataResponse dataResponse) {
        int error_code = dataResponse.getErrorCode();

        // The infrared row is found by deviceSn, and the room id and name are stored before going
        // home.
        if (dataResponse.getErrorCode() == 0) {
            //把房间id保存至数据库
            irDeviceDao.updateIrDeviceRoomId(deviceSn,  roomInfo.getId(), roomInfo.getName());
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (error_code == 1303) {
            mPresenter.refreshToken();
        } else if (error_code == 1302 || error_code == 1304) {
            // 1302: AccessToken无效
            // 1304: 无效令牌
            CommonUtil.exitApp(error_code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * 获取摄像头消息
     *
     * @param devListSortBean
     */
    @Override
    public void getCameraBeanCallBack(DevListSortBean devListSortBean) {
        // Only response code 2000 updates devicesBean; other codes leave it as it was.
        if (devListSortBean.getCode() == 2000) {
            devicesBean = devListSortBean.getDevice();
        }

    }

    /**
     * 设置新的设备名字
     *
     * @param returnCode
     */
    @Override
    public void setNewDevNameCallBack(String returnCode) {
        // A null or empty return code is ignored silently. "OK" updates the label, and any other
        // value shows tip411. No database is written for cameras.
        if (!TextUtils.isEmpty(returnCode)) {
            if (returnCode.equals("OK")) {
                deviceName.setText(name);
            } else {
                ToastUtils.showShort(R.string.device_add_tip411);
            }
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // Saves the new accessToken in SPUtils so later requests use it. Nothing is retried when
        // the refresh itself fails.
        if (dataResponse.getErrorCode() == 0) {
            Map json_map = (Map) dataResponse.getData();
            String accessToken = (String) json_map.get("accessToken");
            // 保存令牌
            SPUtils.getInstance().put("accessToken", accessToken);

            // Replays only the request recorded in ACTION. Lock, camera and infrared requests are
            // not retried, because they never set ACTION.
            if (ACTION == 1) {
                mPresenter.changeZigbeeDeviceName(deviceInfo.getMac(), name);
            } else if (ACTION == 2) {
                mPresenter.changeSubDeviceName(subDeviceInfo.getMac(), name);
            } else if (ACTION == 3) {
                mPresenter.addZigbeeDeviceToRoom(deviceInfo.getMac(), roomInfo.getId() + "");
            } else if (ACTION == 4) {
                mPresenter.addSubDeviceToRoom(subDeviceInfo.getMac(), roomInfo.getId() + "");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed, so the user can leave only through the finish button or a
            // completed callback.
            case KeyEvent.KEYCODE_BACK://返回键
                return true;
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
