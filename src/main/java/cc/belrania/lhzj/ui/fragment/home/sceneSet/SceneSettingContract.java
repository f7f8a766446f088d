/*
 * Pairs the scene-setting screen's presenter with its view: each request method on Presenter has a
 * matching CallBack method on View that receives the DataResponse. Presenter extends
 * BaseContract.Basepresenter<View>, and View extends BaseContract.Baseview. Most requests take
 * loosely typed maps or a raw body string, so the caller decides which field names are sent.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.User;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public interface SceneSettingContract {

    public interface Presenter extends BaseContract.Basepresenter<View> {
        void getSceneDetail(String sceneId);

        void getSIdAndGId(String groupName);//查询商户下情景分组信息

        void sceneImages();//情景图片

        void checkSceneName(String sceneName);//验证情景名称

        void createScene(Map<String, Object> map);//创建情景

        void rSceneAndGroup(Map<String, Object> map);//群控渲染

        void controlDevice(Map<String, Object> params);//控制状态

        void nameRepeat(String body);//情景重名验证

        void updateSceneNameAndIcon(Map<String, Object> params);

        void deviceAction(Map<String, Object> params);

        /**
         * multiScene takes the body and icon as separate arguments beside the linkage detail list,
         * and it is the only request whose callback is typed, as DataResponse<User>.
         */
        void multiScene(String body, String icon, List<MultiSceneDetail> list);//新增情景联动

        /**
         * body here is fastjson's JSONObject, not org.json's, as the import shows.
         */
        void multiSceneM(JSONObject body, List<MultiSceneDetail> list);//修改情景联动

        /**
         * The delete and details calls take the linkage id as a long, and the other lookups take
         * String ids or names.
         */
        void multiSceneD(long id);//删除联动

        void multiSceneDetails(long id);//查询情景联动详情

        void sceneAssociate(Map<String, Object> params);//关联主机UUid
    }

    public interface View extends BaseContract.Baseview {
        void getSceneDetailCallBack(DataResponse param);

        void getSIdAndGIdCallBack(DataResponse param);

        void sceneImagesCallBack(DataResponse param);

        void checkSceneNameCallBack(DataResponse param);

        void createSceneCallBack(DataResponse param);

        void rSceneAndGroupCallBack(DataResponse param);

        void controlDeviceCallBack(DataResponse param);

        void nameRepeatCallBack(DataResponse param);

        void updateSceneNameAndIconCallBack(DataResponse param);

        void deviceActionCallBack(DataResponse param);

        void multiSceneCallBack(DataResponse<User> param);

        void multiSceneMCallBack(DataResponse param);

        void multiSceneDCallBack(DataResponse param);

        void multiSceneDetailsCallBack(DataResponse param);

        void sceneAssociateCallBack(DataResponse param);
    }
}
