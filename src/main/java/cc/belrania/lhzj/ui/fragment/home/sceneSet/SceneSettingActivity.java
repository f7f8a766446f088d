/*
 * Drives a screen for creating, editing or deleting a multi-device scene: a name, a cover image, a
 * "show on home" toggle and a list of MultiSceneDetail actions shown through SceneSetAdapter. The
 * integer `style` from the launch bundle picks the mode: 0 and 3 create (3 also ties the new scene
 * to a device button), 1 edits an existing scene, and 4 to 7 build a preset scene whose actions
 * come from local device tables. Network work goes through the presenter, whose results come back
 * to the many *CallBack methods, while other screens feed back action lists, cover paths and
 * device reports through EventBus messages handled in onMessage. The shared `list` field is the
 * working set of actions; the save handler turns it into create or modify requests, depending on
 * style.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.SceneCheckAdapter;
import cc.belrania.lhzj.adapter.SceneSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.SceneDetail;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SwipeItemLayout;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet.ScenePanelSetActivity;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.home.actionList.ActionListActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 创建或编辑场景
 */
@BindEventBus
public class SceneSettingActivity extends BaseActivity<SceneSettingPresenter> implements SceneSettingContract.View {


    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera capture from the
     * gallery pick by them.
     */
    private static final int REQUEST_CAMERA = 100;//调用系统相机
    private static final int REQUEST_PHOTO = 101;
    /**
     * Codes for runtime permission requests; onRequestPermissionsResult uses them to resume the
     * camera or gallery action the user picked before the prompt.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;//读取SD卡动态权限申请码
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;//写入SD卡动态权限申请码
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.manual_scene_bg)
    ImageView manual_scene_bg;
    @BindView(R.id.manual_scene_name)
    TextView manual_scene_name;
    @BindView(R.id.action_tip)
    TextView action_tip;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scene_delete)
    LinearLayout scene_delete;
    @BindView(R.id.set_cover)
    ImageView set_cover;
    @BindView(R.id.show_home_switch)
    ImageView show_home_switch;
    @BindView(R.id.rl_add_action)
    RelativeLayout rl_add_action;
    /**
     * Scene passed in for editing (style 1), for style 2 and for the presets (4 to 7); its id is
     * used for loading details, deleting and building the modify request.
     */
    private MultiScene sceneInfo;
    /**
     * Name checked on save; the save handler reloads it from the label, so only a name the server
     * accepted in nameRepeatCallBack is sent.
     */
    private String sceneName = "";
    /**
     * Screen mode read from the launch bundle; it stays -1 only if the bundle lacks the key, and
     * then none of the mode branches run.
     */
    private int style = -1;
    /**
     * Working list of scene actions, shared by reference with sceneSetAdapter. Each item's flag
     * marks its edit state: 1 newly added, 2 changed, 3 marked for deletion.
     */
    private ArrayList<MultiSceneDetail> list = new ArrayList<>();
    /**
     * Scratch list used while merging event 1031 results; filled and emptied within one pass.
     */
    private ArrayList<MultiSceneDetail> delList = new ArrayList<>();
    /**
     * Cleared at the start of each save; nothing else in this class reads it.
     */
    private ArrayList<SceneDetail> listSec = new ArrayList<>();
    private View view;
    private PopupWindow popupWindow;
    private EditText editText;
    private TextView tip;
    private SceneSetAdapter sceneSetAdapter;
    /**
     * Copy of the list taken just before a create request, kept as the data source for the check
     * popup's adapter.
     */
    private ArrayList<MultiSceneDetail> multiSceneDetails = new ArrayList<>();
    private PopupWindow checkPopupWindow;
    private View checkView;
    private RecyclerView recyclerView;
    private SceneCheckAdapter checkAdapter;
    private ExecutorService executorService;
    @Inject
    public MemberInfoDao memberInfoDao;
    private MemberInfo memberInfo;

    /**
     * Handlers are looked up by a "mac_endpoint" key; thredMap is the synchronized view over this
     * map, and reads go through thredMap.
     */
    private HashMap<String, Handler> unSynchronized = new HashMap<>();//非线程安全
    private Map<String, Handler> thredMap = Collections.synchronizedMap(unSynchronized);
    @Inject
    public ProductDao productDao;
    @Inject
    public ProductsDao productsDao;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Request body for sceneAssociate, holding the created sceneId and the "mac_buttonCode"
     * association string.
     */
    private Map<String, Object> hashMap = new HashMap<>();
    /**
     * Endpoint ids recorded from device reports, handed to checkAdapter each time an entry is
     * added.
     */
    private Map<String, Integer> map = new HashMap<>();
    private DeviceItem deviceItem;
    /**
     * Button of the device the new scene will be bound to in style 0 and 3, joined with the device
     * mac into "associatedDn".
     */
    private String buttonCode;
    private int endPoints = 0;

