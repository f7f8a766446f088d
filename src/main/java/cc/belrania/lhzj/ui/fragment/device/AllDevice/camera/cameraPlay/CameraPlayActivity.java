/*
 * Runs one camera's video player and four tabbed fragments. It drives live view, SD-card or cloud
 * playback, talk, sound, recording, screenshots, pan-tilt moves and the day/night and flip image
 * settings. initView reads the device from the intent extras, builds or restores the fragments,
 * wires the bottom navigation, and then calls initLinstener, initData, initPTZControl and initPop
 * in that order, so the player listener is attached before initData starts live play. The current
 * mode lives in flag and in tags on views: click handlers read them, while player callbacks and
 * presenter replies update them. Favorite points and playback time go to the fragments as EventBus
 * messages with numeric codes, and a chosen position name comes back through onMessage.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import MNSDK.MNJni;
import MNSDK.MNKit;
import MNSDK.inface.MNKitInterface;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.base.SupportFragment;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.BottomNavigationViewHelper;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraCruise.CameraCruiseFragment;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive.CameraLiveFragment;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPlayback.CameraPlaybackFragment;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPosition.CameraPositionFragment;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.DensityUtil;
import cc.belrania.lhzj.utils.FileUtils;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongqw.rockerlibrary.view.RockerView;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.FavoritePointBean;
import com.mn.bean.restfull.FavoritesInfoBean;
import com.mn.player.MNControlAction;
import com.mn.player.MNPlayControl;
import com.mn.player.MNPlayControlLinstener;
import com.mn.tools.AbilityTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object receives presenter replies (onGetVideoOptionsCallBack, onSetVideoOptionsBack),
 * favorite-point results from MNKit, and timer ticks from mTimerTask. It also receives the player
 * callbacks of the listener built in initLinstener, so all of these write the same fields and view
 * tags.
 */
@BindEventBus
public class CameraPlayActivity extends BaseActivity<CameraPlayPresenter> implements CameraPlayContract.View, MNKitInterface.GetFavoritePointsInfoCallBack, MTimerTask.OnTimerListener {

    /**
     * Filled by mActivityComponent.inject in initInjector. initData reads the stored talk mode for
     * the device MAC from it and uses the result without a null check, so a camera row must exist
     * for that MAC.
     */
    @Inject
    public CameraDao cameraDao;
    /**
     * Used to fall back to the product name, looked up by prodCode, when the device has no name or
     * deviceBean is absent.
     */
    @Inject
    public ProductsDao productsDao;

    private static final String TAG = "CameraPlayActivity";
    /**
     * Read from the intent extras in initView. Its MAC keys the DAO lookups, the presenter
     * requests and every per-device folder for screenshots, previews and recordings.
     */
    private DeviceItem deviceItem;
    /**
     * May be null. In that case initData starts no live play and only sets the title, and the
     * title block in initView is skipped.
     */
    private DevicesBean deviceBean = null;
    /**
     * Stays true until the end of the first onResume, so that call does not restart play that
     * initView has just started.
     */
    private boolean isFristInto = true;
    /**
     * Set only by the back key in onKeyDown. Once true, onPause no longer pauses or stops the
     * player, and runSpeed stops posting playback time.
     */
    private boolean isFinish = false;

    private CameraBean cameraBean;

    /**
     * Looked up in initView before any other setup uses it. onDestroy releases it and sets it to
     * null, and OnTimerFinished checks for that null.
     */
    MNPlayControl mnPlayControl;
    private MNPlayControlLinstener controlLinstener;

