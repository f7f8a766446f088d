/*
 * Each edit of deviceName is trimmed and queried through ProductDao, and the result replaces the
 * adapter's list. A tap hands the product to open, which routes on its product type. Types may go
 * to DeviceAddActivity through addDevice, with action 1 or 2 and possibly a gateway MAC, to the
 * camera or IR set-up screens, or end in a toast. The field selected carries the gateway picked in
 * the chooser popup from its selection callback to its confirm click.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice.searchDevice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.SearchDeviceAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.ConfigCameraActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir.ConfigIrAirActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Search box of the device picker: lists the stored products whose name contains the typed text
 * and opens the add screen of the one tapped, the way the category pane does.
 */
public class SearchDeviceActivity extends BaseActivity {
    @BindView(R.id.deviceName)
    EditText deviceName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    TextView empty;

    private ProductDao productDao;
    private DeviceInfoDao deviceInfoDao;
    private SearchDeviceAdapter adapter;
    /**
     * Index into the gateway list of the chooser popup. setValue writes it and the confirm click
     * reads it; open resets it to 0 before each popup, so confirming without picking uses the
     * first gateway.
     */
    private int selected = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_device;
    }

    /**
     * There is no injected presenter; both DAOs are built directly in initView.
     */
    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        productDao = new ProductDao(this);
        deviceInfoDao = new DeviceInfoDao(this);
        // The list starts empty, so nothing shows until text is typed.
        adapter = new SearchDeviceAdapter(R.layout.item_search_device, new ArrayList<Product>());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the adapter's current data, which afterTextChanged replaces on
                // every edit.
                open(adapter.getData().get(position));
            }
        });
        deviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Blank or whitespace-only text clears the list without a query; for example, "
                // lamp " is searched as "lamp".
                ArrayList<Product> found = TextUtils.isEmpty(text) ? new ArrayList<Product>() : productDao.selProduces(text);
                adapter.setNewData(found);
                // The empty label shows only for non-blank text with zero matches; a blank box
                // hides it even though the list is empty.
                empty.setVisibility(!TextUtils.isEmpty(text) && found.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * A gateway goes to the add screen alone; a Zigbee device needs a gateway of this family
     * (none: add one first, one: that one, several: the user picks); cameras and the IR hub have
     * their own set-up screens.
     */
    private void open(final Product product) {
        // Only the camera and IR branches use this bundle; addDevice builds its own.
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        switch (product.getProdType()) {
            case "0001":
                addDevice(product, 1, null);
                break;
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
                // These are the gateways stored for the current family and user; the count picks
                // the branch below.
                final ArrayList<DeviceInfo> gateways = deviceInfoDao.selDeviceInfos(
                        MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
                if (gateways.size() == 0) {
                    PromptPopUtil.getInstance().showNullHost(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no gateway, the popup's button opens the add screen in gateway
                            // mode (action 1), still carrying this product.
                            addDevice(product, 1, null);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    });
                } else if (gateways.size() == 1) {
                    // With exactly one gateway there is no chooser; the device is added to it
                    // directly with action 2.
                    addDevice(product, 2, gateways.get(0).getMac());
                } else {
                    selected = 0;
                    PromptPopUtil.getInstance().showChooseHost(this, gateways, new PromptPopUtil.DataCall() {
                        @Override
                        public void setValue(int index) {
                            selected = index;
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // gateways is the final list captured when the popup opened, and
                            // selected is the last index reported by setValue.
                            addDevice(product, 2, gateways.get(selected).getMac());
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    });
                }
                break;
            case "wa0101":
            case "wb0101":
                ActivityUtils.startActivity(bundle, ConfigCameraActivity.class);
                break;
            case "wc0101":
                ActivityUtils.startActivity(bundle, ConfigIrAirActivity.class);
                break;
            default:
                // Any product type that matches no case above ends here with a toast.
                ToastUtils.showShort(R.string.device_add_tip208);
                break;
        }
    }

    /**
     * The extra "action" is what DeviceAddActivity branches on: 2 for a sub-device, anything else
     * for the gateway layout. gatewayMac is left out when it is null, so the receiver reads null
     * for it.
     */
    private void addDevice(Product product, int action, String gatewayMac) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putParcelable("product", product);
        bundle.putString("deviceType", product.getProdType());
        bundle.putString("deviceModel", product.getProdModels());
        if (gatewayMac != null) {
            bundle.putString("gatewayMac", gatewayMac);
        }
        ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
    }

    @OnClick({R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }
}
