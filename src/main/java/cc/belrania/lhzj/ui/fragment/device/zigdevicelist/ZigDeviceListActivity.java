/*
 * Shows the Zigbee sub-device entry screen for a gateway and routes each tap to the next activity.
 * initView reads the product list, gateway list, mode and gateway name from the intent extras, and
 * in mode 2 it also reads the gateway MAC. onClick fills a Bundle for the tapped button and starts
 * the add, choose or sub-device-add screen. In mode 1 the one-key path first picks a gateway from
 * list, either directly or through a popup.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccActivity;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

//Zigbee子设备列表
public class ZigDeviceListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.addZigbee)
    ViewGroup addZigbee;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Product entries from the extras, passed on unchanged to ChooseDeviceActivity.
     */
    private ArrayList<Product> showList = new ArrayList<>();
    private ArrayList<Product> showListSec = new ArrayList<>();
    private String gatewayMac;
    /**
     * Gateways to pick from in mode 1; the chosen entry's MAC becomes gatewayMac for the next
     * screen.
     */
    private ArrayList<DeviceInfo> list = new ArrayList<>();
    /**
     * Mode from the extras: 1 picks a gateway from list, and any other value uses gatewayMac as
     * read in initView.
     */
    private int action;
    /**
     * Index into list of the gateway chosen in the popup.
     */
    private int tion = 0;
    private String gatewayName = "";

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras must be non-null here, since every field below is read from it.
        Bundle bundle = getIntent().getExtras();
        showList = bundle.getParcelableArrayList("showList");
        list = bundle.getParcelableArrayList("list");
        action = bundle.getInt("action");
        gatewayName = bundle.getString("gatewayName");
        // Only mode 2 reads gatewayMac; it also hides layout and makes addZigbee unclickable.
        if (action == 2) {
            gatewayMac = bundle.getString("gatewayMac");
            layout.setVisibility(View.GONE);
            addZigbee.setClickable(false);
        }
        title.setText(gatewayName);
        right.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.addZigbee, R.id.onekey, R.id.appoint, R.id.back})
    public void onClick(View v) {
        // One Bundle per tap; in the multi-gateway case the popup's confirm handler fills this
        // same Bundle later, when the user confirms.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.addZigbee: {
                bundle.putInt("action", 1);
                ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
            }
            break;
            case R.id.appoint: {
                bundle.putParcelableArrayList("showList", showList);
                bundle.putParcelableArrayList("list", list);
                bundle.putString("gatewayMac", gatewayMac);
                // Forwards the current mode and gatewayMac together with both lists.
                bundle.putInt("action", action);
                ActivityUtils.startActivity(bundle, ChooseDeviceActivity.class);
            }
            break;
            case R.id.onekey: {
                // Mode 1 branches on how many gateways list holds: none opens a prompt whose
                // button goes to DeviceAddActivity, one is used directly, and two or more open a
                // chooser.
                if (action == 1) {
                    if (list.size() == 0) {
                        PromptPopUtil.getInstance().showNullHost(ZigDeviceListActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("action", 1);
                                ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                PromptPopUtil.getInstance().dismissPop();
                            }
                        });
                    } else if (list.size() == 1) {
                        bundle.putString("gatewayMac", list.get(0).getMac());
                        ActivityUtils.startActivity(bundle, SubDeviceAddSuccActivity.class);
                    } else {
                        tion = 0;
                        PromptPopUtil.getInstance().showChooseHost(ZigDeviceListActivity.this, list, new PromptPopUtil.DataCall() {
                            @Override
                            public void setValue(int s) {
                                // tion is reset to 0 each time the chooser opens, so confirming
                                // without a choice uses the first gateway.
                                tion = s;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads tion at confirm time, so it reflects the last setValue;
                                // with three gateways and the second one tapped, tion is 1 and
                                // list.get(1) supplies the MAC.
                                bundle.putString("gatewayMac", list.get(tion).getMac());
                                ActivityUtils.startActivity(bundle, SubDeviceAddSuccActivity.class);
                                PromptPopUtil.getInstance().dismissPop();
                            }
                        });
                    }
                } else {
                    // Outside mode 1, the MAC read in initView is passed on directly.
                    bundle.putString("gatewayMac", gatewayMac);
                    ActivityUtils.startActivity(bundle, SubDeviceAddSuccActivity.class);
                }
            }
            break;
            case R.id.back: {
                finish();
            }
            break;
        }
    }
}
