/*
 * Pairs the area code presenter, which starts the fetch, with the view that receives the raw
 * DataResponse through areaCodeCallBack.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface AreaContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 获取区号
         */
        void getAreaCode();
    }

    interface View extends BaseContract.Baseview {

        void areaCodeCallBack(DataResponse dataResponse);
    }
}
