/*
 * Shows strings as buttons of which one is highlighted. The map holds a selected flag for each
 * index. setPosition clears every flag, sets the chosen one and redraws. convert picks white text
 * on login_shape for a selected row and black text on feedback_bg_shape otherwise.
 */
package cc.belrania.lhzj.adapter;

import android.graphics.Color;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TActionSetSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = -1;
    private Map<Integer,Boolean> map = new HashMap<>();
    private List<String> list = new ArrayList<>();
    public TActionSetSubAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Keeps the same list object passed in, so clearAll covers its current size.
        list = data;
        for(int i = 0;i < data.size();i++){
            map.put(i,false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        int posi = helper.getLayoutPosition();
        // The flag is unboxed, so each bound position must have an entry, which the constructor
        // and clearAll provide for indices below the list size.
        if(map.get(posi)){
            helper.setBackgroundRes(R.id.name, R.drawable.login_shape);
            helper.setTextColor(R.id.name,Color.WHITE);
        }else {
            helper.setBackgroundRes(R.id.name, R.drawable.feedback_bg_shape);
            helper.setTextColor(R.id.name,Color.BLACK);
        }
    }

    public void clearAll(){
        for(int i = 0;i < list.size();i++){
            map.put(i,false);
        }
    }

    /**
     * For example, setPosition(2) on three items leaves {0: false, 1: false, 2: true} before the
     * redraw.
     */
    public void setPosition(int position) {
        this.position = position;
        clearAll();
        map.put(position,true);
        notifyDataSetChanged();
    }
}
