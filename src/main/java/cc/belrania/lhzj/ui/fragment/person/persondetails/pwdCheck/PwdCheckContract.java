/*
 * Declares the two sides of the password check: the view, which receives the server reply, and the
 * presenter, which sends the request.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class PwdCheckContract {
    interface View extends BaseContract.Baseview {
        /**
         * Called only with a reply the server returned. Transport errors go to showFaild instead.
         */
        void verifyPasswordCallBack(DataResponse data);
         }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void verifyPassword(String userName,String pwd,String familyId);
        }
}
