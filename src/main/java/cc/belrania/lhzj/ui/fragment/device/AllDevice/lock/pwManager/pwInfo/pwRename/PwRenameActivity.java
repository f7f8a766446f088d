/*
 * Reads the lock user and an action number from the intent, then picks a title and hint for a
 * fingerprint, card or general rename. On save it sends the user's primary key and the trimmed
 * name to the presenter. nicknameCallBack finishes the job: on success it updates the local row by
 * user id and lock id, posts the name on the event bus, starts a sync and closes. The nickname
 * field carries the sent name from the click to that callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename;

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
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Names a lock user. Opened from the user's details ("action" 0) or right after a fingerprint (1)
 * or a card (2) was enrolled, with the user in the "lockUser" extra. A saved name is stored
 * locally, posted as event 1096 and followed by a lock-user sync.
 */
public class PwRenameActivity extends BaseActivity<PwRenamePresenter> implements PwRenameConstract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.editName)
    EditText editName;

    @Inject
    public LockUserDao lockUserDao;
    private LockUser lockUser;
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pw_rename;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        lockUser = bundle.getParcelable("lockUser");
        // Bundle.getInt gives 0 when "action" is missing, so such a call takes the general rename
        // branch.
        int action = bundle.getInt("action");
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        if (action == 1) {
            title.setText(R.string.device_add_tip542);
            editName.setHint(R.string.dev_finger_name_hint);
        } else if (action == 2) {
            title.setText(R.string.device_add_tip605);
            editName.setHint(R.string.dev_card_name_hint);
        } else {
            title.setText(R.string.device_add_tip32);
            editName.setText(lockUser.getLockUserNickname());
        }
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Saved in a field rather than a local because nicknameCallBack stores and posts
                // this same string after success.
                nickname = editName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Unlike the password change, only the user's primary key is sent here, not the
                // lock id.
                map.put("id", lockUser.getId());
                map.put("nickname", nickname);
                mPresenter.nickname(map);
                break;
        }
    }

    @Override
    public void nicknameCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // The local update, the event and the sync all wait for code 0, so a refused rename
        // changes nothing locally.
        if (errorCode == 0) {
            lockUserDao.updateNickNameById(nickname, lockUser.getId(), lockUser.getWifiLockId());
            // Receivers of code 1096 get the bare new name as the event data.
            EventBus.getDefault().post(new EventMessage<>(1096, nickname));
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            finish();
        } else if (errorCode == 1303) {
            // 1303 asks the presenter for a new token; the rename is not sent again here.
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            // 1302 and 1304 go to CommonUtil.exitApp together with the caller's location.
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            // Any other code shows MessageUtil's text for it and keeps the screen open for another
            // try.
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }
}
