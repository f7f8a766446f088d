/*
 * Defines the contract between the add-member screen and its presenter. The presenter sends
 * requests to set an admin or add a member, and the view receives each server response through a
 * matching callback.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MemberInfo;

import java.util.HashMap;
import java.util.List;

public class MemberAddContract {
    interface View extends BaseContract.Baseview {
        void setAdminCallBack(DataResponse<HashMap<String, Object>> dataResponse);

        /**
         * Receives the server response to addMember, including error codes, which the view sorts
         * out.
         */
        void addMemberCallBack(DataResponse<List<MemberInfo>> baseBean);
    }


    /**
     * setAdmin takes the family id as a String, while addMember takes it as a long.
     */
    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 更改管理员
         *
         * @param familyId
         * @param memebId
         */
        public void setAdmin(String familyId, String memebId);

        /**
         * 添加家庭成员
         *
         * @param familyId
         * @param userRole
         * @param bbAccount
         */
        public void addMember(long familyId, int userRole, String bbAccount);
    }
}
