/*
 * Screen that guides enrolling a fingerprint on a lock, using three layouts tracked by type: 0 is
 * the intro with next, 1 is the waiting layout shown once next sends the fingerUser request, and 2
 * is the failure layout with retry. Progress arrives as EventBus messages with code 1097, and
 * their JSON payload, filtered by the lock's Mac, updates the fingerCheck image. On Num 4 the
 * screen opens PwRenameActivity for the new user. Back, from the on-screen button or the hardware
 * key, closes the screen from layouts 0 and 2 and returns to layout 0 from layout 1.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@BindEventBus
public class FingerAddActivity extends BaseActivity<FingerAddPresenter> implements FingerAddConstract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right)
    ImageView right;

    @BindView(R.id.layout_one)
    ViewGroup layout_one;

    @BindView(R.id.layout_two)
    ViewGroup layout_two;

    @BindView(R.id.layout_three)
    ViewGroup layout_three;

    @BindView(R.id.fingerCheck)
    ImageView fingerCheck;

    /**
     * Lock passed in under the "lock" extra: its sys id goes into the request and the new
     * LockUser, and its device sn filters incoming messages.
     */
    private Lock lock;

    /**
     * Current layout, where 0 is intro, 1 is waiting and 2 is failure. Only showLayout writes it,
     * and the back handlers read it.
     */
    private int type = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The starting intent must carry a "lock" parcelable, because a null lock fails once next
        // is pressed or a message arrives.
        lock = getIntent().getExtras().getParcelable("lock");
        initLayout();
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip542);
        right.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finger_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.next, R.id.retry, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The waiting layout is shown first, and then the request goes out with only the
                // lock's sys id.
                showLayout(1);
                HashMap<String, Object> jsonMap = new HashMap<String, Object>();
                jsonMap.put("id",lock.getSysId());
                mPresenter.fingerUser(jsonMap);
                break;
            case R.id.retry:
                showLayout(0);
                break;
            // From the intro or failure layout back closes the screen. While waiting it only
            // returns to the intro, and no request is sent to the lock.
            case R.id.back:
                if (type == 0 || type == 2) {
                    finish();
                } else {
                    showLayout(0);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In layouts 0 and 2 finish is called and the key still goes on to the default handling.
        // In layout 1 the key is consumed by returning true, so the screen stays open on the
        // intro.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0 || type == 2) {
                finish();
            } else {
                showLayout(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The field is set first because the parameter shadows it. All three layouts are hidden before
     * one is shown, so exactly one is visible for 0, 1 or 2, and any other value leaves none
     * visible.
     */
    private void showLayout(int type) {
        this.type = type;
        layout_one.setVisibility(View.GONE);
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.GONE);
        switch (this.type) {
            case 0:
                // Resets the progress image, so a retry starts from the first picture and not from
                // the last Num shown.
                fingerCheck.setImageResource(R.drawable.finger_img_sec);
                layout_one.setVisibility(View.VISIBLE);
                break;
            case 1:
                layout_two.setVisibility(View.VISIBLE);
                break;
            case 2:
                layout_three.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only non-zero error codes are handled: 1303 refreshes the token, 1302 and 1304 exit the app,
     * and any other code becomes a toast. The layout is not changed, so after an error reply the
     * waiting layout stays visible.
     */
    @Override
    public void fingerUserCallBack(DataResponse response) {
        int errCode = response.getErrorCode();
        if(response.getErrorCode() != 0){
            if(errCode == 1303){
                mPresenter.refreshToken();
            } else if(errCode == 1302|| errCode == 1304){
                CommonUtil.exitApp(errCode, CodeLine.getCaller());
            } else{
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Handled in any layout state because type is not checked; other message codes are
        // ignored.
        if(message.getCode() == 1097){
            try {
                JSONObject jsonObject = (JSONObject) message.getData();
                // A message without Mac is treated as belonging to this lock, and one whose Mac
                // differs from the device sn is dropped.
                if (jsonObject.has("Mac")) {
                    String Mac = jsonObject.getString("Mac");
                    if (!Mac.equals(lock.getDeviceSn())) {
                        return;
                    }
                }
                if(jsonObject.has("ResponseCode")){
                    int responsecode = jsonObject.getInt("ResponseCode");
                    if(responsecode == 0) {
                        // Num values 1 to 3 only swap the progress image; for example, Num 2 shows
                        // finger_two. Num 4 creates a LockUser of type 1 for this lock, opens
                        // PwRenameActivity with action 1 and closes this screen. A missing Num or
                        // any other value changes nothing.
                        if (jsonObject.has("Num")){
                            int num = jsonObject.getInt("Num");
                            if (num == 1) {
                                fingerCheck.setImageResource(R.drawable.finger_one);
                            } else if (num == 2) {
                                fingerCheck.setImageResource(R.drawable.finger_two);
                            } else if (num == 3) {
                                fingerCheck.setImageResource(R.drawable.finger_three);
                            } else if (num == 4) {
                                LockUser lockUser = new LockUser();
                                if (jsonObject.has("Id")) {
                                    lockUser.setId(jsonObject.getLong("Id"));
                                }
                                lockUser.setWifiLockId(lock.getSysId());
                                lockUser.setLockUserType(1);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("lockUser",lockUser);
                                bundle.putInt("action",1);
                                ActivityUtils.startActivity(bundle, PwRenameActivity.class);
                                finish();
                            }
                        }
                    }else if (responsecode == 4) {
                        // ResponseCode 4 shows the error popup with argument 0, where the card
                        // screen passes 1. Its button dismisses the popup and closes the screen.
                        PromptPopUtil.getInstance().showLockFingerError(this, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PromptPopUtil.getInstance().dismissPop();
                                finish();
                            }
                        });
                    } else {
                        // Any other ResponseCode switches to the failure layout, unless the code 4
                        // popup is still showing.
                        if ( !PromptPopUtil.getInstance().isShowing()) {
                            showLayout(2);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
