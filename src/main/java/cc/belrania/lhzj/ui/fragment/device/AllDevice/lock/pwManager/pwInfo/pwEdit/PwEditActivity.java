/*
 * Reads a lock user from the intent and takes a new password from one field. On save it checks the
 * password, encrypts it with AES and hands the lock id, the user key and the ciphertext to the
 * presenter. The presenter's reply comes back through passwordCallBack. On success that callback
 * writes the same ciphertext into the local lock-user table, keyed by user id and lock id, then
 * starts a lock-user sync and closes. The password field carries the ciphertext from the click to
 * the callback, so what is stored is exactly what was sent.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit;

import android.os.Bundle;
import android.text.TextUtils;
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
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PwdCheckUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Changes the password of a permanent or time-limited password user, given in the "lockUser"
 * extra. The new password is checked like a new one, sent encrypted, stored locally the same way
 * and followed by a lock-user sync.
 */
public class PwEditActivity extends BaseActivity<PwEditPresenter> implements PwEditContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.editPass)
    EditText editPass;

    @Inject
    public LockUserDao lockUserDao;
    private LockUser lockUser;
    /**
     * The new password as sent, encrypted.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pw_edit;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects the intent to carry a "lockUser" parcelable; the save request and the callback
        // both read their ids from it.
        lockUser = getIntent().getExtras().getParcelable("lockUser");
        title.setText(R.string.device_add_tip626);
        right.setVisibility(View.GONE);
        // The save action is the text button on the right, and the image button in that slot is
        // hidden.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        editPass.setHint(R.string.device_add_tip569);
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Spaces at either end are dropped before the checks, so "  12 " is checked and
                // sent as "12".
                String pass = editPass.getText().toString().trim();
                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showShort(R.string.register_errorpwd3);
                    break;
                }
                // A password that fails PwdCheckUtil.isDigit only shows a toast; nothing is
                // encrypted or sent.
                if (!PwdCheckUtil.isDigit(pass)) {
                    ToastUtils.showShort(R.string.device_add_tip580);
                    break;
                }
                // Kept in a field rather than a local because passwordCallBack stores this same
                // ciphertext once the server accepts it.
                password = AESUtil.encryptString2String(pass, Constant.AES_KEY);
                HashMap<String, Object> map = new HashMap<>();
                // The request names the lock by its wifi lock id and the user by the user's own
                // primary key.
                map.put("id", lockUser.getWifiLockId());
                map.put("lockUserPrimaryKey", lockUser.getId());
                map.put("password", password);
                mPresenter.password(map);
                break;
        }
    }

    @Override
    public void passwordCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // The local row changes only on code 0, so a refused request leaves the stored password as
        // it was.
        if (errorCode == 0) {
            lockUserDao.updatePwById(password, lockUser.getId(), lockUser.getWifiLockId());
            ToastUtils.showShort(R.string.device_add_tip321);
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            finish();
        } else if (errorCode == 1303) {
            // 1303 asks the presenter for a new token; the password request is not sent again
            // here.
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            // 1302 and 1304 go to CommonUtil.exitApp together with the caller's location.
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            // Any other code shows MessageUtil's text for that code and keeps the screen open.
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }
}
