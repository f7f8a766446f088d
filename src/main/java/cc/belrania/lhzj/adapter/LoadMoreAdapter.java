/*
 * RecyclerView adapter for alarm messages, with a load-more footer always in the last slot. The
 * flag, chosen at construction, sets the mode. In mode 0, a row whose date part matches the row
 * above uses a compact layout without the date header. In any other mode, rows carry an icon and a
 * selection mark whose state is kept per index in selectMap, and chooseAll, unChooseAll,
 * setPosition and getDataList read or change that state. The footer shows loading, idle or end
 * according to the state passed to setLoadState. In a grid, the footer takes the whole row.
 */
package cc.belrania.lhzj.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.AlarmMessage;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Four view types: TYPE_ITEM and TYPE_ITEM_COMMON occur only when flag is 0, TYPE_ITEM_COMMONS
     * only for other flags, and TYPE_FOOTER in every mode.
     */
    private final int TYPE_ITEM = 0x01;
    private final int TYPE_ITEM_COMMON = 0x03;
    private final int TYPE_FOOTER = 0x02;
    private final int TYPE_ITEM_COMMONS = 0x04;

    /**
     * Starts as LOADING_COMPLETE, so the footer's loading views are invisible but still take up
     * space.
     */
    private int loadState = 2;//上拉加载状态
    public final int LOADING = 1;//正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3;//加载到底
    private LayoutInflater inflater;//填充器
    private List<AlarmMessage> dataList;
    private onItemClickListener listener;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat dateFormatSec = new SimpleDateFormat("HH:mm:ss");
    private DateFormat dateFormatThr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LinearLayout.LayoutParams layoutParams;
    private String date;
    private String time;
    /**
     * Shared across binds. A row with an empty create time gets fresh empty slots, and before any
     * split the slots are null.
     */
    private String[] dateValue = new String[2];
    /**
     * 0 selects the date-grouped mode; setDatas fills selectMap only when the flag is 1.
     */
    private int flag = 0;
    /**
     * Keys are data indexes and values mean selected. The constructor adds no entries; setDatas
     * with flag 1, chooseAll and unChooseAll add one for each index of the current list.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();
    private boolean isEdit = false;
    private Activity activity;
    private int phonewith;
    private int phoneheight;
    /**
     * Reused by getDataList, which clears it each call, so every call returns this same object and
     * the next call changes it.
     */
    private List<AlarmMessage> list = new ArrayList<>();
    private SubDeviceInfoDao subDeviceInfoDao;
    private RequestOptions requestOptions;
    /**
     * Scratch values overwritten by getItemViewType for each position it checks.
     */
    private String create = "";
    private String createSec = "";
    private String[] creates = new String[2];
    private String[] createSecs = new String[2];
    private LinearLayout.LayoutParams layoutParamSec;

    public interface onItemClickListener {
        void onClick(int position);
    }

    public LoadMoreAdapter(List<AlarmMessage> dataList, Activity activity, int flag) {
        this.flag = flag;
        this.dataList = dataList;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        subDeviceInfoDao = new SubDeviceInfoDao(MyApplication.getAppContext());
        phonewith = PhoneUtil.getViewWandH(activity)[0];
        phoneheight = PhoneUtil.getViewWandH(activity)[1];
        requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_icon);
        requestOptions.placeholder(R.drawable.default_icon);
        // Both heights are 80/640 of the screen height in integer math, so a height of 1280 gives
        // 160 pixels.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, phoneheight * 80 / 640);
        layoutParamSec = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, phoneheight * 80 / 640);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list. With flag 1, indexes that already have an entry keep their selection and
     * new indexes start unselected. For example, map {0:true, 1:false} with a new list of 3
     * becomes {0:true, 1:false, 2:false}. Entries past the new size stay in the map.
     */
    public void setDatas(List<AlarmMessage> dataList) {
        this.dataList = dataList;
        if (flag == 1) {
            for (int i = 0; i < this.dataList.size(); i++) {
                if (selectMap.containsKey(i)) {
                    if (selectMap.get(i)) {
                        selectMap.put(i, true);
                    } else {
                        selectMap.put(i, false);
                    }
                } else {
                    selectMap.put(i, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selected entries in list order. Every index of dataList needs an entry in
     * selectMap.
     */
    public List<AlarmMessage> getDataList() {
        list.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (selectMap.get(i))
                list.add(dataList.get(i));
        }
        return list;

    }

    /**
     * Marks every index of the current list; the next method clears them the same way.
     */
    public void chooseAll() {
        for (int i = 0; i < dataList.size(); i++) {
            selectMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void unChooseAll() {
        for (int i = 0; i < dataList.size(); i++) {
            selectMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips the one index and redraws only that row. The index needs an entry in selectMap first.
     */
    public void setPosition(int position) {

        if (selectMap.get(position)) {
            selectMap.put(position, false);
        } else {
            selectMap.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // In mode 0 the last position is the footer and position 0 is a full row. Any other row
        // compares the text before the first space of its create time with the row above's; equal
        // text gives the compact layout. For "x 1" followed by "x 2", the second row is compact.
        // If either create time is empty, the row gets the full layout.
        if (flag == 0) {
            // The footer test comes first, so position dataList.size() is never used to index the
            // list.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_ITEM;
            } else {
                create = dataList.get(position).getCreateTime();
                createSec = dataList.get(position - 1).getCreateTime();

                if (!TextUtils.isEmpty(create) && !TextUtils.isEmpty(createSec)) {

                    creates = create.split(" ");
                    createSecs = createSec.split(" ");
                    if (creates[0].equals(createSecs[0])) {

                        return TYPE_ITEM_COMMON;
                    }
                }
                return TYPE_ITEM;
            }
        } else {
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM_COMMONS;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type that getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        //填充布局
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_alarm_message, parent, false);
            holder = new RecyclerViewHolder(view);
        } else if (viewType == TYPE_ITEM_COMMON) {
            View view = inflater.inflate(R.layout.item_alarm_message_common, parent, false);
            holder = new RecyclerViewHolderSec(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_layout_refresh_footer, parent, false);
            holder = new FootViewHolder(view);
        } else if (viewType == TYPE_ITEM_COMMONS) {
            View view = inflater.inflate(R.layout.item_alarm_message_commons, parent, false);
            holder = new RecyclerViewHolderThr(view);
        }

        return holder;//返回一个封装了item布局的viewHolder,作为参数在onBindViewHolder里使用
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据,在每个item出现的时候
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

            // The create time is split at spaces: part 0 goes to the date view and part 1 to the
            // time view. An empty create time gives a fresh array of nulls, and TextView shows
            // null as empty text.
            if (!TextUtils.isEmpty(dataList.get(position).getCreateTime())) {
                dateValue = dataList.get(position).getCreateTime().split(" ");

            } else {
                dateValue = new String[2];
            }
            recyclerViewHolder.date_item.setText(dateValue[0]);
            recyclerViewHolder.time_item.setText(dateValue[1]);
            // The weekday is worked out by CommonDateUtil from the whole create time string.
            recyclerViewHolder.week_item.setText(CommonDateUtil.getWeek(dataList.get(position).getCreateTime(), MyApplication.getAppContext()));

            // The text reads as family name, a colon, then device name and alarm text. An empty
            // alarm text clears the view.
            if (!TextUtils.isEmpty(dataList.get(position).getAlarmText()))
                recyclerViewHolder.alarm_item.setText(dataList.get(position).getFamilyName() + ":" + dataList.get(position).getDeviceName() + dataList.get(position).getAlarmText());
            else
                recyclerViewHolder.alarm_item.setText("");
        } else if (holder instanceof RecyclerViewHolderSec) {
            RecyclerViewHolderSec recyclerViewHolderSec = (RecyclerViewHolderSec) holder;
            // The time is cleared first and then set only if the split yields a second part, so "x
            // 1" shows "1" and a value without a space shows nothing.
            recyclerViewHolderSec.time_item.setText("");
            if (!TextUtils.isEmpty(dataList.get(position).getCreateTime())) {
                String values[] = dataList.get(position).getCreateTime().split(" ");
                for (int i = 0; i < values.length; i++) {
                    if (i == 1) {
                        recyclerViewHolderSec.time_item.setText(values[i]);
                    }
                }
            }
            if (!TextUtils.isEmpty(dataList.get(position).getAlarmText()))
                recyclerViewHolderSec.alarm_item.setText(dataList.get(position).getFamilyName() + ":" + dataList.get(position).getDeviceName() + dataList.get(position).getAlarmText());
            else
                recyclerViewHolderSec.alarm_item.setText("");
        } else if (holder instanceof RecyclerViewHolderThr) {
            RecyclerViewHolderThr recyclerViewHolderThr = (RecyclerViewHolderThr) holder;
            // Selection-mode rows show the whole create time, unsplit.
            recyclerViewHolderThr.time_item.setText(dataList.get(position).getCreateTime());

            // The mark is visible only in edit mode, but its image follows selectMap in both
            // modes.
            if (isEdit) {
                recyclerViewHolderThr.chooseImg.setVisibility(View.VISIBLE);
            } else {
                recyclerViewHolderThr.chooseImg.setVisibility(View.GONE);
            }

            if (selectMap.get(position)) {
                recyclerViewHolderThr.chooseImg.setImageResource(R.drawable.auto_timing_checked);
            } else {
                recyclerViewHolderThr.chooseImg.setImageResource(R.drawable.auto_timing_unchecked);
            }
            // The adapter does not change the selection here; the listener gets the position
            // captured at this bind.
            recyclerViewHolderThr.chooseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(position);
                }
            });


            // The icon URL is the image host joined to the device icon path, with the default icon
            // shown while loading and on error.
            Glide.with(activity)
                    .load(Constant.IMAGE_HOST + dataList.get(position).getDeviceIcon())
                    .apply(requestOptions)
                    .into(recyclerViewHolderThr.icon);
            if (!TextUtils.isEmpty(dataList.get(position).getAlarmText()))
                recyclerViewHolderThr.alarm_item.setText(dataList.get(position).getFamilyName() + ":" + dataList.get(position).getDeviceName() + dataList.get(position).getAlarmText());
            else
                recyclerViewHolderThr.alarm_item.setText("");

        } else if (holder instanceof FootViewHolder) {
            //加载更多,FooterView一些显示控制
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner and text. COMPLETE makes them invisible but keeps their
            // space. END removes them and shows the end layout. Any other value leaves the views
            // as they were.
            switch (loadState) {
                case LOADING:
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A bind that carries payloads does nothing; only a bind with no payloads runs the full
        // bind above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has one item, the footer, at
        // position 0.
        return dataList.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //处理GridLayoutManager的问题(加载更多恢复,当Footer为单独一行)
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup: the footer spans every column, for example
        // 3 of 3, and any other row spans one.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }

    }

    /**
     * Caches the views of a full row, found once when the holder is created.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView date_item;
        TextView time_item;
        TextView week_item;
        TextView alarm_item;
        LinearLayout topView;
        LinearLayout linearView;
        //    实例化里面控件

        RecyclerViewHolder(View view) {
            super(view);
            date_item = (TextView) view.findViewById(R.id.date_item);
            time_item = (TextView) view.findViewById(R.id.time_item);
            week_item = (TextView) view.findViewById(R.id.week_item);
            alarm_item = (TextView) view.findViewById(R.id.alarm_item);
            topView = (LinearLayout) view.findViewById(R.id.topView);
            linearView = (LinearLayout) view.findViewById(R.id.linearView);
        }

    }

    private class RecyclerViewHolderSec extends RecyclerView.ViewHolder {
        TextView time_item;
        TextView alarm_item;

        public RecyclerViewHolderSec(View itemView) {
            super(itemView);
            time_item = (TextView) itemView.findViewById(R.id.time_item);
            alarm_item = (TextView) itemView.findViewById(R.id.alarm_item);
        }
    }

    private class RecyclerViewHolderThr extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView chooseImg;
        TextView time_item;
        TextView alarm_item;

        public RecyclerViewHolderThr(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            chooseImg = (ImageView) itemView.findViewById(R.id.chooseImg);
            time_item = (TextView) itemView.findViewById(R.id.time_item);
            alarm_item = (TextView) itemView.findViewById(R.id.alarm_item);
        }
    }

    //底部FootView布局
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        FootViewHolder(View view) {
            super(view);
            pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
            tvLoading = (TextView) view.findViewById(R.id.tv_loading);
            llEnd = (LinearLayout) view.findViewById(R.id.ll_end);
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
