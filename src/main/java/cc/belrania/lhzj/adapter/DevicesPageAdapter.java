/*
 * Shows a list of DeviceItem entries as cards in one of two layouts, picked for every row by the
 * type given to the constructor: 0 gives the Device card with power and down buttons, an offline
 * overlay and a top flag, and any other value gives the DeviceSec card with online text. A full
 * bind goes through onBindViewHolder(holder, position), while a partial update passes Bundles
 * whose keys name the changed fields, so only those views are redrawn. MACs passed to setData make
 * a row's hidden layout visible. Taps, power, down and long presses reach one OnItemClickListener
 * as row positions.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class DevicesPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every position; it may be null, in which case getItemCount reports 0 rows.
     */
    private List<DeviceItem> deviceItems;
    private Context context;
    private RequestOptions requestOptions;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private ProductsDao productsDao;
    /**
     * Format string read once in the constructor and filled with the sub-device count for items of
     * type "0001".
     */
    private String formatinfo = null;
    /**
     * Used as a set of MAC strings filled by setData; the binders only call has(), so the stored
     * index values are never read.
     */
    private JSONObject object = new JSONObject();
    /**
     * Device types whose power button is shown; initData copies them into powers, while dealPowImg
     * keeps its own case list for the icon.
     */
    private String[] showPower = {"1001", "1101", "1305", "1306", "1307"};


    /**
     * Device types whose down button is shown, copied into downs by initData.
     */
    private String[] showDown = {"1102", "1103", "1104"};
    private List<String> powers = new ArrayList<>();
    private List<String> downs = new ArrayList<>();

    /**
     * Fixed at construction; getItemViewType maps 0 to TYPE_ITEM and any other value to
     * TYPE_ITEM_COMMON for every row.
     */
    private int type = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_ITEM_COMMON = 2;

    /**
     * Context, inflater and ProductsDao all come from the application context; the Glide options
     * show default_icon both while loading and on failure.
     */
    public DevicesPageAdapter(List<DeviceItem> deviceItems, int type) {
        context = MyApplication.getAppContext();
        this.deviceItems = deviceItems;
        this.type = type;
        inflater = LayoutInflater.from(MyApplication.getAppContext());
        productsDao = new ProductsDao(MyApplication.getAppContext());
        initData();
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
        formatinfo = MyApplication.getAppContext().getString(R.string.device_add_tip33);
    }

    /**
     * Copies the two type arrays into lists so the binders can test membership with contains().
     */
    private void initData() {
        for (String key : showPower) {
            powers.add(key);
        }
        for (String key : showDown) {
            downs.add(key);
        }
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller issues a notify call.
     */
    public void setDatas(List<DeviceItem> deviceItems) {
        this.deviceItems = deviceItems;
    }

    /**
     * Adds each string as a key mapped to its index, e.g. ["A","B","A"] ends with A:2 and B:1;
     * keys from earlier calls stay, since object is never cleared. A null list throws inside the
     * try, is printed, and notifyDataSetChanged still runs and redraws every row.
     */
    public void setData(List<String> list) {
        try {
            for (int n = 0; n < list.size(); n++) {
                object.put(list.get(n), n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is ignored: all rows share one view type, so one adapter never mixes the two
     * card layouts.
     */
    @Override
    public int getItemViewType(int position) {
        if (type == 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_ITEM_COMMON;
        }
    }

    /**
     * Payload-aware entry point; it dispatches on the holder's class, and each branch falls back
     * to the full bind when the payload list is empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof Device) {
            onBindView(holder, position, payloads);
        } else if (holder instanceof DeviceSec) {
            onBindViewSec(holder, position, payloads);
        }
    }

    /**
     * Reads only the first Bundle in payloads, unlike onBindView, and refreshes just the views
     * named by its keys; "state" and "topFlag" have no view on this card and are ignored, as are
     * unknown keys.
     */
    private void onBindViewSec(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        DeviceSec device = (DeviceSec) holder;
        Bundle payloadCell = null;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            payloadCell = (Bundle) payloads.get(0);
            DeviceItem deviceItem = deviceItems.get(position);
            Set<String> keys = payloadCell.keySet();
            for (String key : keys) {
                switch (key) {
                    case "roomName"://设备房间名
                        // The literal string "null" marks a missing room, and the default room
                        // text is shown instead.
                        if (!deviceItem.getRoomName().equals("null")) {
                            device.roomName.setText(deviceItem.getRoomName());
                        } else {
                            device.roomName.setText(R.string.device_add_tip58);
                        }
                        break;
                    case "deviceName"://设备名
                        device.name.setText(deviceItem.getDeviceName());
                        break;
                    case "isOnline"://在线状态
                        if (deviceItem.getIsOnline() == 1) {
                            device.onLine.setText(R.string.device_add_tip56);
                        } else {
                            device.onLine.setText(R.string.device_add_tip124);
                        }
                        break;
                    case "deviceIcon"://设备图标
                        // The icon URL is Constant.IMAGE_HOST followed by the item's icon path;
                        // default_icon appears while loading and on error.
                        Glide.with(context).load(Constant.IMAGE_HOST + deviceItem.getDeviceIcon()).apply(requestOptions).into(device.icon);
                        break;
                    case "subDeviceCount"://子设备数量
                        // Only type "0001" carries a sub-device count; e.g. a count of 3 is
                        // inserted into formatinfo by String.format.
                        if (deviceItem.getDeviceType().equals("0001")) {
                            device.deviceCount.setText(String.format(formatinfo, deviceItem.getSubDeviceCount()));
                            device.deviceCount.setVisibility(View.VISIBLE);
                        } else {
                            device.deviceCount.setVisibility(View.INVISIBLE);
                            device.line.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Applies every Bundle in payloads in order, since RecyclerView can hand over several pending
     * change payloads for one row in a single call; a key repeated across bundles is simply
     * applied again from the current item.
     */
    private void onBindView(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Device device = (Device) holder;
        Bundle payloadCell = null;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (int m = 0; m < payloads.size(); m++) {
                payloadCell = (Bundle) payloads.get(m);
                DeviceItem deviceItem = deviceItems.get(position);
                Set<String> keys = payloadCell.keySet();
                for (String key : keys) {
                    switch (key) {
                        case "isOnline"://在线状态
                            if (deviceItem.getIsOnline() == 1) {
                                device.offlineView.setVisibility(View.GONE);
                            } else {
                                device.offlineView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "roomName"://设备房间名
                            if (!deviceItem.getRoomName().equals("null")) {
                                device.roomName.setText(deviceItem.getRoomName());
                            } else {
                                device.roomName.setText(R.string.device_add_tip58);
                            }
                            break;
                        case "deviceName"://设备名
                            device.name.setText(deviceItem.getDeviceName());
                            break;
                        case "deviceIcon"://设备图标
                            Glide.with(context).load(Constant.IMAGE_HOST + deviceItem.getDeviceIcon()).apply(requestOptions).into(device.icon);
                            break;
                        case "subDeviceCount"://子设备数量
                            if (deviceItem.getDeviceType().equals("0001")) {
                                device.deviceCount.setText(String.format(formatinfo, deviceItem.getSubDeviceCount()));
                                device.deviceCount.setVisibility(View.VISIBLE);
                            } else {
                                device.deviceCount.setVisibility(View.INVISIBLE);
                            }
                            break;
                        // The power icon depends on several item fields, so dealPowImg recomputes
                        // it in full.
                        case "state"://电源状态
                            dealPowImg(deviceItem, device);
                            break;
                        case "topFlag":
                            device.topFlag.setVisibility(deviceItem.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 判断电源图标
     */
    private void dealPowImg(DeviceItem deviceItem, Device device) {
        // Picks the power icon by device type. For 1001 and 1101, a state of 0 is off and any
        // other value is on. 1002 is on only when both MAC-keyed map entries equal 1. 1305 reads
        // FanMode and 1306/1307 read WorkMode, each taking the map value over the item field when
        // the map holds a non-null entry. An empty mode string, or any other type, leaves the icon
        // as it was.
        switch (deviceItem.getDeviceType()) {
            case "1001":
            case "1101"://电源
                int state = deviceItem.getState();
                Log.i("DevicesPageAdapter", "" + state);
                if (state == 0) {
                    device.power.setImageResource(R.drawable.poweroff);
                } else {
                    device.power.setImageResource(R.drawable.poweron);
                }
                break;
            case "1002":
                // The keys are the MAC string with "1" or "2" appended, e.g. a MAC of "X" gives
                // "X1" and "X2"; a missing key counts as 0, and a stored value must be an Integer
                // for the cast to succeed.
                int x = deviceItem.getMap().containsKey(deviceItem.getMac() + 1) ? (int) deviceItem.getMap().get(deviceItem.getMac() + 1) : 0;
                int y = deviceItem.getMap().containsKey(deviceItem.getMac() + 2) ? (int) deviceItem.getMap().get(deviceItem.getMac() + 2) : 0;
                if (x == 1 && y == 1) {
                    device.power.setImageResource(R.drawable.poweron);
                } else {
                    device.power.setImageResource(R.drawable.poweroff);
                }
                break;
            case "1305":
                String state2 = null;
                if (deviceItem.getMap().containsKey("FanMode") && deviceItem.getMap().get("FanMode") != null) {
                    state2 = (String) deviceItem.getMap().get("FanMode");
                } else {
                    state2 = deviceItem.getFanMode();
                }
                if (!TextUtils.isEmpty(state2)) {
                    // FanMode "4" is the only value drawn as on.
                    if (state2.equals("4")) {
                        device.power.setImageResource(R.drawable.poweron);
                    } else {
                        device.power.setImageResource(R.drawable.poweroff);
                    }
                }
                break;
            case "1306":
            case "1307":
                String state3 = null;
                if (deviceItem.getMap().containsKey("WorkMode") && deviceItem.getMap().get("WorkMode") != null) { //工作模式
                    state3 = (String) deviceItem.getMap().get("WorkMode");
                } else {
                    state3 = deviceItem.getWorkMode();
                }
                if (!TextUtils.isEmpty(state3)) {
                    // WorkMode "10" is drawn as on; "0" and every other value are drawn as off.
                    switch (state3) {
                        case "0":
                            device.power.setImageResource(R.drawable.poweroff);
                            break;
                        case "10":
                            device.power.setImageResource(R.drawable.poweron);
                            break;
                        default:
                            device.power.setImageResource(R.drawable.poweroff);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * getItemViewType only returns TYPE_ITEM or TYPE_ITEM_COMMON, so the null return is not
     * reached for this adapter's own types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new Device(inflater.inflate(R.layout.item_device_page, parent, false));
        } else if (viewType == TYPE_ITEM_COMMON) {
            return new DeviceSec(inflater.inflate(R.layout.item_device_page_sec, parent, false));
        }
        return null;
    }

    /**
     * Full bind, reached directly or from the payload path when no payload is given.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Device) {
            bindViewHolder(position, holder);
        } else if (holder instanceof DeviceSec) {
            bindViewHolderSec(position, holder);
        }
    }

    /**
     * Sets every view on the DeviceSec card from the item, overwriting whatever a recycled holder
     * showed.
     */
    private void bindViewHolderSec(int position, RecyclerView.ViewHolder holder) {
        DeviceItem deviceItem = deviceItems.get(position);
        DeviceSec device = (DeviceSec) holder;
        if (deviceItem.getIsOnline() == 1) {
            device.onLine.setText(R.string.device_add_tip56);
        } else {
            device.onLine.setText(R.string.device_add_tip124);
        }
        if (object.has(deviceItem.getMac())) {//判断列表中有无当前设备的MAC地址，有就是展示隐藏布局
            device.hiddenView.setVisibility(View.VISIBLE);
        } else {
            device.hiddenView.setVisibility(View.INVISIBLE);
        }
        String type = deviceItem.getDeviceType();
        String prodCode = deviceItem.getModelId();
        //头像
        Glide.with(context).load(Constant.IMAGE_HOST + deviceItem.getDeviceIcon()).apply(requestOptions).into(device.icon);
        //设备名称
        device.name.setText(deviceItem.getDeviceName());
        //设备数量
        if (type.equals("0001")) {
            device.deviceCount.setText(String.format(formatinfo, deviceItem.getSubDeviceCount()));
            device.deviceCount.setVisibility(View.VISIBLE);
            // The divider is shown and hidden together with the count, so a recycled card of
            // another type gets both back.
            device.line.setVisibility(View.VISIBLE);
        } else {
            device.deviceCount.setVisibility(View.INVISIBLE);
            device.line.setVisibility(View.INVISIBLE);
        }
        //房间名称
        if (!deviceItem.getRoomName().equals("null")) {
            device.roomName.setText(deviceItem.getRoomName());
        } else {
            device.roomName.setText(R.string.device_add_tip58);
        }
        // The listener reads getLayoutPosition at click time rather than the bound position, so a
        // row that has moved reports where it is now; each bind replaces the previous listener.
        device.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(device.getLayoutPosition());
                }
            }
        });
    }

    private void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        Device device = (Device) holder;
        DeviceItem deviceItem = deviceItems.get(position);
        //电源按钮
        if (powers.contains(deviceItem.getDeviceType())) {
            device.power.setVisibility(View.VISIBLE);
        } else {
            device.power.setVisibility(View.INVISIBLE);
        }
        // Called for every type; for a type with no case in dealPowImg, the icon keeps whatever
        // image it had before.
        dealPowImg(deviceItem, device);
        //升降按钮
        if (downs.contains(deviceItem.getDeviceType())) {
            device.down.setVisibility(View.VISIBLE);
        } else {
            device.down.setVisibility(View.GONE);
        }
        //离线时离线视图可见
        if (deviceItem.getIsOnline() == 1) {
            device.offlineView.setVisibility(View.GONE);
        } else {
            device.offlineView.setVisibility(View.VISIBLE);
        }

        // A topFlag of 1 shows the flag view; any other value removes it with GONE.
        device.topFlag.setVisibility(deviceItem.getTopFlag() == 1 ? View.VISIBLE : View.GONE);


        if (object.has(deviceItem.getMac())) {//判断列表中有无当前设备的MAC地址，有就是展示隐藏布局
            device.hiddenView.setVisibility(View.VISIBLE);
        } else {
            device.hiddenView.setVisibility(View.INVISIBLE);
        }
        String type = deviceItem.getDeviceType();
        //头像
        Glide.with(context).load(Constant.IMAGE_HOST + deviceItem.getDeviceIcon()).apply(requestOptions).into(device.icon);
        //设备名称
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            // An empty name or the string "null" falls back to the product name looked up by
            // prodCode through ProductsDao during the bind; with no product found, the name is
            // cleared.
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null) {
                device.name.setText(product.getProdName());
            } else {
                device.name.setText("");
            }
        } else {
            device.name.setText(deviceItem.getDeviceName());
        }
        //设备数量
        if (type.equals("0001")) {
            device.deviceCount.setText(String.format(formatinfo, deviceItem.getSubDeviceCount()));
            device.deviceCount.setVisibility(View.VISIBLE);
        } else {
            device.deviceCount.setVisibility(View.INVISIBLE);
        }
        //房间名称
        if (!deviceItem.getRoomName().equals("null")) {
            device.roomName.setText(deviceItem.getRoomName());
        } else {
            device.roomName.setText(R.string.device_add_tip58);
        }
        // Row taps report the layout position current at click time.
        device.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(device.getLayoutPosition());
                }
            }
        });
        // Power and down taps report the current layout position through separate callbacks, so
        // the caller decides what to toggle.
        device.power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPowerClick(device.getLayoutPosition());
                }
            }
        });
        device.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownClick(device.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return deviceItems != null ? deviceItems.size() : 0;
    }

    /**
     * Callbacks receive row positions; onItemLongClick also gets the copy of the last ACTION_DOWN
     * event that the holder recorded.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onItemLongClick(View view, MotionEvent event, int position);

        void onPowerClick(int position);

        void onDownClick(int position);
    }

    /**
     * Caches the Device card's views once per holder. The touch listener copies each ACTION_DOWN
     * with MotionEvent.obtain, because the framework reuses the original event object, and returns
     * false so the touch still reaches the long-click handling that passes the copy to the
     * listener.
     */
    class Device extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        CardView cardview;
        View hiddenView;
        View offlineView;
        ImageView icon;
        TextView name;
        TextView deviceCount;
        TextView roomName;
        RelativeLayout layout;
        ImageView power;
        ImageView down;
        MotionEvent event;
        ImageView topFlag;

        public Device(@NonNull View itemView) {
            super(itemView);
            cardview = itemView.findViewById(R.id.cardview);
            deviceCount = itemView.findViewById(R.id.deviceCount);
            roomName = itemView.findViewById(R.id.roomName);
            name = itemView.findViewById(R.id.name);
            hiddenView = itemView.findViewById(R.id.hiddenView);
            offlineView = itemView.findViewById(R.id.offlineView);
            icon = itemView.findViewById(R.id.icon);
            layout = itemView.findViewById(R.id.layout);
            power = itemView.findViewById(R.id.power);
            down = itemView.findViewById(R.id.down);
            topFlag = itemView.findViewById(R.id.topFlag);
            // The white background is set in code on every card this holder creates.
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            layout.setOnTouchListener(new View.OnTouchListener() {//长按拿取到事件对象
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Device.this.event = MotionEvent.obtain(event);
                    }
                    return false;
                }
            });
            layout.setOnLongClickListener(this);
        }

        /**
         * Reports getAdapterPosition with the stored down event and returns false, so the long
         * press is not marked as consumed.
         */
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onItemLongClick(v, event, getAdapterPosition());
            }
            return false;
        }
    }

    /**
     * Same view caching and long-press capture as Device, for the card that has online text and a
     * divider line instead of power, down, offline and top-flag views.
     */
    class DeviceSec extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        CardView cardview;
        View hiddenView;
        ImageView icon;
        TextView onLine;
        TextView name;
        TextView deviceCount;
        TextView roomName;
        View line;
        RelativeLayout layout;
        MotionEvent event;

        public DeviceSec(@NonNull View itemView) {
            super(itemView);
            cardview = itemView.findViewById(R.id.cardview);
            onLine = itemView.findViewById(R.id.onLine);
            deviceCount = itemView.findViewById(R.id.deviceCount);
            roomName = itemView.findViewById(R.id.roomName);
            name = itemView.findViewById(R.id.name);
            hiddenView = itemView.findViewById(R.id.hiddenView);
            line = itemView.findViewById(R.id.line);
            icon = itemView.findViewById(R.id.icon);
            layout = itemView.findViewById(R.id.layout);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        DeviceSec.this.event = MotionEvent.obtain(event);
                    }
                    return false;
                }
            });
            layout.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onItemLongClick(v, event, getAdapterPosition());
            }
            return false;
        }
    }
}
