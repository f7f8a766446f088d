/*
 * Declares the camera network-connect screen's view and presenter interfaces. Each of the
 * presenter's four server requests has a matching View callback that receives the server's
 * DataResponse, and failures go to the base view's showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.User;

import java.util.HashMap;

public class ConnectNetContract
{
    interface View extends BaseContract.Baseview
    {

        void bindCameraCallBack(DataResponse data);

        void cameraBindingInfoCallBack(DataResponse<User> data);

        void relationCallBack(DataResponse<User<Lock>> data);

        void bindingInfo(DataResponse<User<Lock>> data);
    }

    interface Presenter extends BaseContract.Basepresenter<View>
    {
        void bindCamera(HashMap<String,Object> map);//绑定摄像头到家庭

        void cameraBindingInfo(String sn);//摄像头绑定的用户信息

        /**
         * The request and its result use the keys and fields chosen by
         * ConnectNetPresenter.relation and relationCallBack.
         */
        void relation(HashMap<String, Object> map);

        void bindingInfo(HashMap<String, Object> map);
    }

}
