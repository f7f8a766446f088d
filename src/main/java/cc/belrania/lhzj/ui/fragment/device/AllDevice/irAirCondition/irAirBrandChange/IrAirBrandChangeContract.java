/*
 * Pairs the brand change screen with its presenter. The presenter loads all air conditioner brands
 * for a device id and delivers the raw response to irLibsCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

public interface IrAirBrandChangeContract {
    interface View extends BaseContract.Baseview {
        //获取所有品牌回调
        void irLibsCallBack(DataResponse<User> userDataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        //获取全部空调品牌
        void irLibs(long id);
    }
}
