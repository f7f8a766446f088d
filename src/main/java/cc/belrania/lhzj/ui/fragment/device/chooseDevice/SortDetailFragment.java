/*
 * Shows a three-column grid of products grouped by category, where each category name passed in
 * the "right" argument becomes a full-width header row followed by that category's products from
 * ProductDao. Tapping a product chooses a screen by its product type: the device add screen, the
 * camera setup screen or the IR air conditioner setup screen. For the gateway-bound types the
 * gateway MAC comes from the "gatewayMac" argument if set. Otherwise it comes from the stored
 * device list: with no entries a prompt continues without a gateway, with one entry that entry is
 * used, and with several a chooser is shown. setData scrolls a given adapter position to the top,
 * and RecyclerViewListener finishes that scroll when the target started below the visible rows.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ClassifyDetailAdapter;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.recyclerview.BaseFragment;
import cc.belrania.lhzj.recyclerview.CheckListener;
import cc.belrania.lhzj.recyclerview.ItemHeaderDecoration;
import cc.belrania.lhzj.recyclerview.RvListener;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.ConfigCameraActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir.ConfigIrAirActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SortDetailFragment extends BaseFragment<SortDetailPresenter, String> implements CheckListener {

    /**
     * Flat list shared by the adapter, the span lookup and the header decoration: each header row
     * (title true) is followed by its products, and every row carries its category index as its
     * tag.
     */
    private List<Product> mDatas = new ArrayList<>();
    private RecyclerView mRv;
    private GridLayoutManager mManager;
    private ClassifyDetailAdapter mAdapter;
    private ItemHeaderDecoration mDecoration;
    /**
     * Set only when the setData target lies below the last visible row; the scroll listener clears
     * it and then aligns the target to the top.
     */
    private boolean move = false;
    /**
     * Adapter position of the latest setData target, read again by the scroll listener once the
     * first jump has finished.
     */
    private int mIndex = 0;
    private CheckListener checkListener;
    private DeviceInfoDao deviceInfoDao;
    /**
     * Stored devices for the current family and user, loaded once in initListener; their count
     * picks the gateway branch, and an entry's MAC is sent as "gatewayMac".
     */
    private ArrayList<DeviceInfo> list=new ArrayList<>();
    /**
     * Chooser selection; reset to 0 each time the chooser opens, then changed by its callback.
     */
    private int tion = 0;
    private String gateWay = "";//网关 MAC，为空时需选择网关


    @Override
    public void onClick(View v) {

    }

    private ProductDao productDao;

    @Override
    protected void initCustomView(View view) {
        mRv = view.findViewById(R.id.rv);
    }

    /**
     * Both values are read back in initData; a null or empty gateWay makes the click handler pick
     * a gateway from the stored devices instead.
     */
    public static SortDetailFragment newInstance(ArrayList<String> right, String gateWay) {

        Bundle args = new Bundle();
        args.putStringArrayList("right", right);
        args.putString("gatewayMac", gateWay);
        SortDetailFragment fragment = new SortDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {

        // initData, called from initPresenter, queries productDao, so this line must run before
        // initPresenter.
        productDao = new ProductDao(mContext);

        deviceInfoDao = new DeviceInfoDao(mContext);
        // The list is read only here, so devices stored after this call do not show up in the
        // gateway choice until the fragment runs this again.
        list = deviceInfoDao.selDeviceInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
        mRv.addOnScrollListener(new RecyclerViewListener());
    }

    @Override
    public void refreshView(int type, String bean) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected SortDetailPresenter initPresenter() {
        showRightPage(1);
        mManager = new GridLayoutManager(mContext, 3);
        // Header rows span all three columns so each category starts on a new row, and products
        // take one cell each; a category with four products fills a header row, then a row of
        // three, then a row of one.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int n) {
                // A negative position such as RecyclerView.NO_POSITION returns span 0 instead of
                // indexing mDatas.
                if (n >= 0) {
                    return mDatas.get(n).isTitle() ? 3 : 1;
                }
                return 0;
            }
        });
        mRv.setLayoutManager(mManager);
        mAdapter = new ClassifyDetailAdapter(mContext, mDatas, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                Bundle bundle = new Bundle();
                // Only clicks on the content view are handled; any other id leaves the bundle
                // unused.
                switch (id) {
                    case R.id.content:
                        Product product = mDatas.get(position);
                        switch (product.getProdType()) {
                            // Opens the add screen with action 1 and no gateway MAC.
                            case "0001":
                                bundle.putInt("action", 1);
                                bundle.putParcelable("product", product);
                                bundle.putString("deviceType", product.getProdType());
                                bundle.putString("deviceModel", product.getProdModels());
                                ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                break;
                            case "1101":
                            case "1102":
                            case "1103":
                            case "1302":
                            case "1307":
                            case "1305":
                            case "1306":
                            case "1304":
                            case "1313":
                            case "1318":
                            case "1204":
                            case "1001":
                            case "1002":
                            case "1205":
                            case "1206":
                            case "1207":
                                //判断网线网关
                                if (!TextUtils.isEmpty(gateWay)) {
                                    bundle.putInt("action", 2);
                                    bundle.putString("gatewayMac", gateWay);
                                    bundle.putString("deviceType", product.getProdType());
                                    bundle.putString("deviceModel", product.getProdModels());
                                    bundle.putParcelable("product", product);
                                    ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                    return;
                                }
                                // With no stored devices the prompt's button still opens the add
                                // screen, but with action 1 and no gateway MAC.
                                if (list.size() == 0) {
                                    //显示没有网关的页面
                                    PromptPopUtil.getInstance().showNullHost(getActivity(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("action", 1);
                                            bundle.putParcelable("product", product);
                                            bundle.putString("deviceType", product.getProdType());
                                            bundle.putString("deviceModel", product.getProdModels());
                                            ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                            PromptPopUtil.getInstance().dismissPop();
                                        }
                                    });
                                } else if (list.size() == 1) {
                                    bundle.putInt("action", 2);
                                    bundle.putString("gatewayMac", list.get(0).getMac());
                                    bundle.putString("deviceType", product.getProdType());
                                    bundle.putString("deviceModel", product.getProdModels());
                                    bundle.putParcelable("product", product);
                                    ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                    return;
                                } else {
                                    //选择网关
                                    tion = 0;
                                    PromptPopUtil.getInstance().showChooseHost(getActivity(), list, new PromptPopUtil.DataCall() {
                                        @Override
                                        public void setValue(int position) {
                                            tion = position;
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("action", 2);
                                            // tion holds the last position reported by the chooser
                                            // callback, or 0 if it never fired.
                                            bundle.putString("gatewayMac", list.get(tion).getMac());
                                            bundle.putString("deviceType", product.getProdType());
                                            bundle.putString("deviceModel", product.getProdModels());
                                            bundle.putParcelable("product", product);
                                            ActivityUtils.startActivity(bundle, DeviceAddActivity.class);
                                            PromptPopUtil.getInstance().dismissPop();
                                        }
                                    });
                                }
                                break;
                            // Both camera types open the camera setup screen with only the
                            // product.
                            case "wa0101":
                                bundle.putParcelable("product", product);
                                ActivityUtils.startActivity(bundle, ConfigCameraActivity.class);
                                break;
                            case "wb0101":
                                bundle.putParcelable("product", product);
                                ActivityUtils.startActivity(bundle, ConfigCameraActivity.class);
                                break;
                            case "wc0101":
                                bundle.putParcelable("product", product);
                                ActivityUtils.startActivity(bundle, ConfigIrAirActivity.class);
                                break;
                            default:
                                // Any product type not listed above shows a toast and opens no
                                // screen.
                                ToastUtils.showShort(R.string.device_add_tip208);
                                break;
                        }
                        break;
                }
            }
        });
        mRv.setAdapter(mAdapter);
        // The decoration holds the same mDatas list as the adapter, so rows added in initData show
        // up in both.
        mDecoration = new ItemHeaderDecoration(mContext, mDatas);
        mRv.addItemDecoration(mDecoration);
        // Passes the listener value held right now, so setListener must be called before this runs
        // for the decoration to report checks.
        mDecoration.setCheckListener(checkListener);
        // Runs after the adapter and decoration exist, so the refresh branch at the end of
        // initData is taken.
        initData();
        return new SortDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort_detail;
    }

    /**
     * Builds mDatas: for right ["A","B"] with two products under A, the rows are header A (tag
     * "0"), both products (tag "0"), then header B (tag "1") and B's products.
     */
    private void initData() {
        // Read here, not in onClick, so the gateway is fixed once the grid is built.
        gateWay = getArguments().getString("gatewayMac");
        ArrayList<String> right = getArguments().getStringArrayList("right");
        for (int i = 0; i < right.size(); i++) {
            Product product1 = new Product();
            product1.setTag(String.valueOf(i));
            product1.setTitle(true);
            product1.setProdName(right.get(i));
            product1.setCategoryName(right.get(i));
            mDatas.add(product1);
            // Products are looked up by the category name, and the same string also becomes the
            // header's name and category name.
            ArrayList<Product> products = productDao.selProduceCategory(right.get(i));
            for (int k = 0; k < products.size(); k++) {
                Product product = products.get(k);
                product.setTag(String.valueOf(i));
                product.setTitle(false);
                mDatas.add(product);
            }
        }
        if (mAdapter != null && mDecoration != null) {
            mAdapter.notifyDataSetChanged();
            mDecoration.setData(mDatas);
        }
    }


    /**
     * Stopping any current fling first keeps it from carrying the list past the target after the
     * jump.
     */
    public void setData(int index) {
        mIndex = index;
        mRv.stopScroll();
        smoothMoveToPosition(mIndex);
    }

    public void setListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Three cases: a target at or above the first visible row is jumped to directly, which puts it
     * at the top; a visible target is moved up by its view's top offset; a target below the view
     * is first brought on screen, then aligned by the listener.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            Log.d("pos---->", String.valueOf(n) + "VS" + firstItem);
            // Attached children follow adapter order from the first visible row, so with firstItem
            // 4 and n 7 the target is child 3 and its top is the distance to scroll.
            int top = mRv.getChildAt(n - firstItem).getTop();
            Log.d("top---->", String.valueOf(top));
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
            // scrollToPosition only brings a lower target to the bottom edge, so this flag asks
            // the listener to finish the alignment.
            move = true;
        }
    }

    @Override
    public void check(int position, boolean isCheck) {
        // Forwards to the listener given through setListener, so that call must come first.
        checkListener.check(position, isCheck);
    }


    /**
     * Finishes a pending setData alignment once the target row is attached.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When a scroll settles with an alignment pending, the target is smooth-scrolled to
            // the top.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // Turns the adapter position into a child index; values outside the attached
                // children mean the target is not laid out and nothing is done.
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                Log.d("n---->", String.valueOf(n));
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    Log.d("top--->", String.valueOf(top));
                    mRv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled can fire during the jump's layout pass; whichever callback sees move
            // first clears it, so the alignment runs only once per jump.
            if (move) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

}
