/*
 * Pairs the presenter's controlDevice request with the view's controlDeviceCallBack for the
 * response.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.Map;

public interface BindSetContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void controlDevice(Map<String,Object> map);
    }
    interface View extends BaseContract.Baseview{
        void controlDeviceCallBack(DataResponse response);
    }
}