    /**
     * Indexes into mFragments that match the four bottom-navigation items, in the same order they
     * are passed to loadMultipleRootFragment.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Player area height in portrait: 220 dp converted to pixels in initView. setView("Portrait")
     * restores it after landscape has stretched the area to full screen.
     */
    private int defHeight = 0;
    /**
     * Free favorite slot ids from "0" to "5", rebuilt on each favorites reply. The first entry is
     * the slot used when a pending favorite point is saved.
     */
    private List<String> userPostion = new ArrayList<>();
    /**
     * Set when onMessage gets code 1089. It is used once, on the next time live play reports
     * running, and then cleared.
     */
    private boolean isSetPosi = false;
    private String positionName = "";
    /**
     * Started each time live play reaches running. When it finishes, OnTimerFinished writes a
     * preview screenshot into priviewFile's folder.
     */
    private MTimerTask mTimerTask;
    /**
     * Per-MAC preview folder. It is deleted each time live play reaches running, before the timer
     * schedules a new preview image.
     */
    private File priviewFile = null;
    /**
     * Image options last read from the device. The night and flip handlers change fields on this
     * same object and send it back, and onSetVideoOptionsBack reads those changed fields.
     */
    private VideoInOptBean mVideoInfo;
    /**
     * One map reused by every runSpeed call. Each post carries the same instance, which the next
     * call overwrites.
     */
    private Map<String, Integer> map = new HashMap<>();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.titleLayout)
    ViewGroup titleLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.bottomnavigation)
    BottomNavigationView bottomnavigation;
    @BindView(R.id.iv_full)
    ImageView iv_full;
    @BindView(R.id.iv_shrink)
    ImageView ivShrink;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;


    /**
     * Portrait toolbar buttons. Their tags hold state that the handlers read: btnSingleTalk
     * "0"/"1" for the talk mode, btnVoice "on"/"off", btnCodeStream "0"/"1" and btnStartRecord
     * "on"/"off".
     */
    @BindView(R.id.btn_SingleTalk)
    ImageView btnSingleTalk;
    @BindView(R.id.btn_screenshot)
    ImageView btnScreenshot;
    @BindView(R.id.btn_startRecord)
    ImageView btnStartRecord;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btn_CodeStream)
    ImageView btnCodeStream;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.ll_tools_lay)
    LinearLayout ll_tools_lay;
    @BindView(R.id.cameraTab)
    LinearLayout cameraTab;
    @BindView(R.id.cardPlay)
    TextView cardPlay;
    @BindView(R.id.yunPlay)
    TextView yunPlay;
    @BindView(R.id.cardPlayLay)
    LinearLayout cardPlayLay;
    @BindView(R.id.yunPlayLay)
    LinearLayout yunPlayLay;
    //横屏
    @BindView(R.id.rv_rockerView_screen_h)
    RockerView rvRockerView;
    /**
     * Backdrop behind the rocker. Its image is swapped to show the direction being held, and
     * setView shows it only in landscape live mode.
     */
    @BindView(R.id.fl_rockerview_screen_bg_h)
    FrameLayout rvRockerViewBg;
    /**
     * Landscape counterparts share the portrait buttons' handlers. State is read from the portrait
     * buttons' tags, except btn_SingleTalk_h, whose own tag records whether tap-to-talk is on.
     */
    @BindView(R.id.btn_SingleTalk_h)
    ImageView btn_SingleTalk_h;
    @BindView(R.id.btn_screenshot_h)
    ImageView btn_screenshot_h;
    @BindView(R.id.btn_startRecord_h)
    ImageView btn_startRecord_h;
    @BindView(R.id.btnVoice_h)
    ImageView btnVoice_h;
    @BindView(R.id.btn_CodeStream_h)
    ImageView btn_CodeStream_h;

    /**
     * Full-screen night-mode popup, built once in initPop and shown from the portrait right-button
     * menu.
     */
    private PopupWindow nightPop;
    private View nightView;
    private ImageView autoImg, openImg, closeImg;
    private LinearLayout auto, open, close;

    /**
     * Changed only by the bottom navigation. onResume reads it to decide whether to restart live
     * play, and setView reads it to decide whether to show the rocker.
     */
    private int flag = 0;//0实时预览，1回放

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras must carry "deviceItem", because its MAC is used right away. "deviceBean" may
        // be missing.
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        this.deviceBean = (DevicesBean) bundle.getSerializable("deviceBean");
        // Folder for the live-view preview image. It is kept per device by appending the MAC and a
        // slash.
        priviewFile = new File(Constant.PHOTOPREVIEWPATH + deviceItem.getMac() + "/");
        // On a fresh start the four fragments are created and loaded into fl_container with FIRST
        // shown. After recreation the fragment manager still holds them, so they are found by
        // class instead of being added a second time.
        if (savedInstanceState == null) {
            mFragments[FIRST] = CameraLiveFragment.newInstance(deviceBean);
            mFragments[SECOND] = CameraPositionFragment.newInstance();
            mFragments[THIRD] = CameraCruiseFragment.newInstance(deviceBean);
            mFragments[FOURTH] = CameraPlaybackFragment.newInstance(deviceBean);

            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            // 恢复已存在的Fragment引用
            mFragments[FIRST] = findFragment(CameraLiveFragment.class);
            mFragments[SECOND] = findFragment(CameraPositionFragment.class);
            mFragments[THIRD] = findFragment(CameraCruiseFragment.class);
            mFragments[FOURTH] = findFragment(CameraPlaybackFragment.class);

        }
        BottomNavigationViewHelper.disableShiftMode(bottomnavigation);
        // The first three tabs all use live play. Coming back to any of them from playback halts
        // the current task and restarts live play. The fourth tab moves to playback.
        bottomnavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.camera_one:
                        showHideFragment(mFragments[FIRST]);
                        title.setVisibility(View.VISIBLE);
                        cameraTab.setVisibility(View.GONE);
                        // Only acts when leaving playback (flag 1). Switching among the first
                        // three tabs leaves the running live stream alone.
                        if (flag== 1) {
                            flag = 0;
                            // A running task is paused and anything else is stopped. The same
                            // pattern appears in every place that halts the player here.
                            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                                mnPlayControl.pausePlayer();
                            } else {
                                mnPlayControl.stopPlayer();
                            }
                        // The spinner stays up until OnTaskStatus reports running or ready and
                        // hides it again.
                        if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Restarts live play on the fluent stream, channel 0, the same call
                            // initData makes. Code 1113 is posted after it.
                            mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
                            EventBus.getDefault().post(new EventMessage(1113));
                        }
                        return true;
                    case R.id.camera_two:
                        showHideFragment(mFragments[SECOND]);
                        title.setVisibility(View.VISIBLE);
                        cameraTab.setVisibility(View.GONE);
                        if (flag== 1) {
                            flag = 0;
                            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                                mnPlayControl.pausePlayer();
                            } else {
                                mnPlayControl.stopPlayer();
                            }
                        if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
                            EventBus.getDefault().post(new EventMessage(1113));
                        }
                        return true;
                    case R.id.camera_three:
                        showHideFragment(mFragments[THIRD]);
                        title.setVisibility(View.VISIBLE);
                        cameraTab.setVisibility(View.GONE);
                        if (flag== 1) {
                            flag = 0;
                            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                                mnPlayControl.pausePlayer();
                            } else {
                                mnPlayControl.stopPlayer();
                            }
                        if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
                            EventBus.getDefault().post(new EventMessage(1113));
                        }
                        return true;
                    case R.id.camera_four:
                        // The playback tab hides the device title and shows cameraTab, which holds
                        // the card and cloud toggles.
                        showHideFragment(mFragments[FOURTH]);
                        title.setVisibility(View.GONE);
                        cameraTab.setVisibility(View.VISIBLE);
                        // Only acts when coming from live play, so selecting this tab again does
                        // nothing more.
                        if (flag== 0) {
                            flag = 1;
                            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                                mnPlayControl.pausePlayer();
                            } else {
                                mnPlayControl.stopPlayer();
                            }
                        if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // This branch starts no player task itself. After halting live play it
                            // only posts code 1112.
                            EventBus.getDefault().post(new EventMessage(1112));
                        }
                        return true;
                }
                // Item ids not matched above are reported as not handled.
                return false;
            }
        });

        // The title prefers the device's own name and falls back to the product name by prodCode.
        // If neither is found, the layout's text stays.
        if (deviceBean != null) {
            if (TextUtils.isEmpty(deviceBean.getDev_name())) {
                //如果设备名称为空
                Product product = productsDao.selProduce(deviceItem.getProdCode());//根据产品prodCode查询本地数据产品名称
                if (product != null) {
                    title.setText(product.getProdName());
                }
            } else {
                title.setText(deviceBean.getDev_name());
            }
        }

        right.setImageResource(R.drawable.camera_right);

        // Must be looked up before initLinstener, initData and initPTZControl, which all call it.
        mnPlayControl = (MNPlayControl) findViewById(R.id.mn_play_control);
        initLinstener();
        initData();
        initPTZControl();
        initPop();
        defHeight = DensityUtil.dip2px(this, 220);
        // The reply arrives in onGetVideoOptionsCallBack. Until then mVideoInfo and the view tags
        // stay empty, and the night and flip options do nothing.
        mPresenter.getVideoInOptions(deviceItem.getMac());
    }

    /**
     * Builds the night popup once. Its three rows set dayNightColor to 1 (auto), 3 (on) or 0
     * (off), the same numbers onGetVideoOptionsCallBack maps to right's tags.
     */
    private void initPop() {
        nightView = LayoutInflater.from(this).inflate(R.layout.popup_camera_night_model, null);
        nightPop = null;
        // Both sizes are MATCH_PARENT, so the popup covers the whole window and is closed with the
        // closePop image.
        nightPop = new PopupWindow(nightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closePop = nightView.findViewById(R.id.closePop);
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nightPop != null && nightPop.isShowing()) {
                    nightPop.dismiss();
                }
            }
        });
        autoImg = nightView.findViewById(R.id.autoImg);
        openImg = nightView.findViewById(R.id.openImg);
        closeImg = nightView.findViewById(R.id.closeImg);
        auto = nightView.findViewById(R.id.auto);
        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option only sends a request when it differs from the current mode in
                // right's tag. Nothing is sent before onGetVideoOptionsCallBack has filled
                // mVideoInfo and right's tag.
                if (mVideoInfo != null && !"auto".equals(right.getTag())) {
                    // The value is written into mVideoInfo before the request goes out.
                    // onSetVideoOptionsBack later reads it from there to work out the new tag.
                    mVideoInfo.setDayNightColor(1);
                    mPresenter.setVideoInOptions(deviceItem.getMac(), mVideoInfo);
                }
            }
        });
        open = nightView.findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoInfo != null && !"on".equals(right.getTag())) {
                    // 3 is the number onGetVideoOptionsCallBack maps to the "on" tag.
                    mVideoInfo.setDayNightColor(3);
                    mPresenter.setVideoInOptions(deviceItem.getMac(), mVideoInfo);
                }
            }
        });
        close = nightView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoInfo != null && !"off".equals(right.getTag())) {
                    // 0 is the number mapped to the "off" tag, and also the fallback
                    // onSetVideoOptionsBack uses for any value other than 1 or 3.
                    mVideoInfo.setDayNightColor(0);
                    mPresenter.setVideoInOptions(deviceItem.getMac(), mVideoInfo);
                }
            }
        });
    }

    /**
     * The rocker runs in state-change mode with eight directions, so direction is called as the
     * held direction changes. Each direction sends one ptzControl command and shows a matching
     * backdrop. onFinish sends CENTER.
     */
    private void initPTZControl() {
        rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                // Runs once as a drag begins, before any direction is reported.
                mnPlayControl.stopPTZAudio();
            }

            @Override
            public void direction(RockerView.Direction direction) {
                if (direction == RockerView.Direction.DIRECTION_UP) {
                    // Every direction is sent with 0 as the second argument.
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_UP, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_top);
                } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_LEFT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_left);
                } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_RIGHT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_right);
                } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_DOWN, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_under);
                } else if (direction == RockerView.Direction.DIRECTION_CENTER) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_CENTER, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg);
                } else if (direction == RockerView.Direction.DIRECTION_DOWN_RIGHT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_DOWN_RIGHT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_rightlower);
                } else if (direction == RockerView.Direction.DIRECTION_UP_RIGHT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_UP_RIGHT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_rightup);
                } else if (direction == RockerView.Direction.DIRECTION_UP_LEFT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_UP_LEFT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_upleft);
                } else if (direction == RockerView.Direction.DIRECTION_DOWN_LEFT) {
                    mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_DOWN_LEFT, 0);
                    rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg_uplower);

                }
            }

            @Override
            public void onFinish() {
                // Lifting the finger sends the same CENTER command as the center direction and
                // resets the backdrop, which ends the movement.
                mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_CENTER, 0);
                rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg);
            }
        });
    }

    /**
     * Called from initView and again from onResume when live play has to start over. With a device
     * present, it sets the talk button from the stored call type, gives the device to the player,
     * starts live play, and fetches favorite points when the device supports pan-tilt.
     */
    private void initData() {
        if (deviceBean != null) {
            cameraBean = cameraDao.selCamera(deviceItem.getMac());
            // Call type 0 gives tag "0", which onTouchView treats as hold-to-talk. Any other value
            // gives "1", which it treats as tap on, tap off.
            if (cameraBean.getCallType() == 0) {
                //按住讲话
                btnSingleTalk.setTag("0");
                btnSingleTalk.setImageResource(R.drawable.live_list_btn_voice);
            } else {
                //点按讲话
                btnSingleTalk.setTag("1");
                btnSingleTalk.setImageResource(R.drawable.live_list_btn_phone);
            }
            // The player gets the device before startLive, which needs it.
            mnPlayControl.setDeviceInfo(deviceBean);
            //开启实时播放，码流为流畅，即MNControlAction.MNCodeStream.VIDEO_FUL，通道为零，即第一路视频。
            mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
            // The fetch runs on the network executor. Its result arrives in
            // onGetFavoritePointsInfoSuc or onGetFavoritePointsInfoFailed.
            if (AbilityTools.isSupportPTZControl(deviceBean)) {
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        MNKit.getFavoritePointsInfo(deviceBean.getId(), CameraPlayActivity.this);
                    }
                });
            }
        } else {
            //如果设备信息为空
            Product product = productsDao.selProduce(deviceItem.getProdCode());//根据产品prodCode查询本地数据产品名称
            if (product != null) {
                title.setText(product.getProdName());
            }
        }
    }

    /**
     * Creates the timer and the player listener, then attaches the listener. initView runs this
     * before initData so the first status reports of live play are received.
     */
    private void initLinstener() {
        mTimerTask = new MTimerTask(this);
        controlLinstener = new MNPlayControlLinstener() {
            @Override
            public void OnTaskStatus(int taskType, int taskStatus, float fProgress) {
                Log.i(TAG, "OnTaskStatus videoType : " + taskType + ", fProgress : " + fProgress);
                // Only the live real-play task does more than log. On running it hides the
                // spinner, clears the preview folder, schedules the preview screenshot and carries
                // out a pending favorite save.
                if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal()) {
                    //MTT_P2P_REALPLAY 实时视频预览
                    if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + " -- 准备就绪...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 播放中..." + fProgress);
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        try {
                            // Removing old previews first means each start leaves just the image
                            // OnTimerFinished writes once the 1000 ms delay ends.
                            FileUtils.deleteFile(priviewFile);
                            if (mTimerTask != null) {
                                mTimerTask.postDelayed(1000, -1);
                                // Saves into the first free slot. For example, if slots "0" and
                                // "1" are taken, userPostion begins with "2", so the point is
                                // saved as slot "2" under positionName. The reply comes to
                                // onSetSessionCtrl.
                                if (isSetPosi) {
                                    isSetPosi = false;
                                    String pos = userPostion.get(0);
                                    mnPlayControl.saveFavoritePoint(positionName, pos);
                                    LogUtils.e("saveFavoritePoint-" + pos);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 设备不在线...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 连接失败，请重试...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 结束");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 任务已销毁...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CANCELING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + " -- 任务正在取消...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 正在获取视频...");
                    } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 暂停");
                    } else {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 其他任务类型");
                    }
                } else if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_SD_PLAYBACK.ordinal()) {
                    //MTT_P2P_SD_PLAYBACK sd卡视频回放
                    if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                } else if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal()) {
                    //MTT_CLOUD_ALARM 报警云视频预览。
                    if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onSetSessionCtrl(boolean isSuccess, String sessionId) {
                if (isSuccess) {
                    ToastUtils.showShort(R.string.device_add_tip512);
                    MNKit.getFavoritePointsInfo(deviceBean.getId(), CameraPlayActivity.this);
                    LogUtils.e("saveFavoritePoint-成功");
                } else {
                    LogUtils.e("saveFavoritePoint-失败");
                    ToastUtils.showShort(R.string.device_add_tip505);
                }
            }

            @Override
            public void onGotoSessionCtrl(boolean isSuccess, String sessionId) {

            }

            @Override
            public void onDelSessionCtrl(boolean isSuccess, String sessionId) {
                if (isSuccess) {
                    MNKit.getFavoritePointsInfo(deviceBean.getId(), CameraPlayActivity.this);
                } else {
                    ToastUtils.showShort(R.string.device_add_tip485);
                }
            }

            @Override
            public void runSpeed(final int year, final int month, final int day, final int hour, final int minute, final int second, long fileTime) {
                if (!isFinish) {
                    map.put("nYear", year);
                    map.put("nMonth", month);
                    map.put("nDay", day);
                    map.put("nHour", hour);
                    map.put("nMinute", minute);
                    map.put("nSecond", second);
                    EventBus.getDefault().post(new EventMessage(1111, map));
                }
            }

            @Override
            public void onAudioSwitchChanged(final boolean on) {
                if (on) {
                    btnVoice.setTag("on");
                    btnVoice.setImageResource(R.drawable.live_list_btn_sound_pre);
                    btnVoice_h.setImageResource(R.drawable.live_list_btn_sound_pre_h);
                } else {
                    btnVoice.setTag("off");
                    btnVoice.setImageResource(R.drawable.live_list_btn_sound);
                    btnVoice_h.setImageResource(R.drawable.live_list_btn_sound_h);
                }
            }

            @Override
            public void onHoldTalkSwitchChanged(boolean on) {
                if (on) {
                    if (btnSingleTalk.getTag().equals("0")) {
                        btnSingleTalk.setImageResource(R.drawable.live_list_btn_voice_pre);
                    } else {
                        btnSingleTalk.setImageResource(R.drawable.live_list_btn_phone_pre);
                    }
                } else {
                    if (btnSingleTalk.getTag().equals("0")) {
                        btnSingleTalk.setImageResource(R.drawable.live_list_btn_voice);
                    } else {
                        btnSingleTalk.setImageResource(R.drawable.live_list_btn_phone);
                    }
                }

            }

            @Override
            public void onAudioVolume(int volume) {

            }

            @Override
            public void onDownloadTaskStatus(boolean status, int errorCode, float percent, String file) {

            }

            @Override
            public void onToborder() {

            }

            @Override
            public void onNvrSessionView(String data) {

            }
        };
        // Attached before initData calls startLive, so no early status report is lost.
        mnPlayControl.setPlayControlLinstener(controlLinstener);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Handles both portrait and landscape talk and screenshot buttons. It returns true for every
     * event, so the gesture is consumed there.
     */
    @OnTouch({R.id.btn_SingleTalk, R.id.btn_SingleTalk_h, R.id.btn_screenshot, R.id.btn_screenshot_h})
    public boolean onTouchView(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_SingleTalk:
            case R.id.btn_SingleTalk_h:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i(TAG, "== ACTION_DOWN ==");
                    // The mode is read from the portrait button's tag, even for presses on the
                    // landscape button. In hold mode, down starts talking and up stops it.
                    if (btnSingleTalk.getTag().equals("0")) {
                        mnPlayControl.startTalk();
                    } else {
                        // In tap mode each press toggles. If btn_SingleTalk_h's tag is "0", talk
                        // and sound start and the tag becomes "1". The next press stops both and
                        // sets the tag back to "0".
                        if (btn_SingleTalk_h.getTag().equals("0")) {
                            btn_SingleTalk_h.setTag("1");
                            mnPlayControl.startTalk();
                            mnPlayControl.startAudio();
                        } else {
                            btn_SingleTalk_h.setTag("0");
                            mnPlayControl.stopTalk();
                            mnPlayControl.stopAudio();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.i(TAG, "== ACTION_UP ==");
                    // Lifting the finger ends talk only in hold mode. In tap mode the state stays
                    // until the next press.
                    if (btnSingleTalk.getTag().equals("0")) {
                        mnPlayControl.stopTalk();
                    }
                }
                break;
            case R.id.btn_screenshot:
            case R.id.btn_screenshot_h:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only the portrait icon changes, even when the landscape button is pressed.
                    btnScreenshot.setImageResource(R.drawable.live_list_btn_screenshot_pre);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The file name is the current time in milliseconds under PHOTOPATH/<mac>/.
                    // The toast shows only when screenShot returns true.
                    String imgPath = Constant.PHOTOPATH + deviceItem.getMac() + "/" + System.currentTimeMillis() + ".png";
                    if (mnPlayControl.screenShot(imgPath)) {
                        ToastUtils.showShort(R.string.device_add_tip523);
                    }
                    btnScreenshot.setImageResource(R.drawable.live_list_btn_screenshot);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @OnClick({R.id.back, R.id.btnVoice, R.id.btnVoice_h, R.id.btn_CodeStream, R.id.btn_CodeStream_h,
            R.id.btn_startRecord, R.id.btn_startRecord_h, R.id.yunPlay, R.id.cardPlay, R.id.iv_full,
            R.id.iv_shrink, R.id.right})
    public void onClick(View view) {
        // Handles both portrait and landscape copies of each button and reads state from view
        // tags, not from the player.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yunPlay:
                // cardPlay's tag "0" means card playback is selected and "1" means cloud. Each
                // click acts only when it changes the selection: it halts the current task, shows
                // the spinner, restyles both tabs and posts code 1115 with 1 for cloud or 0 for
                // card.
                if (cardPlay.getTag().equals("0")) {
                    if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        mnPlayControl.pausePlayer();
                    } else {
                        mnPlayControl.stopPlayer();
                    }
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    cardPlay.setTag("1");
                    cardPlay.setTextColor(ContextCompat.getColor(this, R.color.color51));
                    yunPlay.setTextColor(ContextCompat.getColor(this, R.color.white));
                    cardPlayLay.setBackgroundResource(R.drawable.camera_tab_left_uncheck);
                    yunPlayLay.setBackgroundResource(R.drawable.camera_tab_right_check);
                    EventBus.getDefault().post(new EventMessage(1115, 1));

                }
                break;
            case R.id.cardPlay:
                // Mirror of the cloud branch. It acts only when cloud is selected (tag "1") and
                // posts 1115 with 0.
                if (cardPlay.getTag().equals("1")) {
                    if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        mnPlayControl.pausePlayer();
                    } else {
                        mnPlayControl.stopPlayer();
                    }
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    cardPlay.setTag("0");
                    cardPlay.setTextColor(ContextCompat.getColor(this, R.color.white));
                    yunPlay.setTextColor(ContextCompat.getColor(this, R.color.color51));
                    cardPlayLay.setBackgroundResource(R.drawable.camera_tab_left_check);
                    yunPlayLay.setBackgroundResource(R.drawable.camera_tab_right_uncheck);
                    EventBus.getDefault().post(new EventMessage(1115, 0));

                }
                break;
            case R.id.btnVoice:
            case R.id.btnVoice_h:
                // The tag is set by onAudioSwitchChanged. Any tag other than "off", including
                // none, leads to stopAudio.
                if ("off".equals(btnVoice.getTag())) {
                    mnPlayControl.startAudio();
                } else {
                    mnPlayControl.stopAudio();
                }
                break;
            case R.id.btn_CodeStream:
            case R.id.btn_CodeStream_h:
                // Tag "0" means the high-definition stream is in use, so the click moves to the
                // fluent stream and sets "1". Otherwise it moves to HD and sets "0". The tag and
                // both icons change only when setCodeStream returns true.
                if ("0".equals(btnCodeStream.getTag())) {
                    if (mnPlayControl.setCodeStream(MNControlAction.MNCodeStream.VIDEO_FUL)) {
                        btnCodeStream.setTag("1");
                        btnCodeStream.setImageResource(R.drawable.live_list_btn_flu);
                        btn_CodeStream_h.setImageResource(R.drawable.live_list_btn_flu_h);
                    }
                } else {
                    if (mnPlayControl.setCodeStream(MNControlAction.MNCodeStream.VIDEO_HD)) {
                        btnCodeStream.setTag("0");
                        btnCodeStream.setImageResource(R.drawable.live_list_btn_hd);
                        btn_CodeStream_h.setImageResource(R.drawable.live_list_btn_hd_h);
                    }
                }
                break;
            case R.id.btn_startRecord:
            case R.id.btn_startRecord_h:
                // Makes the per-MAC media folder if needed, then records to a file named by the
                // current milliseconds. The tag becomes "on" only when startRecord returns true.
                if ("off".equals(btnStartRecord.getTag())) {
                    File rPath = new File(Constant.MEDIAPATH + deviceItem.getMac() + "/");
                    if (!rPath.exists()) {
                        rPath.mkdirs();
                    }
                    String path = Constant.MEDIAPATH + deviceItem.getMac() + "/" + System.currentTimeMillis() + ".mp4";
                    if (mnPlayControl.startRecord(path)) {
                        btnStartRecord.setTag("on");
                        btnStartRecord.setImageResource(R.drawable.live_list_btn_video_pre);
                    }
                } else {
                    // Stopping shows the returned path from "/lohe/records/" onward. The tag is
                    // reset to "off" whether or not a path came back.
                    String path = mnPlayControl.stopRecord();
                    if (path != null && !"".equals(path)) {
                        ToastUtils.showShort("录像成功：" + path.substring(path.indexOf(("/lohe/records/"))));
                    } else {
                        ToastUtils.showShort("录像失败");
                    }
                    btnStartRecord.setTag("off");
                    btnStartRecord.setImageResource(R.drawable.live_list_btn_video);

                }
                break;
            case R.id.iv_full:
                // Only requests the orientation. The layout swap happens in onConfigurationChanged
                // through setView.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_shrink:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.right:
                // The right-button menu opens only in portrait and only when it is not already
                // shown. Its first action opens the night popup and highlights the current mode.
                if (isPortrait) {
                    if (!PromptPopUtil.getInstance().isShowing()) {
                        PromptPopUtil.getInstance().showCameraPlayRight(CameraPlayActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PromptPopUtil.getInstance().dismissPop();
                                nightPop.showAtLocation(nightView, Gravity.CENTER, -1, -1);
                                changeNightView();
                            }
                        }, new View.OnClickListener() {
                            // Flip and mirror are set together from title's tag. "down" (mirror
                            // on) sets both to false, and "up" sets both to true. Nothing is sent
                            // before the options have loaded.
                            @Override
                            public void onClick(View view) {
                                PromptPopUtil.getInstance().dismissPop();
                                if (mVideoInfo != null && "down".equals(title.getTag())) {
                                    mVideoInfo.setFlip(false);
                                    mVideoInfo.setMirror(false);
                                    mPresenter.setVideoInOptions(deviceItem.getMac(), mVideoInfo);
                                } else if (mVideoInfo != null && "up".equals(title.getTag())) {
                                    mVideoInfo.setFlip(true);
                                    mVideoInfo.setMirror(true);
                                    mPresenter.setVideoInOptions(deviceItem.getMac(), mVideoInfo);
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetVideoOptionsCallBack(VideoOptionsBean bean) {
        if (bean != null) {
            if (bean.isResult()) {
                if (bean.getParams() != null) {
                    mVideoInfo = bean.getParams();
                    if (mVideoInfo.isMirror()) {
                        title.setTag("down");
                    } else {
                        title.setTag("up");
                    }
                    if (mVideoInfo.getDayNightColor() == 0) {
                        right.setTag("off");
                    } else if (mVideoInfo.getDayNightColor() == 1) {
                        right.setTag("auto");
                    } else if (mVideoInfo.getDayNightColor() == 3) {
                        right.setTag("on");
                    }
                }
            }
        }
    }

    /**
     * Highlights the row that matches right's tag and clears the other two. It does nothing until
     * the popup views exist and the tag has been set.
     */
    private void changeNightView() {
        if (auto != null && right.getTag() != null) {
            if (right.getTag().equals("auto")) {
                auto.setBackground(ContextCompat.getDrawable(this, R.drawable.push_choose_out_shape));
                open.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                close.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                autoImg.setImageResource(R.drawable.night_auto_check);
                openImg.setImageResource(R.drawable.night_on_uncheck);
                closeImg.setImageResource(R.drawable.night_off_uncheck);
            } else if (right.getTag().equals("on")) {
                auto.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                open.setBackground(ContextCompat.getDrawable(this, R.drawable.push_choose_out_shape));
                close.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                autoImg.setImageResource(R.drawable.night_auto_uncheck);
                openImg.setImageResource(R.drawable.night_on_check);
                closeImg.setImageResource(R.drawable.night_off_uncheck);
            } else if (right.getTag().equals("off")) {
                auto.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                open.setBackground(ContextCompat.getDrawable(this, R.drawable.push_unchoose_out_shape));
                close.setBackground(ContextCompat.getDrawable(this, R.drawable.push_choose_out_shape));
                autoImg.setImageResource(R.drawable.night_auto_uncheck);
                openImg.setImageResource(R.drawable.night_on_uncheck);
                closeImg.setImageResource(R.drawable.night_off_check);
            }
        }
    }

    @Override
    public void onSetVideoOptionsBack(BaseResult bean) {
        if (bean != null) {
            if (bean.isResult()) {
                // The reply does not say which setting changed, so this infers it. If title's tag
                // still disagrees with mVideoInfo's mirror, the flip request succeeded and the tag
                // is turned over. Otherwise the change is taken to be day/night, and right's tag
                // is set from dayNightColor. For example: tag "down" and mirror false means mirror
                // was just turned off, so the tag becomes "up".
                if (title.getTag().equals("down") && !mVideoInfo.isMirror()) {
                    title.setTag("up");
                } else if (title.getTag().equals("up") && mVideoInfo.isMirror()) {
                    title.setTag("down");
                } else {
                    // Any value other than 3 or 1 is shown as "off", and the popup is redrawn so
                    // an open popup shows the new choice.
                    if (mVideoInfo.getDayNightColor() == 3) {
                        right.setTag("on");
                        changeNightView();

                    } else if (mVideoInfo.getDayNightColor() == 1) {
                        right.setTag("auto");
                        changeNightView();
                    } else {
                        right.setTag("off");
                        changeNightView();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first call, because initView already started live play. Later resumes continue
        // a paused task, or start over through initData when live play was stopped.
        if (!isFristInto) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl.resumePlayer();
            } else if (flag == 0) {
                initData();
            }
        }
        isFristInto = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinish) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl.pausePlayer();
            } else {
                mnPlayControl.stopPlayer();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controlLinstener != null) {
            controlLinstener = null;
        }
        if (mnPlayControl != null) {
            mnPlayControl.releasePlayer();
            mnPlayControl.setPlayControlLinstener(null);
            mnPlayControl = null;
        }
        if (mTimerTask != null) {
            mTimerTask.stopPostDelay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isFinish = true;
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true and is updated in onConfigurationChanged. It decides whether the right-button
     * menu may open.
     */
    private boolean isPortrait = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (getResources().getConfiguration().orientation
        ) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setView("Landscape");
                isPortrait = false;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setView("Portrait");
                isPortrait = true;
                break;
            case Configuration.ORIENTATION_SQUARE:
                break;
            case Configuration.ORIENTATION_UNDEFINED:
            default:
                break;
        }
    }

    /**
     * Portrait leaves full screen, shows the toolbars, navigation, fragments and title, hides
     * every landscape control and the rocker, and restores defHeight. Landscape goes full screen,
     * hides the portrait parts, shows the landscape buttons, shows the rocker only in live mode
     * (flag 0), and stretches the player to fill the window.
     */
    private void setView(String mode) {
        switch (mode) {
            case "Portrait":
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                // Clears only the FLAG_FULLSCREEN bit by AND-ing with its complement, then clears
                // FLAG_LAYOUT_NO_LIMITS in a separate call.
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attr);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                ll_tools_lay.setVisibility(View.VISIBLE);
                fl_container.setVisibility(View.VISIBLE);
                bottomnavigation.setVisibility(View.VISIBLE);
                iv_full.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                ivShrink.setVisibility(View.GONE);
                btnVoice_h.setVisibility(View.GONE);
                btn_startRecord_h.setVisibility(View.GONE);
                btn_SingleTalk_h.setVisibility(View.GONE);
                btn_screenshot_h.setVisibility(View.GONE);
                btn_CodeStream_h.setVisibility(View.GONE);
                rvRockerViewBg.setVisibility(View.GONE);
                rlMainLay.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defHeight));
                break;
            case "Landscape":
                //横屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ll_tools_lay.setVisibility(View.GONE);
                fl_container.setVisibility(View.GONE);
                bottomnavigation.setVisibility(View.GONE);
                iv_full.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                ivShrink.setVisibility(View.VISIBLE);
                btnVoice_h.setVisibility(View.VISIBLE);
                btn_startRecord_h.setVisibility(View.VISIBLE);
                btn_SingleTalk_h.setVisibility(View.VISIBLE);
                btn_screenshot_h.setVisibility(View.VISIBLE);
                btn_CodeStream_h.setVisibility(View.VISIBLE);
                // In playback mode the rocker stays hidden, because pan-tilt control only makes
                // sense for the live picture.
                if (flag== 0) {
                    rvRockerViewBg.setVisibility(View.VISIBLE);
                }
                rlMainLay.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
        }
    }


    @Override
    public void onGetFavoritePointsInfoSuc(FavoritesInfoBean bean) {
        userPostion.clear();
        for (int i = 0; i < 6; i++) {
            boolean isExist = false;
            for (FavoritePointBean big : bean.getList()) {
                if (big.getPostion_id().equals(String.valueOf(i))) {
                    isExist = true;
                }
            }
            if (!isExist) {
                userPostion.add(String.valueOf(i));
            }
        }
        // The posted list is the userPostion field itself, which the next reply clears and
        // refills.
        EventBus.getDefault().post(new EventMessage(1086, userPostion));
        EventBus.getDefault().post(new EventMessage(1087, bean.getList()));
    }

    @Override
    public void onGetFavoritePointsInfoFailed(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            case 1089://当前用户选择的可设置的位置
                isSetPosi = true;
                positionName = (String) event.getData();
                break;

            default:
                break;
        }
    }

    @Override
    public void OnTimerFinished() {
        String cIamgePath = Constant.PHOTOPREVIEWPATH + deviceItem.getMac() + "/" + System.currentTimeMillis() + ".png";
        if (mnPlayControl == null) {
            return;
        }
        mnPlayControl.screenShot(cIamgePath);
    }

    @Override
    public void OnTimerRun(long l) {

    }
}
