/*
 * Takes a new password entered twice, checks it, and asks SetPwdPresenter to set it, then acts on
 * the server's reply. The Type extra selects the flow: 4 relabels the screen and sends the account
 * stored in SPUtils, while any other value sends the username passed in and requires a stored
 * regId. The text watchers only ever hide the error tip; onClick decides which error to show. On
 * success for a type other than 4, the returned user is saved to SPUtils, MyApplication and
 * UserDao before MainActivity opens. Error 1303 refreshes the token, and refreshTokenCallBack then
 * repeats the request.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.custom.PowerfulEditText;
import cc.belrania.lhzj.utils.AppManager;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PwdCheckUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements SetPwdContract.View, View.OnClickListener {

    @BindView(R.id.pwd)
    PowerfulEditText pwd;
    @BindView(R.id.pwd2)
    PowerfulEditText pwd2;
    @BindView(R.id.errorTip)
    TextView errorTip;
    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.back)
    ImageView back;
    /**
     * pass and pass2 hold the last texts read from the two fields. refreshTokenCallBack resends
     * them after a token refresh, so they must still hold the values validated in onClick.
     */
    private String pass = "", pass2 = "", username, captcha, passSec;
    private Map<String, String> map = new HashMap<>();
    /**
     * Flow selector read from the Type extra. 4 changes the signed-in user's password, and any
     * other value goes through the presenter's other branches.
     */
    private int type;
    @BindView(R.id.setpassTip)
    TextView setpassTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    /**
     * Filled in by SetPwdActivity_MembersInjector.injectUserDao when initInjector runs.
     */
    @Inject
    public UserDao userDao;
    /**
     * A single-element list reused to pass the returned user to updateUserInfos.
     */
    private List<User> userList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }


    @Override
    protected void initInjector() {

        // Must run before mPresenter or userDao are used, because this call fills both fields.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The starting intent must carry extras. Missing string extras read as null, and a missing
        // Type reads as 0, which takes the non-4 path.
        Bundle bundle = getIntent().getExtras();
        username = bundle.getString("username");
        captcha = bundle.getString("captcha");
        passSec = bundle.getString("pass");
        type = bundle.getInt("Type");
        if (type == 4) {
            done.setText(R.string.register_done);
            title.setText(R.string.persondetail_editpass);
        }

        done.setOnClickListener(this);
        back.setOnClickListener(this);
        // Hides the right-hand title icon, keeping its space in the layout.
        right.setVisibility(View.INVISIBLE);
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields trimmed, so "abc123 " and "abc123" count as matching here. The
                // pwd2 watcher below does the same, so typing in either field re-checks the pair.
                pass = pwd.getText().toString().trim();
                pass2 = pwd2.getText().toString().trim();
                // Only hides the tip. A mismatch leaves it as onClick last set it, so an error
                // stays visible until the fields agree or are both cleared.
                if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(pass2)) {
                    errorTip.setVisibility(View.INVISIBLE);
                } else if (pass.equals(pass2)) {
                    errorTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pass = pwd.getText().toString().trim();
                pass2 = pwd2.getText().toString().trim();
                if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(pass2)) {
                    errorTip.setVisibility(View.INVISIBLE);
                } else if (pass.equals(pass2)) {
                    errorTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                // Unlike the watchers, this reads the untrimmed text, so spaces count toward the
                // equality and length checks.
                pass = pwd.getText().toString();
                pass2 = pwd2.getText().toString();
                // The checks run in order and only the first failure is shown: empty first field,
                // empty second field, the PwdCheckUtil test on each, mismatch, then length.
                if (TextUtils.isEmpty(pass)) {
                    errorTip.setText(R.string.register_errorpwd3);
                    errorTip.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(pass2)) {
                    errorTip.setText(R.string.register_errorpwd4);
                    errorTip.setVisibility(View.VISIBLE);
                } else if (!PwdCheckUtil.isContainAll(pass)) {
                    errorTip.setText(R.string.register_errorpwd);
                    errorTip.setVisibility(View.VISIBLE);
                } else if (!PwdCheckUtil.isContainAll(pass2)) {
                    errorTip.setText(R.string.register_errorpwd);
                    errorTip.setVisibility(View.VISIBLE);
                } else if (!pass.equals(pass2)) {
                    errorTip.setText(R.string.register_errorpwd2);
                    errorTip.setVisibility(View.VISIBLE);
                } else if (pass.length() < 6 || pass.length() >= 20) {
                    errorTip.setText(R.string.register_errorpwd);
                    errorTip.setVisibility(View.VISIBLE);
                } else {
                    errorTip.setVisibility(View.INVISIBLE);
                    // A password change uses the account stored in SPUtils rather than the
                    // username extra.
                    if (type == 4) {
                        mPresenter.setPwd(SPUtils.getInstance().getString("account"), captcha, pass, pass2, type);
                    } else {
                        // Other flows stop here with a toast when no regId is stored, because the
                        // presenter sends regId on those paths.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("regId"))) {
                            ToastUtils.showShort("regId不能为空");
                            return;
                        }
                        mPresenter.setPwd(username, captcha, pass, pass2, type);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    public void setPwdCallBack(DataResponse mDataResponse) {
        // 0 is success. 1303 asks for a token refresh and retries later. 1302 and 1304 go to
        // CommonUtil.exitApp. Any other code shows the text from MessageUtil for that code.
        switch (mDataResponse.getErrorCode()) {
            case 0:
                ToastUtils.showShort(R.string.device_add_tip741);
                if (type != 4) {
                    // The data is cast to User, which holds on these paths because the presenter's
                    // setPwd and fgPwd replies are typed DataResponse<User>.
                    User u = (User) mDataResponse.getData();
                    // Round-trips the user's family data through Gson JSON to get a FamilyInfo
                    // list. The first entry's id becomes both the stored familyId and
                    // MyApplication's familyId.
                    List<FamilyInfo> userFamilies = CommonUtil.getObjectList(new Gson().toJson(u.getUserFamily()).toString(), FamilyInfo.class);
                    SPUtils.getInstance().put("accessToken", u.getAccessToken());
                    SPUtils.getInstance().put("refreshToken", u.getRefreshToken());
                    SPUtils.getInstance().put("account", username);
                    SPUtils.getInstance().put("familyId", userFamilies.get(0).getId());
                    SPUtils.getInstance().put("username", u.getUserId());
                    MyApplication.getInstance().setU_id(u.getUserId());
                    MyApplication.getInstance().setFamilyId(userFamilies.get(0).getId());
                    userList.clear();
                    userList.add(u);
                    userDao.updateUserInfos(userList);
                    // Opens MainActivity first, then closes the activities AppManager tracks.
                    ActivityUtils.startActivity(MainActivity.class);
                    AppManager.getAppManager().finishAllActivity();
                }
                if (type == 4) {
                    // A successful password change goes through exitApp with code 0, the same call
                    // used for 1302 and 1304.
                    CommonUtil.exitApp(mDataResponse.getErrorCode(), CodeLine.getCaller());
                }
                // Runs after either success branch, so this screen also closes on a successful
                // password change.
                finish();
                break;
            case 1303:
                // The request is not retried here. refreshTokenCallBack repeats it once the new
                // token arrives.
                mPresenter.refreshToken();
                break;
            case 1304:
            case 1302:
                CommonUtil.exitApp(mDataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(mDataResponse.getErrorCode()));
                break;

        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse mDataResponse) {
        switch (mDataResponse.getErrorCode()) {
            case 0:
                // A successful refresh's data is read as a map and its accessToken is stored,
                // replacing the old one before the retry.
                Map<String, String> map = (Map<String, String>) mDataResponse.getData();
                String accessToken = (String) map.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);
                // The retry always uses the account stored in SPUtils together with the saved
                // captcha, pass, pass2 and type.
                mPresenter.setPwd(SPUtils.getInstance().getString("account"), captcha, pass, pass2, type);
                break;
            // 1305 exits. Any other code is ignored, leaving the screen as it was.
            case 1305:
                CommonUtil.exitApp(mDataResponse.getErrorCode(), CodeLine.getCaller());
                break;
        }
    }
}
