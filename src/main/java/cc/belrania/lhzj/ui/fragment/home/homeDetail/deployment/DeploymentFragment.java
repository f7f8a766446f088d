/*
 * Shows the family's groups in a two-column grid and lets the user open one, add one, or flip its
 * pcFlag. The list is loaded when the view is built, again on every later resume, and whenever
 * event 1207 arrives. A good reply replaces the list, which is stored through deployDao and shown,
 * or the empty view is shown instead. A flag change runs through the deploy and pendingFlag
 * fields: a tap records them and asks the presenter, then pcGroupModifyCallBack, showFaild or
 * onResume clears deploy so another tap can start. Both callbacks handle error codes 1303, 1302
 * and 1304 the same way.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DeploymentAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.dao.DeployDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DeploymentFragment extends BaseFragment<DeploymentPresenter> implements DeploymentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nullView)
    LinearLayout nullView;
    /**
     * Replaced, not refilled, by each good load. Click positions index into whatever list is
     * current.
     */
    private List<Deploy> list = new ArrayList<>();
    private DeploymentAdapter adapter;

    @Inject
    public DeployDao deployDao;
    /**
     * Lets the first onResume skip the reload, since initView already asks for the list.
     */
    private boolean isFristInto = true;

    public static DeploymentFragment newInstance() {
        Bundle args = new Bundle();
        DeploymentFragment fragment = new DeploymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deployment;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * The item whose flag change is in flight, or null when none is.
     */
    private Deploy deploy = null;
    /**
     * The flag value sent for deploy. It is applied to deploy only once the server accepts.
     */
    private int pendingFlag;
    @Override
    protected void initView(View view) {
        adapter = new DeploymentAdapter(R.layout.item_deployment, list);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Deploy item = list.get(position);
                switch (view.getId()){
                    // Opens the set screen with the tapped group as a Parcelable under the key
                    // "deploy".
                    case R.id.detail:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deploy", item);
                        ActivityUtils.startActivity(bundle, DeploySetActivity.class);
                        break;
                    case R.id.flag:
                        // One change at a time. The item and the value sent are remembered so
                        // pcGroupModifyCallBack can set that item's flag once the server accepts.
                        if(deploy != null)
                            break;
                        deploy = item;
                        Map<String, Object> map = new HashMap<>();
                        // Flips between 0 and 1. A flag of 0 sends 1, and any other value sends 0,
                        // so a flag of 2 would also send 0.
                        if(deploy.getPcFlag() == 0){
                            pendingFlag = 1;
                        }else{
                            pendingFlag = 0;
                        }
                        map.put("pcFlag", pendingFlag);
                        // DeploymentPresenter forwards only id, pcFlag and modifyType from this
                        // map.
                        map.put("modifyType", 2);
                        map.put("id", deploy.getId());
                        mPresenter.pcGroupModify(map);
                        break;
                }
            }
        });
        // First load, made when the view is built.
        mPresenter.pcGroupGroups(MyApplication.getInstance().getFamilyId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        // Only code 1207 is acted on, and it reloads the groups. Any other code is ignored.
        switch (event.getCode()){
            case 1207:
                mPresenter.pcGroupGroups(MyApplication.getInstance().getFamilyId());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Frees the toggle even if no reply has come for the last change. A reply that arrives
        // after this finds deploy null and changes no item's flag.
        deploy = null;
        if(!isFristInto){
            mPresenter.pcGroupGroups(MyApplication.getInstance().getFamilyId());
        }
        isFristInto = false;
    }

    @Override
    public void pcGroupGroupsCallBack(DataResponseSec<Deploy> dataResponseSec) {
        // Code 0 shows the data. 1303 asks the presenter to refresh the token without retrying the
        // load. 1302 and 1304 go to CommonUtil.exitApp with the code and the caller. Any other
        // code shows its mapped message.
        switch (dataResponseSec.getErrorCode()) {
            case 0:
                list = dataResponseSec.getData();
                // Without deployDao the new list is kept in the field but is neither stored nor
                // shown.
                if(deployDao == null)
                    return;
                if(list.size() != 0){
                    // Stores the list before handing it to the adapter.
                    deployDao.insProduct(list);
                    adapter.setNewData(list);
                    recyclerView.setVisibility(View.VISIBLE);
                    nullView.setVisibility(View.GONE);
                }else{
                    // An empty list only swaps visibility; the adapter is not given the new list.
                    recyclerView.setVisibility(View.GONE);
                    nullView.setVisibility(View.VISIBLE);
                }
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(dataResponseSec.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponseSec.getErrorCode()));
        }
    }

    @Override
    public void pcGroupModifyCallBack(DataResponse dataResponse) {
        // Takes and clears the pending item first, so every reply, good or bad, frees the toggle.
        Deploy target = deploy;
        deploy = null;
        switch (dataResponse.getErrorCode()) {
            case 0:
                // The local flag is set only after the server returns 0, to the value that
                // was sent.
                if(target != null){
                    target.setPcFlag(pendingFlag);
                }
                // Handing the adapter the current list again redraws the grid with the changed
                // flag.
                adapter.setNewData(list);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
        }
    }

    @Override
    public void showFaild(String messErr) {
        // A failed flag change frees the toggle for the next tap.
        deploy = null;
        super.showFaild(messErr);
    }

    @OnClick(R.id.add)
    public void onClick(android.view.View view) {
        if(view.getId() == R.id.add){
            ActivityUtils.startActivity(DeploySetActivity.class);
        }
    }
}
