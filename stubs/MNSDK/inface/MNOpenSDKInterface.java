/* Stand-in for the camera vendor SDK's device callbacks, as MNSDK.MNOpenSDK answers them. */
package MNSDK.inface;

import com.mn.bean.setting.BaseResult;
import com.mn.bean.setting.DevBaseInfoBean;
import com.mn.bean.setting.LocationMobileBean;
import com.mn.bean.setting.TFStateBean;

public interface MNOpenSDKInterface {

    interface DeviceLocalVideosCallBack {
        void onDeviceLocalVideos(String json);
    }

    interface GetTFSimpleStateCallBack {
        void onGetTFSimpleState(TFStateBean bean);
    }

    interface GetDeviceBaseInfoCallBack {
        void onGetDeviceBaseInfo(DevBaseInfoBean bean);
    }

    interface GetMotionTrackConfigCallBack {
        void onGetMotionTrackConfig(LocationMobileBean bean);
    }

    interface SetMotionTrackConfigCallBack {
        void onSetMotionTrackConfig(BaseResult baseResult);
    }
}
