/*
 * Pairs the deployment list screen's view and presenter. The presenter loads a family's groups and
 * sends flag changes as a map. The view receives the group list as DataResponseSec<Deploy> and
 * each change's reply as a DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;

import java.util.Map;

public interface DeploymentContract {
    interface View extends BaseContract.Baseview{
        void pcGroupGroupsCallBack(DataResponseSec<Deploy> dataResponseSec);
        void pcGroupModifyCallBack(DataResponse dataResponse);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void pcGroupGroups(long familyId);
        void pcGroupModify(Map<String, Object> o);
    }
}
