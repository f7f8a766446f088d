/*
 * Shows a family's devices, across all rooms or for one room, read from the local SubDeviceInfo
 * DAO, and routes a tap either to a device screen or to a scene, trigger, binding, linkage or
 * deploy flow chosen by the int type argument. initView copies the arguments into fields,
 * onLazyInitView builds the adapter and its click listener and calls initLayout, and initLayout
 * runs queryData into newList, diffs it against the shown list and asks the presenter for live
 * states. Presenter callbacks, the MNKit camera-list callbacks and event 1075 update newList in
 * place or re-query it, dispatch a DiffUtil result to the adapter and then make list point at
 * newList. The fields list, newList, macs and the two popup windows are shared across these paths,
 * and isLoad keeps the events that reload the layout or rebind a row away from the views until
 * lazy setup has finished.
 */
package cc.belrania.lhzj.ui.fragment.device;

import MNSDK.MNKit;
import MNSDK.inface.MNKitInterface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DevicesPageAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.DeployDetail;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.DeviceState;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.SubDeviceInfoState;
import cc.belrania.lhzj.bean.camera.DevListSortBean;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner.AirConditionerActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain.CurtainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch.CurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch.FourSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas.FuelGasActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody.HumanBodyActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture.HumitureActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind.NewWindActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke.SmokeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch.TwoCurtainSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch.TwoSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet.BindSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat.UnderfloorHeatActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketUActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor.WaterSensorActivity;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewayMain.GatewayMainActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.DensityUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.WrapContentLinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mn.bean.restfull.DevicesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment acting both as the presenter's View and as MNKit's device-list callback; it keeps the
 * displayed list, the latest query result and popup state in fields that several callbacks
 * rewrite, so any path that swaps lists also has to dispatch the diff to pageAdapter.
 */
@BindEventBus
public class DevicesPageFragment extends BaseFragment<DevicesPagePresenter> implements DevicesPageContract.View, MNKitInterface.DevListCallBack {

    /**
     * Written only when a camera list arrives, with each matching camera's online flag and name
     * keyed by its serial number.
     */
    @Inject
    public CameraDao cameraDao;

    /**
     * Source of every device list: queryData picks one of its queries by type, room and gateway
     * MAC, and searchDeviceStatus reads the full list from it to find gateways.
     */
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;

    /**
     * Per-endpoint state rows keyed by device MAC and endpoint id; deviceStatesCallBack writes
     * them, while the power button and the switch popup read them to decide whether the next
     * command turns an endpoint on or off.
     */
    @Inject
    public SubDeviceInfoStateDao deviceInfoStateDao;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    ViewGroup emptyView;

    /**
     * For types other than 1, a pull starts three gateway syncs and the spinner stops on event
     * 1020 or after a 5 second timeout, whichever comes first.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * An id of -1 makes queryData use family-wide queries, any other id restricts them to that
     * room and its familyId; queryData dereferences this field, so it has to come from the
     * "roomInfo" argument before initLayout runs.
     */
    private RoomInfo roomInfo;
    /**
     * Page mode from the "type" argument: 0 shows a two-column grid that opens device screens, 1
     * and 3 mostly pass a device to CommSetActionActivity with flag 0 or 2, 2 opens
     * ChooseTriggerActivity, 4 opens BindSetActivity, 5 sends a binding command, 6 opens
     * RelateControlSetActivity and 7 hands a DeployDetail to DeploySetActivity. A present Bundle
     * returns 0 for a missing int key, so the -1 default only survives when no arguments were set.
     */
    private int type = -1;
    private DevicesPageAdapter pageAdapter;
    /**
     * Data the adapter shows and the list that click positions index into; the swap paths reassign
     * it to newList after dispatching a diff, so after a swap both fields name the same object
     * until queryData assigns a fresh list to newList.
     */
    private List<DeviceItem> list = new ArrayList<>();
    /**
     * Result of the latest queryData call; state callbacks and events change its items in place
     * before it replaces list.
     */
    private List<DeviceItem> newList = new ArrayList<>();
    /**
     * Scratch list for searchDeviceStatus only: for types 1 to 3 it becomes the DAO's full device
     * list, otherwise it holds a copy of the list passed in.
     */
    private List<DeviceItem> allList = new ArrayList<>();
    /**
     * Devices tied to deploy groups in the type 7 flow: first those whose ids are in
     * deployDetailIds, then, after filtering, the devices of other deploy details that are removed
     * from newList.
     */
    private List<DeviceItem> deployList = new ArrayList<>();
    /**
     * MACs sent in one deviceStates request, rebuilt on each first load; gateways ("0001") and the
     * "wa0101", "wb0101" and "wc0101" types are left out.
     */
    private List<String> searchMacs = new ArrayList<>();
    /**
     * Forwarded to CommSetActionActivity when a device is picked in type 1.
     */
    private MultiSceneDetail sceneDetail;
    /**
     * Scene entries whose devId, endpoint id and flag decide which devices and endpoints the scene
     * already uses; dealData and dealSceneData iterate it without a null check, so type 1 needs
     * the "sceneDetails" argument.
     */
    private ArrayList<MultiSceneDetail> sceneDetails;
    /**
     * Set only at the end of onLazyInitView; events 1044, 1043 and 1020 and onResume's log check
     * it, so they do nothing before the adapter and layout exist.
     */
    private boolean isLoad = false;
    /**
     * When true, the next initLayout also asks gateways for sub-devices and requests device
     * states, then clears it; pull-to-refresh sets it back so states are fetched again.
     */
    public boolean isFirst = true;
    /**
     * Endpoint ids from dealData, sent as "endPoints" when a multi-endpoint device is picked in
     * type 1.
     */
    private ArrayList<Integer> endPoints = new ArrayList<>();
    /**
     * Marked device MACs shared with the adapter through setData: type 1 fills it in dealSceneData
     * with devices the scene already uses, type 7 refills it in dealDeployData, and clicks consult
     * it to refuse a marked device.
     */
    private List<String> macs = new ArrayList<>();
    /**
     * Cleared for one type 1 click when the device's MAC is in macs, which stops the
     * CommSetActionActivity branch; reset to true when a click runs to the end of its switch.
     */
    private boolean isCheck = true;
    /**
     * Device-type filter for types 1 and 3 in queryData.
     */
    private String[] deviceTypes = {"1001", "1002", "1101", "1102", "1103", "1104", "1304", "1305", "1306", "1307", "1341", "wc0101"};
    /**
     * Device-type filter for type 2.
     */
    private String[] linkAgeDeviceTypes = {"1204", "1205", "1206", "1207", "1302", "wa0101", "wb0101"};
    /**
     * Device-type filter for types 4 and 6.
     */
    private String[] fkDeviceTypes = {"1001", "1002", "1101", "1102", "1103"};
    /**
     * Device-type filter for type 5.
     */
    private String[] fkCurtainDeviceTypes = {"1304"};
    /**
     * Device-type filter for type 7.
     */
    private String[] alarmDeviceTypes = {"1204", "1205", "1206", "1207", "wa0101", "wb0101"};
    /**
     * Request map reused by searchDeviceStatus: each gateway overwrites the same three keys, and
     * the same map object is passed to subDevice once per gateway.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private HashMap<String, Object> macMap = new HashMap<>();
    /**
     * From the "gateWayMac" argument; when null or empty, queryData uses the query without a
     * gateway, otherwise the gateway-restricted one, and type 6 always passes it.
     */
    private String gateWayMac = "";
    /**
     * Device passed in as "deviceItem"; type 4 forwards it to BindSetActivity as "deviceItemFk"
     * and type 5 uses its gateway MAC, device type and MAC as the sending side of the binding
     * command, so type 5 needs it non-null.
     */
    private DeviceItem deviceItemFk = null;
    /**
     * Command map reused by type 5 clicks; each click rewrites all thirteen keys before
     * controlDevice.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Switch images of the endpoint popup, looked up in initPop and repainted by event 1075 while
     * that popup shows.
     */
    private ImageView switchOne;
    private ImageView switchTwo;
    private ImageView switchThree;
    private ImageView switchFour;
    /**
     * Ids from "deployDetailIds" that dealDeployData matches against device ids; type 7 relies on
     * it being set, since the for-each loop dereferences the array.
     */
    private long[] deployDetailIds;
    /**
     * Raw screen coordinates of the last long press in type 0; initPopWindow reads them and
     * adjusts mRawY to place the menu.
     */
    private float mRawX;
    private float mRawY;
    /**
     * The endpoint-switch popup view and window, built on first use and reused for every later
     * device, so initPop rebinds listeners and labels on each call.
     */
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Device whose switch popup is open; set by onDownClick and cleared by the close button, and
     * event 1075 repaints the popup switches only while it is set and the window shows.
     */
    private DeviceItem deviceItemPopwindow;
    /**
     * Long-press menu view and window, likewise created once; the window keeps the width measured
     * the first time.
     */
    private View mPopContentView;
    private PopupWindow mPopupWindow;

