/*
 * Waits 1.5 seconds on a splash layout, then routes by login state: a stored accessToken leads to
 * the gesture unlock screen or the main screen, and no token leads to login. The timer
 * subscription is kept in a field so onDestroy can cancel it if the activity goes away before the
 * delay ends.
 */
package cc.belrania.lhzj.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.activity.unlockGesture.UnlockGesturePasswordActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity {

    /**
     * Gesture flag read from UserDao; only the exact string "true" turns on the unlock screen.
     */
    private String isgesturepd = "";
    private Disposable disposable; //取消请求的参数
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        userDao = new UserDao(MyApplication.getAppContext());

        // Observable.timer emits a single value, 0, after 1500 ms and then completes, so the
        // callback body runs once.
        disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("accessToken"))) {//登录状态 跳转到主界面
                                isgesturepd = userDao.selectIsgesturepdbyU_id();
                                // The isEmpty check keeps equals off a null value; the stack check
                                // avoids opening a second unlock screen when one is already open.
                                if (!TextUtils.isEmpty(isgesturepd) && isgesturepd.equals("true")
                                        && !ActivityUtils.isActivityExistsInStack(UnlockGesturePasswordActivity.class)) {//跳到手势页面
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 0);
                                    ActivityUtils.startActivity(bundle, UnlockGesturePasswordActivity.class);
                                } else {
                                    ActivityUtils.startActivity(MainActivity.class);
                                }
                            } else {//未登录或者退出登录状态 跳转到登录界面
                                ActivityUtils.startActivity(LoginActivity.class);
                            }
                            // Finishing drops the splash from the back stack whichever screen was
                            // started.
                            finish();
                        }
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing before the delay ends stops the callback from starting a screen and calling
        // finish on a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
