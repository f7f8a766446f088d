/*
 * Checks that account and password are filled in and hands them to LoginPresenter.login. The reply
 * comes back in loginCallBack, which on success stores the tokens, the account and the first
 * family in SPUtils, MyApplication and UserDao before opening MainActivity. The chosen area code
 * arrives as EventBus event 1001 and is shown in the area field. The other buttons only open
 * screens with a Bundle "type". onRestart ties the screen's lifetime to the stored accessToken,
 * and onDestroy dismisses the shared prompt popup.
 */
package cc.belrania.lhzj.ui.activity.login;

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
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.PolicyDetailsActivity;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.ui.activity.register.RegisterActivity;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login with account (mobile number or e-mail) and password. Links lead to registration, login
 * with a code and a forgotten password: each is RegisterActivity with its "type" (1, 3, 2), which
 * gets the code and hands on to VerificatActivity. Extra FLAG 1 (from CommonUtil.exitApp) means
 * the account was signed in elsewhere.
 */
@BindEventBus
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.pwdImg)
    ImageView pwdImg;

    /**
     * Whether the password is currently shown in plain text; it flips on each tap of pwdImg.
     */
    private boolean isShow = false;
    /**
     * Kept from the login request so that loginCallBack can store the account that was actually
     * sent.
     */
    private String account;
    private UserDao userDao;
    /**
     * Reused list that holds only the logged-in user when it is passed to updateUserInfos.
     */
    private List<User> userList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userDao = new UserDao(this);
        // The push registration id goes with every login and registration request.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("regId"))) {
            // The id is fetched only while none is stored, so a stored one is never replaced here.
            SPUtils.getInstance().put("regId", JPushInterface.getRegistrationID(getApplicationContext()));
        }
        Bundle extras = getIntent().getExtras();
        // FLAG 1 shows the message for error code 1302 for longer than a short toast.
        if (extras != null && extras.getInt("FLAG") == 1) {
            ToastUtils.showLong(MessageUtil.geterrormessage(1302));
        }
        // Masks the password from the start, matching isShow being false.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.area, R.id.pwdImg, R.id.login, R.id.register, R.id.codeLogin, R.id.forgetPwd, R.id.agreement, R.id.privacy})
    public void onClick(View view) {
        // One Bundle per click; only the branches that start an activity fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.area:
                // Type 1 is passed to the area-code chooser; the choice returns through onMessage
                // as event 1001.
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, ChooseAreaCodeActivity.class);
                break;
            case R.id.pwdImg:
                isShow = !isShow;
                pwdImg.setImageResource(isShow ? R.drawable.visible : R.drawable.invisible);
                // HideReturnsTransformationMethod shows the text in plain form, while
                // PasswordTransformationMethod masks it.
                password.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Switching the transformation can move the cursor, so it is put back at the end
                // of the text.
                password.setSelection(password.getText().length());
                break;
            case R.id.login:
                // The account is trimmed but the password is not, so spaces in a password are sent
                // as typed.
                account = username.getText().toString().trim();
                String pwd = password.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort(R.string.login_user_enpty);
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(R.string.login_pass_enpty);
                } else {
                    mPresenter.login(account, pwd);
                }
                break;
            case R.id.register:
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, RegisterActivity.class);
                break;
            case R.id.forgetPwd:
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(bundle, RegisterActivity.class);
                break;
            case R.id.codeLogin:
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(bundle, RegisterActivity.class);
                break;
            case R.id.agreement:
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, PolicyDetailsActivity.class);
                break;
            case R.id.privacy:
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, PolicyDetailsActivity.class);
                break;
        }
    }

    /**
     * Error code 0 is success. 1101 and 1108 offer registration, and every other code shows the
     * text that MessageUtil gives for it.
     */
    @Override
    public void loginCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (code == 0) {
            // Stored as after a login with a code (VerificatActivity); the first family becomes
            // the current one.
            User user = (User) response.getData();
            // Turns userFamily into a FamilyInfo list by writing it to JSON with Gson and reading
            // it back.
            List<FamilyInfo> familyInfos = CommonUtil.getObjectList(new Gson().toJson(user.getUserFamily()), FamilyInfo.class);
            SPUtils.getInstance().put("accessToken", user.getAccessToken());
            SPUtils.getInstance().put("refreshToken", user.getRefreshToken());
            SPUtils.getInstance().put("account", account);
            // Needs at least one family: get(0) on an empty list throws.
            SPUtils.getInstance().put("familyId", familyInfos.get(0).getId());
            SPUtils.getInstance().put("username", user.getUserId());
            MyApplication.getInstance().setU_id(user.getUserId());
            MyApplication.getInstance().setFamilyId(familyInfos.get(0).getId());
            // Clearing first keeps the list at exactly one user, even if the callback runs again.
            userList.clear();
            userList.add(user);
            userDao.updateUserInfos(userList);
            ActivityUtils.startActivity(MainActivity.class);
            // Finishing after starting MainActivity keeps Back from returning to the login screen.
            finish();
        } else if (code == 1101 || code == 1108) {
            // No such account: offer to register it.
            PromptPopUtil.getInstance().showRegisterError(this, MessageUtil.geterrormessage(code), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before registration opens, so it is not left over this
                    // screen.
                    PromptPopUtil.getInstance().dismissPop();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(bundle, RegisterActivity.class);
                }
            });
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    /**
     * Runs on the main thread because it writes to a TextView. The text is the abbreviation
     * followed by the code. RegisterActivity handles the same event the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        if (message.getCode() == 1001) {
            AreaCode areaCode = (AreaCode) message.getData();
            area.setText(areaCode.getmChAbbr() + areaCode.getmAreaCode());
        }
    }

    /**
     * A login with a code ends in MainActivity above this screen; once logged in, coming back here
     * closes it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("accessToken"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PromptPopUtil is a shared instance, so a popup shown here is closed together with this
        // screen.
        PromptPopUtil.getInstance().dismissPop();
    }
}
