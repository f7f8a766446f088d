/*
 * Lists lock users with a check image for choosing exactly one. A position-to-boolean map, filled
 * with false at construction, holds the choice. setPosition clears every entry before marking one,
 * and getSelect returns the first marked user.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.LockUser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class LockSendAdapter extends BaseQuickAdapter<LockUser, BaseViewHolder> {
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private ArrayList<LockUser> list = new ArrayList<>();

    public LockSendAdapter(int layoutResId, ArrayList<LockUser> data) {
        super(layoutResId, data);
        list = data;
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
    }

    //点击设置选择的的状态（真和假），然后刷新界面
    public void setPosition(int position){
        // Clearing every entry before setting the new one keeps the selection to a single row.
        for (int i=0;i<list.size();i++){
            map.put(i,false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }

    public LockUser getSelect(){
        // If nothing is marked, the caller receives a new, empty LockUser rather than null.
        LockUser 详细list=new LockUser();
        for (int i=0;i<list.size();i++){
            if (map.get(i)){
                详细list=list.get(i);
                // Stops at the first marked entry; setPosition never leaves more than one.
                break;
            }
        }
        return 详细list;
    }

    @Override
    protected void convert(BaseViewHolder helper, LockUser item) {
        helper.setText(R.id.nickname,item.getLockUserNickname());

        int position=helper.getLayoutPosition();
        if (map.get(position)){
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_checked);
        }else {
            helper.setImageResource(R.id.checkImg,R.drawable.auto_timing_unchecked);
        }
    }
}
