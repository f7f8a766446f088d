/*
 * Shows the gesture unlock screen for the stored member and checks a drawn pattern against the
 * gesture password saved for the current user id. After injection fills userDao and the presenter,
 * initView reads the launch type, masks the account name and attaches the pattern listener. A
 * match finishes the screen, and opens MainActivity first when type is 0. A mismatch flashes an
 * error, shakes the name label and clears the pattern half a second later. The logout button goes
 * through the presenter, and the server's reply comes back in loginoutCallBack.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.custom.LockPatternUtils;
import cc.belrania.lhzj.ui.custom.LockPatternView;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class UnlockGesturePasswordActivity extends BaseActivity<UnlockGesturePasswordPresenter> implements UnlockGesturePasswordContract.View {
    @BindView(R.id.lockPatter)
    LockPatternView mLockPatternView;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.loginOut)
    TextView loginOut;
    /**
     * Launch mode read from the intent extra "type". A value of 0 opens MainActivity on success,
     * and any other value only finishes.
     */
    private int type;
    private Animation mShakeAnim;
    private String account;
    private MemberInfoDao memberInfoDao;
    private MemberInfo memberInfo;
    @Inject
    public UserDao userDao;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getInt yields 0 when the extras have no "type" key, so that case also takes the
        // MainActivity path.
        type = getIntent().getExtras().getInt("type");
        initView();
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and userDao, and userDao must be set before any pattern is checked.
        mActivityComponent.inject(this);
    }

    private void initView() {
        memberInfoDao = new MemberInfoDao(this);
        memberInfo = memberInfoDao.queryMemberInfo();
        if (memberInfo != null) {
            account = memberInfo.getAccount();
            // Keeps the first three and last four characters, so 13812345678 becomes 138****5678.
            // An account shorter than four characters makes substring throw.
            account = account.substring(0, 3) + "****" + account.substring(account.length() - 4, account.length());
            username.setText(account);
        }
        title.setText(R.string.login3);
        back.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);
    }

    /**
     * 校验手势密码
     */
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            patternInProgress();
        }

        @Override
        public void onPatternCleared() {

        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

        private void patternInProgress() {

        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (pattern == null) {
                return;
            }
            // Turns the cell list into a string so it can be compared with the value stored for
            // this user id.
            String password = LockPatternUtils.patternString(pattern);
            String dbPsw = userDao.selectGreatepwbyU_id(MyApplication.getInstance().getU_id());
            // With no stored password nothing happens: there is no navigation and no error, and
            // the drawn pattern stays on screen.
            if (!TextUtils.isEmpty(dbPsw)) {
                if (dbPsw.equals(password)) {
                    if (type == 0) {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    // Runs for every type, so non-zero types simply return to the previous screen
                    // in the task.
                    finish();
                } else {
                    // Marks the pattern wrong, and 500 ms later mClearPatternRunnable wipes it so
                    // the user can draw again.
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    // Replaces the masked account name with the error text, and nothing restores
                    // it after the clear.
                    username.setText(R.string.login5);
                    username.startAnimation(mShakeAnim);
                    // 清空输入
                    mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                }
            }
        }
    };

    /**
     * Posted on the pattern view itself, so it runs on the UI thread once the delay has passed.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            // 清除原来的手势密码
            mLockPatternView.clearPattern();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlock_gesture_password;
    }

    @OnClick({R.id.loginOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginOut:
                mPresenter.loginout();
                break;
        }
    }

    /**
     * Code 0 finishes and exits, and 1303 asks the presenter to refresh the token without leaving.
     * 1302 and 1304 exit without the finish call, and any other code only shows its error message.
     * For example, 1304 fails the first two tests and the third, so it reaches the exit branch.
     */
    @Override
    public void loginoutCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            finish();
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code != 1302 && code != 1304) {
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        } else {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        }
    }
}
