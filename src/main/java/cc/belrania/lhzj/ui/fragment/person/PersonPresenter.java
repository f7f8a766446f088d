/*
 * Presenter for the personal page: it fetches the logged-in user's profile from the server and
 * hands the response, or the failure message, back to the view.
 */
package cc.belrania.lhzj.ui.fragment.person;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {
    @Inject
    public PersonPresenter() {
    }

    @Override
    public void getUserInfo() {
        // Each call builds a new map with the app code and the access token read from preferences
        // at call time, so a token saved after a refresh is used by the next request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The response goes to the view whatever its error code, and the view does the checking; a
        // transport failure goes to showFaild instead.
        RetrofitManager.create(ApiServer.class).getUserInfo(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> dataResponse) throws Exception {
                        mView.getUserInfoCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() may be null, so showFaild can receive null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
