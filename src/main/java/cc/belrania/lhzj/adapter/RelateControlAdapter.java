/*
 * Lists multipoint-control entries, showing only those whose flag is 0 or 1 and collapsing every
 * other entry to zero size. The height of a visible row is scaled from the screen height, which
 * the constructor reads once through PhoneUtil. Each visible row loads the product's small icon
 * with Glide, shows the device and entry names, and registers the delete view for child clicks.
 */
package cc.belrania.lhzj.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelateControlAdapter extends BaseQuickAdapter<MultipointCtrlGroup, BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions();
    private ProductsDao productsDao;
    private int phoneheight;

    public RelateControlAdapter(int layoutResId, List<MultipointCtrlGroup> data, Activity activity) {
        super(layoutResId, data);
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
        productsDao = new ProductsDao(MyApplication.getAppContext());
        // The second value from getViewWandH is kept as the height that rows are scaled against.
        phoneheight = PhoneUtil.getViewWandH(activity)[1];
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipointCtrlGroup item) {
        View layout = helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Rows are hidden by shrinking their layout params rather than by removing items, so
        // positions still match the data list.
        if (item.getFlag() == 0 || item.getFlag() == 1) {
            // Multiplying before dividing keeps integer precision: a height of 1280 gives 60 *
            // 1280 / 640 = 120 pixels.
            layoutParams.height = 60 * phoneheight / 640;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            Glide.with(mContext).load(Constant.IMAGE_HOST + item.getProdIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.deviceName, item.getDeviceName());
            // Taps on the delete view reach the adapter's child-click listener with this row's
            // position.
            helper.setText(R.id.name, item.getName()).
                    addOnClickListener(R.id.delete);


        } else {
            // Both sizes must be set in this branch too: a recycled view may arrive with the sizes
            // of a visible row.
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // The params are assigned back so the new size takes effect on the view.
        layout.setLayoutParams(layoutParams);
    }
}
