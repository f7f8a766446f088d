/*
 * Shows and edits one family. initView fills the screen from the passed FamilyInfo and the locally
 * stored members, and onResume recounts local rooms and, unless a removal is under way, asks the
 * server for the member list again. showMembers derives the user's userRole from that list; the
 * role decides which edits are allowed and whether removal deletes the family or leaves it.
 * Rename, icon change and removal come back here as EventBus codes from the screens started for
 * them. Each request first records in action what it is, so that after a 1303 answer
 * refreshTokenCallBack can repeat it.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.FamilyMemberAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd.MemberAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetctivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭设置: name, icon, rooms and members of one family, and deleting it (owner) or leaving it
 * (everyone else) after the login password is checked.
 */
@BindEventBus
public class FamilySetActivity extends BaseActivity<FamilySetPresenter> implements FamilySetContract.View {
    /**
     * Lets onActivityResult pick out the answer of the image chooser started from the icon click.
     */
    private static final int REQUEST_PHOTO = 101;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.memberRecycler)
    RecyclerView memberRecycler;
    @BindView(R.id.roomTip)
    TextView roomTip;
    @BindView(R.id.membercount)
    TextView membercount;
    @BindView(R.id.remove)
    TextView remove;
    @BindView(R.id.addMember)
    LinearLayout addMember;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @Inject
    public RoomInfoDao roomInfoDao;
    @Inject
    public FamilyInfoDao familyInfoDao;
    @Inject
    public MemberInfoDao memberInfoDao;

    /**
     * Its id keys every local query and request here, and its name and icon are changed in place
     * after a rename or an icon change.
     */
    private FamilyInfo familyInfo;
    private FamilyMemberAdapter adapter;
    /**
     * The list last passed to showMembers and handed to the adapter, so an adapter position
     * indexes it directly in the item click listener.
     */
    private List<MemberInfo> members = new ArrayList<>();
    /**
     * 3 for the family's creator, otherwise 2 for an administrator (stored role 1), 1 for a member
     * (stored role 0), as DeviceFragment counts them.
     */
    private int userRole;
    /**
     * The user's own row in the member list, or null when the list does not contain the user;
     * leaving sends this row's member id, so without it removeFamily does nothing for a non-owner.
     */
    private MemberInfo myMember;
    /**
     * Server path of the new icon from event 1078, kept so uFamily can be repeated after a token
     * refresh and stored locally once it succeeds.
     */
    private String icon;
    /**
     * The request to repeat after a token refresh: 1 member list, 2 delete family, 3 leave
     * family, 4 change icon.
     */
    private int action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        familyInfo = bundle == null ? null : bundle.getParcelable("familyInfo");
        // HomeFragment passes null when the current family has no local row.
        if (familyInfo == null) {
            finish();
            return;
        }
        title.setText(R.string.fam_family_set);
        right.setVisibility(View.INVISIBLE);
        nick.setText(familyInfo.getName());
        showIcon(familyInfo.getIcon());
        adapter = new FamilyMemberAdapter(R.layout.item_family_member);
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MemberInfo member = members.get(position);
                // The owner manages everyone but himself, an administrator manages plain members.
                boolean manageable = member.getUserId() != familyInfo.getCreator()
                        && member.getUserId() != MyApplication.getInstance().getU_id()
                        && (userRole == 3 || (userRole == 2 && member.getUserRole() == 0));
                // For example, an administrator (userRole 2) tapping another administrator (stored
                // role 1) fails the last test and nothing opens; the creator's row and the user's
                // own row never open anything.
                if (manageable) {
                    Bundle b = new Bundle();
                    b.putParcelable("memberInfo", member);
                    b.putParcelable("familyInfo", familyInfo);
                    b.putInt("userRole", userRole);
                    // userRole goes along so MemberSetctivity can show the administrator toggle
                    // only to the owner (3).
                    ActivityUtils.startActivity(b, MemberSetctivity.class);
                }
            }
        });
        // The locally stored members are shown at once; onResume replaces them with the server's
        // list when that answer succeeds.
        showMembers(memberInfoDao.selMemberInfos(familyInfo.getId() + "", MyApplication.getInstance().getU_id()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (familyInfo == null) {
            return;
        }
        // The room count is recomputed from local rows on every resume, so rooms stored while
        // another screen was open show up on return.
        roomTip.setText(getString(R.string.fam_room_count,
                roomInfoDao.selRoomInfos(familyInfo.getId(), MyApplication.getInstance().getU_id()).size()));
        // Back from the password check with the removal under way (1081): no members of the family that goes.
        if (action == 2 || action == 3) {
            return;
        }
        // action is set before the request so that a 1303 answer to the list request can be
        // repeated by refreshTokenCallBack.
        action = 1;
        mPresenter.getMemberList(familyInfo.getId() + "");
    }

    private void showMembers(List<MemberInfo> list) {
        members = list;
        // The role starts at 3 for the creator and 0 for anyone else, and the loop raises a
        // non-owner to 2 or 1 only when it finds the user's own row. A user missing from the list
        // keeps 0: the leave text, no add-member row, and rename and icon changes refused.
        userRole = familyInfo.getCreator() == MyApplication.getInstance().getU_id() ? 3 : 0;
        // Cleared first so that a row from an older list cannot be used for leaving.
        myMember = null;
        for (MemberInfo member : list) {
            if (member.getUserId() == MyApplication.getInstance().getU_id()) {
                myMember = member;
                if (userRole != 3) {
                    userRole = member.getUserRole() == 1 ? 2 : 1;
                }
            }
        }
        adapter.setNewData(list);
        membercount.setText(getString(R.string.fam_member_count, list.size()));
        // Only the owner gets the delete wording; every other role, 0 included, gets the leave
        // wording.
        remove.setText(userRole == 3 ? R.string.family_remove : R.string.family_room_leave);
        addMember.setVisibility(userRole == 3 || userRole == 2 ? View.VISIBLE : View.GONE);
    }

    private void showIcon(String path) {
        // An empty path loads nothing and leaves the image view as it is; a non-empty path is
        // relative and is prefixed with the API base URL.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(RetrofitManager.apiUrl() + path)
                    .apply(new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
                    .into(touxiang);
        }
    }

    @OnClick({R.id.remove, R.id.addMember, R.id.touxiang, R.id.familyName, R.id.roomManager, R.id.back})
    public void onClick(View view) {
        // Every screen started below receives the same bundle, with the family and the user's
        // role.
        Bundle bundle = new Bundle();
        bundle.putParcelable("familyInfo", familyInfo);
        bundle.putInt("userRole", userRole);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.familyName:
                if (userRole == 3 || userRole == 2) {
                    // The new name returns as event 1000, handled in onMessage.
                    bundle.putInt("type", 2);
                    ActivityUtils.startActivity(bundle, NicknameActivity.class);
                } else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
            case R.id.touxiang:
                if (userRole == 3 || userRole == 2) {
                    // Opens the system image picker through a chooser; its result arrives in
                    // onActivityResult under REQUEST_PHOTO.
                    Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(Intent.createChooser(pick, getString(R.string.persondetail_choosePic)), REQUEST_PHOTO);
                } else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
            case R.id.roomManager:
                ActivityUtils.startActivity(bundle, RoomManagerActivity.class);
                break;
            case R.id.addMember:
                // showMembers shows this row only to the owner and administrators, so only they
                // reach this case.
                ActivityUtils.startActivity(bundle, MemberAddActivity.class);
                break;
            case R.id.remove:
                // The owner deletes the family, anyone else leaves it; both after the password
                // check, which answers with 1081.
                PromptPopUtil.getInstance().showRemoveFamily(this, userRole, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptPopUtil.getInstance().dismissPop();
                        Bundle b = new Bundle();
                        b.putInt("type", 1);
                        b.putInt("userRole", userRole);
                        ActivityUtils.startActivity(b, PwdCheckActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data or without a URI is ignored.
        if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // HeadSettingActivity clips and uploads the picture and answers with 1078.
            Intent intent = new Intent(this, HeadSettingActivity.class);
            intent.setData(uri);
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    /**
     * The owner deletes the whole family with rFamily; anyone else removes their own membership
     * with deleteMember, which takes the member row id rather than the user id. Setting action
     * first lets refreshTokenCallBack call this again after a token refresh, and stops onResume
     * from reloading the members of a family that is going.
     */
    private void removeFamily() {
        if (userRole == 3) {
            action = 2;
            mPresenter.rFamily(familyInfo.getId() + "");
        } else if (myMember != null) {
            action = 3;
            mPresenter.deleteMember(familyInfo.getId(), myMember.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1000:
                // Renamed in NicknameActivity.
                familyInfo.setName((String) message.getData());
                nick.setText(familyInfo.getName());
                break;
            case 1081:
                removeFamily();
                break;
            case 1078:
                icon = (String) message.getData();
                action = 4;
                mPresenter.uFamily(icon, familyInfo.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Handles the codes shared by every answer here; true when the request succeeded.
     */
    private boolean succeeded(DataResponse dataResponse) {
        // Code 0 returns true. 1303 starts a token refresh and leaves action unchanged so the
        // request can be repeated; 1302 and 1304 go to CommonUtil.exitApp with the caller; any
        // other code shows its message. Every non-zero code returns false, so callers act only on
        // success.
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            return true;
        }
        if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            action = 0; // a refused removal is no longer under way (onResume)
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
        return false;
    }

    @Override
    public void getMemberListCallBack(DataResponse<List<MemberInfo>> response) {
        // A successful answer without data keeps the list already shown; otherwise the server's
        // list replaces the local rows for this user before it is displayed.
        if (succeeded(response) && response.getData() != null) {
            memberInfoDao.updateMemberInfos(response.getData(), MyApplication.getInstance().getU_id());
            showMembers(response.getData());
        }
    }

    @Override
    public void verifyPasswordCallBack(DataResponse response) {
        // A verified password continues the removal the same way event 1081 does.
        if (succeeded(response)) {
            removeFamily();
        }
    }

    @Override
    public void rFamilyCallBack(DataResponse response) {
        if (succeeded(response)) {
            familyGone();
        }
    }

    @Override
    public void deleteMemberCallBack(DataResponse response) {
        // Leaving ends here too, because a non-owner leaves by deleting their own membership.
        if (succeeded(response)) {
            familyGone();
        }
    }

    /**
     * The family is deleted or left: its local rows go, and the home page reloads its families
     * (1063), switching to another one (1046) when this was the current one.
     */
    private void familyGone() {
        long u_id = MyApplication.getInstance().getU_id();
        // The local rows go in this order: the family, its members, then its rooms, whose delete
        // takes a list, here of one id.
        familyInfoDao.delFamilyInfoById(familyInfo.getId(), u_id);
        memberInfoDao.delMemberInfoByFamilyId(familyInfo.getId());
        roomInfoDao.delRoomInfoByFamilyIds(Collections.singletonList(familyInfo.getId()), u_id);
        // For example, leaving family 7 while family 7 is the current one posts 1046; leaving any
        // other family posts 1063.
        boolean current = familyInfo.getId() == MyApplication.getInstance().getFamilyId();
        EventBus.getDefault().post(new EventMessage<>(current ? 1046 : 1063));
        finish();
    }

    @Override
    public void uFamilyCallBack(DataResponse response) {
        if (succeeded(response)) {
            // The object, the local row and the image view get the new icon only after the server
            // has accepted it.
            familyInfo.setIcon(icon);
            familyInfoDao.upDateFamilyIcon(familyInfo.getId(), MyApplication.getInstance().getU_id(), icon);
            showIcon(icon);
            // The drawer's family list shows the icon too.
            EventBus.getDefault().post(new EventMessage<>(1063));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // When the refresh fails nothing is repeated and action keeps its value.
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            // Repeats the request recorded in action. For 2 and 3 it goes through removeFamily,
            // which chooses again between deleting and leaving from userRole; action 0, after a
            // refused request, repeats nothing.
            if (action == 1) {
                mPresenter.getMemberList(familyInfo.getId() + "");
            } else if (action == 2 || action == 3) {
                removeFamily();
            } else if (action == 4) {
                mPresenter.uFamily(icon, familyInfo.getId());
            }
        }
    }
}
