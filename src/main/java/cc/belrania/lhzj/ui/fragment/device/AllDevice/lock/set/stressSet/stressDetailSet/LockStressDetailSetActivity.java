/*
 * Creates or edits the stress link between one lock user and a set of family members, and can
 * remove an existing link. It shows two selectable lists: the lock's users (send side) and the
 * family members (receive side). When launched with a lockUser and its memberInfos, it preselects
 * them and shows delete; otherwise nothing is preselected. Save and delete both call the
 * presenter's forceUser. The answer arrives in forceUserCallBack, which on success starts a device
 * sync and closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.LockReceiveAdapter;
import cc.belrania.lhzj.adapter.LockSendAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LockStressDetailSetActivity extends BaseActivity<LockStressDetailSetPresenter> implements LockStressDetailSetContract.View {
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sendRecycler)
    RecyclerView sendRecycler;
    @BindView(R.id.receiveRecycler)
    RecyclerView receiveRecycler;
    @BindView(R.id.rightText)
    TextView rightText;

    /**
     * This empty list is replaced by the DAO result in initLayout before the adapter is built.
     */
    private ArrayList<LockUser> lockUsers=new ArrayList<>();
    private List<MemberInfo>  memberInfoList =new ArrayList<>();
    private LockSendAdapter sendAdapter;
    private LockReceiveAdapter receiveAdapter;
    private DeviceItem deviceItem;
    private Lock lock;
    private LockUser lockUser;
    /**
     * Overwritten from the extras and may be null in create mode. It is read only inside the
     * lockUser branch of initLayout.
     */
    private List<MemberInfo> memberInfos=new ArrayList<>();
    @Inject
    public LockUserDao lockUserDao;
    @Inject
    public MemberInfoDao memberInfoDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_stress_detail_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        lock=bundle.getParcelable("lock");
        lockUser=bundle.getParcelable("lockUser");
        memberInfos=bundle.getParcelableArrayList("memberInfos");
        // A non-null lockUser means edit mode. Only then is delete shown, and only then does the
        // delete handler have a lockUser to send.
        if(lockUser!=null)
            delete.setVisibility(View.VISIBLE);

        initLayout();
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip549);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);

        // Uses the same sysId, user id and family id arguments as the list screen. initLayout
        // reads the DAOs here, so they must already be injected.
        lockUsers=lockUserDao.selLockUsers(lock.getSysId(),MyApplication.getInstance().getU_id(), MyApplication.getInstance().getFamilyId());
        sendAdapter=new LockSendAdapter(R.layout.item_lock_send,lockUsers);
        sendRecycler.setLayoutManager(new LinearLayoutManager(this));
        sendRecycler.setAdapter(sendAdapter);
        sendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sendAdapter.setPosition(position);
            }
        });

        // The family id is concatenated with "" so it is passed as a String.
        memberInfoList=memberInfoDao.selMemberInfos(""+ MyApplication.getInstance().getFamilyId(),MyApplication.getInstance().getU_id());
        receiveAdapter=new LockReceiveAdapter(R.layout.item_lock_send,memberInfoList);
        receiveRecycler.setLayoutManager(new LinearLayoutManager(this));
        receiveRecycler.setAdapter(receiveAdapter);
        receiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                receiveAdapter.setPosition(position);
            }
        });
        // when editing, preselect the existing lock user and its members
        if(lockUser!=null){
            // Preselects the row whose id matches the edited lock user, stopping at the first
            // match.
            for(int i=0;i<lockUsers.size();i++){
                if(lockUsers.get(i).getId()== lockUser.getId()){
                    sendAdapter.setPosition(i);
                    break;
                }
            }
            // setPosition is called once for each pair of matching ids. If the passed members have
            // ids 3 and 7, the rows holding 3 and 7 are marked.
            for(int i = 0; i< memberInfoList.size(); i++){
                for(int j=0;j<memberInfos.size();j++){
                    if((long) memberInfoList.get(i).getId()==(long)memberInfos.get(j).getId())
                        receiveAdapter.setPosition(i);
                }
            }
        }
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and both DAOs. This has to happen before initView, because initLayout
        // queries the DAOs.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back,R.id.rightText,R.id.delete
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Reads the current selections. An empty lock user list and an empty member
                // selection each show their own toast before any request is made.
                LockUser lockUser1 =sendAdapter.getSelect();
                List<MemberInfo> memberInfos =receiveAdapter.getSelect();
                if(lockUsers.size()==0){
                    ToastUtils.showShort(R.string.device_add_tip609);
                }else if(memberInfos.size()==0){
                    ToastUtils.showShort(R.string.device_add_tip610);
                }else {
                    // Copies the user ids of the chosen members into the request array. Two
                    // members with user ids 21 and 34 give {21, 34}.
                    long[] u_ids=new long[memberInfos.size()];
                    for (int i = 0; i< memberInfos.size(); i++){
                        u_ids[i]= memberInfos.get(i).getUserId();
                    }
                    mPresenter.forceUser(lockUser1.getId(),u_ids);
                }

                break;
            case R.id.delete:
                // Delete sends the edited lock user's id with null in place of member ids.
                mPresenter.forceUser(lockUser.getId(),null);
                break;
        }
    }

    @Override
    public void forceUserCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // 0 means success: a toast, then a device sync for the family with the fixed tag "LULST",
        // then the screen closes.
        if (response.getErrorCode() == 0) {
            ToastUtils.showShort(R.string.device_add_tip321);
            GatewayDeviceSynManage.getInstance()
                    .beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(),
                            null, null);
            finish();
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

}
