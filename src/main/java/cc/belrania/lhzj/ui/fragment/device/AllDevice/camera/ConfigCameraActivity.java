/*
 * Walks the user through adding a product before handing it to a network-setup screen. initView
 * reads the Parcelable product extra. For prod type wa0101 it styles the tip texts and stays on
 * step 0; any other type jumps straight to step 2 through changeLayout. The type field holds the
 * current step, and changeLayout switches the visible group, title and button text to match. The
 * jump button moves step 0 to step 1. From step 1 or 2 it opens ConnectNetActivity with the
 * entered SSID and password when configType is 0, or QRcodeActivity when it is 1.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode.QRcodeActivity;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 添加设备
 */
public class ConfigCameraActivity extends BaseActivity {

    /**
     * Set once in initView from the intent extras and forwarded unchanged in every bundle that the
     * jump button builds.
     */
    private Product product;

    /**
     * One builder is reused for every styled tip. Each use clears it, before or after handing it
     * to a TextView, so spans from one tip do not carry into the next.
     */
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

    /**
     * The current step of the flow: 0 shows groupOne, 1 shows groupTwo and 2 shows groupThree. It
     * starts at 0 and only changeLayout changes it; the back handling and the jump button both
     * branch on it.
     */
    private int type = 0;

    private int configType = 0;  //0:wifi模式   1:二维码模式

    private boolean isShow = true;  //眼睛的显示和隐藏标志位

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        title.setText(R.string.device_add_tip343);

        right.setVisibility(View.INVISIBLE);
        // The starting intent must carry a product extra. If the extras or the product are
        // missing, this line or the next one throws NullPointerException.
        product = getIntent().getExtras().getParcelable("product");

