/*
 * Runs a two-step screen for matching an infrared air-conditioner code set. Step 0 shows an intro.
 * Step 1 lets the user page through the candidate codes passed in the intent, send a test command
 * for the current one, and choose it. Every presenter call carries irDevice's id, ppName and the
 * current code, and the presenter answers through irTestModeCallBack and irLibCallBack. A
 * successful irLib tags the popup's finish button "1"; pressing it then starts a device-list sync,
 * opens IrAirControlActivity and closes this screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * Description：学习红外码
 */

public class LearnCodeActivity extends BaseActivity<LearnCodePresenter> implements LearnCodeContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.viewGroupOne)
    ViewGroup viewGroupOne;
    @BindView(R.id.viewGroupTwo)
    ViewGroup viewGroupTwo;
    @BindView(R.id.codeNumber)
    TextView codeNumber;
    @BindView(R.id.codeName)
    TextView codeName;
    @BindView(R.id.bottomLay)
    LinearLayout bottomLay;

    private DeviceItem deviceItem;//当前设备
    private IrDevice irDevice;//当前设备
    /**
     * Current step, set only by showLayout: 0 is the intro, 1 the code picker. It starts at 0 by
     * Java default, so initView opens on the intro.
     */
    private int type;//当前层
    private String ppName;
    private ArrayList<String> codes;
    private View viewDown;
    private PopupWindow popupWindow;
    private ImageView downImg;
    private TextView downTip;
    private TextView ok;
    /**
     * 1-based position in codes of the entry on screen, so codes.get(number - 1) is the one tested
     * and chosen. It is only ever incremented, and returning to step 0 keeps it, so paging resumes
     * where it stopped.
     */
    private int number = 1;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras are read before showLayout runs because showLayout(1) reads codes; the popup is
        // built here so that the choose and back handlers find it non-null.
        Bundle bundle = getIntent().getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        irDevice= bundle.getParcelable("irDevice");
        codes = bundle.getStringArrayList("codes");
        ppName = bundle.getString("ppName");
        initLayout();
        initPopwindow();
        showLayout(type);
    }

    //popuwindow初始化 获取代码码值遮罩
    private void initPopwindow() {
        viewDown = LayoutInflater.from(this).inflate(R.layout.popup_ircode_download, null);
        // The listener returns false, so it consumes no touch events and the view's normal
        // handling still runs.
        viewDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.popupWindow = null;
        // Both dimensions are MATCH_PARENT, so the shown popup covers the whole screen while the
        // chosen code set is requested.
        popupWindow = new PopupWindow(viewDown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        downImg = viewDown.findViewById(R.id.downImg);
        downTip = viewDown.findViewById(R.id.downTip);
        ok = viewDown.findViewById(R.id.finish);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts only once irLibCallBack has tagged it "1" after a successful
                // irLib reply.
                if (ok.getTag().equals("1")) {
                    popupWindow.dismiss();
                    // The sync is started with "FMDEVLST" and the current family id before
                    // navigating away, and this activity is finished afterwards.
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                    ActivityUtils.startActivity(IrAirControlActivity.class);
                    finish();
                }
            }
        });
    }

    private void showLayout(int type){
        this.type=type;
        // Both groups are hidden first, then the one for the step is shown. A type other than 0 or
        // 1 leaves both hidden.
        viewGroupOne.setVisibility(View.GONE);
        viewGroupTwo.setVisibility(View.GONE);
        switch (type){
            case 0:
                title.setText(R.string.device_add_tip661);
                viewGroupOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                // With an empty list the counter and name are left untouched, so get(0) is never
                // called, but step 1 is still shown.
                if (codes.size()!=0) {
                    codeNumber.setText(number+"/"+codes.size());
                    // The displayed name is the text after the first "_" with every "AC" removed.
                    // For example, "12_AC3" gives "AC3" and then "3". With no "_", indexOf returns
                    // -1, so the whole string is kept.
                    String name=codes.get(number - 1).substring(codes.get(number - 1).indexOf("_")+1);
                    if (name.contains("AC")){
                        name=name.replace("AC","");
                    }
                    codeName.setText(name);
                }
                title.setText(R.string.device_add_tip662);
                viewGroupTwo.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initLayout() {
        right.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.next,R.id.test,R.id.change,R.id.choose,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                showLayout(1);
                break;
            case R.id.test:
                // Tests the code now on screen, sending type 1 and mode 1688.
                mPresenter.irTestMode(irDevice.getId(),ppName,codes.get(number - 1),1,1688);
                break;
            case R.id.change:
                // Advances only while another entry exists. With 3 codes, number goes 1, 2, 3, and
                // a further press shows the device_add_tip665 toast.
                if (number<codes.size()){
                    number++;
                    codeNumber.setText(number+"/"+codes.size());
                    String name=codes.get(number - 1).substring(codes.get(number - 1).indexOf("_")+1);
                    if (name.contains("AC")){
                        name=name.replace("AC","");
                    }
                    codeName.setText(name);
                }else {
                    ToastUtils.showLong(R.string.device_add_tip665);
                }
                break;
            case R.id.choose:
                // The isShowing check stops a second irLib request from starting while the popup
                // from an earlier press is still up.
                if(popupWindow != null && !popupWindow.isShowing()){
                    popupWindow.showAtLocation(view, Gravity.CENTER, -1, -1);
                    mPresenter.irLib(irDevice.getId(),ppName,codes.get(number - 1));
                }
                break;
            case R.id.back:
                // In step 1, back returns to the intro; in step 0 it dismisses the popup and
                // closes the activity.
                if (type==1){
                    showLayout(0);
                }else {
                    popupWindow.dismiss();
                    finish();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the on-screen back button. Returning true in step 1 consumes the key so the
            // activity stays open; in step 0 the key still reaches super after finish.
            if (type==1){
                showLayout(0);
                return true;
            }
            popupWindow.dismiss();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void irTestModeCallBack(DataResponse response) {
        // Codes 0 and 1712 both count as an answer and reveal bottomLay, each with its own toast.
        // 1303 asks the presenter to refresh the token, 1302 and 1304 go to CommonUtil.exitApp,
        // and any other code is shown through MessageUtil.
        switch (response.getErrorCode()) {
            case 0:
            case 1712:
                if (response.getErrorCode()==0) {
                    ToastUtils.showShort(R.string.device_add_tip714);
                }else {
                    ToastUtils.showShort(R.string.UNSUPPORTED_OPT);
                }
                if (bottomLay.getVisibility() != View.VISIBLE) {
                    bottomLay.setVisibility(View.VISIBLE);
                }
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void irLibCallBack(DataResponse response) {
        // On 0, the popup swaps its image and text, and the finish button gets tag "1" and a new
        // background, which arms its click handler. On any other code the popup stays up
        // unchanged, and errors are handled as in irTestModeCallBack.
        switch (response.getErrorCode()) {
            case 0:
                downImg.setImageResource(R.drawable.ircode_two);
                downTip.setText(R.string.device_add_tip667);
                ok.setTag("1");
                ok.setBackground(ContextCompat.getDrawable(LearnCodeActivity.this,R.drawable.air_learn_shape));
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }
}
