/*
 * Pairs the presenter's loginout request with the view callback that receives the server's
 * DataResponse.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class UnlockGesturePasswordContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void loginout();
    }

    interface View extends BaseContract.Baseview {
        void loginoutCallBack(DataResponse dataResponse);

    }
}
