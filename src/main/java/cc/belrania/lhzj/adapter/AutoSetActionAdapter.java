/*
 * Binds each action of a multi-linkage automation to a row with an icon, a label and description
 * text. For type 1, convert looks up a scene name through MultiSceneDao for the current family and
 * user. For type 5 it combines a deploy name from DeployDao with one of two state strings, and for
 * any other type it joins the device name with the text from CommonUtil.dealAction. Rows whose
 * modify type is 1 are collapsed to zero size rather than removed from the data.
 */
package cc.belrania.lhzj.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.dao.DeployDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AutoSetActionAdapter extends BaseQuickAdapter<MultiLinkageAction, BaseViewHolder> {
	/**
	 * Shared by every row, so it is cleared before each non-scene row's text is built.
	 */
	private SpannableStringBuilder builder = new SpannableStringBuilder();
	private MultiSceneDao sceneInfoDao = new MultiSceneDao(MyApplication.getAppContext());
	/**
	 * Holds the most recently looked-up name; each bind overwrites it.
	 */
	private String name;
	private DeployDao deployDao = new DeployDao(MyApplication.getAppContext());

	public AutoSetActionAdapter(int layoutResId, List<MultiLinkageAction> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiLinkageAction item) {
		ViewGroup.LayoutParams params = helper.getView(R.id.layout).getLayoutParams();
		// Zero width and height hide the row while it keeps its place in the data.
		if (item.getModifyType() == 1) {
			params.height = 0;
			params.width = 0;
		} else {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (item.getType() == 1) {
				helper.setImageResource(R.id.tiggerImg, R.drawable.sceneimg);
				helper.setText(R.id.tiggerText, R.string.home_tip7);
				name = sceneInfoDao.selMultiSceneName(item.getAction(), MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
				if (!TextUtils.isEmpty(name)) {
					helper.setText(R.id.tiggerAction, name);
				} else {
					helper.setText(R.id.tiggerAction, "");
				}
			} else {
				builder.clear();
				if (item.getType() == 5) {
					helper.setImageResource(R.id.tiggerImg, R.drawable.scene_deploy_icon_sml);
					helper.setText(R.id.tiggerText, R.string.home_tip119);
					name = deployDao.selDeployById(item.getDevId());
					builder.append(name);
					builder.append(" ");
					// The action must parse as an integer. 0 selects one state string and any
					// other value selects the other.
					if (Integer.valueOf(item.getAction()) == 0) {
						builder.append(MyApplication.getAppContext().getString(R.string.home_tip122));
					} else {
						builder.append(MyApplication.getAppContext().getString(R.string.home_tip123));
					}

				} else {
					helper.setImageResource(R.id.tiggerImg, R.drawable.actionimg);
					helper.setText(R.id.tiggerText, R.string.tab_two);
					builder.append(item.getDeviceName());
					builder.append(" ");
					String action = CommonUtil.dealAction(item.getLabel(), item.getDeviceType(), item.getAction(), item.getEndpointId() + "").toString();
					builder.append(action);
				}
				helper.setText(R.id.tiggerAction, builder.toString());
			}
			// Click listeners are registered only on rows that are shown, not on collapsed ones.
			helper.addOnClickListener(R.id.add_action_lay);
			helper.addOnClickListener(R.id.delete);
		}
		// Written back in both branches, so a recycled holder that was collapsed gets its
		// wrap-content size back.
		helper.getView(R.id.layout).setLayoutParams(params);
	}
}
