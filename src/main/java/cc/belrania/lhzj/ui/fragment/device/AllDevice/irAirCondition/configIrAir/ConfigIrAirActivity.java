/*
 * Drives smart-config for an IR air-conditioner module. The user enters the current network's
 * password, an EsptouchTask broadcasts the credentials, and a 60-step timer animates progress. On
 * Esptouch success the BSSID and IP are stored and SearchRunnable is posted to a HandlerThread,
 * where it waits on UDP port 60002 for a packet carrying the device serial. The serial and BSSID
 * go to the presenter's binding call on a network executor, and bindingCallBack opens the success
 * screen. showLayout switches among three view groups: the form, the progress stage and the stage
 * shown when the timer runs out.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PhoneUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the contract view so the presenter can deliver binding results, and the timer
 * listener so it receives tick and finish events from mTimerTask.
 */
public class ConfigIrAirActivity extends BaseActivity<ConfigIrAirPresenter> implements ConfigIrAirContract.View, MTimerTask.OnTimerListener {
    /**
     * Holds only the last of the three animations started in initLayout; the same reference is
     * reused for each.
     */
    private AnimationDrawable animationDrawable;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.pwdImg)
    ImageView pwdImg;
    /**
     * True while the password is masked; it starts true because initLayout applies the password
     * transformation.
     */
    private boolean isShow = true;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.viewgroupOne)
    ViewGroup viewgroupOne;
    @BindView(R.id.viewgroupTwo)
    ViewGroup viewgroupTwo;
    @BindView(R.id.viewgroupThree)
    ViewGroup viewgroupThree;
    @BindView(R.id.configOne)
    ImageView configOne;
    @BindView(R.id.configTwo)
    ImageView configTwo;

    private Disposable disposable;
    private EsptouchAsyncTask4 mTask;
    private MTimerTask mTimerTask;
    private Product product;
    /**
     * Current stage set by showLayout: 0 form, 1 configuring, 2 timer ended; back handling reads
     * it to choose between returning to stage 0 and finishing.
     */
    private int type = 0;
    /**
     * Parsed in doInBackground as the number of Esptouch results to wait for; "1" gives a count of
     * 1.
     */
    private String deviceCount="1";
    private HandlerThread thread;
    private Handler mHandler;
    private SearchRunnable searchRunnable; // 连接模块成功后，查找设备Sn
    private String deciveSn = ""; //设备Sn
    private String bSsid = ""; //联网成功的设备的 BSsid
    /**
     * Written on the main thread in onPostExecute and read on the search thread, hence volatile.
     */
    private volatile InetAddress deviceAddress; //联网成功的设备的 IP

    /**
     * Set true in onResume and again before each search is posted; onDestroy clears it.
     */
    private boolean mRunning = false;  //子线程开关模块

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_air;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() must be non-null and carry a "product" parcelable; the product supplies
        // deviceType and modelId for binding and is forwarded to the success screen.
        product = getIntent().getExtras().getParcelable("product");
        mTimerTask = new MTimerTask(this);
        initLayout();
        showLayout(0);
        checkNet();
    }

    /**
     * Hides all three groups before showing one, so exactly one is visible for 0, 1 or 2; any
     * other value is still stored in type but leaves all groups hidden and the title unchanged.
     */
    private void showLayout(int type) {
        this.type = type;
        viewgroupOne.setVisibility(View.GONE);
        viewgroupTwo.setVisibility(View.GONE);
        viewgroupThree.setVisibility(View.GONE);
        switch (type) {
            case 0:
                title.setText(R.string.device_add_tip527);
                viewgroupOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                title.setText(R.string.device_add_tip639);
                viewgroupTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                title.setText(R.string.device_add_tip638);
                viewgroupThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initLayout() {
        title.setText(R.string.device_add_tip527);
        right.setVisibility(View.INVISIBLE);
        // Each cast needs the ImageView's drawable from the layout to be an AnimationDrawable, or
        // it throws ClassCastException.
        animationDrawable = (AnimationDrawable) imgTwo.getDrawable();
        animationDrawable.start();
        animationDrawable = (AnimationDrawable) configOne.getDrawable();
        animationDrawable.start();
        animationDrawable = (AnimationDrawable) configTwo.getDrawable();
        animationDrawable.start();
        CommonDateUtil.setHintTextSize(editText, getString(R.string.device_add_tip349),
                SizeUtils.dp2px(5));
        // Starts masked, matching isShow = true.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // 子线程查找数据
        thread = new HandlerThread("MyHandlerThread");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        // The runnable is only built here; onPostExecute posts it to mHandler after Esptouch
        // succeeds, so the socket work runs on the HandlerThread rather than the main thread.
        searchRunnable = new SearchRunnable(new OnSearchListener() {
            @Override
            public void onSearchFinish(String sn) {
                // Stored so bindingCallBack can put the serial on the IrDevice it passes on.
                deciveSn = sn;
                // The binding request goes to the network executor because this callback runs on
                // the search thread.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", 0);
                        map.put("sn", sn);
                        // The MAC is sent only when Esptouch reported a BSSID, upper-cased; e.g.
                        // "a0b1c2d3e4f5" is sent as "A0B1C2D3E4F5".
                        if (!TextUtils.isEmpty(bSsid))
                            map.put("mac", bSsid.toUpperCase());
                        map.put("familyId", MyApplication.getInstance().getFamilyId());
                        map.put("deviceType", product.getProdType());
                        map.put("modelId", product.getProdModels());
                        mPresenter.binding(map);
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mRunning = true;
        // Runs on every resume, so the SSID label is refreshed after the user comes back from the
        // WiFi settings opened by the down or ssid click.
        checkNet();
    }

    /**
     * Only WiFi and no-network change the label; on mobile or unknown networks the earlier text
     * stays, and the jump click reads whatever is shown.
     */
    private void checkNet() {
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        switch (type) {
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                break;
            case NETWORK_WIFI:
                ssid.setText(PhoneUtil.getSSID(this));
                break;
            case NETWORK_UNKNOWN:
                break;
            case NETWORK_NO:
                // The jump click rejects this exact string as having no SSID.
                ssid.setText(R.string.device_add_tip27);
                break;
        }
    }


    @Override
    public void bindingCallBack(DataResponse<User> loginResponse) {
        int error_code = loginResponse.getErrorCode();
        // Stops the progress timer before handling any result, so OnTimerFinished cannot switch to
        // stage 2 afterwards.
        mTimerTask.stopPostDelay();
        switch (error_code) {
            // Builds an IrDevice from the stored serial and BSSID with a fixed type and model, and
            // passes it with the product and action 5 to DeviceAddSuccActivity before closing this
            // screen.
            case 0:
                User user = loginResponse.getData();
                IrDevice device = new IrDevice();
                // A null data payload still proceeds, only without an id.
                if (user != null) {
                    device.setId(user.getId());
                }
                device.setDeviceSn(deciveSn);
                device.setDeviceMac(bSsid);
                device.setIsOnline(1);
                device.setDeviceType("wc0101");
                device.setModelId("wc0101");
                device.setFamilyId(MyApplication.getInstance().getFamilyId());
                device.setUsername(MyApplication.getInstance().getU_id());

                Bundle bundle = new Bundle();
                bundle.putParcelable("irDevice", device);
                bundle.putParcelable("product", product);
                bundle.putInt("action", 5);
                ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
                finish();
                break;
            // 1303 asks the presenter to refresh the token, 1302 and 1304 exit through CommonUtil,
            // and any other code shows its message as a toast.
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(error_code, CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(loginResponse.getErrorCode()));
        }
    }

    /**
     * Maps the tick value onto a 0 to 100000 bar at 1666 per unit; e.g. time 30 gives 49980, bar
     * 50020 and label "50%", time 60 gives bar 40 and "0%", time 0 gives "100%". The label
     * truncates by integer division.
     */
    @Override
    public void OnTimerRun(long time) {
        int maxTime = 100000;
        int currentTime = (int) (time * 1666);
        int time2 = currentTime;
        progressBar.setProgress(maxTime - time2);
        int pos = (maxTime - time2) / 1000;
        progress.setText(pos + "%");
    }

    @Override
    public void OnTimerFinished() {
        // Reached only if bindingCallBack, back or retry did not stop the timer first.
        showLayout(2);
    }

    @OnClick({R.id.back, R.id.down, R.id.jump, R.id.pwdImg, R.id.retry, R.id.unReBind, R.id.ssid})
    public void onClick(View v) {
        switch (v.getId()) {
            // From stage 1 or 2, back returns to the form and stops the timer; from the form it
            // closes the screen.
            case R.id.back:
                if (type == 1 || type == 2) {
                    showLayout(0);
                    mTimerTask.stopPostDelay();
                } else {
                    finish();
                }
                break;

            //跳转wifi
            case R.id.down:
            case R.id.ssid:
                // Opens the system WiFi settings; the extras name a button bar with a back label
                // and an empty next label.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.putExtra("extra_prefs_show_button_bar", true);
                intent.putExtra("extra_prefs_set_back_text", getString(R.string.device_add_tip324));
                intent.putExtra("extra_prefs_set_next_text", "");
                startActivity(intent);
                break;

            //配网
            case R.id.jump:
                String ssidStr = ssid.getText().toString();
                String pwdStr = editText.getText().toString();
                // Rejects an empty label or the no-network text set by checkNet.
                if (TextUtils.isEmpty(ssidStr) || ssidStr.equals(getString(R.string.device_add_tip27))) {
                    ToastUtils.showShort(R.string.device_add_tip369);
                    return;
                }
                byte[] ssid2 = ByteUtil.getBytesByString(ssidStr);
                byte[] password = ByteUtil.getBytesByString(pwdStr);
                // BSSID of the network the phone is on, parsed from PhoneUtil's text into bytes.
                byte[] bssid = TouchNetUtil.parseBssid2bytes(PhoneUtil.getBSSID(this));
                // The arguments are packed in the order doInBackground unpacks them: SSID, BSSID,
                // password, count, broadcast flag.
                byte[] deviceCount1 = deviceCount.getBytes();
                // A first byte of 1 turns on broadcast in doInBackground.
                byte[] broadcast = {(byte) 1};
                // An AsyncTask can execute only once, so any earlier task is cancelled and a new
                // instance is made for each attempt.
                if (mTask != null) {
                    mTask.cancelEsptouch();
                    mTask = null;
                }
                if (mTask == null) {
                    mTask = new EsptouchAsyncTask4();
                }
                mTask.execute(ssid2, bssid, password, deviceCount1, broadcast);
                showLayout(1);
                // Starts the timer with 1000 and 60; its ticks drive OnTimerRun and its end
                // OnTimerFinished.
                mTimerTask.postDelayed(1000, 60);
                break;

            case R.id.pwdImg:
                if (isShow) {
                    pwdImg.setImageResource(R.drawable.invisible);
                    //显示密码
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation resets the cursor, so it is placed at the
                    // trimmed text length.
                    editText.setSelection(editText.getText().toString().trim().length());
                    isShow = false;
                } else {
                    //隐藏密码
                    pwdImg.setImageResource(R.drawable.visible);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().toString().trim().length());
                    isShow = true;
                }
                break;

            case R.id.retry:
                // Returns to the form and stops the timer, as back does from stages 1 and 2.
                showLayout(0);
                mTimerTask.stopPostDelay();
                break;

            case R.id.unReBind:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: from stage 1 or 2 the key is consumed and the form shown;
        // otherwise finish is called and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1 || type == 2) {
                showLayout(0);
                mTimerTask.stopPostDelay();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag and closing the socket end the search loop, as the blocked receive
        // then throws. removeCallbacks drops only a search not yet started.
        mRunning = false;
        DatagramSocket searchSocket = searchRunnable != null ? searchRunnable.socket : null;
        if (searchSocket != null) {
            searchSocket.close();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(searchRunnable);
            mHandler = null;
        }
        // Stops the search thread's looper so the thread can end.
        thread.quit();

        // cancel(true) makes AsyncTask skip onPostExecute, so no search is posted after
        // destruction.
        if (mTask != null) {
            mTask.cancelEsptouch();
            mTask = null;
        }
        if (mTimerTask != null) {
            mTimerTask.stopPostDelay();
            mTimerTask = null;
        }
    }

    /**
     * Runs the Esptouch broadcast off the main thread with the byte arrays from the jump click;
     * its main-thread result starts the serial search.
     */
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>> {
        private final Object mLock = new Object();
        private IEsptouchTask mEsptouchTask;

        /**
         * Before doInBackground creates mEsptouchTask only the AsyncTask cancel applies;
         * afterwards the Esptouch task is interrupted too.
         */
        void cancelEsptouch() {
            cancel(true);
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            int taskResultCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] bDeviceCount = params[3];
                byte[] bBroadcast = params[4];
                String tempDeviceCount = new String(bDeviceCount);
                // An empty count gives -1 without parsing; otherwise the text must be a decimal
                // integer, "1" giving 1.
                taskResultCount = bDeviceCount.length == 0 ? -1 : Integer.parseInt(tempDeviceCount);
                // Creation and listener setup happen under mLock, while executeForResults runs
                // outside it on this worker thread.
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, MyApplication.getAppContext());

                mEsptouchTask.setPackageBroadcast(bBroadcast[0] == 1);
                // Each result is forwarded through publishProgress to onProgressUpdate.
                mEsptouchTask.setEsptouchListener(result -> publishProgress(result));
            }
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onProgressUpdate(IEsptouchResult... values) {

        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            // Cleared first so the next jump click builds a fresh task without cancelling this
            // finished one.
            mTask = null;
            if (result == null) {
                return;
            }
            // A cancelled or failed first result returns here, leaving stage 1 on screen until the
            // timer ends.
            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled and no results received
            if (firstResult.isCancelled()) {
                return;
            }

            // the task received some results including cancelled while
            // executing before receiving enough results
            if (!firstResult.isSuc()) {
                return;
            }

            ArrayList<CharSequence> resultMsgList = new ArrayList<>(result.size());
            // With several results the last one's BSSID and address are the ones kept.
            for (IEsptouchResult touchResult : result) {
                bSsid = touchResult.getBssid();
                deviceAddress = touchResult.getInetAddress();
            }

            // mHandler is null after onDestroy, which skips the post.
            mRunning = true; //开启子线程开关
            if (mHandler != null)
                mHandler.post(searchRunnable);
        }
    }

    /**
     * Waits on UDP port 60002 for a reply from the configured device and reports the serial it
     * carries.
     */
    private class SearchRunnable implements Runnable {

        /**
         * Package-visible so onDestroy can close it and unblock receive.
         */
        DatagramSocket socket;
        OnSearchListener searchListener;

        public SearchRunnable(OnSearchListener searchListener) {
            this.searchListener = searchListener;
        }

        @Override
        public void run() {
            try {
                // If the port cannot be bound, the SocketException, an IOException, ends the
                // search through the catch.
                socket = new DatagramSocket(60002);
                //创建接受类型
                byte[] strByte = new byte[1024];
                DatagramPacket datagrampacket = new DatagramPacket(strByte, strByte.length);
                while (mRunning) {
                    // receive shrinks the packet length to each datagram's size, so it is reset to
                    // the full 1024 bytes before every read.
                    datagrampacket.setLength(strByte.length);
                    socket.receive(datagrampacket);

                    // Read once into a local because the field is volatile; packets from other
                    // senders are skipped, and a null address accepts any sender.
                    InetAddress expected = deviceAddress;
                    if (expected != null && !expected.equals(datagrampacket.getAddress())) {
                        continue;
                    }

                    byte[] data = datagrampacket.getData();

                    // Needs at least 24 bytes: byte 11 is a message id, and for id 2 bytes 12 to
                    // 23 hold the serial; e.g. a 30-byte packet with data[11] == 2 yields the
                    // UTF-8 text of offsets 12 through 23.
                    if (datagrampacket.getLength() >= 24) {
                        int messageId = data[11];
                        if (messageId == 0x02) {
                            String deviceId = new String(data, 12, 12, "UTF-8");
                            if (searchListener != null) {
                                searchListener.onSearchFinish(deviceId);
                                // With the socket closed the next receive throws, which ends the
                                // loop through the catch; closing again in finally has no further
                                // effect.
                                socket.close();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }
    }

    /**
     * Called on the search thread with the serial read from the UDP reply.
     */
    interface OnSearchListener {
        void onSearchFinish(String sn);
    }
}
