/*
 * Shows a camera's TF card status and lets the user pick the recording mode or format the card. On
 * start it requests the card state and the current record mode; TFCardUtils reduces the state
 * reply to a label that picks between the main layout and an error panel. Mode taps change the
 * mode fields at once, send a request, and keep or roll back the change when the reply comes.
 * Formatting first re-sends the current mode, and only that reply starts the format request, a
 * one-minute timer and the progress view; back is refused until the format reply or the timer ends
 * it.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.AlarmTimeRecordBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.camera.MTimer;
import cc.belrania.lhzj.utils.camera.TFCardUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mn.bean.setting.TFStateConfigBean;

/**
 * 类名: CameraTfSetActivity
 * 描述: tf卡设置
 */
public class CameraTfSetActivity extends BaseActivity<CameraTfSetPresenter> implements CameraTfSetContract.View, MTimer.OnMTimerListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.tv_msg_tip)
    TextView tvMsgTip;
    @BindView(R.id.rl_net_err_lay)
    RelativeLayout rlNetErrLay;
    @BindView(R.id.ll_main_lay)
    LinearLayout llMainLay;
    @BindView(R.id.format_lay)
    RelativeLayout formatLay;
    @BindView(R.id.tv_should_format)
    TextView tvShouldFormat;
    @BindView(R.id.tf_size_lay)
    LinearLayout tfSizeLay;
    @BindView(R.id.rl_total_title_lay_2)
    RelativeLayout rlTotalTitleLay2;
    @BindView(R.id.hv_sd_size)
    SeekBar hvSdSize;
    @BindView(R.id.tv_sd_size)
    TextView tvSdSize;
    @BindView(R.id.tv_sd_size_2)
    TextView tvSdSize2;
    @BindView(R.id.hv_sd_size_2)
    SeekBar hvSdSize2;
    @BindView(R.id.iv_event_alarm)
    ImageView ivEventAlarm;
    @BindView(R.id.iv_continuous)
    ImageView ivContinuous;
    @BindView(R.id.progress_format)
    ProgressBar progressFormat;
    @BindView(R.id.btn_format)
    TextView btnFormat;
    /**
     * Set once the state reply has arrived; getLoadingFinished draws nothing before that.
     */
    private boolean getTFStateConfigFinished = false;
    /**
     * Latest state reply, kept even when null or unsuccessful; read by setTfCardStateView and
     * setTfSizeData.
     */
    private TFStateConfigBean mTfStatebean;
    /**
     * True when the latest state reply was null or unsuccessful; reset on each reply so a
     * successful retry clears it.
     */
    private boolean getTFStateConfigErrFinished = false;
    private DeviceItem deviceItem;
    /**
     * Requested mode, where true means continuous recording and false event recording; taps change
     * it before the device confirms.
     */
    private boolean isAllDayRecord = false;
    /**
     * True while no mode is known from the device, in which case setTfCardVideoState leaves both
     * mode icons unchecked.
     */
    private boolean isNullRecord = true;
    /**
     * Last record mode known to be on the device, restored when the device rejects a change.
     */
    private boolean confirmedAllDayRecord = false;
    /**
     * Partner of confirmedAllDayRecord for isNullRecord; both are copied from the device's mode
     * reply or from a successful set.
     */
    private boolean confirmedNullRecord = true;
    private MTimer mTimer;
    /**
     * Name of the first storage entry in a successful state reply; null until one arrives, and
     * formatting is refused while it is null.
     */
    private String storagePathName;
    /**
     * Set when the format dialog is confirmed, so the next set-record reply goes on to start
     * formatting; cleared as soon as that reply is handled.
     */
    private boolean isFormatTfCard = false;
    /**
     * True from sending the format request until its reply or the timer expiry; while true,
     * onBackClick only shows a toast.
     */
    private boolean isFormat = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity needs a DeviceItem under "deviceItem" in its extras; its MAC addresses
        // every presenter request on this screen.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        mPresenter.getTFStateConfig(deviceItem.getMac());
        mPresenter.getAlarmRecord(deviceItem.getMac());
        title.setText(R.string.device_add_tip430);
        right.setVisibility(View.INVISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_tf_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.btn_format, R.id.btn_try_query, R.id.rl_continuous_alarm_lay, R.id.rl_event_alarm_lay, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry from the error panel repeats only the state query, not the record-mode query.
            case R.id.btn_try_query:
                mPresenter.getTFStateConfig(deviceItem.getMac());
                break;
            case R.id.back:
                onBackClick();
                break;
            case R.id.btn_format:
                // Nothing is formatted here; confirming re-sends the current mode with
                // isFormatTfCard set, and onSetAlarmTimeRecordCallBack then starts the format.
                PromptPopUtil.getInstance().showFormatTf(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFormatTfCard = true;
                        mPresenter.setAlarmRecord(deviceItem.getMac(), isAllDayRecord);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.rl_continuous_alarm_lay:
                // The fields change before the device answers, but the icons are redrawn only when
                // the set reply succeeds, so a failure leaves them showing the confirmed mode.
                isAllDayRecord = true;
                isNullRecord = false;
                mPresenter.setAlarmRecord(deviceItem.getMac(), isAllDayRecord);

                break;
            case R.id.rl_event_alarm_lay:
                isAllDayRecord = false;
                isNullRecord = false;
                mPresenter.setAlarmRecord(deviceItem.getMac(), isAllDayRecord);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the back view and the hardware back key.
     */
    private void onBackClick() {
        if (isFormat) {
            ToastUtils.showShort(R.string.device_add_tip498);
        } else
            finish();
    }

    @Override
    public void onGetTFStateConfigCallBack(TFStateConfigBean tfStateConfig) {
        mTfStatebean = tfStateConfig;
        getTFStateConfigErrFinished = false;
        // A null reply or a false result marks the load as failed; params are read only on
        // success.
        if (tfStateConfig == null || !tfStateConfig.isResult()) {
            getTFStateConfigErrFinished = true;
        } else {
            if (tfStateConfig.isResult()) {
                // Only the first entry's name is kept as the format target; an empty params list
                // leaves storagePathName unchanged.
                if (tfStateConfig.getParams() != null && tfStateConfig.getParams().size() > 0) {
                    TFStateConfigBean.ParamsBean tfState = tfStateConfig.getParams().get(0);
                    storagePathName = tfState.getName();
                }
            }
        }
        getTFStateConfigFinished = true;
        getLoadingFinished();
    }

    @Override
    public void onAlarmTimeRecordCallBack(AlarmTimeRecordBean data) {
        // A null reply changes nothing, so the icons keep their previous state.
        if (data != null) {
            if (data.isResult() && data.getParams() != null) {
                isAllDayRecord = data.getParams().isAllDayRecord();
                isNullRecord = false;
            } else {
                // An unsuccessful reply or missing params counts as no mode; isAllDayRecord keeps
                // its old value, but if it is false the icons show neither mode.
                isNullRecord = true;
            }
            // The reply is the device's own state, so it also becomes the rollback point for later
            // taps.
            confirmedAllDayRecord = isAllDayRecord;
            confirmedNullRecord = isNullRecord;
            setTfCardVideoState();
        }


    }

    @Override
    public void onSetAlarmTimeRecordCallBack(BaseResult baseResult) {


        // On success the requested mode becomes the confirmed one; on failure the fields return to
        // the last confirmed mode without a redraw, since the icons were never changed.
        if (baseResult != null && baseResult.isResult()) {
            confirmedAllDayRecord = isAllDayRecord;
            confirmedNullRecord = isNullRecord;
            setTfCardVideoState();
        } else {
            isAllDayRecord = confirmedAllDayRecord;
            isNullRecord = confirmedNullRecord;
            ToastUtils.showShort(R.string.device_add_tip489);
        }
        // The format step runs whether or not the mode set succeeded.
        if (isFormatTfCard) {
            isFormatTfCard = false;
            if (storagePathName != null) {
                // An existing timer is stopped and reused rather than replaced.
                if (mTimer == null)
                    mTimer = new MTimer(CameraTfSetActivity.this);
                else
                    mTimer.stopTimer();
                // 1 * 60 * 1000 = 60000 ms; if no format reply comes within that minute,
                // OnMTimerFinished restores the button.
                mTimer.startTimer(1 * 60 * 1000);
                isFormat = true;
                mPresenter.setTFStorageFormatting(deviceItem.getMac(), storagePathName);
                btnFormat.setVisibility(View.GONE);
                progressFormat.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort(R.string.device_add_tip490);
            }
        }
    }

    @Override
    public void onTFStorageFormatCallBack(BaseResult baseResult) {
        // Clearing isFormat here means a later timer expiry finds nothing pending and does
        // nothing.
        isFormat = false;
        if (mTimer != null)
            mTimer.stopTimer();
        if (baseResult != null && baseResult.isResult()) {
            btnFormat.setVisibility(View.VISIBLE);
            progressFormat.setVisibility(View.GONE);
            reboot();
            ToastUtils.showShort(R.string.device_add_tip492);
        } else {
            btnFormat.setVisibility(View.VISIBLE);
            progressFormat.setVisibility(View.GONE);
            ToastUtils.showShort(getString(R.string.device_add_tip490));
        }
    }

    private void reboot() {
        // The reboot request goes out before the dialog shows; the dialog's positive button only
        // closes the screen and shows a toast.
        mPresenter.rebootDevice(deviceItem.getMac());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_add_tip493).setMessage(R.string.device_add_tip497)
                .setPositiveButton(R.string.device_add_tip494, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        ToastUtils.showShort(R.string.device_add_tip495);
                    }
                }).create().show();
    }

    /**
     * isAllDayRecord true checks only the continuous icon, even if isNullRecord is also true;
     * false with a known mode checks only the event icon; false with isNullRecord checks neither.
     */
    private void setTfCardVideoState() {
        if (isAllDayRecord) {
            ivEventAlarm.setImageResource(R.drawable.auto_timing_unchecked);
            ivContinuous.setImageResource(R.drawable.auto_timing_checked);
        } else {
            if (!isNullRecord) {
                ivEventAlarm.setImageResource(R.drawable.auto_timing_checked);
                ivContinuous.setImageResource(R.drawable.auto_timing_unchecked);
            } else {
                ivEventAlarm.setImageResource(R.drawable.auto_timing_unchecked);
                ivContinuous.setImageResource(R.drawable.auto_timing_unchecked);
            }
        }
    }

    /**
     * Waits for the state reply; a failed reply shows the error panel with a fixed message,
     * otherwise the reply is mapped to views.
     */
    private void getLoadingFinished() {
        if (getTFStateConfigFinished) {
            if (getTFStateConfigErrFinished) {
                llMainLay.setVisibility(View.GONE);
                rlNetErrLay.setVisibility(View.VISIBLE);
                tvMsgTip.setText(getString(R.string.device_add_tip482));
            } else {
                setTfCardStateView();
            }
        }
    }

    private void setTfCardStateView() {
        if (mTfStatebean == null) {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip484));
            return;
        }

        // The label is matched as a string below; any label not listed falls to the last branch
        // with a general message.
        String tfCardState = TFCardUtils.getTFCardState(mTfStatebean);

        // TimeOut, Failed and EtsNotOnline all show the same message.
        if ("TimeOut".equals(tfCardState)) {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip485));

        } else if ("Failed".equals(tfCardState) || "EtsNotOnline".equals(tfCardState)) {

            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip485));
        } else if ("ProtocolRequestFailed".equals(tfCardState)) {
            // a failed protocol request leaves the current view unchanged
        } else if ("NULL".equals(tfCardState)) {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip484));
        } else if ("Reinsert".equals(tfCardState)) {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip486));
        } else if ("Normal".equals(tfCardState)) {
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);

            formatLay.setVisibility(View.VISIBLE);
            setTfSizeData(mTfStatebean);
        } else if ("AutoFormat".equals(tfCardState)) {
            formatLay.setVisibility(View.GONE);
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);
            setTfSizeData(mTfStatebean);
        } else if ("NeedFormat".equals(tfCardState)) {
            llMainLay.setVisibility(View.VISIBLE);
            rlNetErrLay.setVisibility(View.GONE);
            formatLay.setVisibility(View.VISIBLE);
            tvShouldFormat.setVisibility(View.VISIBLE);
            tfSizeLay.setVisibility(View.GONE);
        } else {
            llMainLay.setVisibility(View.GONE);
            rlNetErrLay.setVisibility(View.VISIBLE);
            tvMsgTip.setText(getString(R.string.device_add_tip488));
        }
    }

    /**
     * Expects a non-empty params list; only the first two entries are shown, and the second row
     * only when there is more than one.
     */
    public void setTfSizeData(TFStateConfigBean mTfStatebean) {
        if (mTfStatebean.getParams().size() > 1) {
            rlTotalTitleLay2.setVisibility(View.VISIBLE);
        } else rlTotalTitleLay2.setVisibility(View.GONE);
        TFStateConfigBean.ParamsBean tfState = mTfStatebean.getParams().get(0);
        long freeSpace = tfState.getFreeSpace();
        long totalSpace = tfState.getTotalSpace();
        // For example, total 32 GiB and free 8 GiB show "24.00 GB/32.00 GB".
        tvSdSize.setText(convertFileSize(totalSpace - freeSpace) + "/" + convertFileSize(totalSpace));
        // Used share times 30000, so 24 of 32 GiB used gives 0.75 * 30000 = 22500; the cast to
        // double stops long division from truncating the share to 0.
        int progress = (int) (((double) (totalSpace - freeSpace) / totalSpace) * 30000);
        hvSdSize.setProgress(progress);
        if (mTfStatebean.getParams().size() > 1) {
            tfState = mTfStatebean.getParams().get(1);
            freeSpace = tfState.getFreeSpace();
            totalSpace = tfState.getTotalSpace();
            tvSdSize2.setText(convertFileSize(totalSpace - freeSpace) + "/" + convertFileSize(totalSpace));
            hvSdSize2.setProgress((int) (((double) (totalSpace - freeSpace) / totalSpace) * 30000));
        }
    }

    /**
     * Picks the largest binary unit (steps of 1024) not above size and prints two decimals in the
     * default locale: 1536 gives "1.50 KB", 5368709120 gives "5.00 GB", and sizes under 1024 print
     * as whole bytes such as "500 B".
     */
    public String convertFileSize(long size) {
        String showSize;
        long K = 1024L;
        long M = 1048576L;
        long G = 1073741824L;
        long T = 1099511627776L;
        if (size >= T) {
            showSize = String.format("%.02f TB", ((float) size) / T);
        } else if (size >= G) {
            showSize = String.format("%.02f GB", ((float) size) / G);
        } else if (size >= M) {
            float f = ((float) size) / M;
            if (f > 100) {
                showSize = String.format("%.02f MB", f);
            } else {
                showSize = String.format("%.02f MB", f);
            }
        } else if (size >= K) {
            float f = ((float) size) / K;
            if (f > 100) {
                showSize = String.format("%.02f KB", f);
            } else {
                showSize = String.format("%.02f KB", f);
            }
        } else {
            showSize = String.format("%d B", size);
        }
        return showSize;
    }

    /**
     * The view changes go through runOnUiThread; they happen only if a format is still pending
     * when the minute ends, restoring the button and showing a toast.
     */
    @Override
    public void OnMTimerFinished(int timeId) {
        runOnUiThread(() -> {
            if (isFormat) {
                isFormat = false;
                btnFormat.setVisibility(View.VISIBLE);
                progressFormat.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.device_add_tip491);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any running timer before teardown.
        if (mTimer != null)
            mTimer.stopTimer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through onBackClick's
        // finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
