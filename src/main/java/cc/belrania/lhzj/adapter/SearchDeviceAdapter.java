/*
 * Binds each product to a row showing its name and its small icon, loaded by Glide from IMAGE_HOST
 * joined with the product's icon path. The request options built once in the constructor show
 * default_icon while the image loads and when loading fails.
 */
package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchDeviceAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    private RequestOptions requestOptions;
    public SearchDeviceAdapter(int layoutResId, List<Product> data) {
        super(layoutResId, data);
        requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_icon);
        requestOptions.placeholder(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.deviceName,item.getProdName());
        // The URL is a plain concatenation, so IMAGE_HOST and the icon path must join with no
        // separator added here.
        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getProdIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.image));
    }
}
