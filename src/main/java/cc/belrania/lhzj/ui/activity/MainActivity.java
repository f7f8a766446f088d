/*
 * Hosts the app's three root fragments behind a bottom navigation bar and ties the MQTT service
 * and the camera SDK logins to presenter callbacks and EventBus messages. initView builds or
 * restores the fragments and wires each tab to showHideFragment plus EventBus posts. If no MQTT
 * port is stored it asks the presenter for settings, otherwise it binds MQTTService5 at once.
 * mqttCallBack saves the MQTT settings to SPUtils and starts or restarts the service; the
 * ServiceConnection then keeps mqttService, which onMessage uses to change topics. Camera
 * credentials pass through Constant statics and SPUtils before the SDK logins run.
 */
package cc.belrania.lhzj.ui.activity;

import MNSDK.MNJni;
import MNSDK.MNKit;
import MNSDK.MNOpenSDK;
import MNSDK.inface.MNKitInterface;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.MainPageAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.base.SupportFragment;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.bean.camera.LoginBean;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.service.MQTTService5;
import cc.belrania.lhzj.ui.activity.main.MainContract;
import cc.belrania.lhzj.ui.activity.main.MainPresenter;
import cc.belrania.lhzj.ui.custom.BottomNavigationViewHelper;
import cc.belrania.lhzj.ui.fragment.device.DeviceFragment;
import cc.belrania.lhzj.ui.fragment.home.HomeFragment;
import cc.belrania.lhzj.ui.fragment.person.PersonFragment;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.NetWorkStateReceiver;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MainActivity extends BaseActivity<MainPresenter> implements NavigationView.OnNavigationItemSelectedListener, MainContract.View {

    @BindView(R.id.bottomnavigation)
    BottomNavigationView bottomnavigation;

    // 再点一次退出程序时间设置
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first
     * press's difference far above WAIT_TIME, so that press only shows the toast.
     */
    private long TOUCH_TIME = 0;

    /**
     * Indices into mFragments; FIRST is also the index loadMultipleRootFragment shows at start.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    /**
     * Filled in initView, either with new instances or with the fragments the library restored.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];
    private MainPageAdapter adapter;
    private BottomNavigationView.OnNavigationItemSelectedListener selectedListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Inject
    public FamilyInfoDao infoDao;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = DeviceFragment.newInstance();
            mFragments[THIRD] = PersonFragment.newInstance();

            // Adds all three fragments to fl_container but shows only the one at FIRST, so the
            // tabs can later be switched by showing and hiding rather than replacing.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = findFragment(HomeFragment.class);
            mFragments[SECOND] = findFragment(DeviceFragment.class);
            mFragments[THIRD] = findFragment(PersonFragment.class);
        }
        BottomNavigationViewHelper.disableShiftMode(bottomnavigation);
        // Each known tab shows its fragment and posts 1067; the first tab also posts 1207 before
        // it. Returning true marks the item selected, and an unknown id returns false so the
        // selection stays where it was.
        selectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tab_one:
                        showHideFragment(mFragments[FIRST]);
                        EventBus.getDefault().post(new EventMessage(1207));
                        EventBus.getDefault().post(new EventMessage(1067));
                        return true;
                    case R.id.tab_two:
                        showHideFragment(mFragments[SECOND]);
                        EventBus.getDefault().post(new EventMessage(1067));
                        return true;
                    case R.id.tab_four:
                        showHideFragment(mFragments[THIRD]);
                        EventBus.getDefault().post(new EventMessage(1067));
                        return true;
                }
                return false;
            }
        };
        bottomnavigation.setOnNavigationItemSelectedListener(selectedListener);

        // An empty stored port means no MQTT settings have been saved yet, so the presenter
        // fetches them and mqttCallBack starts the service; otherwise the stored settings are used
        // and BIND_AUTO_CREATE creates the service if it is not running.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mqttPort"))) {
            mPresenter.mqtt();
        } else {
            bindIntent = new Intent(this, MQTTService5.class);
            bindService(bindIntent, connection, BIND_AUTO_CREATE);
        }
        JPushInterface.setChannel(this, "101");
        // This receiver is unregistered in onDestroy.
        netWorkStateReceiver = new NetWorkStateReceiver();
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * More than one back-stack entry pops a fragment. Otherwise a second press within WAIT_TIME
     * logs out of the SDK on the disk IO executor and finishes; e.g. a press at 10000 ms sets
     * TOUCH_TIME, a press at 11500 ms (1500 < 2000) exits, while one at 12500 ms shows the toast
     * again and resets the time.
     */
    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    //退出所有账号
                    MNOpenSDK.logout();
                }
            });
            finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showShort(R.string.main_pressagain);
        }
    }

    /**
     * Listener for a NavigationView; returning false leaves no item marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Each of the four MQTT fields is handled alike: an empty server value keeps what is stored, a
     * value with nothing stored is saved without marking a change, and a value that differs from
     * the stored one is saved and sets b. E.g. stored host "a" and server host "b" sets b and
     * leads to a restart.
     */
    @Override
    public void mqttCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                User data = (User) response.getData();
                if (data != null) {
                    // Set when any already stored setting changed, which means the running service
                    // must reconnect.
                    boolean b = false; //从新连接
                    if (!TextUtils.isEmpty(data.getMqttHost())) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mqttHost"))) {
                            SPUtils.getInstance().put("mqttHost", data.getMqttHost());
                        } else {
                            if (!SPUtils.getInstance().getString("mqttHost").equals(data.getMqttHost())) {
                                b = true;
                                SPUtils.getInstance().put("mqttHost", data.getMqttHost());
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(data.getMqttPort())) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mqttPort"))) {
                            SPUtils.getInstance().put("mqttPort", data.getMqttPort());
                        } else {
                            if (!SPUtils.getInstance().getString("mqttPort").equals(data.getMqttPort())) {
                                b = true;
                                SPUtils.getInstance().put("mqttPort", data.getMqttPort());
                            }
                        }

                    }
                    if (!TextUtils.isEmpty(data.getMqttUsername())) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mqttUsername"))) {
                            SPUtils.getInstance().put("mqttUsername", data.getMqttUsername());
                        } else {
                            if (!SPUtils.getInstance().getString("mqttUsername").equals(data.getMqttUsername())) {
                                b = true;
                                SPUtils.getInstance().put("mqttUsername", data.getMqttUsername());
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(data.getMqttPassword())) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mqttPassword"))) {
                            SPUtils.getInstance().put("mqttPassword", data.getMqttPassword());
                        } else {
                            if (!SPUtils.getInstance().getString("mqttPassword").equals(data.getMqttPassword())) {
                                b = true;
                                SPUtils.getInstance().put("mqttPassword", data.getMqttPassword());
                            }
                        }
                    }

                    // With changed settings the service is stopped before being started and bound,
                    // so it comes up with the new values. Without a change it is started only
                    // while MyApplication.startFlag is true; clearing the flag here and in
                    // onServiceConnected stops later callbacks from starting it again. Both paths
                    // need a non-empty password.
                    if (b && !TextUtils.isEmpty(data.getMqttPassword())) {
                        stopService(new Intent(this, MQTTService5.class));
                        startService(new Intent(this, MQTTService5.class));
                        bindIntent = new Intent(this, MQTTService5.class);
                        bindService(bindIntent, connection, BIND_AUTO_CREATE);
                    } else if (MyApplication.startFlag && !TextUtils.isEmpty(data.getMqttPassword())) {
                        MyApplication.startFlag = false;
                        startService(new Intent(this, MQTTService5.class));
                        bindIntent = new Intent(this, MQTTService5.class);
                        bindService(bindIntent, connection, BIND_AUTO_CREATE);
                    }
                }
                break;
            // Each presenter callback treats errors the same way: 1302 and 1304 exit through
            // CommonUtil.exitApp with the caller's location, 1303 asks the presenter to refresh
            // the token, and any other code shows its message as a toast.
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    /**
     * Success needs no action here; only the error codes are handled.
     */
    @Override
    public void languageCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void cameraLoginCallBack(LoginBean bean) {
        // Only code 2000 saves the token and user id; MNJni.Login then runs on a new thread so it
        // does not block the caller.
        if (bean.getCode() == 2000) {
            SPUtils.getInstance().put("cameraAccessToken", bean.getAccess_token());
            SPUtils.getInstance().put("userId", bean.getUser_id());
            new Thread(() -> MNJni.Login(bean.getUser_id(), bean.getAccess_token(), Constant.CAMERA_P2P_HOST, "CN")).start();
        }
    }

    /**
     * Copies the family's camera credentials into Constant statics, where later code reads them,
     * initialises the SDK once per process behind MyApplication.initManniu, and logs in with the
     * account. A successful login saves the keys and tokens and posts 1205.
     */
    @Override
    public void cameraUserCallBack(DataResponse<FamilyInfo> response) {
        switch (response.getErrorCode()) {
            case 0:
                FamilyInfo familyInfo = response.getData();
                Constant.app_key = familyInfo.getAppKey();
                Constant.app_secret = familyInfo.getAppSecret();
                Constant.mnUsername = familyInfo.getMnUsername();
                Constant.password = familyInfo.getPassword();
                // The flag is cleared before init so this block and the one in onMessage for 1088
                // run the SDK setup only once between them.
                if (MyApplication.initManniu) {
                    MyApplication.initManniu = false;
                    MNOpenSDK.initWithKeyAndSecret(MyApplication.getAppContext(), familyInfo.getAppKey(), familyInfo.getAppSecret());
                    MNOpenSDK.setMNKitDomain(MyApplication.getAppContext(), Constant.CAMERA_HOST);
                    MNOpenSDK.setP2pPreLinkState(MyApplication.getAppContext(), true);
                }
                MNKit.loginWithAccount(Constant.mnUsername, Constant.password, new MNKitInterface.LoginCallBack() {
                    @Override
                    public void onLoginFailed(String s) {
                        if (!TextUtils.isEmpty(s)) {

                        }
                    }

                    @Override
                    public void onLoginSuccess(com.mn.bean.restfull.LoginBean loginBean) {
                        SPUtils.getInstance().put("APP_KEY", familyInfo.getAppKey());
                        SPUtils.getInstance().put("APP_SECRET", familyInfo.getAppSecret());
                        SPUtils.getInstance().put("cameraAccessToken", loginBean.getAccess_token());
                        SPUtils.getInstance().put("userId", loginBean.getUser_id());
                        EventBus.getDefault().post(new EventMessage(1205));
                    }
                });
                // The gateway device sync for the current family is queued right after the login
                // call and does not wait for its result.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }
                });
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void cameraConfigCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                // Null data skips everything; otherwise five values are saved before the native
                // login runs on the network executor.
                CameraBean cameraBean = (CameraBean) response.getData();
                if (cameraBean != null) {
                    SPUtils.getInstance().put("idmToken", cameraBean.getIdmToken());
                    SPUtils.getInstance().put("APP_KEY", cameraBean.getAppKey());
                    SPUtils.getInstance().put("APP_SECRET", cameraBean.getAppSecret());
                    SPUtils.getInstance().put("cameraAccessToken", cameraBean.getAccessToken());
                    SPUtils.getInstance().put("userId", cameraBean.getUserId());
                    AppExecutors.getInstance().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.Login(cameraBean.getUserId(), cameraBean.getAccessToken(), Constant.CAMERA_P2P_HOST, "CN");
                        }
                    });
                }
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    /**
     * binder and mqttService are set only in onServiceConnected; until then mqttService is null,
     * which is why onMessage checks it before each use.
     */
    private MQTTService5.CustomBinder binder;
    private MQTTService5 mqttService;
    /**
     * Only when true does onDestroy call unbindService.
     */
    private boolean isConnected = false;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Replaced with a new Intent each time the service is bound.
     */
    private Intent bindIntent = null;

    // 与 MQTTService5 的绑定连接
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("MainActivity", "服务与活动成功绑定");
            binder = (MQTTService5.CustomBinder) service;
            mqttService = binder.getService();
            isConnected = true;
            // Clearing the flag keeps a later mqttCallBack with unchanged settings from starting
            // the service again.
            MyApplication.startFlag = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }
    };

    /**
     * Last account-offline message and title, saved by event 1022 and shown again by
     * onActivityResult for request 101.
     */
    private String mess = "";
    private String title = "";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding only when isConnected is true keeps unbindService from running for a
        // connection that never bound.
        if (isConnected) {
            unbindService(connection);
            connection = null;
            isConnected = false;
        }
        if (selectedListener != null) selectedListener = null;
        // Unregisters the receiver registered in initView.
        if (netWorkStateReceiver != null) unregisterReceiver(netWorkStateReceiver);
    }

    /**
     * Delivered on the main thread, so the SDK calls and popups below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        int code = event.getCode();
        switch (code) {
            // Passes the current family id first and 0L second, the same old-then-new order used
            // for 1070, and then stops the service.
            case 1069:
                if (mqttService != null)
                    mqttService.reTopic(MyApplication.getInstance().getFamilyId(), 0L);
                stopService(new Intent(this, MQTTService5.class));
                break;
            case 1011:
                CustomMessage customMessage = (CustomMessage) event.getData();
                String msg = customMessage.message;
                CommonDateUtil.showEditPop(msg, customMessage.title, this);
                break;
            case 1070:
                // The data must be a Map whose "oldFamilyId" and "newFamilyId" are Longs; other
                // types make the casts throw.
                Map map = (Map) event.getData();
                if (mqttService != null)
                    mqttService.reTopic((Long) map.get("oldFamilyId"), (Long) map.get("newFamilyId"));
                break;
            case 1211:
                // Type 0 subscribes by the device's MAC; every other type uses the user id as a
                // string. Event 1212 mirrors this with unsubscribe.
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) event.getData();
                if (mqttService != null) {
                    if (subDeviceInfo.getType() == 0) {
                        mqttService.topicByType(subDeviceInfo.getType(), subDeviceInfo.getMac());
                    } else {
                        mqttService.topicByType(subDeviceInfo.getType(), MyApplication.getInstance().getU_id() + "");
                    }
                }
                break;
            case 1212:
                SubDeviceInfo subDeviceInfo1 = (SubDeviceInfo) event.getData();
                if (mqttService != null) {
                    if (subDeviceInfo1.getType() == 0) {
                        mqttService.unTopicByType(subDeviceInfo1.getType(), subDeviceInfo1.getMac());
                    } else {
                        mqttService.unTopicByType(subDeviceInfo1.getType(), MyApplication.getInstance().getU_id() + "");
                    }
                }
                break;
            case 1073:
                // The result arrives in languageCallBack.
                mPresenter.language();
                break;
            case 1088://摄像头添加返回更新数据
                // Reads the current family from the DAO; a null result does nothing. Stored camera
                // credentials are used directly and 1205 is posted at once, with SDK setup and
                // login, which posts 1205 again on success, only while initManniu is true. With no
                // stored username the presenter fetches the credentials and the result ends in
                // cameraUserCallBack.
                FamilyInfo familyInfo = infoDao.selFamilyInfo(MyApplication.getInstance().getFamilyId());
                if (familyInfo != null) {
                    if (!TextUtils.isEmpty(familyInfo.getMnUsername())) {
                        Constant.app_key = familyInfo.getAppKey();
                        Constant.app_secret = familyInfo.getAppSecret();
                        Constant.mnUsername = familyInfo.getMnUsername();
                        Constant.password = familyInfo.getPassword();
                        if (MyApplication.initManniu) {
                            MyApplication.initManniu = false;
                            MNOpenSDK.initWithKeyAndSecret(MyApplication.getAppContext(), familyInfo.getAppKey(), familyInfo.getAppSecret());
                            MNOpenSDK.setMNKitDomain(MyApplication.getAppContext(), Constant.CAMERA_HOST);
                            MNOpenSDK.setP2pPreLinkState(MyApplication.getAppContext(), true);
                            MNKit.loginWithAccount(Constant.mnUsername, Constant.password, new MNKitInterface.LoginCallBack() {
                                @Override
                                public void onLoginFailed(String s) {
                                    if (!TextUtils.isEmpty(s)) {

                                    }
                                }

                                @Override
                                public void onLoginSuccess(com.mn.bean.restfull.LoginBean loginBean) {
                                    SPUtils.getInstance().put("APP_KEY", familyInfo.getAppKey());
                                    SPUtils.getInstance().put("APP_SECRET", familyInfo.getAppSecret());
                                    SPUtils.getInstance().put("cameraAccessToken", loginBean.getAccess_token());
                                    SPUtils.getInstance().put("userId", loginBean.getUser_id());
                                    EventBus.getDefault().post(new EventMessage(1205));
                                }
                            });
                        }
                        EventBus.getDefault().post(new EventMessage(1205));
                    } else {
                        mPresenter.cameraUser(MyApplication.getInstance().getFamilyId() + "");
                    }
                }
                break;
            case 1022:  //账号下线
                // Kept in fields so onActivityResult can show the same popup again.
                mess = SPUtils.getInstance().getString("accountLoginoutInfo");
                title = SPUtils.getInstance().getString("accountLoginoutTitle");
                CommonDateUtil.showEditPop(mess, title, this);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 shows the popup again with the message and title saved by the last 1022
        // event.
        if (requestCode == 101) {
            CommonDateUtil.showEditPop(mess, title, this);
        }
    }

}
