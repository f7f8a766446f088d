/*
 * Shows the pairing guide for one kind of device. initView reads the "deviceType" and
 * "deviceModel" strings from the launching intent's extras, sets a fixed title and hides the
 * right-hand header icon. It then uses the type code to choose an icon, a guide picture and the
 * third and fourth tip texts, and for some codes the model string picks between variants. initView
 * writes to the view fields, so DeviceGuideActivity_ViewBinding must have bound them first.
 * Tapping the back view closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceGuide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

public class DeviceGuideActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deviceIcon)
    ImageView deviceIcon;
    @BindView(R.id.deviceGuide)
    ImageView deviceGuide;
    @BindView(R.id.textTip)
    TextView textTip;
    @BindView(R.id.textTip2)
    TextView textTip2;
    @BindView(R.id.textTip3)
    TextView textTip3;
    @BindView(R.id.textTip4)
    TextView textTip4;
    /**
     * deviceType is compared as an exact string against the case labels below. deviceModel is only
     * used in substring checks, which pick a variant inside a few of the cases.
     */
    private String deviceType, deviceModel;

    /**
     * Left empty because this screen has no injected members to set up.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the @BindView fields and the back click handler
        // use.
        return R.layout.activity_device_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Both values come straight from the intent extras; neither is parsed or range-checked
        // before the switch uses them.
        deviceType = extras.getString("deviceType");
        deviceModel = extras.getString("deviceModel");
        title.setText(R.string.device_add_tip167);
        // INVISIBLE, unlike GONE, keeps the icon's space in the header, so the title stays where
        // the layout put it.
        right.setVisibility(View.INVISIBLE);
        // A String switch matches with equals. An unlisted code goes to default, so the icon,
        // guide image and tips keep their layout defaults and only the title changes.
        switch (deviceType) {
            case "1101":
                deviceIcon.setImageResource(R.drawable.one_switch);
                deviceGuide.setImageResource(R.drawable.guide_one_switch);
                textTip3.setText(R.string.device_add_tip165);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1102":
                deviceIcon.setImageResource(R.drawable.two_switch);
                deviceGuide.setImageResource(R.drawable.guide_two_switch);
                textTip3.setText(R.string.device_add_tip168);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1103":
                deviceIcon.setImageResource(R.drawable.three_switch);
                deviceGuide.setImageResource(R.drawable.guide_three_switch);
                textTip3.setText(R.string.device_add_tip169);
                textTip4.setText(R.string.device_add_tip166);
                break;
            // Code 1113 uses exactly the same images and tips as 1102.
            case "1113":
                deviceIcon.setImageResource(R.drawable.two_switch);
                deviceGuide.setImageResource(R.drawable.guide_two_switch);
                textTip3.setText(R.string.device_add_tip168);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1001":
                deviceIcon.setImageResource(R.drawable.wall_socket);
                deviceGuide.setImageResource(R.drawable.guide_wall_socket);
                textTip3.setText(R.string.device_add_tip171);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1002":
                deviceIcon.setImageResource(R.drawable.wall_socket_u);
                deviceGuide.setImageResource(R.drawable.guide_wall_socket_u);
                textTip3.setText(R.string.device_add_tip171);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1304":
                // This is a substring test, so a model such as "XTY0011A" gets the curtain
                // pictures. Any other model gets the curtain-switch pictures and tip, the same as
                // code 1318.
                if (deviceModel.contains("TY0011")) {
                    deviceIcon.setImageResource(R.drawable.curtain);
                    deviceGuide.setImageResource(R.drawable.guide_curtain);
                    textTip3.setText(R.string.device_add_tip170);
                    textTip4.setText(R.string.device_add_tip166);
                } else {
                    deviceIcon.setImageResource(R.drawable.curtain_switch);
                    deviceGuide.setImageResource(R.drawable.guide_curtain_switch);
                    textTip3.setText(R.string.device_add_tip180);
                    textTip4.setText(R.string.device_add_tip166);
                }
                break;
            case "1318":
                deviceIcon.setImageResource(R.drawable.curtain_switch);
                deviceGuide.setImageResource(R.drawable.guide_curtain_switch);
                textTip3.setText(R.string.device_add_tip180);
                textTip4.setText(R.string.device_add_tip166);
                break;
            case "1204":
                deviceIcon.setImageResource(R.drawable.door_window);
                deviceGuide.setImageResource(R.drawable.guide_door_window);
                textTip3.setText(R.string.device_add_tip172);
                textTip4.setText(R.string.device_add_tip173);
                break;
            case "1205":
                deviceIcon.setImageResource(R.drawable.human_body);
                deviceGuide.setImageResource(R.drawable.guide_human_body);
                textTip3.setText(R.string.device_add_tip174);
                textTip4.setText(R.string.device_add_tip173);
                break;
            case "1206":
                // For example, the model "RH3010" shows the smoke pictures and any model without
                // either substring shows the fuel gas pictures. textTip4 is set after the if, so
                // both branches share tip176.
                if (deviceModel.contains("RH3011") || deviceModel.contains("RH3010")) {
                    deviceIcon.setImageResource(R.drawable.smoke);
                    deviceGuide.setImageResource(R.drawable.guide_smoke);
                    textTip3.setText(R.string.device_add_tip175);
                } else {
                    deviceIcon.setImageResource(R.drawable.fuelgas);
                    deviceGuide.setImageResource(R.drawable.guide_fuelgas);
                    textTip3.setText(R.string.device_add_tip177);
                }
                textTip4.setText(R.string.device_add_tip176);
                break;
            case "1207":
                deviceIcon.setImageResource(R.drawable.water_sensor);
                deviceGuide.setImageResource(R.drawable.guide_water_sensor);
                textTip3.setText(R.string.device_add_tip178);
                textTip4.setText(R.string.device_add_tip173);
                break;
            case "1302":
                // Only the pictures depend on the model here; both branches share the tips set
                // after the if.
                if (deviceModel.contains("RH3050")) {
                    deviceIcon.setImageResource(R.drawable.humiture_50_sensor);
                    deviceGuide.setImageResource(R.drawable.guide_humiture_50_sensor);
                } else {
                    deviceIcon.setImageResource(R.drawable.humiture_sensor);
                    deviceGuide.setImageResource(R.drawable.guide_humiture_sensor);
                }
                textTip3.setText(R.string.device_add_tip179);
                textTip4.setText(R.string.device_add_tip173);
                break;
            // The three codes share one body. The inner if chooses the pictures by code, and every
            // branch gets the same two tips and inline image. The final else-if has no else, but
            // only these three codes can reach it.
            case "1305":
            case "1306":
            case "1307":
                if (deviceType.equals("1305")) {
                    deviceIcon.setImageResource(R.drawable.new_wind);
                    deviceGuide.setImageResource(R.drawable.guide_new_wind);
                } else if (deviceType.equals("1306")) {
                    deviceIcon.setImageResource(R.drawable.underfloor_heat);
                    deviceGuide.setImageResource(R.drawable.guide_underfloor);
                } else if (deviceType.equals("1307")) {
                    deviceIcon.setImageResource(R.drawable.air_condition);
                    deviceGuide.setImageResource(R.drawable.guide_air_condition);
                }
                textTip3.setText(R.string.device_add_tip181);
                // The img tag's src holds a decimal number. The ImageGetter below turns that
                // number into an inline picture placed between the two tip strings.
                String string = getString(R.string.device_add_tip182) + "<img src='2131231399'>" + getString(R.string.device_add_tip183);
                // Html.fromHtml calls the ImageGetter once for each img tag and passes it the src
                // text. The last argument is null, so no custom tag handler is used.
                textTip4.setText(Html.fromHtml(string, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // The src text is used directly as a drawable resource id. A non-numeric
                        // src would make parseInt throw while the text is being built.
                        int res = Integer.parseInt(source);
                        Drawable drawable = getResources().getDrawable(res, null);
                        // A Drawable's bounds are empty by default, and the inline image takes its
                        // size from those bounds, so without this call the picture would take up
                        // no space.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//填充占位处的大小（px）是drawable的固有大小
                        return drawable;
                    }
                }, null));
                break;
            // The scene panel gets its own pictures but the same tips and inline image as codes
            // 1305 to 1307.
            case "1313":
                deviceIcon.setImageResource(R.drawable.scene_panel);
                deviceGuide.setImageResource(R.drawable.guide_scene_panel);
                textTip3.setText(R.string.device_add_tip181);
                String string2 = getString(R.string.device_add_tip182) + "<img src='2131231399'>" + getString(R.string.device_add_tip183);
                textTip4.setText(Html.fromHtml(string2, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int res = Integer.parseInt(source);
                        Drawable drawable = getResources().getDrawable(res, null);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//填充占位处的大小（px）是drawable的固有大小
                        return drawable;
                    }
                }, null));
                break;
            default:
                break;
        }
    }

    /**
     * Only the back view is routed here, through the click listener set up in
     * DeviceGuideActivity_ViewBinding.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish closes this screen and returns to whichever activity launched it.
                finish();
                break;
        }
    }
}
