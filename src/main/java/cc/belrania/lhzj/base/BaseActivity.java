/*
 * Base activity that connects a presenter to each screen and handles the app's return from the
 * background. onCreate builds the activity component, sets the layout, adds the activity to
 * AppManager, lets the subclass inject, attaches the presenter, binds views, registers with
 * EventBus if the class asks for it, and then calls initView. onStop stores under ISFOREGROUND_KEY
 * that the app went to the background. The next onStart reads that flag and, on a return, may open
 * the gesture unlock screen, restarts device sync and posts events. onDestroy undoes each binding,
 * and the class also supplies the default Baseview handling of failures and token refresh.
 */
package cc.belrania.lhzj.base;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.component.ActivityComponent;
import cc.belrania.lhzj.di.component.DaggerActivityComponent;
import cc.belrania.lhzj.di.moudule.ActivityModule;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.PolicyDetailsActivity;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity;
import cc.belrania.lhzj.ui.activity.register.RegisterActivity;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.AppManager;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.StatusBarUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BaseContract.Basepresenter> extends SupportActivity implements BaseContract.Baseview {
    /**
     * Written through BaseActivity_MembersInjector. attachView and destroyView both check it for
     * null, so a screen without a presenter still works.
     */
    @Inject
    public T mPresenter;
    protected ActivityComponent mActivityComponent;

    private boolean isForeGround = true;

    /**
     * Read from the "accountLoginout" preference in each onStart. When it is true and the app is
     * returning from the background, onStart posts event 1022.
     */
    private boolean isAccountLoginOut = false;

    private Unbinder unbinder;
    /**
     * Preference key shared across starts and stops. onStop writes false when the app is no longer
     * in the foreground; onStart reads it with a default of true and writes true after handling a
     * return.
     */
    private String ISFOREGROUND_KEY = "ISFOREGROUND_KEY";

    private UserDao userDao;
    /**
     * Holds the last value UserDao returned in onStart. Only the exact string "true" opens the
     * gesture unlock screen.
     */
    private String isgesturepd = "false";

    /**
     * 是否开启声音
     */
    private boolean isVoice;

    /**
     * 是否开启震动
     */
    private boolean isVibration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 初始化Activity注入组件
         */
        initActivityComponent();

        // 设置布局内容
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        userDao=new UserDao(this);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.color13));
        // Injection must run after the component above exists and before attachView; otherwise
        // mPresenter is still null when it is attached and the presenter never gets its view.
        initInjector();
        attachView();
        unbinder = ButterKnife.bind(this);
        // Only classes annotated with BindEventBus register here. onDestroy checks the same
        // annotation to unregister, so the two calls stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }

        initView(savedInstanceState);

        // When MainActivity is on top and MyApplication.startFlag is set, five sync requests run
        // in this order on the network executor, off the main thread. The first uses id 0 and the
        // rest use the current family id. Push is resumed at the same time.
        if(CommonUtil.isMainActivityTop(MainActivity.class) && MyApplication.startFlag) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", 0L, null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("MSNLST", MyApplication.getInstance().getFamilyId(), null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("MLKLST", MyApplication.getInstance().getFamilyId(), null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                }
            });

            JPushInterface.resumePush(this);

        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initInjector();

    protected abstract int getLayoutId();

    /**
     * 获取所有需要本 Activity 的数据的方法
     */
    private void initActivityComponent() {
        mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(((MyApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    //注入prenter
    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Clears the "touxiangImg" flag on every start. onStop reads this flag to decide whether
        // PersondetailsAvtivity records a background state.
        SPUtils.getInstance().put("touxiangImg", false);
        // The default of true means that, with no stored value, the app counts as already in the
        // foreground and the return block below is skipped.
        isForeGround = SPUtils.getInstance().getBoolean(ISFOREGROUND_KEY, true);
        isAccountLoginOut = SPUtils.getInstance().getBoolean("accountLoginout");
        // Return handling is skipped while LoginActivity, RegisterActivity, PolicyDetailsActivity,
        // ChooseAreaCodeActivity, SetPwdActivity or VerificatActivity is on top.
        if (!CommonUtil.isMainActivityTop(LoginActivity.class)) {
            if (!CommonUtil.isMainActivityTop(RegisterActivity.class)// 当前不是这个指定的activity
                    && !CommonUtil.isMainActivityTop(RegisterActivity.class)
                    && !CommonUtil.isMainActivityTop(PolicyDetailsActivity.class)
                    && !CommonUtil.isMainActivityTop(ChooseAreaCodeActivity.class)
                    && !CommonUtil.isMainActivityTop(SetPwdActivity.class)
                    && !CommonUtil.isMainActivityTop(VerificatActivity.class)) {
                // 应用程序从后台回到前台
                if (!isForeGround && !isAccountLoginOut && !MyApplication.startFlag) {
                    // The assignment stores the UserDao result in isgesturepd. An empty result
                    // only skips the unlock screen; the sync and events below still run.
                    if (!TextUtils.isEmpty(isgesturepd = userDao.selectIsgesturepdbyU_id())) {
                        if (isgesturepd.equals("true")) {
                            if (!isForeGround) {
                                // Skips the unlock screen if one is already in the stack, so a
                                // quick second start does not open a second copy. The screen is
                                // given type 1.
                                if(!ActivityUtils.isActivityExistsInStack(UnlockGesturePasswordActivity.class)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    ActivityUtils.startActivity(bundle, UnlockGesturePasswordActivity.class);
                                }
                            }
                        }
                    }
                    AppExecutors.getInstance().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", 0L, null, null);
                            GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                            GatewayDeviceSynManage.getInstance().beginDeviceSync("MSNLST", MyApplication.getInstance().getFamilyId(), null, null);
                            GatewayDeviceSynManage.getInstance().beginDeviceSync("MLKLST", MyApplication.getInstance().getFamilyId(), null, null);
                            GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                        }
                    });
                    // After restarting the same five syncs as in onCreate, this posts events 1045
                    // and 1073.
                    EventBus.getDefault().post(new EventMessage<>(1045));
                    EventBus.getDefault().post(new EventMessage<>(1073));
                    // Setting the key back to true means later starts run this block again only
                    // after another background stop.
                    SPUtils.getInstance().put(ISFOREGROUND_KEY, true);
                }
            }
        }
        // This check sits outside the screen checks above, so it also runs on the login screens.
        // The block above needs the account not logged out, so it never sets the key back to true
        // in this case.
        if (isAccountLoginOut && !isForeGround) {
            EventBus.getDefault().post(new EventMessage<>(1022));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is detached so it drops its view. The activity is then passed to
        // AppManager.finishActivity, which pairs with addActivity in onCreate.
        destroyView();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //判断当前应用程序是否处于后台
        isForeGround = MyApplication.getInstance().isAppIsInForeground(MyApplication.getAppContext());
        // Only a background result is stored, so the flag goes false here and back to true in a
        // later onStart.
        if (!isForeGround) {
            boolean touxiang = SPUtils.getInstance().getBoolean("touxiangImg", false);
            // The state is stored unless this is PersondetailsAvtivity with "touxiangImg" set. In
            // that case the trip is not recorded and the next onStart does no return handling.
            if (!(this instanceof PersondetailsAvtivity) || !touxiang) {
                SPUtils.getInstance().put(ISFOREGROUND_KEY, isForeGround);
            }
        }
    }

    private void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN the sound and vibration switches are read again from preferences,
        // defaulting to false. Every event still goes on to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //每一次点击都能够取得喇叭开关的值，类似于刷新。
                isVoice = SPUtils.getInstance().getBoolean("isVoice", false);
                isVibration = SPUtils.getInstance().getBoolean("isVibration", false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }



    /**
     * 播放系统通知铃声
     */
    public void openMusic() {
        RingtoneManager manager = new RingtoneManager(MyApplication.getAppContext());
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Looks up the default notification ringtone with the application context and plays it.
        Ringtone ringtone = RingtoneManager.getRingtone(MyApplication.getAppContext(), uri);
        ringtone.play();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored bundle is only logged under the CAMERA tag; no state is read back from it.
        String img_path = savedInstanceState.toString();
        Log.i("CAMERA", img_path);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void showFaild(String messErr) {
        // Empty or null messages are ignored. A message containing "505" or "404" shows
        // device_add_tip280, one containing "504" shows device_add_tip281, and any other message
        // shows nothing. For example, "HTTP 504 Gateway Timeout" shows device_add_tip281.
        if(TextUtils.isEmpty(messErr)){
            return;
        }
        //请求超时，连接服务器超时
        if(messErr.contains("505")||messErr.contains("404")){
            ToastUtils.showShort(R.string.device_add_tip280);
        }
        else if(messErr.contains("504")) {
            ToastUtils.showShort(R.string.device_add_tip281);
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {

        // Error code 0 carries a map whose "accessToken" value replaces the stored token. Code
        // 1305 calls CommonUtil.exitApp with the caller. Codes 1, 2 and any others do nothing.
        switch (dataResponse.getErrorCode()){
            case 1:
                break;
            case 2:
                break;
            case 0:
                Map<String, String> m = (Map<String, String>) dataResponse.getData();
                String accessToken = m.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);

                break;
            case 1305:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(String success) {

    }

    @Override
    public void showEmpty() {

    }



    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Returns this activity's bindToLifecycle transformer. BasePresenter.refreshToken composes
        // it into its request so the request follows this screen's lifecycle.
        return this.bindToLifecycle();
    }
}
