/*
 * Settings screen for one sub-device passed in as the "deviceItem" extra. It shows the device's
 * icon, name, room, versions and MAC, and it offers renaming, a new icon from camera or gallery,
 * room choice, sharing, feedback, related control and removal. Network work goes through the
 * presenter, and results return in the callbacks. In each callback, 0 means success, 1303
 * refreshes the token and resends the last action recorded in action, and 1302 or 1304 exits the
 * app. Removal shows a loading popup and starts a timer. The wait ends on the leave callback, on
 * EventBus code 1201 with a non-"0" state for this MAC, or on the timer finishing.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.ReceiveFromCloudChildInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.shareDevice.ShareDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.RelateControlActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ThreeSwitchSetActivity extends BaseActivity<ThreeSwitchSetPresenter> implements ThreeSwitchSetContract.View, MTimerTask.OnTimerListener {
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PHOTO = 101;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.stackVersion)
    TextView stackVersion;
    @BindView(R.id.zclVersion)
    TextView zclVersion;
    @BindView(R.id.macTxt)
    TextView macTxt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    /**
     * Shared Glide options so the default icon shows both while loading and when loading fails.
     */
    private RequestOptions requestOptions;
    private DeviceItem deviceItem;
    /**
     * Last text typed in the rename popup; it is kept after the popup closes so a token refresh
     * can resend the same name.
     */
    private String name = null;
    /**
     * Last network action started here: -1 none, 1 rename, 2 remove; refreshTokenCallBack reads it
     * to choose what to resend.
     */
    private int action = -1;
    /**
     * Times out the removal wait; OnTimerFinished closes the loading popup when no reply has ended
     * it first.
     */
    private MTimerTask mTimerTask;
    /**
     * Camera output file, set before the camera opens and read back in onActivityResult, so it
     * must survive until the result arrives.
     */
    private File tempFile;
    @BindView(R.id.related)
    RelativeLayout related;
    @BindView(R.id.view)
    View view;
    /**
     * Device types that keep the related-control row and its view visible; every other type has
     * both hidden.
     */
    private String[] deviceType = {"1001", "1002", "1101", "1102", "1103", "1104"};
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Current member record, whose role decides whether removal is allowed.
     */
    private MemberInfo memberInfo;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The member record is looked up with the family id from the application, not with a user
        // id of its own.
        memberInfo = memberInfoDao.queryMemberInfoByUserId(MyApplication.getInstance().getFamilyId());
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
        mTimerTask = new MTimerTask(this);
        // Requires the launching intent to carry a "deviceItem" parcelable; every later step reads
        // from it.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        if (!Arrays.asList(deviceType).contains(deviceItem.getDeviceType())) {
            view.setVisibility(View.GONE);
            related.setVisibility(View.GONE);
        }
        Glide.with(this).load(Constant.IMAGE_HOST + deviceItem.getDeviceIcon()).apply(requestOptions).into(touxiang);
        deviceName.setText(deviceItem.getDeviceName());
        // The room label comes from the locally stored sub-device record for this MAC, not from
        // deviceItem, and falls back to a default text when that name is empty.
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if(TextUtils.isEmpty(subDeviceInfo.getRoomName())){
            roomName.setText(R.string.device_add_tip58);
        }else{
            roomName.setText(subDeviceInfo.getRoomName());
        }
        if (!TextUtils.isEmpty(deviceItem.getStackVersion())) {
            stackVersion.setText(deviceItem.getStackVersion());
        }
        if (!TextUtils.isEmpty(deviceItem.getzCLVersion())) {
            zclVersion.setText(deviceItem.getzCLVersion());
        }
        macTxt.setText(deviceItem.getMac());
        title.setText(R.string.person_set);
        right.setVisibility(View.INVISIBLE);
        // The query object carries only gateway MAC, MAC and device type, which is what the
        // presenter is given to look the device up.
        SubDeviceInfo m1=new SubDeviceInfo();
        m1.setGatewayMac(deviceItem.getGateWayMac());
        m1.setMac(deviceItem.getMac());
        m1.setDeviceType(deviceItem.getDeviceType());
        mPresenter.getSubDeviceInfo(m1);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_switch_set;
    }
    @OnClick({R.id.touxiang, R.id.followSet, R.id.removeDevice, R.id.back, R.id.deviceName, R.id.feedback, R.id.share, R.id.setRoom, R.id.related})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.deviceName://编辑设备名称
                PromptPopUtil.getInstance().showEditDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ThreeSwitchSetActivity.this.name = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejects no input, blank input and a name equal to the current label, and
                        // closes the popup in every case.
                        if (name == null || name.trim().isEmpty() || name.equals(deviceName.getText().toString().trim())) {
                            ToastUtils.showShort(R.string.device_add_tip320);
                        } else {
                            mPresenter.changeSubDeviceName(deviceItem.getMac(), name);
                            // Recorded so that a 1303 reply makes refreshTokenCallBack resend the
                            // rename with the same name.
                            action = 1;
                        }
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.touxiang://更换设备图标
                PromptPopUtil.getInstance().showChooseHeadImg(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        try {
                            gotoSystemCamera(REQUEST_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        gotoSystemPhoto(REQUEST_PHOTO);
                    }
                });
                break;
            case R.id.setRoom://设置所属房间
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle, DeviceLocationActivity.class);
                break;
            case R.id.share://共享设备
                ActivityUtils.startActivity(ShareDeviceActivity.class);
                break;
            case R.id.removeDevice://移除设备
                // Role 0 may not remove devices and only gets a toast; any other role gets the
                // confirmation popup.
                if (memberInfo.getUserRole() != 0) {
                    PromptPopUtil.getInstance().showRemoveDeviceTip(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks removal as the pending action, starts the timeout, sends the
                            // leave request, then swaps the confirmation popup for a loading
                            // popup.
                            action = 2;
                            mTimerTask.postDelayed(6000, -1);
                            mPresenter.subDeviceLeave(deviceItem.getMac());
                            PromptPopUtil.getInstance().dismissPop();
                            PromptPopUtil.getInstance().showLoad(ThreeSwitchSetActivity.this);
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
            case R.id.feedback://意见反馈
                bundle = new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle, FeedbackActivity.class);
                break;
            case R.id.related://其他关联控制
                bundle = new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                ActivityUtils.startActivity(bundle, RelateControlActivity.class);
                break;
        }
    }

    /**
     * 调用照相机
     */
    public void gotoSystemCamera(int requestCode) throws IOException {
        tempFile = CommonDateUtil.createFileIfNeed("lohe_head_image.jpg");
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > 23) {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "cc.belrania.lhzj.fileProvider", tempFile));
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        intentCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result comes back in onActivityResult under the same request code, with the photo
        // written to tempFile.
        this.startActivityForResult(intentCamera, requestCode);
    }

    /**
     * 调用系统相册
     */
    public void gotoSystemPhoto(int requestCode) {
        // The chooser wraps the gallery pick so the user can choose which app returns the image
        // URI.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                getString(R.string.persondetail_choosePic)), requestCode);
    }

    /**
     * 打开裁剪Activity
     */
    private void crop(Uri uri) {
        // Hands the picked or captured image to HeadSettingActivity with type 1 for cropping; it
        // is started without a result callback.
        Intent intent = new Intent();
        intent.setClass(this, HeadSettingActivity.class);
        intent.setData(uri);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // 点击确定，拍照成功
                if (resultCode == RESULT_OK) {
                    if (CommonDateUtil.hasSdcard()) {
                        // Within the app's own activities the plain file URI is used even on newer
                        // API levels.
                        Uri resUri = Uri.fromFile(tempFile);
                        if (resUri == null)
                            return;
                        crop(resUri);
                    } else {
                        Toast.makeText(this, R.string.persondetail_noSD,
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case REQUEST_PHOTO:
                // The result code is not checked here, so only a missing data intent skips
                // cropping.
                if (data != null) {
                    crop(data.getData());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the popup and the timer so neither acts on this screen after it is gone.
        super.onDestroy();
        PromptPopUtil.getInstance().dismissPop();
        mTimerTask.stopPostDelay();
    }

    @Override
    public void getSubDeviceInfoCallBack(DataResponse subDeviceInfoMap) {

    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            // On success the label and the local record both take the new name, keeping this
            // screen and the stored list in step.
            deviceName.setText(name);
            subDeviceInfoDao.upDateSubDeviceName(deviceItem.getMac(), name);
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() == 0) {
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    @Override
    public void subDeviceLeaveCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // On success the local record is deleted and the app returns to MainActivity, since this
        // device no longer exists.
        if (errorCode == 0) {
            PromptPopUtil.getInstance().dismissPop();
            subDeviceInfoDao.delSubDeviceInfoByMac(deviceItem.getMac());
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else if (errorCode == 1303) {
            // The loading popup and the timer keep running while the token is refreshed and the
            // removal is resent.
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            PromptPopUtil.getInstance().dismissPop();
            // Other errors end the wait at once so the timeout toast does not follow the error
            // toast.
            mTimerTask.stopPostDelay();
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        if (dataResponse.getErrorCode() == 0) {
            // The new token is stored under "accessToken" before the retry so the resent request
            // uses it; a failed refresh resends nothing.
            Map<String, String> token = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", token.get("accessToken"));
            if (action == 1) {
                mPresenter.changeSubDeviceName(deviceItem.getMac(), name);
            } else if (action == 2) {
                mPresenter.subDeviceLeave(deviceItem.getMac());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            // Room chosen elsewhere: both deviceItem and the label are updated, so later screens
            // opened from here get the new room.
            case 1023:
                RoomInfo roomInfo = (RoomInfo) message.getData();
                deviceItem.setRoomId(roomInfo.getId());
                deviceItem.setRoomName(roomInfo.getName());
                roomName.setText(roomInfo.getName());
                break;
            case 1201:
                ReceiveFromCloudChildInfo childInfo = (ReceiveFromCloudChildInfo) message.getData();
                // Reports for other devices are ignored; a non-"0" state ends the removal wait
                // with an error, while "0" leaves success to the leave callback.
                if (!childInfo.getChildMac().equals(deviceItem.getMac())) return;
                if (!childInfo.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    mTimerTask.stopPostDelay();
                    ToastUtils.showShort(R.string.device_add_tip688);
                }
                break;
        }
    }

    @Override
    public void OnTimerRun(long numSeconds) {

    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip338);
    }
}
