/*
 * initView sets up the header and the version text. onClick dispatches the four clickable rows by
 * view id, and each click builds a fresh Bundle of extras for the screen it opens.
 */
package cc.belrania.lhzj.ui.fragment.person.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.ui.activity.PolicyDetailsActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 关于: the app's version, the update check (GatewayUpdateActivity with action 3 and the installed
 * versionCode as localVersion) and the user agreement and privacy policy.
 */
public class AboutLoheActivity extends BaseActivity<AboutLohePresenter> implements AboutLoheContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.version)
    TextView version;

    /**
     * Stays 0 if the package lookup fails, and 0 is then what the update screen receives.
     */
    private int versionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_lohe;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.about_title);
        // INVISIBLE, unlike GONE, keeps the icon's space in the header layout.
        right.setVisibility(View.INVISIBLE);
        try {
            // Looks up the app's own package; flags 0 asks for no extra data. On
            // NameNotFoundException the version text keeps its layout default.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            version.setText(getString(R.string.about_version, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        // Created on every click; the back case simply leaves it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.checkVersion:
                bundle.putInt("action", 3);
                bundle.putInt("localVersion", versionCode);
                ActivityUtils.startActivity(bundle, GatewayUpdateActivity.class);
                break;
            case R.id.agreement:
                // PolicyDetailsActivity chooses its page from type: 0 here for the agreement, 1
                // below for privacy.
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(bundle, PolicyDetailsActivity.class);
                break;
            case R.id.privacy:
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, PolicyDetailsActivity.class);
                break;
        }
    }
}
