/*
 * Sends the family settings screen's five server requests and reports each result to the attached
 * view. Every method builds a map holding the appCode, the accessToken read through SPUtils and
 * its own fields, turns it into a request body with CommonUtil.getBody, and calls the matching
 * ApiServer method. The stream goes through RxSchedulers.applySchedulers and the view's
 * bindToLife. A success then goes to the method's CallBack and any error goes to showFaild with
 * the throwable's message. mView must be attached before any call, since it is used while the
 * chain is built.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Md5Utils;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FamilySetPresenter extends BasePresenter<FamilySetContract.View> implements FamilySetContract.Presenter {
    @Inject
    public FamilySetPresenter(){

    }
    @Override
    public void getMemberList(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from storage on each call, so the most recently saved value is the one
        // sent.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        // Subscribing starts the request at once, and the Disposable returned by subscribe is
        // discarded, so this class never cancels the request itself.
        RetrofitManager.create(ApiServer.class).getMemberList(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<MemberInfo>>>() {
                    @Override
                    public void accept(DataResponse<List<MemberInfo>> members) throws Exception {
                        mView.getMemberListCallBack(members);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view receives only the throwable's message, which Throwable allows
                        // to be null for exceptions built without one.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void verifyPassword(String account, String password, String familyId) {
        // The password is passed through Md5Utils.stringMD5 before it goes into the map, so the
        // raw text is not placed in the request body; account and familyId are sent unchanged.
        String fm = Md5Utils.stringMD5(password);
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("account", account);
        params.put("password", fm);
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class).verifyPassword(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse r) throws Exception {
                        mView.verifyPasswordCallBack(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void rFamily(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class).rFamily(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse r) throws Exception {
                        mView.rFamilyCallBack(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void deleteMember(Long familyId, Long memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Both ids are stored as Long objects, unlike the String familyId used by getMemberList
        // and rFamily, so how they appear in the body depends on CommonUtil.getBody.
        params.put("familyId", familyId);
        params.put("memberId", memberId);
        RetrofitManager.create(ApiServer.class).deleteMember(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse r) throws Exception {
                        mView.deleteMemberCallBack(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void uFamily(String family, Long familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        // The family argument is sent under the key file, and familyId is passed as a Long.
        params.put("file", family);
        RetrofitManager.create(ApiServer.class).uFamily(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse r) throws Exception {
                        mView.uFamilyCallBack(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
