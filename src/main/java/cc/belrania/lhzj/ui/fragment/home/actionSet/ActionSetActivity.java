/*
 * Builds a paged device picker. initView reads the flow extras, builds the room list with an
 * all-devices entry first, and hands the list and every extra to DevicesAdapter, which makes the
 * pages. A MagicIndicator tab strip is built from the same roomInfos list and bound to the
 * ViewPager, so tab index and page index stay in step. roomInfos is filled once, before either
 * adapter is set. This activity makes no selection itself; the back button only closes it.
 */
package cc.belrania.lhzj.ui.fragment.home.actionSet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.DevicesAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.ui.custom.ColorFlipPagerTitleView;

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

/**
 * Picks a device, room by room, for the flow named by "type": 1 scene action ("sceneDetails"),
 * 2 linkage trigger, 3 linkage action, 4 and 5 key binding ("deviceItem"), 6 multi-control group
 * ("gateWayMac"), 7 security mode ("deployDetailIds"). The pages are DevicesPageFragment in that
 * mode; a tap there opens the next screen and closes this one.
 */
public class ActionSetActivity extends BaseActivity<ActionSetPresenter> implements ActionSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.order_tablayout)
    MagicIndicator orderTablayout;
    @BindView(R.id.order_viewPager)
    ViewPager orderViewPager;
    /**
     * Filled by mActivityComponent.inject in initInjector; initView reads the rooms through it.
     */
    @Inject
    public RoomInfoDao roomInfoDao;

    /**
     * The first page holds every device; the rooms of the current family follow.
     */
    private List<RoomInfo> roomInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Every extra is read whether or not the flow uses it. A missing key gives type 0 and null
        // for the others, and all of them are passed to the adapter unchanged.
        int type = bundle.getInt("type");
        ArrayList<MultiSceneDetail> sceneDetails = bundle.getParcelableArrayList("sceneDetails");
        String gateWayMac = bundle.getString("gateWayMac");
        DeviceItem deviceItem = bundle.getParcelable("deviceItem");
        long[] deployDetailIds = bundle.getLongArray("deployDetailIds");
        title.setText(R.string.device_add_tip711);
        right.setVisibility(View.INVISIBLE);

        // Added before the query so it stays at index 0. Its id of -1 is what the first page
        // receives.
        RoomInfo all = new RoomInfo();
        all.setName(getString(R.string.device_add_tip54));
        all.setId(-1L);
        roomInfos.add(all);
        // Rooms are filtered by the family and user held in MyApplication at this moment. A family
        // switch shows here only when the screen is next created.
        roomInfos.addAll(roomInfoDao.selRoomInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id()));

        // The adapter takes the same roomInfos instance the tab strip reads, so page i and tab i
        // name the same room.
        orderViewPager.setAdapter(new DevicesAdapter(getSupportFragmentManager(), roomInfos, type, null,
                sceneDetails, gateWayMac, deviceItem, deployDetailIds));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.65 keeps the selected tab scrolled a little right of centre when the strip
        // overflows.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the list size, so with no stored rooms there is still one
                // tab, the all-devices entry.
                return roomInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so each tab's listener jumps to its own page.
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(roomInfos.get(index).getName());
                titleView.setNormalColor(getResources().getColor(R.color.color19));
                titleView.setSelectedColor(getResources().getColor(R.color.color20));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind carries the pager's
                        // moves back to the strip.
                        orderViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not the width of
                // the tab text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        orderTablayout.setNavigator(commonNavigator);
        // Binding last means the navigator already has its adapter when page callbacks start
        // reaching it.
        ViewPagerHelper.bind(orderTablayout, orderViewPager);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }
}
