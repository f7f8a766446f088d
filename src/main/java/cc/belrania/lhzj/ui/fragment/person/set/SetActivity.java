/*
 * Settings screen that shows the stored voice and vibration switches and the app's cache size. One
 * click handler serves every bound view: it closes the screen, opens the system notification
 * settings, clears the cache after a confirmation dialog, or flips a switch. Each switch state
 * lives both in a boolean field and in SPUtils preferences under isVoice or isVibration. Every
 * flip writes both places and swaps the icon, so the field, the stored value and the icon stay in
 * step. SetActivity_ViewBinding fills the view fields, and initInjector supplies the presenter.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.utils.DataCleanManager;

import com.blankj.utilcode.util.SPUtils;

//设置
public class SetActivity extends BaseActivity<SetPresenter> {

    private boolean isVoice = true;
    private boolean isVibration = true;
    private boolean isNews = true;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.title)
    TextView title;
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.person_set);
        right.setVisibility(View.INVISIBLE);
        //读取本地配置
        isVoice = SPUtils.getInstance().getBoolean("isVoice", false);
        isVibration = SPUtils.getInstance().getBoolean("isVibration", false);
        isNews = SPUtils.getInstance().getBoolean("isReceive",true);
        voice.setImageResource(isVoice ? R.drawable.choose_one : R.drawable.unchoose_one);
        vibration.setImageResource(isVibration ? R.drawable.choose_one : R.drawable.unchoose_one);
        // Any exception while measuring the cache is only printed, and the label keeps whatever
        // text the layout gave it.
        try {
            String dataCache = DataCleanManager.getTotalCacheSize(this);
            cache.setText(dataCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view id picks the action. newsLayout and news share a branch, so tapping the row or its
     * icon behaves the same.
     */
    @OnClick({R.id.back, R.id.voice, R.id.vibration,R.id.news,R.id.newsLayout,R.id.clearCache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.newsLayout:
            case R.id.news:
                try {
                    // 跳转到应用通知设置界面
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    // If no activity accepts the notification-settings action, startActivity
                    // throws and the app's general details page opens instead, addressed by a
                    // package: URI.
                    e.printStackTrace();
                    // 出现异常则跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;
            case R.id.clearCache:
                // The cache is cleared only when the positive button is pressed, and the label is
                // then set to a fixed 0 K rather than measured again.
                getConfirmDialog(this, getString(R.string.set_clearCacheTip), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DataCleanManager.clearAllCache(SetActivity.this);
                        cache.setText("0 K");
                    }
                }).show();
                break;
            case R.id.voice:
                // Each toggle flips the field, stores the new value and swaps the icon; for
                // example, a true isVoice becomes false, false is stored and the unchoose icon is
                // shown.
                if (isVoice) {
                    isVoice = false;
                    SPUtils.getInstance().put("isVoice", false);
                    voice.setImageResource(R.drawable.unchoose_one);
                } else {
                    isVoice = true;
                    SPUtils.getInstance().put("isVoice", true);
                    voice.setImageResource(R.drawable.choose_one);
                }
                break;
            case R.id.vibration:
                if (isVibration) {
                    isVibration = false;
                    SPUtils.getInstance().put("isVibration", false);
                    vibration.setImageResource(R.drawable.unchoose_one);
                } else {
                    isVibration = true;
                    SPUtils.getInstance().put("isVibration", true);
                    vibration.setImageResource(R.drawable.choose_one);
                }
                break;
            default:
                break;
        }
    }

    /**
     * SetActivity_ViewBinding assigns these views and sets them to null on unbind.
     */
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.vibration)
    ImageView vibration;
    @BindView(R.id.news)
    ImageView news;
    @BindView(R.id.right)
    ImageView right;

    /**
     * Builds but does not show the dialog. The message is parsed as HTML, the confirm listener
     * goes on the positive button, and the negative button has no listener, so it only dismisses.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton(context.getString(R.string.persondetail_sure), onConfirmListener);
        builder.setNegativeButton(context.getString(R.string.persondetail_cancel), null);
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
}
