/*
 * Fills the profile tab from local data first and then from the server. initView shows the stored
 * user and family, then asks the presenter for fresh user info. The callback saves the new
 * nickname and portrait and redraws them. EventBus messages update the nickname, head image and
 * family name in place, and the family is re-read whenever the tab is shown again.
 */
package cc.belrania.lhzj.ui.fragment.person;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.ui.fragment.person.about.AboutLoheActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.PersondetailsAvtivity;
import cc.belrania.lhzj.ui.fragment.person.set.SetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 tab: the user's head image, nickname and account (to PersondetailsAvtivity), the current
 * family (to FamilySetActivity), the message centre (AlarmMessageActivity, flag 1), settings and
 * about.
 */
@BindEventBus
public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {

    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.familyName)
    TextView familyName;

    @Inject
    public FamilyInfoDao familyInfoDao;
    @Inject
    public UserDao userDao;
    @Inject
    public MemberInfoDao memberInfoDao;

    /**
     * Reloaded by every showFamily; null when the current family id has no stored row, and then
     * passed on as null.
     */
    private FamilyInfo familyInfo;
    /**
     * Built once in initView and shared by the initial load and the 1008 event, so both show the
     * same placeholder and error image.
     */
    private RequestOptions requestOptions;

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView(View rootView) {
        requestOptions = new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
        // Local data goes on screen before the request, so the tab is filled even if the request
        // fails.
        showUser(userDao.selUser());
        showFamily();
        mPresenter.getUserInfo();
    }

    private void showUser(User user) {
        // The account comes from shared preferences, not the User row, so it shows even when no
        // user is stored.
        account.setText(SPUtils.getInstance().getString("account"));
        if (user == null) {
            return;
        }
        nick.setText(user.getNickName());
        if (!TextUtils.isEmpty(user.getPortrait())) {
            // The portrait is a path appended to the API base URL; an empty one skips loading and
            // leaves the image as it is.
            Glide.with(this).load(RetrofitManager.apiUrl() + user.getPortrait()).apply(requestOptions).into(touxiang);
        }
    }

    private void showFamily() {
        familyInfo = familyInfoDao.selFamilyInfo(MyApplication.getInstance().getFamilyId());
        familyName.setText(familyInfo != null ? familyInfo.getName() : "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A null familyName means the views are not bound yet, so the reload is skipped.
        if (!hidden && familyName != null) {
            showFamily();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                ActivityUtils.startActivity(PersondetailsAvtivity.class);
                break;
            case R.id.family:
                Bundle bundle = new Bundle();
                // Carries the object from the last showFamily, which can be null.
                bundle.putParcelable("familyInfo", familyInfo);
                ActivityUtils.startActivity(bundle, FamilySetActivity.class);
                break;
            case R.id.message:
                bundle = new Bundle();
                bundle.putInt("flag", 1);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
            case R.id.set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.about:
                ActivityUtils.startActivity(AboutLoheActivity.class);
                break;
        }
    }

    @Override
    public void getUserInfoCallBack(DataResponse<User> dataResponse) {
        // Only code 0 with data updates the user. 1303 asks the presenter to refresh the token,
        // and 1302 and 1304 go to exitApp with the caller. Any other code is ignored, leaving the
        // stored user on screen.
        int code = dataResponse.getErrorCode();
        if (code == 0 && dataResponse.getData() != null) {
            User user = dataResponse.getData();
            // The nickname and portrait are stored under the current user id before drawing, so
            // the next initView shows them without waiting for the server.
            userDao.upDateUserInfo(user.getNickName(), user.getPortrait(), MyApplication.getInstance().getU_id(), 0);
            showUser(user);
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the views can be set directly whichever thread
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1005:
                // The data is cast without a check, so 1005 must carry a String and 1008 a Uri;
                // another type throws ClassCastException.
                nick.setText((String) message.getData());
                break;
            case 1008:
                Glide.with(this).load((Uri) message.getData()).apply(requestOptions).into(touxiang);
                break;
            case 1000:
                // A family renamed (posted before the local row changes).
                familyName.setText((String) message.getData());
                break;
            case 1013:
                // 1013 takes nothing from the message; it re-reads the family from the DAO and so
                // also refreshes familyInfo for the family entry.
                showFamily();
                break;
        }
    }
}
