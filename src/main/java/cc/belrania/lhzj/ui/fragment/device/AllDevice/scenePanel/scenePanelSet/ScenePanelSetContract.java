/*
 * Pairs each Presenter request with a View callback, as the presenter implementation does:
 * sceneAssociate reports through sceneAssociateCallBack, multiSceneM through multiSceneMCallBack,
 * and controlDevice through controlDeviceCallBack. The presenter also calls showFaild and
 * bindToLife on the View; these are not declared here, so they come from BaseContract.Baseview.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface ScenePanelSetContract {
    interface View extends BaseContract.Baseview {
        /**
         * 绑定情景
         */
        void sceneAssociateCallBack(DataResponse response);

        /**
         * 多情景操作
         *
         * @param response
         */
        void multiSceneMCallBack(DataResponse response);

        /**
         * 控制设备
         * @param response
         */
        void controlDeviceCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 绑定情景
         *
         * @param map
         */
        void sceneAssociate(HashMap<String, Object> map);

        /**
         * 多情景操作
         *
         * @param param
         */
        void multiSceneM(JSONObject param);

        /**
         * 控制设备
         *
         * @param map
         */
        void controlDevice(Map<String, Object> map);
    }
}
