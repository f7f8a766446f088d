/*
 * Shows one member of a family and sends either the owner's administrator toggle or a removal.
 * initView reads the member, the family and the caller's role from the extras. Each click records
 * in action which request it sends, so that after a 1303 answer, once succeeded has started a
 * token refresh, refreshTokenCallBack can send it again. A successful answer updates the local
 * member row before the screen changes or closes.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 成员设置: one member of a family. The owner (userRole 3) can make the member an administrator or
 * take that back; the owner and administrators can remove the member.
 */
public class MemberSetctivity extends BaseActivity<MemberSetPresenter> implements MemberSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.role)
    RelativeLayout role;
    @BindView(R.id.button)
    ImageView button;
    @Inject
    public MemberInfoDao memberInfoDao;
    @Inject
    public FamilyInfoDao familyInfoDao;

    /**
     * Taken from the extras; the member's role is changed in place after a successful toggle.
     */
    private MemberInfo memberInfo;
    private FamilyInfo familyInfo;
    /**
     * The request to repeat after a token refresh: 1 set administrator, 2 remove.
     */
    private int action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        memberInfo = bundle.getParcelable("memberInfo");
        familyInfo = bundle.getParcelable("familyInfo");
        // Used only here: the role row appears for the owner (3) alone, so an administrator (2)
        // can remove a member but cannot change roles.
        int userRole = bundle.getInt("userRole");
        title.setText(R.string.fam_member_set);
        right.setVisibility(View.INVISIBLE);
        nick.setText(memberInfo.getNickName());
        account.setText(memberInfo.getAccount());
        role.setVisibility(userRole == 3 ? View.VISIBLE : View.GONE);
        showRole();
    }

    private void showRole() {
        // Stored role 1, administrator, shows the chosen image; any other value shows the unchosen
        // one.
        button.setImageResource(memberInfo.getUserRole() == 1 ? R.drawable.choose_one : R.drawable.unchoose_one);
    }

    @OnClick({R.id.back, R.id.button, R.id.remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // The same request serves both directions; setAdminCallBack reads from the answer
                // whether the role was granted or withdrawn.
                action = 1;
                mPresenter.setAdmin(familyInfo.getId(), memberInfo.getId());
                break;
            case R.id.remove:
                PromptPopUtil.getInstance().showRemoveMember(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removal is sent only from the confirmation popup's button, and the
                        // popup is closed first.
                        PromptPopUtil.getInstance().dismissPop();
                        action = 2;
                        mPresenter.deleteMember(familyInfo.getId(), memberInfo.getId());
                    }
                });
                break;
            default:
                break;
        }
    }

    private boolean succeeded(DataResponse dataResponse) {
        // Code 0 returns true. 1303 starts a token refresh and keeps action for the retry; 1302
        // and 1304 go to CommonUtil.exitApp; any other code shows its message and returns false.
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            return true;
        }
        if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
        return false;
    }

    @Override
    public void setAdminCallBack(DataResponse<HashMap<String, Object>> dataResponse) {
        if (succeeded(dataResponse)) {
            // The answer names the member's new role; without it the role just toggles.
            Object newRole = dataResponse.getData() == null ? null : dataResponse.getData().get("userRole");
            // For example, a member stored with role 0 and an answer whose data holds userRole 1
            // becomes 1; when the answer has no number there, role 0 becomes 1 and role 1 becomes
            // 0.
            int userRole = newRole instanceof Number ? ((Number) newRole).intValue()
                    : (memberInfo.getUserRole() == 1 ? 0 : 1);
            memberInfo.setUserRole(userRole);
            memberInfoDao.upDateMemberInfo(familyInfo.getId(), memberInfo.getId(), userRole);
            showRole();
        }
    }

    @Override
    public void deleteMemberCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // The local row is deleted and the screen closes; FamilySetActivity asks the server
            // for its members again when it resumes.
            memberInfoDao.delMemberInfo(familyInfo.getId(), memberInfo.getId());
            finish();
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // Repeats the request recorded in action. A failed refresh, or action 0 before any click,
        // sends nothing.
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            if (action == 1) {
                mPresenter.setAdmin(familyInfo.getId(), memberInfo.getId());
            } else if (action == 2) {
                mPresenter.deleteMember(familyInfo.getId(), memberInfo.getId());
            }
        }
    }
}
