/*
 * Asks the signed-in user to re-enter their password before a sensitive action, then carries that
 * action out. The caller picks the action with the Intent extras "type" and "userRole", and the
 * account name is prefilled from SPUtils "account". Tapping done sends the account, the password
 * and the current family id to PwdCheckPresenter. The presenter's reply comes back through
 * verifyPasswordCallBack. On success, type 0 opens the gesture-password guide and types 1 to 5
 * each post one EventBus message before the screen closes.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.GuideGesturePasswordActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PwdCheckActivity extends BaseActivity<PwdCheckPresenter> implements PwdCheckContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.pwdImg)
    ImageView pwdImg;
    /**
     * True while the password is shown as plain text. It starts false to match the masking set in
     * initView.
     */
    private boolean isShow = false;
    /**
     * Read once in initView. It picks the title there and the follow-up action in
     * verifyPasswordCallBack.
     */
    private int type;
    @BindView(R.id.setpassTip)
    TextView setpassTip;
    private int userRole;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a caller that omits "type" gets the type 0
        // gesture-password path.
        type = bundle.getInt("type");
        userRole = bundle.getInt("userRole");
        username.setText(SPUtils.getInstance().getString("account"));

        // Type 4 and type 1 set both the title and the tip. Type 1 uses the remove title only when
        // userRole is 3 and the leave title otherwise. Any other type replaces only the title, so
        // setpassTip keeps its layout text.
        if (type ==4){
            title.setText(R.string.device_add_tip737);
            setpassTip.setText(R.string.persondetail_checkpwdTip);
        }else if(type ==1){
            if (userRole == 3){
                title.setText(R.string.family_remove);
            }else {
                title.setText(R.string.family_room_leave);
            }
            setpassTip.setText(R.string.persondetail_checkpwdTip);
        }else {
            title.setText(R.string.persondetail_checkpwdTip);
        }

        // INVISIBLE hides the right-hand icon but still reserves its space, so the title layout
        // does not shift.
        right.setVisibility(View.INVISIBLE);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance()); //默认隐藏密码

    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.done, R.id.pwdImg,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.done:
                String userName = username.getText().toString();
                String pwd = password.getText().toString();
                // Only the password is checked for emptiness; the prefilled account name is sent
                // as it stands. The family id is turned into a String by appending "".
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(R.string.login_pass_enpty);
                } else {
                    mPresenter.verifyPassword(userName, pwd, MyApplication.getInstance().getFamilyId()+"");
                }
                break;
            case R.id.pwdImg:
                // Swapping the transformation method changes how the text is drawn, and
                // setSelection then moves the cursor. It lands at the trimmed length, so for "ab
                // " (length 4, trimmed 2) the cursor sits at 2, before the trailing spaces.
                if (isShow) {
                    pwdImg.setImageResource(R.drawable.invisible);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password.setSelection(password.getText().toString().trim().length());
                    isShow = false;

                } else {
                    pwdImg.setImageResource(R.drawable.visible);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    password.setSelection(password.getText().toString().trim().length());
                    isShow = true;
                }
                break;
        }
    }

    @Override
    public void verifyPasswordCallBack(DataResponse data) {
        // Error code 0 means success. Code 1303 triggers a token refresh but does not resend the
        // check, so the user must tap done again. Codes 1302 and 1304 hand off to
        // CommonUtil.exitApp. Every other code shows its message in a toast.
        int code = data.getErrorCode();
        if (code == 0) {
            // Each type from 1 to 5 posts its own event code. A type outside 0 to 5 does nothing
            // here and only closes the screen.
            if (type == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, GuideGesturePasswordActivity.class);

            } else if (type == 1) {
                EventBus.getDefault().post(new EventMessage<String>(1081));
            } else if (type == 2) {
                EventBus.getDefault().post(new EventMessage<String>(1082));
            } else if (type == 3) {
                EventBus.getDefault().post(new EventMessage<String>(1085));
            } else if (type == 4) {
                EventBus.getDefault().post(new EventMessage<String>(1102));
            } else if (type == 5) {
                EventBus.getDefault().post(new EventMessage<String>(1110));
            }
            // This runs for every successful check, so the screen never stays open after a correct
            // password.
            finish();

        } else if (code == 1303) {
            mPresenter.refreshToken();
        }else if (code == 1302 || code == 1304){
            CommonUtil.exitApp(code,CodeLine.getCaller());
        }else {
            ToastUtils.showShort(MessageUtil.geterrormessage(data.getErrorCode()));
        }
    }




}
