/*
 * Declares the password-set screen's view callback and the single presenter request that answers
 * it.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface SetPwdContract {

    interface View extends BaseContract.Baseview {
        void setPwdCallBack(DataResponse mDataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        /**
         * flag carries the activity's Type: 1 and 4 pick specific requests, and any other value
         * falls through to the forgot-password request.
         */
        void setPwd(String accountType, String accountVerifyCode, String accountPassword, String repeatPassword, int flag);
    }
}
