/*
 * Lists deployment entries by name only, one row per item in the given list. It registers no click
 * targets and keeps no selection state of its own.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.Deploy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeployChooseAdapter extends BaseQuickAdapter<Deploy, BaseViewHolder> {

    public DeployChooseAdapter(int layoutResId, List<Deploy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Deploy item) {
        helper.setText(R.id.name, item.getName());
    }
}
