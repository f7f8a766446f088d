/*
 * Builds each lock-user row as the nickname plus an optional coloured status suffix, and fills the
 * tip text with a password-type label. The constructor's type flag picks the mode: when it is 0
 * the row gets a status suffix and a label chosen by password type; any other value gives a fixed
 * tip and the bare nickname. One SpannableStringBuilder is shared by every row and rebuilt on each
 * bind. The divider is hidden on the last row.
 */
package cc.belrania.lhzj.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.LockUser;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class LockMainAdapter extends BaseQuickAdapter<LockUser, BaseViewHolder> {

    //类型为0时显示状态和密码类型
    private int type;

    /**
     * Shared by all rows, so convert must clear it before appending or the previous row's text
     * would remain.
     */
    private SpannableStringBuilder stringBuilder;

    public LockMainAdapter(int layoutResId, List<LockUser> data, int type) {
        super(layoutResId, data);
        this.type = type;
        stringBuilder = new SpannableStringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, LockUser item) {
        stringBuilder.clear();
        // The nickname is appended first so that l, taken just below, marks where the status
        // suffix starts.
        stringBuilder.append(item.getLockUserNickname());

        if (type == 0) {
            // Only the suffix is coloured: for the nickname "Ann" and a 4-character suffix, the
            // span runs from 3 to 7 and the nickname keeps its default colour.
            int l = stringBuilder.length();
            String end = item.getEnd();
            // The checks run in order and only the first match applies, so state 2 wins over an
            // expired end time, and an expired end time wins over the used-up check.
            if (item.getState() == 2) {
                String s = mContext.getString(R.string.device_add_tip592);
                stringBuilder.append(s);
                int l2 = stringBuilder.length();
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color5)), l, l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(end) && TimeUtils.string2Millis(end) < TimeUtils.date2Millis(new Date())) { //已过期
                String s = mContext.getString(R.string.device_add_tip629);
                stringBuilder.append(s);
                int l2 = stringBuilder.length();
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color51)), l, l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getPasswordType() == 3 && item.getUsedTime() == 1) {
                String s = mContext.getString(R.string.device_add_tip629);
                stringBuilder.append(s);
                int l2 = stringBuilder.length();
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color51)), l, l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Only states 0 and 1 have a suffix here; any other state leaves just the
                // nickname.
                switch (item.getState()) {
                    case 0: {
                        String s = mContext.getString(R.string.device_add_tip587);
                        stringBuilder.append(s);
                        int l2 = stringBuilder.length();
                        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color28)), l, l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    case 1: {
                        String s = mContext.getString(R.string.device_add_tip588);
                        stringBuilder.append(s);
                        int l2 = stringBuilder.length();
                        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color1)), l, l2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }

            }

            // Password types outside 1 to 4 set no tip text, so a recycled view keeps whatever tip
            // it showed before.
            switch (item.getPasswordType()) {
                case 1: {
                    helper.setText(R.id.tip, R.string.device_add_tip586);
                    break;
                }
                case 2: {
                    helper.setText(R.id.tip, R.string.device_add_tip568);
                    break;
                }
                case 3: {
                    helper.setText(R.id.tip, R.string.device_add_tip566);
                    break;
                }
                case 4: {
                    helper.setText(R.id.tip, R.string.device_add_tip567);
                    break;
                }
            }
        } else {
            // Outside mode 0 the tip is always the same string and no status is appended.
            helper.setText(R.id.tip, R.string.device_add_tip586);
        }

        helper.setText(R.id.name, stringBuilder);


        // Compares the layout position with the item count, so only the final row hides its
        // divider line.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }

    }
}
