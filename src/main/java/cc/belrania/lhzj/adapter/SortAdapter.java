/*
 * Binds a list of category names to item_sort rows and colours the row whose position equals
 * checkedPosition differently from all others. Clicks reach the RvListener passed up to RvAdapter.
 * Both setData and setCheckedPosition rebind every row, so after a click the caller moves the
 * highlight by passing the clicked position to setCheckedPosition.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.recyclerview.RvAdapter;
import cc.belrania.lhzj.recyclerview.RvHolder;
import cc.belrania.lhzj.recyclerview.RvListener;

import java.util.List;

/**
 * The category list beside the product list: one row per category name, the checked one marked.
 */
public class SortAdapter extends RvAdapter<String> {

    /**
     * An int field starts at 0, so the first row is highlighted until setCheckedPosition is
     * called.
     */
    private int checkedPosition;

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    /**
     * The given list itself becomes the adapter's data.
     */
    public void setData(List<String> list) {
        this.list = list;
        // A full refresh is used because the new list may differ in length and in every position.
        notifyDataSetChanged();
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Both the old and the new checked row must rebind their colours. For example, moving from
        // 2 to 5 changes rows 2 and 5, and a full refresh covers both.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new SortHolder(view, viewType, listener);
    }

    public class SortHolder extends RvHolder<String> {

        TextView tvName;

        public SortHolder(View itemView, int type, RvListener listener) {
            super(itemView, type, listener);
            tvName = itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(String name, int position) {
            tvName.setText(name);
            // The match is by adapter position, not by name, so two equal names are never both
            // highlighted.
            if (position == checkedPosition) {
                tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color20));
            } else {
                tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color2));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color19));
            }
        }
    }
}
