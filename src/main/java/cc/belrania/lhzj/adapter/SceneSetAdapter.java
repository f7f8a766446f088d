/*
 * Renders each step of a scene as a list row with a device icon, a device name and a text
 * describing the step's action. convert first builds the action text in the shared stringBuilder:
 * rows without a device type pick one of two fixed texts from the action value, and the rest go
 * through dealAction, which parses the action JSON by device type. convert then sizes the row and
 * fills it. Rows with flag 3 collapse to zero size. Other rows get a height scaled from the screen
 * height, a divider hidden on the last row, and click listeners. The builder and the parsed JSON
 * are fields shared by all rows, so every bind clears the builder before appending.
 */
package cc.belrania.lhzj.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.dao.DeployDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.Constant;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SceneSetAdapter extends BaseQuickAdapter<MultiSceneDetail, BaseViewHolder> {
    private int phonewith;
    private int phoneheight;
    /**
     * Holds the action JSON most recently parsed by dealAction; each device-type branch overwrites
     * it before reading it.
     */
    private JSONObject object;
    private ProductsDao productsDao;
    private RequestOptions requestOptions;
    /**
     * One builder is reused for every row, which is why each path in convert and dealAction calls
     * clear before appending.
     */
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    private DeployDao deployDao;
    public SceneSetAdapter(int layoutResId, List<MultiSceneDetail> data, Activity activity) {
        super(layoutResId, data);
        // getViewWandH is called twice, taking index 0 for phonewith and index 1 for phoneheight;
        // only phoneheight feeds the row height below.
        phonewith = PhoneUtil.getViewWandH(activity)[0];
        phoneheight = PhoneUtil.getViewWandH(activity)[1];
        productsDao = new ProductsDao(activity);
        deployDao = new DeployDao(activity);
        requestOptions = new RequestOptions();
        // default_icon is shown while a Glide load runs and again if it fails.
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiSceneDetail item) {
        // Without a device type the action must be an integer string: 0 selects home_tip122 and
        // any other number home_tip123, while a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if(TextUtils.isEmpty(item.getDeviceType())){
            stringBuilder.clear();
            if(Integer.valueOf(item.getAction()) == 0){
                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip122));
            }else {
                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip123));
            }
        }else {
            dealAction(item);
        }
        View view = helper.getView(R.id.layout);
        // The layout params are edited in place and assigned back at the end of convert, so the
        // new size takes effect on recycled views too.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Flag 3 hides the row by shrinking it to 0 by 0 and setting the divider to GONE; such
        // rows get no click listeners.
        if(item.getFlag() == 3){
            lp.height = 0;
            lp.width = 0;
            helper.setGone(R.id.view,false);
        }else{
            // The divider is hidden only on the last position, for example position 4 of five
            // items, so no line trails the list.
            if(helper.getLayoutPosition() == getData().size()-1) {
                helper.setVisible(R.id.view, false);
            }else {
                helper.setVisible(R.id.view, true);
            }
            // Multiplying before dividing keeps integer precision: a 1280-pixel screen gives
            // 1280*60/640 = 120 pixels.
            lp.height = phoneheight*60/640;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Type 4 rows take their name from DeployDao by device id and use a fixed icon; other
            // types load the icon from IMAGE_HOST joined with the item's small icon path.
            if(item.getType() != 4){
                Glide.with(mContext).load(Constant.IMAGE_HOST + item.getProdIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.deviceName, item.getDeviceName());
            }else {
                helper.setText(R.id.deviceName, deployDao.selDeployById(item.getDevId()));
                helper.setImageResource(R.id.img,R.drawable.scene_deploy_icon_sml);
            }
            // A shop flag of 1 replaces the built action text with home_tip112 in red; otherwise
            // the builder's text is shown in black.
            if(item.getShopFlag() == 1){
                helper.setText(R.id.action,mContext.getString(R.string.home_tip112)).setTextColor(R.id.action,mContext.getResources().getColor(R.color.red));
            }else {
                helper.setText(R.id.action, stringBuilder).setTextColor(R.id.action,mContext.getResources().getColor(R.color.black));
            }
            // Taps on delete and add_action_lay reach the adapter's item-child click listener
            // rather than the row click.
            helper.addOnClickListener(R.id.delete).addOnClickListener(R.id.add_action_lay);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Chooses a parser by device type string; a type not listed here leaves the builder empty, so
     * the row shows no action text.
     */
    private void dealAction(MultiSceneDetail item) {
        String type = item.getDeviceType();
        stringBuilder.clear();
        switch (type){
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                // Every type in this group reads State and prefixes it with an endpoint name;
                // without a State key the text stays empty.
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                if(object.containsKey("State")) {
                    // A comma-separated label holds one name per endpoint, chosen by endpointId -
                    // 1. For example, "A,B,C" with endpoint 2 gives "B". An id outside the label
                    // count shows the all-endpoints text for 255 and otherwise nothing.
                    if(!TextUtils.isEmpty(item.getLabel())){
                        if(item.getLabel().contains(",")){
                            String[] words = item.getLabel().split(",");
                            int index = item.getEndpointId()-1;
                            if(index >= 0 && index < words.length){
                                stringBuilder.append(words[index]);
                            }else if(item.getEndpointId() == 255){
                                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                            }
                        }else {
                            stringBuilder.append(item.getLabel());
                        }
                    }else {
                        // With no label, endpoints 1 to 4 show S1 to S4 and 255 shows the
                        // all-endpoints text; any other id adds nothing, leaving only the space
                        // and the state.
                        switch (item.getEndpointId()){
                            case 1:
                                stringBuilder.append("S1");
                                break;
                            case 2:
                                stringBuilder.append("S2");
                                break;
                            case 3:
                                stringBuilder.append("S3");
                                break;
                            case 4:
                                stringBuilder.append("S4");
                                break;
                            case 255:
                                stringBuilder.append(MyApplication.getAppContext().getString(R.string.home_tip105));
                                break;
                        }
                    }
                    stringBuilder.append(" ");
                    // State "1" means on (device_add_tip134) and any other value off
                    // (device_add_tip135); for example endpoint 3 with State "1" gives "S3 "
                    // followed by the on text.
                    if (object.getString("State").equals("1")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    }
                }
                break;
            case "1304":
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                // Operate wins over Level when both are present: "0" gives device_add_tip65 and
                // any other value device_add_tip67; Level alone shows as a percentage, so 40
                // becomes "40%".
                if(object.containsKey("Operate")) {
                    if (object.getString("Operate").equals("0")) {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                    } else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                    }
                }else if(object.containsKey("Level")){
                    stringBuilder.append(object.getString("Level")+"%");
                }
                break;
            case "1305":
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                // FanMode "0" gives device_add_tip135, "1" gives tip137, "3" gives tip139, and
                // every other value, "2" included, gives tip134.
                if(object.containsKey("FanMode")) {
                    String mode = object.getString("FanMode");
                    if(mode.equals("0")){
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    }else if(mode.equals("1")){
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                    }else if(mode.equals("3")){
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                    }else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                break;
            case "1306":
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                // WorkMode "0" gives device_add_tip135 and any other value tip134; for example
                // WorkMode "1" with Temperature "26" reads as the tip134 text followed by "26℃".
                if(object.containsKey("WorkMode")){
                    String workMode = object.getString("WorkMode");
                    if(workMode.equals("0")){
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip135));
                    }else{
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip134));
                    }
                }
                // The temperature is appended with "℃" directly after the mode text, with no
                // separator.
                if(object.containsKey("Temperature")){
                    stringBuilder.append(object.getString("Temperature")+"℃");
                }
                break;
            case "1307":
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                // Up to three parts are joined: the work mode text (3, 4 and 7 add a trailing
                // space), the fan mode text, then a space and the bare temperature with no unit.
                // For example WorkMode "3", FanMode "2" and Temperature "24" give tip79, a space,
                // tip138 and " 24"; unlisted values add nothing.
                if(object.containsKey("WorkMode")){
                    String workMode = object.getString("WorkMode");
                    switch (workMode){
                        case "0":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip67));
                            break;
                        case "3":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip79)+" ");
                            break;
                        case "4":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip80)+" ");
                            break;
                        case "7":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip82)+" ");
                            break;
                        case "8":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip81));
                            break;
                        case "10":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip65));
                            break;
                    }
                }
                if(object.containsKey("FanMode")){
                    String fanMode = object.getString("FanMode");
                    switch (fanMode){
                        case "1":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip137));
                            break;
                        case "2":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip138));
                            break;
                        case "3":
                            stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip139));
                            break;
                    }
                }
                if(object.containsKey("Temperature")){
                    stringBuilder.append(" "+object.getString("Temperature"));
                }
                break;
            case "wc0101":
                object = JSONObject.parseObject(item.getAction());
                stringBuilder.clear();
                // kClose true shows the close text (web_close) and false shows device_add_tip185;
                // without the key the text stays empty.
                if(object.containsKey("kClose")){
                    boolean value = object.getBoolean("kClose");
                    if(value){
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.web_close));
                    }else {
                        stringBuilder.append(MyApplication.getAppContext().getString(R.string.device_add_tip185));
                    }
                }
                break;
        }
    }
}
