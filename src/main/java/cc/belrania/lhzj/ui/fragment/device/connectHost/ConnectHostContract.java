package cc.belrania.lhzj.ui.fragment.device.connectHost;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;

import java.util.HashMap;

/**
 * Binding a gateway found on the LAN to the current family.
 */
public interface ConnectHostContract {
    interface View extends BaseContract.Baseview {
        void bindGatewayCallBack(DataResponse<DeviceInfo> response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * dataMap: mac, action (1 bind), deviceType, modelId.
         */
        void bindGateway(HashMap<String, Object> dataMap);
    }
}
