package cc.belrania.lhzj.ui.activity.register;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface RegisterContract {
    interface View extends BaseContract.Baseview {
        void getVerificationCallback(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<RegisterContract.View> {
        /**
         * serviceType as VerificatActivity sends it: "0" registration, "1" forgotten password,
         * "2" login with a code.
         */
        void getVerification(String account, String serviceType);
    }
}
