/*
 * Edits one of four names on a single screen: the user's nickname, a family name, a Zigbee device
 * name or an infrared device name, chosen by the "type" extra. initView reads the intent extras
 * and fills the title, the label and the edit box. Tapping the save text trims the input, records
 * the request in action and calls the matching presenter method. Each of the four result callbacks
 * does the same on error code 0: it updates a local DAO, posts EventBus messages and closes the
 * screen. Code 1303 asks the presenter for a new token, and refreshTokenCallBack stores it and
 * replays the request named by action.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ClearEditText;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称activity
 */
public class NicknameActivity extends BaseActivity<NicknamePresenter> implements NicknameContract.View {

    // 类型，1改昵称，2改家庭名称，3改设备名称，4改红外设备名称
    private int type = 1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.quhao)
    TextView quhao;
    @BindView(R.id.nicheng)
    ClearEditText nicheng;
    @Inject
    public UserDao userDao;
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public FamilyInfoDao familyInfoDao;
    @Inject
    public DeviceInfoDao deviceInfoDao;
    @Inject
    public IrDeviceDao irDeviceDao;

    // 传递过来的user数据
    private User user;
    /**
     * Used in type 2 only: it supplies the family id sent to the server and the username kept when
     * the local family row is rewritten.
     */
    private FamilyInfo familyInfo;
    /**
     * Holds the trimmed text of the last save. The callbacks and the token replay reuse this field
     * rather than reading the edit box again, so a retried request sends the same value.
     */
    private String nickname = "";
    /**
     * Set only in type 3. The same value names the device in the server request and keys the local
     * DeviceInfoDao update.
     */
    private String mac;
    private String deviceName;
    /**
     * Used in type 4 only to prefill the edit box; the rename itself goes through irDevice.
     */
    private DeviceItem deviceItem;
    /**
     * Used in type 4: its id goes into the rename request and its device serial number keys the
     * local update.
     */
    private IrDevice irDevice;
    // 刷新token后需要重试的请求
    private int action;


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The filter is installed before any text is set, so the prefilled names below pass
        // through it too. TextView.setText applies the view's input filters.
        nicheng.setFilters(new InputFilter[]{new CustomCoinNameFilter(52)});
        // 传递过来的数据
        Bundle b = getIntent().getExtras();
        // Without extras, type keeps its default of 1, so the screen opens in nickname mode with
        // an empty box.
        if (b != null) {
            user = b.getParcelable("user");
            familyInfo = b.getParcelable("familyInfo");
            type = b.getInt("type");
        }
        rightText.setVisibility(View.VISIBLE);
        right.setVisibility(View.GONE);
        if (type == 1) {
            title.setText(R.string.persondetail_editnicheng);
            quhao.setText(R.string.persondetail_nicheng);
            if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                nicheng.setText(user.getNickName());
                // Moves the cursor to the end of the prefilled name so that typing appends to it.
                nicheng.setSelection(user.getNickName().length());
            }
        } else if (type == 2) {
            title.setText(R.string.family_name);
            quhao.setText(R.string.family_name);
            if (familyInfo != null) {
                nicheng.setText(familyInfo.getName());
                nicheng.setSelection(familyInfo.getName().length());
            }
        } else if (type == 3) {
            // mac and deviceName arrive only with type 3. An empty name is replaced by a default
            // string, so the box always starts with text in this mode.
            mac = b.getString("mac");
            deviceName = b.getString("deviceName");
            title.setText(R.string.device_add_tip32);
            quhao.setText(R.string.device_add_tip62);
            if (TextUtils.isEmpty(deviceName))
                deviceName = getString(R.string.device_add_tip57);
            nicheng.setText(deviceName);
            nicheng.setSelection(deviceName.length());
        } else if (type == 4) {
            title.setText(R.string.device_add_tip668);
            // Type 4 takes two parcelables. deviceItem gives the current name and irDevice gives
            // the identifiers used on save.
            deviceItem = b.getParcelable("deviceItem");
            irDevice = b.getParcelable("irDevice");
            quhao.setText(R.string.device_add_tip62);
            if (!TextUtils.isEmpty(deviceItem.getName())) {
                nicheng.setText(deviceItem.getName());
                nicheng.setSelection(deviceItem.getName().length());
            }
        }
        // rightText acts as the save button in every mode; onClick handles it.
        rightText.setText(R.string.persondetail_save);

    }

    @OnClick({R.id.rightText, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightText:
                // Trimming means input made only of spaces counts as empty. For example, "  Bob "
                // is sent as "Bob".
                nickname = nicheng.getText().toString().trim();
                // Empty input ends the click here. Types 1 to 3 show their own toast, and type 4
                // returns without a message.
                if (TextUtils.isEmpty(nickname)) {
                    if (type == 1) {
                        ToastUtils.showShort(R.string.persondetail_nonullnicheng);
                    } else if (type == 2) {
                        ToastUtils.showShort(R.string.family_nameerror);
                    } else if (type == 3) {
                        ToastUtils.showShort(R.string.device_add_tip55);
                    }
                    return;
                }
                // action is set before each request so that a later 1303 refresh knows which call
                // to replay. Its values differ from type: nickname is action 2 and family name is
                // action 1.
                if (type == 1) {
                    action = 2;
                    mPresenter.editName(nickname);
                } else if (type == 2) {
                    action = 1;
                    // String concatenation turns the family id into the string form that the
                    // presenter expects.
                    mPresenter.editFamilyName(nickname, "" + familyInfo.getId());
                } else if (type == 3) {
                    action = 3;
                    mPresenter.changeZigbeeDeviceName(mac, nickname);
                } else if (type == 4) {
                    action = 4;
                    mPresenter.changeIrAirName("" + irDevice.getId(), nickname);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * On code 0 this posts event 1005 with the new nickname, writes it to the user row and to the
     * member row keyed by the stored "account", then closes. 1303 starts a token refresh, 1302 or
     * 1304 exit the app through CommonUtil, and any other code shows MessageUtil's text for it.
     */
    @Override
    public void editNameCallBack(DataResponse dataResponse) {
        int errorcode = dataResponse.getErrorCode();
        if (errorcode == 0) {
            EventBus.getDefault().post(new EventMessage<String>(1005, nickname));
            userDao.upDateUserInfo(nickname, "", user.getUserId(), 1);
            memberInfoDao.updateMemberNickName(nickname, SPUtils.getInstance().getString("account"));
            finish();
        } else if (errorcode == 1303) {
            mPresenter.refreshToken();
        } else if (errorcode == 1302 || errorcode == 1304) {
            CommonUtil.exitApp(errorcode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * The error handling matches editNameCallBack. On success it posts event 1000 and rewrites the
     * local family row with the new name, keeping the existing username.
     */
    @Override
    public void editFamilyNameCallBack(DataResponse dataResponse) {
        int errorcode = dataResponse.getErrorCode();
        if (errorcode == 0) {
            EventBus.getDefault().post(new EventMessage<String>(1000, nickname));
            familyInfoDao.upDateFamilyInfo("" + familyInfo.getId(), familyInfo.getUsername(), nickname);
            finish();
        } else if (errorcode == 1303) {
            mPresenter.refreshToken();
        } else if (errorcode == 1302 || errorcode == 1304) {
            CommonUtil.exitApp(errorcode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * On success the local device row is renamed before events 1021 and 1010 are posted; the other
     * codes are handled as in the other callbacks.
     */
    @Override
    public void changeZigbeeDeviceNameCallBack(DataResponse dataResponse) {
        int errorcode = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            deviceInfoDao.upDateDeviceInfo(mac, nickname);
            EventBus.getDefault().post(new EventMessage<String>(1021, nickname));
            EventBus.getDefault().post(new EventMessage<String>(1010, nickname));
            finish();
        } else if (errorcode == 1303) {
            mPresenter.refreshToken();
        } else if (errorcode == 1302 || errorcode == 1304) {
            CommonUtil.exitApp(errorcode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * The server request used the IR device's id, but the local row is updated by its serial
     * number. Events 1106 and 1107 follow the database write.
     */
    @Override
    public void changeIrAirNameCallBack(DataResponse dataResponse) {
        int errorcode = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            irDeviceDao.upDateIrDeviceName(nickname, irDevice.getDeviceSn());
            EventBus.getDefault().post(new EventMessage<String>(1106, nickname));
            EventBus.getDefault().post(new EventMessage<String>(1107, nickname));
            finish();
        } else if (errorcode == 1303) {
            mPresenter.refreshToken();
        } else if (errorcode == 1302 || errorcode == 1304) {
            CommonUtil.exitApp(errorcode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    /**
     * Acts only on code 0. It saves the new accessToken and re-sends the request named by action,
     * with the same nickname and identifiers. For example, a nickname save answered with 1303 ends
     * with editName being called a second time.
     */
    @Override
    public void refreshTokenCallBack(DataResponse response) {
        if (response.getErrorCode() == 0) {
            Map<String, String> mapObect = (Map<String, String>) response.getData();
            String accessToken = mapObect.get("accessToken");
            // The token must be saved before the replay because each presenter method reads
            // "accessToken" from SPUtils when it builds its request.
            SPUtils.getInstance().put("accessToken", accessToken);
            if (action == 1) {
                mPresenter.editFamilyName(nickname, "" + familyInfo.getId());
            } else if (action == 2) {
                mPresenter.editName(nickname);
            } else if (action == 3) {
                mPresenter.changeZigbeeDeviceName(mac, nickname);
            } else if (action == 4) {
                mPresenter.changeIrAirName("" + irDevice.getId(), nickname);
            }
        }
    }


}
