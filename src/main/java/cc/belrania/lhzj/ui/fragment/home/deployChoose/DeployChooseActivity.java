/*
 * Shows the family's groups in a two-column grid and, when one is tapped, opens
 * ChooseTriggerActivity with that group, a DeviceItem of type "CF" and the action code this screen
 * was started with. initView reads the action extra and builds the layout, and building the layout
 * also asks the presenter for the groups. The presenter answers through pcGroupGroupsCallBack,
 * which either fills the grid or acts on the error code.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DeployChooseAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeployChooseActivity extends BaseActivity<DeployChoosePresenter> implements DeployChooseContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deploy_choose;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private DeployChooseAdapter adapter;
    /**
     * Backing list for the adapter. The field is reassigned to the server data in
     * pcGroupGroupsCallBack, and the click listener reads whichever list the field holds at that
     * moment.
     */
    private List<Deploy> list = new ArrayList<>();

    private int action = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry extras, because getExtras() is dereferenced without a
        // null check; the value is passed on unchanged to ChooseTriggerActivity.
        action = getIntent().getExtras().getInt("action");
        initLayout();
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip711);
        right.setVisibility(View.INVISIBLE);
        adapter = new DeployChooseAdapter(R.layout.item_deploy_choose, list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // The position indexes the list field, so this relies on the adapter showing that same
        // list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceItem item = new DeviceItem();
                item.setDeviceType("CF");
                Bundle bundle = new Bundle();
                bundle.putParcelable("deploy", list.get(position));
                bundle.putParcelable("deviceItem", item);
                bundle.putInt("action", action);
                ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
            }
        });

        // The request is sent only after the adapter exists, so the callback always has an adapter
        // to fill.
        mPresenter.pcGroupGroups(MyApplication.getInstance().getFamilyId());

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void pcGroupGroupsCallBack(DataResponseSec<Deploy> response) {
        int code = response.getErrorCode();
        if (code == 0) {
            list = response.getData();
            // An empty result leaves the adapter's earlier data on screen rather than clearing it.
            if (!(list.size() == 0))
                adapter.setNewData(list);

        } else {
            // 1303 asks the presenter for a token refresh but does not resend the group request;
            // 1302 and 1304 both call CommonUtil.exitApp with the caller location; any other code
            // shows the message for that code.
            switch (code) {
                case 1303:
                    mPresenter.refreshToken();
                    break;
                case 1302:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                case 1304:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(code));
                    break;
            }
        }
    }
}
