/*
 * Lists members with a checkbox image for selecting several at once. Selection lives in a map from
 * row position to boolean, filled with false for every item present at construction. setPosition
 * flips one entry and redraws, and getSelect reads the map back in list order. Each row shows the
 * nickname followed by a masked account.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MemberInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LockReceiveAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {
    /**
     * Keyed by row position, not by member, so the entries only line up with the list as long as
     * no items are added, removed or reordered.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private List<MemberInfo> list = new ArrayList<>();
    private String name;

    public LockReceiveAdapter(int layoutResId, List<MemberInfo> data) {
        super(layoutResId, data);
        list = data;
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
    }

    //点击设置选择的的状态（真和假），然后刷新界面
    public void setPosition(int position){
        // Toggles the entry: a second tap on the same row clears it again.
        if (map.get(position)){
            map.put(position,false);
        }else {
            map.put(position,true);
        }
        notifyDataSetChanged();
    }

    public List<MemberInfo> getSelect(){
        // Walks positions in list order, so the members come back in the order they were shown.
        List<MemberInfo>详细list=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (map.get(i)){
                详细list.add(list.get(i));
            }
        }
        return 详细list;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        name=item.getAccount();
        // Keeps the first 3 and last 4 characters of the account, so it must be at least 4
        // characters long; for example "abcdefgh" becomes "abc****efgh".
        String name_1=name.substring(0,3);
        name=name.substring(name.length()-4,name.length());
        name=name_1+"****"+name;

        name=item.getNickName()+" "+name;

        helper.setText(R.id.nickname,name);

        // The check image is taken from the map entry for this row's layout position.
        int position=helper.getLayoutPosition();
        if (map.get(position)){
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_checked);
        }else {
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_unchecked);
        }
    }
}
