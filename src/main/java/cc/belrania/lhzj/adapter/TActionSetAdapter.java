/*
 * Drives an expandable list where the user picks device actions: each group row shows a name and a
 * check mark, and child rows offer either a two-button choice or wheel pickers, depending on the
 * device type string. Selection lives in three maps shared by rendering, click handlers and
 * callers: map marks checked groups, childMap holds per-child 0/1 flags under keys like "1_0" (or
 * one "0" entry for type 1305), and airChildMap holds picker indexes. The constructor seeds these
 * maps for the device type, setPosition applies a selection from outside, and taps and picker
 * confirmations update the maps, report through RecycleOnItemClick and redraw. getSelected and
 * getChildAction read the result back.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;

import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TActionSetAdapter extends BaseExpandableListAdapter {
    private PopupWindow popupWindow;//弹窗
    private List<List<String>> childList;
    private String[] gruopsList;
    private String deviceType, modelId;
    /**
     * Selection mode from the caller: 2 makes setPosition and the two-button taps clear every
     * group and child first, so at most one choice exists across the list; any other value lets
     * each group keep its own choice.
     */
    private int flag = 0;
    /**
     * Group index to checked state, read by getGroupView for the check mark; the constructor fills
     * every index from 0 to gruopsList.length - 1 so the Boolean lookups find a value.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Keys "group_child" such as "2_1" map to 1 when that button is chosen and 0 otherwise, for
     * the two-button device types; type 1305 uses only key "0", holding -1 for nothing chosen or
     * the chosen child index.
     */
    private Map<String, Integer> childMap = new HashMap<>();
    /**
     * Picker slot to the index chosen in that slot's list: slots 0, 1, 2 index modelList, windList
     * and tempList for 1307, slot 2 indexes roundList for 1306 and slot 3 for 1304; the slot
     * number is also the flag passed to showChooseAir.
     */
    private Map<Integer, Integer> airChildMap = new HashMap<>();
    private String[] array;
    private RecycleOnItemClick onItemClick;
    private int childPosi = -1;
    private int groupPosi = -1;
    /**
     * Root view of the popup currently shown by showChooseAir; dismissPop clears it.
     */
    private View view;
    /**
     * Choice list for the group-row value: "0".."100" for 1304, so an index equals the number
     * shown, or "--" then "16".."32" for 1306.
     */
    private ArrayList<String> roundList = new ArrayList<>();
    private ArrayList<String> modelList = new ArrayList<>();
    private ArrayList<String> windList = new ArrayList<>();
    private ArrayList<String> tempList = new ArrayList<>();

    /**
     * Fired when a choice is made: button taps pass the group and child 0 or 1, picker
     * confirmations pass group 2 and child -1.
     */
    public interface RecycleOnItemClick {
        void onItemClick(int groupPosition, int childPosition);
    }

    /**
     * Must be set before any button tap or picker confirmation, since those handlers call the
     * listener directly.
     */
    public void setOnClick(RecycleOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the map itself, so callers read and can change the adapter's live state.
     */
    public Map<Integer, Integer> getAirChildMap() {
        return airChildMap;
    }

    public Map<String, Integer> getChildMap() {
        return childMap;
    }

    /**
     * Applies a selection made outside the list, then redraws; childPosition -1 means only the
     * group row was picked.
     */
    public void setPosition(int groupPosition, int childPosition) {
        groupPosi = groupPosition;
        childPosi = childPosition;
        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                // Single-choice mode: only the given group stays checked, and when a child is
                // given all "_0" and "_1" flags are reset first. Example: setPosition(1, 0) leaves
                // group 1 alone checked and "1_0" as the only flag equal to 1.
                if (flag == 2) {
                    for (int i = 0; i < gruopsList.length; i++) {
                        map.put(i, false);
                    }
                    map.put(groupPosition, true);
                    if (childPosition != -1) {
                        for (int i = 0; i < gruopsList.length; i++) {
                            childMap.put(i + "_0", 0);
                            childMap.put(i + "_1", 0);
                        }
                        childMap.put(groupPosition + "_" + childPosition, 1);
                    }
                } else {
                    // Multi-choice mode leaves other groups untouched. With a child given its flag
                    // becomes 1, so the check below keeps the group checked; with -1, a checked
                    // group with no chosen child is unchecked and an unchecked one is checked, so
                    // repeated calls toggle it.
                    if (childPosition != -1) {
                        childMap.put(groupPosition + "_" + childPosition, 1);
                    }

                    if (map.get(groupPosition) && childMap.get(groupPosition + "_0") == 0 && childMap.get(groupPosition + "_1") == 0) {
                        map.put(groupPosition, false);
                    } else {
                        map.put(groupPosition, true);
                    }
                }

                break;
            // These types have no two-button children, so picking simply moves the single check
            // mark.
            case "1304":
            case "1306":
            case "1307":
                for (int i = 0; i < gruopsList.length; i++) {
                    map.put(i, false);
                }
                map.put(groupPosition, true);
                break;
            case "1305":
                for (int i = 0; i < gruopsList.length; i++) {
                    map.put(i, false);
                }
                map.put(groupPosition, true);
                // Type 1305 stores its child choice under key "0"; passing -1 returns it to
                // nothing highlighted.
                childMap.put("0", childPosition);
                break;
            case "wc0101":
                for (int i = 0; i < gruopsList.length; i++) {
                    map.put(i, false);
                }
                map.put(groupPosition, true);
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Seeds state for the device type: all groups start unchecked, and the lists and slot indexes
     * that the renderers look up are built here before any row is drawn.
     */
    public TActionSetAdapter(List<List<String>> childList, String[] gruopsList, String deviceType, String modelId, int flag) {
        this.childList = childList;
        this.gruopsList = gruopsList;
        this.deviceType = deviceType;
        this.modelId = modelId;
        this.flag = flag;
        for (int i = 0; i < gruopsList.length; i++) {
            map.put(i, false);
        }

        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                // One 0 flag per child of each group; the tap handlers and setPosition read
                // indexes "_0" and "_1", so each group's child list is expected to cover those
                // two.
                for (int i = 0; i < gruopsList.length; i++) {
                    for (int j = 0; j < childList.get(i).size(); j++) {
                        childMap.put(i + "_" + j, 0);
                    }
                }
                break;
            case "1304":
                // 101 entries, so picker index n displays n and the group row prints the stored
                // index followed by "%".
                for (int i = 0; i < 101; i++) {
                    roundList.add(i + "");
                }
                airChildMap.put(3, 0);
                break;
            case "1305":
                // -1 means neither of the two buttons is highlighted yet.
                childMap.put("0", -1);
                break;
            case "1306":
                // Index 0 is the "--" placeholder and indexes 1..17 are 16..32, so the starting
                // slot value 0 shows "--℃" and index 5 shows "20℃".
                roundList.add("--");
                for (int i = 16; i < 33; i++) {
                    roundList.add(i + "");
                }

                airChildMap.put(2, 0);
                break;
            case "1307":
                array = MyApplication.getAppContext().getResources().getStringArray(R.array.modelList);
                for (int i = 0; i < array.length; i++) {
                    modelList.add(array[i]);
                }

                array = MyApplication.getAppContext().getResources().getStringArray(R.array.windList);
                for (int i = 0; i < array.length; i++) {
                    windList.add(array[i]);
                }
                tempList.add("--");
                for (int i = 16; i < 33; i++) {
                    tempList.add(i + "");
                }

                // Slots 0, 1 and 2 all start at the first entry of their lists.
                for (int i = 0; i < 3; i++) {
                    airChildMap.put(i, 0);
                }
                break;
        }
    }

    /**
     * Scans childMap in group then child order and stops at the first flag equal to 1; it reads
     * the "group_child" keys, which the constructor creates only for the two-button device types.
     */
    public boolean getSelected() {
        boolean flag = false;
        for (int i = 0; i < gruopsList.length; i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                if (childMap.get(i + "_" + j) == 1) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                break;
            }
        }
        return flag;
    }

    /**
     * Builds one JSON object per chosen child, keyed by the group index as a string with the child
     * index as value, in list order; with "0_1" and "3_0" set it returns [{"0":1},{"3":0}]. If a
     * put throws, the objects built so far are returned.
     */
    public JSONArray getChildAction() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < gruopsList.length; i++) {
                for (int j = 0; j < childList.get(i).size(); j++) {
                    if (childMap.get(i + "_" + j) == 1) {
                        JSONObject childObject = new JSONObject();
                        childObject.put(i + "", j);
                        array.put(childObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public int getGroupCount() {
        return gruopsList.length;
    }

    /**
     * Child count per group: one two-button row for the switch types, none for 1304, 1306 and
     * wc0101, and for 1305 and 1307 a single row only under group 2; an unrecognised device type
     * yields -1.
     */
    private int getVlaue(int groupPosition) {
        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                return 1;
            case "1304":
            case "1306":
            case "wc0101":
                return 0;
            case "1305":
            case "1307":
                if (groupPosition == 2) {
                    return 1;
                } else {
                    return 0;
                }
        }

        return -1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getVlaue(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Reuses a recycled row through the holder kept in its tag, so the view lookups run only when
     * a row is first inflated.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_taction_group, parent, false);

            holder.actionName = (TextView) convertView.findViewById(R.id.actionName);
            holder.actionValue = (TextView) convertView.findViewById(R.id.actionValue);
            holder.selected = (ImageView) convertView.findViewById(R.id.selected);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.actionName.setText(gruopsList[groupPosition]);

        // INVISIBLE rather than GONE keeps the icon's space whether or not the row is checked.
        if (map.get(groupPosition)) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.INVISIBLE);
        }

        // Only the last group of a 1306 device, or of a 1304 device whose modelId contains
        // "TY0011", shows a tappable value: 1306 prints its roundList entry (index 1 gives "16℃"),
        // 1304 prints the stored index, equal to the number in its list.
        if ((deviceType.equals("1304") && modelId.contains("TY0011")) || deviceType.equals("1306")) {
            if (groupPosition == gruopsList.length - 1) {
                holder.actionValue.setVisibility(View.VISIBLE);

                if (deviceType.equals("1306")) {
                    holder.actionValue.setText(roundList.get(airChildMap.get(2)) + "℃");
                } else {
                    holder.actionValue.setText(airChildMap.get(3) + "%");
                }
            } else {
                holder.actionValue.setVisibility(View.GONE);
            }

            // The listener is attached to every row in this branch, but only the last row's value
            // is visible to tap; the slot passed matches the one read above.
            holder.actionValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceType.equals("1304")) {
                        showChooseAir(parent.getContext(), roundList, 3);
                    } else if (deviceType.equals("1306")) {
                        showChooseAir(parent.getContext(), roundList, 2);
                    }
                }
            });
        } else {
            // A recycled row may have shown a value before, so it is hidden explicitly.
            holder.actionValue.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 选择弹窗
     */
    public PopupWindow showChooseAir(Context context, ArrayList<String> data, int flag) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popup_scene_choose_airmodel, null);
        // Touches on the root that no child view consumes dismiss the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPop();
                return false;
            }
        });
        popupWindow = null;
        // MATCH_PARENT both ways covers the screen; being focusable lets the popup take input away
        // from the list while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        LoopView loopView = (LoopView) view.findViewById(R.id.loopView);
        loopView.setItems(data);
        loopView.setNotLoop();
        TextView title = (TextView) view.findViewById(R.id.title);
        // Each slot number has its own title; any other value keeps the layout's default title.
        if (flag == 0) {
            title.setText(R.string.device_add_tip84);
        } else if (flag == 1) {
            title.setText(R.string.device_add_tip85);
        } else if (flag == 2) {
            title.setText(R.string.home_tip31);
        } else if (flag == 3) {
            title.setText(R.string.device_add_tip140);
        }
        TextView ok = (TextView) view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index, not the text, is stored, so renderers look the label up in the
                // matching list again. Group 2 is checked and reported with child -1 whichever
                // group opened the picker.
                airChildMap.put(flag, loopView.getSelectedItem());
                map.put(2, true);
                onItemClick.onItemClick(2, -1);
                dismissPop();
                notifyDataSetChanged();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });


        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Dismisses only a popup that is still showing and drops both references, so a further call
     * has no effect.
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        view = null;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        SubViewHolder holder;
        if (convertView == null) {
            holder = new SubViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_taction_sub, parent, false);

            holder.oneText = (TextView) convertView.findViewById(R.id.oneText);
            holder.twoText = (TextView) convertView.findViewById(R.id.twoText);

            holder.model = (TextView) convertView.findViewById(R.id.model);
            holder.windSpeed = (TextView) convertView.findViewById(R.id.windSpeed);
            holder.temp = (TextView) convertView.findViewById(R.id.temp);
            holder.childView = (LinearLayout) convertView.findViewById(R.id.childView);

            holder.view1 = (LinearLayout) convertView.findViewById(R.id.view1);
            holder.view2 = (LinearLayout) convertView.findViewById(R.id.view2);
            holder.view3 = (LinearLayout) convertView.findViewById(R.id.view3);
            holder.view4 = (LinearLayout) convertView.findViewById(R.id.view4);

            convertView.setTag(holder);
        } else {
            holder = (SubViewHolder) convertView.getTag();
        }

        holder.oneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1305 is an either-or choice: tapping sets key "0" to 0 and checks group 2,
                // with no way to toggle it off.
                if (deviceType.equals("1305")) {
                    childMap.put("0", 0);
                    map.put(2, true);
                    onItemClick.onItemClick(groupPosition, 0);
                } else {
                    // Single-choice mode wipes all groups and children first, so the test below
                    // always finds 0 and the tap can only select, never unselect.
                    if (flag == 2) {
                        for (int i = 0; i < gruopsList.length; i++) {
                            childMap.put(i + "_0", 0);
                            childMap.put(i + "_1", 0);
                        }

                        for (int i = 0; i < gruopsList.length; i++) {
                            map.put(i, false);
                        }
                    }
                    // Otherwise the first button toggles: turning on reports the choice and
                    // switches the second off, so a group never has both; turning off reports
                    // nothing. Example: with "1_1" at 1, tapping the first button in group 1 gives
                    // "1_0" = 1, "1_1" = 0, and group 1 stays checked.
                    if (childMap.get(groupPosition + "_0") == 0) {
                        childMap.put(groupPosition + "_0", 1);
                        onItemClick.onItemClick(groupPosition, 0);
                        if (childMap.get(groupPosition + "_1") == 1) {
                            childMap.put(groupPosition + "_1", 0);
                        }
                    } else if (childMap.get(groupPosition + "_0") == 1) {
                        childMap.put(groupPosition + "_0", 0);
                    }
                    // The group check mark follows its children: checked when either flag is 1.
                    if (childMap.get(groupPosition + "_0") == 0 && childMap.get(groupPosition + "_1") == 0) {
                        map.put(groupPosition, false);
                    } else {
                        map.put(groupPosition, true);
                    }
                }

                notifyDataSetChanged();
            }
        });

        holder.twoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceType.equals("1305")) {
                    childMap.put("0", 1);
                    map.put(2, true);
                    onItemClick.onItemClick(groupPosition, 1);
                } else {
                    if (flag == 2) {
                        for (int i = 0; i < gruopsList.length; i++) {
                            childMap.put(i + "_0", 0);
                            childMap.put(i + "_1", 0);
                        }

                        for (int i = 0; i < gruopsList.length; i++) {
                            map.put(i, false);
                        }
                    }
                    // Same steps as the first button with indexes 0 and 1 swapped.
                    if (childMap.get(groupPosition + "_1") == 0) {
                        childMap.put(groupPosition + "_1", 1);
                        onItemClick.onItemClick(groupPosition, 1);
                        if (childMap.get(groupPosition + "_0") == 1) {
                            childMap.put(groupPosition + "_0", 0);
                        }
                    } else if (childMap.get(groupPosition + "_1") == 1) {
                        childMap.put(groupPosition + "_1", 0);
                    }

                    if (childMap.get(groupPosition + "_0") == 0 && childMap.get(groupPosition + "_1") == 0) {
                        map.put(groupPosition, false);
                    } else {
                        map.put(groupPosition, true);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Slots 0, 1 and 2 line up with modelList, windList and tempList, which the 1307 branch
        // below reads back by the same slots.
        holder.model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseAir(parent.getContext(), modelList, 0);
            }
        });

        holder.windSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseAir(parent.getContext(), windList, 1);
            }
        });

        holder.temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseAir(parent.getContext(), tempList, 2);
            }
        });

        switch (deviceType) {
            case "1101":
            case "1001":
            case "1002":
            case "1104":
            case "1102":
            case "1103":
            case "1341":
                // Two-button types show only view4; a chosen button gets login_shape with white
                // text, an unchosen one feedback_bg_shape with black text. The containsKey checks
                // skip styling when a group has no flag for that index.
                holder.view1.setVisibility(View.GONE);
                holder.view2.setVisibility(View.GONE);
                holder.view3.setVisibility(View.GONE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.oneText.setText(R.string.device_add_tip134);
                holder.twoText.setText(R.string.device_add_tip135);

                if (childMap.containsKey(groupPosition + "_0") && childMap.get(groupPosition + "_0") == 0) {
                    holder.oneText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.oneText.setTextColor(Color.BLACK);
                }

                if (childMap.containsKey(groupPosition + "_0") && childMap.get(groupPosition + "_0") == 1) {
                    holder.oneText.setBackgroundResource(R.drawable.login_shape);
                    holder.oneText.setTextColor(Color.WHITE);
                }

                if (childMap.containsKey(groupPosition + "_1") && childMap.get(groupPosition + "_1") == 0) {
                    holder.twoText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.twoText.setTextColor(Color.BLACK);
                }

                if (childMap.containsKey(groupPosition + "_1") && childMap.get(groupPosition + "_1") == 1) {
                    holder.twoText.setBackgroundResource(R.drawable.login_shape);
                    holder.twoText.setTextColor(Color.WHITE);
                }
                break;
            case "1307":
                // The stored model index decides which containers show: index 3 shows view1 only,
                // index 4 view1 and view2, any other index all three.
                if (airChildMap.get(0) == 3) {
                    holder.view1.setVisibility(View.VISIBLE);
                    holder.view2.setVisibility(View.GONE);
                    holder.view3.setVisibility(View.GONE);
                } else if (airChildMap.get(0) == 4) {
                    holder.view1.setVisibility(View.VISIBLE);
                    holder.view2.setVisibility(View.VISIBLE);
                    holder.view3.setVisibility(View.GONE);
                } else {
                    holder.view1.setVisibility(View.VISIBLE);
                    holder.view2.setVisibility(View.VISIBLE);
                    holder.view3.setVisibility(View.VISIBLE);
                }
                holder.view4.setVisibility(View.GONE);

                // Labels come from the stored indexes; with the initial zeros the temperature
                // reads "--℃".
                holder.model.setText(modelList.get(airChildMap.get(0)));
                holder.windSpeed.setText(windList.get(airChildMap.get(1)));
                holder.temp.setText(tempList.get(airChildMap.get(2)) + "℃");
                break;
            case "1305":
                holder.view1.setVisibility(View.GONE);
                holder.view2.setVisibility(View.GONE);
                holder.view3.setVisibility(View.GONE);
                holder.view4.setVisibility(View.VISIBLE);

                holder.oneText.setText(R.string.device_add_tip137);
                holder.twoText.setText(R.string.device_add_tip139);

                // 0 or 1 highlights that button and clears the other; -1, the constructor's value,
                // leaves both unhighlighted.
                if (childMap.get("0") == 0) {
                    holder.oneText.setBackgroundResource(R.drawable.login_shape);
                    holder.oneText.setTextColor(Color.WHITE);

                    holder.twoText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.twoText.setTextColor(Color.BLACK);
                } else if (childMap.get("0") == 1) {
                    holder.oneText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.oneText.setTextColor(Color.BLACK);

                    holder.twoText.setBackgroundResource(R.drawable.login_shape);
                    holder.twoText.setTextColor(Color.WHITE);
                } else {
                    holder.oneText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.oneText.setTextColor(Color.BLACK);

                    holder.twoText.setBackgroundResource(R.drawable.feedback_bg_shape);
                    holder.twoText.setTextColor(Color.BLACK);
                }
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of one group row, kept in the row's tag so recycling skips the lookups.
     */
    static class GroupViewHolder {
        TextView actionName;
        TextView actionValue;
        ImageView selected;
    }

    /**
     * Views of one child row for every device type: the two buttons, the three picker labels, and
     * containers view1 to view4 whose visibility decides which of them appear.
     */
    static class SubViewHolder {
        TextView oneText;
        TextView twoText;

        TextView model;//模式
        TextView temp;//温度

        TextView windSpeed;
        RecyclerView recyclerView;
        LinearLayout childView, view1, view2, view3, view4;
    }
}
