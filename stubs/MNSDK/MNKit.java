/*
 * Stand-in for the camera vendor's cloud account API (MNKit): logs an account in to the in-memory
 * MNCloud, lists the cameras bound to it, and reads a camera's favorite points and 24-hour cloud
 * records. Every answer reaches the callback on the main looper.
 */
package MNSDK;

import MNSDK.inface.MNKitInterface;

import com.mn.bean.restfull.DevListSortBean;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.FavoritePointBean;
import com.mn.bean.restfull.FavoritesInfoBean;
import com.mn.bean.restfull.LoginBean;
import com.mn.bean.restfull.Record24AlarmBean;
import com.mn.bean.restfull.Record24Bean;

import java.util.ArrayList;
import java.util.List;

public class MNKit {

    public static void loginWithAccount(String username, String password, MNKitInterface.LoginCallBack callBack) {
        String userId = MNCloud.login(username, password);
        String token = MNCloud.kitToken;
        MNCloud.post(() -> {
            if (userId == null) callBack.onLoginFailed("account or password error");
            else callBack.onLoginSuccess(new LoginBean(token, userId));
        });
    }

    /** The cameras bound to the logged-in account (or to the user of the P2P login). */
    public static void getDevicesList(MNKitInterface.DevListCallBack callBack) {
        String kitUser, jniUser;
        synchronized (MNCloud.class) {
            kitUser = MNCloud.kitUserId;
            jniUser = MNCloud.jniUserId;
        }
        if (kitUser == null && jniUser == null) {
            MNCloud.post(() -> callBack.onGetDevListFailed("not logged in"));
            return;
        }
        List<DevicesBean> devices = new ArrayList<>();
        for (MNCloud.Camera c : MNCloud.ownedBy(kitUser, jniUser)) {
            devices.add(c.toBean());
        }
        MNCloud.post(() -> callBack.onGetDevListSuccess(new DevListSortBean(2000, devices)));
    }

    public static void getFavoritePointsInfo(String deviceId, MNKitInterface.GetFavoritePointsInfoCallBack callBack) {
        MNCloud.Camera c = MNCloud.byId(deviceId);
        if (c == null) {
            MNCloud.post(() -> callBack.onGetFavoritePointsInfoFailed("device not found"));
            return;
        }
        List<FavoritePointBean> points;
        synchronized (c) {
            points = new ArrayList<>(c.favorites);
        }
        MNCloud.post(() -> callBack.onGetFavoritePointsInfoSuc(new FavoritesInfoBean(points)));
    }

    /** Cloud records overlapping [startTime, endTime] ("yyyy-MM-dd HH:mm:ss"). */
    public static void get24HCloudRecord(String sn, String startTime, String endTime, MNKitInterface.Get24HCloudRecordCallBack callBack) {
        MNCloud.Camera c = MNCloud.camera(sn);
        if (c == null) {
            MNCloud.post(() -> callBack.onGet24HCloudRecordFailed("device not found"));
            return;
        }
        long from = MNCloud.parse(startTime), to = MNCloud.parse(endTime);
        List<Record24Bean> list = new ArrayList<>();
        synchronized (c) {
            for (Record24Bean r : c.cloudRecords) {
                if ((to < 0 || MNCloud.parse(r.getStartTime()) < to) && MNCloud.parse(r.getEndTime()) > from) list.add(r);
            }
        }
        MNCloud.post(() -> callBack.onGet24HCloudRecordSuc(new Record24AlarmBean(list)));
    }
}
