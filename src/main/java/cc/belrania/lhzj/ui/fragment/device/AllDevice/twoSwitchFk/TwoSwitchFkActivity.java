/*
 * Shows one device passed in through the intent extras and lets the user open its action and
 * settings screens. initView reads the device and picks the title. It then shows either a two-page
 * image pager or a single panel, depending on whether the device type is "1113", fills the request
 * map and asks the presenter to query the device. The pager's selected page is kept in position,
 * which onClick later turns into an endpoint id before starting the action screen. The presenter's
 * reply comes back through controlDeviceCallBack, and the class is registered for event bus
 * messages.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.viewpager.HeadViewPager;
import cc.belrania.lhzj.ui.custom.viewpager.MyImageView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.utils.CodeLine;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TwoSwitchFkActivity extends BaseActivity<TwoSwitchFkPresenter> implements TwoSwitchFkContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.viewPage)
    HeadViewPager viewPage;
    @BindView(R.id.deviceImg)
    ImageView deviceImg;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.add_tip)
    TextView add_tip;
    @BindView(R.id.actionTip)
    TextView actionTip;
    /**
     * Device taken from the extras in initView; every later method reads it, so it must be set
     * before any click arrives.
     */
    private DeviceItem deviceItem = null;
    private String[] mTextIds;
    private int[] mImageIds;
    private List<MyImageView> myImageViews;
    /**
     * Request parameters for the presenter, filled once at the end of initView; the presenter
     * copies the values it needs into its own map.
     */
    private Map<String, Object> map = new HashMap<>();
    @BindView(R.id.curtainView)
    LinearLayout curtainView;
    /**
     * Index of the selected pager page, updated by onPageSelected; it stays 0 on the non-pager
     * layout, where onClick does not read it.
     */
    private int position = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
            // When the stored name is the text "null", a fixed title string chosen by device type
            // is shown instead of the name.
            if (deviceItem.getDeviceName().equals("null")) {
                if(deviceItem.getDeviceType().equals("1113")){
                    title.setText(R.string.device_add_tip257);
                }else {
                    title.setText(R.string.device_add_tip263);
                }
            } else {
                title.setText(deviceItem.getDeviceName());
            }
        }
        right.setImageResource(R.drawable.set_more);
        // Type "1113" gets a swipeable pager with one image per switch; any other type hides the
        // pager and shows the curtain panel with its own tip texts.
        if(deviceItem.getDeviceType().equals("1113")){
            //先初始化数据
            mImageIds = new int[]{R.drawable.fk_switch_one, R.drawable.fk_switch_two};
            mTextIds = new String[]{"开关1", "开关2"};
            //初始化view视图
            myImageViews = new ArrayList<>();
            // One MyImageView is built per entry in mImageIds, so the pager has two pages here:
            // page 0 for the first image and page 1 for the second.
            for (int i = 0; i < mImageIds.length; i++) {
                MyImageView f = new MyImageView(this);
                f.setImage(mImageIds[i]);
                myImageViews.add(f);
            }
            viewPage.creatView(this, myImageViews);
            viewPage.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Qualified with the outer class because the callback parameter of the same
                    // name hides the field.
                    TwoSwitchFkActivity.this.position = position;
                    ToastUtils.showShort(position+"");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else {
            add_tip.setText(R.string.device_add_tip264);
            actionTip.setText(R.string.device_add_tip265);
            curtainView.setVisibility(View.VISIBLE);
            viewPage.setVisibility(View.GONE);
        }

        // Query request sent each time the screen opens, with endpoint "1", command type "0125"
        // and action "Q", addressed to the device's mac through its gateway mac; the presenter
        // places these values in its encrypted command.
        map.put("Address", deviceItem.getMac());
        map.put("EndpointId", "1");
        map.put("CommandType", "0125");
        map.put("Action", "Q");
        map.put("BusinessType", "3");
        map.put("TargetMac", deviceItem.getGateWayMac());
        map.put("DeviceType", deviceItem.getDeviceType());
        mPresenter.controlDevice(map);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.setAction, R.id.back, R.id.right, R.id.delete, R.id.actionTip})
    public void onClick(View view) {
        // A fresh bundle per click carries the device and, for the action screen, a type number to
        // the next activity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.actionTip:
            case R.id.setAction:
                // For type "1113" the action screen gets type 4 and the endpoint of the page on
                // show: position 0 sets endpoint 1 and position 1 sets endpoint 2. Other types get
                // type 5 and keep their endpoint. The endpoint is written onto the shared
                // deviceItem, so it stays changed after the action screen returns.
                if(deviceItem.getDeviceType().equals("1113")){
                    bundle.putInt("type", 4);
                    if(position==0){
                        deviceItem.setEndPointId(1);
                    }else {
                        deviceItem.setEndPointId(2);
                    }
                }else {
                    bundle.putInt("type", 5);
                }
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ActionSetActivity.class);
                break;
            // The settings button opens the settings screen with the same device object.
            case R.id.right:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_switch_fk;
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        int code = response.getErrorCode();
        // Error code 1303 makes the presenter refresh the token; every other code goes to the
        // common handler along with the calling location.
        if (code == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(code, CodeLine.getCaller());
        }
    }

    /**
     * Delivered on the main thread because of the MAIN thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            default:
                break;
        }
    }
}
