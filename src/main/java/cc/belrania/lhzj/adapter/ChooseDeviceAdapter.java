/*
 * Shows products as rows with a name and a small icon. The icon URL is Constant.IMAGE_HOST
 * followed by the product's small-icon path. Glide loads it with the default icon as placeholder
 * and error image.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseDeviceAdapter extends BaseCompatAdapter<Product, BaseViewHolder> {
	private RequestOptions requestOptions = new RequestOptions();

	public ChooseDeviceAdapter(int layoutResId, List<Product> data) {
		super(layoutResId, data);
		requestOptions.error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
	}

	@Override
	protected void convert(BaseViewHolder helper, Product item) {
		// An empty name skips setText, so the TextView keeps the text it already had.
		if (!TextUtils.isEmpty(item.getProdName())) {
			helper.setText(R.id.deviceName, item.getProdName());
		}
		ImageView imageView = helper.getView(R.id.img);
		// Loaded with the application context, so the request is not tied to an activity's
		// lifecycle.
		Glide.with(MyApplication.getAppContext()).load(Constant.IMAGE_HOST + item.getProdIconSml()).apply(requestOptions).into(imageView);
	}
}
