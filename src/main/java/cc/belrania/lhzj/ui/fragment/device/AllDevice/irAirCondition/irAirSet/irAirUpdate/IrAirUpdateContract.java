/*
 * Pairs the upgrade screen's requests with their answers: each presenter call takes a device id
 * and is answered through the matching view callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

public interface IrAirUpdateContract {
    public interface View extends BaseContract.Baseview {

        void irUpgradeCheckCallBack(DataResponse<User> irUpgrade);

        void irUpgradeStartCallBack(DataResponse<User> irUpgrade);
    }

    public interface Presenter extends BaseContract.Basepresenter<View> {

        void irUpgradeCheck(long deviceId);

        void irUpgradeStart(long deviceId);
    }
}
