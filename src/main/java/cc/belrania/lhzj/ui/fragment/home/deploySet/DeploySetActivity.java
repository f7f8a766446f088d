/*
 * Creates, edits or deletes a group of devices. When started with a "deploy" extra it runs in edit
 * mode (action 1), loads the group's entries and shows a delete control; without that extra it
 * creates a new group. Entries arrive from the server in pcGroupDetailsCallBack and from
 * EventMessage code 1206 in onMessage, and each entry carries a flag. Tapping an item's child view
 * turns flag 0 into 2 and drops entries with flag 1, and saving in edit mode turns flags 1 and 2
 * into modify types 0 and 1. The create, modify and delete callbacks close the screen on error
 * code 0.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DeploySetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.bean.DeployDetail;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SwipeItemLayout;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DeploySetActivity extends BaseActivity<DeploySetPresenter> implements DeploySetContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deploy_set;
    }

    @BindView(R.id.action_tip)
    TextView action_tip;
    @BindView(R.id.group_delete)
    LinearLayout group_delete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.groupName)
    TextView groupName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rightText)
    TextView rightText;


    private DeploySetAdapter deploySetAdapter;
    /**
     * Entries shown by the adapter; each entry's flag decides whether it is sent, marked for
     * removal or dropped.
     */
    private List<DeployDetail> list = new ArrayList<>();
    /**
     * Rebuilt on each edit-mode save from entries with flag 1 or 2; it is the same object that is
     * put into map under "preventControlModifies".
     */
    private List<DeployDetail> listEdit = new ArrayList<>();
    private PopupWindow popupWindow;
    private View view;
    private EditText editText;

    /**
     * 0 creates a group on save and 1 modifies the existing deploy; the value is set only in
     * initView.
     */
    private int action = 0;
    private Deploy deploy;
    /**
     * The map is kept across saves, so keys that do not apply to the current save are removed
     * explicitly instead of being left over from an earlier attempt.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Used only to fill in missing device names by device id after the group details load.
     */
    @Inject
    SubDeviceInfoDao subDeviceInfoDao;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (!(bundle == null))
            deploy = bundle.getParcelable("deploy");
        // The details request is sent before initLayout, which also reads deploy for the title, so
        // deploy is always set whenever action is 1.
        if (!(deploy == null)) {
            action = 1;
            mPresenter.pcGroupDetails(deploy.getId());
        }
        initLayout();
    }

    private void initLayout() {
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);

        if (action == 1) {
            title.setText(deploy.getName());
            groupName.setText(deploy.getName());
            group_delete.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.home_tip121);
        }

        deploySetAdapter = new DeploySetAdapter(R.layout.item_deploy_set, list, this);
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(deploySetAdapter);
        // Example: with the list [A flag 0, B flag 1], tapping A gives [A flag 2, B flag 1], and
        // tapping B then gives [A flag 2]. Flag 2 entries stay in the list so that a save can
        // report them as removed.
        deploySetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DeployDetail detail = list.get(position);
            if (detail.getFlag() == 0) {
                detail.setFlag(2);
            } else if (detail.getFlag() == 1) {
                list.remove(detail);
            }

            // The list counts as empty when every remaining entry is marked for removal. In that
            // case the hint replaces the list and the adapter is not refreshed.
            boolean noAction = true;
            for (DeployDetail di : list) {
                if (!(di.getFlag() == 2)) {
                    noAction = false;
                    break;
                }
            }

            if (list.size() == 0 || noAction) {
                action_tip.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                return;
            }

            action_tip.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            deploySetAdapter.setNewData(list);
        });
    }

    @OnClick({R.id.back, R.id.group_delete, R.id.rightText, R.id.editName, R.id.groupName, R.id.action_tip, R.id.addRelate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Cleared first so that a repeated save does not resend entries from an earlier
                // attempt.
                listEdit.clear();
                String name = groupName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.device_add_tip703);
                    return;
                }
                // A save needs at least one entry with flag 0 or 1; a list holding only flag 2
                // entries is rejected the same way as an empty one.
                boolean noAction = true;
                for (DeployDetail di : list) {
                    if (di.getFlag() == 0 || di.getFlag() == 1) {
                        noAction = false;
                        break;
                    }
                }

                if (list.size() == 0 || noAction) {
                    ToastUtils.showShort(R.string.device_add_tip336);
                    return;
                }

                // In create mode, "preventControls" carries the whole list as it stands.
                if (action == 0) {
                    //新增
                    map.put("name", name);
                    map.put("preventControls", list);
                    mPresenter.pcGroupCreate(map);
                } else {
                    //编辑
                    map.put("id", deploy.getId());

                    // A name is sent only when it has changed, together with modifyType 2;
                    // otherwise both keys are removed. Example: a deploy named "Hall" renamed to
                    // "Door" puts name "Door" and modifyType 2.
                    if (!name.equals(deploy.getName())) {
                        map.put("name", name);
                        map.put("modifyType", 2);
                    } else {
                        map.remove("name");
                        map.remove("modifyType");
                    }

                    // Flag 0 entries are left out as unchanged, flag 1 entries get modifyType 0
                    // and flag 2 entries get modifyType 1. Example: [A 0, B 1, C 2] sends B with 0
                    // and C with 1.
                    for (DeployDetail di : list) {
                        if (di.getFlag() == 1) {
                            //添加
                            di.setModifyType(0);
                            listEdit.add(di);
                        } else if (di.getFlag() == 2) {
                            //删除
                            di.setModifyType(1);
                            listEdit.add(di);
                        }
                    }

                    // With no entry changes the key is removed, so a group whose entries and name
                    // are both unchanged sends only its id.
                    if (listEdit.size() != 0)
                        map.put("preventControlModifies", listEdit);
                    else
                        map.remove("preventControlModifies");

                    mPresenter.pcGroupModify(map);
                }

                break;
            case R.id.editName:
            case R.id.groupName:
                showPopWindow();
                break;
            case R.id.group_delete:
                // The group is deleted only after confirmation. This control is visible only in
                // edit mode, so deploy is set here.
                PromptPopUtil.getInstance().showRemoveSmart(this, getString(R.string.home_tip126), v1 -> {
                    mPresenter.pcGroupDelete(deploy.getId());
                    PromptPopUtil.getInstance().dismissPop();
                });
                break;
            // Falls through to addRelate, so both controls open the same picker.
            case R.id.action_tip:
                //增加设备
            case R.id.addRelate:
                // Every entry's device id is passed, including entries marked for removal, under
                // "deployDetailIds" with type 7. Example: entries with devIds 5 and 9 give [5, 9].
                long[] ids = new long[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ids[i] = list.get(i).getDevId();
                }
                Bundle bundle = new Bundle();

                bundle.putInt("type", 7);
                bundle.putLongArray("deployDetailIds", ids);

                ActivityUtils.startActivity(bundle, ActionSetActivity.class);

                break;
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    private void showPopWindow() {
        // A new view and popup are built on every call, replacing the previous references.
        view = LayoutInflater.from(this).inflate(R.layout.popup_edit_scene_name, null);
        view.setOnTouchListener((v, event) -> false);
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        editText = view.findViewById(R.id.name);
        // Typed input is filtered by a CustomCoinNameFilter constructed with 36.
        editText.setFilters(new InputFilter[]{new CustomCoinNameFilter(36)});

        TextView second = view.findViewById(R.id.tipTwo);
        second.setVisibility(View.GONE);

        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String name = editText.getText().toString().trim();

            // A blank or whitespace-only entry keeps the current name; the popup closes in either
            // case.
            if (!TextUtils.isEmpty(name))
                groupName.setText(name);

            dismissPop();
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissPop());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing when no popup exists or the popup is already closed.
     */
    private void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Unlike the item-click check, this shows the hint only for a truly empty list, even when
     * every entry has flag 2.
     */
    private void refreshView() {
        if (list.size() == 0) {
            action_tip.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            action_tip.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            deploySetAdapter.setNewData(list);
        }
    }

    /**
     * EventBus calls this on the main thread. Only code 1206 is handled, and its data must be a
     * DeployDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage msg) {
        if (msg.getCode() == 1206) {
            DeployDetail detail = (DeployDetail) msg.getData();
            boolean isExist = false;
            for (DeployDetail dt : list) {
                // An incoming entry with id 0 never matches an existing entry, so it is always
                // appended.
                if (!(detail.getId() == 0)) {
                    if (detail.getId() == dt.getId()) {
                        isExist = true;

                        // A matching flag 0 entry is left as it is and the scan stops. A matching
                        // flag 2 entry is restored to 0 rather than added again. Any other match
                        // takes the incoming flag. Example: an existing entry with id 7 and flag
                        // 2, followed by an incoming id 7, gives flag 0 and nothing is appended.
                        if (dt.getFlag() == 0) {
                            //数据类型为已存在
                            break;
                        } else if (dt.getFlag() == 2) {
                            //删除操作变为已存在
                            dt.setFlag(0);
                            continue;
                        }

                        dt.setFlag(detail.getFlag());
                    }
                }

            }

            if (!isExist) {
                //list中不存在此设备,直接添加
                list.add(detail);
            }

            refreshView();
        }
    }

    /**
     * On success the screen closes. For errors, 1303 requests a token refresh, 1302 and 1304 call
     * exitApp, and other codes show their message. The modify, delete and details callbacks handle
     * errors the same way.
     */
    @Override
    public void pcGroupCreateCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (code == 0) {
            finish();
        } else {
            switch (code) {
                case 1303:
                    mPresenter.refreshToken();
                    break;
                case 1302:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                case 1304:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(code));
                    break;
            }
        }
    }

    @Override
    public void pcGroupModifyCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (code == 0) {
            finish();
        } else {
            switch (code) {
                case 1303:
                    mPresenter.refreshToken();
                    break;
                case 1302:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                case 1304:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(code));
                    break;
            }
        }
    }

    @Override
    public void pcGroupDeleteCallBack(DataResponse response) {
        int code = response.getErrorCode();
        if (code == 0) {
            finish();
        } else {
            switch (code) {
                case 1303:
                    mPresenter.refreshToken();
                    break;
                case 1302:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                case 1304:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(code));
                    break;
            }
        }
    }

    @Override
    public void pcGroupDetailsCallBack(DataResponseSec<DeployDetail> response) {
        int code = response.getErrorCode();
        if (code == 0) {
            // The list field is replaced, and refreshView then hands the new list to the adapter
            // so that click handling and the adapter see the same entries.
            list = response.getData();
            for (DeployDetail de : list) {
                // Only entries with an empty device name are looked up. A missing local record, or
                // one with an empty stored name, leaves the entry as it was received.
                if (TextUtils.isEmpty(de.getDeviceName())) {
                    SubDeviceInfo info = subDeviceInfoDao.selSubDeviceInfoById(de.getDevId());
                    if (!(info == null))
                        if (!(TextUtils.isEmpty(info.getDeviceName())))
                            de.setDeviceName(info.getDeviceName());
                }
            }
            refreshView();
        } else {
            switch (code) {
                case 1303:
                    mPresenter.refreshToken();
                    break;
                case 1302:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                case 1304:
                    CommonUtil.exitApp(code, CodeLine.getCaller());
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(code));
                    break;
            }
        }
    }
}
