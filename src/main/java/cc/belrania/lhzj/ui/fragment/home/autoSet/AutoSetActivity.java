/*
 * Edits or creates a multi-device linkage: its name, cover image, trigger conditions, actions, an
 * optional execution time window and a show-on-home switch. initView picks edit mode when a
 * linkage Parcelable arrives in the extras (flag 1; conditions and actions are fetched through the
 * presenter) or create mode when there are no extras (flag 0; a random cover is fetched). Child
 * screens return their edits as EventBus messages. onMessage merges these into tiggerList,
 * actionList and holdList, then calls initRecycle and check to refresh the views. Saving in
 * onClick sends either a diff map to multilinkageM or full lists to multiLinkage, and every
 * presenter callback branches on the response error code.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.AutoSetActionAdapter;
import cc.belrania.lhzj.adapter.AutoSetTiggerAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiLinkage;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SwipeItemLayout;
import cc.belrania.lhzj.ui.fragment.home.actionList.ActionListActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.ConditionListActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.chooseValue.ChooseValueActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.setCondition.SetConditionActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.timeSet.TimeSetActivity;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marked with BindEventBus. onMessage is a main-thread subscriber that receives the conditions,
 * actions, cover paths and time windows chosen on the screens this activity starts, and the
 * remaining public callbacks are the view side of AutoSetContract.
 */
