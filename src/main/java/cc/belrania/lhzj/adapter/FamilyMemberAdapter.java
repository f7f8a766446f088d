/*
 * Binds MemberInfo rows: a nickname, an account, a role label and a portrait that Glide loads from
 * Constant.IMAGE_HOST plus the portrait path.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

public class FamilyMemberAdapter extends BaseCompatAdapter<MemberInfo, BaseViewHolder> {

    /**
     * Shared by every row; default_icon shows while a portrait loads and when loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public FamilyMemberAdapter(int layoutResId) {
        super(layoutResId);
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        // An empty nickname leaves the nick view as it was, which on a reused row can be a
        // previous member's name.
        if (!TextUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.nick, item.getNickName());
        }
        helper.setText(R.id.accountName, item.getAccount());
        // Role 2 and role 1 each show their own label; any other role hides the view while still
        // setting its text.
        if (item.getUserRole() == 2) {
            helper.setVisible(R.id.account, true);
            helper.setText(R.id.account, R.string.family_roomtip9);
        } else if (item.getUserRole() == 1) {
            helper.setVisible(R.id.account, true);
            helper.setText(R.id.account, R.string.family_roomtip10);
        } else {
            helper.setVisible(R.id.account, false);
            helper.setText(R.id.account, R.string.family_roomtip11);
        }

        ImageView imageView = helper.getView(R.id.touxiang);
        Glide.with(MyApplication.getAppContext()).load(Constant.IMAGE_HOST + item.getPortrait()).apply(requestOptions).into(imageView);
    }
}