    /**
     * Starts at -1; rSceneAndGroupCallBack removes entries from the list only when this is not 0.
     */
    private int actonModel = -1;
    private SubDeviceInfo subDeviceInfo;
    private int groupSequence = 0;
    private int sceneSequence = 0;
    private File tempFile;
    /**
     * Id returned by the create request, used later for the association in style 3 and event 1035.
     */
    private int sceneId = 0;
    /**
     * Cover image path relative to Constant.IMAGE_HOST; save is refused while it is empty.
     */
    private String path = null;
    /**
     * State of the "show on home" toggle, initialised from the scene's flag in edit mode and
     * flipped by each tap.
     */
    private boolean flag = false;
    /**
     * Gateway of the most recently added action; in style 0 it is reset to null once the list
     * becomes empty.
     */
    private String gateWayMac = "";
    private RequestOptions requestOptions;
    /**
     * Device type codes whose default actions make up a preset scene, chosen in initView by style
     * and read by initHomeData.
     */
    private String[] homeDeviceTye = null;
    /**
     * Used to pick a random cover for non-preset modes when the image list arrives.
     */
    private Random random = new Random();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One options object reused by each Glide load, so cover images show the default icon
        // while loading and on failure.
        requestOptions = new RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon);
        Bundle bundle = getIntent().getExtras();
        style = bundle.getInt("style");
        // Create mode: a random cover is requested from the server and the delete button is
        // hidden, because there is no saved scene yet.
        if (style == 0 || style == 3) {
            title.setText(R.string.home_tip18);
            buttonCode = bundle.getString("buttonCode");//获取buttonCode
            deviceItem = bundle.getParcelable("deviceItem");
            mPresenter.sceneImages();
            scene_delete.setVisibility(View.INVISIBLE);
        } else if (style == 1) {
            title.setText(R.string.home_tip104);
            sceneInfo = bundle.getParcelable("sceneInfo");
            sceneName = sceneInfo.getName();
            path = sceneInfo.getIcon();
            scene_delete.setVisibility(View.VISIBLE);
            Glide.with(this).load(Constant.IMAGE_HOST + sceneInfo.getIcon()).apply(requestOptions).into(manual_scene_bg);
            manual_scene_name.setText(sceneInfo.getName());
            // A scene flag of 0 means the toggle is off; any other value turns it on.
            if (sceneInfo.getFlag() == 0) {
                show_home_switch.setImageResource(R.drawable.unchoose_one);
                flag = false;
            } else {
                show_home_switch.setImageResource(R.drawable.choose_one);
                flag = true;
            }
            mPresenter.multiSceneDetails(sceneInfo.getId());
        } else if (style == 2) {
            title.setText(R.string.home_tip18);
            sceneInfo = bundle.getParcelable("sceneInfo");
        }
        // Current member record for the family; its role gates the delete button.
        memberInfo = memberInfoDao.queryMemberInfoByUserId(MyApplication.getInstance().getFamilyId());
        executorService = Executors.newCachedThreadPool();
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        // The list is still empty here, because details arrive later through callbacks or are
        // built below, so this shows the empty-state tip first.
        if (list.size() != 0) {
            action_tip.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            action_tip.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
        // The adapter keeps the same list object, so in-place changes to list show after
        // setNewData or refreshView.
        sceneSetAdapter = new SceneSetAdapter(R.layout.item_scene_set, list, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Lets rows swipe open to reveal the per-row delete button handled below.
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycler.setAdapter(sceneSetAdapter);
        recycler.setNestedScrollingEnabled(false);
        // Row buttons: one opens the editor that fits the action, the other deletes or marks the
        // action for deletion.
        sceneSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_action_lay:
                        MultiSceneDetail sceneDetail = list.get(position);
                        // An action with shopFlag 1 has no bound device, so tapping it sends the
                        // user to pick a device instead of editing.
                        if (sceneDetail.getShopFlag() == 1) {
                            ActivityUtils.startActivity(ChooseDeviceActivity.class);
                            break;
                        }
                        //预设场景不可修改动作
                        if (style == 4 || style == 5 || style == 6 || style == 7) {
                            break;
                        }
                        // Type 4 actions are edited in the trigger screen; every other type goes
                        // to the common action editor with a DeviceItem built from the row.
                        if (sceneDetail.getType() == 4) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("action", 0);
                            mBundle.putParcelable("sceneDetail", list.get(position));
                            ActivityUtils.startActivity(mBundle, ChooseTriggerActivity.class);
                        } else {
                            // The editor needs a DeviceItem, so one is filled from the row's type,
                            // model, gateway, label and device name rather than read from storage.
                            DeviceItem item = new DeviceItem();
                            item.setDeviceType(list.get(position).getDeviceType());
                            item.setModelId(list.get(position).getModelId());
                            item.setGateWayMac(list.get(position).getGatewayMac());
                            item.setName(list.get(position).getLabel());
                            item.setDeviceName(list.get(position).getDeviceName());
                            Bundle bS = new Bundle();
                            bS.putParcelable("sceneDetail", list.get(position));
                            bS.putParcelable("deviceItem", item);
                            ActivityUtils.startActivity(bS, CommSetActionActivity.class);
                        }
                        break;

                    case R.id.delete:
                        // An action added in this session (flag 1) is not on the server yet, so it
                        // is dropped outright; saved actions are only flagged 3 so the edit save
                        // can send a delete for them.
                        if (list.get(position).getFlag() == 1) {
                            list.remove(position);
                        } else {
                            list.get(position).setFlag(3);
                        }
                        // After the change, the list counts as empty if every remaining entry has
                        // flag 3. Example: flags [2, 3] with the first row deleted become [3, 3],
                        // so the tip replaces the list.
                        sceneSetAdapter.setNewData(list);
                        if (list.size() != 0) {
                            boolean del = true;
                            for (MultiSceneDetail detail : list) {
                                if (detail.getFlag() != 3) {
                                    del = false;
                                    break;
                                }
                            }
                            if (del) {
                                action_tip.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                            } else {
                                action_tip.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no actions left, a new scene drops its remembered gateway.
                            if (style == 0) {
                                gateWayMac = null;
                            }
                            action_tip.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // Runs after the adapter exists, because initHomeData fills list and refreshView pushes it
        // into sceneSetAdapter.
        if (style == 4 || style == 5 || style == 6 || style == 7) {
            //场景封面
            mPresenter.sceneImages();
            sceneInfo = bundle.getParcelable("sceneInfo");
            title.setText(R.string.home_tip18);
            manual_scene_name.setText(sceneInfo.getName());
            scene_delete.setVisibility(View.INVISIBLE);
            set_cover.setVisibility(View.INVISIBLE);
            rl_add_action.setVisibility(View.INVISIBLE);
            // Styles 6 and 7 use the same device types; they differ only in the action values
            // initHomeData writes.
            if (style == 4) {
                homeDeviceTye = new String[]{"1101", "1307", "1304"};
            } else if (style == 5) {
                homeDeviceTye = new String[]{"1101", "1307", "1305"};
            } else if (style == 6) {
                homeDeviceTye = new String[]{"1101", "1304"};
            } else if (style == 7) {
                homeDeviceTye = new String[]{"1101", "1304"};
            }
            initHomeData();
            refreshView();
        }
    }

    /**
     * Builds one default action per type in homeDeviceTye. The action JSON depends on both type
     * and style; device details come from a matching sub-device if one exists, or else from the
     * product tables with shopFlag 1. Example for style 5: "1101" gets State "0", "1307" gets
     * WorkMode "0" with its expand, "1305" gets FanMode "4".
     */
    private void initHomeData() {
        for (String sType : homeDeviceTye) {
            SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfoByType(sType);
            MultiSceneDetail multiSceneDetail = new MultiSceneDetail();
            // Each type has its own try, so a failure for one type (for example a missing product)
            // skips only that action and the others are still added.
            try {
                JSONObject jsonObject = new JSONObject();
                switch (sType) {
                    case "1001":
                    case "1101":
                        if (style == 4 || style == 7) {
                            jsonObject.put("State", "1");
                        } else if (style == 5 || style == 6) {
                            jsonObject.put("State", "0");
                        }
                        break;
                    case "1304":
                        if (style == 4 || style == 7) {
                            jsonObject.put("Operate", "0");
                        } else if (style == 6) {
                            jsonObject.put("Operate", "1");
                        }
                        multiSceneDetail.setChildValue(0);
                        break;
                    // Both style branches end with groupValue 2 and childValue -1, which are set
                    // after the style-specific values.
                    case "1307":
                        if (style == 4) {
                            jsonObject.put("WorkMode", "4");
                            jsonObject.put("Temperature", "24");
                            multiSceneDetail.setChildValue(0);
                            multiSceneDetail.setExpand("[{\"WorkMode\":\"10\"},{\"WorkMode\":\"4\"},{\"Temperature\":\"24\"}]");
                        } else if (style == 5) {
                            jsonObject.put("WorkMode", "0");
                            multiSceneDetail.setExpand("[{\"WorkMode\":\"10\"}]");
                        }
                        multiSceneDetail.setGroupValue(2);
                        multiSceneDetail.setChildValue(-1);
                        break;
                    case "1305":
                        jsonObject.put("FanMode", "4");
                        break;
                }
                multiSceneDetail.setAction(jsonObject.toString());
                // A sub-device of this type is present, so the action is bound to it (shopFlag 0)
                // with its id, gateway and endpoint 1.
                if (subDeviceInfo != null) {
                    multiSceneDetail.setType(CommonDateUtil.getTypeByDevice(subDeviceInfo.getDeviceType()));
                    multiSceneDetail.setDeviceName(subDeviceInfo.getDeviceName());
                    multiSceneDetail.setProdIconSml(subDeviceInfo.getDeviceIconSml());
                    multiSceneDetail.setDeviceType(subDeviceInfo.getDeviceType());
                    multiSceneDetail.setEndpointId(1);
                    multiSceneDetail.setGatewayMac(subDeviceInfo.getGatewayMac());
                    multiSceneDetail.setModelId(subDeviceInfo.getModelId());
                    multiSceneDetail.setDevId(subDeviceInfo.getId());
                    multiSceneDetail.setFlag(1);
                    multiSceneDetail.setShopFlag(0);
                    multiSceneDetail.setModifyType(0);
                } else {
                    // No sub-device, so name, type and icon come from the product record instead.
                    // Type "1304" is looked up in productsDao with an extra code, the rest in
                    // productDao.
                    Product product = null;
                    if (sType.equals("1304")) {
                        product = productsDao.selProduce(sType, "TY0012");
                    } else {
                        product = productDao.selProduce(sType);
                    }
                    // The model id is found by the product code, since there is no sub-device to
                    // read it from.
                    String modelId = subDeviceInfoDao.queryModelIdByProdCode(product.getProdCode());
                    multiSceneDetail.setType(CommonDateUtil.getTypeByDevice(product.getProdType()));
                    multiSceneDetail.setDeviceName(product.getProdName());
                    multiSceneDetail.setDeviceType(product.getProdType());
                    multiSceneDetail.setProdIconSml(product.getProdIconSml());
                    multiSceneDetail.setModelId(modelId);
                    multiSceneDetail.setFlag(1);
                    multiSceneDetail.setEndpointId(1);
                    multiSceneDetail.setShopFlag(1);
                    multiSceneDetail.setModifyType(0);
                }
                // Added only when every step above has succeeded, because the add sits inside the
                // try.
                this.list.add(multiSceneDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes list into the adapter and switches between the list and the empty-state tip by its
     * size; this does not treat all-deleted lists as empty the way the delete handler does.
     */
    private void refreshView() {
        sceneSetAdapter.setNewData(list);
        if (list.size() != 0) {
            action_tip.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            action_tip.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the name-editing popup on each call; the OK button starts a duplicate-name check on
     * the server and closes the popup at once.
     */
    private void showPopWindow() {
        view = LayoutInflater.from(SceneSettingActivity.this).inflate(R.layout.popup_edit_scene_name, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        editText = view.findViewById(R.id.name);


        //限制输入长度

        editText.setFilters(new InputFilter[]{new CustomCoinNameFilter(36)});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed name at once, but the visible label changes only when
                // nameRepeatCallBack reports success.
                sceneName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(sceneName)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                    return;
                } else {
                    // An empty name leaves the popup open with a toast; otherwise the check runs
                    // and the popup closes.
                    mPresenter.nameRepeat(sceneName);//检查场景名称是否重复
                }
                dismissPop();
            }
        });
        tip = view.findViewById(R.id.tip);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 场景校验窗口
     */
    private void showCheckPop() {
        // Full-screen popup listing the actions just saved, backed by multiSceneDetails; its OK
        // button closes the popups and the screen.
        checkView = LayoutInflater.from(this).inflate(R.layout.popup_scene_check, null);
        checkPopupWindow = null;
        checkPopupWindow = new PopupWindow(checkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        checkPopupWindow.setFocusable(true);
        TextView name = (TextView) checkView.findViewById(R.id.sceneName);
        name.setText(sceneName);
        recyclerView = (RecyclerView) checkView.findViewById(R.id.recycler);
        checkAdapter = new SceneCheckAdapter(R.layout.item_scenecheck, multiSceneDetails, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(checkAdapter);
        // Tells the check adapter to start its check display; later endpoint reports reach it
        // through setMap in onMessage.
        checkAdapter.startCheck(true);
        checkView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
                finish();
            }
        });
        checkPopupWindow.showAtLocation(checkView, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭窗口
     */
    private void dismissPop() {
        // Closes whichever of the two popups is showing; safe to call when neither was ever
        // created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (checkPopupWindow != null && checkPopupWindow.isShowing()) {
            checkPopupWindow.dismiss();
        }
    }

    /**
     * One handler for every clickable view in the layout, told apart by view id.
     */
    @OnClick({R.id.back, R.id.rightText, R.id.iv_manual_edit, R.id.manual_scene_name, R.id.action_tip, R.id.add_action, R.id.set_cover, R.id.show_home_switch, R.id.scene_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_cover:
                // Shows a three-choice sheet: camera, gallery, or a preset cover screen. Each
                // choice closes the sheet once it has acted.
                PromptPopUtil.getInstance().showChooseImg(SceneSettingActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera writes its photo to a file, so write permission is checked
                        // first; if it is missing, the capture restarts from
                        // onRequestPermissionsResult after the user grants it.
                        if (ContextCompat.checkSelfPermission(SceneSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SceneSettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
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
                        // Gallery access needs read permission; if it is missing, the pick
                        // restarts from onRequestPermissionsResult after the user grants it.
                        if (ContextCompat.checkSelfPermission(SceneSettingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SceneSettingActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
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
                        // The cover chosen there comes back through event 1037, which sets path
                        // and reloads the image.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("flag", 0);
                        ActivityUtils.startActivity(mBundle, CoverSetActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.show_home_switch:
                // Only the local toggle state and icon change here; nothing is sent until save.
                if (flag) {
                    show_home_switch.setImageResource(R.drawable.unchoose_one);
                    flag = false;
                } else {
                    show_home_switch.setImageResource(R.drawable.choose_one);
                    flag = true;
                }
                break;
            case R.id.manual_scene_name:
            case R.id.iv_manual_edit:
                showPopWindow();
                break;
            case R.id.add_action:
            case R.id.action_tip:
                // Passes the current actions so the action list screen can see what is already
                // chosen; its results return through event 1031.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("action", 0);
                bundle1.putParcelableArrayList("sceneDetails", list);
                ActivityUtils.startActivity(bundle1, ActionListActivity.class);
                break;
            case R.id.scene_delete:
                // Only roles 1 and 2 may delete; others get a toast. Deletion asks for
                // confirmation, then calls multiSceneD, whose callback closes the screen.
                if (memberInfo.getUserRole() == 2 || memberInfo.getUserRole() == 1) {
                    PromptPopUtil.getInstance().showRemoveSmart(SceneSettingActivity.this, getString(R.string.home_tip125), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.multiSceneD(sceneInfo.getId());
                            PromptPopUtil.getInstance().dismissPop();
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.family_roomtip14);
                }
                break;
            //确认保存
            case R.id.rightText:
                // Save: for presets, refuse while any action lacks a bound device, then check in
                // turn name, action count, cover path and whether every action is flagged deleted
                // before any request is sent.
                listSec.clear();
                boolean isUnbindShop = false;
                //判断预设场景中是否还有未绑定的设备
                if (style == 4 || style == 5 || style == 6 || style == 7) {
                    for (MultiSceneDetail sceneDetail : list) {
                        if (sceneDetail.getShopFlag() == 1) {
                            isUnbindShop = true;
                            break;
                        }
                    }
                }
                // Read from the label, not from the popup, so a name the server rejected is not
                // used.
                sceneName = manual_scene_name.getText().toString().trim();
                if (style == 4 || style == 5 || style == 6 || style == 7) {
                    if (isUnbindShop) {
                        ToastUtils.showShort(R.string.device_add_tip336);
                        break;
                    }
                }
                // An empty name reopens the name popup instead of failing, so the user can fix it
                // and tap save again.
                if (TextUtils.isEmpty(sceneName)) {
                    showPopWindow();
                } else if (list.size() == 0) {
                    PromptPopUtil.getInstance().showSetAction(SceneSettingActivity.this);//请设置场景的动作
                } else if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShort(R.string.device_add_tip337);
                } else {
                    //当选择的动作全部为删除的状态时，也判定为没有添加动作
                    boolean flag = true;
                    for (MultiSceneDetail sceneDetail : list) {
                        if (sceneDetail.getFlag() != 3) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        PromptPopUtil.getInstance().showSetAction(SceneSettingActivity.this);
                    } else {
                        //创建场景
                        if (style == 0 || style == 3) {
                            // Snapshot for the check popup, taken before the create request so it
                            // matches what was sent.
                            multiSceneDetails.clear();
                            multiSceneDetails.addAll(list);
                            mPresenter.multiScene(sceneName, path, list);
                        }
                        //根据状态确定删、改、增等类型
                        if (style == 1) {
                            // Edit mode sends only what changed. The header carries id, plus name
                            // or icon with modifyType 2 if they differ; details map flag 1 to
                            // modifyType 0, 2 to 2 and 3 to 1. Example: one new action and one
                            // deleted action with the same name and icon give a header of just id
                            // and two details.
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                            ArrayList<MultiSceneDetail> list2 = new ArrayList<>();
                            jsonObject.put("id", sceneInfo.getId());
                            if (!sceneName.equals(sceneInfo.getName())) {
                                jsonObject.put("name", sceneName);
                                jsonObject.put("modifyType", 2);
                            }
                            if (!path.equals(sceneInfo.getIcon())) {
                                jsonObject.put("icon", path);
                                jsonObject.put("modifyType", 2);
                            }
                            // Actions whose flag is none of 1, 2 or 3 are unchanged and are left
                            // out of the request.
                            for (int i = 0; i < list.size(); i++) {
                                MultiSceneDetail sceneDetail = list.get(i);
                                if (sceneDetail.getFlag() == 1) {
                                    sceneDetail.setModifyType(0);
                                    list2.add(sceneDetail);
                                } else if (sceneDetail.getFlag() == 2) {
                                    sceneDetail.setModifyType(2);
                                    list2.add(sceneDetail);
                                } else if (sceneDetail.getFlag() == 3) {
                                    sceneDetail.setModifyType(1);
                                    list2.add(sceneDetail);
                                }
                            }
                            // No changed details, name or icon means there is nothing to send, so
                            // the user gets a toast and no request is made.
                            if (list2.size() == 0 && !jsonObject.containsKey("name") && !jsonObject.containsKey("icon")) {
                                ToastUtils.showShort(R.string.device_add_tip705);
                                break;
                            }
                            mPresenter.multiSceneM(jsonObject, list2);
                        } else if (style == 4 || style == 5 || style == 6 || style == 7) {
                            // Presets are created like a new scene; multiSceneCallBack then posts
                            // event 1118 and closes.
                            multiSceneDetails.clear();
                            multiSceneDetails.addAll(list);
                            mPresenter.multiScene(sceneName, path, list);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 调用系统相机
     */
    private void gotoSystemCamera(int mode) throws IOException {
        // Captures into a fixed file name, overwriting any earlier capture; onActivityResult reads
        // the photo back from tempFile.
        tempFile = CommonDateUtil.createFileIfNeed("lohe_head_image.jpg");
        Intent takePictureFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT > 23) {
            // On SDK levels above 23 the file is shared with the camera app as a content URI from
            // the app's FileProvider authority; older levels pass a plain file URI.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "cc.belrania.lhzj.fileProvider", tempFile);
            takePictureFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            takePictureFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        takePictureFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(takePictureFromCapture, mode);
    }

    /**
     * 调用系统图库
     */
    private void gotoSystemPhoto(int mode) {
        // Wraps the pick intent in a chooser titled from resources so the user can pick which
        // gallery app to use.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(photoPickerIntent, getString(R.string.persondetail_choosePic));
        startActivityForResult(wrapperIntent, mode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the action that needed the permission only when the first result is a grant; a
        // denial does nothing.
        switch (requestCode) {
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoSystemPhoto(REQUEST_PHOTO);
                }
                break;
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        gotoSystemCamera(REQUEST_CAMERA);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The photo was saved to tempFile, so its URI comes from that file and the returned
            // intent data is not used. Without an SD card a toast is shown instead.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (CommonDateUtil.hasSdcard()) {
                        Uri uri = Uri.fromFile(tempFile);
                        if (uri == null) {
                            return;
                        }
                        crop(uri);
                    } else {
                        Toast.makeText(this, R.string.persondetail_noSD, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case REQUEST_PHOTO:
                // The result code is not checked; a cancelled pick gives null data and is skipped.
                if (data != null) {
                    Uri uri = data.getData();
                    crop(uri);
                }
                break;
        }
    }

    /**
     * Passes the image URI to HeadSettingActivity with type 2.
     */
    private void crop(Uri data) {
        Intent intent = new Intent();
        intent.setClass(this, HeadSettingActivity.class);
        intent.setData(data);//把选中图片的uri传过去
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        // Shared error handling: 1303 refreshes the token, 1302 and 1304 exit the app via
        // CommonUtil, and any other code shows its message. A zero code does nothing here.
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() != 0) {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void getSceneDetailCallBack(DataResponse response) {

    }

    @Override
    public void getSIdAndGIdCallBack(DataResponse response) {

    }

    @Override
    public void rSceneAndGroupCallBack(DataResponse response) {
        // On success each response removes the first list entry while actonModel is not 0, and the
        // screen closes once the list is empty.
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            //改一个就删除一个
            if (actonModel != 0) {
                list.remove(0);
                if (list.size() == 0) {
                    finish();
                }
            }
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void createSceneCallBack(DataResponse response) {

        // Stores the new scene id from the User payload; errors follow the same three-way handling
        // as the other callbacks.
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() == 0) {
            User user = (User) response.getData();
            sceneId = user.getSceneId();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void updateSceneNameAndIconCallBack(DataResponse response) {

    }

    @Override
    public void deviceActionCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (response.getErrorCode() != 0) {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void sceneAssociateCallBack(DataResponse response) {
        // The button association succeeded, so the device's panel settings open and this screen
        // closes.
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("deviceItem", deviceItem);
            ActivityUtils.startActivity(bundle2, ScenePanelSetActivity.class);
            finish();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void sceneImagesCallBack(DataResponse data) {
        int errorCode = data.getErrorCode();
        // Preset styles 4 to 7 take fixed entries 0 to 3 of the returned images; other modes pick
        // a random entry from the whole list.
        if (errorCode == 0) {
            List<SceneImage> sceneImages = (List<SceneImage>) data.getData();
            if (style == 4) {
                path = sceneImages.get(0).getImagePath();
            } else if (style == 5) {
                path = sceneImages.get(1).getImagePath();
            } else if (style == 6) {
                path = sceneImages.get(2).getImagePath();
            } else if (style == 7) {
                path = sceneImages.get(3).getImagePath();
            } else {
                // nextInt(size) gives an index from 0 to size - 1, so any image may be chosen.
                path = sceneImages.get(random.nextInt(sceneImages.size())).getImagePath();
            }
            Glide.with(this).load(Constant.IMAGE_HOST + path).apply(requestOptions).into(manual_scene_bg);
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(data.getErrorCode()));
            }
        }
    }

    @Override
    public void multiSceneCallBack(DataResponse<User> response) {
        // Create succeeded. Style 3 then sends a modify request that binds the new scene to
        // "mac_buttonCode" with an empty detail list; presets notify listeners with event 1118;
        // other modes close at once.
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            sceneId = response.getData().getSceneId();
            if (style == 3) {
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                // This local list is empty on purpose and hides the field; only the scene header
                // is changed.
                ArrayList<MultiSceneDetail> list = new ArrayList<>();
                jsonObject.put("id", sceneId);
                jsonObject.put("modifyType", 2);
                jsonObject.put("associatedDn", deviceItem.getMac() + "_" + buttonCode);
                mPresenter.multiSceneM(jsonObject, list);
            } else if (style == 4 || style == 5 || style == 6 || style == 7) {
                EventBus.getDefault().post(new EventMessage<>(1118));
                finish();
            } else {
                finish();
            }
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void multiSceneDetailsCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // Replaces the field with the server's list; refreshView then hands the new object to
            // the adapter, so the two stay in step.
            list = (ArrayList<MultiSceneDetail>) response.getData();
            refreshView();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void multiSceneMCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // After the modify, style 3 goes on to the device's scene panel; every mode closes this
        // screen.
        if (errorCode == 0) {
            if (style == 3) {
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ScenePanelActivity.class);
            }
            finish();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
            }
        }
    }

    @Override
    public void multiSceneDCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // Deletion succeeded, so the scene no longer exists and the screen closes.
        if (errorCode == 0) {
            finish();
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void nameRepeatCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // The server accepted the name, so the label now shows it, and the next save will read it
        // from there.
        if (errorCode == 0) {
            manual_scene_name.setText(sceneName);
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
            }
        }
    }

    @Override
    public void checkSceneNameCallBack(DataResponse response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the thread pool and dismisses any popup still showing, so no window is left
        // attached to the destroyed activity.
        executorService.shutdown();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        if (checkPopupWindow != null) {
            if (checkPopupWindow.isShowing()) {
                checkPopupWindow.dismiss();
            }
            checkPopupWindow = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // Handles device reports and results from other screens. The device cases find a Handler
        // in thredMap by "mac_endpoint", cancel its pending message of one code and send a
        // follow-up message of another, with mac and endpoint in the bundle.
        switch (message.getCode()) {
            case 1033:
                // A result of "00" for a tracked endpoint sends message 1106; no pending message
                // is removed in this case.
                subDeviceInfo = (SubDeviceInfo) message.getData();
                if (subDeviceInfo.getResult().equals("00")
                        && thredMap.containsKey(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId())) {
                    Message thredMessage = new Message();
                    thredMessage.what = 1106;
                    Bundle bundle = new Bundle();
                    bundle.putString("subMac", subDeviceInfo.getMac());
                    bundle.putInt("endPoint", subDeviceInfo.getEndPointId());
                    thredMessage.setData(bundle);
                    if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()) != null) {
                        thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).sendMessage(thredMessage);
                    }
                }
                break;
            case 1032:
                //开关设备上报后
                subDeviceInfo = (SubDeviceInfo) message.getData();
                // Results "00" and "8A" cancel any pending 1100 message and send 1104.
                if (subDeviceInfo.getResult().equals("00") || subDeviceInfo.getResult().equals("8A")) {
                    if (thredMap.containsKey(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId())) {
                        if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).hasMessages(1100)) {
                            thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).removeMessages(1100);
                        }
                        Message thredMessage = new Message();
                        thredMessage.what = 1104;
                        Bundle bundle = new Bundle();
                        bundle.putString("subMac", subDeviceInfo.getMac());
                        bundle.putInt("endPoint", subDeviceInfo.getEndPointId());
                        thredMessage.setData(bundle);
                        if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()) != null) {
                            thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).sendMessage(thredMessage);
                        }
                    }
                }
                break;
            case 1029:
                subDeviceInfo = (SubDeviceInfo) message.getData();
                // Results "00", "8B" and "85" cancel pending 1103, record the endpoint for
                // checkAdapter, then send 1107.
                if (subDeviceInfo.getResult().equals("00") || subDeviceInfo.getResult().equals("8B") || subDeviceInfo.getResult().equals("85")) {
                    if (thredMap.containsKey(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId())) {
                        if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).hasMessages(1103)) {
                            thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).removeMessages(1103);
                        }
                        // This key joins mac and endpoint with no separator, unlike the thredMap
                        // key.
                        map.put("" + subDeviceInfo.getMac() + subDeviceInfo.getEndPointId(), subDeviceInfo.getEndPointId());
                        checkAdapter.setMap(map);
                        Message thredMessage = new Message();
                        thredMessage.what = 1107;
                        Bundle bundle = new Bundle();
                        bundle.putString("subMac", subDeviceInfo.getMac());
                        bundle.putInt("endPoint", subDeviceInfo.getEndPointId());
                        thredMessage.setData(bundle);
                        if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()) != null) {
                            thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).sendMessage(thredMessage);
                        }
                    }
                }
                break;
            case 1017:
                subDeviceInfo = (SubDeviceInfo) message.getData();
                // No result check here: a tracked endpoint only has pending 1102 cancelled and its
                // endpoint recorded.
                if (thredMap.containsKey(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId())) {
                    if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).hasMessages(1102)) {
                        thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).removeMessages(1102);
                    }
                    // This key is built from the device id and endpoint rather than the mac.
                    map.put("" + (subDeviceInfo.getId() + subDeviceInfo.getEndPointId()), subDeviceInfo.getEndPointId());
                    checkAdapter.setMap(map);
                }
                break;
            case 1028:
                //场景上报后
                subDeviceInfo = (SubDeviceInfo) message.getData();
                // Results "00" and "8B" send 1108 without cancelling anything.
                if (subDeviceInfo.getResult().equals("00") || subDeviceInfo.getResult().equals("8B")) {
                    if (thredMap.containsKey(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId())) {
                        Message thredMessage = new Message();
                        thredMessage.what = 1108;
                        Bundle bundle = new Bundle();
                        bundle.putString("subMac", subDeviceInfo.getMac());
                        bundle.putInt("endPoint", subDeviceInfo.getEndPointId());
                        thredMessage.setData(bundle);
                        if (thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()) != null) {
                            thredMap.get(subDeviceInfo.getMac() + "_" + subDeviceInfo.getEndPointId()).sendMessage(thredMessage);
                        }
                    }
                }
                break;
            case 1031:
                //动作设置完成后更新列表
                List<MultiSceneDetail> multiSceneDetails = (List<MultiSceneDetail>) message.getData();
                // Merges actions returned by the action screens. Entries flagged 2, with a
                // non-zero sceneSequence or with addFlag 1 update the existing row that has the
                // same devId and endpoint; all others are appended as new actions.
                for (int i = 0; i < multiSceneDetails.size(); i++) {
                    MultiSceneDetail sceneDetail = multiSceneDetails.get(i);
                    if (sceneDetail.getFlag() == 2 || sceneDetail.getSceneSequence() != 0 || sceneDetail.getAddFlag() == 1) {
                        for (int j = 0; j < list.size(); j++) {
                            // Only the first matching row is updated; the break stops any further
                            // match.
                            if (list.get(j).getDevId() == sceneDetail.getDevId() && list.get(j).getEndpointId() == sceneDetail.getEndpointId()) {
                                list.get(j).setFlag(sceneDetail.getFlag());
                                list.get(j).setAction(sceneDetail.getAction());
                                list.get(j).setGroupValue(sceneDetail.getGroupValue());
                                list.get(j).setChildValue(sceneDetail.getChildValue());
                                list.get(j).setExpand(sceneDetail.getExpand());
                                break;
                            }
                        }
                    } else {
                        // The newest appended action sets the remembered gateway.
                        gateWayMac = sceneDetail.getGatewayMac();
                        if (style == 1) {
                            // In edit mode a re-added device replaces its old row. If the old row
                            // was flagged 3, the new one becomes flag 2 with the old id, so save
                            // sends a change rather than a delete plus an add; an old row that is
                            // also flag 1 is simply dropped.
                            if (sceneDetail.getFlag() == 1) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getDevId() == sceneDetail.getDevId() && list.get(j).getEndpointId() == sceneDetail.getEndpointId()
                                            && list.get(j).getFlag() == 3) {
                                        sceneDetail.setFlag(2);
                                        sceneDetail.setId(list.get(j).getId());
                                        delList.add(list.get(j));
                                    } else if (list.get(j).getDevId() == sceneDetail.getDevId() && list.get(j).getEndpointId() == sceneDetail.getEndpointId()
                                            && list.get(j).getFlag() == sceneDetail.getFlag()) {
                                        delList.add(list.get(j));
                                    }
                                }

                            }
                            // Removal happens after the scan so the inner loop does not change
                            // list while walking it; delList is cleared for the next incoming
                            // action.
                            list.removeAll(delList);
                            delList.clear();
                            sceneDetail.setGroupSequence(groupSequence);
                            sceneDetail.setSceneSequence(sceneSequence);
                        }
                        // Appended in every mode; sequences are stamped only in edit mode.
                        list.add(sceneDetail);
                    }
                }
                // Called once after every returned action has been merged.
                refreshView();
                break;
            case 1037:
                //场景封面
                path = (String) message.getData();
                // Loads the cover returned by the cover screen; the stored path is what save
                // sends.
                Glide.with(this).load(Constant.IMAGE_HOST + path).apply(requestOptions).into(manual_scene_bg);
                break;
            case 1035:
                SubDeviceInfo deviceInfo = (SubDeviceInfo) message.getData();
                // Association runs only when this screen was opened for a device, the report says
                // "00" and its mac matches that device; it uses the sceneId stored from the create
                // callbacks.
                if (deviceItem != null && deviceInfo.getResult().equals("00") && deviceInfo.getMac().equals(deviceItem.getMac())) {
                    hashMap.put("sceneId", sceneId);
                    hashMap.put("associatedDn", deviceItem.getMac() + "_" + buttonCode);
                    mPresenter.sceneAssociate(hashMap);
                }
                break;
        }
    }
}
