/*
 * Shows scenes and linkages with a cover image, in one of two modes chosen by the flag given at
 * construction. With "HomeFragment", rows tell manual scenes (expand 0) from linkages and show an
 * on/off switch image for linkages. With "CoverSetActivity", rows show a check mark for selected
 * positions, taken from position (set by setPosition) and, in model 1, also from map (filled by
 * setPositions); both setters refresh the whole list. Any other flag value only loads the cover
 * image.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoverSetAdapter extends BaseQuickAdapter<MultiScene, BaseViewHolder> {

    /**
     * Host screen tag, compared against exact strings in convert.
     */
    private String flag;
    /**
     * Value 1 turns on selection from map as well as position; any other value, including the
     * default -1, uses position alone.
     */
    private int model = -1;
    /**
     * Reused across convert calls and holds only the cover path of the row currently being bound.
     */
    private String url = "";
    private int position = -1;
    private int style = -1;
    private RequestOptions options;
    /**
     * Maps row index to whether it is checked; filled by setPositions.
     */
    private Map<Integer, Boolean> map = new HashMap<>();


    public CoverSetAdapter(int layoutResId, List<MultiScene> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
        options = new RequestOptions();
        options.placeholder(R.drawable.default_icon);
        options.error(R.drawable.default_icon);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Only read in model 1, where value 1 also writes the scene name into the row; it does not
     * refresh the list, so it takes effect on the next bind.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Every index of data is reset to false first and then the listed positions are set true, so
     * each call replaces the previous selection. For example, 4 items and positions [1, 3] give
     * {0: false, 1: true, 2: false, 3: true}.
     */
    public void setPositions(List<MultiScene> data, List<Integer> positions, int model) {
        this.model = model;
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }

        for (int i = 0; i < positions.size(); i++) {
            map.put(positions.get(i), true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiScene item) {
        // Manual scenes (expand 0) use their icon as the cover; all others use their image.
        if (item.getExpand() == 0) {
            url = item.getIcon();
        } else {
            url = item.getImage();
        }
        if (flag.equals("HomeFragment")) {
            if (item.getExpand() == 0) {
                helper.setVisible(R.id.onOff, false).setVisible(R.id.detail, true).setVisible(R.id.flag, true).setImageResource(R.id.flag, R.drawable.scene_flag)
                        .setText(R.id.sceneName, item.getName()).addOnClickListener(R.id.cardview).addOnClickListener(R.id.detail);
            } else {
                helper.setVisible(R.id.onOff, true).setVisible(R.id.detail, true).setVisible(R.id.flag, true).setImageResource(R.id.flag, R.drawable.auto_flag)
                        .setText(R.id.sceneName, item.getMultiLinkageName()).addOnClickListener(R.id.onOff).addOnClickListener(R.id.detail);
                if (item.getOnOff() == 0) {
                    helper.setImageResource(R.id.onOff, R.drawable.linkage_switch_off);
                } else {
                    helper.setImageResource(R.id.onOff, R.drawable.linkage_switch_on);
                }
            }

        } else if (flag.equals("CoverSetActivity")) {
            int layoutPosition = helper.getLayoutPosition();
            if (model == 1) {
                // In model 1 a row is checked if map marks it or it equals the single position, so
                // the two selections combine.
                if (map.get(layoutPosition) || layoutPosition == position) {
                    helper.setVisible(R.id.detail, true).setVisible(R.id.view, false).setImageResource(R.id.detail, R.drawable.auto_timing_checked);
                } else {
                    helper.setVisible(R.id.detail, false).setVisible(R.id.view, false);
                }

                if (style == 1)
                    helper.setText(R.id.sceneName, item.getName());

            } else {
                // Outside model 1 only the single position decides the check mark.
                if (layoutPosition == position) {
                    helper.setVisible(R.id.detail, true).setVisible(R.id.view, false).setImageResource(R.id.detail, R.drawable.auto_timing_checked);
                } else {
                    helper.setVisible(R.id.detail, false).setVisible(R.id.view, false);
                }
            }
        }

        // The cover loads for every row whatever the flag, using the path chosen at the top of
        // convert.
        Glide.with(mContext).load(Constant.IMAGE_HOST + url).apply(options).into((ImageView) helper.getView(R.id.cover));
    }
}
