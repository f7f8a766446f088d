/*
 * Shows saved camera positions as images with names and an optional selection mark. setIsShow
 * turns every mark's visibility on or off, setData sets each index of the given list to one
 * checked state, and setMap toggles a single index. convert reads the flag for its layout position
 * and loads the image with Glide, using one shared RequestOptions that shows the default icon as
 * placeholder and on error.
 */
package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mn.bean.restfull.FavoritePointBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraPositionAdapter extends BaseQuickAdapter<FavoritePointBean, BaseViewHolder> {
	private Map<Integer, Boolean> map = new HashMap<>();
	private boolean isShow = false;
	private RequestOptions requestOptions = new RequestOptions();

	public CameraPositionAdapter(int layoutResId, List<FavoritePointBean> data) {
		super(layoutResId, data);
		requestOptions.error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
	}

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
		notifyDataSetChanged();
	}

	/**
	 * Writes flags only for indexes 0 to data.size()-1 and does not hand the list to the adapter.
	 * Entries beyond that range keep their old value.
	 */
	public void setData(List<FavoritePointBean> data, boolean isCheck) {
		for (int i = 0; i < data.size(); i++) {
			map.put(i, isCheck);
		}
		notifyDataSetChanged();
	}

	public Map<Integer, Boolean> getMap() {
		return map;
	}

	/**
	 * An entry must already exist at position, as written by setData, or unboxing the missing flag
	 * fails.
	 */
	public void setMap(int position) {
		if (map.get(position))
			map.put(position, false);
		else
			map.put(position, true);
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, FavoritePointBean item) {
		int position = helper.getLayoutPosition();
		// A position with no map entry is shown unchecked.
		if (Boolean.TRUE.equals(map.get(position))) {
			helper.setImageResource(R.id.iv_select, R.drawable.auto_timing_checked);
		} else {
			helper.setImageResource(R.id.iv_select, R.drawable.auto_timing_unchecked);
		}

		// Hiding a mark keeps its checked state; only visibility changes.
		if (isShow) {
			helper.setVisible(R.id.iv_select, true);
		} else {
			helper.setVisible(R.id.iv_select, false);
		}
		ImageView imageView = helper.getView(R.id.iv_image);
		Glide.with(mContext).load(item.getImage_url()).apply(requestOptions).into(imageView);
		helper.setText(R.id.tv_name, item.getName());

	}
}
