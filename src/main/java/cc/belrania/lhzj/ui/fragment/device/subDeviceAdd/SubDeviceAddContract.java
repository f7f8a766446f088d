/*
 * Defines how the sub-device add screen and its presenter talk: the presenter's getProducts
 * fetches the product list, and the view receives it through getProductsCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;

import java.util.ArrayList;

public interface SubDeviceAddContract {

    interface View extends BaseContract.Baseview{
        void getProductsCallBack(DataResponse<ArrayList<Product>> integerDataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View>{
        void getProducts();
    }
}