        // Only wa0101 keeps the default step-0 layout with the styled tips below. Every other
        // product type goes to step 2, which has its own SSID and password fields.
        if (product.getProdType().equals("wa0101")) {
            stringBuilder.append(getString(R.string.device_add_tip340));
            if (getString(R.string.langeage).equals("en")) {
                // Colors the characters at indices 10 to 12, since the end index 13 is exclusive.
                // The tip string must be at least 13 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F17924")), 10, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F17924")), 10, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tip.setText(stringBuilder);
            // Cleared so that the next tip starts from an empty builder with no leftover spans.
            stringBuilder.clear();

            stringBuilder.append(getString(R.string.device_add_tip341));
            if (getString(R.string.langeage).equals("en")) {
                // Colors from index 7 to the end of the text, so the highlighted part grows with
                // the length of the translation.
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F17924")), 7, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F17924")), 7, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tipSec.setText(stringBuilder);
            stringBuilder.clear();

            // getText is used instead of getString so that any styling stored in the resource is
            // kept. The whole text becomes one link; a tap opens the no-sound popup and passes the
            // step number read from the field at tap time.
            stringBuilder.append(getText(R.string.device_add_tip342));
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PromptPopUtil.getInstance().showNoSound(ConfigCameraActivity.this, type);
                }
            }, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
            // highlight stops the tapped text from flashing a background color.
            tipThree.setMovementMethod(LinkMovementMethod.getInstance());
            tipThree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
            tipThree.setText(stringBuilder);

            // Shrinks the hint through CommonDateUtil and masks the input from the start, which
            // matches isShow's initial value of true.
            CommonDateUtil.setHintTextSize(editText, getString(R.string.device_add_tip349), SizeUtils.dp2px(5));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {
            // Products other than wa0101 skip steps 0 and 1, so only editText_three gets the hint
            // and the masking here.
            changeLayout(2);
            CommonDateUtil.setHintTextSize(editText_three, getString(R.string.device_add_tip349), SizeUtils.dp2px(5));
            editText_three.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Fills the SSID labels straight away; onResume repeats this call.
        checkNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after the user returns from the system Wi-Fi settings opened by onClick, so
        // the SSID labels show the network that was just joined.
        checkNet();
    }

    /**
     * 切换TYPE改变布局
     */
    private void changeLayout(int type) {

        // The step is stored first so that later onClick and onKeyDown calls see it. Each case
        // shows exactly one of the three groups and sets the matching title and jump-button text.
        this.type = type;

        switch (type) {
            case 0:
                groupOne.setVisibility(View.VISIBLE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.GONE);

                stringBuilder.clear();
                stringBuilder.append(getText(R.string.device_add_tip342));
                // This span passes the captured parameter to the popup, and in this case that
                // value is 0.
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PromptPopUtil.getInstance().showNoSound(ConfigCameraActivity.this, type);
                    }
                }, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipThree.setMovementMethod(LinkMovementMethod.getInstance());
                tipThree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
                tipThree.setText(stringBuilder);

                jump.setText(R.string.device_add_tip339);
                title.setText(R.string.device_add_tip343);
                break;
            case 1:
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.VISIBLE);
                groupThree.setVisibility(View.GONE);

                stringBuilder.clear();
                stringBuilder.append(getText(R.string.device_add_tip350));
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // In this case the captured parameter is 1, so the popup receives step 1.
                        PromptPopUtil.getInstance().showNoSound(ConfigCameraActivity.this, type);
                    }
                }, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipThree.setText(stringBuilder);
                tipThree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

                jump.setText(R.string.device_add_tip351);
                title.setText(R.string.device_add_tip352);
                break;
            case 2:
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.VISIBLE);
                // Step 2 hides tipThree as well as the other two groups.
                tipThree.setVisibility(View.GONE);

                jump.setText(R.string.device_add_tip351);
                title.setText(R.string.device_add_tip527);
                break;
        }
    }

    /**
     * 检查WIFI,显示当前WIFI信息
     */
    private void checkNet() {

        // Only the Wi-Fi and no-network states change the labels. On 2G, 3G, 4G or unknown
        // networks both labels keep whatever they showed before.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        switch (type) {
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                break;
            case NETWORK_WIFI:
                // Both SSID labels get the same name so that either step's form is ready. The jump
                // handler later reads the label that belongs to the current step.
                String SSID = PhoneUtil.getSSID(ConfigCameraActivity.this);
                ssid.setText(SSID);
                ssid_three.setText(SSID);
                break;
            case NETWORK_UNKNOWN:
                break;
            case NETWORK_NO:
                // The no-network text is written into the SSID labels. The jump handler recognises
                // this text and refuses to continue.
                ssid.setText(R.string.device_add_tip27);
                ssid_three.setText(R.string.device_add_tip27);
                break;
        }
    }


    @OnClick({R.id.back, R.id.down, R.id.jump, R.id.radioButtonScan, R.id.radioButtonWifi, R.id.pwdImg,
            R.id.down_three, R.id.ssid, R.id.ssid_three, R.id.pwdImg_three})
    public void onClick(View view) {
        // A single handler serves every bound button, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.down_three:
            case R.id.down:
            case R.id.ssid:
            case R.id.ssid_three:
                // Tapping either SSID label or either down arrow opens the system Wi-Fi settings,
                // with three extras for the settings screen's button bar. onResume then refreshes
                // the labels.
                Intent intent1 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent1.putExtra("extra_prefs_show_button_bar", true);
                intent1.putExtra("extra_prefs_set_back_text", getString(R.string.device_add_tip324));
                intent1.putExtra("extra_prefs_set_next_text", "");
                startActivity(intent1);
                break;
            case R.id.back:
                // Steps 0 and 2 are entry steps, so back closes the screen. Step 1 returns to step
                // 0 and hides the soft keyboard.
                if (type == 0 || type == 2) {
                    finish();
                } else {
                    changeLayout(0);
                    KeyboardUtils.hideSoftInput(back);
                }
                break;
            case R.id.jump:
                // From step 0 the button only advances to step 1; it starts another screen only
                // from step 1 or step 2.
                if (type == 0) {
                    changeLayout(1);
                } else if (type == 1 || type == 2) {
                    Bundle bundle = new Bundle();
                    // configType chooses the target screen. A value of 0 sends the SSID, the
                    // password and the product to ConnectNetActivity; a value of 1 sends only the
                    // product to QRcodeActivity.
                    if (configType == 0) {
                        String name = "";
                        String pwd = "";
                        // Step 1 reads the groupTwo fields and step 2 reads the groupThree fields.
                        // The password is taken untrimmed.
                        if (type == 1) {
                            name = ssid.getText().toString();
                            pwd = editText.getText().toString();
                        } else {
                            name = ssid_three.getText().toString();
                            pwd = editText_three.getText().toString();
                        }

                        // Only the name must be non-empty; an empty password is passed on. The
                        // name is whatever the label shows, except the no-network text from
                        // checkNet, which is rejected.
                        if (TextUtils.isEmpty(name) || name.equals(getString(R.string.device_add_tip27))) {
                            ToastUtils.showShort(R.string.device_add_tip369);
                            return;
                        }

                        bundle.putString("ssid", name);
                        bundle.putString("password", pwd);
                        bundle.putParcelable("product", product);
                        ActivityUtils.startActivity(bundle, ConnectNetActivity.class);
                    } else {
                        bundle.putParcelable("product", product);
                        ActivityUtils.startActivity(bundle, QRcodeActivity.class);
                    }

                }
                break;
            case R.id.pwdImg:
                // When isShow is true the text is masked, so a tap reveals it, and a tap while
                // unmasked masks it again. setSelection places the cursor at the trimmed length,
                // so for "abc  " it lands at 3 rather than 5. The pwdImg_three branch flips this
                // same isShow flag.
                if (isShow == true) {
                    pwdImg.setImageResource(R.drawable.invisible);
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().toString().trim().length());
                    isShow = false;
                } else {
                    pwdImg.setImageResource(R.drawable.visible);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().toString().trim().length());
                    isShow = true;
                }
                break;
            case R.id.pwdImg_three:
                // Same toggle as pwdImg, applied to editText_three and its icon, and reading and
                // flipping the same isShow flag.
                if (isShow == true) {
                    pwdImg_three.setImageResource(R.drawable.invisible);
                    editText_three.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText_three.setSelection(editText_three.getText().toString().trim().length());
                    isShow = false;
                } else {
                    pwdImg_three.setImageResource(R.drawable.visible);
                    editText_three.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText_three.setSelection(editText_three.getText().toString().trim().length());
                    isShow = true;
                }
                break;

            case R.id.radioButtonWifi:
                // Acts only on an actual switch from QR mode to Wi-Fi mode; tapping the mode that
                // is already selected changes nothing. The card colors swap so that the Wi-Fi
                // cards take color53 and color52.
                if (configType == 1) {
                    configType = 0;
                    radioButtonWifi.setChecked(true);
                    radioButtonScan.setChecked(false);

                    cardWifiOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color53));
                    cardWifiTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color52));
                    cardScanOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color18));
                    cardScanTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color2));
                }
                break;
            case R.id.radioButtonScan:
                // Mirrors the Wi-Fi case: it sets configType to 1 and gives the scan cards the
                // selected colors.
                if (configType == 0) {
                    configType = 1;
                    radioButtonWifi.setChecked(false);
                    radioButtonScan.setChecked(true);

                    cardWifiOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color18));
                    cardWifiTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color2));
                    cardScanOne.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color53));
                    cardScanTwo.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color52));
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the back button. On step 1 it consumes the key and returns
        // to step 0. On steps 0 and 2 it calls finish and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                changeLayout(0);
                return true;
            } else if (type == 0 || type == 2) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ButterKnife fills these fields by layout id. ssid and editText feed the jump handler on step
     * 1, and ssid_three and editText_three feed it on step 2.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.groupOne)
    ViewGroup groupOne;
    @BindView(R.id.groupTwo)
    ViewGroup groupTwo;
    @BindView(R.id.groupThree)
    ViewGroup groupThree;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.ssid_three)
    TextView ssid_three;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.radioButtonWifi)
    RadioButton radioButtonWifi;
    @BindView(R.id.radioButtonScan)
    RadioButton radioButtonScan;
    @BindView(R.id.cardWifiOne)
    CardView cardWifiOne;
    @BindView(R.id.cardWifiTwo)
    CardView cardWifiTwo;
    @BindView(R.id.cardScanOne)
    CardView cardScanOne;
    @BindView(R.id.cardScanTwo)
    CardView cardScanTwo;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tipSec)
    TextView tipSec;
    @BindView(R.id.tipThree)
    TextView tipThree;
    @BindView(R.id.pwdImg)
    ImageView pwdImg;
    @BindView(R.id.pwdImg_three)
    ImageView pwdImg_three;
    @BindView(R.id.editText_three)
    EditText editText_three;
}
