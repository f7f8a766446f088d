/*
 * Shows recommended scenes as a cover image and a name. Each cover is loaded with Glide from
 * Constant.IMAGE_HOST followed by the scene's icon path, and one shared RequestOptions supplies
 * default_icon both while loading and when loading fails.
 */
package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<MultiScene, BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions();

    public RecommendAdapter(int layoutResId, List<MultiScene> data) {
        super(layoutResId, data);
        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still in progress.
        requestOptions.placeholder(R.drawable.default_icon);
        requestOptions.error(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiScene item) {
        ImageView imageView = helper.getView(R.id.cover);
        // The icon value is appended straight after IMAGE_HOST, so it must be the path part of the
        // address.
        Glide.with(mContext).load(Constant.IMAGE_HOST + item.getIcon()).apply(requestOptions).into(imageView);
        helper.setText(R.id.sceneName,item.getName());
    }
}
