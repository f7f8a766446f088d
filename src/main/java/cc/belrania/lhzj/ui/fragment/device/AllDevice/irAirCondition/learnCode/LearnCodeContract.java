/*
 * Pairs this screen's presenter requests with view callbacks. Each request, irTestMode or irLib,
 * has one callback that receives the server's DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface LearnCodeContract {
    interface View extends BaseContract.Baseview {
        void irTestModeCallBack(DataResponse response);

        void irLibCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<LearnCodeContract.View> {
        void irTestMode(long id, String pp, String xh, int type,int mode);

        void irLib(long id, String pp, String xh);
    }
}
