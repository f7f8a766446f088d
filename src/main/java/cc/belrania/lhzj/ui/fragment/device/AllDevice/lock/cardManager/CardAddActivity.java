/*
 * Screen that starts adding a card user to a lock and then waits for the lock's reply. initView
 * reads the Lock from the intent extras and at once asks the presenter to send the cardUser
 * request with the lock's sys id. cardUserCallBack reacts only to error codes. The result comes
 * separately as an EventBus message with code 1098, and its JSON payload, matched to this lock by
 * Mac, either opens PwRenameActivity for the new user or shows an error popup.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

import android.os.Bundle;
import android.view.View;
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
public class CardAddActivity extends BaseActivity<CardAddPresenter> implements CardAddContract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right)
    ImageView right;

    /**
     * Lock passed in by the caller under the "lock" extra: its sys id goes into the request and
     * the new LockUser, and its device sn filters incoming messages.
     */
    private Lock lock;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The starting intent must carry extras holding a "lock" parcelable: without extras this
        // line throws, and a missing key leaves lock null so the next line fails.
        lock = getIntent().getExtras().getParcelable("lock");
        initLayout();
        HashMap<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("id",lock.getSysId());
        // The request is sent as soon as the screen opens; no button starts it.
        mPresenter.cardUser(jsonMap);
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip605);
        right.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Only a non-zero error code is handled: 1303 refreshes the token, 1302 and 1304 exit the app
     * through CommonUtil, and any other code is shown as a toast. A zero code changes nothing
     * here, and the screen keeps waiting for the 1098 event.
     */
    @Override
    public void cardUserCallBack(DataResponse response) {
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
        // Messages with any other code are ignored.
        if(message.getCode() == 1098){
            try {
                // A payload that is null or not a JSONObject throws here or at the first has call
                // and ends in the catch below.
                JSONObject jsonObject = (JSONObject) message.getData();
                // A message without a Mac key is not filtered and is treated as belonging to this
                // lock; one whose Mac differs from the lock's device sn is dropped.
                if (jsonObject.has("Mac")) {
                    String Mac = jsonObject.getString("Mac");
                    if (!Mac.equals(lock.getDeviceSn())) {
                        return;
                    }
                }
                if(jsonObject.has("ResponseCode")){
                    int responsecode = jsonObject.getInt("ResponseCode");
                    // ResponseCode 0 builds a LockUser of type 3 for this lock, hands it to
                    // PwRenameActivity with action 2 and closes this screen. If Id is absent, the
                    // user keeps LockUser's default id.
                    if(responsecode == 0){
                        LockUser lockUser = new LockUser();
                        if (jsonObject.has("Id")) {
                            lockUser.setId(jsonObject.getLong("Id"));
                        }
                        lockUser.setWifiLockId(lock.getSysId());
                        lockUser.setLockUserType(3);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("lockUser",lockUser);
                        bundle.putInt("action",2);
                        ActivityUtils.startActivity(bundle, PwRenameActivity.class);
                        finish();
                    }else if (responsecode == 4) {
                        PromptPopUtil.getInstance().showLockFingerError(this, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PromptPopUtil.getInstance().dismissPop();
                                finish();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
