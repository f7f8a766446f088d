/*
 * Shows a list of strings, each with a select image, and tracks which positions are checked in a
 * SparseBooleanArray keyed by position. onBindViewHolder is overridden to draw the image and name
 * directly, so convert is left empty. getSelectedItem returns the checked strings in list order,
 * reading the data list that only the two-argument constructor fills.
 */
package cc.belrania.lhzj.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamilyAddAdapter extends BaseCompatAdapter<String, BaseViewHolder> {

    /**
     * Keys are row positions, not items, so reordering or removing rows does not move the flags.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private ArrayList<String> data = new ArrayList<>();

    public FamilyAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FamilyAddAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
        this.data = data;
        init(data);
    }

    public FamilyAddAdapter(List<String> data) {
        super(data);
    }

    public void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    public boolean isItemChecked(int position) {
        // A position that was never set reads as false through SparseBooleanArray.get.
        return mSelectedPositions.get(position);
    }

    public void init(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            mSelectedPositions.put(i, false);
        }
    }

    /**
     * For example, data ["a","b","c"] with only position 1 checked returns ["b"].
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (isItemChecked(i)) {
                items.add(data.get(i));
            }
        }
        return items;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (isItemChecked(position)) {
            holder.setImageResource(R.id.chooseImg, R.drawable.select_true);
        } else {
            holder.setImageResource(R.id.chooseImg, R.drawable.select_false);
        }
        holder.setText(R.id.familyName, data.get(position));
    }
}
