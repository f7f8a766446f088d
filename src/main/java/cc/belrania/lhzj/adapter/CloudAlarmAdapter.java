/*
 * Binds each cloud alarm record to a list row showing a formatted time, a type label, a room name,
 * a media-kind label and a Glide-loaded thumbnail. The room name is resolved once in the
 * constructor from the device passed in and reused for every row, so all rows show the same room.
 * The thumbnail options are also configured once and shared by all rows.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.utils.camera.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mn.bean.restfull.AlarmsBean;

import java.util.List;

public class CloudAlarmAdapter extends BaseQuickAdapter<AlarmsBean, BaseViewHolder> {
    /**
     * Room label for every row; because it is computed only at construction, a later change to the
     * device's room name is not picked up.
     */
    private String roomName = "";
    private DeviceItem deviceItem;
    private RequestOptions requestOptions = new RequestOptions();

    public CloudAlarmAdapter(int layoutResId, List<AlarmsBean> data, DeviceItem deviceItem) {
        super(layoutResId, data);
        requestOptions
                .error(R.drawable.default_icon)
                .placeholder(R.drawable.default_icon);
        this.deviceItem = deviceItem;
        // Both an empty room name and the literal text "null" count as missing and fall back to a
        // string resource.
        if (TextUtils.isEmpty(deviceItem.getRoomName()) || deviceItem.getRoomName().equals("null")) {
            roomName = MyApplication.getAppContext().getString(R.string.device_add_tip58);
        } else {
            roomName = deviceItem.getRoomName();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmsBean item) {
        helper.setText(R.id.tv_alarm_time, DateUtil.getStringDateByLong(item.getAlarmTime(), DateUtil.DEFAULT_M_D_FORMAT));
        // Only alarm type 8 sets the type label; any other type clears it.
        if (item.getAlarmType() == 8)
            helper.setText(R.id.tv_alarm_type, R.string.device_add_tip388);
        else
            helper.setText(R.id.tv_alarm_type, "");
        helper.setText(R.id.tv_dev_name, roomName);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_alarm_image);
        // Media label precedence: a non-empty video URL wins over an image URL, and the third
        // label is used only when both are null or empty.
        if (item.getVideoUrl() != null && !"".equals(item.getVideoUrl())) {
            helper.setText(R.id.tv_alarm_Image_type, R.string.device_add_tip717);
        } else {
            if (item.getImageUrl() != null && !"".equals(item.getImageUrl())) {
                helper.setText(R.id.tv_alarm_Image_type, R.string.device_add_tip718);
            } else {
                helper.setText(R.id.tv_alarm_Image_type, R.string.device_add_tip719);
            }
        }
        // The thumbnail always loads from the image URL, even for rows labelled as video; the
        // shared options show the default icon while loading and on error.
        Glide.with(mContext)
                .load(item.getImageUrl()).
                apply(requestOptions).
                into(imageView);
    }
}
