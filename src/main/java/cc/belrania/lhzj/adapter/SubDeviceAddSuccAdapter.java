/*
 * Lists newly added sub-devices, each row showing the device name, its icon and a flow layout of
 * room tags from which the user picks one room. The map records the chosen room index for each row
 * position, with -1 meaning none. setData must fill it before rows bind, because each tag view
 * reads the entry for its row. Tapping a tag stores its index, shows the room's name in the row
 * and redraws that row's tags so only the chosen tag is highlighted. getMap returns the same map,
 * so callers read the choices directly.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class SubDeviceAddSuccAdapter extends BaseQuickAdapter<SubDeviceInfo, BaseViewHolder> {
    private RequestOptions requestOptions;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Key is the row's layout position and value is the index of the chosen room tag, or -1 when
     * none is chosen.
     */
    private HashMap<Integer,Integer> map = new HashMap<>();
    private String deviceName = "";
    public SubDeviceAddSuccAdapter(int layoutResId, Context context) {
        super(layoutResId);
        inflater = LayoutInflater.from(context);
        this.context = context;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }
    /**
     * Only seeds the map with -1 for each index of the given list; the list is not stored here,
     * and calling again resets those indices to -1.
     */
    public void setData(List<SubDeviceInfo> data){
        for(int i = 0;i < data.size();i++){
            map.put(i,-1);
        }
    }

    public HashMap<Integer, Integer> getMap() {
        return map;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubDeviceInfo item) {
        helper.setText(R.id.deviceName,item.getDeviceName())
                .addOnClickListener(R.id.deviceName)
                .addOnClickListener(R.id.addRoom)
                .addOnClickListener(R.id.editName);
        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getDeviceIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.img));
        List<RoomInfo> list = item.getRoomInfos();
        // A new TagAdapter is built on every bind, so the tags always follow the item's current
        // room list.
        TagAdapter<RoomInfo> adapter = new TagAdapter<RoomInfo>(list) {
            @Override
            public View getView(FlowLayout flowLayout, int i, RoomInfo roomInfo) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_textview_common,null);
                textView.setText(roomInfo.getName());
                // A position of -1 means the holder is not laid out yet, so every tag is drawn
                // unselected.
                int position = helper.getLayoutPosition();
                if(position != -1){
                    // The map value is unboxed here, so every bound position needs an entry; with
                    // {0: 2}, row 0 highlights its third tag.
                    if(map.get(position) == i){
                        textView.setBackground(context.getResources().getDrawable(R.drawable.login_shape));
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                    }else {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.home_bg_shape));
                        textView.setTextColor(context.getResources().getColor(R.color.color36));
                    }
                }else {
                    textView.setBackground(context.getResources().getDrawable(R.drawable.home_bg_shape));
                    textView.setTextColor(context.getResources().getColor(R.color.color36));
                }
                return textView;
            }
        };
        TagFlowLayout room = helper.getView(R.id.flow_room);
        room.setAdapter(adapter);
        room.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The row's position is read at tap time rather than captured at bind, so the
                // choice is stored under the row's current position.
                int layoutPosition = helper.getLayoutPosition();
                helper.setText(R.id.roomName,list.get(position).getName());
                map.put(layoutPosition,position);
                // Redraws only this row's tags, moving the highlight to the tapped one.
                adapter.notifyDataChanged();
                return true;
            }
        });
    }
}
