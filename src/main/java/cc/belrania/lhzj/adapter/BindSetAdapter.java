/*
 * Shows a list of strings with a check mark on at most one row: the one whose layout position
 * equals posi.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BindSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * -1 means no row is checked, since no layout position is negative.
	 */
	private int posi = -1;

	public BindSetAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
	}

	/**
	 * Redraws every row so the old mark is cleared as the new one appears.
	 */
	public void setPosi(int posi) {
		this.posi = posi;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.name, item);
		int pos = helper.getLayoutPosition();
		if (posi == pos) {
			helper.setVisible(R.id.checkImg, true);
		} else {
			helper.setVisible(R.id.checkImg, false);
		}
	}
}
