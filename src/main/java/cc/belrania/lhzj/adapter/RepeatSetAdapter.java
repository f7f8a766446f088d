/*
 * Shows a list of strings where one row at a time is marked with a visible check image. The mark
 * is a position-to-int map holding 1 for the chosen row and 0 elsewhere, seeded with zeros by
 * init. setPosition redraws all rows, and getMap hands out the live map for callers to read.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepeatSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> list = new ArrayList<>();
    private Map<Integer, Integer> map = new HashMap<>();

    public RepeatSetAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        list = data;
        init();
    }

    private void init() {
        for (int i = 0; i < list.size(); i++) {
            // Every position starts at 0, so convert finds an entry for each row that existed at
            // construction.
            map.put(i, 0);
        }
    }

    public void setPosition(int position) {
        // Setting every entry to 0 before marking one keeps exactly one position at 1.
        for (int i = 0; i < list.size(); i++) {
            map.put(i, 0);
        }
        map.put(position, 1);
        notifyDataSetChanged();
    }

    public Map<Integer, Integer> getMap() {
        // Returns the adapter's own map rather than a copy, so later taps change what the caller
        // holds.
        return map;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position=helper.getLayoutPosition();

        // The check image is hidden rather than swapped, so unmarked rows show no icon at all.
        if (map.get(position)==1){
            helper.setVisible(R.id.checkImg,true);
        }else {
            helper.setVisible(R.id.checkImg,false);
        }

        helper.setText(R.id.timeName,item);
    }
}
