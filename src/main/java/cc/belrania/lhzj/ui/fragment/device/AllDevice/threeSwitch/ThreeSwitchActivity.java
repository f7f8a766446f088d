/*
 * Screen for a three-path switch sub-device: it shows each path's on/off image and name, and sends
 * on, off, all-on, all-off and rename requests through the presenter. Switch commands go out
 * through mPresenter.subDevice using one shared hashMap. The images change only when onMessage
 * gets a code 1017 report for this device's MAC, not when a request callback returns. The action
 * field remembers the last request, so refreshTokenCallBack can send it again after error 1303 has
 * triggered a token refresh. The loading popup and the timer are cleared by the first matching
 * report; if none arrives, the timer's finish closes the popup instead.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.BitmpTouchChecker;
import cc.belrania.lhzj.ui.custom.CustomImagView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for ThreeSwitchPresenter and as the listener for its own MTimerTask, and
 * receives device reports in onMessage.
 */
@BindEventBus
public class ThreeSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.switchOne)
    CustomImagView switchOne;
    @BindView(R.id.switchTwo)
    CustomImagView switchTwo;
    @BindView(R.id.switchThree)
    CustomImagView switchThree;
    @BindView(R.id.oneName)
    TextView one_Name;
    @BindView(R.id.twoName)
    TextView two_Name;
    @BindView(R.id.threeName)
    TextView three_Name;
    @BindView(R.id.openAll)
    ImageView openAll;
    @BindView(R.id.closeAll)
    ImageView closeAll;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    /**
     * isOpenAll and isCloseAll are set only in onMessage from the three path states. They block a
     * repeated all-on or all-off tap while the device already reports that state.
     */
    private boolean isOpenAll;
    private boolean isCloseAll;
    /**
     * Which path (1, 2 or 3) the pending rename targets, so changeSubDeviceNameCallBack knows
     * which slot of names to replace.
     */
    private int endPoint;
    /**
     * Text typed in each rename popup; refreshTokenCallBack reuses these when it sends a rename
     * again.
     */
    private String oneName;
    private String twoName;
    private String threeName;
    /**
     * Replaced in initView by the parcelable from the launching intent; its MAC, gateway MAC and
     * device type address every request.
     */
    private DeviceItem deviceItem = new DeviceItem();
    /**
     * Each path state is -1 until the first 1017 report for that path, then 0 or 1.
     */
    private int switchOneState = -1; //1:开；0：关
    private int switchTwoState = -1; //1：开；0：关
    private int switchThreeState = -1;//1:开；0：关
    private Bitmap switch_one;
    private Bitmap switch_two;
    private Bitmap switch_three;
    private RelativeLayout.LayoutParams paramsOne;
    private RelativeLayout.LayoutParams paramsTwo;
    private RelativeLayout.LayoutParams paramsThree;
    /**
     * Holds the typed name until the rename succeeds. It is then overwritten with the full
     * comma-joined list of three names that is saved to the DAO.
     */
    private String newName;
    /**
     * Filled from deviceItem's comma list. It stays null when that list is empty, and the rename
     * callback then rebuilds it from the text views.
     */
    private String[] names = null;
    /**
     * Values 10, 11 and 12 mark renames of paths 1, 2 and 3; refreshTokenCallBack sends again the
     * request that matches the current value.
     */
    private int action = -1; // 1: query 2: on1  3：off1  4: on2  5：off2  6:on3  7:off3  8:开所有指定路的继电器  9:关所有指定路的继电器
    /**
     * Screen position of switchOne, filled once on first window focus; left takes its x and width
     * takes the view's width.
     */
    private int[] location = null;  // x, y
    private int width = 0;
    /**
     * One map reused for every subDevice request. A008 calls overwrite bizCode, action,
     * CommandType and endpointId, while targetMac, deviceType and childMac set by the first A007
     * query stay in the map.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    private SubDeviceInfo subDeviceInfo;
    /**
     * Started in initView; stopped by onMessage on a matching report and in onDestroy.
     */
    private MTimerTask mTimerTask;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored sub-device by MAC on every resume, so the title and room fields
        // follow whatever the DAO holds at that moment.
        SubDeviceInfo sub = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (sub != null) {
            deviceItem.setDeviceName(sub.getDeviceName());
            deviceItem.setRoomName(sub.getRoomName());
            deviceItem.setRoomId(sub.getRoomId());
            // A stored name equal to the string "null" is shown as the fallback text home_tip47
            // instead.
            title.setText("null".equals(sub.getDeviceName()) ? getString(R.string.home_tip47) : sub.getDeviceName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_switch;
    }

    /**
     * Guards onWindowFocusChanged so the position capture and the first A007 query run only on the
     * first focus gain.
     */
    private boolean isFirst  = true;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the intent carries no extras, deviceItem keeps its empty default instance.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
        }
        if (!TextUtils.isEmpty(deviceItem.getName())){
            // Limit -1 keeps trailing empty entries, so "A,B," gives three elements with the last
            // one empty, and the third label is set blank.
            names = deviceItem.getName().split(",", -1);
            one_Name.setText(names[0]);
            two_Name.setText(names[1]);
            three_Name.setText(names[2]);
        }
        // Marks the pending request as the A007 state query, so a token refresh sends it again.
        action = 1;

        mTimerTask = new MTimerTask(this);
        // Arms the timer with this activity as listener; unless a matching report stops it first,
        // OnTimerFinished closes the loading popup and shows a toast.
        mTimerTask.postDelayed(6000, -1);

        // Only the literal string "null" triggers the fallback title; an empty name is set as is.
        if (!TextUtils.isEmpty(deviceItem.getDeviceName()) && deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.home_tip47);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        // Each path's closed-state bitmap is kept in a field and given to that view's
        // BitmpTouchChecker, and it stays there after the image changes to the open drawable.
        Bitmap oneClose = BitmapFactory.decodeResource(getResources(), R.drawable.threeswitch_one_close);
        switch_one = oneClose;
        switchOne.setTouchChecker(new BitmpTouchChecker(oneClose));
        Bitmap twoClose = BitmapFactory.decodeResource(getResources(), R.drawable.threeswitch_two_close);
        switch_two = twoClose;
        switchTwo.setTouchChecker(new BitmpTouchChecker(twoClose));
        Bitmap threeClose = BitmapFactory.decodeResource(getResources(), R.drawable.threeswitch_three_close);
        switch_three = threeClose;
        switchThree.setTouchChecker(new BitmpTouchChecker(threeClose));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, because getLocationOnScreen only gives a meaningful position after layout,
        // and layout is done by the first focus gain.
        if (isFirst) {
            isFirst = false;
            location = new int[2];
            switchOne.getLocationOnScreen(location);
            left = location[0];
            width = switchOne.getWidth();
            // Shows the loading popup and sends the A007 state query. The popup is closed by a
            // matching 1200 failure, a 1017 report or the timer finishing.
            PromptPopUtil.getInstance().showLoad(this);
            hashMap.put("bizCode","A007");
            hashMap.put("targetMac",deviceItem.getGateWayMac());
            hashMap.put("deviceType",deviceItem.getDeviceType());
            hashMap.put("childMac",deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void initInjector() {
        // Fills the @Inject fields, mPresenter and subDeviceInfoDao, through the activity
        // component.
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.timing, R.id.right, R.id.switchOne, R.id.switchTwo, R.id.switchThree,
            R.id.oneName, R.id.twoName, R.id.threeName, R.id.closeAll, R.id.openAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchTimingActivity.class);
                break;
            case R.id.openAll:
                // Skipped while the last report had all three paths on. Otherwise it sends A008
                // with action "1" and endpointId "255" instead of a single path number, recorded
                // as action 8.
                if (!isOpenAll) {
                    action = 8;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.closeAll:
               // Mirror of openAll: skipped while all paths report off, otherwise A008 with action
               // "0" and endpointId "255", recorded as action 9.
               if (!isCloseAll) {
                   action = 9;
                   hashMap.put("bizCode","A008");
                   hashMap.put("action","0");
                   hashMap.put("CommandType","0106");
                   hashMap.put("endpointId","255");
                   mPresenter.subDevice(hashMap);
               }
                break;
            case R.id.oneName:
                // The TextWatcher copies every edit into oneName. The confirm button rejects an
                // empty name with a toast; otherwise it records path 1 and action 10, requests the
                // rename and closes the popup.
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        oneName = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(oneName)) {
                            ToastUtils.showShort(R.string.device_add_tip55);
                        } else {
                            newName = oneName;
                            endPoint = 1;
                            action = 10;
                            mPresenter.changeSubDeviceName(deviceItem.getMac(),oneName,1);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    }
                });
                break;
            case R.id.twoName:
                // Same flow as path one, for path 2 with twoName and action 11.
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        twoName = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(twoName)) {
                            ToastUtils.showShort(R.string.device_add_tip55);
                        } else {
                            newName = twoName;
                            endPoint = 2;
                            action = 11;
                            mPresenter.changeSubDeviceName(deviceItem.getMac(),twoName,2);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    }
                });
                break;
            case R.id.threeName:
                // Same flow as path one, for path 3 with threeName and action 12.
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        threeName = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(threeName)) {
                            ToastUtils.showShort(R.string.device_add_tip55);
                        } else {
                            newName = threeName;
                            endPoint = 3;
                            action = 12;
                            mPresenter.changeSubDeviceName(deviceItem.getMac(),threeName,3);
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    }
                });
                break;
            case R.id.switchOne:
                // Only a known off state (0) sends an on command; 1 and the initial -1 before any
                // report both send off.
                if (switchOneState == 0) { //节点当前为关
                    action = 2;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                } else {
                    action = 3;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.switchTwo:
                // Same rule as switchOne for endpoint "2": state 0 sends on as action 4, anything
                // else sends off as action 5.
                if (switchTwoState == 0) {
                    action = 4;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);
                } else {
                    action = 5;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);

                }
                break;
            case R.id.switchThree:
                // Same rule for endpoint "3": state 0 sends on as action 6, anything else sends
                // off as action 7.
                if (switchThreeState == 0) {
                    action = 6;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","3");
                    mPresenter.subDevice(hashMap);
                } else {
                    action = 7;
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","3");
                    mPresenter.subDevice(hashMap);
                }
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        // On success nothing changes here, because the images follow 1017 reports in onMessage.
        // Error 1303 refreshes the token so refreshTokenCallBack can send the request again; other
        // codes go to CommonDateUtil.dealErrorCode with the caller.
        int errorCode = dataResponse.getErrorCode();
        switch (errorCode) {
            case 0:
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
                break;
        }
    }

    /**
     * x screen position of switchOne, taken on first window focus.
     */
    private int left;

    @Override
    public void changeSubDeviceNameCallBack(DataResponse Response) {
        int errorCode = Response.getErrorCode();
        // Rebuilds the stored comma list from the three names with the renamed slot replaced.
        // Example: names {"A","B","C"}, endPoint 2 and newName "X" set names[1] and the second
        // label to "X", then save "A,X,C" under the device MAC.
        if (Response.getErrorCode() == 0) {
            // names is null when the intent's name list was empty, so the current label texts
            // stand in for it.
            if (names == null) {
                names = new String[]{one_Name.getText().toString(), two_Name.getText().toString(), three_Name.getText().toString()};
            }
            if (endPoint == 1) {
                names[0] = newName;
                one_Name.setText(newName);
                newName += "," + names[1]+ "," + names[2];
            }
            else if (endPoint == 2) {
                names[1] = newName;
                two_Name.setText(newName);
                newName = names[0] + "," + newName+ "," + names[2];
            }
            else {
                names[2] = newName;
                three_Name.setText(newName);
                newName = names[0] + "," + names[1]+ "," + newName;
            }
            subDeviceInfoDao.upDateSubDeviceInfo(deviceItem.getMac(),newName);
        } else {
            // 1302 and 1304 exit the app. 1303 refreshes the token, and the rename is sent again
            // through action. Other codes show their message in a toast.
            switch (errorCode) {
                case 1302:
                case 1304:
                    CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                    break;
                case 1303:
                    mPresenter.refreshToken();
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(Response.getErrorCode()));
                    break;
            }
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse baseModel) {
        // On success the new accessToken is saved and the request named by action is sent again.
        // Any code other than 0 and 1305 is ignored.
        switch (baseModel.getErrorCode()) {
            case 0:
                // The response data is cast to a string map holding accessToken.
                Map<String, String> msg = (Map<String, String>) baseModel.getData();
                SPUtils.getInstance().put("accessToken", msg.get("accessToken"));
                // Action 1 puts the query keys again. Actions 2 to 9 put the A008 keys of the
                // matching tap again: on or off, with endpointId "1", "2", "3", or "255" for all
                // paths.
                if (action == 1) {
                    hashMap.put("bizCode","A007");
                    hashMap.put("targetMac",deviceItem.getGateWayMac());
                    hashMap.put("deviceType",deviceItem.getDeviceType());
                    hashMap.put("childMac",deviceItem.getMac());
                    mPresenter.subDevice(hashMap);
                } else if (action == 2) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                } else if (action == 3) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","1");
                    mPresenter.subDevice(hashMap);
                } else if (action == 4) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);
                } else if(action == 5) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","2");
                    mPresenter.subDevice(hashMap);
                } else if (action == 6) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","3");
                    mPresenter.subDevice(hashMap);
                }else if (action == 7) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","3");
                    mPresenter.subDevice(hashMap);
                } else if (action == 8) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","1");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                } else if (action == 9) {
                    hashMap.put("bizCode","A008");
                    hashMap.put("action","0");
                    hashMap.put("CommandType","0106");
                    hashMap.put("endpointId","255");
                    mPresenter.subDevice(hashMap);
                } else if (action == 10) {
                    // Renames reuse the last text typed for that path, not newName.
                    mPresenter.changeSubDeviceName(deviceItem.getMac(),oneName,1);
                } else if (action == 11) {
                    mPresenter.changeSubDeviceName(deviceItem.getMac(),twoName,2);
                } else if (action == 12) {
                    mPresenter.changeSubDeviceName(deviceItem.getMac(),threeName,3);
                }
                break;
            // 1305 exits the app.
            case 1305:
                CommonUtil.exitApp(baseModel.getErrorCode(), CodeLine.getCaller());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        // Both cases drop events whose child MAC differs from this device's MAC, so reports for
        // other sub-devices leave this screen unchanged.
        switch (eventMessage.getCode()) {
            case 1200:
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) eventMessage.getData();
                if (!state.getChildMac().equals(deviceItem.getMac())) return;
                // A stateCode other than "0" ends the wait with a toast. "0" leaves the popup and
                // timer running until a 1017 report arrives.
                if(!state.getStateCode().equals("0")){
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            case 1017:
                // A 1017 report carries one path's state. It ends the wait, stores the state by
                // MAC, and updates only that path's label and image.
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) return;
                    PromptPopUtil.getInstance().dismissPop();
                    mTimerTask.stopPostDelay();
                    subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(),subDeviceInfo.getMac());
                     // Endpoints 1 and 2 are matched; any other id updates the third path.
                     if (subDeviceInfo.getEndPointId() == 1) {
                        // An empty name in the report keeps the current label.
                        if (!TextUtils.isEmpty(subDeviceInfo.getName())) {
                            one_Name.setText(subDeviceInfo.getName());
                        }
                        switchOneState = subDeviceInfo.getState();
                        // 0 means off; any other state is stored as 1, so the check below only
                        // ever sees 0, 1 or -1.
                        if (subDeviceInfo.getState() == 0) { //关
                            switchOneState = 0;
                            switchOne.setImageResource(R.drawable.threeswitch_one_close);
                       } else {
                            switchOneState = 1;
                            switchOne.setImageResource(R.drawable.threeswitch_one_open);
                      }
                  } else if (subDeviceInfo.getEndPointId() == 2) {
                        if (!TextUtils.isEmpty(subDeviceInfo.getName())) {
                            two_Name.setText(subDeviceInfo.getName());
                        }
                        switchTwoState = subDeviceInfo.getState();
                        if (subDeviceInfo.getState() == 0) { //关
                            switchTwoState = 0;
                            switchTwo.setImageResource(R.drawable.threeswitch_two_close);
                       } else {
                            switchTwoState = 1;
                            switchTwo.setImageResource(R.drawable.threeswitch_two_open);
                        }
                } else {
                        if (!TextUtils.isEmpty(subDeviceInfo.getName())) {
                            three_Name.setText(subDeviceInfo.getName());
                        }
                        switchThreeState = subDeviceInfo.getState();
                        if (subDeviceInfo.getState()== 0) { //关
                            switchThreeState = 0;
                            switchThree.setImageResource(R.drawable.threeswitch_three_close);
                       } else {
                            switchThreeState = 1;
                            switchThree.setImageResource(R.drawable.threeswitch_three_open);
                       }
                }

                // Sets the all buttons from the three states: all 0 highlights close-all and all 1
                // highlights open-all. Mixed states, or a path still at -1 (for example 1, 0, -1),
                // clear both flags so either all button can be tapped.
                if (switchOneState == 0 && switchTwoState == 0 && switchThreeState == 0) {
                    isCloseAll = true;
                    isOpenAll = false;
                    openAll.setImageResource(R.drawable.switch_all_off);
                    closeAll.setImageResource(R.drawable.switch_all_on);
                } else if (switchOneState == 1 && switchTwoState == 1 && switchThreeState == 1) {
                    isOpenAll = true;
                    isCloseAll = false;
                    openAll.setImageResource(R.drawable.switch_all_on);
                    closeAll.setImageResource(R.drawable.switch_all_off);
                } else {
                    isCloseAll = false;
                    isOpenAll = false;
                    openAll.setImageResource(R.drawable.switch_all_off);
                    closeAll.setImageResource(R.drawable.switch_all_off);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started in initView, as onMessage does once a report arrives.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long value) {

    }
}