    public ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Builds the fragment with an empty Bundle, so initView sees type 0 and a null roomInfo unless
     * more arguments are put on the fragment afterwards; onMessage also calls it only to obtain
     * this class for a comparison.
     */
    public static DevicesPageFragment newInstance() {
        Bundle bundle = new Bundle();
        DevicesPageFragment fragment = new DevicesPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devicespage;
    }

    /**
     * Does no reloading; it only logs once isLoad is set, building a DeviceFragment for the log
     * text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoad){
            Log.e("DevicesPageFragment", "initLayout_" + "onResume_" + DeviceFragment.newInstance());
        }
    }

    /**
     * Asks each gateway for its sub-devices: every item of type "0001" yields one subDevice call
     * with bizCode "A004", its gateway MAC and its type. For types 1 to 3 the gateways come from
     * the DAO's full list, because the type filters those pages use contain no "0001"; for example
     * two gateways in the family give two calls even when the page lists only switches.
     */
    private void searchDeviceStatus(List<DeviceItem> list) {
        allList.clear();
        if (type == 1 || type == 2 || type == 3) {
            // Replaces allList rather than filling it, so the clear above only matters for the
            // other branch.
            allList = subDeviceInfoDao.getMainFrameDeviceItems();
        } else {
            allList.addAll(list);
        }

        for (int i = 0; i < allList.size(); i++) {
            // The emptiness check keeps a null device type from reaching equals.
            if (!TextUtils.isEmpty(allList.get(i).getDeviceType()) && allList.get(i).getDeviceType().equals("0001")) {
                hashMap.put("bizCode", "A004");
                hashMap.put("targetMac", allList.get(i).getGateWayMac());
                hashMap.put("deviceType", allList.get(i).getDeviceType());
                mPresenter.subDevice(hashMap);
            }
        }
    }


