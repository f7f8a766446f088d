/*
 * Guides a new device onto Wi-Fi and then binds it to the current family. For product type
 * "wa0101", Wi-Fi credentials and a user/region string are played as sound through VoicePlayer,
 * and MNBindDevProcessor reports the device back through OnRequestToBindDevice. Other products use
 * EasyLink: its reply carries the device MAC, which drives bindingInfo, an EventBus round trip
 * (1211 posted, 1213 received) and then relation. showLayout switches between numbered screens and
 * records the current one in type, which the back button and back key both read. MTimerTask runs a
 * progress countdown, and a successful bind opens DeviceAddSuccActivity and closes this screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import MNSDK.MNBindDevProcessor;
import MNSDK.MNOpenSDK;
import MNSDK.inface.IMNBindDeviceFace;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.BindDevBeean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.fogcloud.sdk.easylink.api.EasylinkP2P;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

@BindEventBus
public class ConnectNetActivity extends BaseActivity<ConnectNetPresenter> implements VoicePlayerListener, IMNBindDeviceFace, ConnectNetContract.View, MTimerTask.OnTimerListener {
    @Inject
    public LockDao lockDao;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.groupOne)
    ViewGroup groupOne;
    @BindView(R.id.groupTwo)
    ViewGroup groupTwo;
    @BindView(R.id.groupThree)
    ViewGroup groupThree;
    @BindView(R.id.groupFour)
    ViewGroup groupFour;
    @BindView(R.id.tipSec)
    TextView tipSec;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tipThree)
    TextView tipThree;
    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.voiceImage)
    ImageView voiceImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.lockText)
    TextView lockText;
    @BindView(R.id.lockText1)
    TextView lockText1;
    @BindView(R.id.lockText2)
    TextView lockText2;
    @BindView(R.id.lockText3)
    TextView lockText3;
    @BindView(R.id.lockText4)
    TextView lockText4;
    @BindView(R.id.sendTxt)
    TextView sendTxt;
    @BindView(R.id.bindError)
    TextView bindError;
    @BindView(R.id.groupFive)
    ViewGroup groupFive;
    @BindView(R.id.lockNext)
    TextView lockNext;

    /**
     * isEnd blocks a new voice play until SoundThread has finished both plays. isonPlayEnd makes
     * onPlayEnd skip the first of the two play-end callbacks. isOk records that soundThread has
     * been started once. isCome lets bindCamera be sent at most once, even if the SDK reports the
     * unbound device repeatedly.
     */
    private boolean isEnd = true, isonPlayEnd = true, isOk = false, isCome = true;
    /**
     * Filled by initVoicePlayer with 23 tone values and handed to the player.
     */
    private int[] CODE_FREQUENCY = new int[23];
    private AnimationDrawable animationDrawable;
    /**
     * ssidAndPwd and user_domain are the two encoded payloads that SoundThread plays. Both stay
     * null on the EasyLink path.
     */
    private String ssidAndPwd, ssid, password, user_domain;
    private MTimerTask mTimerTask;
    /**
     * Index of the screen on show. Only showLayout writes it, and onClick and onKeyDown read it to
     * decide whether back closes the activity or returns to the start screen.
     */
    private int type = 0;
    private MyHandler myHandler;
    private BindDevBeean bindDevBeean = null;
    private Product product = null;
    private List<Lock> lockList = new ArrayList<>();
    private EasylinkP2P elp2p = null;
    /**
     * Shared by the bindingInfo and relation requests; once MyHandler stores "mac" here, that
     * entry is carried into the later relation call.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();
    /**
     * Device MAC with colons removed, set by MyHandler from the EasyLink reply. It stays null on
     * the voice path, yet it is still copied into the SubDeviceInfo events.
     */
    private String mac;
    private String host = null;

    private SoundThread soundThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_net;
    }

    static {
        System.loadLibrary("voiceRecog");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.device_add_tip363);
        right.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing "ssid" extra falls back to "1"; the product extra decides every later branch
        // between the voice and EasyLink paths.
        ssid = bundle.getString("ssid", "1");
        password = bundle.getString("password");
        product = (Product) bundle.getParcelable("product");

        mTimerTask = new MTimerTask(this);
        if (product.getProdType().equals("wa0101")) {
            ssidAndPwd = DataEncoder.encodeSSIDWiFi(ssid, password);
            host = MNOpenSDK.getDomain();
            // Defaults used when the SDK domain matches none of the checks below.
            String domain_area="CN",domain="cn";
            // The first matching substring wins, so a host containing both "cn" and "us" is
            // treated as CN.
            if (host.contains("cn")) {
                domain = "cn";
                domain_area = "CN";
            } else if (host.contains("us")) {
                domain = "us";
                domain_area = "US";
            } else if (host.contains("in")) {
                domain = "in";
                domain_area = "IN";
            } else if (host.contains("te")) {
                domain = "te";
                domain_area = "TE";
            } else if (host.contains("DV")) {
                domain = "dv";
                domain_area = "DV";
            }

            // Each letter is turned into its offset from 'A' (65). Worked example for "CN"/"cn":
            // 'C'→2, 'N'→13, 'c'→34, 'n'→45, and covertString gives "02133445".
            char[] DomainArea = domain_area.toCharArray();
            char[] lowercase = domain.toCharArray();
            char q = DomainArea[0], w = DomainArea[1], e = lowercase[0], r = lowercase[1];
            // The stored userId followed by the region digits is encoded into the second sound
            // payload.
            user_domain = DataEncoder.encodeManniuString(SPUtils.getInstance().getString("userId") + covertString(q - 65, w - 65, e - 65, r - 65));
            initVoicePlayer();
            soundThread = new SoundThread();
            // The activity listens to the player and to bind reports; onDestroy undoes the
            // registration with MNBindDevProcessor.
            player.setListener(this);
            MNBindDevProcessor.getInstance().register(this);

        } else {
            // Non-"wa0101" products start on the EasyLink screen (groupFive) rather than the voice
            // screen.
            showLayout(4);
            elp2p = new EasylinkP2P(MyApplication.getAppContext());
        }
        // Created on the main thread, so messages sent from the EasyLink callback are handled on
        // the main thread.
        myHandler = new MyHandler();
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    public VoicePlayer player;

    private void initVoicePlayer() {
        player = new VoicePlayer();
        player.setPlayerType(1);

        // Gives frequencies 4000, 4150, … up to 4000 + 22 × 150 = 7300.
        for (int i = 0; i < 23; i++) {
            CODE_FREQUENCY[i] = 4000 + i * 150;
        }
        player.setFreqs(CODE_FREQUENCY);
    }

    @OnClick({R.id.back, R.id.jump, R.id.voiceImage, R.id.unReBind, R.id.reBind, R.id.lockNext, R.id.retry})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            // On the progress screen (type 1), back returns to the start screen of the current
            // path and stops the countdown. On every other screen it closes the activity.
            if (type == 0 || type == 2 || type == 3 || type == 4) {
                finish();
            } else if (type == 1) {
                if (product.getProdType().equals("wa0101")) {
                    showLayout(0);
                } else {
                    showLayout(4);
                }
                mTimerTask.stopPostDelay();
            }
        } else if (i == R.id.jump) {
            // The tag is "0" from showLayout(0) until onPlayEnd sets it to "1", so this button
            // does nothing until the sound has finished.
            if (jump.getTag().equals("0")) {

            } else {
                showLayout(1);
                // OnTimerFinished reads this title tag to choose the failure screen for the voice
                // path.
                title.setTag("jump");
                mTimerTask.postDelayed(1000, 60);
            }
        } else if (i == R.id.voiceImage) {
            if (isEnd) {
                isEnd = false;
                isonPlayEnd = true;
                // A Java Thread cannot be started twice, so after the first start the same run()
                // is executed on a fresh thread.
                if (isOk) {
                    new Thread(() -> {
                        soundThread.run();
                    }).start();
                } else {
                    soundThread.start();
                    isOk = true;
                }
            }


        } else if (i == R.id.unReBind) {
            finish();
        } else if (i == R.id.reBind) {
            showLayout(0);
        } else if (i == R.id.lockNext) {
            showLayout(1);
            // These credentials are sent by EasyLink while the progress screen counts down.
            EasyLinkParams easyLinkParams = new EasyLinkParams();
            easyLinkParams.ssid = ssid;
            easyLinkParams.password = password;
            easyLinkParams.sleeptime = 50;
            easyLinkParams.runSecond = 50;
            try {
                elp2p.startEasyLink(easyLinkParams, new EasyLinkCallBack() {
                    @Override
                    public void onSuccess(int code, String message) {
                        // The success callback hands the device's reply text to MyHandler, which
                        // parses it on the main thread.
                        Message msg = new Message();
                        msg.obj = message;
                        myHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShort(message);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.login5);
            }
            // Marks the countdown as EasyLink-started, so its end shows screen 3 instead of the
            // failure screen.
            title.setTag("lockNext");
            mTimerTask.postDelayed(1000, 60);
        } else if (i == R.id.retry) {
            showLayout(4);
        }
    }

    /**
     * Shows one group for the given step, hides the others, and stores the step in type. Screens 3
     * and 5 both use groupFour with different texts.
     */
    private void showLayout(int type) {
        this.type = type;
        switch (type) {
            case 0:
                back.setVisibility(View.VISIBLE);
                groupOne.setVisibility(View.VISIBLE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.GONE);
                groupFour.setVisibility(View.GONE);
                groupFive.setVisibility(View.GONE);
                tipSec.setText(R.string.device_add_tip365);
                voiceImage.setImageResource(R.drawable.voice_bg);
                jump.setVisibility(View.VISIBLE);
                jump.setBackground(getDrawable(R.drawable.unconfig_shape));
                jump.setTag("0");

                sendTxt.setVisibility(View.VISIBLE);
                tip.setVisibility(View.VISIBLE);
                tipThree.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (product.getProdType().equals("wa0101")) {
                    title.setText(R.string.device_add_tip363);
                } else {
                    title.setText(R.string.device_add_tip538);
                }

                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.VISIBLE);
                groupThree.setVisibility(View.GONE);
                groupFour.setVisibility(View.GONE);
                groupFive.setVisibility(View.GONE);
                break;
            case 2:
                // If the views are already unbound, this returns early; type has still been
                // updated.
                if (back == null) return;
                back.setVisibility(View.INVISIBLE);
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.VISIBLE);
                groupFour.setVisibility(View.GONE);
                groupFive.setVisibility(View.GONE);
                title.setText(R.string.device_add_tip29);
                text.setVisibility(View.VISIBLE);
                bindError.setVisibility(View.VISIBLE);
                break;
            case 3:
                back.setVisibility(View.VISIBLE);
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.GONE);
                groupFour.setVisibility(View.VISIBLE);
                groupFive.setVisibility(View.GONE);
                if (product.getProdType().equals("wa0101")) {
                    title.setText(R.string.device_add_tip29);
                    lockText.setVisibility(View.INVISIBLE);
                    lockText1.setVisibility(View.INVISIBLE);
                    lockText2.setVisibility(View.INVISIBLE);
                    lockText3.setVisibility(View.INVISIBLE);
                    lockText4.setVisibility(View.INVISIBLE);
                    retry.setVisibility(View.INVISIBLE);
                } else {
                    // On the lock path, reaching this screen also posts event 1212 carrying the
                    // MAC.
                    SubDeviceInfo info = new SubDeviceInfo();
                    info.setType(0);
                    info.setMac(mac);
                    EventBus.getDefault().post(new EventMessage(1212, info));
                    title.setText(R.string.device_add_tip539);
                    lockText.setVisibility(View.VISIBLE);
                    lockText1.setVisibility(View.VISIBLE);
                    lockText2.setVisibility(View.VISIBLE);
                    lockText3.setVisibility(View.VISIBLE);
                    lockText4.setVisibility(View.VISIBLE);
                    retry.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                title.setText(R.string.device_add_tip537);
                back.setVisibility(View.VISIBLE);
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.GONE);
                groupFour.setVisibility(View.GONE);
                groupFive.setVisibility(View.VISIBLE);
                break;
            case 5:
                back.setVisibility(View.VISIBLE);
                groupOne.setVisibility(View.GONE);
                groupTwo.setVisibility(View.GONE);
                groupThree.setVisibility(View.GONE);
                groupFour.setVisibility(View.VISIBLE);
                groupFive.setVisibility(View.GONE);
                title.setText(R.string.device_add_tip539);
                text.setText(R.string.device_add_tip573);
                lockText.setVisibility(View.INVISIBLE);
                lockText1.setVisibility(View.INVISIBLE);
                lockText2.setVisibility(View.INVISIBLE);
                lockText3.setVisibility(View.INVISIBLE);
                lockText4.setVisibility(View.INVISIBLE);
                retry.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onPlayStart(VoicePlayer player) {
        // runOnUiThread keeps view updates on the main thread, whichever thread the player calls
        // from.
        runOnUiThread(() -> {
            voiceImage.setImageResource(R.drawable.voice_animation);
            animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
            animationDrawable.start();

            tip.setVisibility(View.INVISIBLE);
            tipSec.setText(R.string.device_add_tip370);
            tipThree.setVisibility(View.INVISIBLE);
            sendTxt.setVisibility(View.INVISIBLE);
        });

    }

    @Override
    public void onPlayEnd(VoicePlayer player) {
        // Each press plays two payloads and resets isonPlayEnd to true. The first end event is
        // therefore swallowed, and the jump button is enabled only after the second payload ends.
        if (isonPlayEnd) {
            isonPlayEnd = false;
        } else {
            runOnUiThread(() -> {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                tipSec.setText(R.string.device_add_tip371);
                jump.setBackground(getDrawable(R.drawable.config_shape));
                jump.setTag("1");
            });
        }
    }


    @Override
    public void OnRequestToBindDevice(String deviceInfo, int i) {
        Log.e("ConnectNetActivity", deviceInfo);
        // The SDK sends JSON; a report without a device serial number is ignored.
        bindDevBeean = new Gson().fromJson(deviceInfo, BindDevBeean.class);
        if (bindDevBeean == null) return;
        if (TextUtils.isEmpty(bindDevBeean.getDeviceSn())) return;
        switch (bindDevBeean.getBindState()) {
            case 0:
            // States 0 and 3000 both mean the device is unbound, so it is bound to the current
            // family with zero coordinates.
            case 3000:  //设备未被绑定 => 绑定摄像头
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("familyId", MyApplication.getInstance().getFamilyId());
                params2.put("sn", bindDevBeean.getDeviceSn());
                params2.put("vn", bindDevBeean.getVn());
                params2.put("lon", 0);
                params2.put("lat", 0);
                params2.put("deviceType", product.getProdType());
                params2.put("modelId", product.getProdModels());
                // Repeated reports would otherwise send several bind requests.
                if (isCome) {
                    isCome = false;
                    mPresenter.bindCamera(params2);
                }
                break;

            case 3001:   //设备已被其他用户绑定 => 查询绑定信息
                // Stopping the countdown keeps the failure screen from replacing the binding-info
                // result.
                mTimerTask.stopPostDelay();
                mPresenter.cameraBindingInfo(bindDevBeean.getDeviceSn());
                break;

            case 3002:  //设备端用户全满
                // The report may not arrive on the main thread, so the toast is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.device_add_tip518);
                    }
                });
                break;
        }
    }

    @Override
    public void bindCameraCallBack(DataResponse stringDataResponse) {
        int code = stringDataResponse.getErrorCode();
        // Error code 0 opens the success screen with action 3 and the device serial number. 1303
        // asks for a token refresh, and 1302 or 1304 exit through CommonUtil. Any other code shows
        // its message.
        if (code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceSn", bindDevBeean.getDeviceSn());
            bundle.putParcelable("product", product);
            bundle.putInt("action", 3);
            ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
            finish();
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else ToastUtils.showShort(MessageUtil.geterrormessage(stringDataResponse.getErrorCode()));

    }

    @Override
    public void cameraBindingInfoCallBack(DataResponse<User> dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            showLayout(3);
            User user = dataResponse.getData();
            if (user != null && !TextUtils.isEmpty(user.getAccount())) {
                String phone = user.getAccount();
                // Keeps the first three and last four characters of the account, e.g.
                // "12345678901" becomes "123****8901".
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                String string = String.format(getString(R.string.device_add_tip524), phone);
                bindError.setText(string);
            }

        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
    }

    @Override
    public void relationCallBack(DataResponse<User<Lock>> dataResponse) {
        int code = dataResponse.getErrorCode();
        // The countdown is stopped whatever the response code, so no timeout screen follows a
        // server answer.
        mTimerTask.stopPostDelay();
        if (code == 0) {
            lockList.clear();
            User<Lock> user = dataResponse.getData();
            Lock lock = user.getHost();
            // Builds a new Lock from the host device data plus the relation id, marked online and
            // owned by the current user. It is passed to the success screen with action 4.
            Lock lock2 = new Lock();
            lock2.setSysId(user.getId());
            lock2.setDeviceName(lock.getDeviceName());
            lock2.setDeviceType(lock.getDeviceType());
            lock2.setStamp(lock.getStamp());
            lock2.setDeviceSn(lock.getDeviceSn());
            lock2.setRoomId(lock.getRoomId());
            lock2.setIsOnline(1);
            lock2.setFamilyId(lock.getFamilyId());
            lock2.setUsername(MyApplication.getInstance().getU_id());
            SubDeviceInfo info = new SubDeviceInfo();
            info.setType(0);
            info.setMac(mac);
            // Event 1212 with the MAC is posted before the success screen opens.
            EventBus.getDefault().post(new EventMessage(1212, info));

            Bundle bundle = new Bundle();
            bundle.putParcelable("product", product);
            bundle.putParcelable("lock", lock2);
            bundle.putInt("action", 4);
            ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
            finish();

        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else if (code == 1701) {
            showLayout(3);
            User user = dataResponse.getData();
            if (user != null && !TextUtils.isEmpty(user.getAccount())) {
                String phone = user.getAccount();
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                String string = String.format(getString(R.string.device_add_tip524), phone);
                bindError.setText(string);
            }
        } else ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
    }

    @Override
    public void bindingInfo(DataResponse<User<Lock>> dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            SubDeviceInfo info = new SubDeviceInfo();
            info.setMac(mac);
            info.setType(0);
            // Event 1211 with the MAC is posted on success. The flow continues only when some
            // subscriber answers with 1213, which onMessage turns into the relation request.
            EventBus.getDefault().post(new EventMessage<>(1211, info));
        } else if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else if (code == 1701) {
            showLayout(3);
            User<Lock> user = dataResponse.getData();
            if (user != null && !TextUtils.isEmpty(user.getAccount())) {
                String phone = user.getAccount();
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                String string = String.format(getString(R.string.device_add_tip524), phone);
                bindError.setText(string);
            }
        } else ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
    }

    @Override
    public void OnTimerRun(long tick) {
        // Maps ticks onto a 0–100000 scale: tick 0 gives 100000 ("100%"), tick 30 gives 50020
        // ("50%"), tick 60 gives 40 ("0%").
        int value = 100000 - (int) (tick * 1666L);
        progressBar.setProgress(value);
        progress.setText((value / 1000) + "%");
    }

    @Override
    public void OnTimerFinished() {
        // The title tag was set by whichever button started the countdown: "lockNext" leads to
        // screen 3, anything else to failure screen 2.
        if (title.getTag().equals("lockNext")) {
            showLayout(3);
        } else {
            showLayout(2);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage messageEvent) {
        // Reply to event 1211: sends the relation request using the stored MAC and the product's
        // type and model.
        if (messageEvent.getCode() == 1213) {
            requestMap.put("mac", mac);
            requestMap.put("deviceType", product.getProdType());
            requestMap.put("modelId", product.getProdModels());
            mPresenter.relation(requestMap);
        }
    }

    /**
     * Zero-pads each of the four values to at least two digits and joins them, e.g. (2, 13, 34,
     * 45) gives "02133445". Values of 100 or more would produce three digits.
     */
    private String covertString(int q, int w, int e, int r) {
        String strSrc = "";
        if (q < 10) {
            strSrc += "0" + q;
        } else {
            strSrc += "" + q;
        }
        if (w < 10) {
            strSrc += "0" + w;
        } else {
            strSrc += "" + w;
        }

        if (e < 10) {
            strSrc += "0" + e;
        } else {
            strSrc += "" + e;
        }
        if (r < 10) {
            strSrc += "0" + r;
        } else {
            strSrc += "" + r;
        }
        return strSrc;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MNBindDevProcessor.getInstance().unregister(this);
        // Stopping the player and EasyLink is queued on the disk executor, off the main thread.
        // Both callbacks passed to stopEasyLink ignore the result.
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (player != null) {
                player.stop();
                player.setListener(null);
            }
            if (elp2p != null) {
                elp2p.stopEasyLink(new EasyLinkCallBack() {
                    @Override
                    public void onSuccess(int code, String message) {

                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
            }
        });
        // Stops the countdown and drops pending EasyLink messages, so neither touches the screen
        // after it is destroyed.
        mTimerTask.stopPostDelay();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same screen rules as the back button. Only on the progress screen is the key
            // consumed with true. Otherwise it falls through to the default handling after
            // finish().
            if (type == 0 || type == 2 || type == 3 || type == 4) {
                finish();
            } else if (type == 1) {
                mTimerTask.stopPostDelay();
                if (product.getProdType().equals("wa0101")) {
                    showLayout(0);
                } else {
                    showLayout(4);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plays the two sound payloads in sequence on a background thread. isTh allows start() to take
     * effect only once per thread object.
     */
    class SoundThread extends Thread {
        private boolean isTh = true;

        @Override
        public void run() {
            try {          // 播放信号音
                // The Wi-Fi payload is played first and the user/region payload second. isEnd is
                // set again only after both plays return without an exception.
                player.play(ssidAndPwd, 1, 1000);
                player.play(user_domain, 1, 2000);
                isEnd = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            isTh = true;
        }

        @Override
        public synchronized void start() {
            // A second start() call is ignored, because run() leaves isTh true only after it ends.
            // onClick then uses a new Thread for later presses.
            if (isTh) {
                isTh = false;
                super.start();
            }

        }
    }

    /**
     * Receives the EasyLink success text on the main thread, stops EasyLink, and starts the
     * bindingInfo request from the reported MAC.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            elp2p.stopEasyLink(new EasyLinkCallBack() {
                @Override
                public void onSuccess(int code, String message) {

                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
            if (!TextUtils.isEmpty(obj)) {
                try {
                    JSONObject jsonObject = new JSONObject(obj);
                    // Reads the "MAC" field and removes colons, e.g. "AA:BB:CC:DD:EE:FF" becomes
                    // "AABBCCDDEEFF". Malformed JSON or a missing field ends in the catch, and no
                    // request is sent.
                    mac = jsonObject.getString("MAC");
                    mac = mac.replace(":", ""); // 把设备的MAC值赋值给mac
                    if (!TextUtils.isEmpty(mac)) {
                        requestMap.put("mac", mac);
                        mPresenter.bindingInfo(requestMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
