/*
 * Shows live electrical readings for one sub-device and embeds a statistics web page for it.
 * initView takes the SubDeviceInfo passed under "subDeviceInfo" and uses its device type to pick
 * the page and decide which native views to show. It then builds the page link from a shared host,
 * the stored access token and the device MAC, and loads it through AgentWeb inside the FrameLayout
 * placeholder. The WebView that AgentWeb creates is kept so its settings can be adjusted here and
 * so onDestroy can clear and destroy it.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.SubDeviceInfo;

import com.blankj.utilcode.util.SPUtils;
import com.just.agentweb.AgentWeb;

public class ElectricActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.activePower)
    TextView activePower;
    @BindView(R.id.voltage)
    TextView voltage;
    @BindView(R.id.consumption)
    TextView consumption;
    @BindView(R.id.article_detail_web_view)
    FrameLayout articleDetailWebView;
    @BindView(R.id.todayConsumption)
    TextView todayConsumption;
    @BindView(R.id.consumptionLayout)
    LinearLayout consumptionLayout;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.layout)
    LinearLayout layout;
    //声明AgentWeb
    private AgentWeb agentWeb;
    //载入URL
    private String detailLink="";
    private WebView mWebView;


    private SubDeviceInfo subDeviceInfo;
    private String url="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: when extras exist they must hold a SubDeviceInfo, because its device type
        // is read with no null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subDeviceInfo = bundle.getParcelable("subDeviceInfo");

            // Device type "1302" gets the thstat page and hides the consumption row, the tip and
            // the extra layout. Any other type gets the estat page and fills the current, power,
            // voltage and consumption texts from the passed record. Both todayConsumption and
            // consumption show the same getConsumption value.
            if (subDeviceInfo.getDeviceType().equals("1302")) {
                url="thstat.html";
                consumptionLayout.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                title.setText(R.string.device_add_tip715);
            } else {
                url="estat.html";
                current.setText(subDeviceInfo.getCurrent());
                activePower.setText(subDeviceInfo.getActivePower());
                voltage.setText(subDeviceInfo.getVoltage());
                consumption.setText(subDeviceInfo.getConsumption());
                todayConsumption.setText(subDeviceInfo.getConsumption());
                title.setText(R.string.device_add_tip77);
            }
            // The link is host + page + query string. For type 1302 and MAC m it ends in
            // thstat.html?...&mac=m. The token is read from SPUtils only at this moment, so a
            // later token refresh does not change a page that is already loaded.
            detailLink=cc.belrania.lhzj.utils.Constant.STAT_HOST+url+"?appCode=YOUR_APP_CODE&accessToken="+ SPUtils.getInstance().getString("accessToken")+"&mac="+subDeviceInfo.getMac();
        }

        right.setVisibility(View.INVISIBLE);
        // AgentWeb creates its own WebView, adds it to articleDetailWebView at full size and
        // starts loading detailLink at once, with its default progress indicator. When the intent
        // had no extras, detailLink still holds its initial value here.
        agentWeb=AgentWeb.with(this)
                .setAgentWebParent(articleDetailWebView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(detailLink);


        // The settings below are applied to the WebView that AgentWeb created, after go() has
        // already been called on it.
        mWebView = agentWeb.getWebCreator().getWebView();
        android.webkit.WebSettings webSettings = mWebView.getSettings();
        //页面是否支持js交互
        webSettings.setJavaScriptEnabled(true);
        //页面是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将页面调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        // SINGLE_COLUMN, together with the wide viewport and overview mode set above, fits the
        // page content to the screen width.
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric;
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having set mWebView. clearCache(true) also removes cached disk files
        // before the view is destroyed.
        mWebView.clearCache(true);
        mWebView.destroy();
    }
}
