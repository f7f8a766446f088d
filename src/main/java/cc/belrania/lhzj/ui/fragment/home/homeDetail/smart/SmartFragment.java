/*
 * Lists the current family's scenes and linkages in a two-column grid, lets the user open, run or
 * switch them, and shows a popup that tracks each device's response to a scene run.
 * initRecycleView rebuilds the grid from two local DAO queries on lazy init, after a successful
 * switch, and on events 1060 and 1076. Tapping a scene card asks the presenter for the scene's
 * details, and that callback opens the check popup. Its confirm button arms an 8-second Handler
 * timeout per device and then asks the presenter to execute the scene. Device feedback events
 * (1077) cancel a timeout and mark that endpoint done, each expired timeout marks its endpoint
 * failed, and checkDone turns the button into a close button once no timeout is pending.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CoverSetAdapter;
import cc.belrania.lhzj.adapter.SceneCheckAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiLinkage;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.addSmart.AddSmartActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter and the three DAOs below are filled in by initInjector, and the presenter reports
 * results back through the SmartContract.View callbacks.
 */
@BindEventBus
public class SmartFragment extends BaseFragment<SmartPresenter> implements SmartContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recycler;
    @BindView(R.id.nullView)
    LinearLayout nullView;
    /**
     * Assigned by SmartFragment_MembersInjector when initInjector runs and null before that, which
     * initRecycleView checks.
     */
    @Inject
    public MultiSceneDao multiSceneDao;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @Inject
    public MultiLinkageDao multiLinkageDao;
    private CoverSetAdapter coverSetAdapter;
    /**
     * Backing list of the grid: scenes first, then linkages. Click positions index into it, so it
     * must be the same list the adapter holds.
     */
    private ArrayList<MultiScene> multiScenes = new ArrayList<>();
    private ArrayList<MultiScene> multiScenesSec = new ArrayList<>();
    /**
     * Details of the scene being checked. Each successful detail fetch replaces it, and it drives
     * the popup list, the timeouts and checkDone.
     */
    private ArrayList<MultiSceneDetail> multiSceneDetails = new ArrayList<>();
    private ArrayList<MultiSceneDetail> removeSceneDetails = new ArrayList<>();
    //创建一个PopupWindow
    private PopupWindow checkPopupWindow;
    //popupwindow  MultiSceneDetail显示View
    private View checkView;
    private SceneCheckAdapter checkAdapter;
    private RecyclerView recyclerView;

    //联动当前操作
    private MultiScene linkage = null;
    //场景当前操作
    private MultiScene sceneInfo = null;
    /**
     * Its tag holds the popup state: "-1" before a run, "0" while waiting for feedback, and "1"
     * once every timeout has resolved, when the next press closes the popup.
     */
    private TextView btn_ok;
    /**
     * Reused for every switch request; the keys id, onOff and modifyType are overwritten each
     * time.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * Target state of the last switch request. It is written to the DAO only when
     * multilinkageMCallBack reports success.
     */
    private int onOff = -1;//开关状态

    /**
     * Keys are devId_endpointId, so device 12 on endpoint 1 becomes "12_1". Entries mark endpoints
     * that reported back.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Same key format as map, for endpoints whose 8-second timeout fired.
     */
    private Map<String, Integer> errorMap = new HashMap<>();
    public static SmartFragment newInstance() {
        Bundle args = new Bundle();
        SmartFragment fragment = new SmartFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart;
    }
    @Override
    protected void initView(View view) {
    }
    @Override
    protected void initInjector() {
        // Must run before any DAO or presenter use, because it fills mPresenter and the three DAO
        // fields.
        mFragmentComponent.inject(this);
    }
    private boolean isAccountLoginOut = false;
    /**
     * Set once lazy init has built the grid. It gates the resume sync and the handling of 1077
     * feedback.
     */
    private boolean isLoad = false;
    @Override
    public void onResume() {
        super.onResume();
        isAccountLoginOut = SPUtils.getInstance().getBoolean("accountLoginout");
        // Skips the gateway sync on any resume before lazy init, and while the stored
        // accountLoginout flag is true.
        if(!isAccountLoginOut && isLoad) {
            // Both sync requests, MSNLST then MLKLST, run for the current family on the network
            // executor, off the main thread.
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("MSNLST", MyApplication.getInstance().getFamilyId(), null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("MLKLST", MyApplication.getInstance().getFamilyId(), null, null);
                }
            });
        }
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isLoad = true;
        coverSetAdapter = new CoverSetAdapter(R.layout.item_cover_set, multiScenes, "HomeFragment");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.setAdapter(coverSetAdapter);
        // Child clicks index multiScenes by adapter position, so initRecycleView must hand its new
        // list to the adapter.
        coverSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.detail:
                        MultiScene multiScene = multiScenes.get(position);
                        Bundle bundle = new Bundle();
                        // Entries with expand 0 open the scene editor in style 1. Any other value
                        // is looked up as a linkage by id, family and user, and nothing opens if
                        // the lookup returns null.
                        if (multiScene.getExpand() == 0) {
                            bundle.putInt("style", 1);
                            bundle.putParcelable("sceneInfo", multiScene);
                            ActivityUtils.startActivity(bundle, SceneSettingActivity.class);
                        } else {
                            MultiLinkage currLinkage = multiLinkageDao.selMultiLinkage(multiScene.getMultiLinkageId(), multiScene.getFamilyId(), multiScene.getUsername());
                            if (currLinkage != null) {
                                bundle.putParcelable("linkage", currLinkage);
                                ActivityUtils.startActivity(bundle, AutoSetActivity.class);
                            }
                        }
                        break;
                    case R.id.cardview:
                        // Remembered for the popup title and the later execute call.
                        sceneInfo = multiScenes.get(position);
                        // Only expand-0 entries are run. The detail reply arrives in
                        // multiSceneDetailsCallBack.
                        if (sceneInfo.getExpand() == 0) {
                            mPresenter.multiSceneDetails(sceneInfo.getId());
                        }
                        break;
                    case R.id.onOff:
                        linkage = multiScenes.get(position);
                        hashMap.put("id", linkage.getMultiLinkageId());
                        // The request flips the entry's current state: 0 becomes 1, and any other
                        // value becomes 0, so an entry with onOff 1 sends 0.
                        if (linkage.getOnOff() == 0) {
                            onOff = 1;
                            hashMap.put("onOff", 1);
                        } else {
                            onOff = 0;
                            hashMap.put("onOff", 0);
                        }
                        hashMap.put("modifyType", 2);
                        mPresenter.multilinkageM(hashMap);
                        break;
                }
            }
        });
        initRecycleView();
    }
    /**
     * Rebuilds the grid from the local database: scenes for the family and user, then linkages
     * appended, both queried with 0 as the last argument. Returns early until injection has filled
     * the DAOs. The empty view replaces the grid when both queries return nothing.
     */
    private void initRecycleView() {
        if (multiLinkageDao == null) {
            return;
        }
        multiScenes.clear();
        // The list reference is replaced here, so the setNewData call below is what keeps the
        // adapter and the click handlers on the same list.
        multiScenes = multiSceneDao.selMultiScenes(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), 0);
        multiScenesSec = multiLinkageDao.selLinkagesec(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), 0);
        multiScenes.addAll(multiScenesSec);
        // The adapter is still null when an event triggers a rebuild before lazy init.
        if (coverSetAdapter != null) {
            coverSetAdapter.setNewData(multiScenes);
        }
        if (multiScenes.size() != 0) {
            nullView.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            nullView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0);
                // Action 0 is passed to AddSmartActivity.
                ActivityUtils.startActivity(bundle, AddSmartActivity.class);
                break;
        }
    }
    //表示一个二维空间中的点
    private Point point = new Point();
    /**
     * Builds a new full-screen, focusable popup for sceneInfo each time it is called. The card
     * takes 80% by 40% of the display and is centred; on a 1080×1920 display that is 864×768, with
     * a 480-pixel detail list (25%). Close cancels the timeouts and dismisses the popup, and
     * confirm starts the run.
     */
    private void showCheckPop() {
        //动态加载checkView界面布局
        checkView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_home_scene_check, null);
        checkPopupWindow = null;
        // Refills point with the display size. The confirm button and checkDone reuse it later to
        // resize the list.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        int _wight = (int) (point.x * 0.8);
        int _high = (int) (point.y * 0.4);

        // A full-screen window lets CENTER_IN_PARENT centre the card within it.
        checkPopupWindow = new PopupWindow(checkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        checkPopupWindow.setFocusable(true);
        CardView cardview = checkView.findViewById(R.id.cardview);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(_wight, _high);
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardview.setLayoutParams(linearParams);
        ((TextView) checkView.findViewById(R.id.sceneName)).setText(sceneInfo.getName());
        recyclerView = checkView.findViewById(R.id.recycler);
        int recY = (int) (point.y * 0.25);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recY);
        recyclerView.setLayoutParams(linearParams1);
        checkAdapter = new SceneCheckAdapter(R.layout.item_scenecheck, multiSceneDetails, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(checkAdapter);
        ImageView close = checkView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        btn_ok = checkView.findViewById(R.id.btn_ok);
        // Every new popup starts in state "-1".
        btn_ok.setTag("-1");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tag other than "1" starts a run. The button is hidden during the run, so it
                // cannot be pressed a second time.
                if (btn_ok.getTag().equals("1")) {
                    dismissPop();
                } else {
                    //改变高度
                    int recY1 = (int) (point.y * 0.32);
                    LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recY1);
                    recyclerView.setLayoutParams(linearParams1);
                    btn_ok.setVisibility(View.GONE);
                    checkAdapter.startCheck(true);
                    // Cleared so marks from an earlier run do not carry over.
                    errorMap.clear();
                    map.clear();
                    for (MultiSceneDetail multiSceneDetail : multiSceneDetails) {
                        // Type 4 details get no timeout; multiSceneExecCallBack marks them done
                        // once execution is accepted.
                        if (multiSceneDetail.getType() == 4) continue;
                        Message msg = new Message();
                        // The message id is the device id cast to int, and feedback cancels by
                        // that same id. Two details on one device therefore share an id, and one
                        // removal cancels both.
                        msg.what = (int) multiSceneDetail.getDevId();
                        LogUtils.i("receiver_send", multiSceneDetail.getDevId());
                        Bundle bundle = new Bundle();
                        bundle.putLong("devId", multiSceneDetail.getDevId());
                        bundle.putInt("endPoint", multiSceneDetail.getEndpointId());
                        msg.setData(bundle);
                        handler.sendMessageDelayed(msg, 8 * 1000);
                    }
                    // The timeouts are armed before the request, so feedback that arrives right
                    // after it still finds its message to cancel.
                    mPresenter.multiSceneExec(sceneInfo.getId());
                    btn_ok.setTag("0");
                }
            }
        });
        checkPopupWindow.showAtLocation(checkView, Gravity.CENTER, 0, 0);
    }
    private void dismissPop() {
        // A null token removes every pending timeout, so none can fire against a closed popup.
        handler.removeCallbacksAndMessages(null);
        if (checkPopupWindow != null && checkPopupWindow.isShowing()) {
            checkPopupWindow.dismiss();
        }
    }
    /**
     * Finishes only when the popup is showing, no detail other than type 4 has a pending timeout,
     * and the tag is "0". It then restores the 25% list height and shows the button as done with
     * tag "1". It is called after execute succeeds, after each timeout and after each feedback.
     */
    private void checkDone() {
        if (checkPopupWindow == null || !checkPopupWindow.isShowing()) return;
        for (MultiSceneDetail ms : multiSceneDetails) {
            if (ms.getType() != 4 && handler.hasMessages((int) ms.getDevId())) return;
        }
        if (btn_ok.getTag().equals("0")) {//全部设备反馈完毕
            int recY1 = (int) (point.y * 0.25);
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recY1);
            recyclerView.setLayoutParams(linearParams1);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText(R.string.register_done);
            btn_ok.setTag("1");
        }
    }
    @Override
    public void multiSceneExecCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0:
                //发送成功只代表发送成功，后续返回结果还需要在设置
                for (MultiSceneDetail multiSceneDetail : multiSceneDetails) {
                    if (multiSceneDetail.getType() == 4) {
                        map.put(multiSceneDetail.getDevId() + "_" + multiSceneDetail.getEndpointId(), multiSceneDetail.getEndpointId());
                        checkAdapter.setMap(map);
                    }
                }
                checkDone();
                break;
            case 1303://刷新token
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                //设置是否直接退掉APP还是弹出dialog
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }
    @Override
    public void multiSceneDetailsCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0:
                multiSceneDetails = (ArrayList<MultiSceneDetail>) dataResponse.getData();
                if (multiSceneDetails.size() != 0) {
                    showCheckPop();
                }
                break;
            case 1303://刷新token
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                //设置是否直接退掉APP还是弹出dialog
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }
    @Override
    public void multilinkageMCallBack(DataResponse dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0:
                // Writes onOff for the linkage id, passed as a string, and then rebuilds the grid
                // so the switch shows the new state.
                if (linkage != null) {
                    multiLinkageDao.updateMultiLinkageonOff(onOff, linkage.getMultiLinkageId() + "");
                    //更新主界面UI
                    initRecycleView();
                }
                break;
            case 1303://刷新token
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                //设置是否直接退掉APP还是弹出dialog
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }
    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
    }

    /**
     * 错误异常联动设备反馈处理
     */
    private Handler handler = new Handler() {//创建消息处理器对象
        // Runs when a device's 8-second timeout expires without feedback. It marks the device's
        // endpoint as failed, for example "12_1", and lets checkDone decide whether the run is
        // over. The no-argument Handler constructor binds it to the looper of the thread that
        // creates the fragment.
        @Override
        public void handleMessage(Message msg) {
            //在这里可以进行UI操作
            super.handleMessage(msg);
            Long devID = msg.getData().getLong("devId");
            int endPoint = msg.getData().getInt("endPoint");
            //发送超时异常
            errorMap.put(devID + "_" + endPoint, endPoint);
            checkAdapter.setErrorMap(errorMap);
            checkDone();
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            case 1060:
            case 1076://更新设备
                initRecycleView();
                break;
            case 1077://子设备反馈，更新检查界面
                if(isLoad) {
                    SubDeviceInfo subDeviceInfo = (SubDeviceInfo) event.getData();
                    // Looks up the sub-device by MAC and user id to get its id, which is the id
                    // that the timeout messages and details use.
                    SubDeviceInfo subinfo = subDeviceInfoDao.selSubDeviceInfo(subDeviceInfo.getMac(), Long.valueOf(MyApplication.getInstance().getU_id()));
                    if (subinfo != null) {
                        // The timeout is cancelled even when the popup is not showing.
                        if (handler.hasMessages(subinfo.getId().intValue())) {
                            handler.removeMessages(subinfo.getId().intValue());
                        }
                        //检查弹窗显示时更新界面内容
                        if (checkPopupWindow != null && checkPopupWindow.isShowing()) {
                            // checkDone only checks pending timeouts, which the removal above has
                            // already cleared, so calling it before marking the endpoint does not
                            // hold back completion.
                            checkDone();
                            for (MultiSceneDetail ms : multiSceneDetails) {
                                if (subinfo.getId().equals(ms.getDevId())) {
                                    // Only the detail whose endpoint matches the reported endpoint
                                    // is marked done.
                                    if (subDeviceInfo.getEndPointId() == ms.getEndpointId()) {
                                        map.put(ms.getDevId() + "_" + ms.getEndpointId(), ms.getEndpointId());
                                        checkAdapter.setMap(map);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
