/*
 * Settings screen for an infrared air-conditioner. It shows the name, room, brand and firmware
 * version from the deviceItem and irDevice extras, and each row opens another screen with both
 * objects in the bundle. Results arrive through onMessage: rename and room events update the
 * labels in place, and code 1110 asks the presenter to unbind the device on the server.
 * irUnbindingCallBack then either deletes the local record, starts a gateway sync and returns to
 * MainActivity, or handles token and error codes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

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
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange.IrAirBrandChangeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirInfo.IrAirInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate.IrAirUpdateActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class IrAirSetActivity extends BaseActivity<IrAirSetPresenter> implements IrAirSetContract.View{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.brandName)
    TextView brandName;
    @BindView(R.id.versionCode)
    TextView versionCode;
    private DeviceItem deviceItem;
    private IrDevice irDevice;
    private MemberInfo memberInfo;
    /**
     * Set together with irDeviceDao and the presenter by IrAirSetActivity_MembersInjector, which
     * initInjector triggers through mActivityComponent.
     */
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public IrDeviceDao irDeviceDao;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {



        Bundle extras = getIntent().getExtras();
        // deviceItem must be present. irDevice may be null, in which case brand and version stay
        // blank and onClick ignores every button except back.
        deviceItem=extras.getParcelable("deviceItem");
        irDevice=extras.getParcelable("irDevice");


        initLayout();
    }

    private void initLayout(){

        title.setText(R.string.home_tip96);
        right.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(deviceItem.getName())){
            deviceName.setText(deviceItem.getName());
        }

        // A room name equal to the literal text "null" counts as empty and shows the default-room
        // string, just like a missing one.
        if (!TextUtils.isEmpty(deviceItem.getRoomName())&&!deviceItem.getRoomName().equals("null")){
            roomName.setText(deviceItem.getRoomName());
        }else {
            roomName.setText(R.string.device_add_tip58);
        }

        // Brand and version only overwrite the layout text when irDevice exists and the value is
        // non-empty.
        if (irDevice!=null&&!TextUtils.isEmpty(irDevice.getIrLibPp())){

            brandName.setText(irDevice.getIrLibPp());

        }

        if (irDevice!=null&&!TextUtils.isEmpty(irDevice.getFwVersion())){

            versionCode.setText(irDevice.getFwVersion());

        }

        // memberInfo is looked up by the current family id, and its role later decides whether the
        // delete row may proceed.
        memberInfo=memberInfoDao.queryMemberInfoByUserId( MyApplication.getInstance().getFamilyId());


    }



    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.editName, R.id.info, R.id.version, R.id.delete, R.id.roomLay, R.id.changeBrand,R.id.back})
    public void onClick(View view) {


        // Without an irDevice nothing reacts except back.
        if (irDevice==null&&view.getId()!=R.id.back){
            return;
        }

        // Every launched screen gets the same two parcelables. editName and delete also add an int
        // extra "type", 4 and 5 respectively, for the target screen.
        Bundle bundle=new Bundle();
        bundle.putParcelable("deviceItem",deviceItem);
        bundle.putParcelable("irDevice",irDevice);

        switch (view.getId()){

            case R.id.editName:

                bundle.putInt("type",4);
                ActivityUtils.startActivity(bundle,NicknameActivity.class);

                break;
            case R.id.info:

                ActivityUtils.startActivity(bundle,IrAirInfoActivity.class);

                break;
            case R.id.version:

                ActivityUtils.startActivity(bundle,IrAirUpdateActivity.class);

                break;
            case R.id.delete:

                // role 0 may not delete the device
                if (memberInfo.getUserRole()!= 0) {
                    // For any role other than 0 the user is sent to PwdCheckActivity. The unbind
                    // request itself is sent only later, when onMessage receives code 1110.
                    bundle.putInt("type", 5);
                    ActivityUtils.startActivity(bundle, PwdCheckActivity.class);
                }else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }

                break;
            case R.id.roomLay:

                ActivityUtils.startActivity(bundle,DeviceLocationActivity.class);

                break;
            case R.id.changeBrand:

                ActivityUtils.startActivity(bundle,IrAirBrandChangeActivity.class);

                break;

            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so each case can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {

        switch (event.getCode()) {

            // device renamed
            case 1106:

                String name=(String) event.getData();
                deviceName.setText(name);

                break;
            // device moved to another room
            case 1109:

                RoomInfo roomInfo=(RoomInfo) event.getData();
                // deviceItem is updated as well as the label, so bundles built by later onClick
                // calls carry the new room id and name.
                deviceItem.setRoomId(roomInfo.getId());
                deviceItem.setRoomName(roomInfo.getName());
                roomName.setText(roomInfo.getName());

                break;

            // deletion confirmed
            case 1110:

                if (irDevice!=null){

                    mPresenter.irUnbinding(irDevice.getId());

                }

                break;

        }

    }

    @Override
    public void irUnbindingCallBack(DataResponse dataResponse) {


        int errorCode = dataResponse.getErrorCode();

        // The prompt popup is dismissed on every outcome before the error code is examined.
        PromptPopUtil.getInstance().dismissPop();

        // On code 0 the local IR record is removed by id and a "LULST" device sync is started for
        // the current family. MainActivity is then opened before this screen finishes.
        if (dataResponse.getErrorCode() == 0) {

            if (irDevice!=null){

                irDeviceDao.delIrDeviceByIds(irDevice.getId());

            }
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null,null);

            ToastUtils.showShort(R.string.device_add_tip738);
            ActivityUtils.startActivity(MainActivity.class);

            finish();

        } else if (errorCode == 1303) {

            // Only the token is refreshed here. The unbind is not re-sent, so the user has to
            // confirm deletion again.
            mPresenter.refreshToken();

        } else if (errorCode == 1302 || errorCode == 1304) {

            // 1302 and 1304 leave the app through CommonUtil.exitApp, with the caller location
            // attached.
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());

        } else {

            // Any other non-zero code is shown as a toast with the message that MessageUtil maps
            // to it.
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }


    }
}
