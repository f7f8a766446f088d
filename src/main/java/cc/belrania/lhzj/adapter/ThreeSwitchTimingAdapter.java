/*
 * Lists the timing entries of one device. Each row shows the time, an action text built by
 * CommonUtil.dealTimingAction from the device name, type, action info and endpoint, the weekday
 * text and an on/off switch icon. Taps on delete, the switch and the row go to the adapter's
 * item-child click listener.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ThreeSwitchTimingAdapter extends BaseQuickAdapter<Timing, BaseViewHolder> {
    private DeviceItem deviceItem;
    public ThreeSwitchTimingAdapter(int layoutResId, List<Timing> data,DeviceItem deviceItem) {
        super(layoutResId, data);
        this.deviceItem = deviceItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, Timing item) {
        String time = item.getTime();
        // The time must hold at least four characters in hour-minute form: "0730" becomes "07:30",
        // and a shorter string makes substring throw.
        time = time.substring(0,2)+":"+time.substring(2,4);
        helper.setText(R.id.time,time)
        .setText(R.id.actionInfo, CommonUtil.dealTimingAction(deviceItem.getName(),item.getDeviceType(),item.getActionInfo(),item.getEndPoint()))
        .setText(R.id.week,CommonDateUtil.getWeekText(item.getWeek()))
        .setImageResource(R.id.switchIcon,getImg(Integer.parseInt(item.getEnable()))).addOnClickListener(R.id.delete).addOnClickListener(R.id.switchIcon)
        .addOnClickListener(R.id.layout);
    }
    /**
     * An enable value of 0 shows the off icon and any other integer the on icon; a non-numeric
     * value makes parseInt throw before this is reached.
     */
    private int getImg(int type){
        return type==0?R.drawable.linkage_switch_off:R.drawable.linkage_switch_on;
    }

}
