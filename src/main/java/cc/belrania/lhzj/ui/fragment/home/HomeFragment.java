/*
 * Runs the home screen: a side drawer for picking a family, a top pager of weather and camera
 * pages with a dot indicator, and a tabbed lower pager. initView wires every view, asks the
 * presenter for product data when the local tables are empty, and requests the camera list from
 * MNKit. onGetDevListSuccess keeps only the cameras stored locally and hands that list to every
 * registered DevicesBeanCallBack. Picking a family in the drawer, or some EventBus codes, changes
 * the application's current family id, posts bus events, rebuilds the camera pages and starts
 * gateway device syncs on a network thread. Presenter results come back through the contract
 * callbacks, three of which share the same error-code branches.
 */
package cc.belrania.lhzj.ui.fragment.home;

import MNSDK.MNJni;
import MNSDK.MNKit;
import MNSDK.MNOpenSDK;
import MNSDK.inface.MNKitInterface;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.HomeAdapter;
import cc.belrania.lhzj.adapter.HomeNavigationAdapter;
import cc.belrania.lhzj.adapter.MainPageAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.ProductType;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ColorFlipPagerTitleView;
import cc.belrania.lhzj.ui.custom.navigator.ScaleCircleNavigator;
import cc.belrania.lhzj.ui.fragment.device.DevicesPageFragment;
import cc.belrania.lhzj.ui.fragment.home.addSmart.AddSmartActivity;
import cc.belrania.lhzj.ui.fragment.home.camera.CameraFragment;
import cc.belrania.lhzj.ui.fragment.home.cameraAdd.CameraAddFragment;
import cc.belrania.lhzj.ui.fragment.home.weather.WeatherFragment;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mn.bean.restfull.DevListSortBean;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@BindEventBus
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View, MNKitInterface.DevListCallBack {

    @BindView(R.id.navigationview)
    RelativeLayout navigationview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.familyName)
    EditText familyName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Injected by initInjector; initRecycle reads the drawer families and the current family from
     * it.
     */
    @Inject
    public FamilyInfoDao infoDao;
    private HomeNavigationAdapter adapter;
    /**
     * Holds the category names from whichever DAO was queried last; initView only checks its size.
     */
    private ArrayList<String> products = new ArrayList<>();
    /**
     * The family currently shown in the title. onClick passes it to FamilySetActivity, so it is
     * null there when no stored family matched the current id.
     */
    private FamilyInfo familyInfo;
    /**
     * Every family shown in the drawer: creator 0 first, then creator 1. The search filter always
     * starts from this list, not from what is on screen.
     */
    private List<FamilyInfo> list = new ArrayList<>();
    /**
     * Scratch list that afterTextChanged rebuilds from list on each non-empty search.
     */
    private List<FamilyInfo> searchList = new ArrayList<>();
    private int width;
    private int heigh;
    /**
     * Height that animateOpen grows a view to, starting from 0.
     */
    private int mHiddenViewMeasuredHeight;
    private int onOff = -1;
    private int showHeight;
    @Inject
    public ProductDao productDao;
    @Inject
    public CameraDao cameraDao;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @Inject
    public ProductsDao productsDao;
    private Map<String, Integer> map = new HashMap<>();
    private Map<String, Integer> errorMap = new HashMap<>();
    private MainPageAdapter pageAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Tab titles from R.array.homeTitle; their count is the number of tabs in the lower pager.
     */
    private String[] homeTitle = null;
    private View checkView;
    @BindView(R.id.home_tablayout)
    MagicIndicator home_tablayout;
    @BindView(R.id.home_viewPager)
    ViewPager home_viewPager;
    private CommonNavigator commonNavigator;
    /**
     * Pages of the top pager: the weather page first, one camera page per stored camera, the
     * add-camera page last. initFragment rebuilds it, and its size sets the number of indicator
     * dots.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Latest full device list returned by MNKit.
     */
    private List<DevicesBean> beans = new ArrayList<>();
    /**
     * The devices that match locally stored cameras. It is passed to every CameraFragment and to
     * the callbacks, and it is cleared and refilled in place rather than replaced.
     */
    private List<DevicesBean> beansSec = new ArrayList<>();
    /**
     * Listeners that receive beansSec. initFragment clears it whenever the pages are rebuilt, so
     * rebuilt pages have to register again.
     */
    private List<DevicesBeanCallBack> callBacks = new ArrayList<>();
    private ScaleCircleNavigator scaleCircleNavigator;
    /**
     * Payload for the family-change event, with keys oldFamilyId and newFamilyId. The same map
     * object is filled and posted on every switch.
     */
    private Map<String, Long> hashMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * 摄像头设备列表回调
     */
    public interface DevicesBeanCallBack {
        /**
         * Called with beansSec after each device-list fetch that returns code 2000 with at least
         * one device.
         */
        void setDevicesBean(List<DevicesBean> beans);
    }

    /**
     * Duplicates are allowed; a listener added twice is notified twice.
     */
    public void registerCallBack(DevicesBeanCallBack callBack) {
        callBacks.add(callBack);
    }

    /**
     * Removes only the first equal entry, so a listener registered twice still gets one call.
     */
    public void unregisterCallBack(DevicesBeanCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Rebuilds the drawer list from the database and clears the highlighted row. For example,
     * creator-0 families A and B plus creator-1 family C give the list A, B, C. It also refreshes
     * the current family and the title, but the title changes only when the current id is found.
     */
    private void initRecycle() {
        list.clear();
        List<FamilyInfo> infos = infoDao.selFamilyInfosByCreator(0, MyApplication.getInstance().getU_id());
        list.addAll(infos);
        List<FamilyInfo> infos1 = infoDao.selFamilyInfosByCreator(1, MyApplication.getInstance().getU_id());
        list.addAll(infos1);
        adapter.setNewData(list);
        // Position -1 means no row is highlighted until the user taps one.
        adapter.setPosition(-1);
        familyInfo = infoDao.selFamilyInfo(MyApplication.getInstance().getFamilyId());
        if (familyInfo != null)
            title.setText(familyInfo.getName());
    }

    /**
     * Sets up every view and adapter and starts the first data requests. Later steps depend on
     * objects built earlier, such as the drawer adapter and mFragments.
     */
    @Override
    protected void initView(View view) {
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heigh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        products = productDao.selProduceCategory();
        if (products.size() == 0 || SPUtils.getInstance().getBoolean("languageChange")) {
            mPresenter.getDeviceInfo();
            // The language flag is cleared right after the request, so a language change triggers
            // only one refetch.
            SPUtils.getInstance().put("languageChange", false);
        }
        homeTitle = getResources().getStringArray(R.array.homeTitle);
        products = productsDao.selProduceCategory();
        if (products.size() == 0)
            mPresenter.getProducts();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The two 0 arguments are the open and close description resources. Each time the drawer
        // opens, the family list is read again, so families added elsewhere show up.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle((AppCompatActivity) getActivity(),
                drawerlayout, toolbar, 0, 0) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                initRecycle();
            }
        };
        actionBarDrawerToggle.syncState();
        drawerlayout.addDrawerListener(actionBarDrawerToggle);
        // Set after syncState so that this icon replaces the one the toggle installed.
        toolbar.setNavigationIcon(R.drawable.changeicon);
        adapter = new HomeNavigationAdapter(R.layout.item_home_navigation_list);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(adapter);
        // Switches the current family to the tapped row, tells other screens through the bus,
        // rebuilds the camera pages, logs into the camera SDK and syncs gateway devices.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                adapter.setPosition(i);
                if (list.size() == 0)
                    return;
                // Reads from the adapter, not from list, because while a search is active the
                // index i points into the filtered searchList.
                FamilyInfo selected = adapter.getData().get(i);
                // The old id is saved before setFamilyId overwrites it.
                hashMap.put("oldFamilyId", MyApplication.getInstance().getFamilyId());
                hashMap.put("newFamilyId", selected.getId());
                EventBus.getDefault().post(new EventMessage<>(1070, hashMap));
                MyApplication.getInstance().setFamilyId(selected.getId());

                DevicesPageFragment.newInstance().isFirst = true;
                EventBus.getDefault().post(new EventMessage<>(1076));
                EventBus.getDefault().post(new EventMessage<>(1012));
                EventBus.getDefault().post(new EventMessage<>(1207));
                title.setText(selected.getName());
                // Rebuilds the top pager from cameraDao and resets both the pager and the dots to
                // page 0.
                reloadViewPage();
                // Sets the field and an effectively final local in one step; the login callback
                // below reads the local.
                FamilyInfo familyInfo = HomeFragment.this.familyInfo = selected;
                if (familyInfo != null) {
                    // Families with stored camera credentials log in directly. Families without
                    // them ask the presenter, which continues in cameraUserCallBack.
                    if (!TextUtils.isEmpty(familyInfo.getMnUsername())) {
                        Constant.app_key = familyInfo.getAppKey();
                        Constant.app_secret = familyInfo.getAppSecret();
                        Constant.mnUsername = familyInfo.getMnUsername();
                        Constant.password = familyInfo.getPassword();
                        /**
                         * 用当前家庭的APPKey与APPSecret初始化SDK（仅首次）
                         */
                        if (MyApplication.initManniu) {
                            MyApplication.initManniu = false;
                            MNOpenSDK.initWithKeyAndSecret(MyApplication.getAppContext(), familyInfo.getAppKey(), familyInfo.getAppSecret());
                            MNOpenSDK.setMNKitDomain(MyApplication.getAppContext(), Constant.CAMERA_HOST);
                            /**
                             * 为了更快的用户体验 您还可以调用
                             */
                            MNOpenSDK.setP2pPreLinkState(MyApplication.getAppContext(), true);
                        }
                        /**
                         * 初始化结束后 需要用账户与密码登录
                         */
                        MNKit.loginWithAccount(Constant.mnUsername, Constant.password, new MNKitInterface.LoginCallBack() {
                            @Override
                            public void onLoginFailed(String s) {
                            }

                            @Override
                            public void onLoginSuccess(LoginBean loginBean) {
                                SPUtils.getInstance().put("APP_KEY", familyInfo.getAppKey());
                                SPUtils.getInstance().put("APP_SECRET", familyInfo.getAppSecret());
                                SPUtils.getInstance().put("cameraAccessToken", loginBean.getAccess_token());
                                SPUtils.getInstance().put("userId", loginBean.getUser_id());
                                EventBus.getDefault().post(new EventMessage<>(1044));
                                MNKit.getDevicesList(HomeFragment.this);
                            }
                        });
                    } else {
                        mPresenter.cameraUser(MyApplication.getInstance().getFamilyId() + "");
                    }
                }
                // Runs four syncs one after another in a single networkIO task. The family id is
                // read when the task runs, after setFamilyId.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("MSNLST", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("MLKLST", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }
                });
            }
        });
        // Filters the drawer list by name as the user types.
        familyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String search = editable.toString();
                if (TextUtils.isEmpty(search)) {
                    // An empty query shows the full list again.
                    adapter.setNewData(list);
                } else {
                    // Filters a copy through the iterator so that list itself is never changed.
                    // For example, families Home, Office and Home2 with the query Home leave Home
                    // and Home2. contains is case-sensitive.
                    searchList.clear();
                    searchList.addAll(list);
                    Iterator<FamilyInfo> iterator = searchList.iterator();
                    while (iterator.hasNext()) {
                        FamilyInfo u = iterator.next();
                        String s = u.getName();
                        if (!TextUtils.isEmpty(search)) {
                            if (!s.contains(search)) {
                                iterator.remove();
                            }
                        }

                    }
                    adapter.setNewData(searchList);
                }
            }
        });
        // Asynchronous; the result arrives in onGetDevListSuccess or onGetDevListFailed.
        MNKit.getDevicesList(this);
        // initFragment must run before initMagicIndicator, since the dot count is read from
        // mFragments.
        pageAdapter = new MainPageAdapter(getChildFragmentManager(), initFragment());
        viewpager.setAdapter(pageAdapter);
        homeAdapter = new HomeAdapter(getChildFragmentManager(), homeTitle);
        home_viewPager.setAdapter(homeAdapter);
        home_tablayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(getActivity());
        // Pivot 0.65 keeps the selected tab a little right of centre when the tab strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return homeTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(homeTitle[index]);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color19));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color20));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        home_viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 20dp line under the tab instead of matching the title
                // width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color1));
                return indicator;
            }
        });
        home_tablayout.setNavigator(commonNavigator);
        // Binding keeps the tabs and the lower pager in step in both directions.
        ViewPagerHelper.bind(home_tablayout, home_viewPager);
        initMagicIndicator();
        // Runs last because it needs the drawer adapter created earlier in this method.
        initRecycle();
    }

    /**
     * Builds a new dot navigator with one circle per page. For example, two stored cameras give
     * four circles: weather, two cameras and add. Tapping a circle moves the top pager to that
     * page.
     */
    private void initMagicIndicator() {
        if (null != scaleCircleNavigator) {
            scaleCircleNavigator = null;
        }
        scaleCircleNavigator = new ScaleCircleNavigator(getActivity());
        scaleCircleNavigator.setCircleCount(mFragments.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewpager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Rebuilds and returns the mFragments field itself, not a copy. For example, two stored
     * cameras give the pages weather, camera, camera, add. callBacks is cleared first, which drops
     * listeners that belonged to the old pages.
     */
    private List<Fragment> initFragment() {
        mFragments.clear();
        callBacks.clear();
        mFragments.add(WeatherFragment.newInstance());
        List<CameraBean> cameraBeanList = cameraDao.selCamera(1);
        for (CameraBean bean : cameraBeanList) {
            mFragments.add(CameraFragment.newInstance(bean, beansSec));
        }
        mFragments.add(CameraAddFragment.newInstance());
        return mFragments;
    }


    /**
     * The arguments Bundle is empty; nothing is passed in.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.right, R.id.editFamily, R.id.addFamily})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFamily:
                // The drawer is closed before the family screens open, for both family buttons.
                drawerlayout.closeDrawers();
                ActivityUtils.startActivity(FamilyAddActivity.class);
                break;
            case R.id.right:
                Bundle bundle = new Bundle();
                // AddSmartActivity reads the int extra under the key action.
                bundle.putInt("action", 1);
                ActivityUtils.startActivity(bundle, AddSmartActivity.class);
                CodeLine.getCaller();
                break;
            case R.id.editFamily:
                drawerlayout.closeDrawers();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("familyInfo", familyInfo);
                ActivityUtils.startActivity(bundle1, FamilySetActivity.class);
                break;
        }
    }

    /**
     * 刷新viewPager
     */
    private void reloadViewPage() {
        // The old adapter is detached before the new one is set. Without this, the pager would
        // keep showing pages of the previous adapter.
        if (pageAdapter != null) {
            viewpager.removeAllViews();
            viewpager.setAdapter(null);       //先清除adapter 再重新reload
        }
        pageAdapter = new MainPageAdapter(getChildFragmentManager(), initFragment());
        viewpager.setAdapter(pageAdapter);
        viewpager.setCurrentItem(0);
        initMagicIndicator();
        // Makes the dots show page 0 at once, matching setCurrentItem(0).
        magicIndicator.onPageSelected(0);
    }


    //跳转华为手机的启动管理界面
    private void goHuaweiSetting() {
        // Tries the first system-manager screen. If starting it throws, for example because the
        // component does not exist, it opens the second one in the same package.
        try {
            showActivity("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            showActivity("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }

    private void showActivity(String packageName) {
        // Opens the package's default launch activity.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        // NEW_TASK starts the target in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 执行下滑动画，使隐藏视图展开
     */
    private void animateOpen(View v) {
        // Made visible before the animation so the view can be seen as it grows from height 0.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, mHiddenViewMeasuredHeight);
        animator.start();
    }

    /**
     * 执行收起动画，使隐藏视图隐藏
     */
    private void animateClose(final View v) {
        // Animates from the view's current height down to 0, then sets it to GONE so it takes no
        // layout space.
        int origHeight = v.getHeight();
        ValueAnimator animator = createDropAnimator(v, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 创建下滑动画
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        // Each animation frame writes the animated int into the layout height and applies it. For
        // example, 0 to 120 grows the view through the heights in between.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    /**
     * Handles bus events on the main thread, so the views and adapters here can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1063:
                initRecycle();
                break;
            case 1060:
                // When the current family no longer exists in the database, switches to the first
                // family in list, which still holds the contents from before this event. list must
                // not be empty here.
                if (infoDao.selFamilyInfo(MyApplication.getInstance().getFamilyId()) == null) {
                    hashMap.put("oldFamilyId", MyApplication.getInstance().getFamilyId());
                    hashMap.put("newFamilyId", list.get(0).getId());
                    EventBus.getDefault().post(new EventMessage<>(1070, hashMap));
                    MyApplication.getInstance().setFamilyId(list.get(0).getId());
                    EventBus.getDefault().post(new EventMessage<>(1076));
                    EventBus.getDefault().post(new EventMessage<>(1044));
                    EventBus.getDefault().post(new EventMessage<>(1012));
                    title.setText(list.get(0).getName());
                }
                // Refreshes the drawer afterwards in either case.
                initRecycle();
                break;
            case 1046:
                // Reloads list first, and leaves when no family remains. Otherwise it switches to
                // the first family and syncs two device types; the top pager is not rebuilt here.
                initRecycle();
                if (list.size() == 0)
                    return;
                hashMap.put("oldFamilyId", MyApplication.getInstance().getFamilyId());
                hashMap.put("newFamilyId", list.get(0).getId());
                EventBus.getDefault().post(new EventMessage<>(1070, hashMap));
                MyApplication.getInstance().setFamilyId(list.get(0).getId());
                EventBus.getDefault().post(new EventMessage<>(1076));
                EventBus.getDefault().post(new EventMessage<>(1044));
                EventBus.getDefault().post(new EventMessage<>(1012));
                title.setText(list.get(0).getName());
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }
                });
                break;
            case 1067:
                drawerlayout.closeDrawers();
                break;
            case 1118:
                // Moves the lower pager to its second tab.
                home_viewPager.setCurrentItem(1);
                break;
            case 1065:
                // Rebuilds the top pager, then fetches the device list again.
                reloadViewPage();
                MNKit.getDevicesList(this);
                break;
            case 1205:
                MNKit.getDevicesList(this);
                break;
            case 1015:
                // Replaces the list object with the payload. A later initRecycle clears and
                // refills this new object.
                list = (List<FamilyInfo>) message.getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDeviceInfoCallBack(DataResponse data) {
        switch (data.getErrorCode()) {
            case 0:
                // The local list hides the field of the same name inside this method.
                List<ProductType> list = (List<ProductType>) data.getData();
                if (list.size() != 0) {
                    for (ProductType productType : list) {
                        productDao.updateProducts(productType.getProducts(), productType.getCategoryName());
                    }
                }
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(data.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(data.getErrorCode()));
                break;
        }
    }

    @Override
    public void getProductsCallBack(DataResponse<ArrayList<Product>> datas) {
        switch (datas.getErrorCode()) {
            case 0:
                productsDao.insProduct(datas.getData());
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(datas.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(datas.getErrorCode()));
                break;
        }
    }


    @Override
    public void cameraLoginCallBack(cc.belrania.lhzj.bean.camera.LoginBean bean) {
        switch (bean.getCode()) {
            case 2000:
                SPUtils.getInstance().put("cameraAccessToken", bean.getAccess_token());
                SPUtils.getInstance().put("userId", bean.getUser_id());
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.Login(bean.getUser_id(), bean.getAccess_token(), Constant.CAMERA_P2P_HOST, "CN");
                    }
                });
                break;
        }
    }

    @Override
    public void cameraUserCallBack(DataResponse datas) {
        switch (datas.getErrorCode()) {
            case 0:
                FamilyInfo info = (FamilyInfo) datas.getData();
                Constant.app_key = info.getAppKey();
                Constant.app_secret = info.getAppSecret();
                Constant.mnUsername = info.getMnUsername();
                Constant.password = info.getPassword();
                MNKit.loginWithAccount(Constant.mnUsername, Constant.password, new MNKitInterface.LoginCallBack() {
                    @Override
                    public void onLoginFailed(String s) {
                    }

                    @Override
                    public void onLoginSuccess(LoginBean loginBean) {
                        SPUtils.getInstance().put("APP_KEY", info.getAppKey());
                        SPUtils.getInstance().put("APP_SECRET", info.getAppSecret());
                        SPUtils.getInstance().put("cameraAccessToken", loginBean.getAccess_token());
                        SPUtils.getInstance().put("userId", loginBean.getUser_id());
                        EventBus.getDefault().post(new EventMessage<>(1044));
                        MNKit.getDevicesList(HomeFragment.this);
                    }
                });
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }
                });
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(datas.getErrorCode(), CodeLine.getCaller());
                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(datas.getErrorCode()));
                break;
        }
    }


    @Override
    public void onGetDevListSuccess(DevListSortBean devListSortBean) {
        if (devListSortBean.getCode() == 2000) {
            if (devListSortBean.getDevices().size() > 0) {
                beansSec.clear();
                beans = devListSortBean.getDevices();
                for (DevicesBean bean : beans) {
                    cameraDao.updateCameraInfo(bean.getOnline(), bean.getDev_name(), bean.getSn());
                }
                List<CameraBean> cameraBeanList = cameraDao.selCamera(1);
                for (CameraBean cameraBean : cameraBeanList) {
                    for (DevicesBean bean : beans) {
                        if (cameraBean.getDeviceSn().equals(bean.getSn())) {
                            beansSec.add(bean);
                        }
                    }
                }
                // Every registered page receives the same beansSec list object.
                for (DevicesBeanCallBack devicesBeanCallBack : callBacks) {
                    devicesBeanCallBack.setDevicesBean(beansSec);
                }
            }
        }
    }

    @Override
    public void onGetDevListFailed(String s) {

    }

    @Override
    public void controlDeviceCallBack(DataResponse data) {

    }

}
