/*
 * Pairs the requests of the family settings screen with the view callbacks that receive their
 * results. Each Presenter method has a matching View method ending in CallBack, and
 * FamilySetPresenter passes the server's DataResponse to that callback.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MemberInfo;

import java.util.List;

public class FamilySetContract {

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getMemberList(String familyId);

        void verifyPassword(String account, String password, String familyId);

        void rFamily(String familyId);

        void deleteMember(Long familyId, Long memberId);

        void uFamily(String family, Long familyId);
    }

    interface View extends BaseContract.Baseview {
        void getMemberListCallBack(DataResponse<List<MemberInfo>> response);

        void verifyPasswordCallBack(DataResponse response);

        void rFamilyCallBack(DataResponse response);

        void deleteMemberCallBack(DataResponse response);

        void uFamilyCallBack(DataResponse response);
    }

}
