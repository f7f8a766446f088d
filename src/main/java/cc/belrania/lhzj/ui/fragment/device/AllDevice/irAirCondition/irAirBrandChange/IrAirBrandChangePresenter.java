/*
 * Loads the full air conditioner brand library for one infrared device. irLibs posts the device
 * id, the app code and the stored access token, then passes the response to the view's
 * irLibsCallBack, or an error message to showFaild. The view must be attached first, because the
 * call chain uses it for lifecycle binding and for both callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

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

/**
 * Describe: 红外空调 品牌列表界面(修改品牌)
 */

public class IrAirBrandChangePresenter extends BasePresenter<IrAirBrandChangeContract.View>
        implements IrAirBrandChangeContract.Presenter {

    @Inject
    public IrAirBrandChangePresenter() {

    }


    /**
     * 获取全部空调品牌
     * @param id
     */
    @Override
    public void irLibs(long id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read from shared preferences on every call, so a token refreshed after an
        // earlier failure is used by the next request.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id", id);
        map.put("lang", 1);

        RetrofitManager.create(ApiServer.class).irLibs(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> userDataResponse) throws Exception {
                        mView.irLibsCallBack(userDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
