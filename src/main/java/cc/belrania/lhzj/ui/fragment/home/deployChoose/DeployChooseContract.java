/*
 * Pairs the group-choice screen with its presenter: a pcGroupGroups request for a family id is
 * answered through the view's pcGroupGroupsCallBack.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;

public interface DeployChooseContract {

    interface View extends BaseContract.Baseview {
        public void pcGroupGroupsCallBack(DataResponseSec<Deploy> response);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        public void pcGroupGroups(long familyId);
    }

}
