/*
 * Screen that unlocks a lock remotely once the user completes a slide gesture. It reads the Lock
 * from the intent extras and animates a hint hand; a finished slide stops the hint and asks
 * RemotePresenter to unlock by the lock's system id. The server reply arrives in
 * remoteUnlockCallBack, which only acts on error codes, while an event with code 1103 decides
 * whether the screen closes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.slideView.SlideUnlockView;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@BindEventBus
public class RemoteActivity extends BaseActivity<RemotePresenter> implements RemoteContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.slideHand)
    ImageView slideHand;
    @BindView(R.id.slideView)
    SlideUnlockView slideView;
    @BindView(R.id.tip)
    TextView tip;
    private Lock lock;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initLayout();
    }

    private void initLayout() {
        // The intent must carry a Parcelable under "lock"; it is kept for the unlock request and
        // for the Mac check in onMessage.
        lock = getIntent().getExtras().getParcelable("lock");
        title.setText(R.string.device_add_tip564);
        right.setVisibility(View.INVISIBLE);
        slideView.setOnUnLockListener(new SlideUnlockView.OnUnLockListener() {
            @Override
            public void setUnLocked(boolean unLocked) {
                // Only a completed slide acts; a false callback changes nothing.
                if (unLocked) {
                    slideHand.clearAnimation();
                    slideHand.setVisibility(View.INVISIBLE);
                    tip.setText(R.string.device_add_tip563);
                    mPresenter.remoteUnlock(lock.getSysId());
                }
            }
        });
        // Slides the hint hand 250 pixels right and back, two seconds per pass, repeating until
        // cleared on unlock.
        Animation translateAnimation = new TranslateAnimation(0, 250, 0, 0);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(2 * 1000);
        slideHand.startAnimation(translateAnimation);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remote;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void remoteUnlockCallBack(DataResponse dataResponse) {
        int errorcode = dataResponse.getErrorCode();
        // A zero error code shows nothing here. Code 1303 asks the presenter to refresh the token
        // without resending the unlock, 1302 and 1304 go to CommonUtil.exitApp with the caller
        // location, and any other code is shown as a short toast.
        if (dataResponse.getErrorCode() != 0) {
            if (errorcode == 1303) {
                mPresenter.refreshToken();
            } else if (errorcode == 1302 || errorcode == 1304) {
                CommonUtil.exitApp(errorcode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        // Handled on the main thread. The data must be a JSONObject; a Mac differing from this
        // lock's device serial drops the event, while an event without Mac is handled as this
        // lock's. ResponseCode 0 closes the screen, any other value shows a toast, and a missing
        // field or wrong type is caught and printed.
        if (eventMessage.getCode() == 1103) {
            try {
                JSONObject jsonObject = (JSONObject) eventMessage.getData();
                if (jsonObject.has("Mac")) {
                    String mac = jsonObject.getString("Mac");
                    if (!mac.equals(lock.getDeviceSn())) {
                        return;
                    }
                }
                int code = jsonObject.getInt("ResponseCode");
                if (code != 0) {
                    ToastUtils.showShort(R.string.device_add_tip628);
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
