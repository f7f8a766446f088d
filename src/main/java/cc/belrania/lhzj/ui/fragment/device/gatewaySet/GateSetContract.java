/*
 * Pairs the gateway settings presenter's four requests with the View callbacks that receive their
 * replies; each reply is a DataResponse whose error code the View checks.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;

import java.util.HashMap;

public class GateSetContract {

    interface Presenter extends BaseContract.Basepresenter<View> {

        void controlDevice(HashMap<String,Object> hashMap);

        void verifyPassword(String userName,String password,String familyId);

        void bindGateway(HashMap<String, Object> hashMap);

        /**
         * The activity passes the record id and a fixed device type string.
         */
        void deviceInfoDetail(long id,String deviceType);
    }

    interface View extends BaseContract.Baseview {

        void controlDeviceCallBack(DataResponse<DeviceInfo> response);

        void verifyPasswordCallBack(DataResponse response);

        void bindGatewayCallBack(DataResponse<DeviceInfo> response);

        void deviceInfoDetailCallBack(DataResponse<DeviceInfo> response);

    }
}
