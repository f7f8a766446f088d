/*
 * Shows a list of strings with a single selection mark. setPosi stores the chosen index and
 * redraws every row, and convert shows the selected view only on the row whose layout position
 * matches it.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SetConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starting at -1, no row is marked until setPosi is called.
     */
    private int posi = -1;
    public SetConditionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setPosi(int posi) {
        this.posi = posi;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        if(posi == helper.getLayoutPosition()){
            helper.setVisible(R.id.selected,true);
        }else {
            helper.setVisible(R.id.selected,false);
        }
    }
}
