/*
 * Edits the multipoint control group that holds one endpoint of a device, with one ViewPager page
 * per endpoint. On start and on each page change the presenter is asked for the group containing
 * that endpoint. Its callback refills the row list and sets action to 1 when a group exists, or to
 * 0 with a single seeded row for this device. Rows added elsewhere arrive through the EventBus in
 * onMessage and deletions only mark rows, so saving either creates the group from every row or
 * modifies it with only the changed name, onOff and flagged rows. The four callbacks share the
 * same handling of error codes, and success on create, modify or delete closes the screen.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RelateControlAdapter;
import cc.belrania.lhzj.adapter.RelatePageAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.SwipeItemLayout;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.CustomCoinNameFilter;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View, so the presenter reports results through the four callback
 * methods below.
 */
@BindEventBus
public class RelateControlActivity extends BaseActivity<RelateControlPresenter> implements RelateControlContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.groupName)
    TextView groupName;
    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.switchImg)
    ImageView switchImg;
    //应用场景：this.action = 0  添加，this.action=1 修改
    private int action = 0;
    /**
     * Required: initView dereferences it right away, so the intent must carry a "deviceItem"
     * extra.
     */
    private DeviceItem deviceItem;
    private RelatePageAdapter pageAdapter;
    /**
     * One entry per page; a name without a comma gives a single page.
     */
    private String[] names = null;
    /**
     * Index of the page currently drawn as selected, so onPageSelected can reset its image.
     */
    private int mNum = 0;
    private RelateControlAdapter controlAdapter;
    /**
     * One map shared by the query, create and modify requests, so keys put for a save stay in it
     * for later queries.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the recycler. A row with flag 1 is removed outright on delete, while other
     * rows are kept and given flag 2.
     */
    private List<MultipointCtrlGroup> list = new ArrayList<>();
    /**
     * Rebuilt on every modify save from the rows whose flag is not 0.
     */
    private List<MultipointCtrlGroup> editList = new ArrayList<>();
    /**
     * 1-based endpoint of the current page, read when the callback seeds a row for a device that
     * has no group.
     */
    private int endPintId = 1;
    /**
     * Group returned by the last query, or null when none exists; modify and delete read its id
     * and name.
     */
    private User user;
    @BindView(R.id.group_delete)
    LinearLayout group_delete;
    private PopupWindow popupWindow;
    private View view;
    private EditText editText;
    @Inject
    public ProductsDao productsDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_control;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            deviceItem = b.getParcelable("deviceItem");
        }
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        // The device name is compared with the literal text "null"; if no product matches, the
        // title keeps its layout text.
        if (deviceItem.getDeviceName().equals("null")) {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null) {
                title.setText(product.getProdName());
            }
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        // "A,B" gives two pages, while "A" or an empty name gives one page holding the name as is.
        if (!TextUtils.isEmpty(deviceItem.getName()) && deviceItem.getName().contains(",")) {
            names = deviceItem.getName().split(",");
        } else {
            names = new String[1];
            names[0] = deviceItem.getName();
        }
        map.put("devId", deviceItem.getId());
        map.put("deviceType", deviceItem.getDeviceType());
        map.put("modelId", deviceItem.getModelId());
        // The first query always asks for endpoint 1, matching page 0.
        map.put("endpointId", 1);
        mPresenter.multipointCtrlGroupContainThisDevice(map);
        pageAdapter = new RelatePageAdapter(names, this);
        viewPager.setAdapter(pageAdapter);
        // Keeping every page alive lets onPageSelected reach both the new and the previous page
        // views through getChildAt.
        viewPager.setOffscreenPageLimit(names.length);
        viewPager.setPageMargin(10);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((ImageView) viewPager.getChildAt(position).findViewById(R.id.img)).setImageResource(R.drawable.relate_select);
                ((ImageView) viewPager.getChildAt(mNum).findViewById(R.id.img)).setImageResource(R.drawable.relate_unselect);
                mNum = position;
                // Re-querying for the new endpoint makes the callback clear list, so rows changed
                // on the previous page and not saved are dropped.
                map.put("endpointId", position + 1);
                mPresenter.multipointCtrlGroupContainThisDevice(map);
                endPintId = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        controlAdapter = new RelateControlAdapter(R.layout.item_relate_control, list, this);
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(controlAdapter);
        controlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // The row of this device cannot be deleted; the user gets a toast instead.
                        MultipointCtrlGroup item = list.get(position);
                        if (item.getDevId() == deviceItem.getId()) {
                            ToastUtils.showShort(R.string.device_add_tip706);
                        } else {
                            // A flag 1 row is dropped locally. Any other row stays in the list,
                            // marked so that a modify save sends it in multiPointModifies.
                            if (item.getFlag() == 1) {
                                list.remove(position);
                            } else {
                                item.setModifyType(1);
                                item.setFlag(2);
                            }
                            // The adapter is handed the same list object, which refreshes the
                            // rows.
                            controlAdapter.setNewData(list);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back, R.id.addRelate, R.id.group_delete, R.id.rightText, R.id.switchImg, R.id.groupName, R.id.editName})
    public void onClick(final View view) {
        // Reused as a different counter in each case below, despite its name.
        int flagZeroCount = 0;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                final String name = groupName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.device_add_tip703);
                    return;
                }
                int count0 = 0;
                // Creating needs at least one row with flag 1; otherwise a toast is shown and
                // nothing is sent.
                if (action == 0) {
                    for (MultipointCtrlGroup item : list) {
                        if (item.getFlag() == 1) {
                            count0++;
                        }
                    }
                    if (count0 == 0) {
                        ToastUtils.showShort(R.string.device_add_tip705);
                        return;
                    }
                    map.put("familyId", MyApplication.getInstance().getFamilyId());
                    map.put("name", name);
                    // The switch state is read from the view's tag, "1" or "0", which becomes the
                    // int onOff 1 or 0.
                    if (switchImg.getTag().equals("1")) {
                        map.put("onOff", 1);
                    } else {
                        map.put("onOff", 0);
                    }
                    map.put("multiPoints", list);
                    mPresenter.create(map);
                } else {
                    editList.clear();
                    // Here the count is of rows with any flag other than 0; with that at zero and
                    // the name and switch both unchanged, there is nothing to send.
                    for (MultipointCtrlGroup item : list) {
                        if (item.getFlag() != 0) {
                            flagZeroCount++;
                        }
                    }
                    // The switch tag is compared with onOff as text, so onOff 1 matches tag "1".
                    if (name.equals(user.getName()) && switchImg.getTag().equals(user.getOnOff() + "") && flagZeroCount == 0) {
                        ToastUtils.showShort(R.string.device_add_tip705);
                        return;
                    }
                    map.put("id", user.getId());
                    // Keys for unchanged fields are removed because map is shared and may still
                    // hold values from earlier requests.
                    if (!name.equals(user.getName())) {
                        map.put("name", name);
                    } else {
                        map.remove("name");
                    }
                    if (!switchImg.getTag().equals(user.getOnOff() + "")) {
                        // Here onOff is put as the tag's String, while create puts an int.
                        map.put("onOff", switchImg.getTag());
                    } else {
                        map.remove("onOff");
                    }
                    for (MultipointCtrlGroup item : list) {
                        if (item.getFlag() != 0) {
                            editList.add(item);
                        }
                    }
                    if (editList.size() != 0) {
                        map.put("multiPointModifies", editList);
                    } else {
                        map.remove("multiPointModifies");
                    }
                    mPresenter.modify(map);
                }
                break;
            case R.id.addRelate:
                // Counts rows with flag 0 or 1. With 2 such rows, ActionSetActivity opens with
                // type 6 and the device mac; with 3 or more, a toast is shown instead.
                for (MultipointCtrlGroup item : list) {
                    if (item.getFlag() == 0 || item.getFlag() == 1) {
                        flagZeroCount++;
                    }
                }
                if (flagZeroCount < 3) {
                    Bundle b = new Bundle();
                    b.putInt("type", 6);
                    b.putString("gateWayMac", deviceItem.getMac());
                    ActivityUtils.startActivity(b, ActionSetActivity.class);
                } else {
                    ToastUtils.showShort(R.string.device_add_tip704);
                }
                break;
            case R.id.group_delete:
                // user is set only when a group exists, which is also the only case in which this
                // button is made visible.
                mPresenter.delete(user.getId());
                break;
            case R.id.switchImg:
                // The tag holds the state and the image mirrors it; both are first set from the
                // group in the query callback.
                if (switchImg.getTag().equals("1")) {
                    switchImg.setTag("0");
                    switchImg.setImageResource(R.drawable.unchoose_one);
                } else {
                    switchImg.setTag("1");
                    switchImg.setImageResource(R.drawable.choose_one);
                }
                break;
            case R.id.groupName:
            case R.id.editName:
                showPopWindow();
                break;
        }
    }

    @Override
    public void multipointCtrlGroupContainThisDeviceCallback(DataResponse<User> response) {
        switch (response.getErrorCode()) {
            case 0:
                // Every successful response replaces the rows, whether or not a group was found.
                list.clear();
                user = response.getData();
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getName())) {
                        groupName.setText(user.getName());
                    }
                    if (user.getOnOff() == 0) {
                        switchImg.setImageResource(R.drawable.unchoose_one);
                        switchImg.setTag("0");
                    } else {
                        switchImg.setImageResource(R.drawable.choose_one);
                        switchImg.setTag("1");
                    }
                    // The details are turned back into JSON with Gson and parsed as a list of
                    // MultipointCtrlGroup.
                    String view = new Gson().toJson(user.getDetails());
                    List<MultipointCtrlGroup> temp = CommonUtil.getObjectList(view, MultipointCtrlGroup.class);
                    for (MultipointCtrlGroup item : temp) {
                        // A comma-separated name is cut to its endpoint's part: "A,B,C" with
                        // endpoint 2 becomes "B".
                        if (!TextUtils.isEmpty(item.getName()) && item.getName().contains(",")) {
                            item.setName(item.getName().split(",")[item.getEndpointId() - 1]);
                        }
                    }
                    list.addAll(temp);
                    // From here on, saving modifies this group and the delete button is shown.
                    action = 1;
                    group_delete.setVisibility(View.VISIBLE);
                } else {
                    // With no group, a single row for this device and the current endpoint is
                    // seeded, and saving will create a group.
                    MultipointCtrlGroup item = new MultipointCtrlGroup();
                    item.setDeviceName(title.getText().toString());
                    item.setDeviceType(deviceItem.getDeviceType());
                    item.setModelId(deviceItem.getModelId());
                    item.setProdIconSml(deviceItem.getDeviceIcon());
                    item.setEndpointId(endPintId);
                    item.setDevId((int) deviceItem.getId());
                    if (!TextUtils.isEmpty(deviceItem.getName()) && deviceItem.getName().contains(",")) {
                        item.setName(deviceItem.getName().split(",")[endPintId - 1]);
                    } else {
                        item.setName(deviceItem.getName());
                    }
                    list.add(item);
                    action = 0;
                    group_delete.setVisibility(View.INVISIBLE);
                    groupName.setHint(R.string.home_tip14);
                }
                controlAdapter.setNewData(list);
                break;
            // The token is refreshed, but the request is not sent again here.
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
            case 1302:
                // Codes 1302 and 1304 end the app session through CommonUtil.exitApp.
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void createCallback(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
            case 1302:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void modifyCallback(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
            case 1302:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Override
    public void deleteCallback(DataResponse response) {
        switch (response.getErrorCode()) {
            case 0:
                finish();
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1304:
            case 1302:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        if (message.getCode() == 1204) {
            MultipointCtrlGroup group = (MultipointCtrlGroup) message.getData();
            // Rows are matched by flag and mac. A match on another endpoint takes the picked name
            // and endpoint; any match stops the loop.
            boolean oor = false;
            // With an empty list the loop never runs, so oor stays false and the group is not
            // added.
            for (MultipointCtrlGroup item : list) {
                if (item.getFlag() == group.getFlag() && item.getMac().equals(group.getMac())) {
                    if (group.getEndpointId() != item.getEndpointId()) {
                        item.setName(group.getName());
                        item.setEndpointId(group.getEndpointId());
                        oor = false;
                        break;
                    } else {
                        // same device and endpoint already in the list
                        oor = false;
                        break;
                    }
                } else {
                    oor = true;
                }
            }
            // True only when no row matched, because any match breaks the loop with oor set to
            // false.
            if (oor) {
                list.add(group);
            }
            controlAdapter.setNewData(list);
        }
    }

    private void showPopWindow() {
        // A new view and popup are built on every call, replacing the previous popupWindow.
        view = LayoutInflater.from(this).inflate(R.layout.popup_edit_scene_name, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;/*在触摸事件对中返回false，才能响应点击事件*/
            }
        });
        popupWindow = null;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        editText = view.findViewById(R.id.name);
        // Input is limited by CustomCoinNameFilter with a limit of 36.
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
        ((TextView) view.findViewById(R.id.tipTwo)).setVisibility(View.GONE);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input leaves the current name; the popup closes either way.
                String name = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    groupName.setText(name);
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
        // Shown centered and filling the screen, since the popup uses MATCH_PARENT for both sizes.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    private void dismissPop() {
        // Guards against a popup that was never created or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
