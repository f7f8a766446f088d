/*
 * Lists point names and shows a state label on the single row whose layout position matches
 * position. The label text comes from the action JSON passed in with that position through
 * setPosition.
 */
package cc.belrania.lhzj.adapter;

import cc.belrania.lhzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChoosePointAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	private int position;
	private String action;
	private Map<Integer, Boolean>map= new HashMap<>();
	private List<String> list = new ArrayList<>();
	public ChoosePointAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
		list = data;
	}

	public void setPosition(int position, String action) {
		this.position=position;
		this.action=action;
		notifyDataSetChanged();
	}

	/**
	 * Parses action as JSON and reads its State value: "1" gives one string and any other value
	 * gives the other. With no State key, or text that fails to parse, the result is an empty
	 * string and the error is only printed.
	 */
	private String dealTimingAction() {
		String content = "";
		try {
			JSONObject jsonObject = new JSONObject(action);
			if (jsonObject.has("State")) {
				String state = jsonObject.getString("State");
				if (state.equals("1")) {
					content = mContext.getString(R.string.device_add_tip134);
				} else {
					content = mContext.getString(R.string.device_add_tip135);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.name, item);
		// position starts at 0, so row 0 shows the label before setPosition is ever called.
		if(helper.getLayoutPosition() == position){
			helper.setVisible(R.id.state,true)
					.setText(R.id.state,dealTimingAction());
		}else{
			helper.setVisible(R.id.state,false);
		}
	}
}
