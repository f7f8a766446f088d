/*
 * Lists deployment details, each with a device name, an icon and a delete button. Rows with flag 2
 * stay in the data but are shrunk to zero size so they take no space. Visible row height scales
 * with the screen height measured once in the constructor.
 */
package cc.belrania.lhzj.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeployDetail;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeploySetAdapter extends BaseQuickAdapter<DeployDetail, BaseViewHolder> {

    private RequestOptions requestOptions;
    /**
     * Second element returned by PhoneUtil.getViewWandH, used as the height that visible rows are
     * scaled against.
     */
    private int phoneheight;

    public DeploySetAdapter(int layoutResId, List<DeployDetail> data, Activity activity) {
        super(layoutResId, data);
        phoneheight = PhoneUtil.getViewWandH(activity)[1];
        requestOptions = new RequestOptions();
        requestOptions
                .error(R.drawable.default_icon)
                .placeholder(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeployDetail item) {

        View view = helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Items with flag 2 are collapsed to zero size
        if (item.getFlag() == 2) {
            layoutParams.width = 0;
            layoutParams.height = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Row height is 60/640 of the measured height, for example 1280 gives 120; multiplying
            // before dividing keeps integer precision.
            layoutParams.height = phoneheight * 60 / 640;

            helper.setText(R.id.name, item.getDeviceName());

            Glide.with(mContext).load(Constant.IMAGE_HOST + item.getProdIconSml()).apply(requestOptions).into((ImageView) helper.getView(R.id.img));

            // Delete taps reach the hosting screen through the adapter's child-click listener;
            // collapsed rows never register it.
            helper.addOnClickListener(R.id.delete);
        }

        // Applied in both branches so a recycled row collapsed for one item is given its full size
        // again for the next.
        view.setLayoutParams(layoutParams);
    }
}
