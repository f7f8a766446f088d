/*
 * Renders a list of devices for connecting to a host, showing name, MAC, a bind-state button and
 * an icon. The button is registered for the adapter's child-click callback so the hosting screen
 * can react when it is tapped.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConnectHostAdapter extends BaseCompatAdapter<DeviceInfo, BaseViewHolder> {

    private RequestOptions options = new RequestOptions();

    public ConnectHostAdapter(int layoutResId) {
        super(layoutResId);
        options
                .error(R.drawable.default_icon)
                .placeholder(R.drawable.default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo item) {
        // Name and MAC are written only when non-empty, so an empty value leaves whatever text the
        // recycled row view last held.
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.deviceName, item.getName());
        if (!TextUtils.isEmpty(item.getMac()))
            helper.setText(R.id.deviceMac, item.getMac());

        // Only state "1" selects the first background and label; every other state value gets the
        // alternative pair.
        if (item.getState().equals("1")) {
            helper.setBackgroundRes(R.id.bind, R.drawable.login_sec_shape).setText(R.id.bind, R.string.device_add_tip525);
        } else {
            helper.setBackgroundRes(R.id.bind, R.drawable.gateway_state_shape).setText(R.id.bind, R.string.device_add_tip28);
        }

        // The device icon path is relative and gets the image host prefix before loading.
        Glide.with(mContext).load(Constant.IMAGE_HOST + item.getDeviceIcon()).apply(options).into((ImageView) helper.getView(R.id.img));
        helper.addOnClickListener(R.id.bind);

    }
}
