/*
 * Shows the user from the local UserDao at once, then asks the server; getUserInfoCallBack writes
 * the reply back into the DAO and onto the screen. Head images leave through the camera or the
 * picker, come back in onActivityResult and go on to the crop screen. The crop result, like a
 * nickname change, returns as an EventBus message to onMessage. Every server reply first passes
 * through handled, which turns an error code into a refresh, an exit or a toast. The gesture
 * switch's state lives in the DAO and is read again in each onResume.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.ui.activity.verification.VerificatActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息: head image (camera or gallery, cropped in HeadSettingActivity), nickname
 * (NicknameActivity), account, password change (a code to the account, then VerificatActivity type
 * 4), gesture lock on/off and its pattern (PwdCheckActivity type 0, then
 * GuideGesturePasswordActivity), and logout.
 */
@BindEventBus
public class PersondetailsAvtivity extends BaseActivity<PersondetailsPresenter> implements PersondetailsContract.View {

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PHOTO = 101;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.quit)
    TextView loginout;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.nickname)
    RelativeLayout nickname;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.editpass)
    RelativeLayout editpass;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.switchOne)
    Switch switchOne;
    @BindView(R.id.editGuidepwd)
    RelativeLayout editGuidepwd;

    @Inject
    public UserDao userDao;

    /**
     * Null until the DAO or the server supplies a user; while it is null, showUser and the
     * nickname entry do nothing.
     */
    private User user;
    /**
     * The file the camera writes into, kept so onActivityResult can crop it; it stays null if
     * creating it failed.
     */
    private File tempFile;
    /**
     * Built once in initView and reused by every Glide load, so the default icon shows while
     * loading and on failure.
     */
    private RequestOptions requestOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persondetails;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.persondetail_title);
        right.setVisibility(View.INVISIBLE);
        requestOptions = new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
        account.setText(SPUtils.getInstance().getString("account"));
        // The local copy is shown immediately; the server's copy, requested by getUserInfo below,
        // replaces it when the reply arrives.
        user = userDao.selUser();
        showUser();
        switchOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchOne.isChecked()) {
                    // On only once a pattern is set; onResume shows the stored state again.
                    switchOne.setChecked(false);
                    checkPassword();
                } else {
                    // Turning the switch off needs no password check; the DAO stores the string
                    // "false", the form that onResume compares against.
                    userDao.updateUserInfoGuidePwd("false", null);
                    editGuidepwd.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is kept as a string, so only exactly "true" turns the switch on, and null or
        // any other value leaves it off; the pattern entry is visible only while the switch is on.
        switchOne.setChecked("true".equals(userDao.selectIsgesturepdbyU_id()));
        editGuidepwd.setVisibility(switchOne.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void showUser() {
        if (user == null) {
            return;
        }
        nick.setText(user.getNickName());
        // An empty portrait path leaves the current image in place; otherwise the path is appended
        // to RetrofitManager.apiUrl() by plain concatenation, with no separator added.
        if (!TextUtils.isEmpty(user.getPortrait())) {
            Glide.with(this).load(RetrofitManager.apiUrl() + user.getPortrait()).apply(requestOptions).into(touxiang);
        }
    }

    /** The login password is checked before a gesture pattern is set. */
    private void checkPassword() {
        Bundle bundle = new Bundle();
        // Both turning the switch on and editing an existing pattern come here, so both pass the
        // same check with type 0.
        bundle.putInt("type", 0);
        ActivityUtils.startActivity(bundle, PwdCheckActivity.class);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.touxiang:
                PromptPopUtil.getInstance().showChooseHeadImg(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        gotoSystemCamera();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        gotoSystemPhoto();
                    }
                });
                break;
            case R.id.nickname:
                // The editor needs the user object, which is handed over as a parcelable with type
                // 1, so nothing opens before a user is loaded.
                if (user != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("user", user);
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(bundle, NicknameActivity.class);
                }
                break;
            case R.id.editpass:
                // Only the code request goes out here; VerificatActivity opens from
                // getVerificationCallback once the server accepts, and it is given Type 4
                // separately.
                mPresenter.getVerification(3);
                break;
            case R.id.editGuidepwd:
                checkPassword();
                break;
            case R.id.disable:
                // The popup is created first and its two tip texts are replaced afterwards, so the
                // shared disable layout shows this screen's wording; its button only closes it.
                PopupWindow popup = PromptPopUtil.getInstance().showDisable(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                ((TextView) popup.getContentView().findViewById(R.id.tip)).setText(R.string.persondetail_disable);
                ((TextView) popup.getContentView().findViewById(R.id.tip2)).setText(R.string.persondetail_disable_tip);
                break;
            case R.id.quit:
                PromptPopUtil.getInstance().showLoginOut(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        // Logout reaches the server only after the popup confirms; leaving the app
                        // waits for loginoutCallBack.
                        mPresenter.loginout();
                    }
                });
                break;
        }
    }

    /** The picture pickers leave the app; touxiangImg keeps that from counting as going to the background. */
    private void gotoSystemCamera() {
        try {
            // If the file cannot be created, a toast shows and the camera is not opened.
            tempFile = CommonDateUtil.createFileIfNeed("lohe_head_image.jpg");
        } catch (IOException e) {
            ToastUtils.showShort(R.string.persondetail_noSD);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 on, a file: URI in an intent is refused, so the path is shared through the
        // app's FileProvider authority; older versions get the plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "cc.belrania.lhzj.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        SPUtils.getInstance().put("touxiangImg", true);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void gotoSystemPhoto() {
        SPUtils.getInstance().put("touxiangImg", true);
        // The chooser wraps a pick from the media store's external images; the picked content URI
        // comes back as the result's data.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                getString(R.string.persondetail_choosePic)), REQUEST_PHOTO);
    }

    private void crop(Uri uri) {
        Intent intent = new Intent(this, HeadSettingActivity.class);
        intent.setData(uri);
        // The crop screen is started without a request code, so its outcome never comes back
        // through onActivityResult.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera branch ignores data and uses the file passed as EXTRA_OUTPUT; the gallery
        // branch needs a URI in data, or nothing happens.
        if (requestCode == REQUEST_CAMERA && tempFile != null) {
            crop(Uri.fromFile(tempFile));
        } else if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            crop(data.getData());
        }
    }

    /** 0 done, 1303 token refresh, 1302 and 1304 logout, else the message. */
    private boolean handled(int code) {
        // Returns false only for code 0; every other code is acted on here and returns true,
        // telling the caller to stop.
        if (code == 0) {
            return false;
        }
        if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
        return true;
    }

    @Override
    public void getUserInfoCallBack(DataResponse<User> dataResponse) {
        if (handled(dataResponse.getErrorCode())) {
            return;
        }
        User fresh = dataResponse.getData();
        if (fresh == null) {
            return;
        }
        long uid = MyApplication.getInstance().getU_id();
        // The DAO row is updated under the signed-in id from MyApplication, not under an id taken
        // from the reply.
        userDao.upDateUserInfo(fresh.getNickName(), fresh.getPortrait(), uid, 0);
        // Without a local user, the reply becomes the user with the signed-in id set on it;
        // otherwise only the nickname and portrait are copied, and the other local fields are
        // kept.
        if (user == null) {
            user = fresh;
            user.setUserId(uid);
        } else {
            user.setNickName(fresh.getNickName());
            user.setPortrait(fresh.getPortrait());
        }
        showUser();
    }

    @Override
    public void loginoutCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        // Logout is the one reply where code 0 also exits the app; any error is left to handled.
        if (code == 0) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            handled(code);
        }
    }

    @Override
    public void getVerificationCallback(DataResponse dataResponse) {
        if (handled(dataResponse.getErrorCode())) {
            return;
        }
        String name = SPUtils.getInstance().getString("account");
        Bundle bundle = new Bundle();
        bundle.putString("username", name);
        bundle.putInt("Type", 4);
        // Model is 1 when the stored account matches RegexUtils' exact mobile pattern, and 2 for
        // any other account.
        bundle.putInt("Model", RegexUtils.isMobileExact(name) ? 1 : 2);
        ActivityUtils.startActivity(bundle, VerificatActivity.class);
    }

    @Override
    public void verifyPasswordCallBack(DataResponse dataResponse) {
    }

    /**
     * Delivered on the main thread because both cases change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1004:
                // Code 1004 carries a Uri, which is shown at once; the user is then read again
                // from the DAO.
                Glide.with(this).load((Uri) message.getData()).apply(requestOptions).into(touxiang);
                user = userDao.selUser();
                break;
            case 1005:
                // Code 1005 carries the new nickname as a String, and the user object is updated
                // only if one exists; other codes are ignored.
                nick.setText((String) message.getData());
                if (user != null) {
                    user.setNickName((String) message.getData());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still open would outlive the activity's window, so it is dismissed here.
        PromptPopUtil.getInstance().dismissPop();
    }
}
