/*
 * Shows, for one multi-endpoint device passed in the intent, which of its endpoints already belong
 * to a control group and which are still free, and lets the user pick a free one. initView reads
 * the device, sets the title, wires the two lists and asks the presenter for the binding state.
 * The presenter answers through deviceBindingStateCallback, which fills the bound list from the
 * server and builds the free list from endpoint numbers 1..getEndPoints() minus the bound ones.
 * Tapping a free entry posts it on EventBus with code 1204 and closes the screen, so the screen
 * listening for that event receives the choice.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RelateControlSetBindAdapter;
import cc.belrania.lhzj.adapter.RelateControlSetUnbindAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

//智能联控设置
public class RelateControlSetActivity extends BaseActivity<RelateControlSetPreseter> implements RelateControlSetContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.unButtonRecycle)
    RecyclerView unButtonRecycle;
    @BindView(R.id.bindButtonRecycle)
    RecyclerView bindButtonRecycle;
    /**
     * Each adapter keeps a reference to its backing list (list for unbound, ctrlGroupList for
     * bound), so refills change those same lists and then call setNewData.
     */
    private RelateControlSetUnbindAdapter unbindAdapter;
    private RelateControlSetBindAdapter bindAdapter;
    @Inject
    public ProductsDao productsDao;

    /**
     * Set from the intent in initView; the title, the request map and every free entry built later
     * read from it.
     */
    private DeviceItem deviceItem;
    /**
     * Endpoint ids the server reports as already bound; they are removed from endPoints to leave
     * the free ones.
     */
    private List<Integer> endPointsRemove = new ArrayList<>();
    /**
     * Candidate endpoint ids counted from 1 up to the device's endpoint count.
     */
    private List<Integer> endPoints = new ArrayList<>();

    private List<MultipointCtrlGroup> list = new ArrayList<>();
    private List<MultipointCtrlGroup> ctrlGroupList = new ArrayList<>();
    /**
     * Request parameters for the presenter, which reads exactly the keys devId, deviceType and
     * modelId.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_control_set;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter and productsDao, both of which initView reads.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the intent must carry extras with a Parcelable DeviceItem under
        // "deviceItem", since getExtras() is dereferenced directly.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        right.setVisibility(View.INVISIBLE);
        // A device name stored as the literal text "null" means no user-given name, so the title
        // falls back to the product name looked up by product code; if no product is found the
        // title keeps its layout text.
        if (deviceItem.getDeviceName().equals("null")) {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null) {
                title.setText(product.getProdName());
            }
        } else {
            title.setText(deviceItem.getDeviceName());
        }

        //未绑定
       unbindAdapter = new RelateControlSetUnbindAdapter(R.layout.item_relate_unbind, list);
       unButtonRecycle.setLayoutManager(new LinearLayoutManager(this));
       unButtonRecycle.setAdapter(unbindAdapter);
       unbindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is tagged with the device's icon and MAC and flag 1 before it
                // is posted as event 1204; finish() then closes the screen, so only one endpoint
                // can be chosen per visit.
                MultipointCtrlGroup multipointCtrlGroup = list.get(position);
                multipointCtrlGroup.setProdIconSml(deviceItem.getDeviceIcon());
                multipointCtrlGroup.setMac(deviceItem.getMac());
                multipointCtrlGroup.setFlag(1);
                EventBus.getDefault().post(new EventMessage<>(1204, multipointCtrlGroup));
                finish();
            }
        });

        //已绑定
        bindAdapter = new RelateControlSetBindAdapter(R.layout.item_relate_bind, ctrlGroupList);
        bindButtonRecycle.setLayoutManager(new LinearLayoutManager(this));
        bindButtonRecycle.setAdapter(bindAdapter);

        map.put("devId", deviceItem.getId());
        map.put("deviceType", deviceItem.getDeviceType());
        map.put("modelId", deviceItem.getModelId());
        // The result arrives asynchronously in deviceBindingStateCallback, which builds both
        // lists.
        mPresenter.deviceBindingState(map);
    }

    /**
     * Back closes the screen without posting any event.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Dispatches on the response's error code: 0 rebuilds both lists, 1303 asks the presenter to
     * refresh the token, 1302 and 1304 go to CommonUtil.exitApp, and any other code is shown as a
     * toast with the text from MessageUtil.
     */
    @Override
    public void deviceBindingStateCallback(DataResponseSec<MultipointCtrlGroup> bindBackDataResponse) {
        int errorCode = bindBackDataResponse.getErrorCode();
        switch (errorCode) {
            case 0:
                // Both lists are cleared first so that a repeated response replaces their entries
                // rather than adding to them.
                ctrlGroupList.clear();
                list.clear();
                List<MultipointCtrlGroup> bindBackDataResponseData = bindBackDataResponse.getData();
                ctrlGroupList.addAll(bindBackDataResponseData);
                if (ctrlGroupList != null && !ctrlGroupList.isEmpty()) {
                    //名称以逗号分隔时，取对应端点的名称
                    for (MultipointCtrlGroup ctrlGroup : ctrlGroupList) {
                        // Names holding one label per endpoint are comma-separated and endpoint
                        // ids start at 1, so for the name "Hall,Bed,Kitchen" and endpointId 2 the
                        // entry becomes "Bed".
                        if (!TextUtils.isEmpty(ctrlGroup.getName()) && ctrlGroup.getName().contains(",")) {
                            ctrlGroup.setName(ctrlGroup.getName().split(",")[ctrlGroup.getEndpointId() - 1]);
                        }
                    }
                    layoutTwo.setVisibility(View.VISIBLE);
                    bindButtonRecycle.setVisibility(View.VISIBLE);
                    if (ctrlGroupList.size() != 0) {
                        bindAdapter.setNewData(ctrlGroupList);
                        endPointsRemove.clear();
                        // Collects the ids of the endpoints that are already bound.
                        ListIterator<MultipointCtrlGroup> multipointCtrlGroupListIterator = bindBackDataResponseData.listIterator();
                        while (multipointCtrlGroupListIterator.hasNext()) {
                            MultipointCtrlGroup multipointCtrlGroup = multipointCtrlGroupListIterator.next();
                            endPointsRemove.add(multipointCtrlGroup.getEndpointId());
                        }

                        // Example: for a device with 3 endpoints where the server reports endpoint
                        // 2 as bound, endPoints becomes [1,2,3], removeAll with [2] leaves [1,3],
                        // and two free entries are built for endpoints 1 and 3.
                        for (int i = 0; i < deviceItem.getEndPoints(); i++) {
                            endPoints.add(i + 1);
                        }

                        endPoints.removeAll(endPointsRemove);
                        for (int j = 0; j < endPoints.size(); j++) {
                            MultipointCtrlGroup multipointCtrlGroup = new MultipointCtrlGroup();
                            multipointCtrlGroup.setEndpointId(endPoints.get(j));
                            multipointCtrlGroup.setDevId((int) deviceItem.getId());
                            multipointCtrlGroup.setDeviceName(deviceItem.getDeviceName());
                            multipointCtrlGroup.setDeviceType(deviceItem.getDeviceType());
                            multipointCtrlGroup.setModelId(deviceItem.getModelId());
                            // A free entry takes the comma-separated label for its endpoint (index
                            // is endpoint id minus one); otherwise it gets the whole device name.
                            if (!TextUtils.isEmpty(deviceItem.getName()) && deviceItem.getName().contains(",")){
                                multipointCtrlGroup.setName(deviceItem.getName().split(",")[endPoints.get(j) - 1]);
                            }else {
                                multipointCtrlGroup.setName(deviceItem.getName());
                            }
                            list.add(multipointCtrlGroup);
                        }
                    }

                } else {
                    // With nothing bound, the bound section is hidden (INVISIBLE keeps its space)
                    // and every endpoint from 1 to the endpoint count becomes a free entry.
                    layoutTwo.setVisibility(View.INVISIBLE);
                    bindButtonRecycle.setVisibility(View.INVISIBLE);

                    for (int i = 0; i < deviceItem.getEndPoints(); i++) {
                        MultipointCtrlGroup multipointCtrlGroup = new MultipointCtrlGroup();
                        multipointCtrlGroup.setEndpointId(i + 1);
                        multipointCtrlGroup.setModelId(deviceItem.getModelId());
                        multipointCtrlGroup.setDeviceType(deviceItem.getDeviceType());
                        multipointCtrlGroup.setDeviceName(deviceItem.getDeviceName());
                        multipointCtrlGroup.setDevId((int) deviceItem.getId());
                        if (!TextUtils.isEmpty(deviceItem.getName()) && deviceItem.getName().contains(",")){
                            // Index i matches endpoint i+1 minus one, the same mapping used for
                            // bound names.
                            multipointCtrlGroup.setName(deviceItem.getName().split(",")[i]);
                        }else {
                            multipointCtrlGroup.setName(deviceItem.getName());
                        }

                        list.add(multipointCtrlGroup);
                    }
                }

                // The free section is shown only when at least one free entry exists; when all
                // endpoints are bound it is hidden.
                if (list.size() != 0) {
                    unbindAdapter.setNewData(list);
                    layoutOne.setVisibility(View.VISIBLE);
                    unButtonRecycle.setVisibility(View.VISIBLE);
                } else {
                    layoutOne.setVisibility(View.INVISIBLE);
                    unButtonRecycle.setVisibility(View.INVISIBLE);
                }
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
                break;
        }
    }
}
