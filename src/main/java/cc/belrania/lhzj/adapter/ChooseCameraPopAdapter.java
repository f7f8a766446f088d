/*
 * Shows device rows as a single-choice list. The picture is removed from the layout, the check box
 * is shown, and only the row whose layout position equals posi is checked.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.DeviceInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseCameraPopAdapter extends BaseCompatAdapter<DeviceInfo, BaseViewHolder> {
	private int posi = -1;
	/**
	 * Scratch value holding the position of the row being bound; each convert overwrites it.
	 */
	private int position = -1;

	public ChooseCameraPopAdapter(int layoutResId, List<DeviceInfo> data) {
		super(layoutResId, data);

	}

	public void chooseData(int position) {
		this.posi = position;
		notifyDataSetChanged();
	}

	/**
	 * Returns the chosen index set by chooseData, not the scratch field, and -1 until a choice is
	 * made.
	 */
	public int getPosition() {
		return posi;
	}

	@Override
	protected void convert(BaseViewHolder helper, DeviceInfo item) {
		helper.setGone(R.id.pic, false);
		helper.setVisible(R.id.check, true);
		position = helper.getLayoutPosition();
		if (posi == position) {
			helper.setChecked(R.id.check, true);
		} else {
			helper.setChecked(R.id.check, false);
		}

	}
}
