/*
 * Shows a camera's speaker volume and two sound switches for the device whose MAC comes from the
 * intent's deviceItem extra. On start it asks the presenter for the current volume and sound
 * settings. The replies arrive through onAudioOutputBack and onDevSoundBack, which fill the seek
 * bar and the two toggle icons. Releasing the seek bar sends the new volume. Tapping a toggle
 * shows a loading popup and sends both switch values in one request; onSetDevSoundBack then flips
 * the tapped icon or rolls back its field. Each toggle ImageView's tag, "on" or "off", records the
 * state it shows.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.AudioOutputBean;
import cc.belrania.lhzj.bean.camera.AudioOutputSetBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevSoundBean;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ToastUtils;

public class CameraVolumeActivity extends BaseActivity<CameraVolumePresenter> implements CameraVolumeContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.volume_ig)
    ImageView volumeIg;
    @BindView(R.id.progress)
    TextView progressText;

    @BindView(R.id.iv_voice_reminder)
    ImageView ivVoiceReminder;
    @BindView(R.id.iv_dev_offline)
    ImageView ivDevOffline;

    private DeviceItem deviceItem;

    private boolean getVolumeFinished = false;
    private boolean getSoundFinished = false;
    /**
     * These two fields mirror the device's VoiceEnable and SilentMode values. Both are sent with
     * every switch change, so the one not being changed must still hold the device's value. A true
     * silentModeSwitch is shown as the reminder icon in its "off" state.
     */
    private boolean offlineVoiceEnable = false;
    private boolean silentModeSwitch = true;

    /**
     * Marks which toggle the pending setDevSound request belongs to: 0 for the voice reminder, 1
     * for offline voice, and -1 before any tap. onSetDevSoundBack treats any value other than 0 as
     * the offline toggle.
     */
    private int flag =-1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_volume;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() must be non-null and hold a Parcelable under "deviceItem". Its MAC is the
        // uid for each presenter request.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.device_add_tip457);
        right.setVisibility(View.INVISIBLE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for drags and for setProgress calls alike, so the label and icon also
                // follow loaded values. For example, progress 35 reads "35%", and only 0 gets the
                // small speaker icon.
                progressText.setText(progress+"%");
                if(progress == 0){
                    volumeIg.setImageResource(R.drawable.set_sound_icon_s);
                }else {
                    volumeIg.setImageResource(R.drawable.set_sound_icon_big);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The volume is sent only when the finger lifts, so dragging from 20 to 60 issues one
            // set request with 60. setProgress called from code never reaches this callback.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //设置音量
                mPresenter.setAudioOutputVolume(deviceItem.getMac(),getAudioOutputCfg(Math.round(seekBar.getProgress())));
            }
        });

        //查询摄像机音量配置
        mPresenter.getAudioOutputVolume(deviceItem.getMac());

        //查询摄像机声音参数配置
        mPresenter.getDevSound(deviceItem.getMac());
    }

    /**
     * Wraps a volume in the set-config bean for channel 0; the presenter serializes the bean with
     * Gson.
     */
    public AudioOutputSetBean getAudioOutputCfg(int volume){
        AudioOutputSetBean outputSetBean = new AudioOutputSetBean();
        outputSetBean.setChannel(0);
        outputSetBean.setAudioOutputVolume(volume);
        return outputSetBean;
    }

    @OnClick({R.id.back, R.id.iv_voice_reminder, R.id.iv_dev_offline})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_voice_reminder:
                //设备提示音开关
                String flag1 = (String) ivVoiceReminder.getTag();
                // Set before the request so that onSetDevSoundBack knows which icon to flip or
                // which field to restore.
                flag=0;
                PromptPopUtil.getInstance().showLoad(this);
                // A reminder tag of "off" means silent mode is on. A tap while "off" clears silent
                // mode, and a tap while "on" sets it; offline voice keeps its current value in the
                // same request.
                if ("off".equals(flag1)){
                    silentModeSwitch=false;
                    setDevSound();
                }else {
                    silentModeSwitch=true;
                    setDevSound();
                }
                break;
            case R.id.iv_dev_offline:
                //离线语音开关
                String flagDev = (String) ivDevOffline.getTag();
                flag=1;
                PromptPopUtil.getInstance().showLoad(this);
                // The offline tag matches offlineVoiceEnable directly: a tap while "off" asks to
                // enable it, and a tap while "on" asks to disable it.
                if ("off".equals(flagDev)){
                    offlineVoiceEnable = true;
                    setDevSound();
                }else {
                    offlineVoiceEnable = false;
                    setDevSound();
                }
                break;
        }
    }

    /*更换设置声音参数*/
    public void setDevSound(){
        mPresenter.setDevSound(deviceItem.getMac(),silentModeSwitch,offlineVoiceEnable);
    }

    @Override
    public void onAudioOutputBack(AudioOutputBean audioOutputBean) {
        // Falls back to 50 when the reply is null, unsuccessful or missing params, so the slider
        // still shows a value after a failed query.
        int volume = 50;
        if (audioOutputBean != null && audioOutputBean.isResult() && audioOutputBean.getParams() != null) {
            volume = audioOutputBean.getParams().getAudioOutputVolume();
        }
        getVolumeFinished = true;
        // This updates the label and icon through onProgressChanged, but it does not send a set
        // request.
        seekBar.setProgress(volume);
    }

    @Override
    public void onDevSoundBack(DevSoundBean devSoundBean) {
        if (devSoundBean != null && devSoundBean.isResult()) {
            if (devSoundBean.getParams() != null) {
                silentModeSwitch = devSoundBean.getParams().isSilentMode();
                offlineVoiceEnable = devSoundBean.getParams().isVoiceEnable();
            }
        }

        // This runs even after a failed query, using the current field values (at first silent on,
        // offline voice off), so both tags hold "on" or "off" for the click handler to read.
        if(silentModeSwitch){
            ivVoiceReminder.setTag("off");
            ivVoiceReminder.setImageResource(R.drawable.unchoose_one);
        }else {
            ivVoiceReminder.setTag("on");
            ivVoiceReminder.setImageResource(R.drawable.choose_one);
        }

        if (offlineVoiceEnable){
            ivDevOffline.setTag("on");
            ivDevOffline.setImageResource(R.drawable.choose_one);
        }else {
            ivDevOffline.setTag("off");
            ivDevOffline.setImageResource(R.drawable.unchoose_one);
        }

        getSoundFinished = true;
    }

    @Override
    public void onSetDevSoundBack(BaseResult baseResult) {
        PromptPopUtil.getInstance().dismissPop();
        // Only the tapped switch changed, so success flips just that icon and tag. A code other
        // than 0 counts as a failure even when result is true.
        if(baseResult != null && baseResult.isResult() && baseResult.getCode() == 0){
            if(flag ==0 ){
                //设备提示音
                if ("off".equals(ivVoiceReminder.getTag())){
                    ivVoiceReminder.setTag("on");
                    ivVoiceReminder.setImageResource(R.drawable.choose_one);
                }else {
                    ivVoiceReminder.setTag("off");
                    ivVoiceReminder.setImageResource(R.drawable.unchoose_one);
                }
            }else {
                //离线语音开关
                if ("off".equals(ivDevOffline.getTag())){
                    ivDevOffline.setTag("on");
                    ivDevOffline.setImageResource(R.drawable.choose_one);
                }else {
                    ivDevOffline.setTag("off");
                    ivDevOffline.setImageResource(R.drawable.unchoose_one);
                }
            }
        }else {
            // On failure, the field changed before sending is rolled back from the unchanged tag.
            // A reminder tag of "on" gives silentModeSwitch false, and an offline tag of "on"
            // gives offlineVoiceEnable true.
            if (flag == 0) {
                silentModeSwitch = !"on".equals(ivVoiceReminder.getTag());
            } else {
                offlineVoiceEnable = "on".equals(ivDevOffline.getTag());
            }
            ToastUtils.showShort(getString(R.string.device_add_tip470));
        }
    }

    @Override
    public void onSetonAudioOutputBack(BaseResult baseResult) {
        // Success here needs only isResult(). After a failed set, the slider stays where the user
        // released it and a toast is the only sign of the failure.
        if(baseResult != null && baseResult.isResult()){
            ToastUtils.showShort(getString(R.string.device_add_tip469));
        }else
            ToastUtils.showShort(getString(R.string.device_add_tip470));
    }

}
