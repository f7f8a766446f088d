/*
 * Requests the family's groups from the server and hands the whole response, error code included,
 * back to the view. The request body is built from a map holding an app code, the stored access
 * token and the family id. The call runs through the shared schedulers and is tied to the view's
 * lifecycle, so the view must be attached before pcGroupGroups is called.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeployChoosePresenter extends BasePresenter<DeployChooseContract.View> implements DeployChooseContract.Presenter {

    @Inject
    public DeployChoosePresenter() {

    }

    @Override
    public void pcGroupGroups(long familyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read at request time, so a token refreshed after an earlier 1303 applies to
        // the next call.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId", familyId);

        RetrofitManager.create(ApiServer.class)
                .pcGroupGroups(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponseSec<Deploy>>() {
                    @Override
                    public void accept(DataResponseSec<Deploy> dataResponseSec) throws Exception {
                        mView.pcGroupGroupsCallBack(dataResponseSec);
                    }
                }, new Consumer<Throwable>() {
                    // A failed request reaches no callback, so the view keeps whatever it already
                    // shows.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
