/*
 * Lists products the user can add and sends a chosen sub-device to DeviceAddActivity along with
 * the gateway it should join. The launching extras give the starting product list, the known
 * gateways and an action mode. Modes 2 and 3 also fetch products through the presenter, and
 * getProductsCallBack replaces the list, keeping only numeric types above 1000 in mode 2. Clicking
 * a supported product takes the gateway from the extras in mode 2; in modes 1 and 3 it comes from
 * the gateway list, where none prompts adding a host, one is used directly and several open a
 * chooser. Error 1303 triggers refreshToken, and a successful refresh stores the new token and
 * fetches products again.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ChooseDeviceAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubDeviceAddActivity extends BaseActivity<SubDeviceAddPresenter> implements SubDeviceAddContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ChooseDeviceAdapter deviceAdapter;
    /**
     * Rows shown by the adapter. It starts as the showList extra and is replaced by the fetched
     * products.
     */
    private List<Product> showList = new ArrayList<>();
    /**
     * Products whose type parses to a number above 1000. getProductsCallBack fills it, and in mode
     * 2 it is copied into showList.
     */
    private List<Product> showListSec = new ArrayList<>();
    /**
     * Gateways that can host the new device; its size picks the branch taken in the click handler.
     */
    private ArrayList<DeviceInfo> list = new ArrayList<>();
    /**
     * Index of the gateway picked in the multi-gateway popup. It is reset to 0 before each popup,
     * so confirming without a pick uses the first gateway.
     */
    private int selectedIndex = 0;
    /**
     * Set only in mode 2, from the gatewayMac extra, and passed on as the target gateway when a
     * product is clicked in that mode.
     */
    private String gatewayMac;

    /**
     * Mode read from the launching intent: 2 adds to a preset gateway, 3 fetches all products
     * under a different title, and any other value shows the passed list without a fetch.
     */
    private int action;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subdevice_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity needs launch extras; without any, extras is null and the next line throws.
        Bundle extras = getIntent().getExtras();
        showList = extras.getParcelableArrayList("showList");
        list = extras.getParcelableArrayList("list");
        action = extras.getInt("action");

        title.setText(R.string.device_add_tip35);
        // Modes 2 and 3 ask the server for products, and the callback later replaces whatever
        // showList the caller passed.
        if (action==2){
            mPresenter.getProducts();
            gatewayMac = extras.getString("gatewayMac");
        }else if (action==3){
            title.setText(R.string.device_add_allDevice);
            mPresenter.getProducts();
        }
        right.setVisibility(View.INVISIBLE);

        // The adapter starts on the passed showList, so the screen has rows before a fetch
        // returns, or when no fetch is made.
        deviceAdapter = new ChooseDeviceAdapter(R.layout.item_device_list,showList);
        recycler.setAdapter(deviceAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from showList, the same list the adapter was last given, so position
                // matches the row shown.
                Product item = showList.get(position);
                // Only the listed type codes can be added here; any other type shows the tip208
                // toast instead.
                switch (item.getProdType()) {
                    case "0001":
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                    case "1204":
                    case "1205":
                    case "1206":
                    case "1207":
                    case "1302":
                    case "1304":
                    case "1305":
                    case "1306":
                    case "1307":
                    case "1313":
                    case "1318":
                        // Modes 1 and 3 have no preset gateway, so one is taken from list; every
                        // other mode uses gatewayMac from the extras.
                        if (action==1 || action==3) {
                            // With no gateway, the popup's button opens DeviceAddActivity with
                            // action 1 so a host is added first.
                            if (list.size() == 0) {
                                PromptPopUtil.getInstance().showNullHost(SubDeviceAddActivity.this,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle b = new Bundle();
                                        b.putInt("action", 1);
                                        ActivityUtils.startActivity(b, DeviceAddActivity.class);
                                        PromptPopUtil.getInstance().dismissPop();
                                    }
                                });
                            } else if (list.size() == 1) {
                                // With exactly one gateway it is used without asking.
                                Bundle b = new Bundle();
                                b.putInt("action", 2);
                                b.putString("gatewayMac", list.get(0).getMac());
                                b.putString("deviceType", item.getProdType());
                                b.putString("deviceModel", item.getProdModels());
                                b.putParcelable("product", item);
                                ActivityUtils.startActivity(b, DeviceAddActivity.class);
                            } else {
                                // setValue updates selectedIndex as the user changes the choice,
                                // and the confirm button reads it to pick the gateway's MAC.
                                selectedIndex = 0;
                                PromptPopUtil.getInstance().showChooseHost(SubDeviceAddActivity.this, list,
                                        new PromptPopUtil.DataCall() {
                                            @Override
                                            public void setValue(int Position) {
                                                selectedIndex = Position;
                                            }
                                        },new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundle b = new Bundle();
                                                b.putInt("action", 2);
                                                b.putString("gatewayMac", list.get(selectedIndex).getMac());
                                                b.putString("deviceType", item.getProdType());
                                                b.putString("deviceModel", item.getProdModels());
                                                b.putParcelable("product", item);
                                                ActivityUtils.startActivity(b, DeviceAddActivity.class);
                                                PromptPopUtil.getInstance().dismissPop();
                                            }
                                        });
                            }
                        }else{
                            // Mode 2 sends the gateway given at launch, with the product's type,
                            // model and parcelable product.
                            Bundle b = new Bundle();
                            b.putInt("action", 2);
                            b.putString("gatewayMac", gatewayMac);
                            b.putString("deviceType", item.getProdType());
                            b.putString("deviceModel", item.getProdModels());
                            b.putParcelable("product", item);
                            ActivityUtils.startActivity(b, DeviceAddActivity.class);
                        }
                        break;
                    default:
                        ToastUtils.showShort(R.string.device_add_tip208);
                        break;
                }
            }
        });
    }

    /**
     * Only the back view is wired to this handler, and it closes the activity.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getProductsCallBack(DataResponse<ArrayList<Product>> integerDataResponse) {
        // The error code picks the path: 0 loads products; 1302 and 1304 exit the app through
        // CommonUtil; 1303 refreshes the token and retries through refreshTokenCallBack; anything
        // else shows the mapped error message.
        switch (integerDataResponse.getErrorCode()){
            case 0:
                showList = integerDataResponse.getData();
                // Collect the product types above 1000 (sub-devices)
                for (int i = 0; i < showList.size(); i++){
                    // Types that are not integers throw and are skipped, so they stay in showList
                    // but never reach showListSec. Example: "1204" parses to 1204 and is kept,
                    // while "0001" gives 1 and is not.
                    try {
                        int prodType = Integer.valueOf(showList.get(i).getProdType());
                        if (prodType>1000){
                            showListSec.add(showList.get(i));
                        }
                    }catch (Exception e){}
                }
                // In mode 2, showList is cleared and refilled in place, leaving only sub-device
                // types; other modes show the full fetched list.
                if(action==2){
                    showList.clear();
                    showList.addAll(showListSec);
                }
                // The adapter gets the same list object that later clicks index, so rows and
                // positions stay aligned.
                deviceAdapter.setNewData(showList);
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(integerDataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(integerDataResponse.getErrorCode()));
                break;
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse integerDataResponse) {
        // Only a success code is handled; any other code keeps the old token and makes no retry.
        int code = integerDataResponse.getErrorCode();
        if (code==0){
            // Data is expected to be a map holding accessToken. The token is saved before
            // getProducts runs again, because the presenter reads it from SPUtils when it builds
            // the request.
            Map<String,String> map = (Map<String, String>) integerDataResponse.getData();
            String accessToken = map.get("accessToken");
            SPUtils.getInstance().put("accessToken",accessToken);
            mPresenter.getProducts();
        }
    }
}
