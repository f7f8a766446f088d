/*
 * Shows one gateway's details and the list of its sub-devices, and opens the right control screen
 * when a sub-device is tapped. The launching intent picks one of two sources through "action": 1
 * uses a DeviceInfo, any other value uses a DeviceItem, and that choice decides which object
 * supplies the name, MAC, online flag and icon. refreshLayout loads sub-devices for the current
 * family and user under the gateway MAC. onResume reloads them into the adapter each time the
 * screen returns. EventBus messages keep the shown name, the room and the stored id in step with
 * edits made on other screens.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewayMain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cc.belrania.lhzj.adapter.GatewayMainAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionerActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain.CurtainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch.CurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch.FourSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas.FuelGasActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody.HumanBodyActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture.HumitureActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind.NewWindActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke.SmokeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch.TwoSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat.UnderfloorHeatActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketUActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor.WaterSensorActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetActivity;
import cc.belrania.lhzj.ui.fragment.device.zigdevicelist.ZigDeviceListActivity;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GatewayMainActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.mac)
    TextView mac;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;

    private GatewayMainAdapter gatewayMainAdapter;
    /**
     * Only filled when action is 1; the other source field stays null in that case.
     */
    private DeviceInfo deviceInfo = null;
    /**
     * Only filled when action is not 1, the mirror of deviceInfo.
     */
    private DeviceItem deviceItem = null;
    /**
     * Replaced on each refreshLayout call rather than changed in place, so the adapter has to be
     * given the new list afterwards.
     */
    private List<SubDeviceInfo> list = new ArrayList<>();
    /**
     * Selects the data source everywhere in this class: 1 means deviceInfo, anything else means
     * deviceItem.
     */
    private int action = -1;
    private String room_Name;
    private Product product;
    private RequestOptions requestOptions;
    /**
     * One reusable item: every tap on a sub-device overwrites its fields before it is put into the
     * bundle.
     */
    private DeviceItem subDeviceItem = new DeviceItem();
    public SubDeviceInfoDao subDeviceInfoDao;
    public RoomInfoDao roomInfoDao;
    public ProductsDao productsDao;
    public DeviceInfoDao deviceInfoDao;
    /**
     * Read once in initView; only the value 1 lets the add-sub-device button proceed.
     */
    private int isOnline = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gateway_set;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is missing, so a missing action falls into the
        // deviceItem branch.
        action = bundle.getInt("action");
        deviceInfo = bundle.getParcelable("deviceinfo");
        deviceItem = bundle.getParcelable("deviceItem");
        room_Name = bundle.getString("roomName");
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
        subDeviceInfoDao = new SubDeviceInfoDao(MyApplication.getAppContext());
        roomInfoDao = new RoomInfoDao(MyApplication.getAppContext());
        productsDao = new ProductsDao(MyApplication.getAppContext());
        deviceInfoDao = new DeviceInfoDao(MyApplication.getAppContext());

        if (action == 1) {
            if (!TextUtils.isEmpty(deviceInfo.getName())) {
                deviceName.setText(deviceInfo.getName());
            } else {
                deviceName.setText(R.string.device_add_tip57);
            }

            if (!TextUtils.isEmpty(room_Name))
                roomName.setText(room_Name);
            else
                roomName.setText(R.string.device_add_tip58);

            // The deviceInfo branch never sets the sub-device count text; only the deviceItem
            // branch below fills it.
            mac.setText("MAC:" + deviceInfo.getMac());
            isOnline =deviceInfo.getIsOnline();

            if (deviceInfo.getIsOnline() == 1) {
                state.setText(R.string.device_add_tip56);
            } else {
                state.setText(R.string.device_add_tip124);
            }

            // The icon URL is Constant.IMAGE_HOST followed by the device's icon path, with
            // default_icon used as placeholder and on error.
            Glide.with(this).load(Constant.IMAGE_HOST + deviceInfo.getDeviceIcon()).apply(requestOptions).into(img);
        } else {
            if (!TextUtils.isEmpty(deviceItem.getName())) {
                deviceName.setText(deviceItem.getName());
            } else {
                deviceName.setText(R.string.device_add_tip57);
            }
            // A room name equal to the text "null" shows the fallback string device_add_tip58
            // instead.
            if (!deviceItem.getRoomName().equals("null"))
                roomName.setText(deviceItem.getRoomName());
            else
                roomName.setText(R.string.device_add_tip58);

            String countFormat =getString(R.string.device_add_tip33);
            count.setText(String.format(countFormat, deviceItem.getSubDeviceCount()));
            mac.setText("MAC:" + deviceItem.getGateWayMac());
            isOnline =deviceItem.getIsOnline();

            if (deviceItem.getIsOnline() == 1) {
                state.setText(R.string.device_add_tip56);
            } else {
                state.setText(R.string.device_add_tip124);
            }
            // The icon comes from the local product table looked up by product code; if no product
            // is found, the image keeps whatever the layout shows.
            product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null) {
                Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml()).apply(requestOptions).into(img);
            }
        }
        // Runs before the adapter is built, so the adapter starts out with the sub-devices already
        // loaded.
        refreshLayout();

        right.setImageResource(R.drawable.set_img);
        title.setText(R.string.device_add_tip4);

        // The adapter is handed the list object that exists at this point; later reloads must go
        // through setNewData in onResume.
        gatewayMainAdapter = new GatewayMainAdapter(R.layout.item_gateway_main, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(gatewayMainAdapter);

        gatewayMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //前往各个子设备界面
                SubDeviceInfo subDeviceInfo = list.get(position);
                subDeviceItem.setName(subDeviceInfo.getName());
                subDeviceItem.setDeviceName(subDeviceInfo.getDeviceName());
                subDeviceItem.setDeviceIcon(subDeviceInfo.getDeviceIconMid());
                subDeviceItem.setIsOnline(subDeviceInfo.getIsOnline());
                // The room name is resolved locally from the sub-device's room id, family id and
                // username, not taken from the list item.
                String roomName= roomInfoDao.selRoomInfoName(subDeviceInfo.getRoomId(),subDeviceInfo.getFamilyId(), subDeviceInfo.getUsername());
                subDeviceItem.setRoomName(roomName);
                subDeviceItem.setMac(subDeviceInfo.getMac());
                subDeviceItem.setGateWayMac(subDeviceInfo.getGatewayMac());
                subDeviceItem.setDeviceType(subDeviceInfo.getDeviceType());
                subDeviceItem.setModelId(subDeviceInfo.getModelId());
                subDeviceItem.setStackVersion(subDeviceInfo.getStackVersion());
                subDeviceItem.setzCLVersion(subDeviceInfo.getzCLVersion());
                subDeviceItem.setEndPoints(subDeviceInfo.getEndPoints());


                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", subDeviceItem);
                String  modelId;
                // The sub-device type string chooses the control screen, and any unlisted type
                // does nothing. For example, "1206" with model RH3010 or RH3011 opens
                // SmokeActivity, and "1206" with any other model opens FuelGasActivity.
                switch (subDeviceInfo.getDeviceType()) {
                    case "1001":
                        ActivityUtils.startActivity(bundle, WallSocketActivity.class);
                        break;
                    case "1002":
                        ActivityUtils.startActivity(bundle, WallSocketUActivity.class);
                        break;
                    case "1101":
                        ActivityUtils.startActivity(bundle, OneSwitchActivity.class);
                        break;
                    case "1102":
                        ActivityUtils.startActivity(bundle, TwoSwitchActivity.class);
                        break;
                    case "1103":
                        ActivityUtils.startActivity(bundle, ThreeSwitchActivity.class);
                        break;
                    case "1104":
                        ActivityUtils.startActivity(bundle, FourSwitchActivity.class);
                        break;
                    case "1113":
                        ActivityUtils.startActivity(bundle, TwoSwitchFkActivity.class);
                        break;
                    case "1204":
                        ActivityUtils.startActivity(bundle, DoorActivity.class);
                        break;
                    case "1205":
                        ActivityUtils.startActivity(bundle, HumanBodyActivity.class);
                        break;
                    case "1206":
                        if (subDeviceInfo.getModelId().equals("RH3011") || subDeviceInfo.getModelId().equals("RH3010")) {
                            ActivityUtils.startActivity(bundle, SmokeActivity.class);
                        } else {
                            ActivityUtils.startActivity(bundle, FuelGasActivity.class);
                        }
                        break;
                    case "1207":
                        ActivityUtils.startActivity(bundle, WaterSensorActivity.class);
                        break;
                    case "1302":
                        ActivityUtils.startActivity(bundle, HumitureActivity.class);
                        break;
                    case "1304":
                        modelId = subDeviceInfo.getModelId();
                        // For type "1304", only model "0423ac" or models "TY0011" and "TY0012"
                        // open a screen; any other model leaves the tap with no effect.
                        if(modelId.equals("0423ac")){
                            ActivityUtils.startActivity(bundle, CurtainActivity.class);
                        }else if(modelId.equals("TY0012")||modelId.equals("TY0011")  ){
                            ActivityUtils.startActivity(bundle, CurtainSwitchActivity.class);
                        }
                        break;
                    case "1305":
                        ActivityUtils.startActivity(bundle, NewWindActivity.class);
                        break;
                    case "1306":
                        ActivityUtils.startActivity(bundle, UnderfloorHeatActivity.class);
                        break;
                    case "1307":
                        ActivityUtils.startActivity(bundle, AirConditionerActivity.class);
                        break;
                    case "1313":
                        ActivityUtils.startActivity(bundle, ScenePanelActivity.class);
                        break;
                    case "1318":
                        // Type "1318" opens the same screen as "1113".
                        ActivityUtils.startActivity(bundle, TwoSwitchFkActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The query filters by the family id and user id held in MyApplication plus the gateway MAC,
     * which comes from deviceInfo when action is 1 and from deviceItem otherwise.
     */
    private void refreshLayout() {
        if (action == 1) {
            list = subDeviceInfoDao.selSubDeviceInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), deviceInfo.getMac());
        } else {
            list = subDeviceInfoDao.selSubDeviceInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), deviceItem.getGateWayMac());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes sub-devices added or changed on screens opened from this one appear
        // on return. setNewData then swaps the fresh list into the adapter.
        refreshLayout();
        gatewayMainAdapter.setNewData(list);
    }

    @OnClick({R.id.addSubDevice, R.id.right, R.id.back})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.addSubDevice:
                // isOnline is 1 only when the source object reported 1 at startup; any other value
                // shows the gateway-offline prompt instead of opening the device list.
                if(isOnline==1) {
                    if (action == 1) {
                        bundle.putString("gatewayMac", deviceInfo.getMac());
                    } else {
                        bundle.putString("gatewayMac", deviceItem.getGateWayMac());
                    }
                    // The sub-device list screen receives action 2 plus the gateway MAC and the
                    // name as currently displayed, so a rename from event 1010 is carried over.
                    bundle.putInt("action", 2);
                    bundle.putString("gatewayName", deviceName.getText().toString());
                    ActivityUtils.startActivity(bundle, ZigDeviceListActivity.class);
                }else{
                    PromptPopUtil.getInstance().showGateWayOffline(this);
                }
                break;
            case R.id.right:
                // The settings screen gets the same action value and whichever source object this
                // screen was given. The room name is passed separately only for action 1.
                if (action == 1) {
                    bundle.putParcelable("deviceInfo", deviceInfo);
                    bundle.putString("roomName", room_Name);
                } else {
                    bundle.putParcelable("deviceItem", deviceItem);
                }
                bundle.putInt("action", action);
                ActivityUtils.startActivity(bundle, GateSetActivity.class);
                break;
            case R.id.back:
                // With action 1, MainActivity is started before this screen closes; otherwise the
                // screen just finishes.
                if(action==1){
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because the handlers update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            // Code 1010 carries the new name as a String. It updates both the label and the held
            // source object, so later launches such as settings pass the new name.
            case 1010:
                String name = (String) event.getData();
                deviceName.setText(name);
                if(action==1){
                    deviceInfo.setName(name);
                }else {
                    deviceItem.setName(name);
                }
                break;
            // Code 1051 carries a RoomInfo; its name replaces room_Name and the label. For the
            // deviceItem path, the room id is also stored.
            case 1051:
                RoomInfo roomInfo = (RoomInfo) event.getData();
                room_Name = roomInfo.getName();
                if(action==1){
                    deviceInfo.setRoomName(room_Name);
                }else {
                    deviceItem.setRoomName(room_Name);
                }
                roomName.setText(room_Name);
                if (action != 1) {
                    deviceItem.setRoomId(roomInfo.getId());
                    deviceItem.setRoomName(roomInfo.getName());
                }
                break;
            // Code 1064 re-reads the gateway row by MAC, family and user and copies only its id
            // into deviceInfo. When no row is found, deviceInfo stays as it was.
            case 1064:
                DeviceInfo info = deviceInfoDao.selDeviceInfo(deviceInfo.getMac(), MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
                if (info != null) {
                    deviceInfo.setId(info.getId());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button: action 1 opens
        // MainActivity before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(action==1){
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }else {
                finish();
            }
        }
        // The event is still passed to the superclass after finish has been called.
        return super.onKeyDown(keyCode, event);
    }
}
