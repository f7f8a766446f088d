/*
 * Pairs the login screen, which receives the server's reply through loginCallBack, with the
 * presenter, whose login sends the account and password.
 */
package cc.belrania.lhzj.ui.activity.login;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface LoginContract {
    interface View extends BaseContract.Baseview {
        void loginCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<LoginContract.View> {
        void login(String account, String password);
    }
}
