/*
 * Declares the pairing between a view and its presenter: each presenter request (irSet,
 * irFunctions, irDetail) has one matching view callback that receives its DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.User;

public interface IrAirControlContract {
    interface View extends BaseContract.Baseview {
        void irSetCallBack(DataResponse response);
        void irFunctionsCallBack(DataResponse<User> response);
        void irDetailCallBack(DataResponse<IrDevice> response);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * state selects the kClose flag in the presenter: 0 sends false, 1 sends true, and other
         * values omit it.
         */
        void irSet(long id, int state, String mode);
        void irFunctions(String sn, String pp, String xh);
        void irDetail(long id,String disCr);
    }
}
