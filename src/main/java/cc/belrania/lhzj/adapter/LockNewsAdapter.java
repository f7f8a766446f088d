/*
 * Shows lock event records: the report time as given, and an event text that joins a user label
 * with a state description from CommonDateUtil.getLockNewsByType. A user who has a nickname is
 * named by that nickname; otherwise a generic label is chosen from the lock user type.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.LockNews;
import cc.belrania.lhzj.common.CommonDateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class LockNewsAdapter extends BaseQuickAdapter<LockNews, BaseViewHolder> {

    private DateFormat formater = null;

    public LockNewsAdapter(int layoutResId, List<LockNews> data) {
        super(layoutResId, data);
        formater = new SimpleDateFormat("MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, LockNews item) {
        // The report time string is shown unchanged.
        helper.setText(R.id.tv_alarm_time, item.getReportTime());

        // A non-empty nickname is used directly, with the state text joined straight after it and
        // no separator.
        if (!TextUtils.isEmpty(item.getLockUserNickname())) {
            helper.setText(R.id.tv_alarm_type, item.getLockUserNickname() + CommonDateUtil.getLockNewsByType(item.getState()));
        } else {
            String string = "";
            // Types 5 and 6 share one label; any type outside 0 to 6 leaves the label empty, so
            // only the state text is shown.
            switch (item.getLockUserType()) {
                case 0: {
                    string = mContext.getString(R.string.device_add_tip568);
                    break;
                }
                case 1:
                    string = mContext.getString(R.string.device_add_tip612);
                    break;
                case 2:
                    string = mContext.getString(R.string.register_password);
                    break;
                case 3:
                    string = mContext.getString(R.string.device_add_tip633);
                    break;
                case 4:
                    string = mContext.getString(R.string.device_add_tip564);
                    break;
                case 5:
                case 6:
                    string = mContext.getString(R.string.device_add_tip566);
                    break;
            }
            string += CommonDateUtil.getLockNewsByType(item.getState());
            helper.setText(R.id.tv_alarm_type, string);
        }
    }
}
