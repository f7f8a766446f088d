/*
 * Fetches product categories from the server, stores them in the local ProductDao, and shows the
 * category names in a side RecyclerView next to a SortDetailFragment that lists the products.
 * initView builds the request filter and asks the presenter for data. On success,
 * getDeviceInfoCallBack rewrites the DAO, reloads showList from it and only then creates the
 * fragment, so category clicks are ignored until that point. Category clicks and the fragment's
 * check() callbacks both go through setChecked, which maps between a category index and a row in
 * the fragment's flat list. Error 1303 refreshes the token and repeats the same request.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.ChooseDeviceAdapter;
import cc.belrania.lhzj.adapter.SortAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.ProductType;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.recyclerview.CheckListener;
import cc.belrania.lhzj.recyclerview.ItemHeaderDecoration;
import cc.belrania.lhzj.recyclerview.RvListener;
import cc.belrania.lhzj.ui.fragment.device.chooseDevice.searchDevice.SearchDeviceActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements CheckListener so the fragment created in createFragment can report the category of
 * the rows it is showing through check().
 */
public class ChooseDeviceActivity extends BaseActivity<ChooseDevicePresenter> implements ChooseDeviceContract.View,CheckListener {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.deviceName)
    EditText deviceName;



    @Inject
    public ProductDao productDao;



    private ChooseDeviceAdapter deviceAdapter;

    /**
     * Category names in the order returned by productDao.selProduceCategory; index i in
     * sortAdapter is category i, and setChecked reads the sizes of earlier entries by index.
     */
    private ArrayList<String> showList = new ArrayList<>();

    private int tion = 0;
    /**
     * Stays empty unless the "gatewayMac" extra is present; TextUtils.isEmpty treats a missing
     * extra (null) the same as empty.
     */
    private String gateWay = "";
    /**
     * Kept as a field so refreshTokenCallBack can resend exactly the same filter after a token
     * refresh.
     */
    private HashMap<String,Object> hashMap = new HashMap<>();


    private SortAdapter sortAdapter;

    private SortDetailFragment sortDetailFragment;

    private LinearLayoutManager mLinearLayoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_device_new;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Making the field non-focusable with no input type stops the keyboard from opening, so a
        // tap only reaches onClick, which opens SearchDeviceActivity.
        deviceName.setFocusable(false);//输入框不可编辑
        deviceName.setInputType(InputType.TYPE_NULL);

        title.setText(R.string.device_add_tip2);
        right.setVisibility(View.INVISIBLE);



        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            gateWay = bundle.getString("gatewayMac");
        }


        // The filter keys are added only when a gateway MAC was passed; otherwise the map stays
        // empty and the presenter sends no filter fields.
        if (!TextUtils.isEmpty(gateWay)){
            hashMap.put("prtcType", 1);
            hashMap.put("isGateway", false);
        }

        mPresenter.getDeviceInfo(hashMap);




        sortAdapter = new SortAdapter(this, showList, new RvListener() {
            @Override
            public void onItemClick(int groupIndex, int dataPosition) {
                // sortDetailFragment is null until the first successful response, so clicks before
                // then do nothing. isMoved makes the next unchecked call from the fragment skip
                // resetting the highlight, which keeps the clicked category selected.
                if (sortDetailFragment!=null){
                    isMoved = true;
                    targetPosition = dataPosition;
                    setChecked(dataPosition, true);
                }
            }
        });
        recycler.setAdapter(sortAdapter);

        mLinearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLinearLayoutManager);

    }


    /**
     * Runs on each successful response and builds a fragment from the current showList and
     * gateWay, then loads it into lin_fragment.
     */
    private void createFragment() {
        sortDetailFragment = SortDetailFragment.newInstance(showList,gateWay);
        sortDetailFragment.setListener(this);
        loadRootFragment(R.id.lin_fragment, sortDetailFragment);



    }

    @OnClick({R.id.back,R.id.deviceName,R.id.linearLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.deviceName:
            case R.id.linearLayout:
                ActivityUtils.startActivity(SearchDeviceActivity.class);

                break;

        }
    }

    private int targetPosition;
    private boolean isMoved;


    @Override
    public void getDeviceInfoCallBack(DataResponse<ArrayList<ProductType>> response) {

        switch (response.getErrorCode()) {
            case 0:
                ArrayList<ProductType> data = response.getData();
                productDao.delAllInfo();


                // An empty response leaves the DAO cleared, so showList becomes empty and the
                // fragment is still created with no data.
                if (data.size()!=0){
                    for (ProductType result:data) {
                        productDao.updateProducts(result.getProducts(), result.getCategoryName());
                    }
                }

                showList = productDao.selProduceCategory();
                sortAdapter.setData(showList);

                createFragment();

                break;
            case 1303:
                mPresenter.refreshToken();
                break;
            case 1302:
            case 1304:
                CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
                break;
            default:
                ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
                break;


        }

    }

    @Override
    public void refreshTokenCallBack(DataResponse response) {
        if (response.getErrorCode() == 0) {
            Map<String,String> map = (Map<String, String>) response.getData();
            String token = map.get("accessToken");
            SPUtils.getInstance().put("accessToken",token);
            mPresenter.getDeviceInfo(hashMap);
        }
    }

    @Override
    public void check(int position, boolean isChecked) {
        setChecked(position, isChecked);

    }
    /**
     * When isChecked is true, it scrolls the fragment to the first row of the category by summing
     * the product counts of all earlier categories and adding position. This equals size+1 per
     * earlier category. For example, at position 2 with sizes 3 and 5, tion is 8 and setData
     * receives 10.
     */
    private void setChecked(int position, boolean isChecked) {
        Log.d("p-------->",String.valueOf(position));
        if (isChecked) {
            sortAdapter.setCheckedPosition(position);
            int tion = 0;
            for (int i = 0; i < position; i++) {
                tion+=productDao.selProduceCategorySize(showList.get(i));
            }


            sortDetailFragment.setData(tion+position);
            // Uses targetPosition, the index of the last clicked category, which is 0 before any
            // click.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            } else {
                sortAdapter.setCheckedPosition(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);

    }

    /**
     * getChildAt returns null when the item is not currently laid out on screen, and in that case
     * no scroll happens. For example, a child whose top is at 900 in a recycler that is 1200 high
     * scrolls by 900 - 600 = 300.
     */
    private void moveToCenter(int position) {
        //将点击的position转换为当前屏幕上可见的item的position以便于计算距离顶部的高度，从而进行移动居中
        View childAt = recycler.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());



        if (null != childAt) {
            int y = (childAt.getTop() - recycler.getHeight() / 2);
            //子项居中
            recycler.smoothScrollBy(0, y);
        }
    }
}
