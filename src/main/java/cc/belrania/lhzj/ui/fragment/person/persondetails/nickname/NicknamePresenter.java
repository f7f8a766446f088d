/*
 * Sends the four rename requests through Retrofit and hands each response back to the view. Every
 * method builds a HashMap holding the app code and the access token read from SPUtils at call
 * time, then adds its own fields. It turns the map into a body with CommonUtil.getBody, applies
 * RxSchedulers and the view's bindToLife, and subscribes. A response goes to the matching view
 * callback, which decides between success, token refresh or failure. A thrown error goes to
 * showFaild with its message.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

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

public class NicknamePresenter extends BasePresenter<NicknameContract.View> implements NicknameContract.Presenter {

    /**
     * Dagger builds the presenter with this constructor. The request methods call mView, inherited
     * from BasePresenter, so a view must be attached before any of them runs.
     */
    @Inject
    public NicknamePresenter(){}

    /**
     * Calls the userInfo endpoint with nickName as its only field besides the common keys. The
     * reply is typed DataResponse<User> but is passed on as a plain DataResponse.
     */
    @Override
    public void editName(String nickname) {
        HashMap<String, Object> params = new HashMap<>();
            params.put("appCode", "YOUR_APP_CODE");
         // Reading the token here instead of caching it lets a replay after refreshTokenCallBack
         // send the newly saved token.
         params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("nickName",nickname);
        RetrofitManager.create(ApiServer.class)
                .userInfo(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse<User>>applySchedulers())
                .compose(mView.<DataResponse<User>>bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> userDataResponse) throws Exception {
                            mView.editNameCallBack(userDataResponse);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures surface only as their message text; no retry
                        // happens on this path.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void editFamilyName(String name, String familyid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("name",name);
        params.put("familyId",familyid);
        RetrofitManager.create(ApiServer.class)
                .uFamily(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                               @Override
                               public void accept(DataResponse dataResponse) throws Exception {
                                   mView.editFamilyNameCallBack(dataResponse);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showFaild(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void changeZigbeeDeviceName(String id, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("deviceName",name);
        params.put("mac",id);
        RetrofitManager.create(ApiServer.class)
                .changeZigbeeDeviceName(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                               @Override
                               public void accept(DataResponse dataResponse) throws Exception {
                                   mView.changeZigbeeDeviceNameCallBack(dataResponse);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showFaild(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void changeIrAirName(String id, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("name",name);
        params.put("id",id);
        RetrofitManager.create(ApiServer.class)
                .irName(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                               @Override
                               public void accept(DataResponse dataResponse) throws Exception {
                                   mView.changeIrAirNameCallBack(dataResponse);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showFaild(throwable.getMessage());
                            }
                        });
    }
}
