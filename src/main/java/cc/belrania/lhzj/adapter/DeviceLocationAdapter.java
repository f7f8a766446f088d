/*
 * Shows rooms as a checkable list. A row is checked when its layout position equals position or
 * its id equals roomId. Both setters refresh the whole list, and the two values can check
 * different rows at the same time.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.RoomInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceLocationAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    private Map<Integer, Boolean> map = new HashMap<>();
    private List<RoomInfo> list = new ArrayList<>();
    /**
     * -1 means no position is selected, since layout positions start at 0.
     */
    private int position = -1;
    private long roomId = -1;

    public DeviceLocationAdapter(int layoutResId, List<RoomInfo> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
        notifyDataSetChanged();
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {
        helper.setText(R.id.timeName, item.getName());
        // Either match checks the row; setting position back to -1 leaves roomId as the only test,
        // because -1 never equals a layout position.
        if (helper.getLayoutPosition() == position || roomId == item.getId()) {
            helper.setImageResource(R.id.checkImg, R.drawable.auto_timing_checked);
        } else {
            helper.setImageResource(R.id.checkImg, R.drawable.auto_timing_unchecked);
        }
    }
}
