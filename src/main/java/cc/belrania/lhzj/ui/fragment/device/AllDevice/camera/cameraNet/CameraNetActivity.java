/*
 * Shows the network a phone is using while it works with a camera device. The device bean comes
 * from the "deviceBean" extra. On setup the screen sets its title, hides the right-hand icon and
 * fills the network labels through checkNet. It shows the serial number only when a bean was
 * passed. Back is the only clickable control, and it closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.utils.PhoneUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.mn.bean.restfull.DevicesBean;

public class CameraNetActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.sn)
    TextView sn;

    private DevicesBean devicesBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_net;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry an extras bundle. The cast accepts a missing
        // "deviceBean" entry, which gives null, and the code after it checks for that null.
        devicesBean = (DevicesBean) getIntent().getExtras().getSerializable("deviceBean");
        title.setText(R.string.device_add_tip427);
        right.setVisibility(View.INVISIBLE);
        // Network labels are filled whether or not a device bean arrived. The serial-number label
        // stays at its layout default when there is no bean.
        checkNet();
        if (devicesBean != null){
            sn.setText(getString(R.string.device_add_tip435) + devicesBean.getSn());
        }
    }

    private void checkNet(){
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // On cellular (2G, 3G or 4G) and unknown networks the labels are left as laid out. Only
        // Wi-Fi and no-network change them.
        if (networkType == NetworkUtils.NetworkType.NETWORK_2G || networkType == NetworkUtils.NetworkType.NETWORK_3G || networkType == NetworkUtils.NetworkType.NETWORK_4G){
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI){
            text.setText(getString(R.string.device_add_tip433)+ PhoneUtil.getSSID(this));
            // On Wi-Fi, the text label gets a prefix plus the SSID, and the ip label gets a prefix
            // plus the address that NetworkUtils returns with its IPv4 flag set to true.
            ip.setText(getString(R.string.device_add_tip434) + NetworkUtils.getIPAddress(true));
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN){

        }else if (networkType == NetworkUtils.NetworkType.NETWORK_NO){
            // With no network, only the text label changes, to the prefix plus a fixed message.
            // The ip label keeps its default.
            text.setText(getString(R.string.device_add_tip433) + getString(R.string.device_add_tip436));
        }

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back id is registered for this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
