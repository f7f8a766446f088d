/*
 * Shows the devices assigned to a room, each with a name, an icon loaded through Glide, and a
 * delete view that reports taps through the child-click listener. When a device has no usable
 * name, the name is looked up from ProductsDao using the device's product code. The shared
 * RequestOptions show default_icon while loading and when loading fails.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomSetInRoomAdapter extends BaseQuickAdapter<DeviceItem, BaseViewHolder> {
    /**
     * Built with the application context, so the DAO does not hold on to an activity.
     */
    private ProductsDao productsDao=new ProductsDao(MyApplication.getAppContext());
    private RequestOptions requestOptions=new RequestOptions();

    public RoomSetInRoomAdapter(int layoutResId, List<DeviceItem> data) {
        super(layoutResId, data);
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItem item) {
        // An empty name or the literal text "null" falls back to the product name looked up by
        // prodCode. If no product or name is found, the text is cleared.
        if (TextUtils.isEmpty(item.getDeviceName())||item.getDeviceName().equals("null")){
            Product product=productsDao.selProduce(item.getProdCode());
            if (product!=null&&!TextUtils.isEmpty(product.getProdName())){
                helper.setText(R.id.deviceName,product.getProdName());
            }else {
                // The text is set explicitly to an empty string so that a recycled view does not
                // keep the previous row's name.
                helper.setText(R.id.deviceName,"");
            }
        }else {
            helper.setText(R.id.deviceName,item.getDeviceName());
        }

        // Taps on the delete image go to the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.delImg);

        // The icon address is Constant.IMAGE_HOST followed by the device icon path.
        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getDeviceIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.icon));

    }
}
