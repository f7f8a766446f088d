/*
 * Shows the details of one lock user passed in the launching intent, and lets the user rename it,
 * edit it, delete it or reveal its password. initView reads the LockUser parcelable, and
 * initLayout chooses which views to show and fill from its password type, lock user type, id,
 * state, and start and end strings. Clicks go through onClick: rename and edit open other screens
 * with the same LockUser, delete asks the presenter to remove the user, and the server's reply
 * arrives in rUserByIdCallBack. While the screen is open, an EventMessage with code 1096 updates
 * both the title and the name view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit.PwEditActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PwInfoActivity extends BaseActivity<PwInfoPresenter> implements PwInfoContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.editPw)
    TextView editPw;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.administrator)
    TextView administrator;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.pwLayout)
    RelativeLayout pwLayout;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.showImg)
    ImageView showImg;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.stateTip)
    TextView stateTip;
    @BindView(R.id.endTip)
    TextView endTip;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.rename)
    TextView rename;
    /**
     * The record being shown. It is set once in initView, passed unchanged to the rename and edit
     * screens, and supplies the two ids for the delete request.
     */
    private LockUser lockUser;
    private DateFormat dateFormat=null;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry extras with a "lockUser" parcelable, because initLayout
        // dereferences lockUser straight away.
        lockUser= (LockUser)getIntent().getExtras().getParcelable("lockUser");
        initLayout();
    }

    private void initLayout() {
            title.setText(lockUser.getLockUserNickname());
        // The right-hand title image is hidden but still takes up its space, because INVISIBLE is
        // used rather than GONE.
        right.setVisibility(View.INVISIBLE);
        dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Each branch changes only the views it names, and all others keep the visibility and text
        // set in the layout. Password type 2 changes nothing.
        switch (lockUser.getPasswordType()) {
            case 1:
                administrator.setVisibility(View.VISIBLE);
                tip.setVisibility(View.VISIBLE);
                administrator.setText(lockUser.getLockUserNickname());
                tip.setText(R.string.device_add_tip577);
                // Edit and delete are offered only when the lock user id is above 3. An id of 3 or
                // less, for example 3, hides both.
                if (lockUser.getLockUserId() > Long.valueOf(3)) {

                    editPw.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                } else {
                    editPw.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                break;
            case 3:
                administrator.setVisibility(View.GONE);
                editPw.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                pwLayout.setVisibility(View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                stateTip.setVisibility(View.VISIBLE);
                // The stored password is AES-decrypted with Constant.AES_KEY for display. The
                // input type then masks it until showImg is tapped.
                password.setText(AESUtil.decrypt(lockUser.getPassword(), Constant.AES_KEY));
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    // State 0 shows the same text as the type 1 tip, in color28. Any other state
                    // shows tip589 in color1.
                    if (lockUser.getState() == 0) {
                        state.setText(R.string.device_add_tip577);
                        state.setTextColor(ContextCompat.getColor(this, R.color.color28));
                    } else {
                        state.setText(R.string.device_add_tip589);
                        state.setTextColor(ContextCompat.getColor(this, R.color.color1));
                    }

                // stateTip gets the tip590 format filled with the end string only when an end
                // exists. Otherwise it is visible but keeps its layout text.
                String tipFormat = getString(R.string.device_add_tip590);
                if (!TextUtils.isEmpty(lockUser.getEnd())){
                    stateTip.setText(String.format(tipFormat, lockUser.getEnd()));
                }


                break;
            case 4:
                administrator.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                pwLayout.setVisibility(View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                stateTip.setVisibility(View.VISIBLE);
                endTip.setVisibility(View.VISIBLE);
                password.setText(AESUtil.decrypt(lockUser.getPassword(),Constant.AES_KEY));
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The end string is parsed with TimeUtils.string2Millis using the library's
                // default pattern and compared with the current time. For example, an end one hour
                // ago marks the password expired, hides rename and edit, and skips the state
                // check. An empty end is never treated as expired.
                String end = lockUser.getEnd();

                    //结束时间小于当前时间，已过期
                    if (!TextUtils.isEmpty(end) && TimeUtils.string2Millis(end) < TimeUtils.date2Millis(new Date())) {
                        state.setText(R.string.device_add_tip632);
                        state.setTextColor(ContextCompat.getColor(this, R.color.black));
                       rename .setVisibility(View.GONE);
                        editPw.setVisibility(View.GONE);
                    } else {
                        if (lockUser.getState() == 0) {
                            state.setText(R.string.device_add_tip577);
                            state.setTextColor(ContextCompat.getColor(this, R.color.color28));
                        } else {
                            state.setText(R.string.device_add_tip589);
                            state.setTextColor(ContextCompat.getColor(this, R.color.color1));
                        }
                    }
                // start is shown after the tip237 label and a colon, and end through the tip590
                // format. Each is set only when non-empty, so an empty value leaves that line with
                // its layout text.
                if (!TextUtils.isEmpty(lockUser.getStart())) {
                    stateTip.setText(getString(R.string.device_add_tip237) + ":" + lockUser.getStart());
                }
                if (!TextUtils.isEmpty(lockUser.getEnd())) {
                    endTip.setText(String.format(getString(R.string.device_add_tip590), lockUser.getEnd()));
                }
                break;

                // Any other password type falls back on the lock user type. Types 1 and 3 each get
                // their own tip text and background image, and other values keep the layout
                // defaults. In this branch edit is always hidden, and delete follows the same
                // id-above-3 rule as password type 1.
                default:
                    if (lockUser.getLockUserType()==1){
                        administrator.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.VISIBLE);
                        administrator.setText(lockUser.getLockUserNickname());
                        tip.setText(R.string.device_add_tip606);
                        bg.setImageResource(R.drawable.finger_img_sec);

                    }else if (lockUser.getLockUserType()==3){
                        administrator.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.VISIBLE);
                        administrator.setText(lockUser.getLockUserNickname());
                        tip.setText(R.string.device_add_tip607);
                        bg.setImageResource(R.drawable.card_img);
                    }
                    if (lockUser.getLockUserId() > Long.valueOf(3)) {

                        editPw.setVisibility(View.GONE);
                        delete.setVisibility(View.VISIBLE);
                    } else {
                        editPw.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                    }
                    break;





        }
    }

    @Override
    protected void initInjector() {

        // Fills mPresenter through the activity component; PwInfoActivity_MembersInjector shows
        // how the presenter field is set.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.rename,R.id.delete, R.id.editPw,R.id.showImg})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Action 0 and the same LockUser are passed to the rename screen. A successful rename
            // comes back through onMessage rather than through a result.
            case R.id.rename:
                bundle = new Bundle();
                bundle.putParcelable("lockUser",lockUser);
                bundle.putInt("action", 0);
                ActivityUtils.startActivity(bundle, PwRenameActivity.class);
                break;
            case R.id.editPw:
                bundle = new Bundle();
                bundle.putParcelable("lockUser",lockUser);
                ActivityUtils.startActivity(bundle, PwEditActivity.class);
                break;
            case R.id.showImg:
                // The showImg tag holds the toggle state: "0" means masked and "1" means shown.
                // Each tap changes the input type, tag and icon together so they stay in step.
                // getTag() must already hold a value on the first tap.
                if (showImg.getTag().equals("0")) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    password.setGravity(Gravity.CENTER);
                    showImg.setTag("1");
                    showImg.setImageResource(R.drawable.login_password_on);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setGravity(Gravity.CENTER);
                    showImg.setTag("0");
                    showImg.setImageResource(R.drawable.login_password_off);
                }
                break;
            case R.id.delete:
                // Delete sends the lock's wifiLockId as id and the record's own id as
                // lockUserPrimaryKey. The screen stays open until rUserByIdCallBack reports
                // success.
                HashMap<String,Object> map =new HashMap<>();
                map.put("id", lockUser.getWifiLockId());
                map.put("lockUserPrimaryKey", lockUser.getId());
                mPresenter.rUserById(map);
                break;
        }
    }


    /**
     * Runs on the main thread so it can change views. Only code 1096 is handled, and its data must
     * be a String, otherwise the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage msg){
        if (msg.getCode()== 1096){ //修改成员昵称
            String nickn=(String)msg.getData();
            administrator.setText(nickn);
            title.setText(nickn);

        }

    }
    @Override
    public void rUserByIdCallBack(DataResponse dataResponse) {
        // Error code 0 starts beginDeviceSync for the current family id and closes the screen.
        // Code 1303 asks the presenter to refresh the token and leaves the screen open. Codes 1302
        // and 1304 go to CommonUtil.exitApp together with the caller's location. Any other code
        // shows the message MessageUtil maps for it.
        int errorCode = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            finish();
        } else if (errorCode == 1303) {//错误码是1303，去刷新accessToken
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {

            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pw_info;
    }
}
