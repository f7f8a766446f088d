/*
 * Shows a device's current version, asks the presenter for its upgrade status when opened and when
 * the check button is pressed, and lets the user start an upgrade. After a start, or when a reply
 * reports status 2, a five-second RxJava interval keeps calling the status check until a status 0
 * reply or leaving the screen disposes it. The one disposable field is shared by the update click,
 * the status-2 branch, the back click, the back key and onDestroy. The rotating imageView marks a
 * pending check or upgrade: it starts on open and on update, and stops on a status 0 or 1 reply or
 * on back.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IrAirUpdateActivity extends BaseActivity<IrAirUpdatePresenter> implements IrAirUpdateContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.newVersion)
    TextView newVersion;
    @BindView(R.id.currentVersion)
    TextView currentVersion;
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Read from the "irDevice" extra; its id goes into every presenter request and its version
     * fills the current-version text.
     */
    private IrDevice irDevice;
    private DeviceItem deviceItem;
    /**
     * Loaded from update_rotate and played on imageView while a reply is awaited.
     */
    private Animation progressAnima;
    /**
     * Handle of the five-second polling subscription; it stays null until the first poll starts
     * and is only disposed, never reset, which is what the status-2 branch tests.
     */
    private Disposable disposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        deviceItem = bundle.getParcelable("deviceItem");
        // The extras must carry this parcel, because its id and version are read right away.
        irDevice = bundle.getParcelable("irDevice");
        // Must run after irDevice is set, since it shows that device's version.
        initLayout();
        mPresenter.irUpgradeCheck(irDevice.getId());
        progressAnima = AnimationUtils.loadAnimation(this, R.anim.update_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed even instead of easing in and out on each
        // turn.
        progressAnima.setInterpolator(lin);
        if (progressAnima != null) {
            imageView.startAnimation(progressAnima);
        }
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip270);
        right.setVisibility(View.INVISIBLE);
        // Concatenating with "" passes a CharSequence, so setText shows the value itself and never
        // treats a number as a resource id.
        currentVersion.setText(irDevice.getVersion() + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ir_air_update;

    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }


    /**
     * One handler for the three views wired up in the view binding, where each click is debounced
     * before it reaches here.
     */
    @OnClick({R.id.checkVersion, R.id.back, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                // Stopping the spinner and the poll before finish means no further check requests
                // are sent for this screen.
                if (progressAnima != null) {
                    imageView.clearAnimation();
                }
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                finish();
                break;
            }
            case R.id.checkVersion: {
                mPresenter.irUpgradeCheck(irDevice.getId());
                break;
            }
            case R.id.update: {
                // The start request is sent first; progress is then followed only by polling,
                // because the start reply carries no status.
                mPresenter.irUpgradeStart(irDevice.getId());
                // Disposing any earlier poll keeps repeated taps from stacking several intervals.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // interval emits its first tick one period after subscribing (5 s, 10 s, 15 s, and
                // so on), on RxJava's computation scheduler.
                disposable = Observable.interval(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.irUpgradeCheck(irDevice.getId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                if (progressAnima != null) {
                    // Restarts the spinner that a status 1 reply had cleared.
                    imageView.startAnimation(progressAnima);
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void irUpgradeCheckCallBack(DataResponse<User> irUpgrade) {
        switch (irUpgrade.getErrorCode()) {
            case 0: {
                // The unchecked cast needs info to be an ArrayList of maps; an empty list leaves
                // the screen unchanged.
                ArrayList<Map<String, Object>> listMaps = (ArrayList<Map<String, Object>>) irUpgrade.getData().getInfo();
                if (listMaps.size() != 0) {
                    Map<String, Object> irUpgradeResponseMap = listMaps.get(0);
                    if (irUpgradeResponseMap.containsKey("upgradeStatus")) {
                        // The value must be a boxed Double; an Integer or Long stored under this
                        // key would throw ClassCastException here.
                        double upgradeStatus = (double) irUpgradeResponseMap.get("upgradeStatus");
                        // The "fw" text is shown as the new version and the update button appears;
                        // any running poll keeps going.
                        if (upgradeStatus == 1) {
                            if (irUpgradeResponseMap.containsKey("fw")) {
                                String newfw = (String) irUpgradeResponseMap.get("fw");
                                newVersion.setText(getString(R.string.device_add_tip274) + " " + newfw);
                            }
                            //有新版本，更新
                            update.setVisibility(View.VISIBLE);
                            if (progressAnima != null) {
                                imageView.clearAnimation();
                            }
                        } else if (upgradeStatus == 0) {
                            //最新版本
                            if (disposable != null && !disposable.isDisposed()) {
                                // An up-to-date reply ends polling, and the reported fw becomes
                                // the shown current version.
                                disposable.dispose();
                            }
                            if (irUpgradeResponseMap.containsKey("fw")) {
                                String newfw = (String) irUpgradeResponseMap.get("fw");
                                currentVersion.setText(newfw);
                            }
                            newVersion.setText(R.string.device_add_tip273);
                            update.setVisibility(View.INVISIBLE);
                            if (progressAnima != null) {
                                imageView.clearAnimation();
                            }
                        } else if (upgradeStatus == 2) {
                            // A poll is created only if none ever existed, so a poll started by
                            // the update click is not duplicated.
                            if (disposable == null) {
                                //升级中
                                disposable = Observable.interval(5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        mPresenter.irUpgradeCheck(irDevice.getId());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                            }
                            // Hiding the button while upgrading stops a second start request.
                            update.setVisibility(View.INVISIBLE);
                            newVersion.setText(R.string.device_add_tip685);
                        }
                    }
                }
                break;
            }
            case 1303: {
                // Only the token is refreshed; no new check is sent here, so the next check comes
                // from polling or the check button.
                mPresenter.refreshToken();
                break;
            }
            case 1302:
            case 1304: {
                // Codes 1302 and 1304 end the session through exitApp, passing the caller's
                // location.
                CommonUtil.exitApp(irUpgrade.getErrorCode(), CodeLine.getCaller());
                break;
            }
            default:
                // Any other code shows a short toast with the message mapped from that code.
                ToastUtils.showShort(MessageUtil.geterrormessage(irUpgrade.getErrorCode()));
                break;
        }
    }

    @Override
    public void irUpgradeStartCallBack(DataResponse<User> irUpgrade) {
        switch (irUpgrade.getErrorCode()) {
            case 0: {
                break;
            }
            case 1303: {
                mPresenter.refreshToken();
                break;
            }
            case 1302:
            case 1304: {
                CommonUtil.exitApp(irUpgrade.getErrorCode(), CodeLine.getCaller());
                break;
            }
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(irUpgrade.getErrorCode()));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the poll is stopped here; the key then goes on to the base class's default
            // handling.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Last guard that stops the poll however the screen is closed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
