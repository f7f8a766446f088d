/*
 * Declares the contract between the device-choosing view and its presenter: the presenter takes a
 * filter map, and the view receives the parsed response.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.ProductType;

import java.util.ArrayList;
import java.util.HashMap;

public interface ChooseDeviceContract {

    interface View extends BaseContract.Baseview {

        /**
         * Receives every response the request returns, including non-zero error codes, which the
         * view must handle itself.
         */
        void getDeviceInfoCallBack(DataResponse<ArrayList<ProductType>> response);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {


        void getDeviceInfo(HashMap<String, Object> hashMap);


    }


}
