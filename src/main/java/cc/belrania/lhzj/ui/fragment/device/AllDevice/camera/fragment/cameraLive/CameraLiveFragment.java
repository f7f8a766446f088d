/*
 * Shows pan-tilt controls for a live camera stream and lets the user save positions. Each of the
 * joystick's eight directions becomes a ptzControl call on the player taken from the host
 * activity, and a background image is swapped at the same time. Reset calls ptzResetAngle. Collect
 * takes a screenshot and opens CollectPositionActivity. Collect needs a non-empty position list,
 * which arrives only through an EventBus message, so it stays blocked until such a message comes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive.collectPosition.CollectPositionActivity;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongqw.rockerlibrary.view.RockerView;
import com.mn.bean.restfull.DevicesBean;
import com.mn.player.MNControlAction;
import com.mn.player.MNPlayControl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CameraLiveFragment extends BaseFragment {


    @BindView(R.id.rv_rockerView_screen)
    RockerView rvRockerView;
    @BindView(R.id.fl_rockerview_screen_bg)
    FrameLayout rvRockerViewBg;
    /**
     * This field is not bound from this fragment's layout. initView looks it up in the activity,
     * so the host activity's layout must contain mn_play_control, or the field stays null.
     */
    MNPlayControl mnPlayControl;
    /**
     * Holds whatever list the latest code-1086 message carried. Only its size is checked here, as
     * a gate for collecting.
     */
    private List<String> userPostion = new ArrayList<>();
    private DevicesBean devicesBean;
    public static CameraLiveFragment newInstance(DevicesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceBean", bean);
        CameraLiveFragment fragment = new CameraLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_live;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View inflate) {
        // Reads the bean that newInstance stored under the same "deviceBean" key. Its serial
        // number later names the screenshot folder.
        devicesBean = (DevicesBean) getArguments().getSerializable("deviceBean");
        mnPlayControl = getActivity().findViewById(R.id.mn_play_control);
        initPTZControl();
    }

    /***
     * 初始化云台控制
     * */
    private void initPTZControl() {
        rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        // Eight-direction mode also reports the four diagonals besides up, down, left, right and
        // center. Each branch below pairs a direction with the same-named MNDirection and a
        // background image.
        rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {

            @Override
            public void onStart() {
                // Any PTZ audio is stopped as soon as a drag begins, before the first direction
                // arrives.
                mnPlayControl.stopPTZAudio();
            }

            @Override
            public void direction(RockerView.Direction direction) {
                if (direction == RockerView.Direction.DIRECTION_UP) {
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
                // On release, the player gets the same CENTER command and plain background as a
                // centred stick.
                mnPlayControl.ptzControl(MNControlAction.MNDirection.DIRECTION_CENTER, 0);
                rvRockerViewBg.setBackgroundResource(R.drawable.full_yuntai_rocker_bg);
            }
        });
    }
    @OnClick({R.id.reset,R.id.collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                mnPlayControl.ptzResetAngle();
                break;
            case R.id.collect:
                // An empty list shows a toast and returns before any screenshot is taken.
                if (userPostion.size() == 0) {
                    ToastUtils.showShort(R.string.device_add_tip504);
                    return;
                }
                // The file name uses the current time in milliseconds. For example, serial ABC at
                // 1700000000000 gives PHOTOPOSITIONPATH + "ABC/1700000000000.png", so each tap
                // gets a new name unless two taps fall in the same millisecond.
                String path = Constant.PHOTOPOSITIONPATH + devicesBean.getSn() + "/" + System.currentTimeMillis() + ".png";//截图保存地址
                boolean result = mnPlayControl.screenShot(path);
                // The activity opens only when screenShot returns true. The bean is passed under
                // the key "devicesBean", not "deviceBean" as used for this fragment.
                if (result){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("devicesBean", devicesBean);
                    ActivityUtils.startActivity(bundle, CollectPositionActivity.class);
                }
                break;
            default:
                break;

        }
    }
    /**
     * Runs on the main thread, so swapping the list does not race the click handler that reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message){
        switch (message.getCode()) {

            case 1086:
                // Replaces the list outright rather than adding to it. Messages with other codes
                // are ignored.
                userPostion = (List<String>) message.getData();
                break;
        }
    }
}
