/*
 * Lists scenes, each with a cover image loaded from Constant.IMAGE_HOST plus its icon path and
 * with its name. Only the row at the stored position shows the detail icon. setPosition stores the
 * selected layout position and rebinds every row, and a click on the detail view is passed to the
 * adapter's child-click listener.
 */
package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScenePanelSetAdapter extends BaseQuickAdapter<MultiScene, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row shows the detail icon until setPosition is called.
     */
    private int position = -1;
    private RequestOptions options;

    public ScenePanelSetAdapter(int layoutResId, List<MultiScene> data) {
        super(layoutResId, data);
        options = new RequestOptions();
        options.error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiScene item) {
        if (helper.getLayoutPosition() == position) {
            helper.setVisible(R.id.detail, true);
        } else {
            helper.setVisible(R.id.detail, false);
        }

        Glide.with(mContext).load(Constant.IMAGE_HOST + item.getIcon()).apply(options).into((ImageView) helper.getView(R.id.cover));
        // The detail view always receives the checked image and a child click; only its
        // visibility, set above, differs between rows.
        helper.setImageResource(R.id.detail, R.drawable.auto_timing_checked).setText(R.id.sceneName, item.getName()).addOnClickListener(R.id.detail);

    }
}
