/*
 * Shows a product catalogue in a RecyclerView where title entries and product entries use
 * different layouts. getItemViewType maps isTitle to type 0 and any other product to type 1.
 * getLayoutId and the ClassifyHolder constructor use that type to choose the layout and find its
 * views. bindHolder then fills either the title text or the product name and medium icon.
 */
package cc.belrania.lhzj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.recyclerview.RvAdapter;
import cc.belrania.lhzj.recyclerview.RvHolder;
import cc.belrania.lhzj.recyclerview.RvListener;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<Product> {

	private RequestOptions requestOptions = new RequestOptions();

	public ClassifyDetailAdapter(Context mContext, List<Product> mData, RvListener listener) {
		super(mContext, mData, listener);
		requestOptions.placeholder(R.drawable.default_icon);
		requestOptions.error(R.drawable.default_icon);
	}

	@Override
	public int getItemViewType(int position) {
		if(list.get(position).isTitle()){
			return 0;
		}else
			return 1;
	}

	@Override
	protected RvHolder getHolder(View view, int viewType) {
		return new ClassifyHolder(view, viewType, listener);
	}

	@Override
	protected int getLayoutId(int viewType) {
		// Defaults to the title layout, so any type other than 0 or 1 also gets it.
		int resId = R.layout.item_title;
		if(viewType == 0)
			resId = R.layout.item_title;
		else if(viewType == 1)
			resId = R.layout.item_classify_detail;
		return resId;
	}

	public class ClassifyHolder extends RvHolder<Product> {

		TextView tvCity;
		ImageView avatar;
		TextView tvTitle;

		public ClassifyHolder(View itemView, int viewType, RvListener listner) {
			super(itemView, viewType, listner);
			// Only the views for the row's type are looked up; the other fields stay null in that
			// holder.
			if(viewType == 0)
				tvTitle = itemView.findViewById(R.id.tv_title);
			else if(viewType == 1) {
				tvCity = (TextView) itemView.findViewById(R.id.tvCity);
				avatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
			}
		}

		@Override
		public void bindHolder(Product model, int position) {
			// The type is recomputed from position so binding touches only the views found in the
			// constructor.
			int viewType = ClassifyDetailAdapter.this.getItemViewType(position);
			if(viewType == 0)
				tvTitle.setText(model.getProdName());
			else if(viewType == 1)
			{
				tvCity.setText(model.getProdName());
				Glide.with(mContext).load(Constant.IMAGE_HOST+model.getProdIconMid()).apply(requestOptions).into(avatar);
			}
		}

	}

}
