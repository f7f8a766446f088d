/*
 * Lists cameras by name, with a check image per row that can be toggled. The constructor fills map
 * with false for each index of the initial data. setPosition flips one entry, and convert reads
 * the entry at the row's layout position, so every shown position needs an entry. getMap returns
 * the live map so callers can read which rows are selected.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.CameraBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraListAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {
	private Map<Integer, Boolean> map = new HashMap<>();

	public CameraListAdapter(int layoutResId, List<CameraBean> data) {
		super(layoutResId, data);
		for (int i = 0; i < data.size(); i++) {
			map.put(i, false);
		}
	}

	/**
	 * Toggles the flag at position; an entry must already exist there, or unboxing the missing
	 * value fails.
	 */
	public void setPosition(int position) {
		if (map.get(position))
			map.put(position, false);
		else
			map.put(position, true);
		notifyDataSetChanged();
	}

	public Map<Integer, Boolean> getMap() {
		return map;
	}

	@Override
	protected void convert(BaseViewHolder helper, CameraBean item) {
		helper.setText(R.id.name, item.getName());
		int position = helper.getLayoutPosition();
		if (map.get(position)) {
			helper.setImageResource(R.id.img, R.drawable.auto_timing_checked);
		} else {
			helper.setImageResource(R.id.img, R.drawable.auto_timing_unchecked);
		}
	}
}
