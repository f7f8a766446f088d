/*
 * Shows the current family's rooms as tabs over a pager of device pages, and puts a placeholder
 * room with id -1 first. initView wires the pager adapter and the tab navigator to one shared room
 * list. onLazyInitView marks the fragment loaded and then rebuilds that list and the user's role
 * from the DAOs. After that first load, each resume starts three gateway syncs on the network
 * executor, and the listed EventBus codes repeat the rebuild. Clicks open the device chooser, or
 * the room manager with the family and the computed role.
 */
package cc.belrania.lhzj.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DevicesAdapter;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.core.GatewayDeviceSynManage;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ColorFlipPagerTitleView;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.ChooseDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.zigdevicelist.DevicePresenter;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity;
import cc.belrania.lhzj.utils.AppExecutors;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备界面
 */
@BindEventBus
public class DeviceFragment extends BaseFragment<DevicePresenter> {
    /**
     * The navigator adapter reads this field directly, so initLayout clears and refills the same
     * list instead of replacing it, then notifies both the pager and the navigator.
     */
    private List<RoomInfo> roomInfos = new ArrayList<>();
    /**
     * Holds the rooms returned by the last DAO query, without the placeholder.
     */
    private List<RoomInfo> roomInfoSec = new ArrayList<>();
    private DevicesAdapter adapter;
    private CommonNavigator commonNavigator;
    @Inject
    public RoomInfoDao roomInfoDao;
    @Inject
    public FamilyInfoDao familyInfoDao;
    @Inject
    public MemberInfoDao memberInfoDao;
    @BindView(R.id.order_viewPager)
    ViewPager orderViewPager;
    @BindView(R.id.order_tablayout)
    MagicIndicator orderTablayout;
    private int position;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.title)
    TextView title;
    private FamilyInfo familyInfo;
    /**
     * A single placeholder object. initLayout renames it, gives it id -1 and adds it back at index
     * 0 after each clear.
     */
    private RoomInfo roomInfo = new RoomInfo();
    /**
     * Stays false until onLazyInitView runs. Until then onResume starts no sync and room events
     * are dropped.
     */
    private boolean isLoad = false;
    private List<MemberInfo> userRoleList = new ArrayList<>();
    private int role = 0; // 角色(0：默认没有这个逻辑 1：房间管理员 2：访客 3：家庭管理员)

    public static DeviceFragment newInstance() {
        Bundle args = new Bundle();
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initView(View view) {
        // Starts over the still-empty room list; pages appear only once initLayout fills it and
        // calls setData.
        adapter = new DevicesAdapter(getChildFragmentManager(), roomInfos, 0, null, null, null, null, null);
        orderViewPager.setAdapter(adapter);
        orderTablayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count and titles come from the same list the pager uses, so tab index i
                // always matches page i.
                return roomInfos == null ? 0 : roomInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(roomInfos.get(index).getName());
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color19));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color20));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the pager, and the binding below moves the indicator
                        // back in step with pager scrolls.
                        orderViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        orderTablayout.setNavigator(commonNavigator);
        // Links the indicator to the pager so page scrolls and selections update the tab strip.
        ViewPagerHelper.bind(orderTablayout, orderViewPager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume, before the lazy load, does nothing. Later resumes queue one networkIO
        // task that runs the three syncs in order, the first with family id 0 and the other two
        // with the current family id.
        if (isLoad) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMLST", 0L, null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("ZBDEV", MyApplication.getInstance().getFamilyId(), null, null);
                    GatewayDeviceSynManage.getInstance().beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null, null);
                }
            });
        }
    }


    private void initLayout() {
        // Every rebuild returns the pager to the first tab, the placeholder.
        orderViewPager.setCurrentItem(0);
        roomInfos.clear();
        roomInfo.setName(getString(R.string.device_add_tip54));
        roomInfo.setId(-1L);
        roomInfos.add(roomInfo);
        // Rooms for the current family and user are appended after the placeholder; a family with
        // two rooms gives three tabs: placeholder, room one, room two.
        roomInfoSec = roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
        roomInfos.addAll(roomInfoSec);
        familyInfo = familyInfoDao.selFamilyInfo(MyApplication.getInstance().getFamilyId());
        // When no family row is found the title keeps its earlier text and familyInfo becomes
        // null, which leaves role at 0 and blocks the room manager click.
        if (familyInfo != null) {
            title.setText(familyInfo.getName());
        }

        // The pager adapter gets the list through setData, while the navigator re-reads roomInfos
        // when notified.
        adapter.setData(roomInfos);
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Reads familyInfo, so it must run after initLayout. Role is reset to 0 first, so it stays 0
     * when familyInfo is null or when no member account matches.
     */
    private void checkAdmin() {
        role = 0;
        if (familyInfo != null) {
            // A user who is not the family's creator gets a role from their matching member
            // record; the creator takes the branch below.
            if (familyInfo.getCreator() != MyApplication.getInstance().getU_id()) {
                userRoleList = memberInfoDao.selUserRoleMemberInfos(familyInfo.getId() + "", MyApplication.getInstance().getU_id());
                for (int i = 0; i < userRoleList.size(); i++) {
                    // The first member whose non-empty account equals the stored "account"
                    // preference decides the role, and the loop stops there. userRole 1 gives role
                    // 2 and any other value gives role 1; with no match, role stays 0.
                    if (!TextUtils.isEmpty(userRoleList.get(i).getAccount()) && userRoleList.get(i).getAccount().equals(SPUtils.getInstance().getString("account"))) {
                        if (userRoleList.get(i).getUserRole() == 1) {
                            role = 2;
                        } else {
                            role = 1;
                        }
                        break;
                    }
                }
            } else {
                // The creator gets role 3 whatever this member count is.
                if (memberInfoDao.selUserRoleMemberInfosSec(2, familyInfo.getCreator(), MyApplication.getInstance().getU_id()).size() > 1) {
                    role = 3;
                } else {
                    role = 3;
                }
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // isLoad is set first so later resumes and events can rebuild. checkAdmin runs after
        // initLayout because it needs the familyInfo that initLayout loads.
        isLoad = true;
        initLayout();
        checkAdmin();

    }

    @OnClick({R.id.add, R.id.roomDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                ActivityUtils.startActivity(ChooseDeviceActivity.class);
                break;
            case R.id.roomDetail:
                // The room manager opens only once a family is known, and it receives the role
                // from the latest checkAdmin.
                if (familyInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("familyInfo", familyInfo);
                    bundle.putInt("userRole", role);
                    ActivityUtils.startActivity(bundle, RoomManagerActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the rebuild can touch views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1012:
            case 1066: // the rooms changed in RoomManagerActivity
            case 1009: // a room made during a set-up (RoomAddActivity)
            case 1210:
                // An event that comes before the first load is dropped; the later lazy load reads
                // the DAOs afresh anyway.
                if (isLoad) {
                    initLayout();
                    checkAdmin();
                }
                break;
            default:
                break;
        }
    }
}
