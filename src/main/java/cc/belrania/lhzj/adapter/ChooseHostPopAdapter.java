/*
 * Shows host devices in a popup list with a name, MAC address, icon and a mark on the chosen row.
 * Each row's height is scaled from a screen height read once in the constructor. The icon comes
 * from the device's own icon path when it has one, otherwise from the small icon of the product
 * that ProductsDao finds by prod code. With neither, no image request is made.
 */
package cc.belrania.lhzj.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseHostPopAdapter extends BaseCompatAdapter<DeviceInfo, BaseViewHolder> {
	private int posi = -1;
	private int position = -1;
	private RequestOptions requestOptions;
	private int phoneHeight = 0;
	private ProductsDao productsDao = new ProductsDao(MyApplication.getAppContext());

	public ChooseHostPopAdapter(int layoutResId, List<DeviceInfo> data, Activity activity) {
		super(layoutResId, data);
		// The second element of the returned size array is used as the screen height.
		phoneHeight = PhoneUtil.getViewWandH(activity)[1];
		requestOptions = new RequestOptions();
		requestOptions.error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
	}

	public void chooseData(int position) {
		this.posi = position;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, DeviceInfo item) {
		ViewGroup.LayoutParams params = helper.getView(R.id.layout).getLayoutParams();
		// Scales a 60-unit row against a 640-unit screen. A height of 1280 gives 1280*60/640 =
		// 120. Multiplying before dividing in integer math keeps the result from losing precision
		// early.
		params.height = phoneHeight * 60 / 640;
		helper.getView(R.id.layout).setLayoutParams(params);
		if (!TextUtils.isEmpty(item.getName())) {
			helper.setText(R.id.deviceName, item.getName());
		} else {
			helper.setText(R.id.deviceName, "");
		}
		helper.setText(R.id.macAddress, item.getMac());
		// Overwritten on each bind; posi from chooseData, starting at -1, decides which row shows
		// the mark.
		position = helper.getLayoutPosition();
		if (posi == position) {
			helper.setVisible(R.id.pic, true);
		} else {
			helper.setVisible(R.id.pic, false);
		}

		if(TextUtils.isEmpty(item.getDeviceIcon())) {
			// A device without its own icon falls back to its product's icon. If no product
			// matches, the image view keeps what it already showed.
			Product product = productsDao.selProduce(item.getProdCode());
			if (product != null) {
				ImageView imageView = helper.getView(R.id.img);
				Glide.with(mContext).load(Constant.IMAGE_HOST + product.getProdIconSml()).apply(requestOptions).into(imageView);
			}
		}else {
			ImageView imageView = helper.getView(R.id.img);
			Glide.with(mContext).load(Constant.IMAGE_HOST + item.getDeviceIcon()).apply(requestOptions).into(imageView);
		}

	}
}
