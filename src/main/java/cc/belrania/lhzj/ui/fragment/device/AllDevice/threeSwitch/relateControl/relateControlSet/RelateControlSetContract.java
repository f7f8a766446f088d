/*
 * Pairs this screen's view and presenter: the presenter takes the request map in
 * deviceBindingState, and the view receives the server's reply through deviceBindingStateCallback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;

import java.util.Map;

public interface RelateControlSetContract {

    interface View extends BaseContract.Baseview {

        void deviceBindingStateCallback(DataResponseSec<MultipointCtrlGroup> bindBackDataResponse);//三路查询绑定状态
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void deviceBindingState(Map<String, Object> map);
    }
}
