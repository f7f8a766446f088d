/*
 * Sends a create-family request and hands the answer back to its view. addFamily builds a
 * parameter map, turns it into a request body with CommonUtil.getBody and subscribes to the
 * ApiServer call. An answer with any error code goes to addFamilyCallBack, where the view judges
 * it; a failed call reaches showFaild with the throwable's message.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FamilyAddPresenter extends BasePresenter<FamilyAddContract.View> implements FamilyAddContract.Presenter {
    @Inject
    public FamilyAddPresenter() {
    }

    @Override
    public void addFamily(String name, List<String> rooms) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call, so a repeated call sends whatever token
        // was stored last.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("name", name);
        params.put("rooms", rooms);
        RetrofitManager.create(ApiServer.class).addFamily(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<FamilyInfo>>() {
                    @Override
                    public void accept(DataResponse<FamilyInfo> dataResponse) throws Exception {
                        mView.addFamilyCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