@BindEventBus
public class AutoSetActivity extends BaseActivity<AutoSetPresenter> implements AutoSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.manual_auto_bg)
    ImageView manual_auto_bg;
    @BindView(R.id.manual_auto_name)
    TextView manual_auto_name;
    @BindView(R.id.show_home_switch)
    ImageView show_home_switch;
    @BindView(R.id.timeLayout)
    RelativeLayout timeLayout;
    @BindView(R.id.condition_tip)
    TextView condition_tip;
    @BindView(R.id.actionTip)
    TextView actionTip;
    @BindView(R.id.triggerRecycler)
    RecyclerView triggerRecycler;
    @BindView(R.id.actionRecycler)
    RecyclerView actionRecycler;
    @BindView(R.id.timeLimit)
    TextView timeLimit;
    /**
     * Rebuilt on every showPopWindow call, so this only ever refers to the most recent name popup,
     * which is the one dismissPop closes.
     */
    private PopupWindow popupWindow;
    private View view;
    private EditText editText;
    private AutoSetTiggerAdapter tiggerAdapter;
    private AutoSetActionAdapter actionAdapter;
    /**
     * The camera and photo codes route results in onActivityResult, and the two storage codes
     * route onRequestPermissionsResult. Keep the four values distinct, or one switch would take
     * another's branch.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PHOTO = 101;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Written by gotoSystemCamera and read again in the REQUEST_CAMERA branch of onActivityResult,
     * so it must survive between launching the camera and receiving its result.
     */
    private File tempFile;
    /**
     * Only ever receives the one newly created linkage, which is passed to the DAO in
     * linkageCallBack just before finishing.
     */
    private ArrayList<MultiLinkage> linkageList = new ArrayList<>();
    @BindView(R.id.auto_delete)
    LinearLayout auto_delete;
    /**
     * Trigger conditions shown in triggerRecycler. In edit mode, deleted rows stay in this list
     * with modifyType 1 so that the save can report them to the server, and initRecycle and check
     * skip such rows.
     */
    private ArrayList<MultiLinkageCondition> tiggerList = new ArrayList<>();
    /**
     * Rebuilt from tiggerList and holdList on each save press and sent as the condition list. It
     * is cleared first so that repeated presses do not accumulate rows.
     */
    private ArrayList<MultiLinkageCondition> eidtTiggerList = new ArrayList<>();
    /**
     * Holds the execution time window condition (tableType 2). Every reader uses index 0 only, and
     * the code adds to it only after it is empty or has been cleared.
     */
    private ArrayList<MultiLinkageCondition> holdList = new ArrayList<>();
    private ArrayList<MultiLinkageCondition> conditions = new ArrayList<>();
    /**
     * Replaced wholesale by actionsCallBack, which is why every change is followed by setNewData:
     * the adapter must be pointed at the current list object.
     */
    private ArrayList<MultiLinkageAction> actionList = new ArrayList<>();
    private ArrayList<MultiLinkageAction> editActionList = new ArrayList<>();
    /**
     * Cover image path relative to Constant.IMAGE_HOST. It is set from the edited linkage's icon,
     * a random scene image, or event 1052. In edit mode it is compared with the original icon to
     * decide whether to send an icon change.
     */
    private String path = null;
    /**
     * Last name confirmed in the popup. It only reaches manual_auto_name and map after
     * linkageNameRepeatCallBack reports success.
     */
    private String sceneName = "";
    private RequestOptions requestOptions;
    /**
     * Text for timeLimit. dealTime appends to it without clearing, so callers clear it first when
     * a new window replaces the old one.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * The linkage being edited, or an empty one in create mode that linkageCallBack fills with the
     * server id, name, icon and flags.
     */
    private MultiLinkage linkage = null;
    /**
     * 1 for editing an existing linkage and 0 for creating one. It stays -1 until initView
     * decides, and both onClick's save path and check branch on it.
     */
    private int flag = -1;
    /**
     * Request body for multilinkageM. It is never cleared here, so entries from an earlier save
     * attempt or from linkageNameRepeatCallBack remain for the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    private String gateWayMac = "";
    /**
     * Filled by mActivityComponent.inject in initInjector. It is used only to store the new
     * linkage locally after a successful create.
     */
    @Inject
    public MultiLinkageDao linkageDao;
    /**
     * State of the show-on-home switch. It starts true when the edited linkage has flag 1 and is
     * copied into linkage's flag only in linkageCallBack.
     */
    private boolean isSHow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same options give every Glide cover load in this class a default_icon placeholder
        // and error image.
        requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_icon)
                .placeholder(R.drawable.default_icon);
        Bundle extras = getIntent().getExtras();
        // Any extras put the screen in edit mode. With no extras at all, the screen starts a
        // brand-new linkage.
        if (extras != null) {
            linkage = extras.getParcelable("linkage");
            if (linkage != null) {
                title.setText(R.string.home_tip109);
                flag = 1;
                // The cover is loaded only when an icon exists. path then holds the original icon,
                // so the save step can tell whether the user picked a different one.
                if (!TextUtils.isEmpty(linkage.getIcon())) {
                    path = linkage.getIcon();
                    Glide.with(this).load(Constant.IMAGE_HOST + path).apply(requestOptions).into(manual_auto_bg);
                }
                if (!TextUtils.isEmpty(linkage.getName())) {
                    manual_auto_name.setText(linkage.getName());
                }
                // Both requests are asynchronous. conditionsCallBack and actionsCallBack fill
                // holdList, tiggerList and actionList later, after the adapters below already
                // exist.
                mPresenter.conditions(linkage.getId());
                mPresenter.actions(linkage.getId());
                // A linkage flag of 1 turns the show-on-home switch on. Any other value leaves it
                // off with the default image from the layout.
                if (linkage.getFlag() == 1) {
                    isSHow = true;
                    show_home_switch.setImageResource(R.drawable.choose_one);
                }
                // The delete entry appears only for an existing linkage, since multiLinkageD needs
                // linkage's id.
                auto_delete.setVisibility(View.VISIBLE);
            }
        } else {
            title.setText(R.string.home_tip21);
            flag = 0;
            linkage = new MultiLinkage();
            // In create mode, only a random cover is fetched. linkageImagesCallBack picks one of
            // the returned images.
            mPresenter.linkageImages();
        }

        // The title bar's right icon is replaced by a save text button, which the rightText case
        // of onClick handles.
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        // Runs while both lists are still empty, so both tip views start visible until data or
        // events arrive.
        initRecycle();
        tiggerAdapter = new AutoSetTiggerAdapter(R.layout.item_autoset_tigger, tiggerList);
        triggerRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The swipe touch listener lets rows slide open to reveal their delete child view, which
        // the child click handler below handles.
        triggerRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        triggerRecycler.setAdapter(tiggerAdapter);
        // Nested scrolling is off because the list sits inside an outer scrolling layout and
        // should scroll with the page.
        triggerRecycler.setNestedScrollingEnabled(false);
        tiggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiLinkageCondition linkageCondition = tiggerList.get(position);
                switch (view.getId()) {
                    case R.id.delete:
                        // A row with modifyType 0 exists only locally and is removed outright. A
                        // row with 2 or -1 came from the server, so it is kept and marked 1 for
                        // the edit-mode save. For example, a loaded row (-1) becomes 1, stays in
                        // tiggerList, and is then hidden by initRecycle.
                        if (linkageCondition.getModifyType() == 0) {
                            tiggerList.remove(linkageCondition);
                        } else if (linkageCondition.getModifyType() == 2 || linkageCondition.getModifyType() == -1) {
                            linkageCondition.setModifyType(1);
                        }
                        // check runs before the refresh because removing the last time trigger
                        // (propertyType 1) changes how the time row is styled.
                        check();
                        tiggerAdapter.notifyDataSetChanged();
                        initRecycle();
                        break;
                    case R.id.add_action_lay:
                        // The editor depends on propertyType: 1 opens SetConditionActivity with
                        // action 6, 14 opens ChooseTriggerActivity, and 11 or 12 open
                        // ChooseValueActivity. Any other type opens nothing.
                        Bundle bundle1 = new Bundle();
                        if (linkageCondition.getPropertyType() == 1) {
                            // A row not yet saved is tagged with flag 2. When event 1053 returns a
                            // time trigger with flag 2, onMessage updates the rows carrying that
                            // tag and resets their flag to 0.
                            if (linkageCondition.getModifyType() == 0) {
                                linkageCondition.setFlag(2);
                            }
                            bundle1.putInt("action", 6);
                            bundle1.putParcelable("tigger", linkageCondition);
                            ActivityUtils.startActivity(bundle1, SetConditionActivity.class);
                        } else if (linkageCondition.getPropertyType() == 14) {
                            bundle1.putParcelable("tigger", linkageCondition);
                            ActivityUtils.startActivity(bundle1, ChooseTriggerActivity.class);
                        } else if (linkageCondition.getPropertyType() == 11 || linkageCondition.getPropertyType() == 12) {
                            bundle1.putParcelable("tigger", linkageCondition);
                            ActivityUtils.startActivity(bundle1, ChooseValueActivity.class);
                        }
                        break;
                }
            }
        });

        actionAdapter = new AutoSetActionAdapter(R.layout.item_autoset_tigger, actionList);
        actionRecycler.setLayoutManager(new LinearLayoutManager(this));
        actionRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        actionRecycler.setAdapter(actionAdapter);
        actionRecycler.setNestedScrollingEnabled(false);
        actionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiLinkageAction linkageAction = actionList.get(position);
                switch (view.getId()) {
                    // Uses the same delete rule as triggers. Unlike the trigger handler, it does
                    // not call check, because check only looks at triggers.
                    case R.id.delete:
                        if (linkageAction.getModifyType() == 0) {
                            actionList.remove(linkageAction);
                        } else if (linkageAction.getModifyType() == 2 || linkageAction.getModifyType() == -1) {
                            linkageAction.setModifyType(1);
                        }
                        actionAdapter.notifyDataSetChanged();
                        initRecycle();
                        break;
                    case R.id.add_action_lay:
                        Bundle bundle1 = new Bundle();
                        // Type 5 opens ChooseTriggerActivity with action 1, after forcing
                        // deviceType to "CF". Type 1 opens CoverSetActivity with the current
                        // type-1 selection. Any other type goes to ChooseTriggerActivity for
                        // "wc0101" or otherwise to CommSetActionActivity.
                        if (linkageAction.getType() == 5) {
                            linkageAction.setDeviceType("CF");
                            bundle1.putInt("action", 1);
                            bundle1.putParcelable("linkageAction", linkageAction);
                            ActivityUtils.startActivity(bundle1, ChooseTriggerActivity.class);
                        } else if (linkageAction.getType() == 1) {
                            // New type-1 rows get flag 2, so the 1054 branch of onMessage can find
                            // the row being edited by that tag and clear it afterwards.
                            if (linkageAction.getModifyType() == 0) {
                                linkageAction.setFlag(2);
                            }
                            bundle1.putInt("flag", 1);
                            bundle1.putParcelable("linkageAction", linkageAction);
                            bundle1.putParcelableArrayList("linkageActions", getCheckAction());
                            ActivityUtils.startActivity(bundle1, CoverSetActivity.class);
                        } else {
                            bundle1.putInt("flag", 2);
                            bundle1.putParcelable("linkageAction", linkageAction);
                            // For action types other than 1 and 5, deviceType must be non-null
                            // here, since equals is called on it directly.
                            if (linkageAction.getDeviceType().equals("wc0101")) {
                                ActivityUtils.startActivity(bundle1, ChooseTriggerActivity.class);
                            } else {
                                // CommSetActionActivity takes a DeviceItem, so one is assembled
                                // from the action's own device type, model, gateway, device id and
                                // label.
                                DeviceItem deviceItem = new DeviceItem();
                                deviceItem.setDeviceType(linkageAction.getDeviceType());
                                deviceItem.setModelId(linkageAction.getModelId());
                                deviceItem.setGateWayMac(linkageAction.getGatewayMac());
                                deviceItem.setId(linkageAction.getDevId());
                                deviceItem.setName(linkageAction.getLabel());
                                bundle1.putParcelable("deviceItem", deviceItem);
                                ActivityUtils.startActivity(bundle1, CommSetActionActivity.class);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initRecycle() {
        // A list counts as present only if at least one row is not marked 1. Otherwise its
        // recycler is hidden and its tip view is shown instead. For example, two triggers both
        // marked 1 show condition_tip and hide triggerRecycler.
        boolean haveCondition = false;
        boolean haveAction = false;
        for (MultiLinkageCondition linkageCondition : tiggerList) {
            if (linkageCondition.getModifyType() != 1) {
                haveCondition = true;
                break;
            }
        }
        for (MultiLinkageAction multiLinkageAction : actionList) {
            if (multiLinkageAction.getModifyType() != 1) {
                haveAction = true;
                break;
            }
        }
        if (haveCondition) {
            condition_tip.setVisibility(View.GONE);
            triggerRecycler.setVisibility(View.VISIBLE);
        } else {
            condition_tip.setVisibility(View.VISIBLE);
            triggerRecycler.setVisibility(View.GONE);
        }
        if (haveAction) {
            actionTip.setVisibility(View.GONE);
            actionRecycler.setVisibility(View.VISIBLE);
        } else {
            actionTip.setVisibility(View.VISIBLE);
            actionRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 调出名称更改对话框
     */
    private void showPopWindow() {
        // A fresh layout and PopupWindow are created on every call, so earlier text is never
        // carried over into the edit box.
        view = LayoutInflater.from(this).inflate(R.layout.popup_edit_scene_name, null);
        // Returning false means the listener consumes nothing, so touches still reach the popup's
        // child views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable is required for the EditText inside a PopupWindow to take keyboard input.
        popupWindow.setFocusable(true);
        editText = view.findViewById(R.id.name);
        // Input is filtered as it is typed by CustomCoinNameFilter built with 36, so the OK
        // handler below only checks the trimmed length.
        editText.setFilters(new InputFilter[]{new CustomCoinNameFilter(36)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and closes the popup. A single character shows a
                // toast and returns early, leaving the popup open for correction. Longer names go
                // to linkageNameRepeat, and the label changes only in linkageNameRepeatCallBack.
                sceneName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(sceneName)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                } else if (sceneName.length() == 1) {
                    ToastUtils.showShort(R.string.device_add_tip268);
                    return;
                } else {
                    mPresenter.linkageNameRepeat(sceneName);
                }
                dismissPop();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // The popup is full-screen (MATCH_PARENT both ways) and centred on this window.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //隐藏apopup
    private void dismissPop() {
        // The guard makes this a no-op when no popup has been created yet or it is already closed,
        // so the cancel and OK paths can both call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取选中的动作
     */
    private ArrayList<MultiLinkageAction> getCheckAction() {
        // Collects the type-1 actions that are not marked 1. ActionListActivity and
        // CoverSetActivity receive this list as "linkageActions", so they see the current type-1
        // selection.
        ArrayList<MultiLinkageAction> linkageActions = new ArrayList<>();
        for (MultiLinkageAction multiLinkageAction : actionList) {
            if (multiLinkageAction.getModifyType() != 1 && multiLinkageAction.getType() == 1) {
                linkageActions.add(multiLinkageAction);
            }
        }
        return linkageActions;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.rightText, R.id.set_cover, R.id.manual_auto_name,
            R.id.iv_manual_edit, R.id.auto_delete, R.id.add_condition,
            R.id.show_home_switch, R.id.condition_tip, R.id.actionTip,
            R.id.setAction, R.id.timeLayout})
    public void onClick(View view) {
        // The click cases that launch screens share this bundle. The cover popup's third option
        // builds its own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.manual_auto_name:
            case R.id.iv_manual_edit:
                showPopWindow();
                break;
            case R.id.rightText:
                // The checks run in order: name first (an empty name reopens the popup), then any
                // trigger, then any action. These size checks also count rows marked 1, so edit
                // mode repeats them below on the non-deleted rows.
                if (TextUtils.isEmpty(manual_auto_name.getText().toString())) {
                    showPopWindow();
                } else if (tiggerList.size() == 0) {
                    ToastUtils.showShort(R.string.device_add_tip253);
                } else if (actionList.size() == 0) {
                    ToastUtils.showShort(R.string.home_tip26);
                } else {
                    // Both outgoing lists are cleared so that pressing save again after a failed
                    // request rebuilds them instead of appending duplicates.
                    editActionList.clear();
                    eidtTiggerList.clear();
                    if (flag == 1) {//编辑已有联动
                        ArrayList<MultiLinkageCondition> list = new ArrayList<>();
                        // Only rows changed since loading (modifyType 0, 1 or 2) are sent. Rows
                        // marked 1 are also counted. For example, three triggers all marked 1 give
                        // list size 3, which equals tiggerList's size, so a toast is shown and
                        // nothing is sent.
                        for (MultiLinkageCondition linkageCondition : tiggerList) {
                            if (linkageCondition.getModifyType() != -1) {
                                eidtTiggerList.add(linkageCondition);
                            }
                            if (linkageCondition.getModifyType() == 1) { //删除的条件
                                list.add(linkageCondition);
                            }
                        }
                        if (list.size() == tiggerList.size()) {
                            ToastUtils.showShort(R.string.device_add_tip253);
                            return;
                        }
                        // Applies the same rule to actions: only changed rows are sent, and a save
                        // where every action is marked 1 is refused with a toast.
                        ArrayList<MultiLinkageAction> linkageActions = new ArrayList<>();
                        for (MultiLinkageAction multiLinkageAction : actionList) {
                            if (multiLinkageAction.getModifyType() != -1) {
                                editActionList.add(multiLinkageAction);
                            }
                            if (multiLinkageAction.getModifyType() == 1) {
                                linkageActions.add(multiLinkageAction);
                            }
                        }
                        if (linkageActions.size() == actionList.size()) {
                            ToastUtils.showShort(R.string.home_tip26);
                            return;
                        }
                    }
                    if (flag == 1) {//编辑已有联动
                        // The map carries the id, plus icon and name only when they differ from
                        // the loaded linkage. Either change also sets modifyType 2. A name may
                        // already be in the map from linkageNameRepeatCallBack.
                        map.put("id", linkage.getId());
                        if (!TextUtils.isEmpty(path)) {
                            if (!path.equals(linkage.getIcon())) {
                                map.put("icon", path);
                                map.put("modifyType", 2);
                            }
                        }
                        String trim = manual_auto_name.getText().toString().trim();
                        if (!trim.equals(linkage.getName())) {
                            map.put("name", trim);
                            map.put("modifyType", 2);
                        }
                        if (eidtTiggerList.size() != 0) {
                            map.put("conditionDtos", eidtTiggerList);
                        }
                        // The time window is appended only when it was added locally (0) or
                        // changed (2). A window loaded unchanged (-1) is left out of
                        // conditionDtos.
                        if (holdList.size() != 0) {//执行时间段
                            if (holdList.get(0).getModifyType() == 2 || holdList.get(0).getModifyType() == 0) {
                                eidtTiggerList.addAll(holdList);
                                map.put("conditionDtos", eidtTiggerList);
                            }

                        }
                        if (editActionList.size() != 0) {
                            map.put("actionDtos", editActionList);
                        }
                        mPresenter.multilinkageM(map);
                    } else {
                        // In create mode, every trigger, the time window and every action are sent
                        // in full, with no modifyType filtering.
                        eidtTiggerList.addAll(tiggerList);
                        boolean needAdd = false;
                        // When no time window exists and no trigger has conditionType 1, a window
                        // is built with the same fields that check uses. Because it stays in
                        // holdList, a repeated save reuses it instead of adding a second one.
                        if (holdList.size() == 0) {
                            needAdd = true;
                            for (MultiLinkageCondition linkageCondition : eidtTiggerList) {//添加条件里没有执行时间段,默认添加一个
                                if (linkageCondition.getConditionType() == 1) {
                                    needAdd = false;
                                    break;
                                }
                            }
                            if (needAdd) {
                                MultiLinkageCondition condition = new MultiLinkageCondition();
                                condition.setTableType(2);
                                condition.setPropertyType(2);
                                condition.setCompareType(11);
                                condition.setWeek(0x7F);
                                condition.setPropertyOne("000000");
                                condition.setPropertyTwo("235900");
                                condition.setConditionType(1);
                                holdList.add(condition);
                            }
                        }
                        eidtTiggerList.addAll(holdList);
                        editActionList.addAll(actionList);
                        mPresenter.multiLinkage(manual_auto_name.getText().toString().trim(), path
                                , 1, eidtTiggerList, editActionList);
                    }
                }
                break;
            case R.id.add_condition:
            case R.id.condition_tip:
                ActivityUtils.startActivity(bundle, ConditionListActivity.class);
                break;
            case R.id.timeLayout:
                // The current window, if any, is handed to TimeSetActivity for editing. The chosen
                // window comes back through event 1048 in onMessage.
                if (holdList.size() != 0) {
                    bundle.putParcelable("linkageThreshold", holdList.get(0));
                }
                ActivityUtils.startActivity(bundle, TimeSetActivity.class);
                break;
            case R.id.actionTip:
            case R.id.setAction:
                // ActionListActivity receives action 1 and the current type-1 selection. Picked
                // actions return through event 1054.
                bundle.putInt("action", 1);
                bundle.putParcelableArrayList("linkageActions", getCheckAction());
                ActivityUtils.startActivity(bundle, ActionListActivity.class);
                break;
            case R.id.show_home_switch:
                // Only the switch image and isSHow change here. The value reaches the linkage only
                // through linkageCallBack, and the edit-mode map does not include it.
                if (isSHow) {
                    isSHow = false;
                    show_home_switch.setImageResource(R.drawable.unchoose_one);
                } else {
                    isSHow = true;
                    show_home_switch.setImageResource(R.drawable.choose_one);
                }
                break;
            case R.id.set_cover:
                // Offers three choices: take a photo, pick from the gallery, or choose a preset
                // cover through CoverSetActivity. Each choice closes the chooser popup.
                PromptPopUtil.getInstance().showChooseImg(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera path needs write storage permission. When it is missing,
                        // permission is requested and onRequestPermissionsResult opens the camera
                        // once it is granted.
                        if (ContextCompat.checkSelfPermission(AutoSetActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AutoSetActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            try {
                                gotoSystemCamera(REQUEST_CAMERA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        PromptPopUtil.getInstance().dismissPop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery path needs read storage permission. A grant resumes the flow
                        // in onRequestPermissionsResult with gotoSystemPhoto.
                        if (ContextCompat.checkSelfPermission(AutoSetActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AutoSetActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            try {
                                gotoSystemPhoto(REQUEST_PHOTO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        PromptPopUtil.getInstance().dismissPop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 2);
                        bundle.putParcelable("linkage", linkage);
                        ActivityUtils.startActivity(bundle, CoverSetActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.auto_delete://删除联动
                // After the user confirms, the delete request is sent for linkage's id.
                // multiLinkageDCallBack closes the screen on success.
                PromptPopUtil.getInstance().showRemoveSmart(this, getString(R.string.home_tip125), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.multiLinkageD(linkage.getId());
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
        }
    }

    /**
     * 进入系统相机
     */
    private void gotoSystemCamera(int requestCamera) throws IOException {
        // Always uses the same file name, so each capture overwrites the previous temporary image.
        tempFile = CommonDateUtil.createFileIfNeed("lohe_head_image.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //拍照保存的路径
        if (Build.VERSION.SDK_INT > 23) {
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "cc.belrania.lhzj.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Passes the standard video quality extra with value 1 along with the capture request.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(intent, requestCamera);
    }

    private void gotoSystemPhoto(int requestCode) {
        // The pick intent is wrapped in a chooser so the user can select which gallery app to use.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.persondetail_choosePic)), requestCode);
    }

    /**
     * Continues the camera or gallery flow only when the first permission result is a grant. A
     * denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        gotoSystemCamera(REQUEST_CAMERA);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoSystemPhoto(REQUEST_PHOTO);
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The gallery branch checks only that data is non-null, not resultCode. A cancelled
            // pick normally returns null data and is ignored.
            case REQUEST_PHOTO:
                if (data != null) {
                    Uri uri = data.getData();
                    crop(uri);
                }
                break;
            case REQUEST_CAMERA:
                // The camera branch needs RESULT_OK and an available SD card before it passes the
                // captured file on.
                if (resultCode == Activity.RESULT_OK) {
                    if (CommonDateUtil.hasSdcard()) {
                        // The image is re-read through the file written by gotoSystemCamera,
                        // because a capture with EXTRA_OUTPUT stores the picture there instead of
                        // returning it in data.
                        Uri imageUri = Uri.fromFile(tempFile);
                        if (imageUri == null) {
                            return;
                        }
                        crop(imageUri);
                    } else {
                        Toast.makeText(this, R.string.persondetail_noSD, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void crop(Uri uri) {
        // Sends the image to HeadSettingActivity with type 3 using startActivity, so no result
        // comes back here. A new cover path arrives only through the 1052 event.
        Intent intent = new Intent();
        intent.setClass(this, HeadSettingActivity.class);
        intent.setData(uri);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * 根据传递不同的数据，编辑显示UI
     */
    private void check() {
        // Edit mode: if any trigger not marked 1 has propertyType 1, the time row text is set and
        // holdList[0] is created or overwritten with the default window. An existing window is
        // marked 2 so the next save sends it. Otherwise only the time row is restyled.
        if (flag == 1) {
            boolean haveTime = false;
            for (MultiLinkageCondition linkageCondition : tiggerList) {
                if (linkageCondition.getModifyType() != 1) {
                    if (linkageCondition.getPropertyType() == 1) {
                        haveTime = true;
                        break;
                    }
                }

            }
            if (haveTime) {
                timeLimit.setText(R.string.device_add_tip235);
                if (holdList.size() == 0) {
                    MultiLinkageCondition condition = new MultiLinkageCondition();
                    condition.setTableType(2);
                    condition.setPropertyType(2);
                    condition.setConditionType(1);
                    condition.setCompareType(11);
                    condition.setWeek(0x7F);
                    condition.setPropertyOne("000000");
                    condition.setPropertyTwo("235900");
                    holdList.add(condition);
                } else {
                    MultiLinkageCondition condition = holdList.get(0);
                    condition.setTableType(2);
                    condition.setPropertyType(2);
                    condition.setConditionType(1);
                    condition.setModifyType(2);
                    condition.setCompareType(11);
                    condition.setWeek(0x7F);
                    condition.setPropertyOne("000000");
                    condition.setPropertyTwo("235900");
                }
            } else {
                // With no time trigger, the time row gets a white background and color45 text.
                // This styling is never reversed in the code shown.
                timeLayout.setBackgroundColor(Color.WHITE);
                timeLimit.setTextColor(getResources().getColor(R.color.color45));
            }
        } else {
            // Create mode stops at the first propertyType 1 trigger. For example, triggers [11, 1]
            // restyle the row on the first pass, then install the default window and return on the
            // second.
            if (tiggerList.size() != 0) {
                for (MultiLinkageCondition linkageCondition : tiggerList) {
                    if (linkageCondition.getPropertyType() == 1) {
                        timeLimit.setText(R.string.device_add_tip235);
                        if (holdList.size() == 0) {//没有执行时间段
                            MultiLinkageCondition condition = new MultiLinkageCondition();
                            condition.setTableType(2);
                            condition.setPropertyType(2);
                            condition.setConditionType(1);
                            condition.setCompareType(11);
                            condition.setWeek(0x7F);
                            condition.setPropertyOne("000000");
                            condition.setPropertyTwo("235900");
                            holdList.add(condition);
                        } else {
                            MultiLinkageCondition condition = holdList.get(0);
                            condition.setTableType(2);
                            condition.setPropertyType(2);
                            condition.setConditionType(1);
                            condition.setModifyType(2);
                            condition.setCompareType(11);
                            condition.setWeek(0x7F);
                            condition.setPropertyOne("000000");
                            condition.setPropertyTwo("235900");
                        }
                        return;
                    } else {
                        timeLayout.setBackgroundColor(Color.WHITE);
                        timeLimit.setTextColor(getResources().getColor(R.color.color45));
                    }
                }
            } else {
                timeLayout.setBackgroundColor(Color.WHITE);
                timeLimit.setTextColor(getResources().getColor(R.color.color45));
            }
        }
    }

    @Override
    public void linkageImagesCallBack(DataResponse response) {
        // All callbacks share this error-code handling: 1302 and 1304 exit the app, 1303 asks the
        // presenter to refresh the token without retrying the request, 0 is success, and any other
        // code shows its mapped message.
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // A random image from the returned list becomes the cover. An empty list would
                // make nextInt(0) throw IllegalArgumentException.
                List<SceneImage> sceneImages = (List<SceneImage>) response.getData();
                Random r = new Random();
                path = sceneImages.get(r.nextInt(sceneImages.size())).getImagePath();
                Glide.with(this).load(Constant.IMAGE_HOST + path).apply(requestOptions).into(manual_auto_bg);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void linkageNameRepeatCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // Only here, after the name-repeat request succeeds, does the typed name reach the
                // label and the edit-mode map.
                manual_auto_name.setText(sceneName);
                map.put("name", sceneName);
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void linkageCallBack(DataResponse<User> response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // On a successful create, linkage is filled with the returned id, current name,
                // cover path and switch state, and onOff is set to 1. It is then stored through
                // the DAO under the current user and family before the screen closes.
                int id = (int) response.getData().getId();
                if (isSHow) {
                    linkage.setFlag(1);
                } else {
                    linkage.setFlag(0);
                }
                linkage.setOnOff(1);
                linkage.setIcon(path);
                linkage.setId(id);
                linkage.setName(manual_auto_name.getText().toString().trim());
                linkageList.add(linkage);
                linkageDao.updateMultiLinkages(linkageList, MyApplication.getInstance().getU_id(), MyApplication.getInstance().getFamilyId());
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void rLinkageCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            // On success the screen just closes. Nothing is stored locally in this callback.
            case 0:
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void multiLinkageCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // A successful create request through multiLinkage closes the screen.
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void conditionsCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 0:
                // Each loaded condition is marked -1. tableType 2 goes to holdList and tableType 1
                // to tiggerList, and any other table type is dropped. This local list shadows the
                // conditions field.
                ArrayList<MultiLinkageCondition> conditions = (ArrayList<MultiLinkageCondition>) response.getData();
                for (MultiLinkageCondition multiLinkageCondition : conditions) {
                    multiLinkageCondition.setModifyType(-1);
                    if (multiLinkageCondition.getTableType() == 2) {
                        holdList.add(multiLinkageCondition);
                    } else if (multiLinkageCondition.getTableType() == 1) {
                        tiggerList.add(multiLinkageCondition);
                    }
                }
                if (holdList.size() != 0) {
                    MultiLinkageCondition condition = holdList.get(0);
                    // With a non-zero week, the time range is followed by a new line and the
                    // weekday text. If the text then contains both device_add_tip235 and
                    // device_add_tip215, it is collapsed to device_add_tip235 alone.
                    if (condition.getWeek() != 0) {
                        dealTime(condition);
                        builder.append("\n");
                        builder.append(CommonDateUtil.getWeekText(condition.getWeek() + ""));
                        if (builder.toString().contains(getText(R.string.device_add_tip235)) && builder.toString().contains(getText(R.string.device_add_tip215))) {
                            builder.clear();
                            builder.append(getText(R.string.device_add_tip235));
                        }
                    } else {
                        dealTime(condition);
                    }
                    timeLimit.setText(builder.toString());
                }
                // check runs after the window text is set. If a time trigger exists, check
                // overwrites holdList[0] with the default window and marks it 2.
                check();
                initRecycle();
                tiggerAdapter.setNewData(tiggerList);
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void actionsCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // The field is replaced by the response list. When that list is empty, the adapter
                // keeps its original list object until onMessage calls setNewData.
                actionList = (ArrayList<MultiLinkageAction>) response.getData();
                if (actionList.size() != 0) {
                    for (MultiLinkageAction multiLinkageAction : actionList) {
                        multiLinkageAction.setModifyType(-1);
                    }
                    actionAdapter.setNewData(actionList);
                    initRecycle();
                }
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void multilinkageMCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // A successful edit request through multilinkageM closes the screen.
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void multiLinkageDCallBack(DataResponse response) {
        switch (response.getErrorCode()) {
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            case 0:
                // A successful delete closes the screen. The local DAO is not touched here.
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    /**
     * 处理时间段
     */
    private void dealTime(MultiLinkageCondition multiLinkageCondition) {
        // The pair "000000"/"235900" shows device_add_tip235. Otherwise the first four characters
        // of each value become hh:mm, so "083000" and "173000" give "08:30——17:30". Both values
        // must be non-null and at least four characters long.
        if (multiLinkageCondition.getPropertyOne().equals("000000") && multiLinkageCondition.getPropertyTwo().equals("235900")) {
            builder.append(getText(R.string.device_add_tip235));
        } else {
            String one1 = multiLinkageCondition.getPropertyOne().substring(0, 2);
            String one2 = multiLinkageCondition.getPropertyOne().substring(2, 4);
            builder.append(one1 + ":" + one2);
            builder.append("——");
            String two1 = multiLinkageCondition.getPropertyTwo().substring(0, 2);
            String two2 = multiLinkageCondition.getPropertyTwo().substring(2, 4);
            builder.append(two1 + ":" + two2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1052:
                // Sets a new cover path and reloads it into the header image. The path is sent on
                // save like any other cover.
                path = (String) message.getData();
                Glide.with(this).load(Constant.IMAGE_HOST + path).apply(requestOptions).into(manual_auto_bg);
                break;
            case 1053:
                // Every condition arriving here is forced to tableType 1, so it is treated as a
                // trigger and never as the time window.
                MultiLinkageCondition conditions = (MultiLinkageCondition) message.getData();
                conditions.setTableType(1);
                if (conditions.getModifyType() == 0) {
                    // A new device-value trigger (11, 12 or 14) is merged into an existing row
                    // with the same devId and endpointId instead of being added twice. For
                    // example, a second reading for the same endpoint with a different compareType
                    // overwrites that row in place.
                    if (conditions.getPropertyType() == 11 || conditions.getPropertyType() == 12 || conditions.getPropertyType() == 14) {
                        boolean hasconvert = true;
                        gateWayMac = conditions.getGatewayMac();
                        for (MultiLinkageCondition linkageCondition : tiggerList) {
                            if (linkageCondition.getPropertyType() == 11 || linkageCondition.getPropertyType() == 12 ||
                                    linkageCondition.getPropertyType() == 14) {
                                if (linkageCondition.getDevId() == conditions.getDevId()) {
                                    if (linkageCondition.getEndpointId() == conditions.getEndpointId()) {
                                        // The row is overwritten when propertyOne or compareType
                                        // differs. Otherwise a row marked deleted is reset to -1.
                                        if (!conditions.getPropertyOne().equals(linkageCondition.getPropertyOne())
                                                || conditions.getCompareType() != linkageCondition.getCompareType()) {
                                            linkageCondition.setPropertyType(conditions.getPropertyType());
                                            linkageCondition.setPropertyOne(conditions.getPropertyOne());
                                            linkageCondition.setCompareType(conditions.getCompareType());
                                            // A row that was itself new keeps modifyType 0, while
                                            // a loaded row becomes 2 so the edit save sends it as
                                            // changed.
                                            linkageCondition.setModifyType(linkageCondition.getModifyType() == 0 ? 0 : 2);
                                        } else if (linkageCondition.getModifyType() == 1) {
                                            linkageCondition.setModifyType(-1);
                                        }
                                        hasconvert = false;
                                    }
                                }
                            }
                        }
                        if (hasconvert) {
                            tiggerList.add(conditions);
                        }
                    } else if (conditions.getPropertyType() == 1 && conditions.getFlag() == 2) {
                        for (MultiLinkageCondition linkageCondition : tiggerList) {
                            if (linkageCondition.getFlag() == 2 && linkageCondition.getPropertyType() == 1) {
                                linkageCondition.setFlag(0);
                                linkageCondition.setWeek(conditions.getWeek());
                                linkageCondition.setPropertyOne(conditions.getPropertyOne());
                            }
                        }
                    } else {
                        tiggerList.add(conditions);
                    }
                } else if (conditions.getModifyType() == 2) {
                    // An edited server row (modifyType 2) is matched by id. editFlag decides which
                    // fields are copied: for time triggers, 1 copies propertyOne, 2 copies week
                    // and 3 copies both. For type 14, 1 copies propertyOne, and for types 11 and
                    // 12 it also copies compareType.
                    if (conditions.getEditFlag() != 0) {
                        for (MultiLinkageCondition linkageCondition : tiggerList) {
                            if (conditions.getEditFlag() == 1
                                    && conditions.getPropertyType() == 1
                                    && linkageCondition.getId() == conditions.getId()) {
                                linkageCondition.setPropertyOne(conditions.getPropertyOne());
                                linkageCondition.setModifyType(conditions.getModifyType());
                            } else if (conditions.getEditFlag() == 2
                                    && conditions.getPropertyType() == 1
                                    && linkageCondition.getId() == conditions.getId()) {
                                linkageCondition.setWeek(conditions.getWeek());
                                linkageCondition.setModifyType(conditions.getModifyType());
                            } else if (conditions.getEditFlag() == 3
                                    && conditions.getPropertyType() == 1
                                    && linkageCondition.getId() == conditions.getId()) {
                                linkageCondition.setWeek(conditions.getWeek());
                                linkageCondition.setPropertyOne(conditions.getPropertyOne());
                                linkageCondition.setModifyType(conditions.getModifyType());
                            } else if (conditions.getEditFlag() == 1 && conditions.getPropertyType() == 14
                                    && linkageCondition.getId() == conditions.getId()) {
                                linkageCondition.setPropertyOne(conditions.getPropertyOne());
                                linkageCondition.setModifyType(conditions.getModifyType());
                            } else if (conditions.getEditFlag() == 1 && (conditions.getPropertyType() == 11 ||
                                    conditions.getPropertyType() == 12) && linkageCondition.getId() == conditions.getId()) {
                                linkageCondition.setPropertyOne(conditions.getPropertyOne());
                                linkageCondition.setCompareType(conditions.getCompareType());
                                linkageCondition.setModifyType(conditions.getModifyType());
                            }
                            // editFlag is copied onto every row in tiggerList, not only the
                            // matched one.
                            linkageCondition.setEditFlag(conditions.getEditFlag());
                        }
                    }
                }
                // The adapter is refreshed and visibility and the time window recomputed after
                // every trigger event, including ones that changed nothing.
                tiggerAdapter.setNewData(tiggerList);
                initRecycle();
                check();
                break;
            case 1054:
                MultiLinkageAction linkageAction = (MultiLinkageAction) message.getData();
                if (linkageAction.getModifyType() == 0) {
                    gateWayMac = linkageAction.getGatewayMac();
                    boolean hasconvert = true;
                    // For a new type-1 action, flag 2 means it replaces the action string of the
                    // rows tagged 2 and clears their tag. Otherwise it is appended only if no
                    // existing row already has the same action string.
                    if (linkageAction.getType() == 1) {
                        if (linkageAction.getType() == 1) {
                            if (linkageAction.getFlag() == 2) {
                                for (MultiLinkageAction multiLinkageAction : actionList) {
                                    if (linkageAction.getType() == 1 && multiLinkageAction.getFlag() == 2) {
                                        multiLinkageAction.setFlag(0);
                                        multiLinkageAction.setAction(linkageAction.getAction());
                                    }
                                }
                            } else {
                                boolean hasAdd = true;
                                for (MultiLinkageAction multiLinkageAction : actionList) {
                                    if (linkageAction.getType() == 1 &&
                                            multiLinkageAction.getAction().equals(linkageAction.getAction())) {
                                        hasAdd = false;
                                    }
                                }
                                if (hasAdd) {
                                    actionList.add(linkageAction);
                                }
                            }
                        }
                        gateWayMac = linkageAction.getGatewayMac();
                    } else {
                        // A new device action updates the existing row of type 2, 3 or 5 with the
                        // same devId and endpointId. It is appended only if no such row exists.
                        for (MultiLinkageAction multiLinkageAction : actionList) {
                            if (multiLinkageAction.getType() == 2 || multiLinkageAction.getType() == 3 ||
                                    multiLinkageAction.getType() == 5) {
                                if (multiLinkageAction.getDevId() == linkageAction.getDevId()) {
                                    if (multiLinkageAction.getEndpointId() == linkageAction.getEndpointId()) {
                                        hasconvert = false;
                                        if (!linkageAction.getAction().equals(multiLinkageAction.getAction())) {
                                            multiLinkageAction.setAction(linkageAction.getAction());
                                        }
                                    }
                                }
                            }
                        }
                        if (hasconvert) {
                            actionList.add(linkageAction);
                        }
                    }
                } else if (linkageAction.getModifyType() == 2) {
                    // For an edited action, a type-1 row is matched by id and any other row by
                    // devId and endpointId. Only the first match takes the new action string and
                    // modifyType 2.
                    if (linkageAction.getType() == 1) {
                        for (MultiLinkageAction multiLinkageAction : actionList) {
                            if (multiLinkageAction.getType() == 1
                                    && multiLinkageAction.getId() == linkageAction.getId()) {
                                multiLinkageAction.setAction(linkageAction.getAction());
                                multiLinkageAction.setModifyType(linkageAction.getModifyType());
                                break;
                            }
                        }
                    } else {
                        for (MultiLinkageAction multiLinkageAction : actionList) {
                            if (multiLinkageAction.getType() != 1 &&
                                    multiLinkageAction.getDevId() == linkageAction.getDevId()) {
                                if (multiLinkageAction.getEndpointId() == linkageAction.getEndpointId()) {
                                    multiLinkageAction.setAction(linkageAction.getAction());
                                    multiLinkageAction.setModifyType(linkageAction.getModifyType());
                                    break;
                                }
                            }
                        }
                    }
                }
                actionAdapter.setNewData(actionList);
                initRecycle();
                check();
                break;
            case 1055:
                ToastUtils.showShort(R.string.device_add_tip109);
                break;
            case 1048:
                // The window chosen in TimeSetActivity replaces holdList's contents and the
                // builder text. A week of 0 shows only the time range, with no weekday line.
                MultiLinkageCondition linkageThreshold = (MultiLinkageCondition) message.getData();
                linkageThreshold.setTableType(2);
                if (linkageThreshold != null) {
                    builder.clear();
                    holdList.clear();
                    if (linkageThreshold.getWeek() != 0) {
                        dealTime(linkageThreshold);
                        builder.append("\n");
                        builder.append(CommonDateUtil.getWeekText(linkageThreshold.getWeek() + ""));
                    } else {
                        dealTime(linkageThreshold);
                    }
                    holdList.add(linkageThreshold);
                    timeLimit.setText(builder.toString());
                }
                break;
        }
    }
}
