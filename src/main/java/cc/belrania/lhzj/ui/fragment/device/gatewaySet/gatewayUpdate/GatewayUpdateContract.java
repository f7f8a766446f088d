/*
 * Pairs the presenter's requests for the gateway update screen with the view callbacks that
 * receive their results.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.Android;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.Fixware;

import java.util.HashMap;

public interface GatewayUpdateContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * The activity passes 0 for the app release and 1 for gateway firmware.
         */
        void versionCheck(int sourceType);

        /**
         * Source receives the activity's action value; the view declares parseXmlCallBack for
         * firmware results and parseAXmlCallBack for app results.
         */
        void parseXml(String data, int Source);

        void controlDevice(HashMap<String, Object> hashMap);

    }

    interface View extends BaseContract.Baseview {
        void controlDeviceCallBack(DataResponse<DeviceInfo> deviceInfoDataResponse);

        void versionCheckCallBack(DataResponse dataDataResponse);

        void parseXmlCallBack(Fixware fixware);
        void parseAXmlCallBack(Android android);

    }
}
