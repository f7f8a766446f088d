/*
 * Drives a remote-control screen for an infrared air conditioner. initView draws the device header
 * from the intent and asks the presenter for device detail; irDetailCallBack stores irDevice,
 * draws its state and, when a brand is set, requests the function list, whose callback fills the
 * per-mode Features that enable or disable buttons and popup icons. analyAirState turns the
 * device's state integer into a 12-bit string and splits it into the speed, horizontal, vertical,
 * mode and temperature segment fields. Each button changes one segment, rebuilds the integer with
 * spliceByte and sends it through mPresenter.irSet. The screen is redrawn when event 1105 arrives.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Features;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Mode;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange.IrAirBrandChangeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class IrAirControlActivity extends BaseActivity<IrAirControlPresenter> implements IrAirControlContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.macTxt)
    TextView macTxt;
    @BindView(R.id.onLine)
    TextView onLine;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.modeImg)
    ImageView modeImg;
    @BindView(R.id.speedImg)
    ImageView speedImg;
    @BindView(R.id.directionImg)
    ImageView directionImg;
    @BindView(R.id.swingImg)
    ImageView swingImg;
    @BindView(R.id.airPower)
    ImageView airPower;
    @BindView(R.id.addTemp)
    ImageView addTemp;
    @BindView(R.id.subTractTemp)
    ImageView subTractTemp;
    @BindView(R.id.mode)
    ImageView modeImgB;
    @BindView(R.id.speed)
    ImageView speed;
    @BindView(R.id.swing)
    ImageView swing;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.temp)
    TextView temp;
    @BindView(R.id.ppName)
    TextView ppName;
    /**
     * Read only by initLayout, to find a product name when the device has no name of its own. It
     * is null until initInjector has run.
     */
    @Inject
    public ProductsDao productsDao;

    /**
     * Comes from the intent extras. The settings and brand-change screens receive it, and events
     * 1107 and 1108 update its name and room in place.
     */
    private DeviceItem deviceItem;

    /**
     * Null until irDetailCallBack succeeds, so each click path checks it first. getIsClosed() of 0
     * is handled as powered on. Event 1105 overwrites its mode and isClosed.
     */
    private IrDevice irDevice;

    /**
     * Features per mode stay null until irFunctionsCallBack finds an auto entry. A null entry
     * greys out that mode's popup icon. When the current mode has no features, analyAirState skips
     * the temperature and swing gating and initWindView shows nothing.
     */
    private Features coolFeatures;
    private Features dryFeatures;
    private Features autoFeatures;
    private Features heatFeatures;
    private Features windFeatures;

    /**
     * Both popups are inflated on first open and then reused. Each open only rebinds listeners and
     * recomputes which icons are enabled.
     */
    private View modelView;
    private PopupWindow modelWin;

    private View windView;
    private PopupWindow windWin;
    /**
     * Set once the missing-brand prompt has been shown, so repeated detail callbacks do not stack
     * prompts. analyAirState's parameter of the same name hides this field inside that method.
     */
    private boolean flag = false;

    /**
     * Starts as the decimal command text, but analyAirState replaces it with a 12-character binary
     * string. 1688 in 12 bits is 011010011000, which splits into speed 011, horizontal 0, vertical
     * 1, mode 001 and temperature 1000 (8 + 16 = 24).
     */
    private String mode = "1688";//默认指令 0110 1001 1000：中风速、自动模式、24℃

    /**
     * Both hold decimal command text. newMode is assigned before each irSet call, so irSetCallBack
     * knows what was sent. oldMode becomes that value on success and is "" before any success,
     * which makes a rollback fall back to the device's stored mode.
     */
    private String newMode = "";//保存最后一个指令
    private String oldMode = "";

    /**
     * 指令各段的值
     */
    private String speedValue = "";
    /**
     * The speed, horizontal, vertical and mode segments hold binary digits of 3, 1, 1 and 3
     * characters. tempValue holds the Celsius value as decimal text, such as "24". All of them
     * stay "" until a non-zero mode has been parsed.
     */
    private String directValueH = "";
    private String directValueV = "";
    private String modeValue = "";
    private String tempValue = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_control;
    }

    @Override
    protected void initInjector() {
        // Fills productsDao and the presenter. initLayout dereferences productsDao, so this must
        // run before initLayout.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen needs a "deviceItem" parcelable. getExtras() returns null when the intent
        // carries no extras, and this line would then throw.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // The header is drawn from deviceItem right away. The control area waits for the
        // asynchronous detail reply in irDetailCallBack.
        initLayout();
        mPresenter.irDetail(deviceItem.getId(),"IKCW001");
    }

    private void initLayout(){
        right.setImageResource(R.drawable.homepage_set);
        // A non-empty device name wins. Otherwise the product looked up by prodCode supplies the
        // title.
        if (!TextUtils.isEmpty(deviceItem.getName())){
            title.setText(deviceItem.getName());
        }else{
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            title.setText(product.getProdName());
        }
        String mac = "MAC:"+deviceItem.getMac();
        macTxt.setText(mac);
        // An online value of 0 keeps the default text colour. Any other value switches to the
        // second string and color28.
        if (deviceItem.getIsOnline()==0){
            onLine.setText(R.string.device_add_tip124);
        }else{
            onLine.setText(R.string.device_add_tip56);
            onLine.setTextColor(ContextCompat.getColor(this,R.color.color28));
        }
        // The literal text "null" is treated the same as a missing room name.
        if (TextUtils.isEmpty(deviceItem.getRoomName())||deviceItem.getRoomName().equals("null")){
            roomName.setText(R.string.device_add_tip58);
        }else{
            roomName.setText(deviceItem.getRoomName());
        }
    }

    /**
     * 分析空调状态
     * @param irModel 指令对应的整数，为空时使用设备当前状态
     * @param flag 是否需要在app渲染UI(true：渲染，false：不渲染)
     */
    private void analyAirState(String irModel,boolean flag){
        // isClosed 0 takes the powered-on branch. Its first statements reset icons to their
        // enabled look before the segments are parsed.
        if (irDevice.getIsClosed() == 0){
            airPower.setImageResource(R.drawable.air_power_on);
            speedImg.setVisibility(View.VISIBLE);
            directionImg.setVisibility(View.VISIBLE);
            swingImg.setVisibility(View.VISIBLE);
            modeImg.setVisibility(View.VISIBLE);
            addTemp.setImageResource(R.drawable.air_add);
            subTractTemp.setImageResource(R.drawable.air_subtract);
            modeImgB.setImageResource(R.drawable.air_mode);
            speed.setImageResource(R.drawable.wind_speed_three);
            //分析空调状态：12位指令依次为风速(3)、水平方向(1)、垂直方向(1)、模式(3)、温度(4)
            if (!TextUtils.isEmpty(irModel)){
               // The caller passes decimal text. For example, "1736" becomes 011011001000, giving
               // speed 011, horizontal 0, vertical 1, mode 100 and temperature 1000.
               mode = toBinary(Integer.valueOf(irModel),12);
            }else{
                // A stored mode of 0 means there is no state yet. The indicators are hidden and
                // the texts cleared, and the method returns before the segment fields are touched,
                // so they keep whatever they held before.
                if (irDevice.getMode()==0){
                    speedImg.setVisibility(View.INVISIBLE);
                    directionImg.setVisibility(View.INVISIBLE);
                    swingImg.setVisibility(View.INVISIBLE);
                    modeImg.setVisibility(View.INVISIBLE);
                    temp.setText("");
                    model.setText("");
                    return;
                }
                mode = toBinary(irDevice.getMode(),12);
            }
            // The substring bounds follow the bit order that spliceByte concatenates. The two must
            // stay in step, or commands rebuilt from these fields will scramble.
            speedValue =  mode.substring(0,3);//风速常量
            directValueH = mode.substring(3,4);//水平方向常量
            directValueV = mode.substring(4,5);//垂直方向常量
            modeValue = mode.substring(5,8);//模式常量
            // The last four bits are read as binary and offset by 16, so "1000" gives 8 + 16 = 24.
            // Four bits can express 16 to 31.
            int t = Integer.valueOf(mode.substring(8),2)+16;//温度常量
            tempValue = t+"";
            // With flag false, only the segment fields change and nothing is redrawn.
            // irSetCallBack relies on this to roll back silently.
            if (flag) {
                // A speed code other than these three leaves the previous icon in place.
                if (speedValue.equals("101")) {//高
                    speedImg.setImageResource(R.drawable.wind_speed_three);
                } else if (speedValue.equals("011")) {//中
                    speedImg.setImageResource(R.drawable.wind_speed_two);
                } else if (speedValue.equals("001")) {//低
                    speedImg.setImageResource(R.drawable.wind_speed_one);
                }
                if (directValueH.equals("1")) {//左右摆风
                    swingImg.setImageResource(R.drawable.swing_on);
                } else if (directValueH.equals("0")) {
                    swingImg.setImageResource(R.drawable.swing_off);
                }
                if (directValueV.equals("1")) {
                    directionImg.setImageResource(R.drawable.wind_direct_on);
                } else if (directValueV.equals("0")) {
                    directionImg.setImageResource(R.drawable.wind_direct_off);
                }
                // Stays null when features have not loaded or the mode code matches none of the
                // five branches. The temperature and swing buttons then keep the clickability an
                // earlier render gave them.
                Features modeFeatures = null;
                if (modeValue.equals("100")) {//制热
                    if (heatFeatures!=null){
                        modeFeatures = heatFeatures;
                    }
                    modeImg.setImageResource(R.drawable.mode_hot);
                    model.setText(R.string.device_add_tip88);
                } else if (modeValue.equals("011")) {//送风
                    if (windFeatures!=null){
                        modeFeatures = windFeatures;
                    }
                    modeImg.setImageResource(R.drawable.mode_blow);
                    model.setText(R.string.device_add_tip90);
                } else if (modeValue.equals("010")) {//抽湿
                    if (dryFeatures!=null){
                        modeFeatures = dryFeatures;
                    }
                    modeImg.setImageResource(R.drawable.mode_dry);
                    model.setText(R.string.device_add_tip89);
                } else if (modeValue.equals("001")) {//制冷
                    if (coolFeatures!=null){
                        modeFeatures = coolFeatures;
                    }
                    modeImg.setImageResource(R.drawable.mode_cold);
                    model.setText(R.string.device_add_tip87);
                } else if (modeValue.equals("000")) {//自动
                    if (autoFeatures!=null){
                        modeFeatures = autoFeatures;
                    }
                    modeImg.setImageResource(R.drawable.mode_auto);
                    model.setText(R.string.device_add_tip669);
                }
                if (modeFeatures != null) {
                    // A minimum temperature of 0 is taken to mean the temperature cannot be
                    // adjusted in this mode, so both temperature buttons are disabled.
                    if (modeFeatures.getMinTemperature() == 0) {
                        addTemp.setClickable(false);
                        addTemp.setImageResource(R.drawable.air_add_uncheck);
                        subTractTemp.setClickable(false);
                        subTractTemp.setImageResource(R.drawable.air_subtract_uncheck);
                    } else {
                        addTemp.setClickable(true);
                        addTemp.setImageResource(R.drawable.air_add);
                        subTractTemp.setClickable(true);
                        subTractTemp.setImageResource(R.drawable.air_subtract);
                    }

                    // The swing button sends the vertical-bit toggle, so it is clickable only when
                    // this mode reports up-down swing.
                    if (modeFeatures.isUpDownSwing()) {
                        swing.setClickable(true);
                        swing.setImageResource(R.drawable.wind_direct_on);
                    } else {
                        swing.setClickable(false);
                        swing.setImageResource(R.drawable.wind_direct_off);
                    }
                }
                // The temperature text is set even when modeFeatures is null.
                temp.setText(tempValue);
            }
        }else{
            // Powered-off branch. Indicators are hidden and control buttons are drawn unchecked,
            // but only their images change here.
            airPower.setImageResource(R.drawable.air_power_off);
            speedImg.setVisibility(View.INVISIBLE);
            directionImg.setVisibility(View.INVISIBLE);
            swingImg.setVisibility(View.INVISIBLE);
            modeImg.setVisibility(View.INVISIBLE);
            temp.setText("");
            model.setText(R.string.device_add_tip67);
            addTemp.setImageResource(R.drawable.air_add_uncheck);
            subTractTemp.setImageResource(R.drawable.air_subtract_uncheck);
            modeImgB.setImageResource(R.drawable.air_mode_uncheck);
            speed.setImageResource(R.drawable.wind_speed_three_uncheck);
            //分析空调状态
            if (!TextUtils.isEmpty(irModel)) {
                mode = toBinary(Integer.valueOf(irModel), 12);
            }else{
                // With no stored state the segments keep their previous values. If they were never
                // filled, tempValue stays "" and the power button falls back to "1688".
                if (irDevice.getMode()==0){
                    return;
                }
                mode = toBinary(irDevice.getMode(),12);
            }
            speedValue =  mode.substring(0,3);//风速常量
            directValueH = mode.substring(3,4);//水平方向常量
            directValueV = mode.substring(4,5);//垂直方向常量
            modeValue = mode.substring(5,8);//模式常量
            int t = Integer.valueOf(mode.substring(8),2)+16;//温度常量
            tempValue = t+"";
        }
    }

    /**
     * 将整数转换为二进制字符串，不足len位时左侧补0
     * @param num 要转换的数
     * @param len 二进制的最小长度
     * @return 二进制字符串
     */
    public static String toBinary(int num, int len) {
        // 1 << len in binary is a 1 followed by len zeros, so dropping the first character leaves
        // exactly len zeros. For example, len 4 gives "10000", which becomes "0000".
        String zeros = Integer.toBinaryString(1 << len).substring(1);
        String binary = Integer.toBinaryString(num);
        // Pads on the left to len digits, so toBinary(9, 4) is "1001" and toBinary(5, 12) is
        // "000000000101". A number wider than len is returned whole, not cut.
        return binary.length() < len ? zeros.substring(binary.length()) + binary : binary;
    }

    private void initModelView(){
        if (modelWin == null) {
            modelView = LayoutInflater.from(IrAirControlActivity.this).inflate(R.layout.popup_ir_model, null);
            // Only touches that no child consumes reach this listener, and they close both popups.
            // Returning false leaves the touch unconsumed.
            modelView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击其他地方隐藏
                    dimissPop();
                    return false;
                }
            });
            modelWin = new PopupWindow(modelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Listeners are attached on every open, each to a new MyOnClick. The mode choices do not
        // close the popup.
        ImageView auto = modelView.findViewById(R.id.auto);
        auto.setOnClickListener(new MyOnClick());
        ImageView cold = modelView.findViewById(R.id.cold);
        cold.setOnClickListener(new MyOnClick());
        ImageView hot = modelView.findViewById(R.id.hot);
        hot.setOnClickListener(new MyOnClick());
        ImageView blow = modelView.findViewById(R.id.blow);
        blow.setOnClickListener(new MyOnClick());
        ImageView dry = modelView.findViewById(R.id.dry);
        dry.setOnClickListener(new MyOnClick());
        // Availability is recomputed on each open from whatever features have loaded by then. A
        // mode with null features gets its greyed image and cannot be clicked.
        if (autoFeatures!=null){
            auto.setImageResource(R.drawable.mode_auto_able);
            auto.setClickable(true);
        }else{
            auto.setImageResource(R.drawable.mode_auto_unable);
            auto.setClickable(false);
        }
        if (coolFeatures!=null){
            cold.setImageResource(R.drawable.mode_cold_able);
            cold.setClickable(true);
        }else{
            cold.setImageResource(R.drawable.mode_cold_unable);
            cold.setClickable(false);
        }
        if (heatFeatures!=null){
            hot.setImageResource(R.drawable.mode_hot_able);
            hot.setClickable(true);
        }else{
            hot.setImageResource(R.drawable.mode_hot_unable);
            hot.setClickable(false);
        }
        if (windFeatures!=null){
            blow.setImageResource(R.drawable.mode_blow_able);
            blow.setClickable(true);
        }else{
            blow.setImageResource(R.drawable.mode_blow_unable);
            blow.setClickable(false);
        }
        if (dryFeatures!=null){
            dry.setImageResource(R.drawable.mode_dry_able);
            dry.setClickable(true);
        }else{
            dry.setImageResource(R.drawable.mode_dry_unable);
            dry.setClickable(false);
        }

        modelWin.showAtLocation(modelView, Gravity.BOTTOM, 0, 0);
    }

    private void initWindView(){
        if (windWin == null) {
            windView = LayoutInflater.from(IrAirControlActivity.this).inflate(R.layout.popup_ir_wind, null);
            windView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击其他地方隐藏
                    dimissPop();
                    return false;
                }
            });
            windWin = new PopupWindow(windView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ImageView windOne = windView.findViewById(R.id.windOne);
        windOne.setOnClickListener(new MyOnClick());
        ImageView windTwo = windView.findViewById(R.id.windTwo);
        windTwo.setOnClickListener(new MyOnClick());
        ImageView windThree = windView.findViewById(R.id.windThree);
        windThree.setOnClickListener(new MyOnClick());

        // The features of the currently parsed mode decide which speed levels can be picked.
        Features modeFeatures = null;
        switch (modeValue){
            case "100"://制热
                modeFeatures = heatFeatures;
                break;
            case "011"://送风
                modeFeatures = windFeatures;
                break;
            case "010"://除湿
                modeFeatures = dryFeatures;
                break;
            case "001"://制冷
                modeFeatures = coolFeatures;
                break;
            case "000"://自动
                modeFeatures = autoFeatures;
                break;
        }
        // Without features for the current mode, the popup is never shown. The speed button does
        // nothing until irFunctions has answered with this mode.
        if (modeFeatures==null){
            return;
        }

        // Each speed level is clickable only when the mode's features report support for it.
        if (modeFeatures.isFanSpeedLow()){
            windOne.setImageResource(R.drawable.wind_speed_one_able_big);
            windOne.setClickable(true);
        }else{
            windOne.setImageResource(R.drawable.wind_speed_one_unable_big);
            windOne.setClickable(false);
        }
        if (modeFeatures.isFanSpeedMedium()){
            windTwo.setImageResource(R.drawable.wind_speed_two_able_big);
            windTwo.setClickable(true);
        }else{
            windTwo.setImageResource(R.drawable.wind_speed_two_unable_big);
            windTwo.setClickable(false);
        }
        if (modeFeatures.isFanSpeedHigh()){
            windThree.setImageResource(R.drawable.wind_speed_three_able_big);
            windThree.setClickable(true);
        }else{
            windThree.setImageResource(R.drawable.wind_speed_three_unable_big);
            windThree.setClickable(false);
        }

        windWin.showAtLocation(windView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes whichever popup is showing. Both the outside-touch listeners and onDestroy use it.
     */
    private void dimissPop(){
        if (modelWin != null && modelWin.isShowing()) {
            modelWin.dismiss();
        }
        if (windWin != null && windWin.isShowing()) {
            windWin.dismiss();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick({R.id.back,R.id.right,R.id.airPower,R.id.direct,R.id.speed,R.id.mode,R.id.swing,R.id.addTemp
        ,R.id.subTractTemp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // irDevice is passed as it is and may still be null if the detail request has not
            // succeeded.
            case R.id.right://设置
                Bundle dataAir = new Bundle();
                dataAir.putParcelable("deviceItem",deviceItem);
                dataAir.putParcelable("irDevice",irDevice);
                ActivityUtils.startActivity(dataAir,IrAirSetActivity.class);
                break;
            case R.id.airPower://空调开关
                if (irDevice==null){
                    return;
                }
                // isClosed 0 means the unit is on, so this sends 1 with the current settings. The
                // other branch sends 0. Both rebuild the command from the segments, so settings
                // survive the toggle; "1688" is used while no temperature has been parsed.
                if (irDevice.getIsClosed()==0){//关处理
                    //新状态处理：关机状态不改变指令的值，温度0指代的是16℃
                    if (!TextUtils.isEmpty(tempValue)) {
                        // The temperature index is Celsius minus 16. "24" gives 8, or "1000",
                        // which with segments 011, 0, 1 and 001 rebuilds 1688.
                        String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }else{
                        newMode = "1688";
                    }
                    mPresenter.irSet(irDevice.getId(),1, newMode);
                }else{//开处理
                    if (!TextUtils.isEmpty(tempValue)) {
                        String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }else{
                        newMode = "1688";
                    }
                    mPresenter.irSet(irDevice.getId(),0, newMode);
                }
                break;
            case R.id.subTractTemp://降温
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    // With no stored state there are no segments to rebuild from, so the default
                    // command is sent instead. newMode is left unchanged on this path.
                    if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                        mPresenter.irSet(irDevice.getId(),-1, "1688");
                        return;
                    }else{
                        // 16 is the lower limit, because the index would go below 0.
                        // Integer.valueOf needs tempValue to hold digits here.
                        if (Integer.valueOf(tempValue)==16){
                            return;
                        }
                        // Lowering 24 to 23 gives index 7, or "0111". With segments 011, 0, 1 and
                        // 001, the command is 011010010111, which is 1687.
                        String temp = toBinary(Integer.valueOf(tempValue)-1-16, 4);
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }

                    mPresenter.irSet(irDevice.getId(),-1,newMode);
                }
                break;
            case R.id.addTemp://升温
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                        mPresenter.irSet(irDevice.getId(),-1, "1688");
                        return;
                    }else{
                        // 30 is the upper limit. The four-bit index would allow up to 31.
                        if (Integer.valueOf(tempValue)==30){
                            return;
                        }
                        // Raising 24 to 25 gives index 9, or "1001", and the command 011010011001,
                        // which is 1689.
                        String temp = toBinary(Integer.valueOf(tempValue)+1-16, 4);
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }

                    mPresenter.irSet(irDevice.getId(),-1,newMode);
                }
                break;
            case R.id.swing://上下摆风
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                        newMode = "1688";
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                        return;
                    }else{
                        String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                        // The vertical bit is flipped in the field before the request is sent, and
                        // a 1712 reply restores it from oldMode. Flipping 1 to 0 on the default
                        // segments gives 011000011000, which is 1560.
                        if (directValueV.equals("1")){
                            directValueV = "0";
                        }else if (directValueV.equals("0")){
                            directValueV = "1";
                        }
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }
                    mPresenter.irSet(irDevice.getId(),-1,newMode);
                }
                break;
            case R.id.direct://左右摆风
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                        newMode = "1688";
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                        return;
                    }else{
                        String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                        // Flipping the horizontal bit from 0 to 1 on the default segments gives
                        // 011110011000, which is 1944.
                        if (directValueH.equals("1")){
                            directValueH = "0";
                        }else if (directValueH.equals("0")){
                            directValueH = "1";
                        }
                        newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                    }

                    mPresenter.irSet(irDevice.getId(),-1,newMode);
                }
                break;
            case R.id.speed://风速
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    // Does nothing while the speed popup is already open, so it is not shown
                    // twice. The popup opens only while the unit is on.
                    if (windWin != null && windWin.isShowing()) {
                        return;
                    }
                    initWindView();
                }
                break;
            case R.id.mode://模式 正常状态下
                if (irDevice!=null&&irDevice.getIsClosed()==0){
                    // Same guard for the mode popup: it opens only when the unit is on and not
                    // already showing.
                    if (modelWin != null && modelWin.isShowing()) {
                        return;
                    }
                    initModelView();
                }
                break;
        }
    }

    /**
     * 模式与风速点击事件
     */
    private class MyOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The mode cases skip sending when the unit is already in that mode. The speed cases
            // send even if the level is unchanged. Each case writes its segment field before
            // splicing.
            switch (view.getId()){
                case R.id.auto://自动
                    // 000 is the auto code that analyAirState also uses for the auto icon.
                    if (irDevice!=null&&irDevice.getIsClosed()==0&&!modeValue.equals("000")){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            modeValue = "000";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.cold://制冷
                    if (irDevice!=null&&irDevice.getIsClosed()==0&&!modeValue.equals("001")){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            modeValue = "001";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.hot://制热
                    if (irDevice!=null&&irDevice.getIsClosed()==0&&!modeValue.equals("100")){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            // Switching to heat with speed 011, horizontal 0, vertical 1 and
                            // temperature 1000 gives 011011001000, which is 1736.
                            modeValue = "100";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.blow://送风
                    if (irDevice!=null&&irDevice.getIsClosed()==0&&!modeValue.equals("011")){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            modeValue = "011";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.dry://抽湿
                    if (irDevice!=null&&irDevice.getIsClosed()==0&&!modeValue.equals("010")){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            modeValue = "010";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.windOne://风速低档
                    if (irDevice!=null&&irDevice.getIsClosed()==0){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            // 001 is the code analyAirState draws as the lowest speed icon.
                            speedValue = "001";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.windTwo://风速中档
                    if (irDevice!=null&&irDevice.getIsClosed()==0){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            speedValue = "011";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
                case R.id.windThree://风速高档
                    if (irDevice!=null&&irDevice.getIsClosed()==0){
                        //温度0指代的是16℃
                        if (irDevice.getMode()==0){//如果为无状态，发送默认指令
                            newMode = "1688";
                            mPresenter.irSet(irDevice.getId(),-1, newMode);
                            return;
                        }else{
                            String temp = toBinary(Integer.valueOf(tempValue)-16, 4);
                            // Picking high speed, 101, on the default segments gives 101010011000,
                            // which is 2712.
                            speedValue = "101";
                            newMode = spliceByte(temp,modeValue,directValueV,directValueH,speedValue);
                        }
                        mPresenter.irSet(irDevice.getId(),-1, newMode);
                    }
                    break;
            }
        }
    }

    public String spliceByte(String temp,String mode,String dV,String dH,String speed){
        // The arguments arrive in reverse of the bit order and are concatenated from speed down to
        // temperature. The 12 digits are parsed in base 2 and returned as decimal text. Every
        // segment must be non-empty binary, otherwise Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf(speed+dH+dV+mode+temp,2).toString();
    }

    /**
     * Runs on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            // The new name updates both the title and deviceItem, so screens opened later receive
            // it.
            case 1107://重命名
                String name = (String) message.getData();
                title.setText(name);
                deviceItem.setName(name);
                break;
            case 1108://选择房间
                // The room id is kept on deviceItem together with the name.
                RoomInfo room = (RoomInfo) message.getData();
                roomName.setText(room.getName());
                deviceItem.setRoomName(room.getName());
                deviceItem.setRoomId(room.getId());
                break;
            case 1105://红外设备状态更新
                IrDevice irDevice1 = (IrDevice) message.getData();
                // Only mode and isClosed are copied into the loaded device, so the update is
                // ignored until irDetailCallBack has set irDevice.
                if (irDevice == null) {
                    break;
                }
                irDevice.setMode(irDevice1.getMode());
                irDevice.setIsClosed(irDevice1.getIsClosed());
                // The function list is requested again on every update while a brand is set, which
                // refreshes the per-mode features.
                if (!TextUtils.isEmpty(irDevice.getIrLibPp())) {
                    ppName.setText(irDevice.getIrLibPp());
                    mPresenter.irFunctions(deviceItem.getDeviceSn(), irDevice.getIrLibPp(), irDevice.getIrLibXh());
                }
                // A mode of 0 goes through the empty-text path, which hides the indicators. A
                // non-zero mode is passed as decimal text and reparsed.
                if (irDevice.getMode()==0){
                    analyAirState("",true);
                }else{
                    analyAirState(""+irDevice.getMode(),true);
                }
                break;
        }
    }

    /**
     * 反控命令执行返回
     */
    @Override
    public void irSetCallBack(DataResponse dataResponse) {
        // Success only records the sent value as oldMode. Nothing is redrawn here, so the screen
        // changes once event 1105 or another detail reply arrives.
        switch (dataResponse.getErrorCode()) {
            case 0:
                oldMode = newMode;//保存上一个值
                break;
            case 1303:
                // Code 1303 only asks the presenter to refresh the token.
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                // Codes 1302 and 1304 are handed to CommonUtil.exitApp together with the caller
                // location.
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            case 1712:
                // Code 1712 resets the segment fields to the last accepted command without
                // redrawing, undoing any segment a handler changed. An empty oldMode falls back to
                // the device's stored mode.
                analyAirState(oldMode,false);//恢复上一个值
                ToastUtils.showShort(R.string.device_add_tip681);
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    /**
     * 获取红外功能
     *
     * @param dataResponse
     */
    @Override
    public void irFunctionsCallBack(DataResponse<User> dataResponse) {
        // Any non-zero error code is ignored, and the features stay as they were.
        if (dataResponse.getErrorCode() == 0) {
            User deviceFunction = dataResponse.getData();
            //解析红外功能数据
            if (deviceFunction == null)
                return;
            Mode mode = deviceFunction.getMode();
            if (mode == null)
                return;

            // Features are read only when auto is present. A missing wind, dry, heat or cool
            // mode leaves its features null.
            if (mode.getAuto()!=null){
                windFeatures = mode.getWind()!=null ? mode.getWind().getFeatures() : null;
                dryFeatures = mode.getDry()!=null ? mode.getDry().getFeatures() : null;
                autoFeatures  = mode.getAuto().getFeatures();
                heatFeatures = mode.getHeat()!=null ? mode.getHeat().getFeatures() : null;
                coolFeatures = mode.getCool()!=null ? mode.getCool().getFeatures() : null;
                // Redraws from the device's stored mode, so the newly loaded features gate the
                // temperature and swing buttons right away.
                analyAirState("",true);
            }
        }
    }

    @Override
    public void irDetailCallBack(DataResponse<IrDevice> dataResponse) {
        switch (dataResponse.getErrorCode()) {
            case 0:
                // Stored before the null check, so a successful reply with no data leaves irDevice
                // null and the buttons inactive.
                irDevice = dataResponse.getData();
                if (irDevice!=null){
                    // The brand text is shown only when a brand exists, and only then are the
                    // per-mode functions requested.
                    if (!TextUtils.isEmpty(irDevice.getIrLibPp())) {
                        ppName.setText(irDevice.getIrLibPp());
                        mPresenter.irFunctions(deviceItem.getDeviceSn(), irDevice.getIrLibPp(), irDevice.getIrLibXh());
                    }
                    if (irDevice.getMode()==0){
                        analyAirState("",true);
                    }else{
                        analyAirState(""+irDevice.getMode(),true);
                    }
                    // With no brand set, a prompt offers brand matching once per screen instance.
                    // Confirm opens the brand-change screen, and cancel closes this screen.
                    if (!flag&&TextUtils.isEmpty(irDevice.getIrLibPp())) {
                        PromptPopUtil.getInstance().showAddIrAirPop(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //高级请求（匹配）
                                Bundle data = new Bundle();
                                data.putParcelable("deviceItem",deviceItem);
                                data.putParcelable("irDevice",irDevice);
                                ActivityUtils.startActivity(data,IrAirBrandChangeActivity.class);
                                PromptPopUtil.getInstance().dismissPop();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        // Set after the prompt is shown, so later detail replies skip it.
                        flag = true;
                    }
                }
                break;
            case 1303:
                // Code 1303 only asks the presenter to refresh the token.
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                // Codes 1302 and 1304 are handed to CommonUtil.exitApp with the caller location.
                CommonUtil.exitApp(dataResponse.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open popup so it is not left attached to a finished activity.
        dimissPop();
    }
}
