/*
 * Sends the family-member requests to the server and passes each result back to the view. Each
 * method builds a parameter map that includes the access token currently saved in SPUtils. It
 * turns the map into a body with CommonUtil.getBody, calls the matching ApiServer endpoint,
 * applies the shared schedulers and the view's lifecycle binding, then subscribes. Responses,
 * including ones with server error codes, go to the view callback; thrown errors go to showFaild
 * with their message.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MemberAddPresenter extends BasePresenter<MemberAddContract.View> implements MemberAddContract.Presenter {
    @Inject
    public MemberAddPresenter() {
    }

    @Override
    public void setAdmin(String familyId, String memebId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read when the call is made, so a request sent after a token refresh uses
        // the new value.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        params.put("memberId", memebId);
        RetrofitManager.create(ApiServer.class)
                .setAdmin(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<HashMap<String, Object>>>() {
                    @Override
                    public void accept(DataResponse<HashMap<String, Object>> baseBeanDataResponse) throws Exception {
                        mView.setAdminCallBack(baseBeanDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addMember(long familyId, int userRole, String bbAccount) {
        // familyId goes in as a long and userRole as an int, unlike setAdmin, whose ids are
        // strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        params.put("userRole", userRole);
        params.put("account", bbAccount);
        // Each call to create asks RetrofitManager for the ApiServer service again instead of
        // holding one in a field.
        RetrofitManager.create(ApiServer.class)
                .addMember(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<MemberInfo>>>() {
                    @Override
                    public void accept(DataResponse<List<MemberInfo>> dataResponse) throws Exception {
                        mView.addMemberCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
