package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.CameraTimeZoneAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera time zone list. The device's zone number is the index into timezones_array, so the row
 * tapped is the number sent, and the row marked is the number the device reports.
 */
public class CameraTimeZoneActivity extends BaseActivity<CameraTimeZonePresenter> implements CameraTimeZoneContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private DeviceItem deviceItem;
    private CameraTimeZoneAdapter adapter;
    /**
     * Entries of timezones_array, "zone|places".
     */
    private String[] timeZones;
    /**
     * The row sent in the last request, marked once the device confirms it.
     */
    private int pending = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_time_zone;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Requires a "deviceItem" parcelable in the intent extras; its MAC addresses the device.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.cam_time_zone);
        right.setVisibility(View.INVISIBLE);

        // Each row shows the zone (the part before '|'); the adapter finds its places.
        timeZones = getResources().getStringArray(R.array.timezones_array);
        List<String> zones = new ArrayList<>();
        for (String zone : timeZones) {
            zones.add(zone.split("\\|")[0]);
        }
        adapter = new CameraTimeZoneAdapter(R.layout.item_camera_time_zone, zones);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                pending = position;
                PromptPopUtil.getInstance().showLoad(CameraTimeZoneActivity.this);
                mPresenter.setTimeZoneConfig(deviceItem.getMac(), position);
            }
        });

        mPresenter.getTimeZoneConfig(deviceItem.getMac());
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onTimeZoneConfigCallBack(TimeZoneBean result) {
        // A zone number outside the list marks nothing new.
        if (result != null && result.isResult() && result.getParams() != null) {
            int timeZone = result.getParams().getTimeZone();
            if (timeZone >= 0 && timeZone < timeZones.length) {
                adapter.setIndex(timeZone);
                recycler.scrollToPosition(timeZone);
            }
        }
    }

    @Override
    public void onSetTimeZoneConfigCallBack(BaseResult backData) {
        PromptPopUtil.getInstance().dismissPop();
        if (backData != null && backData.isResult() && pending >= 0) {
            adapter.setIndex(pending);
            // The settings screen shows this label as it comes.
            EventBus.getDefault().post(new EventMessage<>(1084, timeZones[pending]));
            ToastUtils.showShort(getString(R.string.device_add_tip469));
        } else {
            ToastUtils.showShort(getString(R.string.device_add_tip470));
        }
    }
}
