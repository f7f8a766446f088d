/*
 * Binds the rows of a drag-sortable room list, showing each room's name and how many host devices
 * it holds, as counted by DeviceInfoDao for that room id and family id. A single edit flag picks
 * the visible views for every row: in edit mode the delete icon and the second arrow show, while
 * the count text and the first arrow are gone. Taps on the delete icon go to the adapter's child
 * click listener.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.DeviceInfoDao;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 家庭分组适配器
 */
public class FamilyRoomAdapter extends BaseItemDraggableAdapter<RoomInfo, BaseViewHolder> {

    private boolean isEdit=false;

    private DeviceInfoDao deviceInfoDao;
    private String format;
    private String name;


    /**
     * The flag affects every row, so the whole list is redrawn.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public FamilyRoomAdapter(int layoutResId, List<RoomInfo> data) {
        super(layoutResId, data);
        deviceInfoDao = new DeviceInfoDao(MyApplication.getAppContext());
    }

    public FamilyRoomAdapter(List<RoomInfo> data) {
        super(data);
        deviceInfoDao = new DeviceInfoDao(MyApplication.getAppContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {

        helper.setText(R.id.roomName, item.getName());
        if (isEdit) {
            helper.setGone(R.id.delImg, true)
                    .setGone(R.id.cache, false)
                    .setGone(R.id.rightPoint, false)
                    .setVisible(R.id.rightPointSec, true);

        } else {
            helper.setGone(R.id.delImg, false)
                    .setGone(R.id.cache, true)
                    .setVisible(R.id.rightPoint, true)
                    .setGone(R.id.rightPointSec, false);


        }

        // The count is read from the device table each time a row is bound. Zero shows the
        // no-device text; any other count is put into the format string, so 3 gives that text with
        // 3 filled in.
        int num = deviceInfoDao.selHostDeviceByRoomId(item.getId(), item.getFamilyId());
        if (num != 0) {

            format = MyApplication.getAppContext().getString(R.string.device_add_tip123);
            // The formatted text is also kept in the name field, which therefore holds the text of
            // the most recently bound row.
            helper.setText(R.id.cache, name = String.format(format, num));
        } else {
            helper.setText(R.id.cache, R.string.family_room_noDevice);
        }
        helper.addOnClickListener(R.id.delImg);


    }
}
