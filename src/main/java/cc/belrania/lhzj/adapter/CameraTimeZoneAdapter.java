/*
 * Lists time-zone strings, pairing each with a location label looked up in the timezones_array
 * resource, and marks the row at index as selected. Row 0 is marked until setIndex is called.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CameraTimeZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	private int index = 0;
	private String[] city;

	public CameraTimeZoneAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
		city = MyApplication.getInstance().getResources().getStringArray(R.array.timezones_array);
	}

	public void setIndex(int index) {
		this.index = index;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.tv_localtion, item).setText(R.id.tv_zoneText, getZoneLocation(item));
		int position = helper.getLayoutPosition();
		if (position == index) {
			helper.setVisible(R.id.iv_zoneImg, true);
		} else {
			helper.setVisible(R.id.iv_zoneImg, false);
		}
	}

	/**
	 * Returns the second '|'-separated field of the first array entry that starts with zone, so an
	 * entry 'zone|label' gives 'label'. An empty array or no match gives an empty string. Because
	 * matching is by prefix, a shorter zone string can match a longer entry that comes earlier.
	 */
	public String getZoneLocation(String zone) {
		if (city == null || city.length == 0) {
			return "";
		}
		for (String str : city) {
			String[] tempStr = str.split("\\|");
			if (str.startsWith(zone)) {
				return tempStr[1];
			}
		}
		return "";
	}
}
