/*
 * Adds a password to a lock in one of four modes chosen by the integer "action" extra: 0 for a
 * named numeric password, 1 for a password with times set to 1 and a window starting now, 2 for a
 * password valid between a start time and an end time that the user picks, and 3 for requesting an
 * offline password with the admin password. initView reads the extras, and initLayout then shows
 * or hides views for the chosen mode. onClick checks the input, AES-encrypts the secret into a
 * request map and calls the presenter. The presenter replies through the three callbacks, which on
 * success start a gateway device sync.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PwdCheckUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PwAddActivity extends BaseActivity<PwAddPresenter> implements PwAddConstract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.editPass)
    EditText editPass;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.flow_name)
    TagFlowLayout flow_name;

    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.startLayout)
    RelativeLayout startLayout;
    @BindView(R.id.endLayout)
    RelativeLayout endLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.pw)
    RelativeLayout pw;
    @BindView(R.id.offlinePw)
    TextView offlinePw;
    @BindView(R.id.offlinePwTip)
    TextView offlinePwTip;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.tip3)
    TextView tip3;


    /**
     * Lock from the "lock" extra; its sysId is sent as "id" in every request.
     */
    private Lock lock;
    private String[] pwdName;
    private TagAdapter<String> tagAdapter;
    /**
     * Preset names as a list, because TagAdapter takes a list and onTagClick reads the name by
     * position from it.
     */
    private ArrayList<String> pwdNames = new ArrayList<>();
    /**
     * Index of the selected name tag, or -1 when none is selected; getView compares each position
     * against it to pick the highlighted style.
     */
    private int posi = -1;
    /**
     * Mode read from the extras. Values other than 0 to 3 keep the layout as inflated, and the
     * check button then sends nothing.
     */
    private int action = 0;

    /**
     * Created in initLayout before any branch uses it. Its one pattern both formats the time
     * labels and parses them back in onClick, so times keep only minute precision.
     */
    private DateFormat DEFAULT_FORMAT = null;

    @Override
    protected void initView(Bundle state) {
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a missing "action" opens the named-password
        // mode.
        action = extras.getInt("action");
        lock = extras.getParcelable("lock");
        initLayout();
    }

    private void initLayout() {
        right.setVisibility(View.INVISIBLE);
        CommonDateUtil.setHintTextSize(editPass, getString(R.string.device_add_tip569), SizeUtils.dp2px(5));
        CommonDateUtil.setHintTextSize(editName, getString(R.string.device_add_tip570), SizeUtils.dp2px(5));
        // Must be set before the action 2 branch below formats the initial times.
        DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        if (action == 0) {
            title.setText(R.string.device_add_tip565);
            pwdName = getResources().getStringArray(R.array.pwName);
            for (int i = 0; i < pwdName.length; i++) {
                pwdNames.add(pwdName[i]);
            }
            tagAdapter = new TagAdapter<String>(pwdNames) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_textview_common, null);
                    textView.setText(s);
                    // Only the tag whose position equals posi gets the selected background and
                    // white text; every other tag gets the normal style.
                    if (posi == position) {
                        textView.setBackground(getResources().getDrawable(R.drawable.login_shape));
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setBackground(getResources().getDrawable(R.drawable.home_bg_shape));
                        textView.setTextColor(getResources().getColor(R.color.color36));
                    }

                    return textView;
                }
            };
            flow_name.setAdapter(tagAdapter);
            //标签点击
            flow_name.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //item点击后改变背景颜色并且赋值
                    String pw = pwdNames.get(position);
                    // posi is stored before notifyDataChanged so the redraw highlights the new
                    // tag. The name is copied into editName, where the user can still edit it.
                    posi = position;
                    editName.setText(pw);
                    tagAdapter.notifyDataChanged();
                    return true;
                }
            });

        } else if (action == 1) {
            title.setText(R.string.device_add_tip566);
            // INVISIBLE hides the name row and tags but keeps their space, unlike GONE in the
            // other modes.
            name.setVisibility(View.INVISIBLE);
            flow_name.setVisibility(View.INVISIBLE);

        } else if (action == 2) {
            title.setText(R.string.device_add_tip567);
            startLayout.setVisibility(View.VISIBLE);
            endLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            //设置初始时间
            String startTimes = DEFAULT_FORMAT.format(new Date());
            String endTimes = DEFAULT_FORMAT.format(CommonDateUtil.addDateOneDay(new Date()));
            startTime.setText(startTimes.trim());
            endTime.setText(endTimes.trim());


        } else if (action == 3) {
            // The offline mode has no password row or check button. The confirm text sends the
            // request instead, and editName is reused as the admin password input with its own
            // hint.
            title.setText(R.string.device_add_tip568);
            right.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_sure);
            pw.setVisibility(View.GONE);
            check.setVisibility(View.GONE);
            tip3.setText(R.string.device_add_tip584);
            CommonDateUtil.setHintTextSize(editName, getString(R.string.device_add_tip585), SizeUtils.dp2px(5));
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.tip2, R.id.startLayout, R.id.endLayout, R.id.rightText, R.id.check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tip2:
                //生成6位随机密码
                int pw = 100000 + new SecureRandom().nextInt(900000);
                editPass.setText(pw + "");
                editPass.setSelection(6);
                break;
            case R.id.check:
                String pass = editPass.getText().toString().trim();
                // Mode 0 needs both a password and a name, and the password must pass
                // PwdCheckUtil.isDigit. Each failed check shows a toast and leaves the switch
                // without a request.
                if (action == 0) {
                    //普通密码
                    String editNameText = editName.getText().toString().trim();
                    if (TextUtils.isEmpty(pass)) {
                        ToastUtils.showShort(R.string.register_errorpwd3);
                        break;
                    }
                    if (TextUtils.isEmpty(editNameText)) {
                        ToastUtils.showShort(R.string.device_add_tip55);
                        break;
                    }
                    if (!PwdCheckUtil.isDigit(pass)) {
                        ToastUtils.showShort(R.string.device_add_tip580);
                        break;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", lock.getSysId());
                    // Only the password is encrypted; the nickname is sent as entered.
                    map.put("password", AESUtil.encryptString2String(pass, Constant.AES_KEY));
                    map.put("nickname", editNameText);
                    mPresenter.commonPasswordUser(map);
                } else if (action == 1 || action == 2) {
                    //限时密码
                    if (TextUtils.isEmpty(pass)) {
                        ToastUtils.showShort(R.string.register_errorpwd3);
                        break;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", lock.getSysId());
                    map.put("password", AESUtil.encryptString2String(pass, Constant.AES_KEY));
                    //时间
                    long startTimeTs;
                    long endTimeTs;
                    if (action == 1) {
                        // Mode 1 takes its window from the clock, from now to addDateOneDay(now),
                        // and ignores the time labels, which stay hidden in this mode.
                        map.put("times", 1);
                        map.put("nickname", getString(R.string.device_add_tip566));
                        startTimeTs = TimeUtils.date2Millis(new Date());
                        endTimeTs = TimeUtils.date2Millis(CommonDateUtil.addDateOneDay(new Date()));
                    } else {
                        // Mode 2 sends times as 0xFFFF (65535) and parses the window back from the
                        // labels, so the start is cut to the whole minute.
                        map.put("times", 0xFFFF);
                        map.put("nickname", getString(R.string.device_add_tip567));
                        String s1 = startTime.getText().toString();
                        String s2 = endTime.getText().toString();
                        startTimeTs = TimeUtils.string2Millis(s1, DEFAULT_FORMAT);
                        endTimeTs = TimeUtils.string2Millis(s2, DEFAULT_FORMAT);
                    }
                    // Both stamps are epoch milliseconds.
                    map.put("startStamp", startTimeTs);
                    map.put("endStamp", endTimeTs);

                    mPresenter.timePasswordUser(map);
                }

                break;
            case R.id.startLayout:
                //开始时间
                showDatePickDialog(DateType.TYPE_ALL, 0);
                break;
            case R.id.endLayout:
                //结束时间
                showDatePickDialog(DateType.TYPE_ALL, 1);
                break;
            case R.id.rightText:
                // In mode 3, editName holds the admin password, which is encrypted and sent as
                // "adminPassword".
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.register_errorpwd3);
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", lock.getSysId());
                map.put("adminPassword", AESUtil.encryptString2String(name, Constant.AES_KEY));

                mPresenter.offlinePasswordUser(map);
                break;
        }
    }

    /**
     * model 0 writes the picked date into the start label, and any other value writes it into the
     * end label. The check button later parses these labels.
     */
    private void showDatePickDialog(DateType type, final int model) {
        final DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                //开始时间
                if (model == 0) {
                    startTime.setText(DEFAULT_FORMAT.format(date));
                } else {
                    endTime.setText(DEFAULT_FORMAT.format(date));
                }
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pw_add;
    }


    @Override
    public void commonPasswordUserCallBack(DataResponse response) {
        // 0 is success: the callback starts a lock device sync for the current family and closes
        // the screen. 1303 asks the presenter to refresh the token, 1302 and 1304 go to
        // CommonUtil.exitApp, and any other code shows its error message.
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            //获取数据之后开始同步数据
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            finish();
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void timePasswordUserCallBack(DataResponse response) {
        // Same handling as commonPasswordUserCallBack: sync and close on 0, token refresh on 1303,
        // exitApp on 1302 or 1304, and a toast otherwise.
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            //获取数据之后开始同步数据
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
            finish();
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void offlinePasswordUserCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // On success the data is the encrypted offline password. When it is not empty, it is
            // decrypted and shown, the admin input and confirm text are hidden, and the screen
            // stays open so the user can read it.
            String password = (String) response.getData();
            if (!TextUtils.isEmpty(password)) {
                offlinePw.setVisibility(View.VISIBLE);
                offlinePwTip.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                rightText.setVisibility(View.INVISIBLE);
                //设置脱机密码
                offlinePw.setText(AESUtil.decrypt(password, Constant.AES_KEY));
            }

            //获取数据之后开始同步数据
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);

        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

}
