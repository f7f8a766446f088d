package cc.belrania.lhzj.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives ConnectivityManager.CONNECTIVITY_ACTION while registered and tells the user when the
 * phone has lost its network.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络不可用，请检查网络设置");
        }
    }
}
