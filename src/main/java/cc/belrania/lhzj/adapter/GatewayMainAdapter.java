/*
 * Binds gateway sub-devices to list rows: the device name, an online or offline status text, and
 * an icon that Glide loads from the image host followed by the device's mid icon path. One shared
 * RequestOptions shows the default icon while loading and on error.
 */
package cc.belrania.lhzj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.base.BaseCompatAdapter;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.utils.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 网关子设备列表 适配器
 */
public class GatewayMainAdapter extends BaseCompatAdapter<SubDeviceInfo,BaseViewHolder> {

    private RequestOptions requestOptions = new RequestOptions();

public GatewayMainAdapter( int layoutResId, List<SubDeviceInfo> data){
    super(layoutResId, data);
    // These options are set once here and then reused for every row's image request.
    requestOptions.placeholder(R.drawable.default_icon);
    requestOptions.error(R.drawable.default_icon);
}

    @Override
    protected void convert(BaseViewHolder helper, SubDeviceInfo item) {

    // An empty name clears the text, so a recycled row does not keep the text it showed before.
    if(!TextUtils.isEmpty(item.getDeviceName())){
        helper.setText(R.id.deviceName, item.getDeviceName());
    }else{
        helper.setText(R.id.deviceName, "");
    }

        // Only an online value of 0 picks tip124; any other value, such as 1 or 2, picks tip56.
        if (item.getIsOnline() ==0) {
            helper.setText(R.id.deviceStatus,R.string.device_add_tip124);
        }else{
            helper.setText(R.id.deviceStatus,R.string.device_add_tip56);
        }

        // The URL is Constant.IMAGE_HOST joined directly to the icon path, with no separator
        // added.
        Glide.with(mContext).load(Constant.IMAGE_HOST+item.getDeviceIconMid()).apply(requestOptions).into((ImageView) helper.getView(R.id.icon));
    }
}
