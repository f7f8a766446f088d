/*
 * Lists the stress-set lock users of one lock for the current user and family. It opens the detail
 * editor either for a tapped entry or for a new one. initView reads the device item and lock from
 * the extras, creates both DAOs and sets up the adapter. onResume and event code 1104 both reload
 * the list from the database. Tapping an entry resolves its userId, which may hold several
 * comma-separated ids, into MemberInfo records that go to the editor. The screen subscribes to
 * EventMessage on the main thread.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.LockMainAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet.LockStressDetailSetActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LockStressSetActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private LockMainAdapter lockMainAdapter;
    /**
     * Each reload replaces this list rather than refilling it. The click handler reads this field,
     * so positions match the list last handed to the adapter.
     */
    private List<LockUser> lockUsers=new ArrayList<>();
    private Lock lock;
    private DeviceItem deviceItem;
    public LockUserDao lockUserDao;
    public MemberInfoDao memberInfoDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stress_set;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        lock=bundle.getParcelable("lock");
        lockUserDao = new LockUserDao(MyApplication.getAppContext());
        memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());
        // The adapter is created with an empty list, and rows appear only once onResume calls
        // initRecycle.
        initLayout();
        lockMainAdapter=new LockMainAdapter(R.layout.item_lock_main,lockUsers,1);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(lockMainAdapter);
        lockMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LockUser lockUser=lockUsers.get(position);
                List<MemberInfo> memberInfos=new ArrayList<>();
                // userId may hold several comma-separated member ids
                String[] userIds=null;
                // An id string of "12,15" splits into two ids and two lookups. A plain "12", with
                // no comma, takes the else branch and a single lookup.
                if(lockUser.getUserId().contains(",")){
                    userIds = lockUser.getUserId().split(",");
                }
                if(userIds!=null){
                    for(int i=0;i<userIds.length;i++){
                        MemberInfo memberInfo=memberInfoDao.queryMemberByUserId(userIds[i]);
                        memberInfos.add(memberInfo);
                    }
                }else{
                    MemberInfo memberInfo=memberInfoDao.queryMemberByUserId(lockUser.getUserId());
                    memberInfos.add(memberInfo);
                }

                Bundle bundle1=new Bundle();
                bundle1.putParcelable("deviceItem",deviceItem);
                bundle1.putParcelable("lock",lock);
                bundle1.putParcelable("lockUser", lockUser);
                // The cast holds because memberInfos was created as an ArrayList above.
                bundle1.putParcelableArrayList("memberInfos", (ArrayList<? extends Parcelable>) memberInfos);
                // Passing lockUser starts the editor in edit mode, with this entry and its members
                // preselected and delete shown.
                ActivityUtils.startActivity(bundle1,LockStressDetailSetActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecycle();
    }

    private void initRecycle() {
        lockUsers.clear();
        // Reloads using the lock's sysId together with the current user id and family id held by
        // MyApplication.
        lockUsers=lockUserDao.selStressLockUsers(lock.getSysId(),MyApplication.getInstance().getU_id(), MyApplication.getInstance().getFamilyId());
        // setNewData swaps the adapter over to the freshly queried list and refreshes the rows.
        lockMainAdapter.setNewData(lockUsers);
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip549);
        right.setImageResource(R.drawable.device_add);
    }

    @OnClick({R.id.right,R.id.back})
    public void onClick(View view){
        Bundle bundle;
        switch (view.getId()){
            case R.id.right:
                bundle=new Bundle();
                bundle.putParcelable("deviceItem",deviceItem);
                bundle.putParcelable("lock",lock);
                // No lockUser or memberInfos is passed, so the editor opens in create mode with
                // nothing preselected and delete hidden.
                ActivityUtils.startActivity(bundle,LockStressDetailSetActivity.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        int code = message.getCode();
        switch (code) {
            // Only code 1104 triggers a reload, and every other code is ignored.
            case 1104:
                initRecycle();
                break;
        }
    }
}
