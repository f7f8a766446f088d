/*
 * Shows devices that are not in the room, reusing the row layout of the in-room list. The delete
 * image slot is given the room_add drawable and still reports taps through the child-click
 * listener, and the right-side point is hidden. Icons load with Glide from Constant.IMAGE_HOST,
 * using default_icon as both placeholder and error image.
 */
package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomSetOutRoomAdapter extends BaseQuickAdapter<DeviceItem, BaseViewHolder> {

    private RequestOptions requestOptions=new RequestOptions();

    public RoomSetOutRoomAdapter(int layoutResId, List<DeviceItem> data) {
        super(layoutResId, data);
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItem item) {
        // The device name is shown as given, with no fallback to a product name.
        helper.setText(R.id.deviceName,item.getDeviceName());
        // The view id is still delImg, so the click listener tells the two lists apart by which
        // adapter fired it, not by view id.
        helper.setImageResource(R.id.delImg,R.drawable.room_add).
                setVisible(R.id.rightPoint,false).addOnClickListener(R.id.delImg);

        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getDeviceIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.icon));
    }
}
