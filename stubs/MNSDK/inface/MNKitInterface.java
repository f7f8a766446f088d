/* Stand-in for the camera vendor SDK's cloud callbacks, as MNSDK.MNKit answers them. */
package MNSDK.inface;

import com.mn.bean.restfull.DevListSortBean;
import com.mn.bean.restfull.FavoritesInfoBean;
import com.mn.bean.restfull.LoginBean;
import com.mn.bean.restfull.Record24AlarmBean;

public interface MNKitInterface {

    interface LoginCallBack {
        void onLoginSuccess(LoginBean loginBean);

        void onLoginFailed(String msg);
    }

    interface DevListCallBack {
        void onGetDevListSuccess(DevListSortBean devListSortBean);

        void onGetDevListFailed(String msg);
    }

    interface GetFavoritePointsInfoCallBack {
        void onGetFavoritePointsInfoSuc(FavoritesInfoBean bean);

        void onGetFavoritePointsInfoFailed(String msg);
    }

    interface Get24HCloudRecordCallBack {
        void onGet24HCloudRecordSuc(Record24AlarmBean bean);

        void onGet24HCloudRecordFailed(String msg);
    }
}
