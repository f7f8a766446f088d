/*
 * Pairs the profile request with its callback: the presenter's getUserInfo ends in the view's
 * getUserInfoCallBack with the server's response.
 */
package cc.belrania.lhzj.ui.fragment.person;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

public interface PersonContract {
    interface View extends BaseContract.Baseview {
        /**
         * Receives the whole response so the view can act on its error code.
         */
        void getUserInfoCallBack(DataResponse<User> dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<PersonContract.View> {
        /**
         * 查询用户资料
         */
        void getUserInfo();
    }
}
