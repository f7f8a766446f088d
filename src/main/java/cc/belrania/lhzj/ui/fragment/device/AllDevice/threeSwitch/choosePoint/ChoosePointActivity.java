/*
 * Shows the endpoint names of a multi-endpoint device, taken from its comma-separated name, so the
 * user can pick the endpoint a timing acts on. initView reads the device and optional timing from
 * the intent extras, then initLayout asks TimingDao for a value per endpoint and hides each
 * endpoint whose value is 8 or more. Because hiding shifts rows, toEndpoint maps a visible row
 * back to its 1-based endpoint using listRemove, both for clicks and for preselecting a row.
 * Picking a row passes timing, deviceItem and the endpoint on to ChooseTriggerActivity.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.choosePoint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ChoosePointAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：选择控制点
 */

public class ChoosePointActivity extends BaseActivity {
    /**
     * Required: initLayout reads it without a null check, so the intent must carry a "deviceItem"
     * extra.
     */
    private DeviceItem deviceItem;
    /**
     * Stays null when no timing is passed, and is forwarded unchanged to the next screen either
     * way.
     */
    private Timing timing = null;
    /**
     * Before pruning, index i holds the name of endpoint i + 1; after pruning that no longer
     * holds, which is why toEndpoint exists.
     */
    private List<String> list = new ArrayList<>();
    private ChoosePointAdapter adapter;
    private TimingDao timingDao;
    /**
     * Values TimingDao returns for endpoints 1 to 4; endpoints that are never queried keep 0 and
     * so are never hidden.
     */
    private int pointOne;
    private int pointTwo;
    private int pointThree;
    private int pointFour;
    /**
     * Endpoint numbers to hide, kept as strings "1" to "4" so they can be compared with
     * String.valueOf of a list position or endpoint.
     */
    private List<String> listRemove = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_point;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if(b!=null){
            deviceItem = b.getParcelable("deviceItem");
            timing = b.getParcelable("timing");
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
            // remove below would throw UnsupportedOperationException on it.
            list = new ArrayList<>(Arrays.asList(deviceItem.getName().split(",")));
        }
        timingDao = new TimingDao(MyApplication.getAppContext());
        initLayout();
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip213);
        right.setVisibility(View.GONE);
        // Only the first four endpoints are queried; for a device with more, the switch ignores i
        // of 4 and up.
        for (int i = 0; i < deviceItem.getEndPoints(); i++) {
            switch (i) {
                case 0:
                    pointOne = timingDao.getTimingByMacAndEndpoint(deviceItem.getMac(), String.valueOf(i + 1));
                    break;
                case 1:
                    pointTwo = timingDao.getTimingByMacAndEndpoint(deviceItem.getMac(), String.valueOf(i + 1));
                    break;
                case 2:
                    pointThree = timingDao.getTimingByMacAndEndpoint(deviceItem.getMac(), String.valueOf(i + 1));
                    break;
                case 3:
                    pointFour = timingDao.getTimingByMacAndEndpoint(deviceItem.getMac(), String.valueOf(i + 1));
                    break;
            }
        }
        // Only devices with 2, 3 or 4 endpoints are checked; any other count hides nothing.
        switch (deviceItem.getEndPoints()) {
            case 4:
                if (pointOne >= 8) {
                    listRemove.add("1");
                }
                if (pointTwo >= 8) {
                    listRemove.add("2");
                }
                if (pointThree >= 8) {
                    listRemove.add("3");
                }
                if (pointFour >= 8) {
                    listRemove.add("4");
                }
                break;
            case 3:
                if (pointOne >= 8) {
                    listRemove.add("1");
                }
                if (pointTwo >= 8) {
                    listRemove.add("2");
                }
                if (pointThree >= 8) {
                    listRemove.add("3");
                }
                break;
            case 2:
                if (pointOne >= 8) {
                    listRemove.add("1");
                }
                if (pointTwo >= 8) {
                    listRemove.add("2");
                }
                break;
        }
        // Drops the row of every endpoint number held in listRemove, last row first.
        for (int i = list.size(); i >= 1; i--) {
            if (listRemove.contains(String.valueOf(i))) {
                list.remove(i - 1);
            }
        }
        adapter = new ChoosePointAdapter(R.layout.item_choose_point, list);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("timing", timing);
                bundle.putParcelable("deviceItem", deviceItem);
                // The endpoint sent on is 1-based and skips the endpoints removed from the list.
                bundle.putInt("endpoint", toEndpoint(position));
                ActivityUtils.startActivity(bundle, ChooseTriggerActivity.class);
            }
        });
        // When an existing timing already has an action, the row of its endpoint is preselected
        // (none if that endpoint is hidden). getEndPoint is text, so Integer.valueOf throws
        // NumberFormatException if it is null or not numeric.
        if (timing != null&&!TextUtils.isEmpty(timing.getActionInfo())) {
            int endpoint = Integer.valueOf(timing.getEndPoint());
            int row = -1;
            // Each row is mapped with toEndpoint, the same mapping used for clicks, so the
            // preselected row and the clicked row agree.
            for (int p = 0; p < list.size(); p++) {
                if (toEndpoint(p) == endpoint) row = p;
            }
            adapter.setPosition(row, timing.getActionInfo());
        }
    }

    /**
     * Walks endpoints from 1 up, counting only those not in listRemove, until the count reaches
     * position. With listRemove ["2"], position 0 gives 1 and position 1 skips 2 and gives 3.
     */
    private int toEndpoint(int position) {
        int endpoint = 0;
        for (int shown = -1; shown < position; ) {
            endpoint++;
            if (!listRemove.contains(String.valueOf(endpoint))) {
                shown++;
            }
        }
        return endpoint;
    }

    /**
     * Nothing is injected here; timingDao is built directly in initView.
     */
    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
