/*
 * Shows a read-only details screen for an infrared air-conditioner. initView reads the deviceItem
 * and irDevice parcelables from the launch intent, creates a ProductsDao and then calls
 * initLayout, which fills the bound text views. The product type comes from a database lookup by
 * the item's product code. Serial, SSID and MAC are copied straight from irDevice, and the signal
 * text is picked from five RSSI buckets. Back simply finishes the activity.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.ProductsDao;

public class IrAirInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.wifi)
    TextView wifi;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.sn)
    TextView sn;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.mac)
    TextView mac;
    private DeviceItem deviceItem;
    private IrDevice irDevice;
    public ProductsDao productsDao;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        deviceItem=extras.getParcelable("deviceItem");
        irDevice=extras.getParcelable("irDevice");

        productsDao=new ProductsDao(MyApplication.getAppContext());

        initLayout();


    }


    private  void  initLayout(){
        title.setText(R.string.device_add_tip551);
        right.setVisibility(View.INVISIBLE);

        // When no product matches the code, the type view keeps whatever text the layout gives it.
        Product product=productsDao.selProduce(deviceItem.getProdCode());
        if (product!=null){
            type.setText(product.getProdName());
        }

        sn.setText(irDevice.getDeviceSn());

        // TextUtils.isEmpty treats null and "" alike, so a missing SSID or MAC leaves the layout
        // text in place instead of blanking the view.
        if (!TextUtils.isEmpty(irDevice.getSsid())){
            ssid.setText(irDevice.getSsid());
        }
        if (!TextUtils.isEmpty(irDevice.getDeviceMac())){
            mac.setText(irDevice.getDeviceMac());
        }

        // RSSI buckets from weakest to strongest are: at or below -100, then (-100, -88], then
        // (-88, -77], then (-77, -55), and the rest is -55 and above. For example, -80 is above
        // -88 and not above -77, so tip672 is shown, while exactly -55 fails the strict upper
        // bound and falls through to tip674.
        if (irDevice.getRssi()<= -100){

            wifi.setText(R.string.device_add_tip670);

        }else if(irDevice.getRssi()>-100&&irDevice.getRssi()<=-88){

            wifi.setText(R.string.device_add_tip671);

        }else if(irDevice.getRssi()>-88&&irDevice.getRssi()<=-77){

            wifi.setText(R.string.device_add_tip672);

        }else if(irDevice.getRssi()>-77&&irDevice.getRssi()<-55){

            wifi.setText(R.string.device_add_tip673);

        }else {

            wifi.setText(R.string.device_add_tip674);

        }
    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

}
