/*
 * Reads the optional "type" extra once in initView, then uses it to pick both the title and the
 * page to load. AgentWeb places its web view inside the article_detail_web_view frame, with a
 * default progress indicator. The page address is the API base from RetrofitManager followed by a
 * file name.
 */
package cc.belrania.lhzj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.net.RetrofitManager;

import com.just.agentweb.AgentWeb;

/**
 * Shows the user agreement (extra "type" 0 or none) or the privacy policy (type 1): the cloud's
 * agreement.html or privacy.html in an embedded web view.
 */
public class PolicyDetailsActivity extends BaseActivity {

    @BindView(R.id.article_detail_web_view)
    FrameLayout articleDetailWebView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.right)
    ImageView right;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras the type is 0. Any value other than 1 counts as the agreement; for
        // example, type 2 loads agreement.html.
        int type = extras != null ? extras.getInt("type") : 0;
        title.setText(type == 1 ? R.string.policy_privacy : R.string.policy_agreement);
        right.setVisibility(View.INVISIBLE);
        // The web view fills its parent frame. The same type test as the title decides the file,
        // so the title and the page always agree.
        AgentWeb.with(this)
                .setAgentWebParent(articleDetailWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(RetrofitManager.apiUrl() + (type == 1 ? "privacy.html" : "agreement.html"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_details;
    }

    @Override
    protected void initInjector() {

    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
