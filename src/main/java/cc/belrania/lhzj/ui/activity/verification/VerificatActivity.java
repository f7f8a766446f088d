/*
 * Screen that collects a six-digit code, submits it once six digits are entered, and runs a
 * 60-second countdown before offering a clickable resend link. The `type` extra picks the action:
 * types 1, 2 and 4 check the code through the presenter and on success open SetPwdActivity with
 * username, captcha and type. Type 3 logs in with the code and, on success, stores tokens, account
 * and family id in SPUtils and MyApplication, saves the user through userDao, and opens
 * MainActivity. Type 4 uses the stored "account" preference instead of the username extra, and
 * starts with a request button rather than a countdown. Presenter replies come back through the
 * three callback methods.
 */
package cc.belrania.lhzj.ui.activity.verification;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.pwdset.SetPwdActivity;
import cc.belrania.lhzj.ui.custom.PhoneCode;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VerificatActivity extends BaseActivity<VerificationPresenter> implements VerificationContract.View {

    /**
     * Source of the submitted digits: getPhoneCode() is read on every edit, and clearText()
     * empties it after a failed check or login.
     */
    @BindView(R.id.code)
    PhoneCode code;
    /**
     * Used only as the trigger: its watcher fires on each edit, but the value sent is read from
     * code, not from this field.
     */
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Hidden at start, shown with the server's message on a failed check, and set INVISIBLE on
     * success so it keeps its space.
     */
    @BindView(R.id.codeError)
    TextView codeError;
    @BindView(R.id.yanzhenTip)
    TextView yanzhenTip;
    /**
     * Visible at start only for type 4; clicking it requests a code and hides it until a failed
     * reply brings it back.
     */
    @BindView(R.id.getYanzhen)
    TextView getYanzhen;
    @BindView(R.id.right)
    ImageView right;


    /**
     * Start value of the countdown; a tick's shown value is mTime minus the tick index, so ticks
     * 0..59 display 60 down to 1.
     */
    private int mTime = 60;

    /**
     * Account from the "username" extra, sent for types 1 to 3 and passed on to SetPwdActivity or
     * stored as "account" after login.
     */
    private String username;
    /**
     * From the "Type" extra; maps to serviceType "0" for 1, "1" for 2, login (resend "2") for 3,
     * and "3" with the stored account for 4.
     */
    private int type;
    /**
     * From the "Model" extra; 1 selects the mobile prefix text and anything else the mail prefix,
     * except for type 4 where the account's format decides.
     */
    private int model;
    /**
     * Last value read from code, kept so verificationCallback can forward it to SetPwdActivity.
     */
    private String captcha;
    private SpannableStringBuilder text = new SpannableStringBuilder(); //给“重新发送”加超链接

    /**
     * Set by VerificatActivity_MembersInjector; used here only after a successful login or a code
     * reply that carries a User.
     */
    @Inject
    public UserDao userDao;
    private String alias = "";
    /**
     * One-element list reused for updateUserInfos; it is cleared before each add so it never holds
     * two users.
     */
    private List<User> userList = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        username = extras.getString("username");
        type = extras.getInt("Type");
        // Type 4 waits for the user to ask for a code, so no countdown runs until
        // getVerificationCallback reports success.
        if (type == 4) {
            getYanzhen.setVisibility(View.VISIBLE);
            yanzhenTip.setVisibility(View.GONE);
        } else {
            initCountDown();
        }
        // Read after initCountDown starts, which still works because the interval's first tick
        // comes only after one second.
        model = extras.getInt("Model");
        codeError.setVisibility(View.GONE);
        right.setVisibility(View.INVISIBLE);

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                captcha = code.getPhoneCode();
                // Nothing is sent at five digits; the edit that makes six sends one request. A
                // type outside 1 to 4 sends nothing.
                if (code.getPhoneCode().length() == 6) {
                    if (type == 1) {
                        mPresenter.verification(username, captcha, "0");
                    } else if (type == 2) {
                        mPresenter.verification(username, captcha, "1");
                    } else if (type == 3) {
                        // Login sends the stored "regId", so when it is empty only a toast appears
                        // and no request goes out.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("regId"))) {
                            ToastUtils.showShort("RegistrationId not null");
                        } else {
                            mPresenter.login(username, captcha);
                        }
                    } else if (type == 4) {
                        // Same account and serviceType "3" as the getYanzhen request, so the
                        // checked code matches the one requested.
                        mPresenter.verification(SPUtils.getInstance().getString("account"), captcha, "3");
                    }
                }
            }
        });

    }

    /**
     * 倒计时刷新界面
     */
    private void initCountDown() {
        // Sixty ticks one second apart, each rewriting the tip; completion after the last tick
        // swaps in the resend link. bindToLifecycle ends the ticks with the activity, and a later
        // call starts a fresh 60-second run because mTime never changes.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mTime - aLong;
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long integer) {
                        // The builder is shared between ticks, so it is emptied first; otherwise
                        // each second's text would pile onto the last.
                        text.clear();
                        if (type == 4) {
                            // For type 4 the prefix follows the stored account: an exact mobile
                            // number per RegexUtils gets the mobile text, anything else the mail
                            // text.
                            if (RegexUtils.isMobileExact(SPUtils.getInstance().getString("account"))) {
                                text.append(getText(R.string.register_mobil));
                            } else {
                                text.append(getText(R.string.register_mail));
                            }
                        } else {
                            if (model == 1) {
                                text.append(getText(R.string.register_mobil));
                            } else {
                                text.append(getText(R.string.register_mail));
                            }
                        }
                        if (type == 4) {
                            text.append(SPUtils.getInstance().getString("account") + "," + getString(R.string.register_reSend));
                        } else {
                            text.append(username + "," + getString(R.string.register_reSend));
                        }
                        String time = String.valueOf(integer);
                        if (StringUtils.isEmpty(time)) {
                            time = "";
                        }
                        // Skips the update once the binding has set yanzhenTip to null. A tick
                        // value of 42 ends the text with "(42s)".
                        if (yanzhenTip != null) {
                            text.append("(" + time + "s)");
                            yanzhenTip.setText(text);
                            yanzhenTip.setTextColor(getResources().getColor(R.color.color9));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Rebuilds the same prefix, but the resend text now becomes a link instead
                        // of being followed by seconds.
                        text.clear();
                        if (type == 4) {
                            if (RegexUtils.isMobileExact(SPUtils.getInstance().getString("account"))) {
                                text.append(getText(R.string.register_mobil));
                            } else {
                                text.append(getText(R.string.register_mail));
                            }
                        } else {
                            if (model == 1) {
                                text.append(getText(R.string.register_mobil));
                            } else {
                                text.append(getText(R.string.register_mail));
                            }
                        }
                        if (type == 4) {
                            text.append(SPUtils.getInstance().getString("account") + ",");
                        } else {
                            text.append(username + ",");
                        }
                        // Both spans cover exactly the resend text: a 20-character prefix and a
                        // 4-character resend string give spans from 20 to 24.
                        int start = text.length();
                        int length = getString(R.string.register_reSend).length();
                        text.append(getString(R.string.register_reSend));
                        text.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // Resend serviceTypes follow type: "0", "1", "2" and "3"; the "2"
                                // for type 3 is also the serviceType that login() sends.
                                if (type == 1) {
                                    mPresenter.getVerification(username, "0");
                                } else if (type == 2) {
                                    mPresenter.getVerification(username, "1");
                                } else if (type == 3) {
                                    mPresenter.getVerification(username, "2");
                                } else if (type == 4) {
                                    mPresenter.getVerification(SPUtils.getInstance().getString("account"), "3");
                                }

                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Keeps the span's link color but drops the underline.
                                ds.setUnderlineText(false);
                            }
                        }, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#77B2DE"));
                        text.setSpan(colorSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The transparent highlight removes the pressed background;
                        // LinkMovementMethod is what lets the ClickableSpan receive taps.
                        yanzhenTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
                        yanzhenTip.setMovementMethod(LinkMovementMethod.getInstance());
                        yanzhenTip.setText(text);
                    }
                });
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and userDao; initView depends on mPresenter, so injection has to happen
        // before it.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yanzhen;
    }

    @Override
    public void verificationCallback(int errorCode) {
        // Error code 0 forwards username, captcha and type to SetPwdActivity and closes this
        // screen; any other code clears the digits and shows MessageUtil's text for it.
        if (errorCode == 0) {
            codeError.setVisibility(View.INVISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("captcha", captcha);
            bundle.putInt("Type", type);
            ActivityUtils.startActivity(bundle, SetPwdActivity.class);
            finish();
        } else {
            code.clearText();
            codeError.setVisibility(View.VISIBLE);
            codeError.setText(MessageUtil.geterrormessage(errorCode));
        }
    }

    @Override
    public void getVerificationCallback(DataResponse dataResponse) {
        if (dataResponse.getErrorCode() == 0) {
            // A resent code's answer carries no User; only an answer with a User (type 3) is stored
            // the same way as in loginCallBack.
            if (type == 3 && dataResponse.getData() != null) {
                User user = (User) dataResponse.getData();
                // Goes through toString of the family data, whereas loginCallBack uses Gson; both
                // take entry 0, so an empty family list throws.
                List<FamilyInfo> familyInfos = CommonUtil.getObjectList(user.getUserFamily().toString(), FamilyInfo.class);
                SPUtils.getInstance().put("accessToken", user.getAccessToken());
                SPUtils.getInstance().put("refreshToken", user.getRefreshToken());
                SPUtils.getInstance().put("account", username);
                SPUtils.getInstance().put("familyId", familyInfos.get(0).getId());
                SPUtils.getInstance().put("username", user.getUserId());
                MyApplication.getInstance().setU_id(user.getUserId());
                MyApplication.getInstance().setFamilyId(familyInfos.get(0).getId());
                userDao.selUser();
                userList.clear();
                userList.add(user);
                userDao.updateUserInfos(userList);
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            } else {
                yanzhenTip.setVisibility(View.VISIBLE);
                // Restarts the 60-second countdown; for type 4 the tip was GONE until this point.
                initCountDown();
            }
        } else {
            code.clearText();
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            // Without a countdown or resend link shown, the button comes back so the code can be requested again.
            if (type == 4 && yanzhenTip.getVisibility() != View.VISIBLE) {
                getYanzhen.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loginCallBack(DataResponse response) {
        // Error code 0 stores the session in SPUtils: the "account" key gets the username extra,
        // "username" gets the user id, and "familyId" gets the first family's id.
        if (response.getErrorCode() == 0) {
            User user = (User) response.getData();
            // Re-serialized to JSON so getObjectList can parse it into FamilyInfo objects.
            String familyInfo = new Gson().toJson(user.getUserFamily());
            List<FamilyInfo> familyInfos = CommonUtil.getObjectList(familyInfo, FamilyInfo.class);
            SPUtils.getInstance().put("accessToken", user.getAccessToken());
            SPUtils.getInstance().put("refreshToken", user.getRefreshToken());
            SPUtils.getInstance().put("account", username);
            SPUtils.getInstance().put("familyId", familyInfos.get(0).getId());
            SPUtils.getInstance().put("username", user.getUserId());
            MyApplication.getInstance().setU_id(user.getUserId());
            MyApplication.getInstance().setFamilyId(familyInfos.get(0).getId());
            userDao.selUser();
            userList.clear();
            userList.add(user);
            userDao.updateUserInfos(userList);
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            code.clearText();
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }

    }

    @OnClick({R.id.back, R.id.getYanzhen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getYanzhen:
                mPresenter.getVerification(SPUtils.getInstance().getString("account"), "3");
                // Hidden until the reply; a failed reply shows it again when no tip is visible.
                getYanzhen.setVisibility(View.GONE);
                break;
        }
    }
}
