/*
 * Binds each trigger condition of a multi-linkage automation to a row. Property type 1 becomes a
 * time trigger, built from the week text plus an hour and minute cut from propertyOne. Types 11 to
 * 14 become device triggers, with text from CommonDateUtil.getTiggerDeviceText. Modify type 1
 * collapses the row to zero size.
 */
package cc.belrania.lhzj.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.common.CommonDateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AutoSetTiggerAdapter extends BaseQuickAdapter<MultiLinkageCondition, BaseViewHolder> {

	private SpannableStringBuilder builder = new SpannableStringBuilder();

	public AutoSetTiggerAdapter(int layoutResId, List<MultiLinkageCondition> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiLinkageCondition item) {
		// The shared builder is cleared first so text from the previously bound row does not carry
		// over.
		builder.clear();
		ViewGroup.LayoutParams params = helper.getView(R.id.layout).getLayoutParams();
		if (item.getModifyType() == 1) {
			params.height = 0;
			params.width = 0;
		} else {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (item.getPropertyType() == 1) {
				helper.setImageResource(R.id.tiggerImg, R.drawable.timeimg);
				helper.setText(R.id.tiggerText, R.string.home_tip37);
				builder.append(CommonDateUtil.getWeekText(item.getWeek() + ""));
				builder.append(" ");
				if (!TextUtils.isEmpty(item.getPropertyOne())) {
					// When propertyOne is non-empty it must have at least 13 characters.
					// Characters 9–10 are read as the hour and 11–12 as the minute, so '0730'
					// starting at index 9 shows as '07:30'.
					String hour = item.getPropertyOne().substring(9, 11);
					String min = item.getPropertyOne().substring(11, 13);
					builder.append(hour + ":");
					builder.append(min);
				}
				helper.setText(R.id.tiggerAction, builder.toString());
			} else if (item.getPropertyType() == 11 || item.getPropertyType() == 12
					|| item.getPropertyType() == 13 || item.getPropertyType() == 14) {
				helper.setImageResource(R.id.tiggerImg, R.drawable.deviceimg);
				helper.setText(R.id.tiggerText, R.string.device_add_tip230);
				builder.append(item.getDeviceName());
				builder.append(" ");
				String content = CommonDateUtil.getTiggerDeviceText(item.getPropertyType(), item.getCompareType(), item.getDeviceType(), item.getPropertyOne());
				builder.append(content);
				helper.setText(R.id.tiggerAction, builder.toString());
			}
			helper.addOnClickListener(R.id.add_action_lay);
			helper.addOnClickListener(R.id.delete);
		}
		// Applied on every bind so a recycled row that was hidden is resized correctly.
		helper.getView(R.id.layout).setLayoutParams(params);
	}
}
