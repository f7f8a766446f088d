/*
 * Sends the two requests of the member settings screen and passes their answers to its view. Both
 * requests build their parameters through params, turn them into a request body with
 * CommonUtil.getBody and differ only in the ApiServer method they call and the view callback they
 * reach. An answer with any error code goes to the view's callback; a failed call reaches
 * showFaild with the throwable's message.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MemberSetPresenter extends BasePresenter<MemberSetContract.View> implements MemberSetContract.Presenter {
    @Inject
    public MemberSetPresenter() {
    }

    /**
     * A new map is built for each call and reads the access token from SPUtils each time, so a
     * retry made after the view stores a refreshed token sends the new token.
     */
    private Map<String, Object> params(Long familyId, Long memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Both ids are boxed Longs and go into the map as given.
        params.put("familyId", familyId);
        params.put("memberId", memberId);
        return params;
    }

    @Override
    public void setAdmin(Long familyId, Long memberId) {
        RetrofitManager.create(ApiServer.class).setAdmin(CommonUtil.getBody(params(familyId, memberId)))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<HashMap<String, Object>>>() {
                    @Override
                    public void accept(DataResponse<HashMap<String, Object>> dataResponse) throws Exception {
                        mView.setAdminCallBack(dataResponse);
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
        RetrofitManager.create(ApiServer.class).deleteMember(CommonUtil.getBody(params(familyId, memberId)))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.deleteMemberCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
