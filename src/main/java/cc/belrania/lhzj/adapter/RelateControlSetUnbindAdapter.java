/*
 * Shows one unbound multipoint-control entry per row, displaying only its name.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Only the name is shown, because unbound entries have no group to display.
 */
public class RelateControlSetUnbindAdapter extends BaseQuickAdapter<MultipointCtrlGroup, BaseViewHolder> {

    public RelateControlSetUnbindAdapter(int layoutResId, List<MultipointCtrlGroup> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipointCtrlGroup item) {
        helper.setText(R.id.name, item.getName());

    }
}
