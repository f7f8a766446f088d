/*
 * Plays one camera's live stream as a tile inside HomeFragment, with play, remove and detail
 * buttons laid over it. initView reads the camera and device list from the arguments, keeps the
 * first DevicesBean whose serial matches, and builds the player listener. That listener keeps a
 * per-serial play flag in map and swaps the play/pause icon; a running stream starts an 8-second
 * timer that hides the buttons. The lifecycle methods pause, stop, resume or restart the player
 * around that flag, but the first onResume is skipped. HomeFragment can later push fresh device
 * lists through setDevicesBean.
 */
package cc.belrania.lhzj.ui.fragment.home.camera;

import MNSDK.MNJni;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.home.HomeFragment;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mn.bean.restfull.DevicesBean;
import com.mn.player.MNControlAction;
import com.mn.player.MNPlayControl;
import com.mn.player.MNPlayControlLinstener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CameraFragment extends BaseFragment implements HomeFragment.DevicesBeanCallBack {
    public CameraDao cameraDao;
    public SubDeviceInfoDao deviceInfoDao;
    private static final String TAG = "CameraFragment";
    /**
     * Created on first use and reused; each start restarts a full 8-second count whose onFinish
     * hides the buttons.
     */
    private CountDownTimer mDismissTopBottomCountDownTimer;
    @BindView(R.id.mn_play_control)
    MNPlayControl mnPlayControl;
    @BindView(R.id.cameraImg)
    ImageView cameraImg;
    @BindView(R.id.remove)
    ImageView remove;
    @BindView(R.id.detail)
    ImageView detail;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rl_main_lay;
    /**
     * 是否在播放
     */
    private boolean isPlay = false;
    /**
     * Built only in initLinstener; it is attached to the player only while the fragment is visible
     * to the user, and nulled in onDestroy.
     */
    private MNPlayControlLinstener controlLinstener;
    private CameraBean cameraBean = null;
    /**
     * Stays null until a device with the camera's serial is found; while null, the play, detail
     * and overlay-toggle clicks do nothing.
     */
    private DevicesBean devicesBean = null;
    private List<DevicesBean> beans = null;
    /**
     * True until the first onResume finishes, so that first resume never starts or resumes
     * playback.
     */
    private boolean isFristInto = true;
    /**
     * Set in onDestroy so that onPause no longer touches the player after release.
     */
    private boolean isFinish = false;
    /**
     * Holds only the camera's serial mapped to its play flag. Readers unbox the value straight to
     * boolean, so the entry must exist before them; initView puts it first.
     */
    private Map<String,Object> map = new HashMap<>();

    /**
     * The list is cast to Serializable, so callers must pass a serializable list implementation
     * such as ArrayList, or the cast throws.
     */
    public static CameraFragment newInstance(CameraBean cameraBean,List<DevicesBean> list) {
        CameraFragment fragment = new CameraFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cameraBean",cameraBean);
        bundle.putSerializable("beans", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Status callbacks reach only the fragment the user sees: the listener is attached when it
     * becomes visible and removed when it is hidden. Both steps are skipped before initView has
     * built the listener.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (mnPlayControl!=null&&controlLinstener!=null){
                mnPlayControl.setPlayControlLinstener(controlLinstener);
            }
        }else {
            if (mnPlayControl!=null&&controlLinstener!=null){
                mnPlayControl.setPlayControlLinstener(null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {
        cameraDao = new CameraDao(MyApplication.getAppContext());
        deviceInfoDao = new SubDeviceInfoDao(MyApplication.getAppContext());
        ((HomeFragment) getParentFragment()).registerCallBack(this);
        Bundle bundle = getArguments();
        cameraBean = bundle.getParcelable("cameraBean");
        // Seeds the flag as false so later unboxing reads never meet a missing entry.
        map.put(cameraBean.getDeviceSn(),isPlay);
        beans = (List<DevicesBean>) bundle.getSerializable("beans");
            // The null check keeps the first match. For example, if two entries share the serial,
            // the first one wins.
            for (int i = 0;i<beans.size();i++){
                DevicesBean d = beans.get(i);
                if (d.getSn().equals(cameraBean.getDeviceSn())&&devicesBean==null){
                    devicesBean = d;
                }
            }
        initLinstener();
    }

    private void initLinstener() {

        controlLinstener = new MNPlayControlLinstener() {
            @Override
            public void onGotoSessionCtrl(boolean b, String s) {

            }

            @Override
            public void onSetSessionCtrl(boolean b, String s) {
                if (b) {
                    LogUtils.e("saveFavoritePoint-成功");
                } else {
                    LogUtils.e("saveFavoritePoint-失败");
                }
            }

            @Override
            public void onDelSessionCtrl(boolean b, String s) {

            }

            @Override
            public void onDownloadTaskStatus(boolean b, int i, float v, String s) {

            }

            // Handles only real-play tasks. Every status first resets the flag to false and shows
            // the play icon; only RUNNING sets it back to true, shows the pause icon and starts
            // the hide timer. For example, a PAUSED status leaves the flag false and the play icon
            // showing, and all other statuses only log.
            @Override
            public void OnTaskStatus(int videoType, int status, float v) {
                Log.i(TAG, "OnTaskStatus videoType : " + videoType + ", fProgress : " + v);
                if (videoType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal()) {
                    isPlay = false;
                    map.put(cameraBean.getDeviceSn(),isPlay);
                    if (cameraImg!=null){
                        cameraImg.setImageResource(R.drawable.camera_play);
                    }
                    if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + " -- 准备就绪...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                         isPlay = true;
                        map.put(cameraBean.getDeviceSn(),isPlay);
                        // The view can already be unbound when a callback arrives, so the method
                        // stops here before the timer starts.
                        if (cameraImg==null){
                            return;
                        }
                        cameraImg.setImageResource(R.drawable.camera_pause);
                        startDismissTopBottomTimer();
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 播放中..." + v);
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 设备不在线...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 连接失败，请重试...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 结束");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 任务已销毁...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CANCELING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + " -- 任务正在取消...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 正在获取视频...");
                    } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 暂停");
                    } else {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + videoType + "-- 其他任务类型");
                    }
                }
            }

            @Override
            public void onHoldTalkSwitchChanged(boolean b) {

            }

            @Override
            public void onAudioSwitchChanged(boolean b) {

            }

            @Override
            public void onAudioVolume(int i) {

            }

            @Override
            public void onNvrSessionView(String s) {

            }

            @Override
            public void runSpeed(int i, int i1, int i2, int i3, int i4, int i5, long l) {

            }

            @Override
            public void onToborder() {

            }
        };
    }


    /**
     * Cancelling first means each call begins a fresh 8-second count, rather than leaving an older
     * one to end early.
     */
    private void startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            mDismissTopBottomCountDownTimer = new CountDownTimer(8 * 1000, 8 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    setTopBottomVisible(false);
                }
            };
        }
        mDismissTopBottomCountDownTimer.start();
    }

    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    /**
     * The three buttons always change together. On show, the auto-hide restarts only while the
     * stream is playing, so a paused tile keeps its buttons. On hide, any pending timer is
     * cancelled.
     */
    private void setTopBottomVisible(boolean isVisible) {
        if (cameraImg == null) {
            return;
        }
        cameraImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        remove.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        detail.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            isPlay = (boolean) map.get(cameraBean.getDeviceSn());
            if (isPlay) {
                startDismissTopBottomTimer();
            }
        } else {
            cancelDismissTopBottomTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            // Later resumes follow what onPause did. A paused player is resumed, with the listener
            // attached only if the fragment is visible. Otherwise the stream is restarted only
            // when the stored flag says it was playing and the device is known.
            if (!isFristInto) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                if (getUserVisibleHint()) {
                    mnPlayControl.setPlayControlLinstener(controlLinstener);
                }
                mnPlayControl.resumePlayer();
            } else {
                isPlay = (boolean) map.get(cameraBean.getDeviceSn());
                if (devicesBean != null && isPlay) {
                    mnPlayControl.setPlayControlLinstener(controlLinstener);
                    mnPlayControl.setDeviceInfo(devicesBean);
                    mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
                }
            }
        }
        isFristInto = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running stream is paused so onResume can resume it; any other state is stopped. Either
        // way the listener is removed so no callbacks arrive while the fragment is paused.
        if (!isFinish) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl.pausePlayer();
                mnPlayControl.setPlayControlLinstener(null);
            } else {
                mnPlayControl.stopPlayer();
                mnPlayControl.setPlayControlLinstener(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controlLinstener != null) {
            controlLinstener = null;
        }
        // The flag is set before release, so any later onPause skips its player calls.
        isFinish = true;
        if (mnPlayControl != null) {
            // The player is released before its listener is cleared, and the field is nulled so
            // the null checks elsewhere see it as gone.
            mnPlayControl.releasePlayer();
            mnPlayControl.setPlayControlLinstener(null);
            mnPlayControl = null;
        }
        // Cancelling the timer keeps onFinish from running on views after destroy.
        cancelDismissTopBottomTimer();
        ((HomeFragment) getParentFragment()).unregisterCallBack(this);
    }


    @OnClick({R.id.cameraImg, R.id.remove, R.id.detail, R.id.view})
    public void onClick(View view) {
        // Every branch except remove needs devicesBean.
        switch (view.getId()) {
            case R.id.cameraImg:
                if (devicesBean != null) {
                    Drawable.ConstantState sta = cameraImg.getDrawable().getConstantState();
                    Drawable.ConstantState cou = ContextCompat.getDrawable(getActivity(),R.drawable.camera_pause).getConstantState();
                    isPlay = (boolean) map.get(cameraBean.getDeviceSn());
                    // The stream counts as playing if the stored flag is true or the icon's
                    // drawable state equals the pause icon's, so a stale flag is covered by the
                    // icon. For example, a flag of false with the pause icon still showing leads
                    // to a pause.
                    if (isPlay||sta.equals(cou)) {
                        mnPlayControl.setPlayControlLinstener(controlLinstener);
                        mnPlayControl.pausePlayer();
                    } else {
                        mnPlayControl.setPlayControlLinstener(controlLinstener);
                        mnPlayControl.setDeviceInfo(devicesBean);
                        mnPlayControl.startLive(MNControlAction.MNCodeStream.VIDEO_FUL, 0);
                    }
                }
                break;
            case R.id.remove:
                // After confirmation, the top flag is set to 0 for this serial in the database,
                // event 1065 is posted, and the popup is closed.
                PromptPopUtil.getInstance().showRemoveCamera(getActivity(),new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        cameraDao.updateCameraTopFlagBySN(0,cameraBean.getDeviceSn());
                        EventBus.getDefault().post(new EventMessage<>(1065));
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.detail:
                if (devicesBean != null) {
                    // The stored DeviceItem is refreshed with the live offline time and online
                    // state. Its name is replaced only when the device reports a non-empty one.
                    DeviceItem item = deviceInfoDao.getCameraDeviceItem(cameraBean.getDeviceSn());
                    item.setOffLineTime(devicesBean.getLast_offline_time());
                    item.setIsOnline(devicesBean.getOnline());
                    if (!TextUtils.isEmpty(devicesBean.getDev_name()))
                        item.setDeviceName(devicesBean.getDev_name());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("deviceBean", devicesBean);
                    bundle.putParcelable("deviceItem", item);
                    ActivityUtils.startActivity(bundle, CameraPreviewActivity.class);
                }
                break;
            case R.id.view:
                if (devicesBean != null) {
                    // cameraImg's visibility stands for all three buttons, since
                    // setTopBottomVisible always changes them together.
                    if (cameraImg.getVisibility() == View.VISIBLE) {
                        setTopBottomVisible(false);
                    } else {
                        setTopBottomVisible(true);
                    }
                }
                break;
        }
    }

    /**
     * Called by HomeFragment with a new list. devicesBean is filled only while it is still null,
     * so the first match is never replaced, and an empty list changes nothing.
     */
    @Override
    public void setDevicesBean(List<DevicesBean> beans) {
        if (beans.size()!=0){
            for (int i = 0;i<beans.size();i++){
                DevicesBean d = beans.get(i);
                if (d.getSn().equals(cameraBean.getDeviceSn())&&devicesBean==null){
                    devicesBean = d;
                }
            }
        }
    }
}
