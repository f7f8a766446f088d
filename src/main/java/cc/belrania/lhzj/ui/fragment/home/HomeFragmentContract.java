/*
 * Declares the contract between the home screen's view and its presenter. The presenter sends
 * device control, device info, product, camera login and camera user requests, and the view
 * receives each result through the matching callback.
 */
package cc.belrania.lhzj.ui.fragment.home;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.ProductType;
import cc.belrania.lhzj.bean.camera.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface HomeFragmentContract {

    /**
     * One callback per presenter request. Errors reach the view through the base view contract,
     * not through these methods.
     */
    interface View extends BaseContract.Baseview {
        void controlDeviceCallBack(DataResponse response);
        void getDeviceInfoCallBack(DataResponse<ArrayList<ProductType>> data);
        void getProductsCallBack(DataResponse<ArrayList<Product>> response);
        void cameraLoginCallBack(LoginBean loginBean);
        void cameraUserCallBack(DataResponse response);
    }

    /**
     * Each method starts one asynchronous request. Its result comes back on the View callback of
     * the same name.
     */
    interface Presenter extends BaseContract.Basepresenter<View> {
        void controlDevice(HashMap<String,Object> map);
        void getDeviceInfo();
        void getProducts();
        void cameraLogin();
        void cameraUser(String familyId);
    }
}
