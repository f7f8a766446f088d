/*
 * Feeds a ListView of area codes, with each row showing a Quanpin header, a Chinese abbreviation
 * and a code, and lets callers jump to the first entry for a letter. getView recycles rows through
 * a ViewHolder kept in the view's tag. It shows a row's header only where that row's Quanpin
 * differs from the previous row's, so each group gets a single header only when equal Quanpin
 * values are adjacent. setData swaps the backing list and redraws, and getPositionForSection scans
 * that same list.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.AreaCode;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeListAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Replaced by the constructor and by setData; the list is held by reference, so changes made
	 * elsewhere show up at the next redraw.
	 */
	private List<AreaCode> list = new ArrayList<>();
	private Context context;

	public AreaCodeListAdapter(Context context, List<AreaCode> list) {
		this.context = context;
		this.list = list;
	}

	public void setData(List<AreaCode> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_areacode, null);
			mViewHolder = new ViewHolder();
			mViewHolder.zimu = (TextView) convertView.findViewById(R.id.zimu);
			mViewHolder.chAbbr = (TextView) convertView.findViewById(R.id.chAbbr);
			mViewHolder.areaCode = (TextView) convertView.findViewById(R.id.areaCode);
			mViewHolder.zimulay = (LinearLayout) convertView.findViewById(R.id.zimulay);
			// The holder goes into the tag so a recycled row can skip the findViewById lookups.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		AreaCode mAreaCode = list.get(position);
		// Row 0 always shows its header. Each later row shows it only when its Quanpin differs
		// from the row above, so Quanpin values A, A, B give headers on rows 0 and 2.
		if (position == 0) {
			mViewHolder.zimulay.setVisibility(View.VISIBLE);
		} else {
			AreaCode preAreaCode = list.get(position - 1);
			AreaCode nextAreaCode = list.get(position);
			if (preAreaCode.getQuanpin().equals(nextAreaCode.getQuanpin())) {
				mViewHolder.zimulay.setVisibility(View.GONE);
			} else {
				mViewHolder.zimulay.setVisibility(View.VISIBLE);
			}
		}
		mViewHolder.zimu.setText(mAreaCode.getQuanpin());
		mViewHolder.chAbbr.setText(mAreaCode.getmChAbbr());
		mViewHolder.areaCode.setText(mAreaCode.getmAreaCode());
		return convertView;
	}

	private class ViewHolder {
		TextView zimu, chAbbr, areaCode;
		LinearLayout zimulay;
	}

	@Override
	public Object[] getSections() {
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// sectionIndex is compared with the upper-cased first character of each Quanpin, so it
		// acts as a character code. For example, 66 ('B') returns the first index whose Quanpin
		// starts with b or B, and -1 if none does. An empty Quanpin would throw at charAt(0).
		for (int i = 0; i < getCount(); i++) {
			String l = list.get(i).getQuanpin();
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

}
