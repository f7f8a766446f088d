/*
 * Shows strings with checked or unchecked images, allowing several rows to be chosen. Choices live
 * in a position-to-boolean map that setData fills, so setData must run before rows bind.
 * setPosition toggles one row and redraws only that row, setPositions marks a batch, and getMap
 * exposes the live map.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepetitionAdater extends BaseQuickAdapter<String, BaseViewHolder> {
    private ArrayList<String> list;
    private Map<Integer,Boolean> map=new HashMap<>();

    public RepetitionAdater(int layoutResId, ArrayList<String> data) {
        // The map is not seeded here; it stays empty until setData is called.
        super(layoutResId, data);
    }

    public void setData(ArrayList<String> list){
        // The list given here only sizes the map; the rows shown still come from the list passed
        // to the constructor.
        this.list=list;

        for (int i=0;i<list.size();i++){
            map.put(i,false);
        }
        notifyDataSetChanged();
    }

    public void setPosition(int position){
        if (map.get(position)){
            map.put(position,false);
        }else {
            map.put(position,true);
        }
        // Only the tapped row is redrawn, because no other entry changed.
        notifyItemChanged(position);
    }

    /**
     * Marks the given positions true without clearing the others, which lets a saved set of
     * choices be restored on top of the current ones.
     */
    public void setPositions(List<Integer> positions){
        for (int i=0;i<positions.size();i++){
            map.put(positions.get(i),true);
        }
        notifyDataSetChanged();
    }

    public Map<Integer,Boolean> getMap(){
        // The live map is returned; callers read true entries as the chosen rows.
        return map;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.timeName,item);
        int position=helper.getLayoutPosition();
        if (map.get(position)){
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_checked);
        }else {
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_unchecked);
        }
    }
}