    /**
     * Copies the arguments into fields before onLazyInitView uses them; a missing key leaves the
     * parcelable fields and gateWayMac null, while type becomes 0.
     */
    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            roomInfo = arguments.getParcelable("roomInfo");
            type = arguments.getInt("type");
            sceneDetail = arguments.getParcelable("sceneDetail");
            sceneDetails = arguments.getParcelableArrayList("sceneDetails");
            gateWayMac = arguments.getString("gateWayMac");
            deviceItemFk = arguments.getParcelable("deviceItem");
            deployDetailIds = arguments.getLongArray("deployDetailIds");
        }
    }

    /**
     * Builds the adapter once, installs the click listener, loads the list, starts the camera
     * request for type 0, sets up pull-to-refresh and finally marks the page loaded.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        if (pageAdapter == null) {
            // The adapter receives the list object itself together with the page type.
            pageAdapter = new DevicesPageAdapter(list, type);
            if (type == 0) {
                // Two columns only for type 0; every picking mode uses a vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            }else {
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
            }
            recyclerView.setAdapter(pageAdapter);
        }

        pageAdapter.setOnItemClickListener(new DevicesPageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // findViewByPosition returns null for a row that is not laid out; that case shows
                // a short toast and the click still goes on with the item from list.
                FrameLayout frameLayout = (FrameLayout) (recyclerView.getLayoutManager().findViewByPosition(position));
                if (frameLayout == null){
                    ToastUtils.showShort("null");
                }else {
                    int[] location = new int[2];
                    frameLayout.getLocationOnScreen(location);
                }
                // The position comes from the adapter, which holds the object given by setDatas,
                // so the index lines up with list.
                DeviceItem deviceItem = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                // Only type 1 checks macs here; without braces the whole if/else belongs to this
                // condition, and a match clears isCheck so the scene branch below is skipped.
                if (type == 1)
                    if (macs.size() != 0) {
                        for (int i = 0; i < macs.size(); i++) {
                            if (deviceItem.getMac().equals(macs.get(i))) {
                                isCheck = false;
                                break;
                            }
                        }
                    } else {
                        isCheck = true;
                    }

                // A string switch throws NullPointerException when getDeviceType returns null;
                // types with no case, and modes with no branch inside a case, do nothing apart
                // from the isCheck reset.
                switch (deviceItem.getDeviceType()) {
                    // Gateways open GatewayMainActivity with action 2 whatever the page type;
                    // ActivityUtils starts it from the bundle, which already holds deviceItem and
                    // action.
                    case "0001":
                        Intent intent;

                        bundle.putInt("action", 2);
                        intent = new Intent(getActivity(), GatewayMainActivity.class);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(bundle, GatewayMainActivity.class);
                        break;

                    // Pattern for the switch-like types: type 0 opens the device's own screen,
                    // while the picking modes start the next screen and finish the host activity.
                    // Type 1 adds sceneDetail and flag 0, type 3 flag 2, type 4 adds deviceItemFk
                    // for BindSetActivity, and type 6 opens RelateControlSetActivity.
                    case "1001":
                        if (type == 0) {
                            new Intent(getActivity(), WallSocketActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, WallSocketActivity.class);
                        } else {
                            if (isCheck && type == 1) {
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                // Objects.requireNonNull throws NullPointerException if the
                                // fragment has no activity when the click arrives.
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 4) {
                                bundle.putParcelable("deviceItemFk", deviceItemFk);
                                ActivityUtils.startActivity(bundle, BindSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 6) {
                                ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                        break;

                    case "1002":
                        if (type == 0) {
                            new Intent(getActivity(), WallSocketUActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, WallSocketUActivity.class);
                        } else {
                            if (isCheck && type == 1) {
                                // Multi-endpoint types also send the endpoints the scene already
                                // uses for this device; for example live scene entries for
                                // endpoints 1 and 2 give endPoints [1, 2].
                                endPoints = dealData(deviceItem);
                                bundle.putIntegerArrayList("endPoints", endPoints);
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 4) {
                                bundle.putParcelable("deviceItemFk", deviceItemFk);
                                ActivityUtils.startActivity(bundle, BindSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 6) {
                                ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                        break;

                    case "1104":
                        if (type == 0) {
                            new Intent(getActivity(), FourSwitchActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, FourSwitchActivity.class);
                        } else {
                            if (isCheck && type == 1) {
                                endPoints = dealData(deviceItem);
                                bundle.putIntegerArrayList("endPoints", endPoints);
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 4) {
                                bundle.putParcelable("deviceItemFk", deviceItemFk);
                                ActivityUtils.startActivity(bundle, BindSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 6) {
                                ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                        break;

                    case "1101":
                        if (type == 0) {
                            new Intent(getActivity(), OneSwitchActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, OneSwitchActivity.class);
                        } else {
                            if (isCheck && type == 1) {
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 4) {
                                bundle.putParcelable("deviceItemFk", deviceItemFk);
                                ActivityUtils.startActivity(bundle, BindSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 6) {
                                ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                        break;

                    case "1102":
                        if (type == 0) {
                            new Intent(getActivity(), TwoSwitchActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, TwoSwitchActivity.class);
                            break;
                        } else if (isCheck && type == 1) {
                            endPoints = dealData(deviceItem);
                            bundle.putIntegerArrayList("endPoints", endPoints);
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            bundle.putInt("flag", 2);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 4) {
                            bundle.putParcelable("deviceItemFk", deviceItemFk);
                            ActivityUtils.startActivity(bundle, BindSetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 6) {
                            ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    // Opens ScenePanelActivity in every mode, including the picking ones, without
                    // finishing the host.
                    case "1313":
                        new Intent(getActivity(), ScenePanelActivity.class).putExtras(bundle);
                        ActivityUtils.startActivity(bundle, ScenePanelActivity.class);
                        break;

                    // Chooses by model id: one containing "0423ac" takes the CurtainActivity
                    // branch, "TY0012" or "TY0011" the CurtainSwitchActivity branch, and any other
                    // model does nothing; a null model id throws on contains.
                    case "1304":
                        if (deviceItem.getModelId().contains("0423ac")) {
                            if (type == 0) {
                                new Intent(getActivity(), CurtainActivity.class).putExtras(bundle);
                                ActivityUtils.startActivity(bundle, CurtainActivity.class);
                                break;
                            } else if (isCheck && type == 1) {
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 5) {
                                map.put("BusinessType", "4");
                                map.put("TargetMac", deviceItemFk.getGateWayMac());
                                map.put("DeviceType", deviceItemFk.getDeviceType());
                                map.put("Action", "B");
                                map.put("Function", "0102");
                                map.put("DstAddrMode", "3");
                                map.put("DstAddr", deviceItem.getMac());
                                map.put("DstEndpointId", "1");
                                map.put("Address", deviceItemFk.getMac());
                                map.put("GroupId", "0");
                                map.put("EndpointId", "1");
                                map.put("CommandType", "0125");
                                map.put("0", "1");
                                mPresenter.controlDevice(map);
                            }
                            break;
                        } else {
                            if (deviceItem.getModelId().contains("TY0012") || deviceItem.getModelId().contains("TY0011")) {
                                if (type == 0) {
                                    new Intent(getActivity(), CurtainSwitchActivity.class).putExtras(bundle);
                                    ActivityUtils.startActivity(bundle, CurtainSwitchActivity.class);
                                    break;
                                } else if (isCheck && type == 1) {
                                    bundle.putParcelable("sceneDetail", sceneDetail);
                                    bundle.putInt("flag", 0);
                                    ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                    Objects.requireNonNull(getActivity()).finish();
                                } else if (type == 3) {
                                    bundle.putInt("flag", 2);
                                    ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                    Objects.requireNonNull(getActivity()).finish();
                                } else if (type == 5) {
                                    map.put("BusinessType", "4");
                                    map.put("TargetMac", deviceItemFk.getGateWayMac());
                                    map.put("DeviceType", deviceItemFk.getDeviceType());
                                    map.put("Action", "B");
                                    map.put("Function", "0102");
                                    map.put("DstAddrMode", "3");
                                    map.put("DstAddr", deviceItem.getMac());
                                    map.put("DstEndpointId", "1");
                                    map.put("Address", deviceItemFk.getMac());
                                    map.put("GroupId", "0");
                                    map.put("EndpointId", "1");
                                    map.put("CommandType", "0125");
                                    map.put("0", "1");
                                    mPresenter.controlDevice(map);
                                }
                                break;
                            } else {
                                break;
                            }
                        }

                    // Same as the curtain branch without a model check; types 2, 4, 6 and 7 do
                    // nothing.
                    case "1341":
                        if (type == 0) {
                            new Intent(getActivity(), TwoCurtainSwitchActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, TwoCurtainSwitchActivity.class);
                        } else if (isCheck && type == 1) {
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            bundle.putInt("flag", 2);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 5) {
                            map.put("BusinessType", "4");
                            map.put("TargetMac", deviceItemFk.getGateWayMac());
                            map.put("DeviceType", deviceItemFk.getDeviceType());
                            map.put("Action", "B");
                            map.put("Function", "0102");
                            map.put("DstAddrMode", "3");
                            map.put("DstAddr", deviceItem.getMac());
                            map.put("DstEndpointId", "1");
                            map.put("Address", deviceItemFk.getMac());
                            map.put("GroupId", "0");
                            map.put("EndpointId", "1");
                            map.put("CommandType", "0125");
                            map.put("0", "1");
                            mPresenter.controlDevice(map);
                        }
                        break;

                    // This type and the two after it have no binding branches; only types 0, 1 and
                    // 3 act.
                    case "1305":
                        if (type == 0) {
                            new Intent(getActivity(), NewWindActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, NewWindActivity.class);
                        } else if (isCheck && type == 1) {
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            bundle.putInt("flag", 2);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "1306":
                        if (type == 0) {
                            new Intent(getActivity(), UnderfloorHeatActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, UnderfloorHeatActivity.class);
                        } else if (isCheck && type == 1) {
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            bundle.putInt("flag", 2);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "1307":
                        if (type == 0) {
                            new Intent(getActivity(), AirConditionerActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, AirConditionerActivity.class);
                        } else if (isCheck && type == 1) {
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            bundle.putInt("flag", 2);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    // Sensor-style types: type 0 opens the device screen, type 2 opens
                    // ChooseTriggerActivity without finishing the host, and type 7 turns the item
                    // into a DeployDetail.
                    case "1204":
                        if (type == 0) {
                            new Intent(getActivity(), DoorActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, DoorActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                // A device already marked by dealDeployData is ignored; returning
                                // here skips the isCheck reset, which only type 1 reads.
                                return;
                            }
                            // Every field comes from the tapped item and flag is 1; the detail
                            // travels only in the 1206 event, since DeploySetActivity is started
                            // without extras, and the host is then finished.
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }

                        break;

                    case "1205":
                        if (type == 0) {
                            new Intent(getActivity(), HumanBodyActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, HumanBodyActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                return;
                            }
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "1206":
                        // Model ids containing "RH3011" or "RH3010" open SmokeActivity for type 0,
                        // any other model FuelGasActivity; the picking branches are the same in
                        // both.
                        if (deviceItem.getModelId().contains("RH3011") || deviceItem.getModelId().contains("RH3010")) {
                            if (type == 0) {
                                new Intent(getActivity(), SmokeActivity.class).putExtras(bundle);
                                ActivityUtils.startActivity(bundle, SmokeActivity.class);
                            } else if (type == 2) {
                                ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                            } else if (type == 7) {
                                if (macs.contains(deviceItem.getMac())) {
                                    return;
                                }
                                DeployDetail detail = new DeployDetail();
                                detail.setDeviceType(deviceItem.getDeviceType());
                                detail.setGatewayMac(deviceItem.getGateWayMac());
                                detail.setMac(deviceItem.getMac());
                                detail.setModelId(deviceItem.getModelId());
                                detail.setDeviceName(deviceItem.getDeviceName());
                                detail.setProdIconSml(deviceItem.getDeviceIconSml());
                                detail.setDevId(deviceItem.getId());
                                detail.setFlag(1);
                                EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                                ActivityUtils.startActivity(DeploySetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                            break;
                        } else {
                            if (type == 0) {
                                new Intent(getActivity(), FuelGasActivity.class).putExtras(bundle);
                                ActivityUtils.startActivity(bundle, FuelGasActivity.class);
                            } else if (type == 2) {
                                ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                            } else if (type == 7) {
                                if (macs.contains(deviceItem.getMac())) {
                                    return;
                                }
                                DeployDetail detail = new DeployDetail();
                                detail.setDeviceType(deviceItem.getDeviceType());
                                detail.setGatewayMac(deviceItem.getGateWayMac());
                                detail.setMac(deviceItem.getMac());
                                detail.setModelId(deviceItem.getModelId());
                                detail.setDeviceName(deviceItem.getDeviceName());
                                detail.setProdIconSml(deviceItem.getDeviceIconSml());
                                detail.setDevId(deviceItem.getId());
                                detail.setFlag(1);
                                EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                                ActivityUtils.startActivity(DeploySetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                            break;
                        }

                    case "1207":
                        if (type == 0) {
                            new Intent(getActivity(), WaterSensorActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, WaterSensorActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                return;
                            }
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "1302":
                        if (type == 0) {
                            new Intent(getActivity(), HumitureActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, HumitureActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                return;
                            }
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "1103":
                        if (type == 0) {
                            new Intent(getActivity(), ThreeSwitchActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, ThreeSwitchActivity.class);
                        } else {
                            if (isCheck && type == 1) {
                                endPoints = dealData(deviceItem);
                                bundle.putIntegerArrayList("endPoints", endPoints);
                                bundle.putParcelable("sceneDetail", sceneDetail);
                                bundle.putInt("flag", 0);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 3) {
                                bundle.putInt("flag", 2);
                                ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 4) {
                                bundle.putParcelable("deviceItemFk", deviceItemFk);
                                ActivityUtils.startActivity(bundle, BindSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            } else if (type == 6) {
                                ActivityUtils.startActivity(bundle, RelateControlSetActivity.class);
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        }
                        break;

                    // This type and the next open TwoSwitchFkActivity in type 0 and do nothing in
                    // other modes.
                    case "1318":
                        if (type == 0) {
                            new Intent(getActivity(), TwoSwitchFkActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, TwoSwitchFkActivity.class);
                            break;
                        }
                        break;

                    case "1113":
                        if (type == 0) {
                            new Intent(getActivity(), TwoSwitchFkActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, TwoSwitchFkActivity.class);
                            break;
                        }
                        break;

                    case "wa0101":
                        if (type == 0) {
                            // Looks up the camera entry whose serial number equals the item's MAC;
                            // before a camera list arrives beans is empty and the preview opens
                            // without "deviceBean".
                            for (DevicesBean devicesBean : beans) {
                                if (devicesBean.getSn().equals(deviceItem.getMac())) {
                                    bundle.putSerializable("deviceBean", devicesBean);
                                    break;
                                }
                            }
                            new Intent(getActivity(), CameraPreviewActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, CameraPreviewActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                return;
                            }
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "wb0101":
                        if (type == 0) {
                            new Intent(getActivity(), LockActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, LockActivity.class);
                        } else if (type == 2) {
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        } else if (type == 7) {
                            if (macs.contains(deviceItem.getMac())) {
                                return;
                            }
                            DeployDetail detail = new DeployDetail();
                            detail.setDeviceType(deviceItem.getDeviceType());
                            detail.setGatewayMac(deviceItem.getGateWayMac());
                            detail.setMac(deviceItem.getMac());
                            detail.setModelId(deviceItem.getModelId());
                            detail.setDeviceName(deviceItem.getDeviceName());
                            detail.setProdIconSml(deviceItem.getDeviceIconSml());
                            detail.setDevId(deviceItem.getId());
                            detail.setFlag(1);
                            EventBus.getDefault().post(new EventMessage<DeployDetail>(1206, detail));
                            ActivityUtils.startActivity(DeploySetActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        break;

                    case "wc0101":
                        if (type == 0) {
                            new Intent(getActivity(), IrAirControlActivity.class).putExtras(bundle);
                            ActivityUtils.startActivity(bundle, IrAirControlActivity.class);
                        } else if (isCheck && type == 1) {
                            bundle.putParcelable("sceneDetail", sceneDetail);
                            bundle.putInt("flag", 0);
                            ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                            Objects.requireNonNull(getActivity()).finish();
                        } else if (type == 3) {
                            // Type 3 opens ChooseTriggerActivity for this type instead of
                            // CommSetActionActivity and leaves the host open.
                            ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
                        }
                        break;
                }
                // Resets the type 1 block so the next click starts unblocked.
                isCheck = true;
            }

            // Toggles endpoint 1 from its stored state row; with no row nothing is sent. For
            // "1001" and "1101" state 0 sends action "1" and anything else "0", through subDevice
            // with commandType "0105" or "0106". For "1305" fan mode "0" sends action "4" and any
            // other mode "0"; for "1306" and "1307" work mode "0" sends "10" and other modes "0";
            // these go through controlDevice, and an empty mode sends nothing. The local maps
            // shadow the map field.
            @Override
            public void onPowerClick(int position) {
                final DeviceItem deviceItem = list.get(position);
                SubDeviceInfoState subDeviceInfoState = deviceInfoStateDao.getSubDeviceInfoState(deviceItem.getMac(), 1);
                switch (deviceItem.getDeviceType()) {
                    case "1001":
                    case "1101":
                        if (subDeviceInfoState != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("targetMac", deviceItem.getGateWayMac());
                            map.put("deviceType", deviceItem.getDeviceType());
                            map.put("childMac", deviceItem.getMac());
                            map.put("bizCode", "A008");
                            if (subDeviceInfoState.getState() == 0) {
                                map.put("action", "1");
                            } else {
                                map.put("action", "0");
                            }
                            if (deviceItem.getDeviceType().equals("1001")) {
                                map.put("commandType", "0105");
                            } else {
                                map.put("commandType", "0106");
                            }
                            map.put("endpointId", "1");
                            mPresenter.subDevice(map);
                        }
                        break;

                    case "1305":
                        if (subDeviceInfoState != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("0", "2");
                            if (!TextUtils.isEmpty(subDeviceInfoState.getFanMode())) {
                                if (subDeviceInfoState.getFanMode().equals("0")) {
                                    map.put("action", "4");
                                } else {
                                    map.put("action", "0");
                                }
                                map.put("targetMac", deviceItem.getGateWayMac());
                                map.put("deviceType", deviceItem.getDeviceType());
                                map.put("Address", deviceItem.getMac());
                                map.put("EndpointId", "1");
                                map.put("commandType", "011E");
                                map.put("childMac", deviceItem.getMac());
                                map.put("bizCode", "A008");
                                map.put("endpointId", "1");
                                mPresenter.controlDevice(map);
                            }
                        }
                        break;

                    case "1306":
                    case "1307":
                        if (subDeviceInfoState != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("0", "2");
                            if (!TextUtils.isEmpty(subDeviceInfoState.getWorkMode())) {
                                if (subDeviceInfoState.getWorkMode().equals("0")) {
                                    map.put("action", "10");
                                } else {
                                    map.put("action", "0");
                                }
                                map.put("targetMac", deviceItem.getGateWayMac());
                                map.put("deviceType", deviceItem.getDeviceType());
                                map.put("Address", deviceItem.getMac());
                                map.put("EndpointId", "1");
                                map.put("commandType", "011F");
                                map.put("childMac", deviceItem.getMac());
                                map.put("bizCode", "A008");
                                map.put("endpointId", "1");
                                mPresenter.controlDevice(map);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onDownClick(int position) {
                // Remembers the item so event 1075 can repaint its popup, then opens the endpoint
                // switch popup for it.
                deviceItemPopwindow = list.get(position);
                initPop(list.get(position));
            }

            @Override
            public void onItemLongClick(View view, MotionEvent event, int position) {
                // Only type 0 reacts: the raw screen coordinates of the press are saved for
                // initPopWindow, which shows the top or untop menu.
                final DeviceItem deviceItem = list.get(position);
                switch (type) {
                    case 0:
                        mRawX = event.getRawX();
                        mRawY = event.getRawY();
                        initPopWindow(deviceItem);
                        break;
                }

            }
        });

        // Loads the list only now, because initLayout dispatches diffs to the adapter built above.
        initLayout();
        Log.e("DevicesPageFragment", "initLayout_" + "onLazyInitView_" + DeviceFragment.newInstance());

        if (type == 0) {
            // The result comes back through onGetDevListSuccess or onGetDevListFailed.
            MNKit.getDevicesList(this);
        }
        Log.i("DPFragment", "getDevicesList");

        if (type == 1) {
            // Type 1 turns off the pull gesture; the listener below is still installed.
            refresh.setEnabled(false);
        }

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Makes the next initLayout fetch states and gateway sub-devices again.
                isFirst = true;

                // The three sync requests run on the network executor, off the UI thread; their
                // results are not awaited here.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }
                });

                // Stops the spinner after 5000 ms regardless of sync progress; event 1020 may stop
                // it sooner, and onDestroy removes this pending callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null)
                            refresh.setRefreshing(false);
                    }
                }, 5000);
            }
        });
        // Set last, so events arriving during setup are ignored by the handlers that check it.
        isLoad = true;
    }

    /**
     * Shows a full-screen popup with up to four endpoint switches for a multi-endpoint device. The
     * view and window are built once, but listeners, name and switch images are rebound for the
     * given device on every call. Each switch reads its endpoint's stored state and sends the
     * opposite action through subDevice with "CommandType" "0106" and its endpointId.
     */
    private void initPop(DeviceItem deviceItem) {
        if (contentView == null) {
            contentView = View.inflate(getActivity(), R.layout.popup_devicepage, null);//加载自定义的布局文件
            contentView.setOnTouchListener((v, event) -> {
                // 这里如果返回true的话，touch事件将被拦截
                return false;
            });
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        final ImageView imgClose = contentView.findViewById(R.id.img);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also clears deviceItemPopwindow so event 1075 stops repainting the
                // switches.
                popupWindow.dismiss();
                deviceItemPopwindow = null;
            }
        });

        TextView textView = contentView.findViewById(R.id.deviceName);
        textView.setText(deviceItem.getDeviceName());

        switchOne = contentView.findViewById(R.id.switchOne);
        switchOne.setOnClickListener(v -> {
            // Endpoint 1 here; the other three switches repeat this with endpoints 2, 3 and 4, and
            // a missing state row means the tap sends nothing.
            SubDeviceInfoState subDeviceInfoState = deviceInfoStateDao.getSubDeviceInfoState(deviceItem.getMac(), 1);
            if (subDeviceInfoState != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("targetMac", deviceItem.getGateWayMac());
                map.put("deviceType", deviceItem.getDeviceType());
                map.put("childMac", deviceItem.getMac());
                map.put("bizCode", "A008");
                if (subDeviceInfoState.getState() == 0) {
                    map.put("action", "1");
                } else {
                    map.put("action", "0");
                }
                map.put("CommandType", "0106");
                map.put("endpointId", "1");
                mPresenter.subDevice(map);
            }
        });

        switchTwo = contentView.findViewById(R.id.switchTwo);
        switchTwo.setOnClickListener(v -> {
            SubDeviceInfoState subDeviceInfoState = deviceInfoStateDao.getSubDeviceInfoState(deviceItem.getMac(), 2);
            if (subDeviceInfoState != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("targetMac", deviceItem.getGateWayMac());
                map.put("deviceType", deviceItem.getDeviceType());
                map.put("childMac", deviceItem.getMac());
                map.put("bizCode", "A008");
                if (subDeviceInfoState.getState() == 0) {
                    map.put("action", "1");
                } else {
                    map.put("action", "0");
                }
                map.put("CommandType", "0106");
                map.put("endpointId", "2");
                mPresenter.subDevice(map);
            }
        });

        switchThree = contentView.findViewById(R.id.switchThree);
        switchThree.setOnClickListener(v -> {
            SubDeviceInfoState subDeviceInfoState = deviceInfoStateDao.getSubDeviceInfoState(deviceItem.getMac(), 3);
            if (subDeviceInfoState != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("targetMac", deviceItem.getGateWayMac());
                map.put("deviceType", deviceItem.getDeviceType());
                map.put("childMac", deviceItem.getMac());
                map.put("bizCode", "A008");
                if (subDeviceInfoState.getState() == 0) {
                    map.put("action", "1");
                } else {
                    map.put("action", "0");
                }
                map.put("CommandType", "0106");
                map.put("endpointId", "3");
                mPresenter.subDevice(map);
            }
        });

        switchFour = contentView.findViewById(R.id.switchFour);
        switchFour.setOnClickListener(v -> {
            SubDeviceInfoState subDeviceInfoState = deviceInfoStateDao.getSubDeviceInfoState(deviceItem.getMac(), 4);
            if (subDeviceInfoState != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("targetMac", deviceItem.getGateWayMac());
                map.put("deviceType", deviceItem.getDeviceType());
                map.put("childMac", deviceItem.getMac());
                map.put("bizCode", "A008");
                if (subDeviceInfoState.getState() == 0) {
                    map.put("action", "1");
                } else {
                    map.put("action", "0");
                }
                map.put("CommandType", "0106");
                map.put("endpointId", "4");
                mPresenter.subDevice(map);
            }
        });

        TextView switchOneText = contentView.findViewById(R.id.switchOneText);
        TextView switchTwoText = contentView.findViewById(R.id.switchTwoText);
        TextView switchThreeText = contentView.findViewById(R.id.switchThreeText);
        TextView switchFourText = contentView.findViewById(R.id.switchFourText);

        // Paints each switch from the stored rows: state 0 shows switchoff, anything else
        // switchon; rows for endpoints outside 1 to 4 are ignored.
        List<SubDeviceInfoState> subDeviceInfoStates = deviceInfoStateDao.getSubDeviceInfoStates(deviceItem.getMac());
        for (int i = 0; i < subDeviceInfoStates.size(); i++) {
            switch (subDeviceInfoStates.get(i).getEndpointId()) {
                case 1:
                    if (subDeviceInfoStates.get(i).getState() == 0) {
                        switchOne.setImageResource(R.drawable.switchoff);
                    } else {
                        switchOne.setImageResource(R.drawable.switchon);
                    }
                    break;
                case 2:
                    if (subDeviceInfoStates.get(i).getState() == 0) {
                        switchTwo.setImageResource(R.drawable.switchoff);
                    } else {
                        switchTwo.setImageResource(R.drawable.switchon);
                    }
                    break;
                case 3:
                    if (subDeviceInfoStates.get(i).getState() == 0) {
                        switchThree.setImageResource(R.drawable.switchoff);
                    } else {
                        switchThree.setImageResource(R.drawable.switchon);
                    }
                    break;
                case 4:
                    if (subDeviceInfoStates.get(i).getState() == 0) {
                        switchFour.setImageResource(R.drawable.switchoff);
                    } else {
                        switchFour.setImageResource(R.drawable.switchon);
                    }
                    break;
            }
        }

        // Labels come from the comma-separated name, one part per endpoint; for example
        // "Hall,Porch,Stairs" on a three-endpoint device labels three switches. Fewer than two
        // parts, or fewer parts than endpoints, throws ArrayIndexOutOfBoundsException, and a null
        // name throws on split.
        String[] device_name = deviceItem.getName().split(",");
        switchOneText.setText(device_name[0]);
        switchTwoText.setText(device_name[1]);

        // Endpoint counts 2, 3 and 4 decide which switches show; any other count keeps the
        // visibility left from the previous device.
        if (deviceItem.getEndPoints() == 2) {
            switchThree.setVisibility(View.GONE);
            switchThreeText.setVisibility(View.GONE);
            switchFour.setVisibility(View.GONE);
            switchFourText.setVisibility(View.GONE);

        } else if (deviceItem.getEndPoints() == 3) {
            switchThreeText.setText(device_name[2]);
            switchThree.setVisibility(View.VISIBLE);
            switchThreeText.setVisibility(View.VISIBLE);
            switchFour.setVisibility(View.GONE);
            switchFourText.setVisibility(View.GONE);

        } else if (deviceItem.getEndPoints() == 4) {
            switchThreeText.setText(device_name[2]);
            switchFourText.setText(device_name[3]);
            switchThree.setVisibility(View.VISIBLE);
            switchThreeText.setVisibility(View.VISIBLE);
            switchFour.setVisibility(View.VISIBLE);
            switchFourText.setVisibility(View.VISIBLE);
        }


        // Anchored through its own content view at the centre with no offset.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the host window's alpha, for example 0.5f to dim it; getActivity must be non-null here.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Shows the long-press menu near the press point. Its single text action is hidden for
     * gateways and reads as add or remove by topFlag: 2 calls toppingAdd with the family id,
     * anything else toppingDel, and either closes the menu; the callbacks then request an FMDEVLST
     * sync. Touching the content also dismisses it.
     */
    private void initPopWindow(DeviceItem deviceItem) {
        if (mPopContentView == null) {
            mPopContentView = View.inflate(getActivity(), R.layout.popup_item_device_list, null);

        }

        mPopContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed after the dismiss.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });

        final TextView textView = mPopContentView.findViewById(R.id.top);
        if (deviceItem.getDeviceType().equals("0001")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        if (deviceItem.getTopFlag() == 2) {
            textView.setText(R.string.device_add_tip312);
        } else {
            textView.setText(R.string.device_add_tip313);
        }
        textView.setOnClickListener(v -> {
            if (deviceItem.getTopFlag() == 2){
                mPresenter.toppingAdd(deviceItem.getId(), MyApplication.getInstance().getFamilyId());

            }else {
                mPresenter.toppingDel(deviceItem.getId());

            }
            // Either action closes the menu right away, before the presenter answers.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });



        //测量View的宽高(由于popwindow还没有被显示，因此popwindow的宽高，会有popwindow对应的View来测量)
        //最好先测量，再获得textview的属性
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the content's natural size before any window
        // shows it, which the placement below needs.
        mPopContentView.measure(w, h);

        //popwindow的mView的宽和高
        int mPopupWidth = mPopContentView.getMeasuredWidth();
        int mPopupHeight = mPopContentView.getMeasuredHeight();
        int screenWidth = DensityUtil.getScreenWidth(getActivity().getWindow().getDecorView().getContext());
        int screenHeight = DensityUtil.getScreenHeight(getActivity().getWindow().getDecorView().getContext());

        // Built once with the first measured width and focusable, so later devices reuse that
        // width.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopContentView,
                    mPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The menu is always centred horizontally, since x is half the screen width in both
        // branches. Vertically it starts at the press when the press lies in the top third,
        // otherwise it ends 20 px above it: on an 1800 px screen a press at y 1000 with a 200 px
        // menu gives 1000 - 200 - 20 = 780.
        int x;
        if (mRawX <= screenWidth / 2) {
            x = screenWidth / 2;
            if (!(mRawY < screenHeight / 3)) {
                mRawY = mRawY - mPopupHeight - 20;
            }
        } else {
            x = screenWidth / 2;
            mRawX = mPopupWidth - 20;

            if (!(mRawY < screenHeight / 3)) {
                mRawY = mRawY - mPopupHeight - 20;
            }
        }
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.NO_GRAVITY, x - mPopupWidth / 2,(int) mRawY);
    }


    /**
     * Collects the endpoint ids of scene entries for this device whose flag is not 3; for example
     * entries (devId 7, endpoint 1, flag 1) and (devId 7, endpoint 2, flag 3) give [1] for device
     * 7. An empty scene list gives an empty result.
     */
    private ArrayList<Integer> dealData(DeviceItem deviceItem) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < sceneDetails.size(); i++) {
            MultiSceneDetail detail = sceneDetails.get(i);
            if (detail.getDevId() == deviceItem.getId() && detail.getFlag() != 3) {
                list.add(detail.getEndpointId());
            }
        }
        return list;
    }

    /**
     * Marks devices the scene already uses and passes the marks to the adapter. Single-endpoint
     * types are added once per matching entry. It appends without clearing macs, so marks
     * accumulate across calls and a MAC may appear more than once, which the contains checks
     * tolerate.
     */
    private void dealSceneData() {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            DeviceItem deviceItem = list.get(i);
            switch (deviceItem.getDeviceType()) {
                case "1001":
                case "1101":
                case "1305":
                case "1306":
                case "1307":
                case "1304":
                case "wc0101":
                    for (int j = 0; j < sceneDetails.size(); j++) {
                        MultiSceneDetail detail = sceneDetails.get(j);
                        if (deviceItem.getId() == detail.getDevId() && detail.getFlag() != 3) {
                            macs.add(deviceItem.getMac());
                        }
                    }
                    break;
                // Both passes count the same entries with one counter: one matching entry reaches
                // 1 and then 2, so nothing is added; two entries add the MAC at 2 in the first
                // pass and again at 3 in the second.
                case "1102":
                case "1002":
                    count = 0;
                    for (int j = 0; j < sceneDetails.size(); j++) {
                        MultiSceneDetail detail = sceneDetails.get(j);
                        if (deviceItem.getId() == detail.getDevId() && detail.getFlag() != 3) {
                            count++;
                            if (count == 2) {
                                macs.add(deviceItem.getMac());
                            }
                        }
                    }
                    // the count carries on into the three-endpoint check
                    for (int j = 0; j < sceneDetails.size(); j++) {
                        MultiSceneDetail detail = sceneDetails.get(j);
                        if (deviceItem.getId() == detail.getDevId() && detail.getFlag() != 3) {
                            count++;
                            if (count == 3) {
                                macs.add(deviceItem.getMac());
                            }
                        }
                    }
                    break;

                // Added once the third matching entry is counted; other types, including "1104",
                // are never marked here.
                case "1103":
                    count = 0;
                    for (int j = 0; j < sceneDetails.size(); j++) {
                        MultiSceneDetail detail = sceneDetails.get(j);
                        if (deviceItem.getId() == detail.getDevId() && detail.getFlag() != 3) {
                            count++;
                            if (count == 3) {
                                macs.add(deviceItem.getMac());
                            }
                        }
                    }
                    break;
            }
        }
        // The adapter receives the macs object itself.
        pageAdapter.setData(macs);
    }

    /**
     * Clears and rebuilds the type 7 marks: each device in newList whose id appears in
     * deployDetailIds has its MAC put in macs and itself in deployList.
     */
    private void dealDeployData() {
        macs.clear();
        deployList.clear();
        for (DeviceItem deviceItem : newList) {
            for (long id : deployDetailIds) {
                if (id == deviceItem.getId()) {
                    macs.add(deviceItem.getMac());
                    deployList.add(deviceItem);
                }
            }
        }
    }

    /**
     * Shows either the list or the empty view. For types other than 7 the query result is diffed
     * into the adapter here; type 7 waits for pcGroupDetailsByFamilyIdCallBack to filter and show
     * it. On the first load after setup or a refresh it also asks gateways for sub-devices and
     * requests states for the listed MACs in one call.
     */
    private void initLayout() {
        Log.e("DevicesPageFragment", "initLayout");

        queryData();

        if (newList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (type != 7) {
                // A DeviceItem built from the old and new lists serves as the DiffUtil callback,
                // so only changed rows are notified; setDatas then hands the new list to the
                // adapter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
                diffResult.dispatchUpdatesTo(pageAdapter);
                list = newList;
                pageAdapter.setDatas(list);
            }

            // Scene marks need the fresh list and sceneDetails; type 7 marks are made in the
            // group-details callback instead.
            if (type == 1) {
                dealSceneData();
            } else if (type == 7) {
                mPresenter.pcGroupDetailsByFamilyId(MyApplication.getInstance().getFamilyId());
            }

            if (isFirst) {
                searchDeviceStatus(list);
                searchMacs.clear();
                // macs_ only feeds the log line: each MAC is prepended with "--" separators, so A
                // then B gives "B--A------".
                String macs_ = "";
                for (DeviceItem deviceItem : list) {

                    if (!deviceItem.getDeviceType().equals("0001") &&
                            !deviceItem.getDeviceType().equals("wa0101") &&
                            !deviceItem.getDeviceType().equals("wb0101") &&
                            !deviceItem.getDeviceType().equals("wc0101")) {
                        searchMacs.add(deviceItem.getMac());
                        macs_ = deviceItem.getMac() + "--" + macs_ + "--";
                    }
                }
                // No request is sent when only excluded types are listed.
                if (searchMacs.size() != 0) {
                    mPresenter.deviceStates(searchMacs);
                    Log.d("deviceStates_macs", macs_);
                }
                // Cleared so later reloads from events skip the state and gateway requests until
                // the next refresh.
                isFirst = false;
            }
        } else {
            // With an empty filtered list, types 1 to 3 still ask gateways for sub-devices on the
            // first load, since searchDeviceStatus reads gateways from the full list for them.
            if (isFirst) {
                if (type == 1 || type == 2 || type == 3) {

                    searchDeviceStatus(list);
                    isFirst = false;
                }
            }
            // An empty result hides the list and shows emptyView for every type.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills newList from the DAO by page type and room: roomInfo id -1 uses the family-wide
     * queries, any other id the room queries. Types 1 to 3 switch to a gateway-restricted query
     * when gateWayMac is set, type 6 always queries by that MAC, and type 0 takes every device
     * without a type filter. A type outside 0 to 7 leaves newList unchanged.
     */
    private void queryData() {
        // A null roomInfo throws NullPointerException here.
        if (roomInfo.getId() == -1) {
            if (type == 0) {
                newList = subDeviceInfoDao.getMainFrameDeviceItems();
            } else if (type == 1) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItems(deviceTypes, type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByMac(deviceTypes, gateWayMac);
                }
            } else if (type == 2) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItems(linkAgeDeviceTypes, type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItems(linkAgeDeviceTypes, gateWayMac);
                }
            } else if (type == 3) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItems(deviceTypes, type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItems(deviceTypes, gateWayMac);
                }
            } else if (type == 4) {
                newList = subDeviceInfoDao.getMainFrameDeviceItems(fkDeviceTypes, type);
            } else if (type == 5) {
                newList = subDeviceInfoDao.getMainFrameDeviceItems(fkCurtainDeviceTypes, type);
            } else if (type == 6) {
                // Type 6 queries by child MAC, passing gateWayMac with the same filter as type 4.
                newList = subDeviceInfoDao.getMainDeviceItemsByChildMac(fkDeviceTypes, gateWayMac);
            } else if (type == 7) {
                newList = subDeviceInfoDao.getMainFrameDeviceItems(alarmDeviceTypes, type);
            }
        } else {
            if (type == 0) {
                newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(roomInfo.getId(), roomInfo.getFamilyId());
            } else if (type == 1) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(deviceTypes, roomInfo.getId(), type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomIdAndMac(deviceTypes, roomInfo.getId(), gateWayMac);
                }
            } else if (type == 2) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(linkAgeDeviceTypes, roomInfo.getId(), type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(linkAgeDeviceTypes, roomInfo.getId(), gateWayMac);
                }
            } else if (type == 3) {
                if (TextUtils.isEmpty(gateWayMac)) {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(deviceTypes, roomInfo.getId(), type);
                } else {
                    newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(deviceTypes, roomInfo.getId(), gateWayMac);
                }
            } else if (type == 4) {
                newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(fkDeviceTypes, roomInfo.getId(), type);
            } else if (type == 5) {
                newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(fkCurtainDeviceTypes, roomInfo.getId(), type);
            } else if (type == 6) {
                newList = subDeviceInfoDao.getMainDeviceItemsByRoomIdAndMac(fkDeviceTypes, roomInfo.getId(), gateWayMac);
            } else if (type == 7) {
                newList = subDeviceInfoDao.getMainFrameDeviceItemsByRoomId(alarmDeviceTypes, roomInfo.getId(), type);
            }
        }
    }

    @OnClick({R.id.addDevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addDevice:
                // Starts ChooseDeviceActivity with no extras.
                ActivityUtils.startActivity(ChooseDeviceActivity.class);
                break;
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment; it carries only the
     * delayed spinner stop and is emptied and nulled in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Results of controlDevice get no handling in this class; the type 5 binding flow ends on
     * event 1058 instead.
     */
    @Override
    public void controlDeviceCallBack(DataResponse<DeviceInfo> bean) {

    }

    /**
     * Error code 0 converts each non-null DeviceState with CommonUtil.getAnyDeviceState, stores it
     * in the state table and copies fan mode, work mode and state into items of newList with the
     * same MAC before diffing. An exception in that part, such as a cast failure or null data, is
     * printed and the diff and swap are skipped. Code 1303 asks the presenter to refresh the
     * token, 1302 and 1304 go to CommonUtil.exitApp, and other codes show the message from
     * MessageUtil.
     */
    @Override
    public void deviceStatesCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                List<DeviceState> deviceStates = (List<DeviceState>) response.getData();
                List<SubDeviceInfo> subDeviceInfos = new ArrayList<>();
                try {
                    for (int i = 0; i < deviceStates.size(); i++) {
                        DeviceState deviceState = (DeviceState) deviceStates.get(i);
                        if (deviceState == null) {
                            continue;
                        }
                        SubDeviceInfo subDeviceInfo = CommonUtil.getAnyDeviceState(deviceState);
                        //更新子设备状态信息表
                        deviceInfoStateDao.updateSubDeviceInfoState(subDeviceInfo);
                        subDeviceInfos.add(subDeviceInfo);
                    }
                    // An item matched by several states keeps the values of the last one.
                    for (final DeviceItem deviceItem : newList) {
                        for (final SubDeviceInfo subDeviceInfo : subDeviceInfos) {
                            if (subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                                deviceItem.getMap().put("FanMode", subDeviceInfo.getFanMode());
                                deviceItem.getMap().put("WorkMode", subDeviceInfo.getWorkMode());
                                deviceItem.setState(subDeviceInfo.getState());
                            }
                        }
                    }

                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
                    diffResult.dispatchUpdatesTo(pageAdapter);
                    list = newList;
                    pageAdapter.setDatas(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    /**
     * Camera entries from the last successful camera list; empty until then, and "wa0101" clicks
     * look up their preview data here.
     */
    private List<DevicesBean> beans = new ArrayList<>();

    /**
     * Merges a non-empty camera list with code 2000 into a fresh query: each "wa0101" item whose
     * MAC equals a camera serial gets its online flag and last offline time, and its name when the
     * camera's name is not empty, and the camera row is updated through cameraDao. Any other code
     * or an empty list changes nothing. Unlike onGetDevListSuccess, this path uses pageAdapter
     * without a null check.
     */
    @Override
    public void getDevSortListCallBack(DevListSortBean sortBean) {
        if (sortBean.getCode() == 2000 && sortBean.getDevices().size() != 0) {
            beans = sortBean.getDevices();

            // Re-querying replaces newList, so earlier in-place updates to the old items carry
            // over only as far as the DAO returns them.
            queryData();
            for (DeviceItem item : newList) {
                if (item.getDeviceType().equals("wa0101")) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Camera serial numbers are matched against item MACs; a null serial
                        // throws on equals.
                        if (beans.get(i).getSn().equals(item.getMac())) {
                            item.setIsOnline(beans.get(i).getOnline());
                            item.setOffLineTime(beans.get(i).getLast_offline_time());
                            if (!TextUtils.isEmpty(beans.get(i).getDev_name()))
                                item.setDeviceName(beans.get(i).getDev_name());
                            // Persists the online flag and name even when the name is empty, which
                            // the item itself ignores.
                            cameraDao.updateCameraInfo(beans.get(i).getOnline(),beans.get(i).getDev_name(), beans.get(i).getSn());
                        }
                    }
                }
            }
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
            diffResult.dispatchUpdatesTo(pageAdapter);
            list = newList;
            pageAdapter.setDatas(list);
        }
    }

    /**
     * Same merge for the MNKit callback; the pageAdapter check lets it arrive before
     * onLazyInitView has built the adapter, in which case only beans, newList and the camera rows
     * change.
     */
    @Override
    public void onGetDevListSuccess(com.mn.bean.restfull.DevListSortBean bean) {
        if (bean.getCode() == 2000 && bean.getDevices().size() != 0) {
            beans = bean.getDevices();

            queryData();
            for (DeviceItem item : newList) {
                if (item.getDeviceType().equals("wa0101")) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (beans.get(i).getSn().equals(item.getMac())) {
                            item.setIsOnline(beans.get(i).getOnline());
                            item.setOffLineTime(beans.get(i).getLast_offline_time());
                            if (!TextUtils.isEmpty(beans.get(i).getDev_name()))
                                item.setDeviceName(beans.get(i).getDev_name());
                            cameraDao.updateCameraInfo(beans.get(i).getOnline(), beans.get(i).getDev_name(), beans.get(i).getSn());
                        }
                    }
                }
            }

            if (pageAdapter != null) {
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
                diffResult.dispatchUpdatesTo(pageAdapter);
                list = newList;
                pageAdapter.setDatas(list);
            }
        }
    }

    /**
     * A failed camera request changes nothing, so camera items keep what the DAO returned.
     */
    @Override
    public void onGetDevListFailed(String result) {

    }

    /**
     * Filters the type 7 list against deploy groups from the server. dealDeployData first marks
     * devices named in deployDetailIds; server details for those devices are dropped, and devices
     * matching the remaining details by id and type are removed from newList. For example with
     * deployDetailIds {5} and server details for devices 5 and 9, device 5 stays and is marked
     * while device 9 disappears. An empty server list shows newList unfiltered; other codes are
     * handled as in deviceStatesCallBack.
     */
    @Override
    public void pcGroupDetailsByFamilyIdCallBack(DataResponseSec response) {
        switch (response.getErrorCode()) {
            case 0:
                List<DeployDetail> deployDetails = response.getData();
                List<DeployDetail> delDeployDetails = new ArrayList<>();

                dealDeployData();

                if (deployDetails.size() != 0) {
                    for (DeployDetail deployDetail : deployDetails) {
                        for (DeviceItem deviceItem : deployList) {
                            // A detail matches only when both devId and device type agree.
                            if (deviceItem.getId() == deployDetail.getDevId() && deviceItem.getDeviceType().equals(deployDetail.getDeviceType())) {
                                delDeployDetails.add(deployDetail);
                            }
                        }
                    }
                    // After this, deployDetails holds only groups for devices outside
                    // deployDetailIds.
                    deployDetails.removeAll(delDeployDetails);

                    // deployList is reused to collect the devices to hide.
                    deployList.clear();

                    for (DeployDetail deployDetail : deployDetails) {
                        for (DeviceItem deviceItem : newList) {
                            if (deployDetail.getDevId() == deviceItem.getId() && deployDetail.getDeviceType().equals(deviceItem.getDeviceType())) {
                                deployList.add(deviceItem);
                            }
                        }
                    }

                    // The removed items are the same objects taken from newList, so removeAll
                    // finds them.
                    newList.removeAll(deployList);
                }

                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
                diffResult.dispatchUpdatesTo(pageAdapter);
                list = newList;
                pageAdapter.setDatas(list);
                // macs comes from dealDeployData, so the adapter marks the devices already in this
                // deploy set.
                pageAdapter.setData(macs);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }

    }

    @Override
    public void toppingAddCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                // Success requests an FMDEVLST sync so the changed top flag is read back; errors
                // follow the same codes as the other callbacks.
                GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void toppingDelCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                // Same handling as toppingAddCallBack, for removal.
                GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Removing pending callbacks keeps the delayed spinner stop from touching a destroyed
            // view.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        macMap.clear();
    }

    /**
     * Runs on the main thread, so view changes here need no posting. 1044 and 1020 re-run
     * initLayout, 1043 rebinds one row, 1045 asks gateways for sub-devices again, 1075 applies a
     * pushed state, and 1116 or 1209 reload the camera list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1058:
                // the gateway reported the binding of a key (0125): the curtain key's picker closes, as BindSetActivity does
                if (type == 5) {
                    Objects.requireNonNull(getActivity()).finish();
                }
                break;
            case 1044:
                if (isLoad) {
                    // Reloads only when the fragment manager's top shown fragment is of this
                    // class; newInstance is called just to get that class.
                    Fragment topShow = FragmentUtils.getTopShow(getFragmentManager());
                    if (topShow != null && topShow.getClass().equals(newInstance().getClass())) {
                        initLayout();
                    }
                    Log.e("DevicesPageFragment", "initLayout_" + "EVENT_DEVICEPAGEFRAGMENT_C_" + DeviceFragment.newInstance());
                }
                break;

            case 1043:

                if (isLoad) {
                    // The payload is a MAC; only the first row with that MAC is rebound and an
                    // unknown MAC does nothing, while a non-String payload throws
                    // ClassCastException.
                    String mac2 = (String) message.getData();
                    int position = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (mac2.equals(list.get(i).getMac())) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        pageAdapter.notifyItemChanged(position);
                    }
                }
                break;

            case 1045:
                // Not gated by isLoad; searchDeviceStatus needs only the DAO and presenter.
                searchDeviceStatus(list);
                break;

            case 1020:

                if (isLoad) {
                    // The spinner stops before the list reloads from the DAO.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    initLayout();
                }
                break;

            case 1075:

                // The payload is a SubDeviceInfo; null is ignored.
                SubDeviceInfo data = (SubDeviceInfo) message.getData();
                if (data == null) {
                    break;
                }
                // Only these five types update list items. The matching item gets State, and for
                // "1305" FanMode only when it is "0" or "4", for "1306" and "1307" WorkMode only
                // when it is "0" or "10". An empty mode returns from the whole handler, so neither
                // the diff nor the popup update runs.
                if (data.getDeviceType().equals("1001") || data.getDeviceType().equals("1101") || data.getDeviceType().equals("1305") || data.getDeviceType().equals("1306") || data.getDeviceType().equals("1307")) {
                    for (final DeviceItem deviceItem : newList) {
                        if (data.getMac().equals(deviceItem.getMac())) {
                            deviceItem.getMap().put("State", data.getState());
                            switch (data.getDeviceType()) {
                                case "1305":
                                    if (!TextUtils.isEmpty(data.getFanMode())) {
                                        if (data.getFanMode().equals("0") || data.getFanMode().equals("4")) {
                                            deviceItem.getMap().put("FanMode", data.getFanMode());
                                        }
                                    } else {
                                        return;
                                    }
                                    break;

                                case "1306":
                                case "1307":
                                    if (!TextUtils.isEmpty(data.getWorkMode())) {
                                        if (data.getWorkMode().equals("0") || data.getWorkMode().equals("10")) {
                                            deviceItem.getMap().put("WorkMode", data.getWorkMode());
                                        }
                                    } else {
                                        return;
                                    }
                                    break;
                            }

                            // Reached only when the mode check did not return.
                            deviceItem.setState(data.getState());
                        }

                        // For items with another MAC, an update for a "1001" device clears the map
                        // of each "1101" item, and an update for "1101" clears each "1001" item's
                        // map.
                        switch (data.getDeviceType()) {
                            case "1001":
                                if (!data.getMac().equals(deviceItem.getMac())) {
                                    if (deviceItem.getDeviceType().equals("1101")) {
                                        deviceItem.getMap().clear();
                                    }
                                }
                                break;

                            case "1101":
                                if (!data.getMac().equals(deviceItem.getMac())) {
                                    if (deviceItem.getDeviceType().equals("1001")) {
                                        deviceItem.getMap().clear();
                                    }
                                }
                                break;
                        }

                    }

                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceItem(list, newList));
                    diffResult.dispatchUpdatesTo(pageAdapter);
                    list = newList;
                    if (pageAdapter != null) {
                        pageAdapter.setDatas(list);
                    }
                }

                // Repaints the open switch popup by the update's endpoint id alone: state 0 shows
                // switchoff, any other state switchon.
                if (popupWindow != null) {
                    if (deviceItemPopwindow != null && popupWindow.isShowing()) {
                        switch (data.getEndPointId()) {
                            case 1:
                                if (data.getState() == 0) {
                                    switchOne.setImageResource(R.drawable.switchoff);
                                } else {
                                    switchOne.setImageResource(R.drawable.switchon);
                                }
                                break;
                            case 2:
                                if (data.getState() == 0) {
                                    switchTwo.setImageResource(R.drawable.switchoff);
                                } else {
                                    switchTwo.setImageResource(R.drawable.switchon);
                                }
                                break;
                            case 3:
                                if (data.getState() == 0) {
                                    switchThree.setImageResource(R.drawable.switchoff);
                                } else {
                                    switchThree.setImageResource(R.drawable.switchon);
                                }
                                break;
                            case 4:
                                if (data.getState() == 0) {
                                    switchFour.setImageResource(R.drawable.switchoff);
                                } else {
                                    switchFour.setImageResource(R.drawable.switchon);
                                }
                                break;
                        }
                    }
                }
                break;

            case 1116: // a camera renamed (CameraNameActivity)
            case 1209:
                // Re-requests the MNKit device list; the result goes through onGetDevListSuccess.
                MNKit.getDevicesList(this);
                break;
        }
    }
}
