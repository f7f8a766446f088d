/*
 * Declares the two sides of the person-details screen: presenter requests for user info, logout, a
 * verification code and a guide password check, and the view callbacks that receive each
 * DataResponse. Each Presenter method is answered by the matching View callback.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

public interface PersondetailsContract {

  interface Presenter extends BaseContract.Basepresenter<View> {
    /**
     * 查询用户资料
     */
    void getUserInfo();

    /**
     * 退出登录
     */
    void loginout();

    /**
     * 获取验证码
     */
    void getVerification(int serviceType);

    //验证引导密码是否正确
    void verifyPassword(String account ,String password,String famileyId);
  }

  interface View extends BaseContract.Baseview {
    /**
     * Only this callback carries a typed User payload; the other three take a raw DataResponse.
     */
    void getUserInfoCallBack(DataResponse<User> dataResponse);

    void loginoutCallBack(DataResponse dataResponse);

    void getVerificationCallback(DataResponse dataResponse);

    void verifyPasswordCallBack(DataResponse dataResponse);
  }
}
