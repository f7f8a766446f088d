/*
 * Shows one bound multipoint-control entry per row, with its group name and its own name in two
 * text views.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Has no extra state; the base adapter keeps the data list.
 */
public class RelateControlSetBindAdapter extends BaseQuickAdapter<MultipointCtrlGroup, BaseViewHolder> {

    public RelateControlSetBindAdapter(int layoutResId, List<MultipointCtrlGroup> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipointCtrlGroup item) {
        helper.setText(R.id.groupName, item.getGroupName())
                .setText(R.id.name, item.getName());
    }
}
