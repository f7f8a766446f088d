/*
 * Shows a camera's settings screen. It reads the DeviceItem and DevicesBean from the launch
 * extras, fills the device and room labels, and sends each row click to a sub-screen that gets the
 * same objects in a new Bundle. Removal takes two steps: a click opens PwdCheckActivity, and only
 * a later EventBus message with code 1085 asks CameraSetPresenter to unbind. The server's answer
 * comes back through unBindCallBack. Rename and room-change messages update both the in-memory
 * deviceItem and the labels, so sub-screens opened afterwards get the fresh values.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

import MNSDK.MNOpenSDK;
import MNSDK.inface.MNOpenSDKInterface;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.CameraDetailSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName.CameraNameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNet.CameraNetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.CameraNewsSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet.CameraTfSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.setting.DevBaseInfoBean;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CameraSetActivity extends BaseActivity<CameraSetPresenter> implements CameraSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.roomName)
    TextView roomName;
    /**
     * Comes from the "deviceItem" extra. The rename and room events change it, and it is the
     * object forwarded to sub-screens, so they see those changes.
     */
    private DeviceItem deviceItem;
    /**
     * Only read from the extras and forwarded to the network, detail and TF screens; nothing here
     * changes it.
     */
    private DevicesBean deviceBean = null;
    /**
     * Looked up by family id in initView. Its user role decides whether removal may proceed, so
     * onClick relies on that lookup having returned a row.
     */
    private MemberInfo memberInfo;

    @Inject
    public CameraDao cameraDao;
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public ProductsDao productsDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are expected: deviceItem is dereferenced straight away, so a launch without
        // it fails here.
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        deviceBean = (DevicesBean) bundle.getSerializable("deviceBean");

        memberInfo = memberInfoDao.queryMemberInfoByUserId(MyApplication.getInstance().getFamilyId());

        // A blank name, or the literal text "null", falls back to the product name found by
        // prodCode. If no product matches, the label keeps its current text.
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null)
                deviceName.setText(product.getProdName());
        } else {
            deviceName.setText(deviceItem.getDeviceName());
        }

        if (TextUtils.isEmpty(deviceItem.getRoomName()) || deviceItem.getRoomName().equals("null")) {
            // The placeholder room text is set only when the device name itself is the string
            // "null". Otherwise an empty room name leaves roomName untouched.
            if ("null".equals(deviceItem.getDeviceName())) roomName.setText(R.string.device_add_tip58);
        } else {
            roomName.setText(deviceItem.getRoomName());
        }

        title.setText(R.string.home_tip96);
        // INVISIBLE hides the right-hand icon but keeps its layout space, so the title does not
        // shift.
        right.setVisibility(View.INVISIBLE);
        MNOpenSDK.getDeviceBaseInfo(deviceItem.getMac(), new MNOpenSDKInterface.GetDeviceBaseInfoCallBack() {
            @Override
            public void onGetDeviceBaseInfo(DevBaseInfoBean devBaseInfoBean) {

            }
        });
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and the three DAO fields; initView depends on memberInfoDao and
        // productsDao being set.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.editName, R.id.roomLay, R.id.net, R.id.news, R.id.set, R.id.tfSet, R.id.feedback, R.id.reset, R.id.removeDevice})
    public void onClick(View v) {
        // Each click gets a fresh Bundle, so extras meant for one target never carry over to the
        // next launch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.editName:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, CameraNameActivity.class);
                break;
            case R.id.roomLay:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, DeviceLocationActivity.class);
                break;
            case R.id.net:
                // The network screen receives only the DevicesBean, not the DeviceItem.
                bundle.putSerializable("deviceBean", deviceBean);
                ActivityUtils.startActivity(bundle, CameraNetActivity.class);
                break;
            case R.id.news:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, CameraNewsSetActivity.class);
                break;
            case R.id.set:
                bundle.putParcelable("deviceItem", deviceItem);
                bundle.putSerializable("deviceBean", deviceBean);
                ActivityUtils.startActivity(bundle, CameraDetailSetActivity.class);
                break;
            case R.id.tfSet:
                bundle.putParcelable("deviceItem", deviceItem);
                bundle.putSerializable("deviceBean", deviceBean);
                ActivityUtils.startActivity(bundle, CameraTfSetActivity.class);
                break;
            case R.id.feedback:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, FeedbackActivity.class);
                break;
            case R.id.reset:
                break;
            case R.id.removeDevice:
                // Role 0 is refused with a toast. Any other role goes to the password check opened
                // with type 3, and removal continues only when event 1085 arrives in onMessage.
                if (memberInfo.getUserRole() != 0) {
                    bundle.putInt("type", 3);
                    ActivityUtils.startActivity(bundle, PwdCheckActivity.class);
                } else
                    ToastUtils.showShort(R.string.family_roomtip14);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the labels can be updated directly whatever thread posted
     * the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // device removal confirmed
            case 1085:
                // The device's mac is passed as the sn that the presenter sends to the server.
                mPresenter.unBind(deviceItem.getMac());
                break;
            // room changed
            case 1091:
                // The data is cast without checks: a 1091 message must carry a RoomInfo and a 1116
                // message a String, or a ClassCastException follows.
                RoomInfo roomInfo = (RoomInfo) eventMessage.getData();
                deviceItem.setRoomId(roomInfo.getId());
                deviceItem.setRoomName(roomInfo.getName());
                roomName.setText(roomInfo.getName());
                break;
            // device renamed
            case 1116:
                String name = (String) eventMessage.getData();
                deviceItem.setDeviceName(name);
                deviceName.setText(name);
                break;
        }
    }

    @Override
    public void unBindCallBack(DataResponse response) {
        // On code 0 the local camera record is deleted, MainActivity is started and this screen
        // closes. Code 1303 refreshes the token, 1302 and 1304 hand the code to exitApp, and any
        // other code shows its mapped error text.
        switch (response.getErrorCode()) {
            case 0:
                ToastUtils.showShort(R.string.device_add_tip738);
                // Keyed by family id, user id and the same mac that was sent to the server as sn.
                cameraDao.delCameraBySn(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), deviceItem.getMac());
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
            case 1303:
                // The unbind request is not re-sent after this refresh.
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }

    }
}
