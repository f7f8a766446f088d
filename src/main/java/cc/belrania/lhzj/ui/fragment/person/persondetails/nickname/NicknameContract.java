/*
 * Pairs four rename requests on the presenter side with four view callbacks. Each callback
 * receives the server's DataResponse whatever error code it carries.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class NicknameContract {
    interface View extends BaseContract.Baseview {
        void editNameCallBack(DataResponse dataResponse);
        void editFamilyNameCallBack(DataResponse dataResponse);
        void changeZigbeeDeviceNameCallBack(DataResponse dataResponse);
        void changeIrAirNameCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void editName(String nickname);
        void editFamilyName(String name,String familyid);
        /**
         * The id argument is the device mac here, but the numeric IR device id in changeIrAirName;
         * both are passed as strings.
         */
        void changeZigbeeDeviceName(String id,String name);
        void changeIrAirName(String id,String name);
    }
}
