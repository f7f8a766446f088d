/*
 * Declares the two sides of the scene panel screen: the presenter fetches the scenes linked to a
 * device and controls it, and the view receives each server reply as a DataResponse callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiScene;

import java.util.ArrayList;
import java.util.HashMap;

public interface ScenePanelContract {
    interface View extends BaseContract.Baseview{
        void multiSceneAssociatedCallBack(DataResponse<ArrayList<MultiScene>> response);
        void controlDeviceCallBack(DataResponse response);
    }
    interface Presenter extends BaseContract.Basepresenter<ScenePanelContract.View> {
        /**
         * The reply comes back through View.multiSceneAssociatedCallBack.
         */
        void multiSceneAssociated(long id);
        void controlDevice(HashMap<String, Object> hashMap);
    }
}
