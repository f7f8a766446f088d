/*
 * Declares the MVP pair for managing one member: the presenter sends administrator changes and
 * removals keyed by family and member id, and the view receives each answer through its own
 * callback.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public class MemberSetContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 更改管理员
         */
        void setAdmin(Long familyId, Long memberId);

        /**
         * 移除成员
         */
        void deleteMember(Long familyId, Long memberId);
    }

    interface View extends BaseContract.Baseview {
        void setAdminCallBack(DataResponse<HashMap<String, Object>> dataResponse);

        void deleteMemberCallBack(DataResponse dataResponse);
    }
}
