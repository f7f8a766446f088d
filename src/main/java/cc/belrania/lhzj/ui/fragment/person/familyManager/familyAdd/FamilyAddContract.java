/*
 * Declares the MVP pair for creating a family: the presenter's addFamily sends a name and a list
 * of room names, and the view receives the server's answer through addFamilyCallBack.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;

import java.util.List;

public class FamilyAddContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 创建家庭
         */
        void addFamily(String name, List<String> rooms);
    }

    interface View extends BaseContract.Baseview {
        void addFamilyCallBack(DataResponse<FamilyInfo> dataResponse);
    }
}
