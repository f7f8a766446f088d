/*
 * Contract between the settings screen and its presenter: the presenter sends an unbind request
 * for a device id and reports the server's reply back through irUnbindingCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface IrAirSetContract  {

    interface Presenter extends BaseContract.Basepresenter<View>{


        void irUnbinding(long id);

    }

    interface View extends BaseContract.Baseview{

        void irUnbindingCallBack(DataResponse dataResponse);

    }
}
