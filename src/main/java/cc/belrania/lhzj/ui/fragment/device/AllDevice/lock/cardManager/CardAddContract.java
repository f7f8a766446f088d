/*
 * Pairs the card-add screen with its presenter: cardUser sends a request built from the map's "id"
 * value, and the view receives the raw response through cardUserCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface CardAddContract {
    interface View extends BaseContract.Baseview {
        void cardUserCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void cardUser(HashMap<String, Object>jsonMap);
    }
}
