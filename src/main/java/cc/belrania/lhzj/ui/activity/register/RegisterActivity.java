/*
 * initView fixes type to 1, 2 or 3 and sets the title. onClick checks the account's form, records
 * in model whether it is a mobile number or an e-mail address, and asks RegisterPresenter for a
 * code. getVerificationCallback then opens VerificatActivity or reports the error. The fields
 * type, account and model are set before the request and read in the callback, so the callback
 * relies on them still holding that request's values. An AreaCode event and onRestart update or
 * close the screen.
 */
package cc.belrania.lhzj.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the account (mobile number or e-mail) and sends it a code, then opens VerificatActivity
 * with the same "Type". Extra "type": 1 (or none) registration, 2 forgotten password, 3 login with
 * a code; the code's serviceType is type - 1.
 */
@BindEventBus
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.username)
    EditText username;

    /**
     * Always 1, 2 or 3 after initView; the serviceType sent with the request is derived from it.
     */
    private int type;
    /**
     * Saved from the request so that the callback can pass the same account to VerificatActivity.
     */
    private String account;
    /** 1 for a mobile number, 2 for an e-mail address (VerificatActivity's "Model"). */
    private int model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // A missing extra gives 0. Any value besides 2 and 3 becomes 1, so 0 or 5 both mean
        // registration.
        type = extras != null ? extras.getInt("type") : 0;
        if (type != 2 && type != 3) {
            type = 1;
        }
        right.setVisibility(View.INVISIBLE);
        if (type == 2) {
            title.setText(R.string.register_forget_title);
        } else if (type == 3) {
            title.setText(R.string.register_code_title);
        } else {
            title.setText(R.string.register_title);
        }
    }

    @OnClick({R.id.back, R.id.area, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.area:
                Bundle bundle = new Bundle();
                // Type 1 is passed to the area-code chooser; the choice comes back as event 1001
                // in onMessage.
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, ChooseAreaCodeActivity.class);
                break;
            case R.id.next:
                account = username.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort(R.string.login_user_enpty);
                } else if (RegexUtils.isMobileExact(account)) {
                    model = 1;
                    // type - 1 maps registration to "0", a forgotten password to "1" and login
                    // with a code to "2".
                    mPresenter.getVerification(account, String.valueOf(type - 1));
                } else if (RegexUtils.isEmail(account)) {
                    model = 2;
                    mPresenter.getVerification(account, String.valueOf(type - 1));
                } else {
                    ToastUtils.showShort(R.string.re_PHONE_OR_EMAIL_FORMAT_ERROR);
                }
                break;
        }
    }

    @Override
    public void getVerificationCallback(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        // Error code 0 means the code was sent. This screen stays open under VerificatActivity,
        // and onRestart decides later whether to close it.
        if (code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("username", account);
            // The keys here are capitalised ("Type", "Model"), unlike the "type" extra this screen
            // itself reads.
            bundle.putInt("Type", type);
            bundle.putInt("Model", model);
            ActivityUtils.startActivity(bundle, VerificatActivity.class);
        } else if (code == 1102 && type == 1) {
            // Already registered: offer to go back and log in.
            PromptPopUtil.getInstance().showRegisterError(this, getString(R.string.register_exists), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromptPopUtil.getInstance().dismissPop();
                    // Closing the screen returns to whatever opened it, which for the register
                    // link is the login screen.
                    finish();
                }
            });
        } else {
            // Shows the text that MessageUtil gives for the error code.
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Runs on the main thread because it writes to a TextView; LoginActivity handles the same
        // event the same way.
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
        // PromptPopUtil is a shared instance, so the "already registered" popup is closed together
        // with this screen.
        PromptPopUtil.getInstance().dismissPop();
    }
}
