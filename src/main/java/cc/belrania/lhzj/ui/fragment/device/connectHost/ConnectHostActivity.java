/*
 * initView starts a LAN search at once. Each gateway it reports is marked "1" if the DAO already
 * holds its MAC for this family and user, or "0" otherwise, and is then appended to the list. The
 * finish callback re-enables the research button and shows the count. Tapping an item child of an
 * unbound gateway calls bind, which runs a second search in mode 1 for that device; the first
 * answer sends bindGateway through the presenter, and the reply arrives in bindGatewayCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.connectHost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ConnectHostAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.core.search.DeviceSearcher;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

/**
 * Finds the gateways on the LAN (DeviceSearcher's UDP search) and binds the chosen one: the
 * gateway is told by UDP first, and when it answers the cloud binds it to the family; the bound
 * gateway then goes to DeviceAddSuccActivity for its name and room. Gateways this account already
 * holds show as bound.
 */
public class ConnectHostActivity extends BaseActivity<ConnectHostPresenter> implements ConnectHostContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.research)
    TextView research;

    private ConnectHostAdapter adapter;
    private DeviceInfoDao deviceInfoDao;
    /**
     * Set by search and cleared in onSearchFinish, so a search can't start while one is running.
     */
    private boolean searching;
    /**
     * The gateway being bound, and whether it answered the UDP bind.
     */
    private DeviceInfo binding;
    private boolean acknowledged;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_host;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter, which bind and bindGatewayCallBack use.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.device_add_tip537);
        right.setVisibility(View.INVISIBLE);
        deviceInfoDao = new DeviceInfoDao(this);
        adapter = new ConnectHostAdapter(R.layout.item_connect_host);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                DeviceInfo info = adapter.getData().get(position);
                // State "1" is set in onSearchedNewOne for gateways the account already holds, so
                // these can't be bound again.
                if ("1".equals(info.getState())) {
                    ToastUtils.showShort(R.string.device_add_tip525);
                } else {
                    bind(info);
                }
            }
        });
        search();
    }

    private void search() {
        // A re-search request during a running search is dropped; the research button is also
        // disabled until the search finishes.
        if (searching) return;
        searching = true;
        // Results of the previous search are cleared before the new one adds to the list.
        adapter.setNewData(null);
        tip.setText(R.string.dev_gateway_searching);
        research.setEnabled(false);
        DeviceSearcher.search(new DeviceSearcher.OnSearchListener() {
            @Override
            public void onSearchStart() {
            }

            @Override
            public void onSearchedNewOne(DeviceInfo deviceInfo) {
                // A result is dropped when the screen is gone or the result has no MAC, because
                // the MAC is both the DAO lookup key and the value sent to bind.
                if (isDestroyed() || TextUtils.isEmpty(deviceInfo.getMac())) return;
                if (TextUtils.isEmpty(deviceInfo.getName())) {
                    deviceInfo.setName(getString(R.string.device_add_tip57));
                }
                DeviceInfo held = deviceInfoDao.selDeviceInfo(deviceInfo.getMac(),
                        MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
                // For example, a MAC already stored for this family and user gets "1", which the
                // click handler later refuses.
                deviceInfo.setState(held != null ? "1" : "0");
                // Results are appended to the adapter's own list, then the whole list is
                // refreshed.
                adapter.getData().add(deviceInfo);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSearchFinish() {
                if (isDestroyed()) return;
                searching = false;
                research.setEnabled(true);
                int found = adapter.getData().size();
                if (found == 0) {
                    tip.setText(R.string.dev_gateway_none);
                } else {
                    // With three gateways found, for example, the format string receives 3.
                    tip.setText(getString(R.string.dev_gateway_found, found));
                }
            }
        }, 0, null);
    }

    private void bind(final DeviceInfo info) {
        binding = info;
        // This is reset on every bind, so an answer to an earlier attempt doesn't block this one.
        acknowledged = false;
        PromptPopUtil.getInstance().showLoad(this);
        DeviceSearcher.search(new DeviceSearcher.OnSearchListener() {
            @Override
            public void onSearchStart() {
            }

            @Override
            public void onSearchedNewOne(DeviceInfo answer) {
                // Only the first answer sends the request; later or duplicate answers are ignored.
                if (isDestroyed() || acknowledged) return;
                acknowledged = true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", info.getMac());
                map.put("action", 1);
                map.put("deviceType", info.getDeviceType());
                map.put("modelId", info.getModelId());
                // The map keys are the ones ConnectHostPresenter.bindGateway copies into the
                // request.
                mPresenter.bindGateway(map);
            }

            @Override
            public void onSearchFinish() {
                // If the gateway answered, the loading popup stays until bindGatewayCallBack
                // closes it; if it didn't, this ends the wait with a toast.
                if (isDestroyed() || acknowledged) return;
                PromptPopUtil.getInstance().dismissPop();
                ToastUtils.showShort(R.string.device_add_tip518);
            }
        }, 1, info);
    }

    @OnClick({R.id.back, R.id.research})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.research:
                search();
                break;
        }
    }

    @Override
    public void bindGatewayCallBack(DataResponse<DeviceInfo> response) {
        PromptPopUtil.getInstance().dismissPop();
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // When the server returns no data, the gateway that was tapped is passed on instead.
            DeviceInfo deviceInfo = response.getData() != null ? response.getData() : binding;
            Bundle bundle = new Bundle();
            bundle.putInt("action", 1);
            bundle.putParcelable("deviceInfo", deviceInfo);
            ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
            // Finishing here means going back from the success screen skips this list.
            finish();
        } else if (errorCode == 1303) {
            // Code 1303 only requests a new token; the user must tap the gateway again to bind it.
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }
}
