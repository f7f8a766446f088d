/*
 * Lets the user pick one switch channel of a device and sends a bind command for that channel
 * through the presenter. The channel labels come from splitting the comma-separated name of the
 * "deviceItem" extra, and tapping a row records its index. Save builds a command map from both
 * intent devices and passes it to controlDevice, then the response comes back through
 * controlDeviceCallBack. Error code 1303 triggers a token refresh, and an EventBus message with
 * code 1058 closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.BindSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CodeLine;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class BindSetActivity extends BaseActivity<BindSetPresenter> implements BindSetContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Target device: its MAC is sent as DstAddr and its name supplies one row per channel.
     */
    private DeviceItem deviceItem = null;
    //开关
    private String[] names = null;
    /**
     * Index of the selected row; -1 means nothing is chosen yet, and Save then only shows a toast.
     */
    private int posi = -1;
    private BindSetAdapter bindSetAdapter;
    private List<String> list = new ArrayList<>();
    /**
     * Reused on every Save; the same keys are overwritten each time rather than the map being
     * rebuilt.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Source device: supplies the gateway MAC, device type, its own MAC as Address and its
     * endpoint id.
     */
    private DeviceItem deviceItemFk = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both devices are read from the intent's parcelable extras under the keys "deviceItem"
        // and "deviceItemFk".
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            deviceItem = bundle.getParcelable("deviceItem");
            deviceItemFk = bundle.getParcelable("deviceItemFk");
        }
        if(deviceItem != null){
            // A name such as "A,B" becomes two rows labelled "A" and "B".
            names = deviceItem.getName().split(",");
        }
        for(int i = 0; i < names.length; i++){
            list.add(names[i]);
        }
        bindSetAdapter = new BindSetAdapter(R.layout.item_bind_set,list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(bindSetAdapter);
        bindSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is kept here for Save and also handed to the adapter so it can mark
                // the chosen row.
                posi = position;
                bindSetAdapter.setPosi(position);
            }
        });
        // The title bar swaps its icon button for a text Save button, which is the rightText click
        // handled in onClick.
        right.setVisibility(View.GONE);
        title.setText(R.string.device_add_tip261);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                if(posi == -1){
                    ToastUtils.showShort(R.string.device_add_tip262);
                }else {
                    map.put("BusinessType","4");
                    map.put("TargetMac",deviceItemFk.getGateWayMac());
                    map.put("DeviceType",deviceItemFk.getDeviceType());
                    map.put("Action","B");
                    map.put("Function","0006");
                    map.put("DstAddrMode","3");
                    map.put("DstAddr",deviceItem.getMac());
                    // Endpoints are 1-based while rows are 0-based, so row 0 sends 1 and row 2
                    // sends 3; this value is an Integer while the others are strings.
                    map.put("DstEndpointId",posi+1);
                    map.put("Address",deviceItemFk.getMac());
                    map.put("GroupId","0");
                    map.put("EndpointId",deviceItemFk.getEndPointId());
                    map.put("CommandType","0125");

                    mPresenter.controlDevice(map);
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void controlDeviceCallBack(DataResponse response) {
        // A 1303 error code calls refreshToken; every other code, with the caller's location, goes
        // to CommonDateUtil.dealErrorCode.
        int code = response.getErrorCode();
        if(code == 1303){
            mPresenter.refreshToken();
        }else {
            CommonDateUtil.dealErrorCode(code, CodeLine.getCaller());
        }
    }
    /**
     * Runs on the main thread; only code 1058 is handled, by closing this screen, and any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message){
        switch (message.getCode()){
            case 1058:
                finish();
                break;


        }
    }
}
