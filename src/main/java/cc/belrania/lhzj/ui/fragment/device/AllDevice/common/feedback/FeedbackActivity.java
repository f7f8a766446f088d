/*
 * Screen where the user writes feedback about one device, adds a contact detail and sends both.
 * The device comes from the launching intent, and the two inputs are checked for emptiness on send
 * before FeedbackPresenter posts them. The errorCode handled in feedCallBack decides whether the
 * screen closes, the token is refreshed, the app exits or a message is shown. A live counter shows
 * the trimmed length of the feedback text out of 300.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.len)
    TextView len;
    /**
     * Supplies the id and device type sent with the feedback; when it is null, send only closes
     * the screen.
     */
    private DeviceItem deviceItem;
    private String sugg;
    private String contactd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the Parcelable "deviceItem" extra. getExtras() is dereferenced directly, so the
        // launching intent is expected to carry extras.
        deviceItem = (DeviceItem) this.getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.home_tip67);
        right.setVisibility(View.INVISIBLE);
        CommonDateUtil.setHintTextSize(suggestion, getString(R.string.home_tip62), 15);
        CommonDateUtil.setHintTextSize(contact, getString(R.string.home_tip64), 10);
        suggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are ignored: "  hello  "
                // gives "5/300". Only the label changes; input length is not limited here.
                String toString = suggestion.getText().toString().trim();
                int length = toString.length();
                String l = String.valueOf(length);
                String numbers = l + "/300";
                len.setText(numbers);
            }
        });
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                // Checks run in order: empty feedback shows its toast first, then empty contact.
                // The request is made only when both are filled and a device is known.
                sugg = suggestion.getText().toString().trim();
                contactd = contact.getText().toString().trim();
                if (TextUtils.isEmpty(sugg)) {
                    ToastUtils.showShort(R.string.device_add_tip126);
                    return;
                }
                if (TextUtils.isEmpty(contactd)) {
                    ToastUtils.showShort(R.string.device_add_tip695);
                    return;
                }
                if (deviceItem != null) {
                    mPresenter.feedback(contactd,sugg,deviceItem.getId(),deviceItem.getDeviceType());
                } else {
                    finish();

                }
                break;
        }
    }

    @Override
    public void feedCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // Zero means success and closes the screen. 1303 calls the presenter's refreshToken, 1302
        // and 1304 go to CommonUtil.exitApp with the caller from CodeLine, and any other code
        // shows MessageUtil's text for it. The feedback is not resent after refreshToken.
        if (dataResponse.getErrorCode()==0){
            finish();
        }else{
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
