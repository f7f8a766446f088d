/*
 * Pairs the verification screen's callbacks with the presenter's three network calls: check a
 * code, request a code, and log in with a code. Each presenter call replies through its matching
 * view method.
 */
package cc.belrania.lhzj.ui.activity.verification;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface VerificationContract {
    interface View extends BaseContract.Baseview{
        /**
         * Receives only the server's error code; 0 means the code was accepted.
         */
        void verificationCallback(int i);

        void getVerificationCallback(DataResponse dataResponse);

        void loginCallBack(DataResponse response);
    }
    interface Presenter extends BaseContract.Basepresenter<VerificationContract.View>{
        void verification(String account,String captcha,String serviceType);

        void getVerification(String username, String s);

        void login(String username, String captcha);
    }
}
