/*
 * Lists deployments with their name and an on/off image taken from pcFlag. The detail and flag
 * views are registered for child clicks so the hosting screen can open or toggle a deployment.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.Deploy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeploymentAdapter extends BaseQuickAdapter<Deploy, BaseViewHolder> {

    public DeploymentAdapter(int layoutResId, List<Deploy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Deploy item) {
        // Only pcFlag 0 shows the on image; any other value shows off.
        if (item.getPcFlag() == 0) {
            helper.setImageResource(R.id.flag, R.drawable.deploy_on);
        } else {
            helper.setImageResource(R.id.flag, R.drawable.deploy_off);
        }
        helper.setText(R.id.deployName, item.getName()).addOnClickListener(R.id.detail).addOnClickListener(R.id.flag);
    }
}
