/*
 * Pairs the main screen's view with its presenter: each Presenter request is answered through the
 * View callback of the matching name, for example mqtt through mqttCallBack.
 */
package cc.belrania.lhzj.ui.activity.main;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.camera.LoginBean;

public interface MainContract {

    interface View extends BaseContract.Baseview {
        void mqttCallBack(DataResponse mDataResponse);

        void languageCallBack(DataResponse mDataResponse);

        void cameraConfigCallBack(DataResponse<CameraBean> mDataResponse);

        /**
         * Unlike the other callbacks, this one receives the camera login result as a bare
         * LoginBean rather than wrapped in DataResponse.
         */
        void cameraLoginCallBack(LoginBean mDataResponse);

        void cameraUserCallBack(DataResponse<FamilyInfo> mDataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void mqtt();

        void language();

        void cameraConfig();

        void cameraLogin();

        /**
         * familyid is sent unchanged as the request's familyId field.
         */
        void cameraUser(String familyid);
    }
}
