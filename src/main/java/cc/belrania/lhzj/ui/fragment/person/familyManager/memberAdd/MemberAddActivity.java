/*
 * Runs the screen for adding a member to a family by phone number or email address. It reads the
 * family and the current user's role from the launching intent, lets the user toggle an admin
 * checkbox, checks the typed account and asks the presenter to submit it. The presenter's answer
 * comes back through addMemberCallBack, which closes the screen on success. When the answer
 * carries code 1303, the token is refreshed and refreshTokenCallBack repeats the request, using
 * the Role and user fields saved by the last submit click. An event-bus subscriber fills in the
 * area label.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.areacode.ChooseAreaCodeActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MemberAddActivity extends BaseActivity<MemberAddPresenter> implements MemberAddContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.button)
    ImageView button;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.role)
    RelativeLayout role;
    /**
     * Checkbox state, flipped by the button view. It is read only on submit, where it becomes Role
     * 1 (ticked) or 0.
     */
    private boolean isAdmin = false;
    private FamilyInfo familyInfo;
    /**
     * Role and user keep the values of the last submit, so that refreshTokenCallBack can resend
     * exactly the same request after a token refresh.
     */
    private int Role;
    private String user;
    /**
     * Role of the current user, taken from the launching extras; bundle.getInt gives 0 when the
     * key is absent.
     */
    private int userRole;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras returns null when the intent has no extras, so the launcher must supply
        // "familyInfo" and "userRole". familyInfo must not be null, because every submit calls
        // familyInfo.getId().
        Bundle bundle = getIntent().getExtras();
        familyInfo = bundle.getParcelable("familyInfo");
        userRole = bundle.getInt("userRole");
        // The header shows a text action, which acts as the submit button, instead of the image
        // action.
        rightText.setVisibility(View.VISIBLE);
        right.setVisibility(View.GONE);
        // Only role 3 shows the role row. Other roles get INVISIBLE rather than GONE, so the row
        // keeps its space in the layout.
        if (userRole == 3) {
            role.setVisibility(View.VISIBLE);
        } else {
            role.setVisibility(View.INVISIBLE);
        }
        title.setText(R.string.family_add_member);
        rightText.setText(R.string.family_member_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void setAdminCallBack(DataResponse<HashMap<String, Object>> dataResponse) {
        dataResponse.getErrorCode();
    }

    @Override
    public void addMemberCallBack(DataResponse<List<MemberInfo>> dataResponse) {
        int code = dataResponse.getErrorCode();
        // Code 0 means the member was added, so the screen finishes and returns to the previous
        // one.
        if (code == 0) {
            List<MemberInfo> infoList = dataResponse.getData();
            String json = new Gson().toJson(infoList);
            CommonUtil.getObjectList(json, MemberInfo.class);
            finish();
        } else if (code == 1108) {
            PromptPopUtil.getInstance().showaddMemberError(this);
        } else if (code == 1303) {
            // The request is not retried here. It is repeated in refreshTokenCallBack once the new
            // token has been stored.
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            // Codes 1302 and 1304 are passed with caller information to CommonUtil.exitApp instead
            // of showing a message.
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            // Any other code is shown as a short toast with text looked up from the error code.
            ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    @OnClick({R.id.button, R.id.rightText, R.id.area, R.id.back})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // The image and the flag change together, so the checkbox picture always matches
            // isAdmin.
            case R.id.button:
                if (isAdmin) {
                    button.setImageResource(R.drawable.unchoose_one);
                    isAdmin = false;
                } else {
                    button.setImageResource(R.drawable.choose_one);
                    isAdmin = true;
                }
                break;
            case R.id.rightText:
                if (isAdmin) {
                    Role = 1;
                } else {
                    Role = 0;
                }
                // Trimming means surrounding spaces neither count as input nor fail the phone and
                // email checks.
                user = account.getText().toString().trim();
                if (TextUtils.isEmpty(user)) {
                    //用户为空
                    ToastUtils.showShort(R.string.login_user_enpty);
                } else if (RegexUtils.isMobileExact(user)) {
                    mPresenter.addMember(familyInfo.getId(), Role, user);
                } else if (RegexUtils.isEmail(user)) {
                    mPresenter.addMember(familyInfo.getId(), Role, user);
                } else {
                    ToastUtils.showShort(R.string.re_PHONE_OR_EMAIL_FORMAT_ERROR);
                }
                break;
            case R.id.area:
                // Opens the area-code picker with type 2. The chosen value reaches this screen
                // only through onMessage.
                bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(bundle, ChooseAreaCodeActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the setText calls below run on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        int code = message.getCode();
        switch (code) {
            case 1006:
                // The casts assume the payload type for each code and throw ClassCastException if
                // another type arrives. Code 1006 joins the abbreviation and the area code with no
                // separator. Code 1007 sets the label to a plain string.
                AreaCode areaCode = (AreaCode) message.getData();
                area.setText(areaCode.getmChAbbr() + areaCode.getmAreaCode());
                break;
            case 1007:
                String string = (String) message.getData();
                area.setText(string);
                break;

            default:
                break;
        }
    }


    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // Only code 0 is handled. The new accessToken is saved under the same key the presenter
        // reads, and then the member request is sent again. Other codes end the flow with no retry
        // and no message.
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            String accessToken = map.get("accessToken");
            SPUtils preferences = SPUtils.getInstance();
            preferences.put("accessToken", accessToken);
            mPresenter.addMember(familyInfo.getId(), Role, user);
        }
    }

}
