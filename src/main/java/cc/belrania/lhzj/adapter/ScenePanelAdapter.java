/*
 * Shows a grid of panel buttons, where each row's position decides which button it stands for.
 * When a scene is bound to that button, the row shows its number, the scene's icon and the scene's
 * name; otherwise it shows a placeholder image and a fixed text. The scene map is keyed by the
 * 1-based position as a string, and setData replaces it and rebinds. For models LF0009 and LF0010,
 * the shown number and the placeholder image follow a reordered layout. The row's own string item
 * is never read.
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
import java.util.Map;

public class ScenePanelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keys are position strings such as "1" and "2"; convert looks up postion + "", so keys of any
     * other type never match.
     */
    private Map<Object, MultiScene> map = new HashMap<>();

    private RequestOptions options;
    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    private String modelId;

    public ScenePanelAdapter(int layoutResId, String modelId) {
        super(layoutResId);

        options = new RequestOptions();
        options.error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
        this.modelId = modelId;
    }


    public void setData(Map<Object, MultiScene> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Converts the 0-based layout position into the 1-based key, so position 0 looks up "1".
        int postion = helper.getLayoutPosition();
        postion++;
        if (map.containsKey(postion + "")) {
            // LF0009 swaps the labels of buttons 2 and 3; position 1 has key "2" and shows "3".
            if (modelId.equals("LF0009")) {
                if (postion == 2) {
                    helper.setText(R.id.number, "3");
                } else if (postion == 3) {
                    helper.setText(R.id.number, "2");
                } else {
                    helper.setText(R.id.number, postion + "");
                }
            } else if (modelId.equals("LF0010")) {
                if (postion == 2) {
                    helper.setText(R.id.number, "3");
                } else if (postion == 3) {
                    helper.setText(R.id.number, "5");
                } else if (postion == 4) {
                    helper.setText(R.id.number, "2");
                } else if (postion == 5) {
                    helper.setText(R.id.number, "4");
                } else {
                    helper.setText(R.id.number, postion + "");
                }
            } else {
                helper.setText(R.id.number, postion + "");
            }
            helper.setVisible(R.id.number, true);

            Glide.with(mContext).load(Constant.IMAGE_HOST + map.get(postion + "").getIcon()).apply(options).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.name, map.get(postion + "").getName());
        } else {
            helper.setVisible(R.id.number, false);
            // An unbound slot hides its number and picks a placeholder by 0-based position;
            // positions past 5 keep res at 0.
            int res = 0;
            switch (helper.getLayoutPosition()) {
                case 0:
                    res = R.drawable.panel_one;
                    break;
                case 1:
                    // The placeholders follow the same reorder as the numbers: LF0010 position 2
                    // shows number "5" when bound and panel_five when empty, and LF0009 position 1
                    // pairs "3" with panel_three.
                    if (modelId.equals("LF0009") || modelId.equals("LF0010")) {
                        res = R.drawable.panel_three;
                    } else {
                        res = R.drawable.panel_two;
                    }
                    break;
                case 2:
                    if (modelId.equals(("LF0009"))) {
                        res = R.drawable.panel_two;
                    } else if (modelId.equals("LF0010")) {
                        res = R.drawable.panel_five;
                    } else {
                        res = R.drawable.panel_three;
                    }
                    break;
                case 3:
                    if (modelId.equals("LF0010")) {
                        res = R.drawable.panel_two;
                    } else {
                        res = R.drawable.panel_four;
                    }
                    break;
                case 4:
                    if (modelId.equals("LF0010")) {
                        res = R.drawable.panel_four;
                    } else {
                        res = R.drawable.panel_five;
                    }
                    break;
                case 5:
                    res = R.drawable.panel_six;
                    break;
            }
            helper.setImageResource(R.id.img, res).setText(R.id.name, R.string.home_tip69);
        }
    }
}
