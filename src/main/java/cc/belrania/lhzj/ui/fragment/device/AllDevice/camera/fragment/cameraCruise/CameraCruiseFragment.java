/*
 * Lets the user switch a camera's motion tracking on or off with one image toggle. The device bean
 * given to newInstance is read back in initView. onLazyInitView then asks the SDK for the current
 * tracking setting and sets the flag and icon from it. A click flips the flag and sends the new
 * value to the device, and the icon changes only once the SDK reports success. Both SDK calls are
 * skipped when no device bean is present.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraCruise;

import MNSDK.MNOpenSDK;
import MNSDK.inface.MNOpenSDKInterface;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;

import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.setting.BaseResult;
import com.mn.bean.setting.LocationMobileBean;

public class CameraCruiseFragment extends BaseFragment {


    @BindView(R.id.chooseButton)
    ImageView chooseButton;

    /**
     * Local copy of the device's tracking state. It starts false until the lazy query answers, and
     * it is the value sent on the next click.
     */
    private boolean isTrack = false;
    private DevicesBean devicesBean;
    /**
     * The bean travels as a Serializable fragment argument under "deviceBean", so it is kept when
     * the fragment is re-created, and the key must match the one read in initView.
     */
    public static CameraCruiseFragment newInstance(DevicesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceBean", bean);
        CameraCruiseFragment fragment = new CameraCruiseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_cruise;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (null != devicesBean){
            MNOpenSDK.getMotionTrackConfig(devicesBean.getSn(), new MNOpenSDKInterface.GetMotionTrackConfigCallBack() {
                @Override
                public void onGetMotionTrackConfig(LocationMobileBean locationMobileBean) {
                    // A response without params leaves the flag and icon as they were.
                    if (null != locationMobileBean.getParams()){
                        if (locationMobileBean.getParams().isMotionTrack()){
                            isTrack = true;
                            chooseButton.setImageResource(R.drawable.choose_one);
                        }else {
                            isTrack = false;
                            chooseButton.setImageResource(R.drawable.unchoose_one);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView(View inflate) {
        devicesBean = (DevicesBean) getArguments().getSerializable("deviceBean");
    }

    @OnClick({R.id.chooseButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseButton:

                // The flag is flipped before the request so the callback reads the value that was
                // sent. For example, false becomes true and the SDK is asked to enable tracking.
                if (isTrack){
                    isTrack = false;
                }else {
                    isTrack = true;
                }

                if (null != devicesBean){
                    MNOpenSDK.setMotionTrackConfig(devicesBean.getSn(), isTrack, new MNOpenSDKInterface.SetMotionTrackConfigCallBack() {
                        @Override
                        public void onSetMotionTrackConfig(BaseResult baseResult) {
                            if (baseResult != null && baseResult.isResult()) {
                                if (isTrack){
                                    chooseButton.setImageResource(R.drawable.choose_one);
                                }else {
                                    chooseButton.setImageResource(R.drawable.unchoose_one);
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
