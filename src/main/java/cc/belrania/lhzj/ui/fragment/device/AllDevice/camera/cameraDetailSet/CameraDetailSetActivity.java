/*
 * Shows a camera's settings screen and relays changes to the camera or to local storage. Model,
 * serial and firmware come from the launching intent, and the call type comes from the local
 * CameraDao record for the MAC. Time zone and video-input options are requested through the
 * presenter and filled in by its callbacks. Three popups edit orientation, night mode and call
 * type; orientation and night send the whole mVideoInfo through the presenter and update the
 * screen only in onSetVideoOptionsBack, while call type is saved locally at once. The tags on the
 * picture, night and call TextViews hold the current choice that handlers, callbacks and popup
 * styling read.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone.CameraTimeZoneActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume.CameraVolumeActivity;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.mn.bean.restfull.DevicesBean;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CameraDetailSetActivity extends BaseActivity<CameraDetailSetPresenter> implements CameraDetailSetContract.View{

    /**
     * Parcelable extra whose MAC keys every presenter request and every CameraDao call on this
     * screen.
     */
    private DeviceItem deviceItem;

    /**
     * Serializable extra that may be absent; only initData reads it.
     */
    private DevicesBean deviceBean = null;

    /**
     * Local record found by MAC; only its call type is used, and it may be null.
     */
    private CameraBean cameraBean;

    /**
     * Last video-input options read from the device. It is null until onGetVideoOptionsCallBack
     * succeeds, and again after a rejected change until the options are read again. The popup
     * handlers change this object and send it whole, so fields they don't
     * touch keep the values the device reported.
     */
    private VideoInOptBean mVideoInfo;

    @BindView(R.id.title) TextView title;
    @BindView(R.id.right) ImageView right;

    @BindView(R.id.number) TextView number;

    @BindView(R.id.model) TextView model;

    @BindView(R.id.firmware) TextView firmware;

    /**
     * Tag is "0" or "1" and mirrors the stored call type. It stays null when no local record
     * exists, which keeps the call popup from opening.
     */
    @BindView(R.id.call) TextView call;

    /**
     * Tag is "up" or "down" and is set only from a device response, never directly by a click.
     */
    @BindView(R.id.picture) TextView picture;

    /**
     * Tag is "off", "auto" or "on". A loaded dayNightColor other than 0, 1 or 3 sets no tag.
     */
    @BindView(R.id.night) TextView night;

    @BindView(R.id.timeZone) TextView timeZone;

    /**
     * Filled by CameraDetailSetActivity_MembersInjector. It reads and writes the call type stored
     * for a MAC.
     */
    @Inject
    public CameraDao cameraDao;

    /**
     * Built once in initPop, shown from onClick and dismissed in onDestroy.
     */
    private PopupWindow pushPop,nightPop,callPop;

    /**
     * Option rows inside the popups; the change*View methods swap their backgrounds to mark the
     * current choice.
     */
    private LinearLayout up,down,open,close,auto,phone,talk;

    private ImageView upImg,downImg,openImg,closeImg,autoImg,phoneImg,talkImg;

    /**
     * Inflated popup roots. Each is also the anchor passed to showAtLocation.
     */
    private View upView,nightView,callView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras and the deviceItem entry must be present, since deviceItem.getMac() is used
        // below without a check.
        Bundle extras = getIntent().getExtras();
        deviceItem = extras.getParcelable("deviceItem");
        deviceBean = (DevicesBean)extras.getSerializable("deviceBean");

        title.setText(R.string.device_add_tip429);
        right.setVisibility(View.INVISIBLE);

        cameraBean = cameraDao.selCamera(deviceItem.getMac());
        if (cameraBean != null){
            // Call type 0 gives tag "0"; any other value gives tag "1".
            if(cameraBean.getCallType() == 0){
                call.setTag("0");
                call.setText(R.string.device_add_tip522);
            }else{
                call.setTag("1");
                call.setText(R.string.device_add_tip521);
            }
        }
        // The popups are built before the two requests, and neither orientation nor night popup
        // can open until the options request has filled mVideoInfo.
        initData();
        initPop();
        mPresenter.getTimeZoneConfig(deviceItem.getMac());
        mPresenter.getVideoInOptions(deviceItem.getMac());
    }

    private void initPop(){
        /**推送样式弹窗**/
        upView = LayoutInflater.from(this).inflate(R.layout.popup_camera_put_model, null);
        pushPop = null;
        pushPop = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The close icon only dismisses; it sends nothing.
        ImageView closePush = upView.findViewById(R.id.close);
        closePush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushPop != null && pushPop .isShowing()) {
                    pushPop.dismiss();
                }
            }
        });
        up = upView.findViewById(R.id.up);
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up clears both flip and mirror, and down sets both. Loading and the result
                // handler both read mirror.
                if (mVideoInfo != null && picture.getTag().equals("down")){
                    mVideoInfo.setFlip(false);
                    mVideoInfo.setMirror(false);
                    mPresenter.setVideoInOptions(deviceItem.getMac(),mVideoInfo);
                }
            }
        });
        upImg = upView.findViewById(R.id.upImg);
        downImg = upView.findViewById(R.id.downImg);
        down = upView.findViewById(R.id.down);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when the current orientation is up; a click on the already chosen row
                // does nothing.
                if (mVideoInfo != null && picture.getTag().equals("up")){
                    mVideoInfo.setFlip(true);
                    mVideoInfo.setMirror(true);
                    mPresenter.setVideoInOptions(deviceItem.getMac(),mVideoInfo);
                }
            }
        });

        /**夜视样式弹窗**/
        nightView = LayoutInflater.from(this).inflate(R.layout.popup_camera_night_model, null);
        nightPop = null;
        nightPop = new PopupWindow(nightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closePop = nightView.findViewById(R.id.closePop);
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nightPop != null && nightPop .isShowing()) {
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
            public void onClick(View v) {
                // The codes sent are 1 for auto, 3 for on and 0 for off, the same values
                // onGetVideoOptionsCallBack maps to the night tags. Each handler skips the request
                // when its mode is already shown.
                if (mVideoInfo != null && !"auto".equals(night.getTag())){
                    mVideoInfo.setDayNightColor(1);
                    mPresenter.setVideoInOptions(deviceItem.getMac(),mVideoInfo);
                }
            }
        });
        open = nightView.findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoInfo != null && !"on".equals(night.getTag())){
                    mVideoInfo.setDayNightColor(3);
                    mPresenter.setVideoInOptions(deviceItem.getMac(),mVideoInfo);
                }
            }
        });
        close = nightView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoInfo != null && !"off".equals(night.getTag())){
                    mVideoInfo.setDayNightColor(0);
                    mPresenter.setVideoInOptions(deviceItem.getMac(),mVideoInfo);
                }
            }
        });

        /**通话样式弹窗**/
        callView = LayoutInflater.from(this).inflate(R.layout.popup_camera_call_type, null);
        callPop = null;
        callPop = new PopupWindow(callView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeCall = callView.findViewById(R.id.closeCall);
        closeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callPop != null && callPop .isShowing()) {
                    callPop.dismiss();
                }
            }
        });
        phone = callView.findViewById(R.id.phone);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be checked before changeCallView, because that method flips it from
                // "0" to "1". Only local storage changes here; no request reaches the camera.
                if (call.getTag().equals("0")){
                    changeCallView();
                    cameraDao.updateCameraCallType(1,deviceItem.getMac());
                    call.setText(R.string.device_add_tip521);
                }
            }
        });
        phoneImg = callView.findViewById(R.id.phoneImg);
        talkImg = callView.findViewById(R.id.talkImg);
        talk = callView.findViewById(R.id.talk);
        talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse of the phone handler: flips the tag to "0" and stores 0.
                if (call.getTag().equals("1")){
                    changeCallView();
                    cameraDao.updateCameraCallType(0,deviceItem.getMac());
                    call.setText(R.string.device_add_tip522);
                }
            }
        });
    }

    /**
     * 显示设备型号、序列号和固件版本
     */
    private void initData(){
        // A field is written only when it is non-empty, so the layout's default text stays
        // otherwise.
        if (deviceBean != null) {
            if (!TextUtils.isEmpty(deviceBean.getModel()))
                model.setText(deviceBean.getModel());
            if (!TextUtils.isEmpty(deviceBean.getSn()))
                number.setText(deviceBean.getSn());
            if (!TextUtils.isEmpty(deviceBean.getVer()))
                firmware.setText(deviceBean.getVer());
        }
    }

    @Override
    protected void initInjector() {
        // Runs the members injector, which sets mPresenter and cameraDao.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back,R.id.time,R.id.reStart,R.id.putModel,R.id.nightModel,R.id.volume,R.id.callModel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reStart:
                // After the user confirms, the reboot is requested and the screen closes without
                // waiting for the response.
                PromptPopUtil.getInstance().showCameraRestart(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.rebootDevice(deviceItem.getMac());
                        finish();
                    }
                });
                break;
            case R.id.time://时区设置
                // The time zone screen gets only deviceItem. A new zone comes back through
                // onMessage.
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle,CameraTimeZoneActivity.class);
                break;
            case R.id.volume:
                Bundle bun = new Bundle();
                bun.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bun,CameraVolumeActivity.class);
                break;
            case R.id.putModel://推送样式
                // Opens only after video options have loaded. changePushView then marks the
                // current orientation from the picture tag.
                if (pushPop != null && !pushPop.isShowing() && mVideoInfo != null) {
                    pushPop.showAtLocation(upView, Gravity.CENTER, -1, -1);
                    changePushView();
                }
                break;
            case R.id.nightModel://夜视样式
                if (nightPop != null && !nightPop.isShowing() && mVideoInfo != null) {
                    nightPop.showAtLocation(nightView, Gravity.CENTER, -1, -1);
                    changeNightView();
                }
                break;
            case R.id.callModel://通话样式
                // Styles inline rather than calling changeCallView, because that method would also
                // flip the tag. Tag "0" marks talk and tag "1" marks phone.
                if (callPop != null && !callPop.isShowing() && call.getTag() != null) {
                    callPop.showAtLocation(callView, Gravity.CENTER, -1, -1);
                    if (call.getTag().equals("0")){
                        phone.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
                        talk.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
                        phoneImg.setImageResource(R.drawable.phone_uncheck);
                        talkImg.setImageResource(R.drawable.talk_check);
                    }else{
                        phone.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
                        talk.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
                        phoneImg.setImageResource(R.drawable.phone_check);
                        talkImg.setImageResource(R.drawable.talk_uncheck);
                    }
                }
                break;
        }
    }

    @Override
    public void onTimeZoneConfigCallBack(TimeZoneBean result) {
        // The device's time zone value is used directly as an index into timezones_array. A failed
        // or empty response leaves the text as it was.
        String[] timeZones = getResources().getStringArray(R.array.timezones_array);
        if (result != null && result.isResult() && result.getParams() != null) {
            int timeZone = result.getParams().getTimeZone();
            this.timeZone.setText(timeZones[timeZone]);
        }
    }

    @Override
    public void onGetVideoOptionsCallBack(VideoOptionsBean result) {
        if (result != null && result.isResult() && result.getParams() != null) {
            // Keeps the response's params object itself. Later popup edits mutate it and send it
            // back whole.
            mVideoInfo = result.getParams();
            // Only mirror decides the orientation tag; flip is not read. Example: mirror true
            // gives tag "down" and text tip460.
            if (mVideoInfo.isMirror()){
                picture.setTag("down");
                picture.setText(R.string.device_add_tip460);
            }else{
                picture.setTag("up");
                picture.setText(R.string.device_add_tip459);
            }
            // Any other dayNightColor leaves the night tag and text unchanged.
            if (mVideoInfo.getDayNightColor() == 0){
                night.setTag("off");
                night.setText(R.string.device_add_tip67);
            }else if(mVideoInfo.getDayNightColor() == 1) {
                night.setTag("auto");
                night.setText(R.string.device_add_tip461);
            }else if(mVideoInfo.getDayNightColor() == 3) {
                night.setTag("on");
                night.setText(R.string.device_add_tip65);
            }
        }
    }

    @Override
    public void onSetVideoOptionsBack(BaseResult result) {
        // One request changes one setting, so the branches are checked in order. An orientation
        // change is checked first. If the picture tag already agrees with mirror, the response is
        // treated as a night change. The night tag then follows dayNightColor, and any value
        // besides 1 and 3 shows as off.
        if (result != null && result.isResult() && mVideoInfo != null){
            if (picture.getTag().equals("down")&&!mVideoInfo.isMirror()){
                picture.setTag("up");
                changePushView();
                picture.setText(R.string.device_add_tip459);
            }else if (picture.getTag().equals("up")&&mVideoInfo.isMirror()){
                picture.setTag("down");
                picture.setText(R.string.device_add_tip460);
                changePushView();
            }else if (mVideoInfo.getDayNightColor() == 3){
                night.setTag("on");
                night.setText(R.string.device_add_tip65);
                changeNightView();
            }else if(mVideoInfo.getDayNightColor() == 1) {
                night.setTag("auto");
                night.setText(R.string.device_add_tip461);
                changeNightView();
            }else{
                night.setTag("off");
                night.setText(R.string.device_add_tip67);
                changeNightView();
            }
        }else if (mVideoInfo != null){
            mVideoInfo = null;
            mPresenter.getVideoInOptions(deviceItem.getMac());
        }
    }

    /**
     * Any tag other than "up" styles the down row as chosen.
     */
    private void changePushView(){
        if (picture == null) return;
        if (picture.getTag().equals("up")){
            up.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            down.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            upImg.setImageResource(R.drawable.up_check_set);
            downImg.setImageResource(R.drawable.down_uncheck_set);
        }else{
            up.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            down.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            upImg.setImageResource(R.drawable.up_uncheck_set);
            downImg.setImageResource(R.drawable.down_check_set);
        }
    }

    /**
     * A tag outside "auto", "on" and "off" leaves the popup styling untouched.
     */
    private void changeNightView(){
        if (night == null) return;
        if ("auto".equals(night.getTag())){
            auto.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            open.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            close.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            autoImg.setImageResource(R.drawable.night_auto_check);
            openImg.setImageResource(R.drawable.night_on_uncheck);
            closeImg.setImageResource(R.drawable.night_off_uncheck);
        }else if ("on".equals(night.getTag())){
            auto.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            open.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            close.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            autoImg.setImageResource(R.drawable.night_auto_uncheck);
            openImg.setImageResource(R.drawable.night_on_check);
            closeImg.setImageResource(R.drawable.night_off_uncheck);
        }else if ("off".equals(night.getTag())){
            auto.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            open.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            close.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            autoImg.setImageResource(R.drawable.night_auto_uncheck);
            openImg.setImageResource(R.drawable.night_on_uncheck);
            closeImg.setImageResource(R.drawable.night_off_check);
        }
    }

    /**
     * Flips the tag as well as restyling the rows, so each change must call it exactly once.
     * Example: tag "0" becomes "1" with phone marked.
     */
    private void changeCallView(){
        if (call == null) return;
        if (call.getTag().equals("0")){
            phone.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            talk.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            phoneImg.setImageResource(R.drawable.phone_check);
            talkImg.setImageResource(R.drawable.talk_uncheck);
            call.setTag("1");
        }else{
            phone.setBackground(ContextCompat.getDrawable(this,R.drawable.push_unchoose_out_shape));
            talk.setBackground(ContextCompat.getDrawable(this,R.drawable.push_choose_out_shape));
            phoneImg.setImageResource(R.drawable.phone_uncheck);
            talkImg.setImageResource(R.drawable.talk_check);
            call.setTag("0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Messages with code 1084 carry the new time zone's display text as a String.
        // ThreadMode.MAIN delivers them on the main thread, so the TextView can be set directly.
        if (message.getCode() == 1084){
            String zone = (String)message.getData();
            timeZone.setText(zone);
        }
    }

    @Override
    protected void onDestroy() {
        // Open popups are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (pushPop != null) pushPop.dismiss();
        if (nightPop != null) nightPop.dismiss();
        if (callPop != null) callPop.dismiss();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout that the @BindView fields and @OnClick ids bind to.
        return R.layout.activity_camera_detail_set;
    }
}
