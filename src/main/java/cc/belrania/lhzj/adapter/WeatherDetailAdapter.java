/*
 * Shows weather details in which the row position, not the item, decides the title and icon.
 * Positions 0 to 5 each get a fixed title string and image, and the item string always becomes the
 * detail text.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WeatherDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeatherDetailAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The data list must follow the order of these six fixed slots, because each title and
        // image is tied to a position.
        int pos = helper.getLayoutPosition();
        if(pos == 0){
            helper.setText(R.id.title,R.string.home_tip76).setImageResource(R.id.weaImg,R.drawable.weatherone);
        }else if(pos == 1){
            helper.setText(R.id.title,R.string.home_tip77).setImageResource(R.id.weaImg,R.drawable.weathertwo);
        }else if(pos == 2){
            helper.setText(R.id.title,R.string.home_tip78).setImageResource(R.id.weaImg,R.drawable.weatherthree);
        }else if(pos == 3){
            helper.setText(R.id.title,R.string.home_tip79).setImageResource(R.id.weaImg,R.drawable.weatherfour);
        }else if(pos == 4){
            helper.setText(R.id.title,R.string.home_tip80).setImageResource(R.id.weaImg,R.drawable.weatherfive);
        }else if(pos == 5){
            helper.setText(R.id.title,R.string.home_tip81).setImageResource(R.id.weaImg,R.drawable.weathersix);
        }
        // Positions beyond 5 set only this detail text.
        helper.setText(R.id.detail,item);
    }
}
