/*
 * Lists the timings stored for one device, keeps that list in step with the local TimingDao, and
 * lets the user edit, switch or delete a timing through ThreeSwitchTimingPresenter. Only one
 * switch or delete request is in flight at a time: action is set before the request is sent and
 * cleared when its answer arrives. The chosen timing and the switch parameters stay in timing and
 * hashMap so the request can be resent. A 1303 answer leaves action set and asks for a new token,
 * and refreshTokenCallBack repeats the request with it; a success then updates the DAO and the
 * list.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList;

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
import cc.belrania.lhzj.adapter.ThreeSwitchTimingAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SwipeItemLayout;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The timings of one device ("deviceItem"). The list shows what is stored and is synced from the
 * server each time the screen shows (TIMELISTBYMAC, answered by 1042). A row opens the timing
 * editor, its switch turns the timing on or off and its delete removes it.
 */
@BindEventBus
public class ThreeSwitchTimingActivity extends BaseActivity<ThreeSwitchTimingPresenter> implements ThreeSwitchTimingContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Source of the shown rows; a successful switch or delete writes its result back here.
     */
    @Inject
    public TimingDao timingDao;

    private DeviceItem deviceItem;
    /**
     * refresh replaces this with each DAO read and gives the same object to the adapter, so click
     * positions index the rows the adapter is showing.
     */
    private List<Timing> list = new ArrayList<>();
    private ThreeSwitchTimingAdapter adapter;
    /**
     * The timing of the pending request, and the request: 1 switch, 2 delete.
     */
    private Timing timing;
    private int action;
    /**
     * Body of the switch request. It is kept after sending so a token refresh can resend it and
     * uTimingCallBack can read the enable value that was sent.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_switch_timing;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Throws if the intent has no extras; deviceItem must be present because the adapter,
        // refresh and the sync all read it.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.device_add_tip213);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.fam_timing_add);
        adapter = new ThreeSwitchTimingAdapter(R.layout.item_three_switch_timing, list, deviceItem);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final Timing item = list.get(position);
                switch (view.getId()) {
                    case R.id.layout:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deviceItem", deviceItem);
                        bundle.putParcelable("timing", item);
                        ActivityUtils.startActivity(bundle, TimingsetActivity.class);
                        break;
                    case R.id.switchIcon:
                        // A tap while a request is pending is ignored, so timing and hashMap are
                        // not overwritten before the answer comes back.
                        if (action != 0) {
                            break;
                        }
                        timing = item;
                        hashMap.clear();
                        hashMap.put("timingId", timing.getId());
                        hashMap.put("endpointId", timing.getEndPoint());
                        // The sent value flips the current one: "0" becomes "1", and anything
                        // else, null included, becomes "0".
                        hashMap.put("enable", "0".equals(timing.getEnable()) ? "1" : "0");
                        action = 1;
                        mPresenter.uTiming(hashMap);
                        break;
                    case R.id.delete:
                        PromptPopUtil.getInstance().showRemoveSmart(ThreeSwitchTimingActivity.this, getString(R.string.home_tip125), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PromptPopUtil.getInstance().dismissPop();
                                // Checked again at confirm time, because another request may have
                                // started while the prompt was open.
                                if (action != 0) {
                                    return;
                                }
                                timing = item;
                                action = 2;
                                mPresenter.deleteTiming(timing.getId());
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored rows show at once, before the background sync finishes. Returning from the
        // editor also passes through here, so edits made there appear.
        refresh();
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                GatewayDeviceSynManage.getInstance().beginDeviceSync("TIMELISTBYMAC", MyApplication.getInstance().getFamilyId(), deviceItem, null);
            }
        });
    }

    private void refresh() {
        list = timingDao.getTimingByMac(deviceItem.getMac());
        adapter.setNewData(list);
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, TimingsetActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        if (message.getCode() == 1042) {
            refresh();
        }
    }

    /**
     * Shared check for both request answers. action is cleared on every code except 1303, because
     * 1303 leads to a token refresh whose callback must still know which request to resend. Only 0
     * returns true; for example, 1302 clears action, exits through CommonUtil.exitApp and returns
     * false.
     */
    private boolean succeeded(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code != 1303) {
            action = 0;
        }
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
    public void uTimingCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // On success the stored timing takes the enable value that was sent, and the row
            // redraws from the same object.
            timing.setEnable((String) hashMap.get("enable"));
            timingDao.updateSceneInfos(Collections.singletonList(timing), MyApplication.getInstance().getU_id(), MyApplication.getInstance().getFamilyId());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteTimingCallBack(DataResponse dataResponse) {
        if (succeeded(dataResponse)) {
            // Removed by family and id, then the list is reread so the row disappears.
            timingDao.delTiming(MyApplication.getInstance().getFamilyId(), timing.getId());
            refresh();
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // The new token is saved before the resend, because the presenter reads accessToken from
        // SPUtils each time it builds a request. If the refresh fails, action is cleared, so the
        // pending request is dropped and the next tap is sent.
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            SPUtils.getInstance().put("accessToken", map.get("accessToken"));
            if (action == 1) {
                mPresenter.uTiming(hashMap);
            } else if (action == 2) {
                mPresenter.deleteTiming(timing.getId());
            }
        } else {
            action = 0;
        }
    }

    @Override
    public void showFaild(String messErr) {
        super.showFaild(messErr);
        // A request that fails on the network ends the pending one, so the next tap is sent.
        action = 0;
    }
}
