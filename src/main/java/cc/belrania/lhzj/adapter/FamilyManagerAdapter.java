package cc.belrania.lhzj.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.dao.MemberInfoDao;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FamilyManagerAdapter extends BaseCompatAdapter<FamilyInfo, BaseViewHolder> {
    private MemberInfo memberInfo;
    private String name = "";
    private MemberInfoDao memberInfoDao;

    public FamilyManagerAdapter(int layoutResId) {
        super(layoutResId);
        memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());
    }

    public FamilyManagerAdapter(int layoutResId, @Nullable List<FamilyInfo> data) {
        super(layoutResId, data);
        memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());
    }

    public FamilyManagerAdapter(@Nullable List<FamilyInfo> data) {
        super(data);
        memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());
    }

    /**
     * Rows with an empty name are skipped entirely. The account line is set when a member matches
     * the family id (as a string) and the creator, and cleared otherwise. memberInfo and name are
     * shared fields, overwritten on each row.
     */
    @Override
    protected void convert(BaseViewHolder helper, FamilyInfo item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.familyName, item.getName());
            memberInfo = memberInfoDao.queryMemberInfo(item.getId() + "", item.getCreator());
            if (memberInfo != null) {
                String nickName = memberInfo.getNickName();
                name = String.format(MyApplication.getAppContext().getResources().getString(R.string.family_roomtip6), nickName);
                helper.setText(R.id.familyAccount, name);
            } else {
                helper.setText(R.id.familyAccount, "");
            }
        }
    }
}
