/*
 * Declares the smart-scene screen's contract between view and presenter. The presenter offers four
 * requests: load a multi-scene's details, send a linkage map, execute a multi-scene by id, and
 * control a device with a parameter map. Each request has a matching view callback that receives
 * the resulting DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;
import java.util.Map;

public interface SmartContract {

    interface View extends BaseContract.Baseview {
        void multiSceneDetailsCallBack(DataResponse dataResponse);

        void multilinkageMCallBack(DataResponse dataResponse);

        void multiSceneExecCallBack(DataResponse dataResponse);

        void controlDeviceCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void multiSceneDetails(long multiSceneId);

        void multilinkageM(Map<String, Object> map);

        void multiSceneExec(long multiSceneId);

        void controlDevice(HashMap<String, Object> map);
    }
}
