/*
 * Shows one door lock device: a header with name, MAC, online state, room and battery; four tabs,
 * one holding a paged news list and three holding lock users sorted by type; and a popup that
 * filters the news list. Local DAOs supply the lock, its users and the product name at startup,
 * while presenter requests return through the *CallBack methods and EventBus messages refresh
 * parts of the screen. Paging state (totalSize, newsType, noMoreLoad, list, newsLockList) is
 * shared by the filter handlers, the load-more listener, the 1114 message and
 * oneLockOnOffStateCallBack. initView relies on its order: the lock and popup are set up before
 * the adapters, and initRecycler runs only after all three adapters exist.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.LockMainAdapter;
import cc.belrania.lhzj.adapter.LockNewsAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockBean;
import cc.belrania.lhzj.bean.LockNews;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager.CardAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd.FingerAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd.PwAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.PwInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote.RemoteActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.ToastUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LockContract.View so the presenter can deliver results to the *CallBack methods, and
 * receives EventBus messages on the main thread through onMessage.
 */
@BindEventBus
public class LockActivity extends BaseActivity<LockPresenter> implements LockContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.macTxt)
    TextView macTxt;
    @BindView(R.id.onLine)
    TextView onLine;
    @BindView(R.id.roomName)
    TextView roomName;
    @BindView(R.id.battery)
    ImageView battery;
    @BindView(R.id.electric)
    TextView electric;
    @BindView(R.id.tabHost)
    TabHost tabHost;

    @BindView(R.id.passRecycler)
    RecyclerView passRecycler;
    @BindView(R.id.fingerRecycler)
    RecyclerView fingerRecycler;
    @BindView(R.id.cardRecycler)
    RecyclerView cardRecycler;

    @BindView(R.id.newsRecycler)
    RecyclerView newsRecycler;

    /**
     * Tab indicator views, each inflated from tabhost_tag in initLayout; updateTab finds their
     * label by R.id.tab_lable.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Read from the intent extra "deviceItem" in initView and dereferenced without a null check,
     * so the extra must be present.
     */
    private DeviceItem deviceItem;

    /**
     * Each adapter shares one of the lists below; initRecycler refills those lists and passes them
     * back through setNewData.
     */
    private LockMainAdapter pwAdapter;
    private LockMainAdapter fgAdapter;
    private LockMainAdapter cardAdapter;

    /**
     * Built once in initPopWindow; isShowNews records whether the popup should be open and is
     * reset by its dismiss listener.
     */
    private PopupWindow newsPop;
    private View newsView;
    private boolean isShowNews;

    @BindView(R.id.news)
    TextView news;
    /**
     * Popup rows in pairs of text and image; a visible image marks the active filter, and each
     * click handler ignores clicks on a row whose image is visible.
     */
    private TextView allNews;
    private ImageView allNewsImg;
    private TextView pwNews;
    private ImageView pwImg;
    private TextView fingerNews;
    private ImageView fingerImg;
    private TextView cardNews;
    private ImageView cardImg;

    @BindView(R.id.play)
    ImageView play;

    private LockNewsAdapter lockNewsAdapter;
    /**
     * newsLockList accumulates every page shown by lockNewsAdapter, while list holds only the most
     * recent page and is used to advance the offset.
     */
    private ArrayList<LockNews> newsLockList = new ArrayList<>();

    private List<LockNews> list = new ArrayList<>();

    /**
     * Used both as the request page size and as the end test: a page shorter than this sets
     * noMoreLoad.
     */
    private static final int PAGESIZE = 10;
    private ArrayList<LockUser> pwList = new ArrayList<>();
    private ArrayList<LockUser> fingerList = new ArrayList<>();
    private ArrayList<LockUser> cardList = new ArrayList<>();
    private ArrayList<LockUser> lockUsers = new ArrayList<>();
    /**
     * Start offset sent with each news request. It is reset to 0 when the filter changes and
     * advanced by the size of the last page before loading more. For example, after a first page
     * of 10 it becomes 10, and the next request asks for items from offset 10.
     */
    private int totalSize = 0;
    /**
     * Filter code sent to the server: 4 for all, 2 for password, 1 for finger and 3 for card, as
     * set by the popup handlers; it starts at the "all" filter.
     */
    private int newsType = 4;
    private boolean noMoreLoad = false;
    /**
     * Loaded from the local DAO; lockDetailCallBack copies battery and version fields into it, and
     * it is passed to the add, settings and remote screens.
     */
    private Lock lock;
    /**
     * Screen coordinates of the play button, refreshed in onWindowFocusChanged and used to place
     * the toasts for message 1099.
     */
    private int[] location = new int[2];

    @Inject
    public LockDao lockDao;
    @Inject
    public ProductsDao productsDao;
    @Inject
    public LockUserDao lockUserDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // Looked up by device id and the current user id; lockDetailCallBack later writes into
        // this same object.
        lock = lockDao.selLock(deviceItem.getId(), MyApplication.getInstance().getU_id());
        // The header and tabs are built first, then the popup, whose handlers write into the news
        // TextView bound to this layout.
        initLayout();
        // 通知窗口数据
        initPopWindow();

        lockNewsAdapter = new LockNewsAdapter(R.layout.item_lock_alarm, newsLockList);
        newsRecycler.setLayoutManager(new LinearLayoutManager(this));
        newsRecycler.setAdapter(lockNewsAdapter);
        lockNewsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision is deferred by 1.5 seconds; at that point noMoreLoad reflects the
                // last page the callback received.
                newsRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!noMoreLoad) {
                            //设置数据，不然会出现数据重复
                            totalSize = totalSize + list.size();
                            queryNewsByType();
                            //数据加载完毕，恢复可以滑动的状态
                            lockNewsAdapter.loadMoreComplete();//不要忘记设置
                        } else {
                            lockNewsAdapter.loadMoreEnd();
                        }

                    }
                }, 1500);
            }
        }, newsRecycler);//load More;

        // The third argument is 0 for the password list and 1 for the finger and card lists.
        pwAdapter = new LockMainAdapter(R.layout.item_lock_main, pwList, 0);
        passRecycler.setLayoutManager(new LinearLayoutManager(this));
        passRecycler.setAdapter(pwAdapter);
        pwAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes pwList directly because the adapter displays that same
                // list.
                LockUser lockUser = pwList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("lockUser", lockUser);
                // A tap in any of the three lists opens PwInfoActivity with the tapped LockUser.
                ActivityUtils.startActivity(bundle, PwInfoActivity.class);

            }
        });

        fgAdapter = new LockMainAdapter(R.layout.item_lock_main, fingerList, 1);
        fingerRecycler.setLayoutManager(new LinearLayoutManager(this));
        fingerRecycler.setAdapter(fgAdapter);
        fgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LockUser lockUser = fingerList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("lockUser", lockUser);
                ActivityUtils.startActivity(bundle, PwInfoActivity.class);

            }
        });


        cardAdapter = new LockMainAdapter(R.layout.item_lock_main, cardList, 1);
        cardRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardRecycler.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LockUser lockUser = cardList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("lockUser", lockUser);
                ActivityUtils.startActivity(bundle, PwInfoActivity.class);

            }
        });

        // Runs after the three adapters are created, because it calls setNewData on each of them.
        initRecycler();

        // On success, registeredIdCallBack starts a device sync for the current family.
        mPresenter.registeredId(deviceItem.getId() + "");

        // Requests the first page with offset 0 and the "all" filter (type 4).
        queryNewsByType();

        mPresenter.lockDetail(deviceItem.getId(), "PWLW001");
    }

    private void queryNewsByType() {
        // Sends the offset, the fixed page size and the current filter; the result arrives in
        // oneLockOnOffStateCallBack.
        mPresenter.oneLockOnOffState(deviceItem.getId(), totalSize, PAGESIZE, newsType);

    }


    private void initPopWindow() {
        // Inflated without a parent, so layout params are set explicitly before the view goes into
        // the PopupWindow.
        newsView = LayoutInflater.from(this).inflate(R.layout.popup_lock_news, null);
        newsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        allNews = newsView.findViewById(R.id.allNews);
        allNewsImg = newsView.findViewById(R.id.allNewsImg);
        pwNews = newsView.findViewById(R.id.pwNews);
        pwImg = newsView.findViewById(R.id.pwImg);
        fingerNews = newsView.findViewById(R.id.fingerNews);
        fingerImg = newsView.findViewById(R.id.fingerImg);
        cardNews = newsView.findViewById(R.id.cardNews);
        cardImg = newsView.findViewById(R.id.cardImg);

        // All four filter handlers work the same way. Each sets the type, clears the accumulated
        // list, resets the offset to 0, requests page one, moves the highlight, relabels the news
        // header and closes the popup. noMoreLoad is not reset here; the next callback sets it.
        allNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE image means this row is not the active filter, so clicking the active
                // filter does nothing.
                if (allNewsImg.getVisibility() == View.GONE) {
                    newsType = 4;
                    // The list is cleared before the request so that the callback's addAll starts
                    // from an empty list instead of appending to the old filter's items.
                    newsLockList.clear();
                    totalSize = 0;
                    queryNewsByType();
                    changePopLayout(newsType);
                    news.setText(R.string.device_add_tip540);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }


            }
        });
        pwNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwImg.getVisibility() == View.GONE) {
                    newsType = 2;
                    newsLockList.clear();
                    totalSize = 0;
                    queryNewsByType();
                    changePopLayout(newsType);
                    news.setText(R.string.register_password);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }

            }
        });

        fingerNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fingerImg.getVisibility() == View.GONE) {
                    newsType = 1;
                    newsLockList.clear();
                    totalSize = 0;
                    queryNewsByType();
                    changePopLayout(newsType);
                    news.setText(R.string.device_add_tip612);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }
            }
        });
        cardNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardImg.getVisibility() == View.GONE) {
                    newsType = 3;
                    newsLockList.clear();
                    totalSize = 0;
                    queryNewsByType();
                    changePopLayout(newsType);
                    news.setText(R.string.device_add_tip613);
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                        isShowNews = false;
                    }
                }


            }
        });
        newsPop = null;
        // The popup is as wide as its parent and only as tall as its content.
        newsPop = new PopupWindow(newsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        newsPop.setAnimationStyle(R.style.PopupWindowAnimStyle);//自定义动画效果
        // Focusable plus outside-touchable lets a tap outside close the popup, which triggers the
        // dismiss listener below.
        newsPop.setFocusable(true);
        newsPop.setTouchable(true);
        newsPop.setOutsideTouchable(true); // 设置点击其他区域能退出

        newsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // However the popup closes (a filter tap, an outside tap or the news toggle), this
                // keeps isShowNews false and restores the collapsed arrow icon.
                isShowNews = false;
                Drawable drawable = getDrawable(R.drawable.hidden_view);
                // setCompoundDrawables draws with the bounds it is given, so bounds are set to the
                // drawable's own size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                news.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    private void changePopLayout(int newsType) {
        // All four rows are reset first, so exactly one is highlighted for codes 1 to 4 and none
        // for any other value.
        allNews.setTextColor(Color.BLACK);
        allNewsImg.setVisibility(View.GONE);
        pwNews.setTextColor(Color.BLACK);
        pwImg.setVisibility(View.GONE);
        fingerNews.setTextColor(Color.BLACK);
        fingerImg.setVisibility(View.GONE);
        cardNews.setTextColor(Color.BLACK);
        cardImg.setVisibility(View.GONE);
        switch (newsType) {
            case 1:
                fingerNews.setTextColor(ContextCompat.getColor(this, R.color.color1));
                fingerImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                pwNews.setTextColor(ContextCompat.getColor(this, R.color.color1));
                pwImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                cardNews.setTextColor(ContextCompat.getColor(this, R.color.color1));
                cardImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                allNews.setTextColor(ContextCompat.getColor(this, R.color.color1));
                allNewsImg.setVisibility(View.VISIBLE);
                break;

        }

    }

    private void initRecycler() {
        // Users come from the local database, keyed by device id, user id and family id.
        lockUsers = lockUserDao.selLockUsers(deviceItem.getId(), MyApplication.getInstance().getU_id(), MyApplication.getInstance().getFamilyId());
        // The lists are cleared first, so running this again on message 1095 rebuilds them without
        // duplicates.
        fingerList.clear();
        pwList.clear();
        cardList.clear();


        for (int i = 0; i < lockUsers.size(); i++) {
            LockUser lockUser = lockUsers.get(i);
            // Sorting by type: 1 goes to fingers; 2, 5, 6 and 0 go to passwords; 3 goes to cards.
            // Any other type appears in no list.
            if (lockUser.getLockUserType() == 1) {
                fingerList.add(lockUser);
            } else if (lockUser.getLockUserType() == 2 || lockUser.getLockUserType() == 5 || lockUser.getLockUserType() == 6 || lockUser.getLockUserType() == 0) {
                pwList.add(lockUser);
            } else if (lockUser.getLockUserType() == 3) {
                cardList.add(lockUser);
            }

        }

        // The adapters are handed the same list instances they already hold, which refreshes what
        // they display.
        pwAdapter.setNewData(pwList);
        fgAdapter.setNewData(fingerList);
        cardAdapter.setNewData(cardList);


    }

    /**
     * 刷新界面
     */
    private void initLayout() {

        // With no device name, the title falls back to the product name looked up by product code.
        if (!TextUtils.isEmpty(deviceItem.getDeviceName())) {
            title.setText(deviceItem.getDeviceName());
        } else {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            title.setText(product.getProdName());

        }


        macTxt.setText("MAC:" + deviceItem.getMac());
        right.setImageResource(R.drawable.homepage_set);

        // Offline keeps the default text color; online sets the online text and color28.
        if (deviceItem.getIsOnline() == 0) {//0:离线/1：在线
            onLine.setText(R.string.device_add_tip124);

        } else {
            onLine.setText(R.string.device_add_tip56);

            onLine.setTextColor(ContextCompat.getColor(this, R.color.color28));

        }

        // A room name that is empty or the literal text "null" is shown as the default room label.
        if (!TextUtils.isEmpty(deviceItem.getRoomName()) && !deviceItem.getRoomName().equals("null")) {
            roomName.setText(deviceItem.getRoomName());
        } else {
            roomName.setText(R.string.device_add_tip58);
        }

        // setup() must run before addTab when a TabHost is not hosted by a TabActivity.
        tabHost.setup();
        view1 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv_label1 = view1.findViewById(R.id.tab_lable);
        tv_label1.setText(R.string.device_add_tip544);

        view2 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv_label2 = view2.findViewById(R.id.tab_lable);
        tv_label2.setText(R.string.device_add_tip545);

        view3 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv_label3 = view3.findViewById(R.id.tab_lable);
        tv_label3.setText(R.string.device_add_tip546);

        view4 = LayoutInflater.from(this).inflate(R.layout.tabhost_tag, null);
        TextView tv_label4 = view4.findViewById(R.id.tab_lable);
        tv_label4.setText(R.string.device_add_tip547);


        // The tags open, password, finger and doorCard map to the content containers tab1 to tab4.
        TabHost.TabSpec tab1 = tabHost.newTabSpec("open")
                .setIndicator(view1)
                .setContent(R.id.tab1);
        tabHost.addTab(tab1);
        TabHost.TabSpec tab2 = tabHost.newTabSpec("password")
                .setIndicator(view2)
                .setContent(R.id.tab2);
        tabHost.addTab(tab2);
        TabHost.TabSpec tab3 = tabHost.newTabSpec("finger")
                .setIndicator(view3)
                .setContent(R.id.tab3);
        tabHost.addTab(tab3);
        TabHost.TabSpec tab4 = tabHost.newTabSpec("doorCard")
                .setIndicator(view4)
                .setContent(R.id.tab4);
        tabHost.addTab(tab4);


        // The first tab is selected, then styled by hand, because the change listener is attached
        // only afterwards.
        tabHost.setCurrentTabByTag("open");
        updateTab();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // tabId is already the current tab here; updateTab restyles every indicator to
                // match it.
                tabHost.setCurrentTabByTag(tabId);
                updateTab();
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The play button's position is only valid after layout, so it is read again on each focus
        // change.
        play.getLocationOnScreen(location);
    }

    //设置选项卡是否被选中
    private void updateTab() {

        // Each indicator's index is compared with getCurrentTab to choose the selected or
        // unselected background and text color.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView textView = tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            if (tabHost.getCurrentTab() == i) {//选中
                view.setBackground(ContextCompat.getDrawable(this, R.color.white));
                view.setBackgroundResource(R.drawable.tabhost_shape_check);
                textView.setTextColor(ContextCompat.getColor(this, android.R.color.black));
            } else {//不选中
                view.setBackground(ContextCompat.getDrawable(this, R.color.color56));
                view.setBackgroundResource(R.drawable.tabhost_shape_uncheck);
                textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.addPass, R.id.back, R.id.addFinger, R.id.addCard, R.id.right, R.id.news, R.id.play})
    public void onClick(View view) {
        // This bundle carries deviceItem and lock to the card, finger, settings and remote
        // screens; the password choice builds its own bundles instead.
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceItem", deviceItem);
        bundle.putParcelable("lock", lock);
        switch (view.getId()) {
            case R.id.addCard:
                ActivityUtils.startActivity(bundle, CardAddActivity.class);
                break;
            case R.id.addFinger:
                ActivityUtils.startActivity(bundle, FingerAddActivity.class);
                break;
            case R.id.addPass:
                // The prompt takes four listeners, one per option. Each opens PwAddActivity with
                // an action code from 0 to 3 and the lock, then closes the prompt.
                PromptPopUtil.getInstance().showLockPassword(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("action", 0);
                        bundle1.putParcelable("lock", lock);
                        ActivityUtils.startActivity(bundle1, PwAddActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("action", 1);
                        bundle1.putParcelable("lock", lock);
                        ActivityUtils.startActivity(bundle1, PwAddActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("action", 2);
                        bundle1.putParcelable("lock", lock);
                        ActivityUtils.startActivity(bundle1, PwAddActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("action", 3);
                        bundle1.putParcelable("lock", lock);
                        ActivityUtils.startActivity(bundle1, PwAddActivity.class);
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });

                break;
            case R.id.back:
                finish();
                break;
            case R.id.news:
                Drawable drawable;
                // Toggles the popup: open closes it with the hidden arrow, closed opens it under
                // the header with the show arrow; the isShowing checks prevent a double show or a
                // double dismiss.
                if (isShowNews) {
                    drawable = getDrawable(R.drawable.hidden_view);
                    isShowNews = false;
                    if (newsPop != null && newsPop.isShowing()) {
                        newsPop.dismiss();
                    }
                } else {
                    isShowNews = true;
                    drawable = getDrawable(R.drawable.show_view);
                    if (newsPop != null && !newsPop.isShowing()) {
                        // Drops the popup below the news header, offset 17 pixels horizontally.
                        newsPop.showAsDropDown(news, 17, 0, 0);
                        newsPop.update();
                    }
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                news.setCompoundDrawables(null, null, drawable, null);

                break;
            case R.id.right:
                // The title currently displayed is passed on, so a name changed by message 1094
                // reaches the settings screen.
                bundle.putString("deviceName", title.getText().toString());
                ActivityUtils.startActivity(bundle, LockSetActivity.class);

                break;
            case R.id.play:
                ActivityUtils.startActivity(bundle, RemoteActivity.class);

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage msg) {
        // Codes handled: 1101 room change, 1094 rename, 1095 reload users from the database, 1114
        // reload the news list, 1099 remote reply; any other code is ignored.
        switch (msg.getCode()) {
            case 1101:
                // Updates deviceItem as well as the label, so later bundles carry the new room.
                RoomInfo roomInfo = (RoomInfo) msg.getData();
                deviceItem.setRoomName(roomInfo.getName());
                deviceItem.setRoomId(roomInfo.getId());
                roomName.setText(roomInfo.getName());
                break;
            case 1094:
                String deviceName = (String) msg.getData();
                title.setText(deviceName);
                break;
            case 1095:
                initRecycler();
                break;
            case 1114:
                // Unlike the filter handlers, this path also clears noMoreLoad before reloading
                // the current filter from offset 0.
                noMoreLoad = false;
                newsLockList.clear();
                totalSize = 0;
                queryNewsByType();

                break;
            case 1099:
                try {
                    JSONObject jsonObject = (JSONObject) msg.getData();
                    // A reply whose Mac differs from this device is ignored; a reply with no Mac
                    // key is handled.
                    if (jsonObject.has("Mac")) {
                        if (!jsonObject.getString("Mac").equals(deviceItem.getMac())) {
                            return;
                        }
                    }


                    // A nonzero ResponseCode shows one message and 0 shows the other, each placed
                    // at the play button's saved location.
                    if (jsonObject.getInt("ResponseCode") != 0) {
                        ToastUtil.showLockRemote(this, getString(R.string.device_add_tip628), location);

                    } else {
                        ToastUtil.showLockRemote(this, getString(R.string.device_add_tip680), location);

                    }

                } catch (Exception e) {
                    // A missing ResponseCode or a payload that is not a JSONObject ends up here
                    // and is only logged.
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void oneLockAlarmCallBack(DataResponse<LockBean> dataResponse) {

    }

    @Override
    public void registeredIdCallBack(DataResponse dataResponse) {
        // Errors follow the pattern used by the other callbacks: 1303 refreshes the token, 1302
        // and 1304 exit through CommonUtil.exitApp, and any other code shows a toast.
        int errorCode = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            // Success starts a gateway sync tagged "LULST" for the current family.
            GatewayDeviceSynManage.getInstance().beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null, null);
        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            }
        }

    }

    @Override
    public void oneLockOnOffStateCallBack(DataResponse<LockBean> dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            LockBean lockBean = dataResponse.getData();
            // Null results return early, leaving list, newsLockList and noMoreLoad as they were.
            if (lockBean.getResults() == null) {
                return;
            }
            list.clear();
            // list is replaced by the parsed page, so it always holds only this response and load
            // more uses its size to advance totalSize.
            list = CommonUtil.getObjectList(new Gson().toJson(lockBean.getResults()).toString(), LockNews.class);
            newsLockList.addAll(list);
            // The whole accumulated list is handed to the adapter, not just the new page.
            lockNewsAdapter.setNewData(newsLockList);

            // The page size decides the end. With 10 items more may follow; with 7, noMoreLoad
            // becomes true and the next load-more calls loadMoreEnd.
            if (list.size() < PAGESIZE) {
                noMoreLoad = true;
            } else {
                noMoreLoad = false;
            }

        } else {
            if (errorCode == 1303) {
                mPresenter.refreshToken();
            } else if (errorCode == 1302 || errorCode == 1304) {
                CommonUtil.exitApp(errorCode, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));
            }
        }
    }


    @Override
    public void lockDetailCallBack(DataResponse<Lock> dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (errorCode == 0) {
            Lock bean = dataResponse.getData();
            if (bean != null) {
                // The battery views are made visible only for a nonzero level; with 0 they keep
                // their current visibility and text.
                if (bean.getBattery() != 0) {
                    electric.setVisibility(View.VISIBLE);
                    battery.setVisibility(View.VISIBLE);
                    electric.setText(bean.getBattery() + "%");
                    // The icon is chosen by CommonDateUtil.getLockElectricImg from the percentage.
                    battery.setImageResource(CommonDateUtil.getLockElectricImg(bean.getBattery()));
                }
                // These values are copied into the locally loaded lock, so screens opened later
                // receive them through the bundle.
                lock.setBattery(bean.getBattery());
                lock.setFirmwareVersion(bean.getFirmwareVersion());
                lock.setProtocolVersion(bean.getProtocolVersion());
                lock.setEquipmentId(bean.getEquipmentId());
            }


        } else {
            // A 1302 or 1304 error exits the app, a 1303 error refreshes the token, and any other
            // code shows its message.
            switch (errorCode) {
                case 1302:
                case 1304:
                    //掉线
                    CommonUtil.exitApp(errorCode, CodeLine.getCaller());
                    break;
                case 1303:
                    // 刷新Token
                    mPresenter.refreshToken();
                    break;
                default:
                    ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
                    break;
            }

        }
    }
}
