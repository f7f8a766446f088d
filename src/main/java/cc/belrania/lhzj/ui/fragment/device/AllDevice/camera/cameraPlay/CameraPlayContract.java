/*
 * Pairs the presenter and view interfaces for the camera play screen's video-input options. Each
 * presenter call, get or set, ends in one matching view callback carrying the parsed result, which
 * may be null.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;

public class CameraPlayContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVideoInOptions(String sn);

        void setVideoInOptions(String sn, VideoInOptBean videoInOptBean);
    }

    interface View extends BaseContract.Baseview {
        void onGetVideoOptionsCallBack(VideoOptionsBean videoOptionsBean);

        void onSetVideoOptionsBack(BaseResult baseResult);


    }


}
