package cc.belrania.lhzj.adapter;

import android.widget.ImageView;

import cc.belrania.lhzj.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Grid of a camera's local recordings or snapshots, each item a file path. A recording shows a
 * frame of the video, a snapshot the picture.
 */
public class VideoAndPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoAndPhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(new File(item)).into(image);
    }
}
