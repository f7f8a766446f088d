/*
 * Pairs a presenter whose getDeviceInfo takes no input with a view that receives the result as a
 * DataResponse holding an ArrayList of Product.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;

import java.util.ArrayList;

public interface ZigDeviceListContract {
    interface View extends BaseContract.Baseview {
        void getDeviceInfoCallBack(DataResponse<ArrayList<Product>> dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getDeviceInfo();
    }
}
