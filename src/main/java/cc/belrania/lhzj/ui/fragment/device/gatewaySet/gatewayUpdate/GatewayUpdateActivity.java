/*
 * Shows the current version of a gateway's firmware or of this app, asks the presenter for the
 * released version, and starts an upgrade when the release is newer. With action 3 the app path
 * runs: the installed versionName is shown and a newer APK is downloaded through
 * AppDownloadManager. Any other action sends the gateway a control request carrying the firmware
 * URL and md5. Contract callbacks and EventBus messages stop the spinner and set the labels,
 * mostly through one Handler. A queued timeout message marks an upgrade as running, and release
 * details wait in the shared MyApplication maps between the check and the upgrade.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AbReceiveFromCloud;
import cc.belrania.lhzj.bean.Android;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Fixware;
import cc.belrania.lhzj.bean.ReceiveFromCloud;
import cc.belrania.lhzj.bean.ZigbeeState;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.download.AppDownloadManager;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GatewayUpdateActivity extends BaseActivity<GatewayUpdatePresenter> implements GatewayUpdateContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.newVersion)
    TextView newVersion;
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.currentVersion)
    TextView currentVersion;
    /**
     * Launch mode read from extras: 3 selects the app upgrade, 1 takes the gateway MAC from
     * deviceInfo, and any other value, including the -1 default when no extras arrive, takes it
     * from deviceItem.
     */
    private  int action = -1;
    private DeviceInfo deviceInfo;
    private  DeviceItem deviceItem;
    /**
     * App version from the launcher, compared as an integer against the released file's id in
     * parseAXmlCallBack.
     */
    private int localVersion;
    private Animation progressAnima;
    /**
     * Firmware version shown on the gateway path and passed with the released version to
     * CommonUtil.isOldVersion.
     */
    private String swVersion = "";
    /**
     * Set only by the parse callbacks; the update button does nothing until one of them reports a
     * newer release.
     */
    private boolean isNeedUpdate = false;
    /**
     * Request body for the gateway upgrade; reused across clicks, with every key rewritten before
     * each send.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * What codes for the Handler. An upgrade posts one of the two timeout codes 60 s ahead, and
     * while it is still queued the screen treats that upgrade as running.
     */
    private static final int NOT_UPDATE = 1000;
    private static final int NEED_UPDATE = 1001;
    private static final int APP_NEED_UPDATE = 1002;
    private static final int APP_UPDATE_SUCC = 1003;
    private static final int APP_UPDATE_TIMEOUT = 1004;
    private static final int GATEWAY_UPDATE_TIMEOUT = 1005;
    /**
     * Download handle, request id and broadcast intent, saved when install permission is missing
     * so installApk can finish after the settings screen returns.
     */
    private DownloadManager mDownloadManager;
    private long mReqId;
    private Intent receiverIntent = null;
    private AppDownloadManager downloadManager;
    private String versionName = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEED_UPDATE:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    newVersion.setText(getString(R.string.device_add_tip274) + " " + MyApplication.mGHashMap.get("version"));
                    update.setVisibility(View.VISIBLE);
                    break;
                case APP_NEED_UPDATE:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    newVersion.setText(getString(R.string.device_add_tip274) + " " + MyApplication.mHashMap.get("version"));
                    update.setVisibility(View.VISIBLE);
                    break;
                case NOT_UPDATE:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    newVersion.setText(R.string.device_add_tip273);
                    update.setVisibility(View.GONE);
                    break;

                case APP_UPDATE_SUCC:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    // Success ends the running state, so back and update work again.
                    if(handler!=null&&handler.hasMessages(APP_UPDATE_TIMEOUT)){
                        handler.removeMessages(APP_UPDATE_TIMEOUT);
                    }
                    break;
                case APP_UPDATE_TIMEOUT:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    // Timeouts only change the label; the update button stays visible so the user
                    // can retry.
                    newVersion.setText(R.string.device_add_tip276);
                    break;
                case GATEWAY_UPDATE_TIMEOUT:
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    newVersion.setText(R.string.device_add_tip278);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops queued timeouts so no delayed message reaches the views after destroy, and pauses
        // a running APK download.
        handler.removeCallbacksAndMessages(null);
        if (downloadManager != null) {
            downloadManager.pause();
        }
        super.onDestroy();
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gateway_update;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        right.setVisibility(View.INVISIBLE);
        // Without extras every field keeps its default: action -1 selects the gateway path and
        // swVersion stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deviceInfo = extras.getParcelable("deviceInfo");
            deviceItem = extras.getParcelable("deviceItem");
            action = extras.getInt("action");
            swVersion = extras.getString("swVersion");
            localVersion = extras.getInt("localVersion");
        }
        if (action != 3) {
            title.setText(R.string.device_add_tip270);
            currentVersion.setText(swVersion);
        } else {
            title.setText(R.string.device_add_tip275);
            try {
                // Reads this app's own installed versionName for display; if the lookup fails the
                // label stays empty.
                PackageInfo packageInfo = getPackageManager().getPackageInfo("cc.belrania.lhzj", 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            currentVersion.setText(versionName);
            downloadManager = new AppDownloadManager(this);
            // Progress is only logged; success is posted as APP_UPDATE_SUCC, which also cancels
            // the app timeout.
            downloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
                @Override
                public void update(int downloadSize, int max) {
                    LogUtils.i("AboutLoheActivity", downloadSize + "---" + max);
                }

                @Override
                public void updateSucc() {
                    LogUtils.i("AboutLoheActivity", "succ");
                    handler.sendEmptyMessage(APP_UPDATE_SUCC);
                }
            }, new AppDownloadManager.AndroidOInstallPermissionListener() {
                @Override
                public void permissionFail(Intent intent, long mReqId, DownloadManager mDownloadManager) {
                    receiverIntent = intent;
                    GatewayUpdateActivity.this.mReqId = mReqId;
                    GatewayUpdateActivity.this.mDownloadManager = mDownloadManager;
                    showAlert(GatewayUpdateActivity.this, getString(R.string.device_add_tip325), getString(R.string.device_add_tip326), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                toInstallPermissionSettingIntent();
                            }
                        }
                    });
                }
            });
        }
        progressAnima = AnimationUtils.loadAnimation(this, R.anim.update_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant instead of easing in and out on
        // each turn.
        progressAnima.setInterpolator(lin);
        if (progressAnima != null) {
            // The spinner keeps turning until a Handler case or a callback clears it.
            imageView.startAnimation(progressAnima);
        }
        // Source 0 asks for the app release and 1 for the gateway firmware release; the
        // checkVersion button uses the same mapping.
        if (action == 3) {
            mPresenter.versionCheck(0);
        } else {
            mPresenter.versionCheck(1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 1 is what onActivityResult matches before retrying the install.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request 1 continues; backing out of the settings screen leaves the
        // APK uninstalled.
        if (resultCode == RESULT_OK && requestCode == 1) {
            installApk();
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the APK saved when permission failed, and only when the
     * broadcast's download id equals the saved request id.
     */
    private void installApk() {
        long id = receiverIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Intent intents = new Intent();
        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents.setAction(Intent.ACTION_VIEW);
        if (id == mReqId) {
            Uri uri = null;
            // The URI form depends on the SDK. Below M it is the DownloadManager's own URI, from M
            // up to N a file URI of the downloaded path, and from N on a FileProvider content URI,
            // because file URIs may not be handed to other apps there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                uri = mDownloadManager.getUriForDownloadedFile(id);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    File file = AppDownloadManager.queryDownloadedApk(this, id);
                    uri = Uri.fromFile(file);
                } else {
                    // The file is found in this app's external Downloads directory under the name
                    // parseAXmlCallBack cut from the download location; the grant flags let the
                    // installer open the content URI.
                    uri = FileProvider.getUriForFile(this, "cc.belrania.lhzj.fileProvider",
                            new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MyApplication.mHashMap.get("name")));
                    intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intents.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            LogUtils.e("devtag", "下载完成了");
            intents.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intents);
        }
    }


    /**
     * Not cancelable, so the dialog closes only through its single confirm button.
     */
    private void showAlert(Context mContext, String title, String message,
                           DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder mAlertDlg = new AlertDialog.Builder(mContext);
        mAlertDlg.setTitle(title);
        mAlertDlg.setMessage(message);
        mAlertDlg.setPositiveButton(getString(R.string.persondetail_sure),
                onClickListener);
        mAlertDlg.setCancelable(false);
        mAlertDlg.setIcon(R.drawable.icon);
        mAlertDlg.create().show();
    }

    @OnClick({R.id.back, R.id.update, R.id.checkVersion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving is blocked while a timeout is queued, that is while an upgrade is still
                // running; the app timeout is checked only when action is 3.
                if (action == 3 && handler.hasMessages(APP_UPDATE_TIMEOUT)) {
                    ToastUtils.showShort(R.string.device_add_tip277);
                    return;
                }
                if (handler.hasMessages(GATEWAY_UPDATE_TIMEOUT)) {
                    ToastUtils.showShort(R.string.device_add_tip279);
                    return;
                }
                finish();
                break;
            case R.id.update:
                // Ignored until a check has found a newer release.
                if (isNeedUpdate) {
                    if (action == 3) {
                        if (handler.hasMessages(APP_UPDATE_TIMEOUT)) {
                            ToastUtils.showShort(R.string.device_add_tip277);
                            return;
                        }
                        // Downloads the APK from the location stored by parseAXmlCallBack, then
                        // arms a 60000 ms timeout that APP_UPDATE_SUCC cancels.
                        downloadManager.downloadApk(MyApplication.mHashMap.get("location"), getString(R.string.device_add_tip322), getString(R.string.device_add_tip323));
                        downloadManager.resume();
                        if (progressAnima != null) {
                            imageView.startAnimation(progressAnima);
                        }
                        handler.sendEmptyMessageDelayed(APP_UPDATE_TIMEOUT, 60000);
                    } else {
                        if (handler.hasMessages(GATEWAY_UPDATE_TIMEOUT)) {
                            ToastUtils.showShort(R.string.device_add_tip279);
                            return;
                        }
                        // The target MAC comes from deviceInfo when action is 1 and from
                        // deviceItem's gateway MAC otherwise; url, md5 and version come from the
                        // gateway map filled by parseXmlCallBack.
                        if (action == 1) {
                            hashMap.put("targetMac", deviceInfo.getMac());
                            hashMap.put("deviceType", deviceInfo.getDeviceType());
                        } else {
                            hashMap.put("targetMac", deviceItem.getGateWayMac());
                            hashMap.put("deviceType", deviceItem.getDeviceType());
                        }
                        hashMap.put("wareUnit", "GATEWAY");
                        hashMap.put("bizCode", "A002");
                        hashMap.put("url", MyApplication.mGHashMap.get("location"));
                        hashMap.put("md5", MyApplication.mGHashMap.get("md5"));
                        hashMap.put("versionCode", MyApplication.mGHashMap.get("version"));
                        mPresenter.controlDevice(hashMap);
                        if (progressAnima != null) {
                            imageView.startAnimation(progressAnima);
                        }
                        // Cancelled by a failed control reply or by event 1203, 1202 or 1062 for
                        // this gateway; otherwise it fires after 60 s.
                        handler.sendEmptyMessageDelayed(GATEWAY_UPDATE_TIMEOUT, 60000);
                    }
                }
                break;
            case R.id.checkVersion:
                if (progressAnima != null) {
                    imageView.startAnimation(progressAnima);
                }
                if (action == 3) {
                    mPresenter.versionCheck(0);
                } else {
                    mPresenter.versionCheck(1);
                }
                break;
        }

    }

    @Override
    public void controlDeviceCallBack(DataResponse<DeviceInfo> deviceInfoDataResponse) {
        // Only failures are handled here; a successful upgrade is reported later by gateway events
        // in onMessage, or the timeout fires.
        int errorCode = deviceInfoDataResponse.getErrorCode();
        if (errorCode != 0) {
            handler.removeMessages(GATEWAY_UPDATE_TIMEOUT);
            if (progressAnima != null) {
                imageView.clearAnimation();
            }
            // Code 1303 refreshes the token, 1302 and 1304 exit the app through CommonUtil, and
            // any other code shows its message.
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode != 1302 && errorCode != 1304) {
                ToastUtils.showShort(MessageUtil.geterrormessage(deviceInfoDataResponse.getErrorCode()));
            } else {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            }
        }
    }

    @Override
    public void versionCheckCallBack(DataResponse dataDataResponse) {
        int errorCode = dataDataResponse.getErrorCode();
        // On success the payload is parsed with the current action; an empty payload is ignored.
        if (errorCode == 0) {
            String data = (String) dataDataResponse.getData();
            if (TextUtils.isEmpty(data)) return;
            mPresenter.parseXml(data, action);
        } else {
            switch (errorCode) {
                case 1302:
                case 1304:
                    CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                    break;
                case 1303:
                    mPresenter.refreshToken();
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
                    break;
            }
        }
    }

    @Override
    public void parseXmlCallBack(Fixware fixware) {
        // Stores the released firmware in the shared gateway map, where the Handler reads version
        // and the update click reads location, md5 and version.
        cc.belrania.lhzj.bean.File file = fixware.getReleased().getFile();
        MyApplication.mGHashMap.put("id", file.getId());
        MyApplication.mGHashMap.put("version", file.getVersion());
        MyApplication.mGHashMap.put("md5", file.getMd5());
        MyApplication.mGHashMap.put("location", file.getLocation());
        // The branch follows CommonUtil.isOldVersion given the released version and swVersion.
        if (CommonUtil.isOldVersion(file.getVersion(), swVersion)) {
            ToastUtils.showShort(getString(R.string.device_add_tip327));
            handler.sendEmptyMessage(NEED_UPDATE);
            isNeedUpdate = true;
        } else {
            handler.sendEmptyMessage(NOT_UPDATE);
            ToastUtils.showShort(getString(R.string.device_add_tip328));
            isNeedUpdate = false;
        }
    }

    @Override
    public void parseAXmlCallBack(Android fixware) {
        // Stores the released app in the shared app map for the Handler, the download click and
        // installApk.
        cc.belrania.lhzj.bean.File file = fixware.getReleased().getFile();
        MyApplication.mHashMap.put("id", file.getId());
        MyApplication.mHashMap.put("version", file.getVersion());
        MyApplication.mHashMap.put("md5", file.getMd5());
        MyApplication.mHashMap.put("location", file.getLocation());
        // The file name is the text after the last slash: a location ending in dir/app.apk gives
        // app.apk, and one with no slash, where lastIndexOf gives -1, keeps the whole string.
        int index = file.getLocation().lastIndexOf("/");
        MyApplication.mHashMap.put("name", file.getLocation().substring(index + 1));
        // Compares localVersion with the file id as integers: 12 against 13 offers the update, 13
        // against 13 does not.
        if (Integer.valueOf(localVersion) < Integer.valueOf(file.getId())) {
            handler.sendEmptyMessage(APP_NEED_UPDATE);
            isNeedUpdate = true;
        } else {
            handler.sendEmptyMessage(NOT_UPDATE);
            isNeedUpdate = false;
        }
    }

    /**
     * Delivered on the main thread, so each case may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1203:
                ReceiveFromCloud receiveFromCloud = (ReceiveFromCloud) eventMessage.getData();
                ZigbeeState zigbeeState = receiveFromCloud.getExtras();
                if (zigbeeState == null)
                    return;
                // Only status 4 counts: it ends the gateway upgrade and hides the update button
                // while keeping its layout space.
                if (zigbeeState.getStatus() == 4) {
                    if(handler!=null&&handler.hasMessages(GATEWAY_UPDATE_TIMEOUT)){
                        handler.removeMessages(GATEWAY_UPDATE_TIMEOUT);
                    }
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    update.setVisibility(View.INVISIBLE);
                    ToastUtils.showShort(R.string.device_add_tip689);
                }
                break;
            case 1202:
                AbReceiveFromCloud abReceiveFromCloud = (AbReceiveFromCloud) eventMessage.getData();
                // Events are ignored unless their source MAC is the gateway being upgraded; a
                // state code other than "0" ends the upgrade.
                String targetMac = action == 1 ? deviceInfo.getMac() : deviceItem.getGateWayMac();
                if (!abReceiveFromCloud.getSourceMac().equals(targetMac)) {
                    return;
                }
                if (!abReceiveFromCloud.getStateCode().equals("0")) {
                    if (handler.hasMessages(GATEWAY_UPDATE_TIMEOUT)) {
                        handler.removeMessages(GATEWAY_UPDATE_TIMEOUT);
                    }
                    if (progressAnima != null) {
                        imageView.clearAnimation();
                    }
                    ToastUtils.showShort(R.string.device_add_tip688);
                }
                break;
            // Gateway reported again: trigger a device sync manually
            case 1062:
                // This local deviceInfo is the reported device and shadows the field, so the field
                // is read through this.
                DeviceInfo deviceInfo = (DeviceInfo) eventMessage.getData();
                String addDeviceMac = action == 1 ? this.deviceInfo.getMac() : this.deviceItem.getGateWayMac();
                if (!deviceInfo.getMac().equals(addDeviceMac)) {
                    return;
                }
                if (handler.hasMessages(GATEWAY_UPDATE_TIMEOUT)) {
                    handler.removeMessages(GATEWAY_UPDATE_TIMEOUT);
                }
                if (progressAnima != null) {
                    imageView.clearAnimation();
                }
                // The sync runs on the network executor rather than on the main thread this
                // subscriber is called on.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV",MyApplication.getInstance().getFamilyId(),null,null);
                    }
                });
                break;
        }
    }
}
